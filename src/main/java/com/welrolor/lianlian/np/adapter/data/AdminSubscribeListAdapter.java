/*
 * Binds each Subscribe row with a coach's name, a lesson-count and hours summary, and a horizontal
 * list of that subscription's lessons. The item click listener set on this outer adapter is passed
 * down, so taps are dispatched by each nested SubscribeLessonItemAdapter rather than by the outer
 * rows. When a row has no lessons, a placeholder replaces the nested list.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Subscribe;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import java.util.List;

public class AdminSubscribeListAdapter extends BaseQuickAdapter<Subscribe, BaseViewHolder> {
    private static final String TAG = "AdcribeListAdapt";

    public AdminSubscribeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The item click listener is not taken on this adapter's own rows; convert hands it to each
     * nested lesson adapter instead.
     */
    @Override
    protected void setOnItemClick(View v, int position) {
    }

    @Override
    protected void convert(BaseViewHolder helper, Subscribe item) {
        List<SubscribeLesson> lessonList = item.getList();
        // The layout position decides the spacing: only the first row gets a 16dp top margin, and
        // every row gets 12dp below.
        int position = helper.getLayoutPosition();

        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            layoutParams.setMargins(0, SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12));
        } else {
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(12));
        }
        llRoot.setLayoutParams(layoutParams);

        // The summary joins the course count with 节课, the center-dot resource, then the time with
        // an H suffix; 10 courses and time 5, for example, give 10节课, the separator, then 5H.
        String count = item.getCourseCount() + "节课" + ResourceUtils.getString(R.string.center_dot) + item.getTime() + "H";
        helper.setText(R.id.tv_coach_name, item.getCoachName())
                .setText(R.id.tv_count, count);
        RecyclerView horizontalRecyclerView = helper.getView(R.id.horizontal_recyclerview);
        LinearLayout llNoItem = helper.getView(R.id.ll_placeholder);
        if (ArrayUtils.isNotEmpty(lessonList)) {
            llNoItem.setVisibility(View.GONE);
            horizontalRecyclerView.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are created on every bind, so a recycled row always
            // shows this item's lessons. Turning off nested scrolling stops the inner list from
            // dispatching nested scroll events to its parent.
            horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            horizontalRecyclerView.setHasFixedSize(true);
            horizontalRecyclerView.setNestedScrollingEnabled(false);
            SubscribeLessonItemAdapter adapter = new SubscribeLessonItemAdapter(R.layout.item_subscribe_lesson_for_admin, item.getList());
            // The listener is read at bind time, so a listener set after rows are bound reaches
            // only the rows bound afterwards.
            if (null != getOnItemClickListener()) {
                adapter.setOnItemClickListener(getOnItemClickListener());
            }
            horizontalRecyclerView.setAdapter(adapter);
        } else {
            llNoItem.setVisibility(View.VISIBLE);
            horizontalRecyclerView.setVisibility(View.GONE);
        }
    }
}
