/*
 * Inflates a clear button and a confirm button and forwards their clicks to one listener. The
 * attribute constructor can also override the height of the inflated button group.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.iface.OnBottomSearchBtnClickListener;

public class BottomSearchButton extends LinearLayout implements View.OnClickListener {

    private LinearLayout llRoot;
    /**
     * Null until set and replaceable at any time; onClick reads it on each click.
     */
    private OnBottomSearchBtnClickListener listener;

    public BottomSearchButton(Context context) {
        super(context);
        initView(context);
    }

    public void setOnBottomSearchBtnClickListener(OnBottomSearchBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * initView must run before setLayoutHeight, because llRoot is only found after inflation. The
     * fallback 83 is never used here, since hasValue is checked first.
     */
    public BottomSearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomSearchButton);
        if (array.hasValue(R.styleable.BottomSearchButton_bsb_layoutHeight)) {
            setLayoutHeight(array.getDimensionPixelSize(R.styleable.BottomSearchButton_bsb_layoutHeight, 83));
        }
        array.recycle();
    }

    public BottomSearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_customer_bottom_btn, this);
        llRoot = findViewById(R.id.ll_btn_group);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Edits the existing LayoutParams of the inflated group in place; this runs during
     * construction, before the first layout pass.
     */
    private void setLayoutHeight(int height) {
        llRoot.getLayoutParams().height = height;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are dropped; ids other than the two buttons fall through
        // the switch unhandled.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_clear:
                    listener.onClearClick();
                    break;
                case R.id.tv_confirm:
                    listener.onConfirmClick();
                    break;
            }
        }
    }
}
