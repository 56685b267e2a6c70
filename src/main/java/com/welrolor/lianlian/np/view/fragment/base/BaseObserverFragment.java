/*
 * Base fragment that subscribes to the view model's shared LiveData streams: loading dialogs,
 * toast messages, session expiry, navigation by Intent or by class, finishing the host activity,
 * and dismissing the dialog. bindLiveData registers them, so subclasses that override it must call
 * super to keep these. initUI, initRequest and initData are empty hooks here.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.utils.ExceptionUtils;

/**
 * 基类视图层
 * 内置liveData观察者
 */
public abstract class BaseObserverFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> {

    private static final String TAG = "BaseLifecycleFragment";

    @Override
    protected void initUI() {
    }

    @Override
    protected void bindLiveData() {
        initObserver();
    }

    /**
     * 回调监听监听公共liveData数据
     */
    private void initObserver() {
        // Any exception during subscription is logged, and the observers after the failing one are
        // not registered.
        try {
            // With no view model there is nothing to observe.
            if (vm == null) return;
            vm.showLoadingLiveData.observe(getViewLifecycleOwner(),
                    msg -> ToastUtils.showLoading(statusBarDarkFont()));
            vm.showMsgLoadingLiveData.observe(getViewLifecycleOwner(),
                    s -> ToastUtils.showLoading(s, statusBarDarkFont()));
            vm.showToastLiveData.observe(getViewLifecycleOwner(), ToastUtils::showMessage);
            vm.sessionExpiredLiveData.observe(getViewLifecycleOwner(), msg -> SessionManager.sessionExpired());
            // navigateLiveData carries a ready Intent; navigateLiveData2 carries only an activity
            // class, wrapped in a new Intent.
            vm.navigateLiveData.observe(getViewLifecycleOwner(), this::startActivity);
            vm.navigateLiveData2.observe(getViewLifecycleOwner(), clazz -> {
                Intent intent = new Intent(getActivity(), clazz);
                startActivity(intent);
            });
            vm.finishLiveData.observe(getViewLifecycleOwner(), s -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            });
            // This observer uses the fragment itself as lifecycle owner rather than its view, so
            // it stays registered until the fragment is destroyed.
            vm.dismissLiveData.observe(this,msg->ToastUtils.dismiss());
        } catch (Exception e) {
            XLog.e(TAG + "->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * 初始化请求参数
     */
    @Override
    protected void initRequest() {

    }

    /**
     * 任何回调数据处理
     */
    @Override
    protected void initData() {
    }
}
