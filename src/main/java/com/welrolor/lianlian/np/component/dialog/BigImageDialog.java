/*
 * Shows one image full screen in a zoomable photo view, loaded with Glide from a URL held in the
 * fragment arguments. setImageUrl writes the URL into the arguments. onCreateView reads it back,
 * sizes the dialog window to fill the screen and wires several gestures that each close the
 * dialog.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welrolor.lianlian.np.R;

public class BigImageDialog extends DialogFragment {
    private static final String TAG = "BigImageDialog";
    private String imageUrl;

    public BigImageDialog() {
        // Required empty public constructor
    }

    /**
     * Creates the arguments bundle when there is none, so a plain constructor call works as well
     * as newInstance. The URL is stored under the same key that onCreateView reads.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putString("imageUrl", imageUrl);
    }

    /**
     * The arguments bundle starts empty; setImageUrl keeps the URL in it, so call it before the
     * dialog is shown. A dialog the system recreates reads the URL back from there.
     */
    public static BigImageDialog newInstance() {
        Bundle args = new Bundle();
        BigImageDialog fragment = new BigImageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        View view=null;
        // Without a dialog, as when the fragment is not shown as one, nothing is inflated and null
        // is returned. Otherwise the title feature is removed here, before the view becomes the
        // dialog content, because window features must be requested before content is set.
        if (dialog != null) {
            /*
             * 去除dialog 默认的padding
             */
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);

            Window window = getDialog().getWindow();

            if (window != null) {
                // Zero decor padding together with MATCH_PARENT width and height makes the window
                // cover the whole screen instead of the default inset dialog size.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
            view=inflater.inflate(R.layout.dialog_big_image, container);
            PhotoView photoView=view.findViewById(R.id.big_image);
            photoView.setOnOutsidePhotoTapListener(view1 -> dismiss());
            // dy is the vertical distance of one drag step. A single step of more than 50 downward
            // closes the dialog, so a slow drag that never moves that far in one step does not.
            photoView.setOnViewDragListener((dx, dy) -> {
               if (dy>50){
                   dismiss();
               }
            });
            photoView.setOnPhotoTapListener((view1, v, v1) -> dismiss());
            LinearLayout llRoot = view.findViewById(R.id.ll_root);
            llRoot.setOnClickListener(v -> dismiss());
            // The arguments take priority over the field, so a URL set through setImageUrl
            // survives re-creation. If the key is missing, imageUrl becomes null.
            if (getArguments() != null) imageUrl = getArguments().getString("imageUrl");
            if (getContext()!=null){
                Glide.with(getContext()).load(imageUrl).into(photoView);
            }
        }
        return view;
    }

}
