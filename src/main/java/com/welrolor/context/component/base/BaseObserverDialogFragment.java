package com.welrolor.context.component.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * A {@link BaseDialogFragment} that also carries out the common requests of its ViewModel, as the
 * observer base activities and fragments do: loading indicator, toast, session expiry, navigation,
 * and "finish", which for a dialog means closing it. Subclasses that override bindLiveData call
 * super first.
 */
public abstract class BaseObserverDialogFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseDialogFragment<VB, VM> {

    private static final String TAG = "BaseObserverDialog";

    private final Handler finishHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        if (vm == null) {
            return;
        }
        try {
            vm.showLoadingLiveData.observe(getViewLifecycleOwner(), unused -> ToastUtils.showLoading());
            vm.showMsgLoadingLiveData.observe(getViewLifecycleOwner(), ToastUtils::showLoading);
            vm.showToastLiveData.observe(getViewLifecycleOwner(), ToastUtils::showMessage);
            vm.dismissLiveData.observe(getViewLifecycleOwner(), unused -> ToastUtils.dismiss());
            vm.sessionExpiredLiveData.observe(getViewLifecycleOwner(), unused -> SessionManager.sessionExpired());
            vm.navigateLiveData.observe(getViewLifecycleOwner(), this::startActivity);
            vm.navigateLiveData2.observe(getViewLifecycleOwner(), clazz -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    startActivity(new Intent(activity, clazz));
                }
            });
            vm.finishLiveData.observe(getViewLifecycleOwner(), unused -> dismissAllowingStateLoss());
            // the value is the delay in milliseconds before closing
            vm.finishDelayedLiveData.observe(getViewLifecycleOwner(), delay ->
                    finishHandler.postDelayed(this::dismissAllowingStateLoss,
                            delay == null ? 0L : delay));
        } catch (RuntimeException e) {
            Log.e(TAG, "bindLiveData: " + e);
        }
    }

    @Override
    public void onDestroyView() {
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
