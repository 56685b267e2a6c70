package com.welrolor.lianlian.np;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codersun.fingerprintcompat.FingerManager;
import com.welrolor.context.AppContext;
import com.welrolor.face.ui.BaiduInputActivity;
import com.welrolor.face.ui.LivnessVerifyActivity;
import com.welrolor.face.ui.RealNameAuthActivity;
import com.welrolor.face.ui.VerifySuccessActivity;
import com.welrolor.lianlian.np.view.activity.SplashActivity;
import com.welrolor.lianlian.np.view.activity.login.FingerprintAuthActivity;
import com.welrolor.lianlian.np.view.activity.setting.OpenFaceAuthActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.stubserver.Data;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import static com.welrolor.lianlian.np.LoginJobTest.signIn;
import static com.welrolor.lianlian.np.LoginJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face module and fingerprint sign-in. The face and OCR SDKs are the plain stand-ins in
 * stubs/ (no licence, no camera face, no access token), so no face check passes.
 */
public class FaceJobTest extends AppTestBase {

    /** The user has allowed the camera and microphone the capture screens ask for. */
    @Before
    public void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static void agreeAndStart(android.app.Activity activity) {
        click(activity, R.id.is_check_box);
        click(activity, R.id.but_start_gather);
    }

    /**
     * What the user reads on the agreement line: the checkbox and the agreement side by side in one line, below
     * the view with aboveId (0: none) and above 开始采集.
     */
    private static String agreementLine(android.app.Activity activity, int aboveId) {
        android.graphics.Rect box = new android.graphics.Rect(), link = new android.graphics.Rect(), start = new android.graphics.Rect(), above = new android.graphics.Rect();
        String line = read(activity, R.id.is_check_box) + read(activity, R.id.face_agreement);
        activity.findViewById(R.id.is_check_box).getGlobalVisibleRect(box);
        activity.findViewById(R.id.face_agreement).getGlobalVisibleRect(link);
        seen(activity.findViewById(R.id.but_start_gather)).getGlobalVisibleRect(start);
        if (aboveId != 0) seen(activity.findViewById(aboveId)).getGlobalVisibleRect(above);
        assertTrue(link.left >= box.right && link.top < box.bottom && link.bottom > box.top);
        assertTrue(above.bottom <= box.top && start.top >= box.bottom);
        return line;
    }

    /** The input screen's shown page (the OCR page, with the same fields, stays hidden behind it). */
    private static android.view.View shownPage(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getView() != null) return f.getView();
        throw new AssertionError("no shown page");
    }

    private static ShadowFingerprintManager fp(FingerprintManager fm) {
        return Shadow.extract(fm);
    }

    /** Text of the face module's last toast (its own toast layout). */
    private static String faceToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** Fingerprint hardware with one enrolled finger and a secured lock screen. */
    private static FingerprintManager fingerprintDevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        FingerprintManager fm = app.getSystemService(FingerprintManager.class);
        fp(fm).setIsHardwareDetected(true);
        fp(fm).setDefaultFingerprints(1);
        return fm;
    }

    private static AlertDialog fingerprintPrompt() {
        Dialog[] d = new Dialog[1];
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && d[0].isShowing());
        return (AlertDialog) d[0];
    }

    /**
     * Real-name auth: the Mine tab's face icon opens OpenFaceAuthActivity in this (basic) edition,
     * so the job starts on the screen the advanced edition's icon opens: not yet verified, the user agrees, types
     * a name and ID; a wrong ID is refused, a valid one goes to the face check, which the SDK
     * stand-in refuses (no licence): the code's toast, no success screen, nothing saved.
     */
    @Test
    public void realNameAuthStopsAtFaceCheck() {
        tap(SettingsJobTest.mine("13800000001", "abc12345").getView(), R.id.fl_user_auth);
        next(MainActivity.getInstance(), OpenFaceAuthActivity.class);
        RealNameAuthActivity auth = launch(RealNameAuthActivity.class);
        assertEquals("我已阅读并同意《实名认证用户隐私协议》", agreementLine(auth, 0));
        click(auth, R.id.but_start_gather);
        assertEquals("请先同意《实名认证用户隐私协议》", faceToast());
        agreeAndStart(auth);
        BaiduInputActivity input = next(auth, BaiduInputActivity.class);
        android.view.View form = shownPage(input);
        type(form.findViewById(R.id.et_name), "张三");
        type(form.findViewById(R.id.et_id), "110105198506120035");
        tap(form, R.id.btn_next);
        assertEquals("请填写正确的身份证", faceToast());
        type(form.findViewById(R.id.et_id), "110105198506120034");
        tap(form, R.id.btn_next);
        waitFor(() -> faceToast().startsWith("-2:"));
        assertEquals("-2:人脸识别SDK未授权，无法采集", faceToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(auth.isFinishing());
        Data.Session s = server.getData().session(AppContext.getToken(), Data.Kind.COMPANY);
        assertTrue(server.getData().membership(server.getData().userById(s.userId), s.cid).get("faceAuth").isJsonNull());
    }

    /**
     * Liveness re-check (what the splash opens after 5 days, see LoginJobTest): the OCR stand-in
     * grants no access token, so the capture never starts; the re-check time is not renewed and
     * the next start asks again.
     */
    @Test
    public void livenessRecheckStaysInForce() {
        started(signIn("13800000003", "coach888a"), MainActivity.class);
        long reAuth = CommonDataRepo.getReAuth2Login() - Duration.ofDays(6).toMillis();
        CommonDataRepo.setReAuth2Login(reAuth);
        LivnessVerifyActivity check = launch(LivnessVerifyActivity.class);
        assertEquals("请进行人脸识别验证", read(check, R.id.home_greet_sdk_txt));
        assertEquals("我已阅读并同意《人脸认证用户隐私协议》", agreementLine(check, R.id.home_greet_sdk_txt));
        click(check, R.id.but_start_gather);
        assertEquals("请先同意《人脸认证用户隐私协议》", faceToast());
        agreeAndStart(check);
        assertEquals("正在初始化...", faceToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals(reAuth, CommonDataRepo.getReAuth2Login());
    }

    /** Face login (type 1): the same capture screen asks for face sign-in and stops before /loginByFace. */
    @Test
    public void faceLoginStopsBeforeCapture() {
        LivnessVerifyActivity check = Robolectric.buildActivity(LivnessVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivnessVerifyActivity.class)
                        .putExtra("type", 1)).setup().get();
        assertEquals("请进行人脸识别登陆", read(check, R.id.home_greet_sdk_txt));
        agreeAndStart(check);
        assertEquals("正在初始化...", faceToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertTrue(AppContext.getToken().isEmpty());
    }

    /**
     * A verified user opens real-name auth: the success page with the masked name and ID; without a
     * fingerprint sensor no offer, with one the fingerprint-login offer; the user accepts and touches the sensor: fingerprint login is on.
     */
    @Test
    public void verifiedUserSeesMaskedDataAndTurnsOnFingerprint() {
        started(signIn("13800000003", "coach888a"), MainActivity.class);
        VerifySuccessActivity noSensor = next(launch(RealNameAuthActivity.class), VerifySuccessActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(noSensor.getSupportFragmentManager().getFragments().isEmpty());
        FingerprintManager fm = fingerprintDevice();
        VerifySuccessActivity page = next(launch(RealNameAuthActivity.class), VerifySuccessActivity.class);
        assertEquals("王*", read(page, R.id.tv_name));
        assertEquals("1101*****0011", read(page, R.id.tv_card_id));
        Fragment[] offer = new Fragment[1];
        waitFor(() -> !page.getSupportFragmentManager().getFragments().isEmpty()
                && (offer[0] = page.getSupportFragmentManager().getFragments().get(0)).isResumed());
        Dialog dialog = ((androidx.fragment.app.DialogFragment) offer[0]).getDialog();
        assertEquals("是否开启指纹认证登陆", read(dialog.findViewById(R.id.tv_msg)));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("指纹验证", shadowOf(fingerprintPrompt()).getTitle().toString());
        fp(fm).authenticationSucceeds();
        waitFor(() -> "指纹认证开启成功".equals(lastToast()));
        assertTrue(CommonDataRepo.getFingerprintAuth());
    }

    /**
     * Fingerprint re-check at start (appType "2", fingerprint login on, 30 minutes passed): the
     * prompt; cancel stays on the screen; after a new finger is enrolled the liveness re-check
     * opens instead.
     */
    @Test
    public void fingerprintRecheckCancelAndChangedEnrolment() {
        started(signIn("13800000003", "coach888a"), MainActivity.class);
        FingerprintManager fm = fingerprintDevice();
        // fingerprint login was turned on with the finger enrolled then
        CommonDataRepo.setFingerprintAuth(true);
        FingerManager.updateFingerData(RuntimeEnvironment.getApplication());
        CommonDataRepo.setReAuth2Login(System.currentTimeMillis() - Duration.ofMinutes(31).toMillis());
        Intent splashNext = started(launch(SplashActivity.class), FingerprintAuthActivity.class);
        FingerprintAuthActivity check = Robolectric.buildActivity(FingerprintAuthActivity.class, splashNext).setup().get();
        click(check, R.id.but_start_gather);
        tap(fingerprintPrompt().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(() -> "取消验证".equals(lastToast()));
        assertNull(shadowOf(check).getNextStartedActivity());
        fp(fm).setDefaultFingerprints(2);
        click(check, R.id.but_start_gather);
        waitFor(() -> "指纹数据发生了变化".equals(lastToast()));
        started(check, LivnessVerifyActivity.class);
        assertTrue(check.isFinishing());
    }

    /** The liveness check whose OCR token is refused (the stand-in grants none) says so at once, rather than only "正在初始化..." on each tap. */
    @Test
    public void livenessSaysWhenItsInitFails() {
        LivnessVerifyActivity check = Robolectric.buildActivity(LivnessVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivnessVerifyActivity.class)).setup().get();
        assertEquals("请进行人脸识别验证", read(check, R.id.home_greet_sdk_txt));
        assertEquals("初始化失败，请重试", faceToast());
    }
}
