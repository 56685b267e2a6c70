/*
 * Binds the crop activity's crop view as a field. The crop image is bound both as a field and as a
 * click target for cropPic. The close image is wired only to closeCrop, with no field. Unbind
 * nulls both activity fields and removes both listeners, and a second call throws.
 */
package com.lanleren.copenaccount.ui.pic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.view.crop.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View view7f0c0059;

  private View view7f0c0058;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a field with no listener, so it needs no view field here and unbind only nulls it.
    target.viewCropView = Utils.findRequiredViewAsType(source, R.id.com_view_crop_view, "field 'viewCropView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.com_image_crop, "field 'btnCrop' and method 'cropPic'");
    target.btnCrop = Utils.castView(view, R.id.com_image_crop, "field 'btnCrop'", ImageView.class);
    view7f0c0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cropPic();
      }
    });
    // No activity field receives this view. It is kept only in view7f0c0058, so unbind can detach
    // its closeCrop listener.
    view = Utils.findRequiredView(source, R.id.com_image_close_crop, "method 'closeCrop'");
    view7f0c0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCrop();
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCropView = null;
    target.btnCrop = null;

    view7f0c0059.setOnClickListener(null);
    view7f0c0059 = null;
    // The close view has no activity field, so removing its listener is its only cleanup.
    view7f0c0058.setOnClickListener(null);
    view7f0c0058 = null;
  }
}
