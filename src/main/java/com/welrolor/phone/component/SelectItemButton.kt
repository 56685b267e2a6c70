/*
 * A text button that switches between a selected and a normal look on each click. The one- and
 * two-argument constructors call initView, which makes the button its own click listener and
 * applies the normal background, centred 13 dp text and a default color; the two-argument one then
 * lets XML override text color and background. Clicks go through toggle, while setIsSelected sets
 * the state and look directly; both use the same drawables and colors.
 */
package com.welrolor.phone.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.welrolor.phone.R

class SelectItemButton : AppCompatTextView, View.OnClickListener {

    /**
     * Selection flag, false at start; toggle and setIsSelected keep it matched to the background
     * and text color.
     */
    private var checked = false

    constructor(context: Context?) : super(context!!) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context!!)

        val array = context!!.obtainStyledAttributes(attrs, R.styleable.SelectItemButton)
        // Checked with hasValue so an absent attribute keeps the look initView has just applied.
        if (array.hasValue(R.styleable.SelectItemButton_csib_textColor)) {
            setTextColor(array.getColor(R.styleable.SelectItemButton_csib_textColor, resources.getColor(
                R.color.textColor2)))
        }
        if (array.hasValue(R.styleable.SelectItemButton_csib_bg)) {
            background = array.getDrawable(R.styleable.SelectItemButton_csib_bg)
        }
        array.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    private fun initView(context: Context) {
        setOnClickListener(this)
        isClickable = true
        isFocusable = true
        background = ResourcesCompat.getDrawable(resources, R.drawable.floating_bg_normal_item, null)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(resources.getColor(R.color.textColor2))
    }

    fun getIsSelected(): Boolean {
        return checked
    }

    /**
     * Flips checked and swaps the look: selected uses floating_bg_selected_item with themeColor,
     * unselected uses floating_bg_normal_item with textColor12.
     */
    private fun toggle() {
        if (checked) {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.floating_bg_normal_item,
                null
            )
            setTextColor(resources.getColor(R.color.textColor12))
            checked = false
        } else {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.floating_bg_selected_item,
                null
            )
            setTextColor(resources.getColor(R.color.themeColor))
            checked = true
        }
    }

    /**
     * 设置选中状态
     */
    fun setIsSelected(isSelected: Boolean) {
        // Applies the look even when the state is unchanged, so calling it also replaces any text
        // color or background set from XML.
        this.checked = isSelected
        if (isSelected) {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.floating_bg_selected_item,
                null
            )

            setTextColor(resources.getColor(R.color.themeColor))
        } else {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.floating_bg_normal_item,
                null
            )
            setTextColor(resources.getColor(R.color.textColor12))
        }
    }

    override fun onClick(v: View?) {
        toggle()
    }
}
