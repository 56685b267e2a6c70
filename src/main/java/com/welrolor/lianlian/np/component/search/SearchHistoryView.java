/*
 * Host container for the customer search history list. It inflates its layout into itself and lets
 * a CustomerSearchHistoryAdapter populate the inflated root, so the adapter builds the rows.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.CustomerSearchHistoryAdapter;

/**
 * 客户搜索历史view
 */

public class SearchHistoryView extends LinearLayout {
    private static final String TAG = "SearchHistoryView";
    private View view;


    public SearchHistoryView(Context context) {
        super(context);
        initView(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.layout_search_history_view, this);

    }

    public void setAdapter(CustomerSearchHistoryAdapter adapter) {
        // Hands the inflated root to the adapter. The adapter must be non-null, and every call
        // passes the same root.
        adapter.updateView(view);
    }


}
