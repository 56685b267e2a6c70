/*
 * Empty-state placeholder that inflates a message text, an icon text view and a container into
 * this LinearLayout. The optional emptyText XML attribute sets the message. A tap anywhere on the
 * container is forwarded to the registered OnEmptyClickListener.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;

public class EmptyView extends LinearLayout {
    private TextView mTextView;
    private MyFontTextView mFontTextView;
    private LinearLayout llEmpty;
    /**
     * Read at click time, so a listener set after construction still receives taps; while it is
     * null, taps are ignored.
     */
    private OnEmptyClickListener listener;

    /**
     * Callback for a tap on the empty-state container; it carries no arguments.
     */
    public interface OnEmptyClickListener {
        void onClick();
    }

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        if (ta.hasValue(R.styleable.EmptyView_emptyText)) {
            setInfoText(ta.getString(R.styleable.EmptyView_emptyText));
        }
        ta.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_page, this);
        mTextView = findViewById(R.id.tv_msg);
        mFontTextView = findViewById(R.id.mtv_empty);
        llEmpty = findViewById(R.id.ll_empty);
        llEmpty.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /**
     * Returns the view found by mtv_empty, not the message view, letting callers style it
     * directly.
     */
    public MyFontTextView getMTextView() {
        return mFontTextView;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Private, so within this class the message is set only from the emptyText attribute.
     */
    private void setInfoText(String text) {
        mTextView.setText(text);
    }
}
