// Stand-in for PhotoView (com.github.chrisbanes.photoview), written for this project.
package com.github.chrisbanes.photoview;

/**
 * Called for each drag step with the finger's movement in pixels since the last step.
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
