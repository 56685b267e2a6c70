/*
 * Bottom button bar for the hang-up windows, with a first action, submit and next buttons. Taps go
 * to an OnHungUpBottomViewClickListener. updateViewByType rearranges the buttons by call type. For
 * SIP calls only submit stays visible; for other calls the bar depends on whether WindowCacheApp
 * still holds numbers to call. An optional action1_text layout attribute sets the first button's
 * label.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.phone.R;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class CustomerHungUpBottomView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CustomerHungUpBottomVie";

    private OnHungUpBottomViewClickListener listener;

    public void setOnHungUpBottomViewClick(OnHungUpBottomViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Bound by initView in both constructors, so they are non-null once construction ends.
     */
    private TextView tvAction1, tvSubmit, tvNext;

    public CustomerHungUpBottomView(Context context) {
        super(context);
        initView(context);
    }

    public CustomerHungUpBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerHungUpBottomView);
        // The label is replaced only when the attribute is present, so otherwise the text from the
        // inflated layout stays. recycle releases the TypedArray and must follow the last read.
        if (typedArray.hasValue(R.styleable.CustomerHungUpBottomView_action1_text)) {
            setAction1Text(typedArray.getString(R.styleable.CustomerHungUpBottomView_action1_text)
            );
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.floating_window_customer_hung_up_bottom_view, this);
        tvAction1 = findViewById(R.id.tv_action1);
        tvSubmit = findViewById(R.id.tv_submit);
        tvNext = findViewById(R.id.tv_next);
        tvAction1.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    private void setAction1Text(String text) {
        if (tvAction1 != null) {
            tvAction1.setText(text);
        }
    }

    public void updateViewByType(String callType) {
        // SIP calls hide action1 and next and give submit a fixed size. On a 1080 px wide screen
        // it becomes 540 px wide and 49 dp tall, with a 45 dp start margin.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            tvAction1.setVisibility(GONE);
            tvNext.setVisibility(GONE);
            LayoutParams layoutParams = new LayoutParams(ScreenUtils.getAppScreenWidth() / 2, SizeUtils.dp2px(49));
            layoutParams.setMarginStart(SizeUtils.dp2px(45));
            tvSubmit.setLayoutParams(layoutParams);
        } else {
            tvAction1.setVisibility(VISIBLE);
            updateViewByDataType();

        }
    }

    /**
     * 根据是否有下一个要打的号码，显示不同的布局
     */
    private void updateViewByDataType() {
        // With no remaining numbers, next is hidden and action1 and submit split the free width
        // 1:2 by weight, each with 15 dp margins. When numbers remain, only visibility and
        // background change, so layout params set by an earlier call stay in place.
        if (ArrayUtils.isEmpty(WindowCacheApp.getCallOutList())) {
            tvNext.setVisibility(GONE);
            tvAction1.setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_hung_up_next_btn));
            LayoutParams layoutParams1 = new LayoutParams(0, SizeUtils.dp2px(49));
            layoutParams1.setMarginStart(SizeUtils.dp2px(15));
            layoutParams1.weight = 1f;
            tvAction1.setLayoutParams(layoutParams1);
            tvAction1.setTypeface(Typeface.DEFAULT);

            LayoutParams layoutParams2 = new LayoutParams(0, SizeUtils.dp2px(49));
            layoutParams2.setMarginStart(SizeUtils.dp2px(15));
            layoutParams2.setMarginEnd(SizeUtils.dp2px(15));
            layoutParams2.weight = 2f;
            tvSubmit.setLayoutParams(layoutParams2);
        } else {
            tvNext.setVisibility(VISIBLE);
            tvAction1.setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_hung_up_send_sms_btn));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while no listener is set. The match is by the id of each bound button.
        if (listener != null) {
            if (view.getId() == tvAction1.getId()) {
                listener.onAction1();
            } else if (view.getId() == tvSubmit.getId()) {
                listener.onSubmit();
            } else if (view.getId() == tvNext.getId()) {
                listener.onNext();
            }
        }
    }

    public interface OnHungUpBottomViewClickListener {

        void onAction1();

        void onSubmit();

        void onNext();

    }

}
