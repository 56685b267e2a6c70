/*
 * Top bar for the hang-up windows, with an info button and a close button whose taps go to an
 * OnHungUpTopViewClickListener. A hung_up_type layout attribute picks the info icon: "0" shows the
 * customer icon and "1" the clue icon. Any other value, or no attribute, leaves the icon set by
 * the inflated layout.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.welrolor.phone.R;
import com.welrolor.utils.StringUtils;

public class CustomerHungUpTopView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CustomerHungUpTopView";

    /**
     * Public and also assignable through the setter. onClick skips taps while it is null.
     */
    public OnHungUpTopViewClickListener listener;

    public void setOnHungUpTopViewClickListener(OnHungUpTopViewClickListener listener) {
        this.listener = listener;
    }

    private LinearLayout llInfo, llClose;
    private AppCompatImageView ivInfo;

    public CustomerHungUpTopView(Context context) {
        super(context);
        initView(context);
    }

    public CustomerHungUpTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The attribute is read only in the XML constructor; views built with a Context alone keep
        // the default icon. recycle must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerHungUpTopView);
        if (typedArray.hasValue(R.styleable.CustomerHungUpTopView_hung_up_type)) {
            setInfoText(typedArray.getString(R.styleable.CustomerHungUpTopView_hung_up_type)
            );
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.floating_window_customer_hung_up_top_view, this);
        llInfo = findViewById(R.id.ll_info);
        llClose = findViewById(R.id.ll_close);
        ivInfo = findViewById(R.id.iv_info);
        llInfo.setOnClickListener(this);
        llClose.setOnClickListener(this);
    }

    /**
     * Compares with StringUtils.equals, so a null type simply matches neither branch.
     */
    private void setInfoText(String hungUpType) {
        if (StringUtils.equals("0", hungUpType)) {
            ivInfo.setImageResource(R.drawable.floating_ic_customer_info);
        } else if (StringUtils.equals("1", hungUpType)) {
            ivInfo.setImageResource(R.drawable.floating_ic_clue_info);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Clicks are told apart by comparing with the ids of the bound info and close layouts.
            if (view.getId() == llInfo.getId()) {
                listener.onInfoClick();
            } else if (view.getId() == llClose.getId()) {
                listener.onCloseClick();
            }
        }

    }

    public interface OnHungUpTopViewClickListener {
        void onInfoClick();
        void onCloseClick();
    }

}
