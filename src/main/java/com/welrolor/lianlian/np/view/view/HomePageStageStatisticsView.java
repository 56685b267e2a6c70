/*
 * Shows a set of stage/count tiles, or a no-data placeholder when there are none. setData rebuilds
 * an ordered map from stage name to count. notifyDataSetChanged then clears the flow layout and
 * inflates one fixed-size tile per map entry, in map order.
 */
package com.welrolor.lianlian.np.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.HomePageStatistics;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomePageStageStatisticsView extends LinearLayout {

    private static final String TAG = "StageStatisticsItemView";

    /**
     * Kept in insertion order, so tiles follow list order; a repeated stage name keeps its first
     * position but takes the last count.
     */
    private Map<String, String> dataSource;

    private LinearLayout llNoData;

    private FlowLinearLayout flowLinearLayout;

    public HomePageStageStatisticsView(Context context) {
        super(context);
        initView(context);
    }

    public HomePageStageStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_home_page_stage_statistics_view, HomePageStageStatisticsView.this);
        flowLinearLayout = view.findViewById(R.id.flowlayout);
        llNoData = view.findViewById(R.id.ll_no_data);
    }

    public void setData(List<HomePageStatistics.StageStatistics> list) {
        // A new map is made on each call; a null or empty list leaves it empty, and the
        // placeholder is shown.
        dataSource = new LinkedHashMap<>();
        if (ArrayUtils.isNotEmpty(list)) {
            for (HomePageStatistics.StageStatistics item : list) {
                dataSource.put(item.getStage(), item.getCount());
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    private void notifyDataSetChanged() {
        // Old tiles are cleared first so that repeated setData calls replace the tiles instead of
        // appending to them.
        flowLinearLayout.removeAllViews();
        if (MapUtils.isNotEmpty(dataSource)) {
            llNoData.setVisibility(View.GONE);
            // The tile width is (screen width - 48dp) / 3 - 1dp, with integer division. At density
            // 3 on a 1080px screen: (1080 - 144) / 3 = 312, then 312 - 3 = 309px.
            int width = (((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(48)) / 3) - SizeUtils.dp2px(1));
            for (Map.Entry<String, String> entry : dataSource.entrySet()) {
                // With a null parent, the root layout params from XML are not applied, so explicit
                // params of the computed width and 69dp height are set below.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_stage_statistics_item_view, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvCount = view.findViewById(R.id.tv_count);
                tvTitle.setText(entry.getKey());
                tvCount.setText(entry.getValue());
                view.setLayoutParams(new LinearLayout.LayoutParams(width, SizeUtils.dp2px(69f)));
                flowLinearLayout.addView(view);
            }
        }
        else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }
}
