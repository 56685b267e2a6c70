/*
 * Binds CustomCameraActivity's view fields and click handlers by resource id, and undoes the
 * binding in unbind. The constructor looks up each view under a source view, which defaults to the
 * window's decor view, and stores it in the matching activity field. For clickable views it also
 * installs a DebouncingOnClickListener that calls the matching activity method. The clickable
 * views are kept here so unbind can remove their listeners after clearing the activity's fields. A
 * second unbind throws.
 */
package com.lanleren.copenaccount.ui.pic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.ui.pic.view.FocusView;
import com.lanleren.copenaccount.view.crop.CropImageView;

public class CustomCameraActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CustomCameraActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewRatio169;

  private View viewRatio916;

  private View viewCrop;

  private View viewTakePhoto;

  private View viewRotate;

  private View viewCloseCrop;

  private View viewClose;

  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    // Uses the decor view as the lookup root, so this must run after setContentView has filled the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CustomCameraActivity_ViewBinding(final CustomCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.layoutTakePhoto = Utils.findRequiredViewAsType(source, R.id.com_layout_take_photo, "field 'layoutTakePhoto'", LinearLayout.class);
    target.imageCardAndSim = Utils.findRequiredViewAsType(source, R.id.com_layout_card_and_sim, "field 'imageCardAndSim'", LinearLayout.class);
    target.imageFrontHorizontal = Utils.findRequiredViewAsType(source, R.id.front_horizontal, "field 'imageFrontHorizontal'", ImageView.class);
    target.imageObverseHorizontal = Utils.findRequiredViewAsType(source, R.id.obverse_horizontal, "field 'imageObverseHorizontal'", ImageView.class);
    target.imageSim = Utils.findRequiredViewAsType(source, R.id.com_image_card_sim, "field 'imageSim'", ImageView.class);
    target.imageCardAndPerson = Utils.findRequiredViewAsType(source, R.id.com_image_card_and_person, "field 'imageCardAndPerson'", ImageView.class);
    target.layoutCamera = Utils.findRequiredViewAsType(source, R.id.com_layout_camera_container, "field 'layoutCamera'", ViewGroup.class);
    target.viewFocusView = Utils.findRequiredViewAsType(source, R.id.com_view_focus_view, "field 'viewFocusView'", FocusView.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.com_layout_crop, "field 'layoutCrop'", LinearLayout.class);
    target.viewCropView = Utils.findRequiredViewAsType(source, R.id.com_view_crop_view, "field 'viewCropView'", CropImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.com_txt_ratio_16_9, "field 'imageRatio169' and method 'ratio169'");
    target.imageRatio169 = Utils.castView(view, R.id.com_txt_ratio_16_9, "field 'imageRatio169'", TextView.class);
    viewRatio169 = view;
    // The debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a double tap calls ratio169 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratio169();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_txt_ratio_9_16, "field 'imageRatio916' and method 'ratio916'");
    target.imageRatio916 = Utils.castView(view, R.id.com_txt_ratio_9_16, "field 'imageRatio916'", TextView.class);
    viewRatio916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratio916();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_image_crop, "field 'btnCrop' and method 'cropPic'");
    // btnCrop is declared as a plain View, so the view is stored without a cast.
    target.btnCrop = view;
    viewCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cropPic();
      }
    });
    // A click-only view gets no activity field, only a listener and a reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.com_image_take_photo, "method 'takePhoto'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_txt_rotate, "method 'rotate'");
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_image_close_crop, "method 'closeCrop'");
    viewCloseCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCrop();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_image_close_camera, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CustomCameraActivity target = this.target;
    // A second call finds target already null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.layoutTakePhoto = null;
    target.imageCardAndSim = null;
    target.imageFrontHorizontal = null;
    target.imageObverseHorizontal = null;
    target.imageSim = null;
    target.imageCardAndPerson = null;
    target.layoutCamera = null;
    target.viewFocusView = null;
    target.layoutCrop = null;
    target.viewCropView = null;
    target.imageRatio169 = null;
    target.imageRatio916 = null;
    target.btnCrop = null;

    // Removing each listener drops the listener's captured reference back to the activity.
    viewRatio169.setOnClickListener(null);
    viewRatio169 = null;
    viewRatio916.setOnClickListener(null);
    viewRatio916 = null;
    viewCrop.setOnClickListener(null);
    viewCrop = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewCloseCrop.setOnClickListener(null);
    viewCloseCrop = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
