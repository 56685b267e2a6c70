package com.lanleren.copenaccount.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame keeps the shape of
 * the crop mode; it is moved by dragging inside it and resized by dragging a corner handle, and
 * it stays on the picture and no smaller than the minimum size. getCroppedBitmap() gives the part
 * of the picture (at the picture's own resolution) under the frame.
 */
public class CropImageView extends View {

    /** Shape of the crop frame, width : height. */
    public enum CropMode {
        RATIO_9_16(9, 16),
        RATIO_16_9(16, 9),
        SQUARE(1, 1);

        final int width;
        final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Turns of the picture, clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private enum Touch { NONE, MOVE, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Matrix matrix = new Matrix();
    /** Where the picture is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in view coordinates. */
    private final RectF frame = new RectF();

    private volatile Bitmap bitmap;
    private float scale = 1f;
    private CropMode cropMode = CropMode.SQUARE;
    private float handleSize;
    private float touchPadding;
    private float minFrameSize;

    private Touch touch = Touch.NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handleSize = 8 * density;
        touchPadding = 12 * density;
        minFrameSize = 50 * density;
        overlayPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(1.5f * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    /** Radius of the corner handles, in dp. */
    public void setHandleSizeInDp(int dp) {
        handleSize = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** How far outside a handle a touch still takes it, in dp. */
    public void setTouchPaddingInDp(int dp) {
        touchPadding = dp * getResources().getDisplayMetrics().density;
    }

    /** The smallest the frame's shorter side can be dragged to, in pixels of the view. */
    public void setMinFrameSizeInPx(int px) {
        minFrameSize = px;
        fitFrameToImage();
        invalidate();
    }

    /** Changes the frame's shape; the frame is laid out again in the middle of the picture. */
    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.SQUARE : mode;
        layoutFrame();
        invalidate();
    }

    /** Turns the picture; the frame is laid out again. */
    public void rotateImage(RotateDegrees degrees) {
        Bitmap source = bitmap;
        if (source == null || degrees == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees.degrees);
        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        layoutImage();
        invalidate();
    }

    /**
     * The part of the picture under the frame, at the picture's resolution; null without a
     * picture. May be called from any thread.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap source = bitmap;
        if (source == null || scale <= 0) {
            return null;
        }
        RectF crop;
        RectF image;
        float currentScale;
        synchronized (frame) {
            crop = new RectF(frame);
            image = new RectF(imageRect);
            currentScale = scale;
        }
        int x = clamp(Math.round((crop.left - image.left) / currentScale), 0, source.getWidth() - 1);
        int y = clamp(Math.round((crop.top - image.top) / currentScale), 0, source.getHeight() - 1);
        int width = clamp(Math.round(crop.width() / currentScale), 1, source.getWidth() - x);
        int height = clamp(Math.round(crop.height() / currentScale), 1, source.getHeight() - y);
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the picture into the view (inside the handles) and lays out the frame. */
    private void layoutImage() {
        Bitmap source = bitmap;
        synchronized (frame) {
            if (source == null || getWidth() == 0 || getHeight() == 0) {
                imageRect.setEmpty();
                frame.setEmpty();
                return;
            }
            float availableW = getWidth() - 2 * handleSize;
            float availableH = getHeight() - 2 * handleSize;
            scale = Math.min(availableW / source.getWidth(), availableH / source.getHeight());
            float drawnW = source.getWidth() * scale;
            float drawnH = source.getHeight() * scale;
            float left = (getWidth() - drawnW) / 2f;
            float top = (getHeight() - drawnH) / 2f;
            imageRect.set(left, top, left + drawnW, top + drawnH);
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(left, top);
        }
        layoutFrame();
    }

    /** The largest frame of the mode's shape within 90% of the picture, in its middle. */
    private void layoutFrame() {
        synchronized (frame) {
            if (imageRect.isEmpty()) {
                frame.setEmpty();
                return;
            }
            float maxW = imageRect.width() * 0.9f;
            float maxH = imageRect.height() * 0.9f;
            float w = maxW;
            float h = w * cropMode.height / cropMode.width;
            if (h > maxH) {
                h = maxH;
                w = h * cropMode.width / cropMode.height;
            }
            float cx = imageRect.centerX();
            float cy = imageRect.centerY();
            frame.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
    }

    /** Keeps the frame on the picture. */
    private void fitFrameToImage() {
        synchronized (frame) {
            if (frame.isEmpty()) {
                return;
            }
            float dx = 0;
            float dy = 0;
            if (frame.left < imageRect.left) {
                dx = imageRect.left - frame.left;
            } else if (frame.right > imageRect.right) {
                dx = imageRect.right - frame.right;
            }
            if (frame.top < imageRect.top) {
                dy = imageRect.top - frame.top;
            } else if (frame.bottom > imageRect.bottom) {
                dy = imageRect.bottom - frame.bottom;
            }
            frame.offset(dx, dy);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap source = bitmap;
        if (source == null || source.isRecycled() || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(source, matrix, bitmapPaint);
        // dim the picture outside the frame
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, overlayPaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, overlayPaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, overlayPaint);
        canvas.drawRect(frame, framePaint);
        canvas.drawCircle(frame.left, frame.top, handleSize, handlePaint);
        canvas.drawCircle(frame.right, frame.top, handleSize, handlePaint);
        canvas.drawCircle(frame.left, frame.bottom, handleSize, handlePaint);
        canvas.drawCircle(frame.right, frame.bottom, handleSize, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch = touchedPart(x, y);
                lastX = x;
                lastY = y;
                if (touch != Touch.NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touch != Touch.NONE;
            case MotionEvent.ACTION_MOVE:
                if (touch == Touch.MOVE) {
                    synchronized (frame) {
                        frame.offset(x - lastX, y - lastY);
                    }
                    fitFrameToImage();
                } else if (touch != Touch.NONE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch = Touch.NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Touch touchedPart(float x, float y) {
        float reach = handleSize + touchPadding;
        if (near(x, y, frame.left, frame.top, reach)) {
            return Touch.LEFT_TOP;
        }
        if (near(x, y, frame.right, frame.top, reach)) {
            return Touch.RIGHT_TOP;
        }
        if (near(x, y, frame.left, frame.bottom, reach)) {
            return Touch.LEFT_BOTTOM;
        }
        if (near(x, y, frame.right, frame.bottom, reach)) {
            return Touch.RIGHT_BOTTOM;
        }
        return frame.contains(x, y) ? Touch.MOVE : Touch.NONE;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    /**
     * Moves the dragged corner to follow the finger horizontally, the opposite corner staying
     * put; the height follows from the shape. The size stays between the minimum and what fits on
     * the picture.
     */
    private void resize(float x, float y) {
        synchronized (frame) {
            boolean left = touch == Touch.LEFT_TOP || touch == Touch.LEFT_BOTTOM;
            boolean top = touch == Touch.LEFT_TOP || touch == Touch.RIGHT_TOP;
            float anchorX = left ? frame.right : frame.left;
            float anchorY = top ? frame.bottom : frame.top;
            float ratio = (float) cropMode.height / cropMode.width;
            // width wanted by the finger: the larger of the horizontal and (scaled) vertical pull
            float wantW = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) / ratio);
            float roomW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
            float roomH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
            float maxW = Math.min(roomW, roomH / ratio);
            float minW = Math.min(maxW, minFrameSize / Math.min(1f, ratio));
            float w = Math.max(minW, Math.min(wantW, maxW));
            float h = w * ratio;
            float l = left ? anchorX - w : anchorX;
            float t = top ? anchorY - h : anchorY;
            frame.set(l, t, l + w, t + h);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
