/*
 * Shows the user which phone, call-log and audio permissions and the overlay permission the app
 * still lacks, and offers one tap to the system settings where they can be granted. The checks run
 * in onResume rather than only in onCreate, so coming back from the settings screen refreshes the
 * visible hints. Clicks reach onClick through the MyViewUtils.preventMultiClick setup in initView.
 * onClick opens the MIUI permission page on MIUI devices and the standard app details screen
 * elsewhere.
 */
package com.welrolor.lianlian.np.view.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityHelpBinding;
import com.welrolor.lianlian.np.iface.OnPreventMultiClickListener;
import com.welrolor.lianlian.np.platform.MIUI;
import com.welrolor.lianlian.np.platform.PlatformManager;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.utils.MyViewUtils;
import com.welrolor.lianlian.np.utils.RxPermissionUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements OnPreventMultiClickListener{

    private static final String TAG = "HelpActivity";
    private ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.setLifecycleOwner(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume because the user may have changed permissions in settings
        // while this screen was in the background.
        getDeniedPermission(this);
    }

    /**
     * Collects the denied permissions from five candidates, then toggles the hints. The call and
     * audio block appears if either CALL_PHONE or RECORD_AUDIO is denied, and each hint inside it
     * shows only for its own permission.
     */
    public void getDeniedPermission(Context context) {
        List<String> deniedPermissions = new ArrayList<>();
        List<String> allPermissions = new ArrayList<>();
        allPermissions.add(Manifest.permission.CALL_PHONE);
        allPermissions.add(Manifest.permission.READ_PHONE_STATE);
        allPermissions.add(Manifest.permission.READ_CALL_LOG);
        allPermissions.add(Manifest.permission.RECORD_AUDIO);
        allPermissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // Any result other than PERMISSION_GRANTED, including a denial by app-op, counts as
        // denied.
        for (String per: allPermissions) {
            if (PermissionChecker.checkSelfPermission(context,per) != PermissionChecker.PERMISSION_GRANTED
            ){
                deniedPermissions.add(per);
            }
        }

        // 展示通话与音频
        if (deniedPermissions.contains(Manifest.permission.CALL_PHONE) | deniedPermissions.contains(Manifest.permission.RECORD_AUDIO)){
            // Example: CALL_PHONE denied and RECORD_AUDIO granted shows llItem2 with only
            // tvCallPermission visible.
            binding.llItem2.setVisibility(View.VISIBLE);
            // 展示通话按钮
            if (deniedPermissions.contains(Manifest.permission.CALL_PHONE)){
                binding.tvCallPermission.setVisibility(View.VISIBLE);
            }else {
                binding.tvCallPermission.setVisibility(View.GONE);
            }
            if (deniedPermissions.contains(Manifest.permission.RECORD_AUDIO)){
                binding.tvAudioPermission.setVisibility(View.VISIBLE);
            }else {
                binding.tvAudioPermission.setVisibility(View.GONE);
            }

        }else {
            // With neither permission denied, the whole block is hidden, so the visibility of the
            // hints inside it no longer matters.
            binding.llItem2.setVisibility(View.GONE);
        }
        // The overlay hint is shown whenever requestOverLayPermission returns false, independent
        // of the call and audio block above.
        if (!RxPermissionUtils.requestOverLayPermission(this)){
            binding.tvWindowPermission.setVisibility(View.VISIBLE);
        }else {
            binding.tvWindowPermission.setVisibility(View.GONE);
        }

    }

    private void initView() {
        // Routes llItem clicks to this activity's onClick through MyViewUtils.preventMultiClick.
        MyViewUtils.preventMultiClick(this,binding.llItem);
        // Draws the right-arrow glyph with the MyIconFont icon font.
        FontUtils.INSTANCE.setTextFont(binding.ftvArrow, "MyIconFont", StringUtils.getString(R.string.font_arrow_right));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_item:
                // MIUI devices go to MIUI.gotoMiuiPermission; every other device opens the app
                // details settings for this package.
                if (PlatformManager.isMIUI()){
                    MIUI.gotoMiuiPermission(this);
                }else {
                    AppUtils.launchAppDetailsSettings(getPackageName());
                }
                break;
        }

    }
}
