/*
 * Gives typed access to the views of the play-voice floating window layout, so callers use fields
 * instead of findViewById lookups. The static inflate methods build the layout from its layout id,
 * and bind wraps a view that is already inflated. Both paths go through ViewDataBinding, which
 * creates the concrete subclass that fills the final fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.welrolor.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.phone.R;
import com.xw.repo.BubbleSeekBar;

public abstract class FloatingWindowLayoutPlayVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGoback;

  @NonNull
  public final LinearLayout llNoAction;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and set only here, from the views that the subclass pulls out of the
   * inflated layout.
   */
  protected FloatingWindowLayoutPlayVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llClose, LinearLayout llGoback, LinearLayout llNoAction,
      BubbleSeekBar seekBar, TextView tvDuration, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.llGoback = llGoback;
    this.llNoAction = llNoAction;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FloatingWindowLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflated tree takes root's layout params
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingWindowLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingWindowLayoutPlayVoiceBinding>inflateInternal(inflater, R.layout.floating_window_layout_play_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FloatingWindowLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingWindowLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false builds the view detached, with no parent layout params.
    return ViewDataBinding.<FloatingWindowLayoutPlayVoiceBinding>inflateInternal(inflater, R.layout.floating_window_layout_play_voice, null, false, component);
  }

  public static FloatingWindowLayoutPlayVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingWindowLayoutPlayVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for a view that was
    // inflated from this layout.
    return (FloatingWindowLayoutPlayVoiceBinding)bind(component, view, R.layout.floating_window_layout_play_voice);
  }
}
