/*
 * Adapter for user statistics rows.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.bean.UserStatistics;
import com.welrolor.utils.GsonUtils;

public class HomePageStatisticsAdapter extends BaseQuickAdapter<UserStatistics, BaseViewHolder> {

    private static final String TAG = "HomePageStatisticsAdapter";

    public HomePageStatisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only logs the item serialized to JSON and sets no views, so the rows show their layout's
     * default content.
     */
    @Override
    protected void convert(BaseViewHolder holder, UserStatistics item) {
        Log.d(TAG, "convert: -------------->" + GsonUtils.toJson(item));
    }
}
