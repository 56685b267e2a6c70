// Stand-in for PhotoView (com.github.chrisbanes.photoview), written for this project.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Called for a tap on the photo; x and y are fractions (0..1) of the shown photo's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
