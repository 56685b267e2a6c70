/*
 * Shows one image full screen. setImageUrl stores the URL in the fragment arguments, and initUI
 * reads it back and loads it into a PhotoView with Glide. Tapping on or outside the photo, or
 * dragging it down, closes the dialog.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.DialogBigImageBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;

public class BigImageDialog extends BaseDialogFragment<DialogBigImageBinding, BaseViewModel> {

    private static final String TAG = "BigImageDialog";

    private String imageUrl;

    public static BigImageDialog getInstance(){
        return new BigImageDialog();
    }

    public BigImageDialog setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        // Keeping the URL in arguments lets it survive fragment re-creation, when the plain field
        // would be empty.
        setArguments(args);
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (getArguments() != null) imageUrl = getArguments().getString("imageUrl");
        PhotoView photoView = binding.bigImage;
        // 设置点击事件监听器
        photoView.setOnOutsidePhotoTapListener((imageView) -> {
            dismissAllowingStateLoss();
        });

        photoView.setOnViewDragListener((dx, dy) -> {
            // Applies to each drag event: a single downward step larger than 50 pixels closes the
            // viewer.
            if(dy>50){
                dismiss();
            }
        });

        photoView.setOnPhotoTapListener((view,x,y)->{
            dismissAllowingStateLoss();
        });

        // getContext is null once the fragment is detached, and in that case no image load is
        // started.
        if(getContext() != null){
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(photoView);
        }
    }
}
