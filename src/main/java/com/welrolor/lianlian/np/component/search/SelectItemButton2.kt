/*
 * A text view holding a selected flag that starts false. It sets no click listener, so the owner
 * must call toggle or setIsSelected. Each of these replaces the background drawable and text
 * colour to match the new value, and getIsSelected reports the current value.
 */
package com.welrolor.lianlian.np.component.search

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.welrolor.lianlian.np.R

class SelectItemButton2 : AppCompatTextView {
    private var checked = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        isClickable = true
        isFocusable = true
        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(resources.getColor(R.color.textColor2))
    }

    /**
     * Flips checked and returns its new value: a fresh instance returns true on the first call and
     * false on the second.
     */
    fun toggle(): Boolean {
        if (checked) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
            setTextColor(resources.getColor(R.color.textColor929BAB))
            checked = false
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_selected_item, null)
            setTextColor(resources.getColor(R.color.themeColor))
            checked = true
        }
        return checked
    }

    fun getIsSelected(): Boolean {
        return checked
    }

    fun setIsSelected(isSelected: Boolean) {
        // Sets the flag before restyling, so a repeated call with the same value only reapplies
        // the same drawable and colour.
        checked = isSelected
        if (isSelected) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_selected_item, null)
            setTextColor(resources.getColor(R.color.themeColor))
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_normal_item, null)
            setTextColor(resources.getColor(R.color.textColor929BAB))
        }
    }
}
