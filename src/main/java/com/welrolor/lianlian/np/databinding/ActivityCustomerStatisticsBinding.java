/*
 * Binding base for R.layout.activity_customer_statistics. It holds final references to twelve
 * numbered LinearLayout fields and twelve numbered count TextViews. It also holds a channel item
 * root layout, a RadioButton from the app's component package, and a plain View, vChannelPh. The
 * constructor only stores the views a concrete subclass resolves. The static inflate and bind
 * overloads build an instance from the layout id through ViewDataBinding, substituting
 * DataBindingUtil's default component when none is passed.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.RadioButton;

public abstract class ActivityCustomerStatisticsBinding extends ViewDataBinding {
  /**
   * ll1 to ll12 are all LinearLayout and tvCount1 to tvCount12 are all TextView, so only the field
   * name tells one from another.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll12;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout llChannelItemRoot;

  /**
   * RadioButton here is com.welrolor.lianlian.np.component.RadioButton from the import, not
   * android.widget.RadioButton.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount10;

  @NonNull
  public final TextView tvCount11;

  @NonNull
  public final TextView tvCount12;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvCount5;

  @NonNull
  public final TextView tvCount6;

  @NonNull
  public final TextView tvCount7;

  @NonNull
  public final TextView tvCount8;

  @NonNull
  public final TextView tvCount9;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vChannelPh;

  /**
   * Parameters follow the string order of the names, so ll10, ll11 and ll12 come before ll2, and
   * tvCount10 to tvCount12 come before tvCount2. Twelve arguments share the type LinearLayout and
   * twelve share TextView. A subclass that passes them in numeric order would still compile, but
   * would bind views to the wrong fields.
   */
  protected ActivityCustomerStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll1, LinearLayout ll10, LinearLayout ll11,
      LinearLayout ll12, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5,
      LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, LinearLayout ll9,
      LinearLayout llChannelItemRoot, RadioButton radioButton, TextView tvCount1, TextView tvCount10,
      TextView tvCount11, TextView tvCount12, TextView tvCount2, TextView tvCount3,
      TextView tvCount4, TextView tvCount5, TextView tvCount6, TextView tvCount7, TextView tvCount8,
      TextView tvCount9, View vChannelPh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll11 = ll11;
    this.ll12 = ll12;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llChannelItemRoot = llChannelItemRoot;
    this.radioButton = radioButton;
    this.tvCount1 = tvCount1;
    this.tvCount10 = tvCount10;
    this.tvCount11 = tvCount11;
    this.tvCount12 = tvCount12;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
    this.tvCount7 = tvCount7;
    this.tvCount8 = tvCount8;
    this.tvCount9 = tvCount9;
    this.vChannelPh = vChannelPh;
  }

  /**
   * root gives layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static ActivityCustomerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerStatisticsBinding>inflateInternal(inflater, R.layout.activity_customer_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityCustomerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerStatisticsBinding>inflateInternal(inflater, R.layout.activity_customer_statistics, null, false, component);
  }

  /**
   * Wraps a view that is already the root of activity_customer_statistics, using the default
   * component.
   */
  public static ActivityCustomerStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomerStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this class.
    return (ActivityCustomerStatisticsBinding)bind(component, view, R.layout.activity_customer_statistics);
  }
}
