/*
 * Shows a centered dialog, which a tap outside does not close, explaining that the app needs the
 * overlay permission to pop up customer details during calls, and lets the user open the system
 * overlay settings page or skip. Opening settings goes through startActivityForResult, and the
 * result returns to onActivityResult, which closes the dialog and notifies the listener. Skipping
 * closes it and notifies the listener at once. The listener receives true on both paths, whatever
 * the user chose in settings.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.iface.MyEventListener;

/**
 * 悬浮窗权限设置
 */
public class OverLayPermissionDialog extends BaseDialogFragment {

    /**
     * Request code checked in onActivityResult to pick out the return from the overlay settings
     * page among other results delivered to this fragment.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 0x0400;

    public static OverLayPermissionDialog getInstance(FragmentActivity mActivity) {
        BaseDialogFragment.mActivity = mActivity;
        Bundle bundle = new Bundle();
        OverLayPermissionDialog dialog = new OverLayPermissionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        // Integer math multiplies before dividing: on a 1080x2340 app screen this gives 648 by 780
        // pixels.
        return new Pair<>(ScreenUtils.getAppScreenWidth() * 3/5, ScreenUtils.getAppScreenHeight()/3);
    }

    private MyEventListener<Boolean> listener;
    public OverLayPermissionDialog setOnOverLayPermissionListener(MyEventListener<Boolean> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initView() {
        TextView tv_msg;

        tv_msg = view.findViewById(R.id.tv_msg);

        tv_msg.setText("在通话过程中，" + AppUtils.getAppName() + "会弹窗展示客户信息，此功能需要您打开悬浮窗权限。");
        view.findViewById(R.id.ll_agree).setOnClickListener(view1 -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + AppUtils.getAppPackageName()));
            // Started from the fragment, not the activity, so the result is routed back to this
            // fragment's onActivityResult.
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
        });
        view.findViewById(R.id.tv_not_to_use).setOnClickListener(view1 -> {
            dismiss();
            if(listener !=null) listener.dataCallback(true);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: --------<");
        if(requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            // Closed only now: a dialog removed while the settings page is open gets no result.
            dismiss();
            if(listener!=null) listener.dataCallback(true);
        }
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return false;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_overlay_permission;
    }
}
