/*
 * Turns one-shot requests posted by the view model into UI actions: loading indicators, toasts,
 * session expiry handling, navigation, finishing and dismissing the loader. bindLiveData registers
 * every observer against this activity's lifecycle, and initUI is left empty for subclasses to
 * extend.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.elvishew.xlog.XLog;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ThreadUtils;

public abstract class BaseObserverActivity<VB extends ViewDataBinding,
        VM extends BaseViewModel> extends BaseActivity<VB, VM> {
    private static final String TAG = "BaseObserverActivity";

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // A missing view model skips all observers, and any exception while registering is logged
        // rather than thrown, so later setup still runs.
        try {
            if (vm != null) {
                vm.showLoadingLiveData.observe(this,
                        loadingBean -> ToastUtils.showLoading(statusBarDarkFont()));
                vm.showMsgLoadingLiveData.observe(this,
                        msg -> ToastUtils.showLoading(msg, statusBarDarkFont()));
                vm.showToastLiveData.observe(this, ToastUtils::showMessage);
                vm.sessionExpiredLiveData.observe(this, unused -> SessionManager.sessionExpired());
                vm.navigateLiveData.observe(this, this::startActivity);
                vm.navigateLiveData2.observe(this, aClass ->
                        startActivity(new Intent(this, aClass)));
                vm.finishLiveData.observe(this, unused -> finish());
                // The posted value is the delay given to runOnUiThreadDelayed before finish runs.
                vm.finishDelayedLiveData.observe(this, aLong ->
                        ThreadUtils.runOnUiThreadDelayed(this::finish, aLong));
                vm.dismissLiveData.observe(this, unused -> ToastUtils.dismiss());
            }
        } catch (Exception e) {
            XLog.e(TAG + "->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void initUI() {
        // ignore
    }
}
