/*
 * Binds four views of the picture-upload activity, three images and a commit text view, to its
 * fields. Each view's clicks are routed to a matching activity method through a debouncing
 * listener. Each view is also kept in a field of this class so that unbind can detach its
 * listener. Each listener captures the activity, so nulling only the activity's fields would leave
 * the activity reachable from its views. Construct once; unbind once.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class UploadOpenAccountPicActivity_ViewBinding implements Unbinder {
  private UploadOpenAccountPicActivity target;

  /**
   * Keeps the bus_image_card view so unbind can remove its listener. The next three view fields do
   * the same for their views.
   */
  private View view7f0c0031;

  private View view7f0c0032;

  private View view7f0c008e;

  private View view7f0c0027;

  public UploadOpenAccountPicActivity_ViewBinding(UploadOpenAccountPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadOpenAccountPicActivity_ViewBinding(final UploadOpenAccountPicActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both, so a
    // missing-id error also names toSelectCard.
    view = Utils.findRequiredView(source, R.id.bus_image_card, "field 'imageCard' and method 'toSelectCard'");
    target.imageCard = Utils.castView(view, R.id.bus_image_card, "field 'imageCard'", AppCompatImageView.class);
    view7f0c0031 = view;
    // The debouncing listener ignores repeat clicks until it re-enables on a later main-thread
    // post, so a rapid double tap calls toSelectCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter captured here, not this.target. It keeps working
        // after unbind nulls that field, which is why unbind must remove each listener.
        target.toSelectCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_image_card_back, "field 'imageCardBack' and method 'toSelectBack'");
    target.imageCardBack = Utils.castView(view, R.id.bus_image_card_back, "field 'imageCardBack'", AppCompatImageView.class);
    view7f0c0032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_and_sim, "field 'imageCardAndSim' and method 'toSelectCardAndSim'");
    target.imageCardAndSim = Utils.castView(view, R.id.id_card_and_sim, "field 'imageCardAndSim'", AppCompatImageView.class);
    view7f0c008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCardAndSim();
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_btn_commit, "field 'btnCommit' and method 'toCommit'");
    target.btnCommit = Utils.castView(view, R.id.bus_btn_commit, "field 'btnCommit'", AppCompatTextView.class);
    view7f0c0027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommit();
      }
    });
  }

  @Override
  public void unbind() {
    UploadOpenAccountPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCard = null;
    target.imageCardBack = null;
    target.imageCardAndSim = null;
    target.btnCommit = null;

    // Each listener is removed before its view reference is dropped. Dropping the reference first
    // would leave no way to detach that listener.
    view7f0c0031.setOnClickListener(null);
    view7f0c0031 = null;
    view7f0c0032.setOnClickListener(null);
    view7f0c0032 = null;
    view7f0c008e.setOnClickListener(null);
    view7f0c008e = null;
    view7f0c0027.setOnClickListener(null);
    view7f0c0027 = null;
  }
}
