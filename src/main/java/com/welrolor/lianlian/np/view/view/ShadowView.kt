/*
 * Draws a filled card with a drop shadow behind the children of a FrameLayout. The constructors
 * read every size and color from XML through initView, falling back to the companion defaults, and
 * pad the layout by the shadow radius. On each dispatchDraw a paint with a shadow layer draws
 * either a rounded rectangle inset by the four side heights or a circle sized from the measured
 * height, and the children are drawn over it. The software layer type set in the constructor is
 * what lets that shadow layer render on shapes.
 */
package com.welrolor.lianlian.np.view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.welrolor.lianlian.np.R

class ShadowView : FrameLayout {
    private var shadowColor = 0
    private var shadowCardColor = 0
    private var shadowRadius = 0
    /**
     * Corner radius in px, used only by the rounded-rectangle shape.
     */
    private var shadowRound = 0
    /**
     * The four side heights inset the card from the matching view edge, leaving room for the
     * shadow to show.
     */
    private var shadowTopHeight = 0
    private var shadowLeftHeight = 0
    private var shadowRightHeight = 0
    private var shadowBottomHeight = 0
    private var shadowShape = 0
    private var shadowOffsetX = 0
    private var shadowOffsetY = 0


    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Dimension defaults go through dp2px, so the heights, offsets and radius default in dp, while
     * the round default of 0 is taken as px; both colors default to color resources.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
        shadowShape = ta.getInteger(R.styleable.ShadowView_shv_shape, DEFAULT_VALUE_SHADOW_SHAPE)
        shadowRound =
            ta.getDimensionPixelSize(R.styleable.ShadowView_shv_round, DEFAULT_VALUE_SHADOW_ROUND)
        shadowColor = ta.getColor(
            R.styleable.ShadowView_shv_shadowColor,
            ContextCompat.getColor(context, DEFAULT_VALUE_SHADOW_COLOR)
        )
        shadowCardColor = ta.getColor(
            R.styleable.ShadowView_shv_cardColor,
            ContextCompat.getColor(context, DEFAULT_VALUE_SHADOW_CARD_COLOR)
        )
        shadowTopHeight = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_topHeight,
            dp2px(context, DEFAULT_VALUE_SHADOW_TOP_HEIGHT.toFloat())
        )
        shadowRightHeight = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_rightHeight,
            dp2px(context, DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT.toFloat())
        )
        shadowLeftHeight = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_leftHeight,
            dp2px(context, DEFAULT_VALUE_SHADOW_LEFT_HEIGHT.toFloat())
        )
        shadowBottomHeight = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_bottomHeight,
            dp2px(context, DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT.toFloat())
        )
        shadowOffsetX = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_offsetX,
            dp2px(context, DEFAULT_VALUE_SHADOW_OFFSET_X.toFloat())
        )
        shadowOffsetY = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_offsetY,
            dp2px(context, DEFAULT_VALUE_SHADOW_OFFSET_Y.toFloat())
        )
        shadowRadius = ta.getDimensionPixelSize(
            R.styleable.ShadowView_shv_radius,
            dp2px(context, DEFAULT_VALUE_SHADOW_RADIUS.toFloat())
        )
        ta.recycle()
        // Pads every side by shadowRadius rather than by the per-side heights, so children sit
        // inside the blur; with defaults that is 40 dp on each side.
        setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // setShadowLayer below blurs by shadowRadius and shifts the shadow by the two offsets in
        // shadowColor.
        val paint = Paint()
        paint.color = shadowCardColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        val left = shadowLeftHeight.toFloat()
        val top = shadowTopHeight.toFloat()
        // Example: a 300 px wide view with a 40 px right height puts the card's right edge at 260.
        val right = (this.width - shadowRightHeight).toFloat()
        val bottom = (this.height - shadowBottomHeight).toFloat()
        paint.setShadowLayer(
            shadowRadius.toFloat(),
            shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), shadowColor
        )
        // shape 0 is a rounded rectangle, anything else a circle
        if (shadowShape == 0) {
            val rectF = RectF(left, top, right, bottom)
            canvas.drawRoundRect(rectF, shadowRound.toFloat(), shadowRound.toFloat(), paint)
        } else {
            // Height 200 px and shadowRadius 40 px give a circle of radius 60 centred at (100,
            // 100); the view width is not used here.
            val radius = measuredHeight / 2f - shadowRadius
            canvas.drawCircle(measuredHeight / 2f, measuredHeight / 2f, radius, paint)
        }
        paint.utilReset()
        // Children are drawn after the card, so they appear on top of it.
        super.dispatchDraw(canvas)
        canvas.save()
    }

    /**
     * 重置画笔：实心、抗锯齿，颜色取 color，否则取 colorString，默认白色
     */
    @JvmOverloads
    internal fun Paint.utilReset(colorString: String? = null, color: Int? = null) {
        // reset() also clears the shadow layer, so with both arguments null the paint ends as a
        // plain white fill.
        this.reset()
        this.color = color ?: Color.parseColor(colorString ?: "#FFFFFF")
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.strokeWidth = 0f
    }


    companion object {
        private val DEFAULT_VALUE_SHADOW_COLOR = R.color.shadow_default_color
        private val DEFAULT_VALUE_SHADOW_CARD_COLOR = R.color.shadow_card_default_color
        private const val DEFAULT_VALUE_SHADOW_RADIUS =
            40 // shadowRadius is also the spread radius of the shadow outward  阴影半径也是向外层阴影半边界radius

        private const val DEFAULT_VALUE_SHADOW_ROUND = 0
        private const val DEFAULT_VALUE_SHADOW_TOP_HEIGHT = 40
        private const val DEFAULT_VALUE_SHADOW_LEFT_HEIGHT = 40
        private const val DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT = 40
        private const val DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT = 40
        private const val DEFAULT_VALUE_SHADOW_SHAPE = 0
        private const val DEFAULT_VALUE_SHADOW_OFFSET_X = 0
        private const val DEFAULT_VALUE_SHADOW_OFFSET_Y = 0

        /**
         * dp转px
         */
        fun dp2px(context: Context, dipValue: Float): Int {
            val m = context.resources.displayMetrics.density
            return (dipValue * m + 0.5f).toInt()
        }
    }
}
