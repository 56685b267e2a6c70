/*
 * A titled header row that inflates its own layout into itself and exposes a title text, a fold
 * control with an arrow glyph and a fold label, and a clickable state. The XML constructor applies
 * the optional attributes after inflation. setArrowType switches the glyph and label together
 * between the up (fold) and down (unfold) states.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

public class MemberInfoTitleItem extends RelativeLayout {

    private static final String TAG = "CustomerInfoTitleItem";

    private TextView mLeftTextView;
    private TextView mArrow;
    private View view;
    private LinearLayout llFold;
    private TextView tvFold;

    public enum ArrowType {
        TYPE_UP, TYPE_DOWN
    }

    public MemberInfoTitleItem(Context context) {
        super(context);
        initView(context);
    }

    public MemberInfoTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Each attribute is applied only when it is present in the XML, so an absent attribute
        // keeps whatever the inflated layout defines. The TypedArray is recycled once all three
        // are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomerInfoTitleItem);
        if (typedArray.hasValue(R.styleable.CustomerInfoTitleItem_leftText)) {
            setLeftText(typedArray.getString(R.styleable.CustomerInfoTitleItem_leftText));
        }
        if (typedArray.hasValue(R.styleable.CustomerInfoTitleItem_showArrow)) {
            setArrowVisible(typedArray.getBoolean(R.styleable.CustomerInfoTitleItem_showArrow, false));
        }
        if (typedArray.hasValue(R.styleable.CustomerInfoTitleItem_itemClickable)) {
            setItemClickable(typedArray.getBoolean(R.styleable.CustomerInfoTitleItem_itemClickable, false));
        }
        typedArray.recycle();
    }

    public MemberInfoTitleItem(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initView(Context context) {

        // With this as the root, inflate attaches the layout to this item and returns the item
        // itself. So view is the whole row, and setItemClickable changes focus and click handling
        // for the entire row.
        view = LayoutInflater.from(context).inflate(R.layout.layout_member_info_title, this);
        mLeftTextView = view.findViewById(R.id.tv_left_title);
        llFold = view.findViewById(R.id.ll_fold);
        tvFold = view.findViewById(R.id.tv_fold);

        mArrow = view.findViewById(R.id.tv_arrow);
    }

    public void setLeftText(String str) {
        mLeftTextView.setText(str);
    }

    public void setArrowVisible(boolean visible) {
        // Hides the whole fold container, the label together with the arrow, and GONE also frees
        // its space.
        llFold.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setItemClickable(boolean clickable) {
        view.setFocusable(clickable);
        view.setClickable(clickable);
    }

    public void setArrowType(ArrowType type) {
        // Up pairs the up glyph with the fold label and down pairs the down glyph with the unfold
        // label. A null type matches neither branch and leaves both texts as they are.
        if (type == ArrowType.TYPE_UP) {
            mArrow.setText(ResourceUtils.getString(R.string.font_arrow_up));
            tvFold.setText(ResourceUtils.getString(R.string.fold));
        } else if (type == ArrowType.TYPE_DOWN) {
            mArrow.setText(ResourceUtils.getString(R.string.font_arrow_down));
            tvFold.setText(ResourceUtils.getString(R.string.unfold));
        }
    }

}
