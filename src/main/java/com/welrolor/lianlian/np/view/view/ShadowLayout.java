package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welrolor.utils.SizeUtils;

/**
 * A white rounded card with a soft shadow around it; the content sits inside the shadow margin.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final int shadowRadius;
    private final int cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = SizeUtils.dp2px(8);
        cornerRadius = SizeUtils.dp2px(10);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, 0, SizeUtils.dp2px(2), Color.parseColor("#33000000"));
        // shadow layers are drawn only in software
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
    }

    /** The card's colour. */
    public void setCardColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        card.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        if (card.width() > 0 && card.height() > 0) {
            canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
