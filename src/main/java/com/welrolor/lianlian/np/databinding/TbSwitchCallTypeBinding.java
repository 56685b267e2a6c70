/*
 * Abstract data binding for the tb_switch_call_type layout that exposes its TextView to callers.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the
 * overloads without a component pass DataBindingUtil's default component. bind instead attaches to
 * a view that was already inflated.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class TbSwitchCallTypeBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view that the Impl maps under R.id.tv_call_type.
   */
  @NonNull
  public final TextView tvCallType;

  protected TbSwitchCallTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCallType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCallType = tvCallType;
  }

  @NonNull
  public static TbSwitchCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TbSwitchCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TbSwitchCallTypeBinding>inflateInternal(inflater, R.layout.tb_switch_call_type, root, attachToRoot, component);
  }

  @NonNull
  public static TbSwitchCallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TbSwitchCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot resolve the root's layout params against a container,
    // and the returned view is left unattached.
    return ViewDataBinding.<TbSwitchCallTypeBinding>inflateInternal(inflater, R.layout.tb_switch_call_type, null, false, component);
  }

  public static TbSwitchCallTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TbSwitchCallTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (TbSwitchCallTypeBinding)bind(component, view, R.layout.tb_switch_call_type);
  }
}
