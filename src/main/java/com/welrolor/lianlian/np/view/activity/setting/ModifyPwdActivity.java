/*
 * Password-change screen. Tapping the title bar's right-hand action reads the old password and the
 * new password, entered twice, and passes all three to the view model's modifyPwd. When
 * modifyLiveData emits, a dialog with only a confirm button says the password was changed, and
 * confirming calls SessionManager.logOut.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.view.View;

import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityModifyPwdBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.ModifyPwdViewModel;

public class ModifyPwdActivity extends BaseObserverActivity<ActivityModifyPwdBinding, ModifyPwdViewModel> implements View.OnClickListener {
    private static final String TAG = "ModifyPwdActivity";

    @Override
    protected void initUI() {
        // Only this title bar action is wired up, and it routes to onClick below.
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Every emission shows the dialog, whatever the response holds. With the cancel button
        // hidden, confirm is the only button, and it ends the session.
        vm.modifyLiveData.observe(this, response ->
                IDialog.getInstance()
                        .setShowCancelBtn(false)
                        .setOnConfirmClickListener(SessionManager::logOut)
                        .setMsg("密码修改成功，请重新登录").show());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_right) {
            String oldPwd = binding.oldPwd.getEtValue();
            String newPwd1 = binding.newPwd1.getEtValue();
            String newPwd2 = binding.newPwd2.getEtValue();
            // No checks happen here. The three raw values, including both new-password entries, go
            // to the view model unchanged.
            vm.modifyPwd(oldPwd, newPwd1, newPwd2);
        }
    }
}
