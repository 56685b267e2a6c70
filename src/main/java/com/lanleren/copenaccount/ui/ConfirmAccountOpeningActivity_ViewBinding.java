/*
 * Wires ConfirmAccountOpeningActivity's confirm button in ButterKnife binding form. The
 * constructor finds bus_confirm, stores it in btnNext and routes its clicks to confirmHandling,
 * and unbind undoes both steps.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class ConfirmAccountOpeningActivity_ViewBinding implements Unbinder {
  private ConfirmAccountOpeningActivity target;

  private View view7f0c002d;

  public ConfirmAccountOpeningActivity_ViewBinding(ConfirmAccountOpeningActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAccountOpeningActivity_ViewBinding(final ConfirmAccountOpeningActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.bus_confirm, "field 'btnNext' and method 'confirmHandling'");
    target.btnNext = Utils.castView(view, R.id.bus_confirm, "field 'btnNext'", TextView.class);
    view7f0c002d = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmHandling();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAccountOpeningActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    // Clearing the listener releases the anonymous listener's reference to target.
    view7f0c002d.setOnClickListener(null);
    view7f0c002d = null;
  }
}
