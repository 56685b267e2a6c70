/*
 * One entry of a search-history list that inflates a text and a close button into this
 * LinearLayout. The view itself is the click listener for both children and tells them apart by
 * view id. It reports each tap to a single OnHistoryClickListener, tagged ITEM or CLOSE. Callers
 * can also set the text and a top margin in dp.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.R;

public class HistoryItem extends LinearLayout implements View.OnClickListener {
    private TextView mTextView;
    /**
     * Null until setOnHistoryClickListener is called; taps are dropped while it is null.
     */
    private OnHistoryClickListener listener;

    public interface OnHistoryClickListener {
        void onHistoryClick(HistoryClickType clickType);
    }

    /**
     * ITEM reports a tap on the history text, and CLOSE reports a tap on the close button.
     */
    public enum HistoryClickType {ITEM, CLOSE}

    public HistoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HistoryItem(Context context) {
        super(context);
        initView(context);
    }

    public HistoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HistoryItem);
        if (ta.hasValue(R.styleable.HistoryItem_historyText)) {
            setHistoryText(ta.getString(R.styleable.HistoryItem_historyText));
        }
        ta.recycle();
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_history_search_item, this);
        mTextView = view.findViewById(R.id.tv_history);
        TextView closeView = view.findViewById(R.id.tv_close);
        mTextView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void setHistoryText(String text) {
        mTextView.setText(text);
    }

    /**
     * Replaces this view's layout params with new MATCH_PARENT by MATCH_PARENT params, so any size
     * or other margins set earlier are lost. value is in dp; for example, 8 becomes
     * SizeUtils.dp2px(8) pixels of top margin.
     */
    public void setMarginTop(int value) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(value), 0, 0);
        setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Ids other than tv_close and tv_history fall through without a callback.
        int id = v.getId();
        if (id == R.id.tv_close) {
            if (listener != null) {
                listener.onHistoryClick(HistoryClickType.CLOSE);
            }
        } else if (id == R.id.tv_history) {
            if (listener != null) {
                listener.onHistoryClick(HistoryClickType.ITEM);
            }
        }
    }
}
