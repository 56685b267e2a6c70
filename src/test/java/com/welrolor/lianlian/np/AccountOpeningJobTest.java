package com.welrolor.lianlian.np;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanleren.copenaccount.model.NavPhoneRechargeModel;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;
import com.lanleren.copenaccount.model.PictureResultModel;
import com.lanleren.copenaccount.ui.ConfirmAccountOpeningActivity;
import com.lanleren.copenaccount.ui.H5OpenAccountActivity;
import com.lanleren.copenaccount.ui.NetProtocolActivity;
import com.lanleren.copenaccount.ui.OpenAccountActivity;
import com.lanleren.copenaccount.ui.OpenAccountSignatureActivity;
import com.lanleren.copenaccount.ui.PayActivity;
import com.lanleren.copenaccount.ui.PhoneRechargeActivity;
import com.lanleren.copenaccount.ui.ReceiptActivity;
import com.lanleren.copenaccount.ui.UploadOpenAccountPicActivity;
import com.lanleren.copenaccount.ui.pic.CropActivity;
import com.lanleren.copenaccount.ui.pic.CustomCameraActivity;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.COpenAccountSdk;
import com.renletro.reader.DeviceUtil;
import com.welrolor.lianlian.np.view.activity.setting.ThirdPartServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account-opening module against its server stand-in (which refuses every request) and the card
 * reader with no paired device. Entry: the Mine tab's third-party service screen.
 */
public class AccountOpeningJobTest extends AppTestBase {

    @Before
    public void pointModuleHere() {
        System.setProperty(COpenAccountSdk.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void clearModuleServer() {
        System.clearProperty(COpenAccountSdk.SERVER_PROPERTY);
    }

    private static final String REFUSED = "开户服务暂不可用";

    private static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Mine tab, third-party service row, then its account-opening row. */
    private static OpenAccountActivity openForm() {
        tap(SettingsJobTest.mine("13800000001", "abc12345").getView(), "第三方信息共享清单");
        ThirdPartServiceActivity services = next(MainActivity.getInstance(), ThirdPartServiceActivity.class);
        tap(services.findViewById(R.id.ll_uyou), "号卡开户");
        return next(services, OpenAccountActivity.class);
    }

    /** The form opens from the service row; its check refuses an empty or bad number; the check is refused. */
    @Test
    public void openTheModuleAndCheckTheNumber() {
        OpenAccountActivity form = openForm();
        assertEquals("号卡开户", read(form, R.id.copen_base_title));
        for (int id : new int[]{R.id.bus_edit_phone, R.id.bus_edit_job_number, R.id.bus_edit_number_val,
                R.id.bus_spinner_devices, R.id.bus_txt_card_name, R.id.bus_txt_card_number, R.id.bus_txt_card_address}) {
            assertTrue(form.findViewById(id) != null);
        }
        View check = form.findViewById(R.id.bus_btn_check);
        type(form, R.id.bus_edit_job_number, "A001");
        assertFalse(check.isEnabled());
        type(form, R.id.bus_edit_phone, "1391234");
        assertFalse(check.isEnabled());

        type(form, R.id.bus_edit_phone, "13912345678");
        assertTrue(check.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        tap(check);
        waitForToast(REFUSED + "(out_line/checkPhoneNum)");
        waitForToast(REFUSED + "(out_line/queryDevices)");
        assertEquals(View.GONE, form.findViewById(R.id.bus_layout_fee_detail_container).getVisibility());
        assertFalse(form.findViewById(R.id.bus_btn_next).isEnabled());
    }

    /** "scan" with no paired reader shows the reader's error text; no card is shown. */
    @Test
    public void scanWithNoReaderShowsTheReadersError() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        OpenAccountActivity form = openForm();
        click(form, R.id.bus_btn_scan);
        waitForToast(DeviceUtil.getErrorMap().get(-3));
        assertEquals(View.GONE, form.findViewById(R.id.bus_layout_detail_container).getVisibility());
        assertTrue(form.findViewById(R.id.bus_btn_scan).isEnabled());
    }

    /** Opens a screen of the flow with its caller's extras; it shows its layout (the module's under its title). */
    private static <T extends Activity> T open(Class<T> cls, Intent extras, int viewId) {
        T screen = Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        seen(screen.findViewById(viewId));
        return screen;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        T screen = open(cls, extras, R.id.copen_base_title);
        read(screen, R.id.copen_base_title);
        return screen;
    }

    /** Each screen of the flow opens with its caller's extras; each request it sends is refused and shown. */
    @Test
    public void eachScreenOfTheFlowShowsTheRefusal() throws Exception {
        OpenAccountActionModel model = new OpenAccountActionModel();
        model.setPhone_num("13912345678");
        model.setName("张三");
        model.setCert_num("110101199001011234");
        OpenAccountAction action = new OpenAccountAction();
        action.openAccountModel = model;
        action.mobileNum = "13912345678";
        Intent withAction = new Intent().putExtra("action_data", action);
        AccountUtils.setUserName(RuntimeEnvironment.getApplication(), "A001");

        UploadOpenAccountPicActivity upload = open(UploadOpenAccountPicActivity.class, new Intent(withAction));
        click(upload, R.id.bus_btn_commit);
        waitForToast("身份证正面照片未上传，请上传");
        shadowOf(Looper.getMainLooper()).idle();
        click(upload, R.id.bus_image_card);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("action_data", new PictureResultModel(photo.getAbsolutePath())));
        waitForToast(REFUSED + "(notice/imgUpload)");

        open(CustomCameraActivity.class, new Intent().putExtra("action_data", 4), R.id.com_image_take_photo);
        open(CropActivity.class, new Intent().putExtra("path", photo.getAbsolutePath()), R.id.com_view_crop_view);
        // the signature: the customer signs, "next" uploads it (refused); its two agreements open from their rows
        OpenAccountSignatureActivity sign = open(OpenAccountSignatureActivity.class, new Intent(withAction));
        View pad = sign.findViewById(R.id.bus_sign_view);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 90, 60, 0));
        ShadowToast.reset();
        click(sign, R.id.bus_btn_next);
        waitForToast(REFUSED + "(notice/imgUpload)");
        RecyclerView agreements = sign.findViewById(R.id.rv_agreement);
        waitFor(() -> agreements.getChildCount() == 2);
        tap(agreements.getChildAt(0));
        next(sign, ReceiptActivity.class);
        tap(agreements.getChildAt(1));
        assertEquals(server.getUrl() + "out_line/netProtocol",
                next(sign, NetProtocolActivity.class).getIntent().getStringExtra("action_data"));
        open(H5OpenAccountActivity.class, new Intent().putExtra("action_data", server.getUrl()));

        ConfirmAccountOpeningActivity confirm = open(ConfirmAccountOpeningActivity.class,
                new Intent(withAction).putExtra("action_signature_upload_code", "S1"));
        click(confirm, R.id.bus_confirm);
        waitForToast(REFUSED + "(out_line/open_account)");

        NavPhoneRechargeModel recharge = new NavPhoneRechargeModel();
        recharge.setPhoneNum("13912345678");
        recharge.setRequestId("R1");
        PhoneRechargeActivity rechargeScreen = open(PhoneRechargeActivity.class, new Intent().putExtra("action_data", recharge));
        RecyclerView amounts = rechargeScreen.findViewById(R.id.pay_recycler_recharge);
        waitFor(() -> amounts.getChildCount() > 0);
        tap(amounts.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        click(rechargeScreen, R.id.pay_btn_recharge);
        // the refused income is shown as the module's other refusals, its panel stays hidden; the pay screen gets
        // the chosen amount and asks for its pay data
        waitForToast(REFUSED + "(out_line/query_income)");
        assertEquals(View.GONE, rechargeScreen.findViewById(R.id.pay_layout_income).getVisibility());
        next(rechargeScreen, PayActivity.class);
        waitForToast(REFUSED + "(out_line/get_recharge)");
    }
}
