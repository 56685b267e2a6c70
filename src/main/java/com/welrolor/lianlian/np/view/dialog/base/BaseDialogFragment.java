package com.welrolor.lianlian.np.view.dialog.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * The app's data-binding dialog base: {@link com.welrolor.context.component.base.BaseDialogFragment}
 * (binding, vm, mActivity, initData → initUI → bindLiveData, onClick, show()) plus two hooks the
 * app's dialogs use: {@link #initImmersionBar()} (status/navigation bar look of the dialog's
 * window) and {@link #initRequest()} (the first requests, sent once the LiveData are observed).
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends com.welrolor.context.component.base.BaseDialogFragment<VB, VM> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initRequest();
    }

    /** Sets the bars of the dialog's window (e.g. with ImmersionBar); nothing by default. */
    protected void initImmersionBar() {
    }

    /** Sends the dialog's first requests; runs after {@link #bindLiveData()}. */
    protected void initRequest() {
    }
}
