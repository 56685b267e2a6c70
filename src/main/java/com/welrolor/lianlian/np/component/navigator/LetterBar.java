/*
 * Vertical alphabet index bar whose letters sit in a column at the right edge. onTouchEvent maps
 * the finger's y to mLetterIndex, sets showHighlightText and invalidates. onDraw then circles that
 * letter and draws a rounded bubble to its left, placed at highlightY, which the same pass writes.
 * Listeners get onLetterChanged while the finger is down or moving and onLetterChoose when it
 * lifts, after which the selection is cleared.
 */
package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class LetterBar extends View {
    private static final String TAG = "LetterBar";

    /**
     * The last entry, '#', is what getSpecialLetter returns.
     */
    private static final String[] LETTERS = new String[]
            {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                    "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
                    "X", "Y", "Z", "#"};
    private int mColor = Color.BLACK;
    private int mHighlightColor = Color.WHITE;
    private int mLetterSpace;
    private float mSize = SizeUtils.sp2px(10);

    /**
     * onMeasure always uses this width. The letter column takes only the right part, and the space
     * to its left holds the bubble.
     */
    private final int viewWidth = SizeUtils.dp2px(90);
    private final Paint mTextPaint;
    private final Paint mBgPaint;
    private final Paint mHighlightPaint;

    private String[] mLetters = LETTERS;
    private int mLetterIndex = -1;
    private OnLetterChangeListener onLetterChangeListener;
    private boolean showHighlightText;
    private int highlightY = 0;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LetterBar);
        if (attributes != null) {
            mColor = attributes.getColor(R.styleable.LetterBar_lb_letterColor, mColor);
            mHighlightColor = attributes.getColor(R.styleable.LetterBar_lb_highlightColor, mHighlightColor);
            mSize = attributes.getDimensionPixelSize(R.styleable.LetterBar_lb_letterSize, (int) mSize);
            mLetterSpace = attributes.getDimensionPixelSize(R.styleable.LetterBar_lb_letterSpace, 0);
            attributes.recycle();
        }
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mColor);
        mTextPaint.setTextSize(mSize);
        mTextPaint.setAntiAlias(true);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(Color.parseColor("#3887E4"));
        mBgPaint.setAntiAlias(true);

        mHighlightPaint = new Paint();
        mHighlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mHighlightPaint.setColor(ResourceUtils.getColor(R.color.black75));
        mHighlightPaint.setAntiAlias(true);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    /**
     * A null or empty list keeps the current letters. requestLayout is needed because the AT_MOST
     * height depends on the letter count.
     */
    public void setLetters(List<String> letters) {
        if (letters != null && !letters.isEmpty()) {
            mLetters = new String[letters.size()];
            letters.toArray(mLetters);
        }
        requestLayout();
        postInvalidate();
    }

    public String getSpecialLetter() {
        return LETTERS[LETTERS.length -1];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            // One row of mSize + mLetterSpace per letter plus padding; 27 letters at 30 px with no
            // spacing or padding give 810 px. UNSPECIFIED gives a height of 0.
            case MeasureSpec.AT_MOST:
                height = (int) (mLetters.length * (mSize + mLetterSpace)
                        + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = 0;
                break;

        }

        setMeasuredDimension(viewWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The column is as wide as 'M' plus the horizontal padding; each letter is centred in it,
        // flush with the right padding.
        int width = (int) mTextPaint.measureText("M") +
                getPaddingLeft() + getPaddingRight();
        // Integer division leaves any remainder blank below the last row.
        int letterHeight = (getHeight() - getPaddingTop() - getPaddingBottom())
                / mLetters.length;
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
        // Shifts the baseline so the glyph box is centred on the row middle; top -28 and bottom 8
        // give 36 / 2 - 8 = 10 px.
        int offset = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mLetters.length; i++) {
            float x = getWidth() - getPaddingRight() - width / 2;
            int y = getPaddingTop() + letterHeight * i + letterHeight / 2 + offset;

            // The bubble code below sets mTextPaint to white and left-aligned, so each pass
            // restores centre alignment and each row its own colour.
            if (mLetterIndex == i) {
                // For the last entry highlightY is not updated, so the bubble for '#' stays where
                // the previous selection left it.
                if (mLetterIndex < mLetters.length -1) {
                    highlightY = y - offset;
                }
                mTextPaint.setColor(mHighlightColor);
                canvas.drawCircle(x, y - offset, SizeUtils.dp2px(8), mBgPaint);
            } else {
                mTextPaint.setColor(mColor);
            }

            canvas.drawText(mLetters[i], x, y, mTextPaint);
        }
        // The box is 35 by 25 dp at the left edge, with its top at the selected row's middle. Its
        // pointer has a 5 dp base and its tip lies about 3.5 dp (5/2 times √2) to the right.
        // mLetterIndex is valid here because onTouchEvent sets it together with showHighlightText.
        if (showHighlightText) {
            float textBoxWidth = SizeUtils.dp2px(35);
            float height = SizeUtils.dp2px(25);
            float corner = SizeUtils.dp2px(3);
            RectF rectF = new RectF(0, highlightY, textBoxWidth, highlightY + height);
            canvas.drawRoundRect(rectF, corner, corner, mHighlightPaint);

            float triangleHypotenuse = SizeUtils.dp2px(5);
            mHighlightPaint.setStrokeCap(Paint.Cap.ROUND);
            Path triangle = new Path();
            triangle.moveTo(rectF.right, highlightY + (height - triangleHypotenuse) / 2f);
            triangle.lineTo((float) (rectF.right + triangleHypotenuse / 2f * Math.sqrt(2)),
                    highlightY + height / 2f);
            triangle.lineTo(rectF.right, highlightY + (height + triangleHypotenuse) / 2f);
            triangle.close();
            canvas.drawPath(triangle, mHighlightPaint);

            mTextPaint.setColor(ResourceUtils.getColor(R.color.white));
            String text = mLetters[mLetterIndex];
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            // Centres the letter by its advance width and by its tight glyph height: the baseline
            // sits (box height - text height) / 2 above the box bottom.
            canvas.drawText(text,
                    rectF.left + (rectF.width() - calcTextWidth(mTextPaint, text)) / 2,
                    rectF.bottom - (rectF.height() - calcTextHeight(mTextPaint, text)) / 2,
                    mTextPaint);
        }
    }

    /**
     * Height of the glyphs' tight bounds, not the font's line height.
     */
    public static int calcTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        int width = (int) mTextPaint.measureText("M") +
                getPaddingLeft() + getPaddingRight();
        // Touches left of the letter column, measured from viewWidth, get default handling and
        // select nothing.
        if (x < viewWidth - width) {
            return super.onTouchEvent(event);
        }
        // Fraction of the padded height; 810 px with no padding and y = 405 give 0.5, index 13,
        // 'N'. Drags past either end clamp to the first or last letter.
        float checkPos = (y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom());
        mLetterIndex = (int) (checkPos * mLetters.length);
        if (mLetterIndex < 0) {
            mLetterIndex = 0;
        }
        if (mLetterIndex >= mLetters.length) {
            mLetterIndex = mLetters.length - 1;
        }
        String letter = mLetters[mLetterIndex];
        // DOWN and MOVE report on every event, even within one letter, and skip empty strings. UP
        // reports without that check. Other actions return true with no redraw or state change.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showHighlightText = true;
                if (onLetterChangeListener != null && !StringUtils.isEmpty(letter)) {
                    onLetterChangeListener.onLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_UP:
                mLetterIndex = -1;
                showHighlightText = false;
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onLetterChoose(letter);
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
        void onLetterChoose(String letter);
    }
}
