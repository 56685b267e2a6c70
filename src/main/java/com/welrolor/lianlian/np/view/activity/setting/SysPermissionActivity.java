/*
 * Shows which permissions the app holds as pairs of views per group: the tvPermission view is
 * shown while the group is missing, and the ivPermission view is shown once it is granted. Each
 * time the screen resumes, onResume re-reads the runtime permissions, the overlay and all-files
 * access, and the vendor call-recording switch, then flips each pair's visibility. A click on
 * either view of a runtime group requests that group through RxPermissionUtils. A grant re-runs
 * checkPermission, and a denial calls vm.startSystemSettingActivity. Overlay, storage and
 * recording clicks open system or vendor settings screens instead, and a clickable span in tvHelp
 * also goes to the settings.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.welrolor.context.AppContext;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.platform.OPPO;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivitySysPermissionBinding;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.SysPermissionViewModel;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SysRecordingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives only in the visibility of the bound views; the class keeps no fields of its
 * own except the log tag.
 */
public class SysPermissionActivity extends BaseObserverActivity<ActivitySysPermissionBinding, SysPermissionViewModel> implements View.OnClickListener {

    private static final String TAG = "SysPermissionActivity";

    @Override
    protected void initUI() {
        super.initUI();
        // Both views of every pair, and the extra ivPermission91, send their clicks to onClick in
        // this class, which tells the groups apart by view id.
        binding.tvPermission1.setOnClickListener(this);
        binding.tvPermission2.setOnClickListener(this);
        binding.tvPermission3.setOnClickListener(this);
        binding.tvPermission4.setOnClickListener(this);
        binding.tvPermission5.setOnClickListener(this);
        binding.tvPermission6.setOnClickListener(this);
        binding.tvPermission7.setOnClickListener(this);
        binding.tvPermission8.setOnClickListener(this);
        binding.tvPermission9.setOnClickListener(this);
        binding.ivPermission1.setOnClickListener(this);
        binding.ivPermission2.setOnClickListener(this);
        binding.ivPermission3.setOnClickListener(this);
        binding.ivPermission4.setOnClickListener(this);
        binding.ivPermission5.setOnClickListener(this);
        binding.ivPermission6.setOnClickListener(this);
        binding.ivPermission7.setOnClickListener(this);
        binding.ivPermission8.setOnClickListener(this);
        binding.ivPermission9.setOnClickListener(this);
        binding.ivPermission91.setOnClickListener(this);
        // The help text is built once here, while the permission state is set in onResume, so it
        // is refreshed each time the user comes back.
        initFeedBackView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking here picks up changes made in the settings screens that onClick opens,
        // because returning from them resumes this activity.
        checkPermission(this);
        // The overlay pair (8) and the storage pair (6) are special permissions that
        // checkPermission does not look at, so they are decided here from RxPermissionUtils alone.
        if (RxPermissionUtils.hasOverLayPermission(this)) {
            binding.tvPermission8.setVisibility(View.GONE);
            binding.ivPermission8.setVisibility(View.VISIBLE);
        } else {
            binding.tvPermission8.setVisibility(View.VISIBLE);
            binding.ivPermission8.setVisibility(View.GONE);
        }
        if (RxPermissionUtils.checkManageStoragePermission()) {
            binding.tvPermission6.setVisibility(View.GONE);
            binding.ivPermission6.setVisibility(View.VISIBLE);
        } else {
            binding.tvPermission6.setVisibility(View.VISIBLE);
            binding.ivPermission6.setVisibility(View.GONE);
        }
        // -1: vendor not supported, 1: system call recording enabled
        int recordCode = -1;
        // Only the first vendor test that matches is used, in the same order as the recording
        // branch of onClick, so the state and the settings screen come from the same vendor.
        if (SysRecordingUtils.isHUAWEI()) {
            recordCode = com.welrolor.permission.RxPermissionUtils.checkHuaweiRecord2();
        } else if (SysRecordingUtils.isMIUI()) {
            recordCode = com.welrolor.permission.RxPermissionUtils.checkXiaomiRecord2();
        } else if (SysRecordingUtils.isOPPO()) {
            recordCode = com.welrolor.permission.RxPermissionUtils.checkOppoRecord2();
        } else if (SysRecordingUtils.isVIVO()) {
            recordCode = com.welrolor.permission.RxPermissionUtils.checkViVoRecord2();
        }
        // When no vendor matched, recordCode stays -1 and none of the three recording views is
        // touched, so they keep whatever visibility they already had. Any code other than -1 and
        // 1, such as 0, hides tvPermission9 and shows ivPermission91 rather than ivPermission9.
        if (recordCode != -1) {
            binding.tvPermission9.setVisibility(View.GONE);
            if (recordCode == 1) {
                binding.ivPermission9.setVisibility(View.VISIBLE);
                binding.ivPermission91.setVisibility(View.GONE);
            } else {
                binding.ivPermission9.setVisibility(View.GONE);
                binding.ivPermission91.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks 15 runtime permissions one by one, collects those not granted, then sets six pairs:
     * phone (1, six permissions), SMS (2), location (3), camera (4), contacts (5) and audio (7). A
     * group counts as missing if any one of its members is missing. For example, if only
     * WRITE_CONTACTS is denied, permissions is [WRITE_CONTACTS], only tvPermission5 is shown, and
     * the other five groups show their ivPermission view. It is public and is also called from the
     * grant callbacks in onClick.
     */
    public void checkPermission(Context context) {
        // Holds the permissions from the target list that failed the check, in target order; the
        // group tests below read only this list.
        List<String> permissions = new ArrayList<>();
        List<String> targetPermissions = new ArrayList<>();
        targetPermissions.add("android.permission.CALL_PHONE");
        targetPermissions.add("android.permission.READ_CALL_LOG");
        targetPermissions.add("android.permission.WRITE_CALL_LOG");
        targetPermissions.add("android.permission.READ_PHONE_STATE");
        targetPermissions.add("android.permission.USE_SIP");
        targetPermissions.add("android.permission.PROCESS_OUTGOING_CALLS");
        targetPermissions.add("android.permission.SEND_SMS");
        targetPermissions.add("android.permission.READ_SMS");
        targetPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        targetPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        targetPermissions.add("android.permission.READ_CONTACTS");
        targetPermissions.add("android.permission.WRITE_CONTACTS");
        targetPermissions.add("android.permission.RECORD_AUDIO");
        targetPermissions.add("android.permission.MODIFY_AUDIO_SETTINGS");
        targetPermissions.add("android.permission.CAMERA");
        for (String permission : targetPermissions) {
            int checkCallPhonePermission = PermissionChecker.checkSelfPermission(context, permission);
            // Any result other than PermissionChecker.PERMISSION_GRANTED, including the app-op
            // denial, puts a permission on the missing list.
            if (checkCallPhonePermission != PermissionChecker.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        // Logs the missing list as JSON, so an empty array in the log means the else branch below
        // marked all six groups as granted.
        Log.d(TAG, "checkPermission: ---------》" + GsonUtils.toJson(permissions));
        // Both branches set the same six pairs, so no group keeps a stale state whether or not
        // anything is missing. Pairs 6, 8 and 9 are never touched in this method.
        if (ArrayUtils.isNotEmpty(permissions)) {
            // The six phone permissions are the same set that the tvPermission1/ivPermission1
            // click requests, though in a different order; order does not matter to contains.
            if (permissions.contains("android.permission.CALL_PHONE") ||
                    permissions.contains("android.permission.READ_CALL_LOG") ||
                    permissions.contains("android.permission.WRITE_CALL_LOG") ||
                    permissions.contains("android.permission.READ_PHONE_STATE") ||
                    permissions.contains("android.permission.USE_SIP") ||
                    permissions.contains("android.permission.PROCESS_OUTGOING_CALLS")) {
                binding.tvPermission1.setVisibility(View.VISIBLE);
                binding.ivPermission1.setVisibility(View.GONE);
                Log.d(TAG, "checkPermission: -------->1");
            } else {
                binding.ivPermission1.setVisibility(View.VISIBLE);
                binding.tvPermission1.setVisibility(View.GONE);
                Log.d(TAG, "checkPermission: -------->2");
            }
            if (permissions.contains("android.permission.READ_SMS") ||
                    permissions.contains("android.permission.SEND_SMS")) {
                binding.tvPermission2.setVisibility(View.VISIBLE);
                binding.ivPermission2.setVisibility(View.GONE);
            } else {
                binding.ivPermission2.setVisibility(View.VISIBLE);
                binding.tvPermission2.setVisibility(View.GONE);
            }
            if (permissions.contains("android.permission.ACCESS_FINE_LOCATION") ||
                    permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                binding.tvPermission3.setVisibility(View.VISIBLE);
                binding.ivPermission3.setVisibility(View.GONE);
            } else {
                binding.ivPermission3.setVisibility(View.VISIBLE);
                binding.tvPermission3.setVisibility(View.GONE);
            }
            if (permissions.contains("android.permission.READ_CONTACTS") ||
                    permissions.contains("android.permission.WRITE_CONTACTS")) {
                binding.tvPermission5.setVisibility(View.VISIBLE);
                binding.ivPermission5.setVisibility(View.GONE);
            } else {
                binding.ivPermission5.setVisibility(View.VISIBLE);
                binding.tvPermission5.setVisibility(View.GONE);
            }
            if (permissions.contains("android.permission.RECORD_AUDIO") ||
                    permissions.contains("android.permission.MODIFY_AUDIO_SETTINGS")) {
                binding.tvPermission7.setVisibility(View.VISIBLE);
                binding.ivPermission7.setVisibility(View.GONE);
            } else {
                binding.ivPermission7.setVisibility(View.VISIBLE);
                binding.tvPermission7.setVisibility(View.GONE);
            }
            // The camera check is a single permission, so its branch lists the same two views in
            // the opposite order from the other groups; the effect is the same.
            if (permissions.contains("android.permission.CAMERA")) {
                binding.tvPermission4.setVisibility(View.VISIBLE);
                binding.ivPermission4.setVisibility(View.GONE);
            } else {
                binding.tvPermission4.setVisibility(View.GONE);
                binding.ivPermission4.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivPermission1.setVisibility(View.VISIBLE);
            binding.tvPermission1.setVisibility(View.GONE);
            binding.ivPermission2.setVisibility(View.VISIBLE);
            binding.tvPermission2.setVisibility(View.GONE);
            binding.ivPermission3.setVisibility(View.VISIBLE);
            binding.tvPermission3.setVisibility(View.GONE);
            binding.ivPermission4.setVisibility(View.VISIBLE);
            binding.tvPermission4.setVisibility(View.GONE);
            binding.ivPermission5.setVisibility(View.VISIBLE);
            binding.tvPermission5.setVisibility(View.GONE);
            binding.ivPermission7.setVisibility(View.VISIBLE);
            binding.tvPermission7.setVisibility(View.GONE);
        }
    }

    private void initFeedBackView() {
        String string = "如果您打开权限遇到问题，请点击这里。" + "\uD83D\uDC49【手动打开】";
        SpannableStringBuilder feedbackString = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The color, no underline and bold set after super.updateDrawState override the
                // default link look, so the clickable part is styled by the theme color alone.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // This goes to the same settings screen as a denied runtime request in onClick.
                vm.startSystemSettingActivity();
            }
        }, string.length() - "【手动打开】".length(), string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        feedbackString.append(spannableString);
        // Without LinkMovementMethod, a TextView does not deliver taps to a ClickableSpan, so
        // onClick above would never run.
        binding.tvHelp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHelp.setText(feedbackString);
    }

    @Override
    public void onClick(View v) {
        // Runtime groups (1, 2, 3, 4, 5, 7) request permissions directly, while storage (6),
        // overlay (8) and recording (9) open settings screens, because they cannot be granted
        // through a runtime request.
        switch (v.getId()) {
            case R.id.tv_permission6:
            case R.id.iv_permission6:
                try {
                    // ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION exists only from Android R on, so
                    // on older versions this click does nothing and shows no message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //Android 是否是Android R(Android 11)及以上的版本
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:" + AppUtils.getAppPackageName()));
                        // The first try opens the page for this app's own package. If starting it
                        // throws, the catch below retries the same action with no package data,
                        // and only if that also fails does it show a toast.
                        AppContext.getActivityContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //Android 是否是Android R(Android 11)及以上的版本
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            AppContext.getActivityContext().startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showMessage("请手动打开");
                    }
                }
                break;
            case R.id.tv_permission1:
            case R.id.iv_permission1:
                // The same handler shape repeats for each runtime group, and only the permission
                // array changes between them.
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS},
                        new IObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // A true result refreshes the pairs at once through
                                // checkPermission instead of waiting for the next onResume. A
                                // false result sends the user to the settings screen, since a
                                // denied request may not be shown again.
                                super.onNext(aBoolean);
                                Log.d(TAG, "checkPermission: -------->3" + aBoolean);
                                if (aBoolean) {
                                    checkPermission(SysPermissionActivity.this);
                                } else {
                                    vm.startSystemSettingActivity();
                                }
                            }
                        });
                break;
            case R.id.tv_permission2:
            case R.id.iv_permission2:
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS},
                        new IObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                if (aBoolean) {
                                    checkPermission(SysPermissionActivity.this);
                                } else {
                                    vm.startSystemSettingActivity();
                                }
                            }
                        });
                break;
            case R.id.tv_permission3:
            case R.id.iv_permission3:
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        new IObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                if (aBoolean) {
                                    checkPermission(SysPermissionActivity.this);
                                } else {
                                    vm.startSystemSettingActivity();
                                }
                            }
                        });
                break;
            case R.id.tv_permission4:
            case R.id.iv_permission4:
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.CAMERA}, new IObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (aBoolean) {
                            checkPermission(SysPermissionActivity.this);
                        } else {
                            vm.startSystemSettingActivity();
                        }
                    }
                });
                break;
            case R.id.tv_permission5:
            case R.id.iv_permission5:
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        new IObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                if (aBoolean) {
                                    checkPermission(SysPermissionActivity.this);
                                } else {
                                    vm.startSystemSettingActivity();
                                }
                            }
                        });
                break;
            case R.id.tv_permission7:
            case R.id.iv_permission7:
                RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS},
                        new IObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                if (aBoolean) {
                                    checkPermission(SysPermissionActivity.this);
                                } else {
                                    vm.startSystemSettingActivity();
                                }
                            }
                        });
                break;
            case R.id.tv_permission8:
            case R.id.iv_permission8:
                try {
                    // OPPO devices use their own overlay settings entry. Other devices open the
                    // standard overlay page for this package, but only when the SDK is strictly
                    // above M, so API 23 and below do nothing here.
                    if (SysRecordingUtils.isOPPO()) {
                        OPPO.settingOverlayPermission(this);
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppContext.getAppContext().getPackageName())));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any exception from either path, such as a missing settings activity, ends
                    // here, so the click never crashes the screen.
                    ToastUtils.showMessage("打开失败，请手动开启悬浮窗权限");
                }
                break;
            case R.id.tv_permission9:
            case R.id.iv_permission9:
            case R.id.iv_permission9_1:
                // tvPermission9, ivPermission9 and iv_permission9_1 all lead here, so a click
                // gives the same result whether recording was reported as enabled or not. The
                // vendor order matches onResume.
                if (SysRecordingUtils.isHUAWEI()) {
                    SysRecordingUtils.startHuaweiRecord();
                } else if (SysRecordingUtils.isMIUI()) {
                    SysRecordingUtils.startXiaomiRecord();
                } else if (SysRecordingUtils.isOPPO()) {
                    SysRecordingUtils.startOppoRecord();
                } else if (SysRecordingUtils.isVIVO()) {
                    SysRecordingUtils.startViVoRecord();
                } else {
                    // When no supported vendor matches, ACTION_DIAL opens the dialer with no
                    // number filled in.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    AppContext.getActivityContext().startActivity(intent);
                }
                break;
        }
    }
}
