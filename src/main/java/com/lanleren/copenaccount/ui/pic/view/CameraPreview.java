package com.lanleren.copenaccount.ui.pic.view;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

/**
 * Live preview of the back camera (portrait) that takes the photo of the camera screen. It focuses
 * when asked (setFocus) and where the user touches, showing the focus in a FocusView. The taken
 * JPEG goes to the OnCameraStatusListener; null when there is no camera or taking failed.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    /** Receives the photo. */
    public interface OnCameraStatusListener {
        /** The JPEG bytes of the photo, or null when none could be taken. */
        void onCameraStopped(byte[] data);
    }

    private Camera camera;
    private FocusView focusView;
    private OnCameraStatusListener listener;
    private int viewWidth;
    private int viewHeight;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean focusing;
    private boolean taking;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /** The size the preview is shown at, to choose preview and photo sizes of the same shape. */
    public void setViewWidthAndHeight(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null && !taking) {
            stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    /** Opens the camera if needed and (re)starts the preview. */
    public void start() {
        if (!surfaceReady) {
            return;
        }
        if (camera == null) {
            openCamera();
        }
        startPreview();
    }

    /** Takes a photo; the answer goes to the listener. */
    public void takePicture() {
        if (camera == null || !previewing || taking) {
            deliver(null);
            return;
        }
        taking = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                taking = false;
                previewing = false;
                deliver(data);
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "takePicture: " + e);
            taking = false;
            deliver(null);
        }
    }

    /** Focuses on the middle of the picture. */
    public void setFocus() {
        focusAt(-1, -1);
    }

    /** Closes the camera. */
    public void onDestroy() {
        releaseCamera();
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            focusAt(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void deliver(byte[] data) {
        if (listener != null) {
            listener.onCameraStopped(data);
        }
    }

    private void openCamera() {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // the photo is stored upright for a portrait screen (EXIF orientation or turned pixels)
            parameters.setRotation(90);
            Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes());
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = closestSize(parameters.getSupportedPictureSizes());
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // no camera, or the camera permission was not granted
            Log.w(TAG, "open camera: " + e);
            releaseCamera();
        }
    }

    private void startPreview() {
        if (camera == null || previewing || taking) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            Log.w(TAG, "start preview: " + e);
        }
    }

    private void stopPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
        }
        previewing = false;
    }

    private void releaseCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        focusing = false;
        taking = false;
    }

    /**
     * Focuses on (x, y) of this view, or the middle for a negative x, and shows it in the focus
     * view; ignored while focusing or taking a photo.
     */
    private void focusAt(float x, float y) {
        if (camera == null || !previewing || focusing || taking) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (x >= 0 && getWidth() > 0 && getHeight() > 0 && parameters.getMaxNumFocusAreas() > 0) {
                // the camera's coordinates run from -1000 to 1000 over the sensor (landscape)
                int cx = (int) (y / getHeight() * 2000 - 1000);
                int cy = (int) (1000 - x / getWidth() * 2000);
                Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            } else if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(null);
                camera.setParameters(parameters);
            }
            focusing = true;
            if (focusView != null) {
                focusView.startFocus(x, y);
            }
            camera.autoFocus((success, cam) -> {
                focusing = false;
                if (focusView != null) {
                    focusView.focusFinish(success);
                }
            });
        } catch (RuntimeException e) {
            focusing = false;
            Log.w(TAG, "focus: " + e);
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /**
     * The supported size whose shape (long side over short side) is closest to the view's, the
     * largest among equals; null when the camera lists none.
     */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float target = viewWidth > 0 && viewHeight > 0
                ? (float) Math.max(viewWidth, viewHeight) / Math.min(viewWidth, viewHeight) : 16f / 9f;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }
}
