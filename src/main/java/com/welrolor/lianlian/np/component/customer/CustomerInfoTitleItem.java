/*
 * Provides a section title row for customer details, with a left label and an optional arrow
 * glyph. The XML attributes leftText, showArrow and itemClickable are applied in that order.
 * setArrowVisible always sets bg_customer_info_title_item. setItemClickable sets that same
 * background when the row is clickable and bg_customer_info_title_item2 when it is not, and it
 * turns focus and clicks on or off. setArrowType switches the arrow text between the up and down
 * glyphs of an icon font.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;

/**
 * 自定义控件 客户详情的title
 */
public class CustomerInfoTitleItem extends RelativeLayout {
    private static final String TAG = "CustomerInfoTitleItem";

    private TextView mLeftTextView;
    private TextView mArrow;
    /**
     * inflate with a non-null root returns that root, so this field is this item itself;
     * background and click changes apply to the whole row.
     */
    private View view;

    public CustomerInfoTitleItem(Context context) {
        super(context);
        initView(context);
    }

    public CustomerInfoTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Clickability goes last so its background replaces the one setArrowVisible sets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoTitleItem);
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

    public CustomerInfoTitleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any setter, since the setters use mLeftTextView, mArrow and view.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.layout_customer_info_title, this);
        mLeftTextView = view.findViewById(R.id.tv_left_title);
        mArrow = view.findViewById(R.id.tv_arrow);
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    /**
     * The background is set whether the arrow is shown or hidden.
     */
    public void setArrowVisible(boolean isShow) {

        mArrow.setVisibility(isShow ? View.VISIBLE : View.GONE);
        view.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg_customer_info_title_item, null));
    }

    public void setItemClickable(boolean isClick) {
        Log.d(TAG, "setItemClickable: " + isClick);
        view.setFocusable(isClick);
        view.setClickable(isClick);
        // A non-clickable row gets the second background, so clickable and plain rows look
        // different.
        view.setBackgroundDrawable(isClick ? ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg_customer_info_title_item, null) : ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg_customer_info_title_item2, null));
    }

    /**
     * A null argument, or any value other than the two handled here, leaves the arrow glyph
     * unchanged.
     */
    public void setArrowType(ArrowType arrowType) {
        if (arrowType == ArrowType.TYPE_UP) {
            FontUtils.INSTANCE.setTextFont(mArrow, "MyIconFont", ResourceUtils.getString(R.string.font_arrow_up));
        } else if (arrowType == ArrowType.TYPE_DOWN) {
            FontUtils.INSTANCE.setTextFont(mArrow, "MyIconFont", ResourceUtils.getString(R.string.font_arrow_down));
        }
    }

    public enum ArrowType {
        TYPE_UP,
        TYPE_DOWN
    }
}
