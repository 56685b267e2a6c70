/*
 * Renders a list of customer searches as stacked SearchHistoryItem rows inside the layout's linear
 * container. setData stores the list, and updateView rebuilds the rows and keeps the view so that
 * notifyDataSetChanged can rebuild again. A close click removes that row on the spot, and each
 * click is passed on to the registered listener.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.BaseViewAdapter;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.component.search.SearchHistoryItem;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CustomerSearchHistoryAdapter extends BaseViewAdapter<List<CustomerSearch>> {

    private static final String TAG = "CustomerSearchHistoryAd";

    private List<CustomerSearch> searchList;
    /**
     * Kept from the last updateView call; notifyDataSetChanged passes it back in, so updateView
     * must have run at least once before it is used.
     */
    private View view;
    private SearchHistoryItem.OnHistoryClickListener listener;

    @Override
    public void setData(List<CustomerSearch> data) {
        searchList = data;
    }

    public void setOnSearchHistoryClickListener(SearchHistoryItem.OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        updateView(view);
    }

    @Override
    public void updateView(View view) {
        this.view = view;
        LinearLayout container = view.findViewById(R.id.linearLayout);
        // For a null or empty list nothing is touched, so rows and visibility from an earlier
        // build remain on screen.
        if (ArrayUtils.isNotEmpty(searchList)) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchList.size(); i++) {
                CustomerSearch search = searchList.get(i);
                SearchHistoryItem searchHistoryItem = new SearchHistoryItem(container.getContext());
                searchHistoryItem.setCustomerSearch(search);
                // The first row sits flush at the top and every later row gets a top margin of 10.
                searchHistoryItem.setMarginTop(i == 0 ? 0 : 10);
                // A close removes only this row from the view, not the item in searchList, so a
                // later rebuild brings it back. When the last row goes, the container is hidden,
                // and every click type is still forwarded.
                searchHistoryItem.setOnHistoryClickListener((type, search1, pos) -> {
                    if (type == SearchHistoryItem.HistoryClickType.CLOSE) {
                        container.removeView(searchHistoryItem);
                        if (container.getChildCount() == 0) {
                            container.setVisibility(View.GONE);
                        }
                    }
                    if (listener != null) {
                        listener.onHistoryClick(type, search1, pos);
                    }
                });
                // Rows whose search text is empty get a listener but are never added.
                if (StringUtils.isNotEmpty(searchHistoryItem.getSearchText())) {
                    container.addView(searchHistoryItem);
                }
            }
        }
    }

}
