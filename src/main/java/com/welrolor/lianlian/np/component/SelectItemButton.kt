/*
 * A text view that acts as a two-state selectable button: it handles its own clicks and switches
 * between a normal and a selected background and text colour. The private checked flag is the only
 * state. A click goes through toggle, setIsSelected forces a value, and both restyle the view as
 * they change the flag. initView applies defaults first, so XML attributes read by the
 * two-argument constructor override them until the first state change replaces them.
 */
package com.welrolor.lianlian.np.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.welrolor.lianlian.np.R

class SelectItemButton : AppCompatTextView, View.OnClickListener {
    /**
     * Starts false to match the normal background that initView applies.
     */
    private var checked = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        // Must follow initView, so csib_textColor and csib_bg replace the defaults instead of
        // being overwritten by them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItemButton)
        if (typedArray.hasValue(R.styleable.SelectItemButton_csib_textColor)) {
            setTextColor(
                typedArray.getColor(
                    R.styleable.SelectItemButton_csib_textColor,
                    resources.getColor(R.color.textColor2)
                )
            )
        }
        if (typedArray.hasValue(R.styleable.SelectItemButton_csib_bg)) {
            background = typedArray.getDrawable(R.styleable.SelectItemButton_csib_bg)
        }
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initView(context: Context) {
        // The view is its own click listener; a later setOnClickListener call from outside
        // replaces it, and clicks then stop toggling.
        setOnClickListener(this)
        isClickable = true
        isFocusable = true
        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(resources.getColor(R.color.textColor2))
    }

    fun getIsSelected(): Boolean {
        return checked
    }

    private fun toggle() {
        if (checked) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
            // Deselecting uses textColor12, so after a select and deselect the text no longer has
            // the textColor2 it had at construction.
            setTextColor(resources.getColor(R.color.textColor12))
            checked = false
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_selected_item, null)
            setTextColor(resources.getColor(R.color.themeColor))
            checked = true
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        checked = isSelected
        if (isSelected) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_selected_item, null)
            setTextColor(resources.getColor(R.color.themeColor))
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
            setTextColor(resources.getColor(R.color.textColor12))
        }
    }

    override fun onClick(v: View?) {
        toggle()
    }
}
