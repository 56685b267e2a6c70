/*
 * Account settings screen with a fingerprint login switch and a list of recent logins. For the
 * LITE app version the switch is forced off on every tap; otherwise it starts from the flag stored
 * in CommonDataRepo, and a tap writes the switch state back only when the device passes the API
 * level and FingerUtils checks. Login records requested in initRequest arrive through
 * loginRecordLiveData and become one inflated row each in llContent.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LoginRecord;
import com.welrolor.lianlian.np.databinding.ActivityAccountBinding;
import com.welrolor.lianlian.np.manager.AppVersionManager;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.OpenFingerprintHelpDialog;
import com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.FingerUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class AccountActivity extends BaseObserverActivity<ActivityAccountBinding, AccountViewModel> implements View.OnClickListener {

    private static final String TAG = "AccountActivity";

    @Override
    protected void initUI() {
        super.initUI();
        AppVersionManager.AppVersion appVersion = AppVersionManager.getAppVersion();
        if (AppVersionManager.AppVersion.LITE == appVersion){
            // LITE: each tap turns the switch back off, highlights idFingerprint with main_bg and
            // shows a notice; the stored flag is not touched.
            binding.sb.setOnClickListener(v -> {
                //基础版
                binding.idFingerprint.setBackgroundColor(ResourceUtils.getColor(R.color.main_bg));
                ToastUtils.showMessage("基础版不具备该权限");
                binding.sb.setOpened(false);
            });
        } else {
            // The stored state is shown first; if the device checks below fail the switch is
            // turned off on screen, but the stored flag keeps its value.
            boolean auth = CommonDataRepo.getFingerprintAuth();
            binding.sb.setOpened(auth);
            // All four conditions must hold: API level 23 (M) or higher plus the three FingerUtils
            // checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && FingerUtils.getInstance(this).isHardFinger()
                    && FingerUtils.getInstance(this).isWindowSafe()
                    && FingerUtils.getInstance(this).isHaveHandler()) {
                binding.sb.setColor(ResourceUtils.getColor(R.color.themeColor), ResourceUtils.getColor(R.color.white));
                binding.sb.setFocusable(true);
                binding.sb.setClickable(true);
                binding.sb.setOnClickListener(v -> {
                    // The switch's state at click time becomes the new stored flag.
                    boolean open = binding.sb.isOpened();
                    CommonDataRepo.setFingerprintAuth(open);
                    if (open){
                        ToastUtils.showMessage("指纹认证已打开");
                    }else {
                        ToastUtils.showMessage("指纹认证已关闭");
                    }
                });
            } else {
                // Unsupported device: the switch uses the pressed theme colour and every tap sets
                // it back to off.
                binding.sb.setColor(ResourceUtils.getColor(R.color.themeColorPress), ResourceUtils.getColor(R.color.white));
                binding.sb.setOpened(false);
                binding.sb.setOnClickListener(v -> {
                    ToastUtils.showMessage("不支持开启指纹认证");
                    binding.sb.setOpened(false);
                });
            }
        }
        binding.tvFingerprintHelp.setOnClickListener(this);
        binding.ivFingerprintHelp.setOnClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryLoginPhone();
        vm.getRecentLoginRecord();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.loginRecordLiveData.observe(this, data -> {
            // A null or empty list leaves any rows already shown in place.
            if (ArrayUtils.isNotEmpty(data)){
                // Old rows are cleared so a repeated post replaces the list rather than adding to
                // it.
                binding.llContent.removeAllViews();
                for (LoginRecord loginRecord:data) {
                    // Records without a device name get no row.
                    if (StringUtils.isEmpty(loginRecord.getDevice())){
                        continue;
                    }
                    View view = LayoutInflater.from(this).inflate(R.layout.item_login_record, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvLocation = view.findViewById(R.id.tv_location);
                    TextView tvTime = view.findViewById(R.id.tv_time);
                    ImageView ivLoginType = view.findViewById(R.id.iv_login_type);
                    TextView tvType = view.findViewById(R.id.tv_type);
                    // A record whose device UUID equals this device's serial number shows the
                    // current device label.
                    if (StringUtils.equals(DeviceUtils.getSerialNumber(), loginRecord.getDeviceUuid())){//当前设备
                        tvType.setVisibility(View.VISIBLE);
                    }else {
                        tvType.setVisibility(View.GONE);
                    }
                    tvName.setText(loginRecord.getDevice());
                    if (StringUtils.isNotEmpty(loginRecord.getLocation())) {
                        tvLocation.setText(loginRecord.getLocation());
                    } else {
                        tvLocation.setText("未知");
                    }
                    // Drops the first 5 and the last 3 characters; for a value shaped yyyy-MM-dd
                    // HH:mm:ss that leaves MM-dd HH:mm. ctime must be non-null and at least 8
                    // characters long, or this line throws.
                    tvTime.setText(loginRecord.getCtime().substring(5, loginRecord.getCtime().length() - 3));
                    // Type "1" shows the password icon, "2" the face icon; any other type keeps
                    // the layout's default image.
                    if (StringUtils.equals("1", loginRecord.getType())){
                        ivLoginType.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_password_login));
                    }else if (StringUtils.equals("2", loginRecord.getType())){
                        ivLoginType.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_face_login));
                    }
                    binding.llContent.addView(view);
                }
            }
        });
    }

    @Override
    protected boolean whiteNavigationBar() {
        // Returns false to the base class's whiteNavigationBar hook.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The help icon and the help text share this listener; both open the same dialog instance
        // from getInstance().
        if (v.getId() == binding.ivFingerprintHelp.getId()
                || v.getId() == binding.tvFingerprintHelp.getId()){
            OpenFingerprintHelpDialog.getInstance().show();
        }

    }
}
