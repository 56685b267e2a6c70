/*
 * Gives typed access to the three TextViews of layout_seat_expired: llLogout, tvDate and
 * tvRefresh. Callers get an instance from inflate, which builds the tree from the layout, or from
 * bind, which wraps a tree already inflated. LayoutSeatExpiredBindingImpl finds the views by id
 * and passes them to the constructor, and each field is set only once.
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

public abstract class LayoutSeatExpiredBinding extends ViewDataBinding {
  @NonNull
  public final TextView llLogout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRefresh;

  /**
   * The views come in the alphabetical order of the field names. All three are TextViews, so
   * passing them in the wrong order would compile but wire the wrong view.
   */
  protected LayoutSeatExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView llLogout, TextView tvDate, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogout = llLogout;
    this.tvDate = tvDate;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static LayoutSeatExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSeatExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout joins root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutSeatExpiredBinding>inflateInternal(inflater, R.layout.layout_seat_expired, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeatExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSeatExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout gets no container layout parameters and is not attached.
    return ViewDataBinding.<LayoutSeatExpiredBinding>inflateInternal(inflater, R.layout.layout_seat_expired, null, false, component);
  }

  public static LayoutSeatExpiredBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_seat_expired.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeatExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding; the cast expects it to be this type.
    return (LayoutSeatExpiredBinding)bind(component, view, R.layout.layout_seat_expired);
  }
}
