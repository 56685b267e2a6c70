/*
 * Binds task rows with a title, a customer or executor subtitle, a deadline line and a completion
 * percentage. Completed rows (non-null, non-zero status) are 80dp tall and use the first progress
 * row. Other rows are 95dp, show the second progress row and a divider. setSelectorType stores one
 * mode for all rows, and value 4 hides the checkbox. An end date of today or yesterday gets a
 * relative label and a highlight colour.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.component.task.TaskFinishView;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class TaskListAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    private static final String TAG = "TodoListAdapter";

    /**
     * Set only through setSelectorType; rows treat 4 as hiding the checkbox and any other value as
     * showing it.
     */
    private int selectorType;

    public TaskListAdapter(int layoutResId) {
        super(layoutResId);
        //用于交给TaskFinishView内部消费
        addChildClickViewIds(R.id.finish_view);
    }

    public void setSelectorType(int selectorType) {
        this.selectorType = selectorType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_title, item.getName());

        TaskFinishView finishView = helper.getView(R.id.finish_view);

        LinearLayout llProgress1 = helper.getView(R.id.ll_progress1);
        LinearLayout llProgress2 = helper.getView(R.id.ll_progress2);

        ProgressBar progressBar1 = helper.getView(R.id.progress_bar1);
        ProgressBar progressBar2 = helper.getView(R.id.progress_bar2);

        TextView tvProgress1 = helper.getView(R.id.tv_progress1);
        TextView tvProgress2 = helper.getView(R.id.tv_progress2);

        View vLine = helper.getView(R.id.v_line);

        LinearLayout llContent = helper.getView(R.id.ll_content);
        LinearLayout llRoot = helper.getView(R.id.ll_root);

        // Both params objects are edited in the branches below and written back afterwards, so
        // height and margin changes take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        LinearLayout.LayoutParams localLp = (LinearLayout.LayoutParams) llContent.getLayoutParams();

        //当前是否已完成
        if (item.getTaskStatus() != null && item.getTaskStatus() != 0) {
            //selectorType为4时隐藏选框
            if (selectorType == 4) {
                finishView.setVisibility(View.GONE);
                localLp.setMarginStart(SizeUtils.dp2px(20));
            } else {
                finishView.setVisibility(View.VISIBLE);
                localLp.setMarginStart(SizeUtils.dp2px(0));
            }
            finishView.setChecked(true);
            layoutParams.height = SizeUtils.dp2px(80);
            llProgress1.setVisibility(View.VISIBLE);
            llProgress2.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            //selectorType为4时隐藏选框
            if (selectorType == 4) {
                finishView.setVisibility(View.GONE);
                localLp.setMarginStart(SizeUtils.dp2px(20));
            } else {
                finishView.setVisibility(View.VISIBLE);
                finishView.setChecked(false);
                localLp.setMarginStart(SizeUtils.dp2px(0));
            }

            layoutParams.height = SizeUtils.dp2px(95);
            llProgress1.setVisibility(View.GONE);
            llProgress2.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);

            // From here on, the progress code writes to whichever bar and label this row shows;
            // for unfinished tasks these variables point at the second row's views.
            progressBar1 = progressBar2;
            tvProgress1 = tvProgress2;
        }
        llContent.setLayoutParams(localLp);
        llRoot.setLayoutParams(layoutParams);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTimeLine = helper.getView(R.id.tv_time_line);

        int timeLineColor = ResourceUtils.getColor(R.color.textColor4);

        boolean isToday = false;
        boolean isYesterday = false;
        // Filled only when endTime is non-empty; every label below that reads it is reached only
        // in that case, since isToday and isYesterday stay false otherwise.
        String[] strings = new String[2];

        String endTime = item.getEndTime();
        if (StringUtils.isNotEmpty(endTime)) {
            // The end time is split at the space into date and time, and the time is cut to hours
            // and minutes, so "18:30:00" becomes "18:30".
            strings = endTime.split(" ");
            strings[1] = strings[1].substring(0, 5);

            // 通过日期判断是否是昨天
            isYesterday = DateTimeUtils.isYesterday(DateTimeUtils.string2Date(strings[0], "yyyy-MM-dd"));
            // 通过日期判断是否是今天
            isToday = DateTimeUtils.isToday(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }

        if (isToday || isYesterday) {
            //如果是今天或昨天，则时间颜色显示其它颜色
            timeLineColor = ResourceUtils.getColor(R.color.tip_text_color);
        }

        // Today and yesterday get relative labels, and any other non-empty end time shows date and
        // time. An empty end time leaves the line blank.
        String timeLineText = "";
        if (isToday) {
            timeLineText = "今天 " + strings[1] + " 截止";
        } else if (isYesterday) {
            timeLineText = "昨天 " + strings[1] + " 截止";
        } else if (StringUtils.isNotEmpty(endTime)) {
            timeLineText = strings[0] + " " + strings[1] + " 截止";
        }

        String subTitle = "";
        // Types 1 and 2 show the task object, and types 3 and 4 show the executor. Type 3 also
        // clears the deadline, and any other type leaves the subtitle empty.
        if (item.getTaskType() == 1 || item.getTaskType() == 2) {//显示客户名称
            subTitle = "客户：" + item.getTaskObject();
        } else if (item.getTaskType() == 3) {
            subTitle = "执行人：" + item.getExecutorName();
            timeLineText = "";//不显示截止时间
        } else if (item.getTaskType() == 4) {
            subTitle = "执行人：" + item.getExecutorName();
        }

        String taskObject = StringUtils.removeEndRegex(subTitle, ";");
        String tempname = taskObject;
        // Length is checked after removeEndRegex is applied with ";"; a 25-character subtitle
        // shows its first 20 characters plus "...".
        if (taskObject.length() > 20) {
            //超过20个字符则截取后显示省略号
            tempname = StringUtils.subString(tempname, 0, 20);
            tempname += "...";
        }

        // The default percent format shows no decimals, so 1 done of 3 formats as "33%", and the
        // digits before the % sign become bar progress 33.
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMinimumFractionDigits(0);

        try {
            // If either count is null, the bar and label keep whatever visibility they had; a zero
            // total hides both instead of dividing by zero.
            if (item.getCountAll() != null && item.getCounts() != null) {
                if (item.getCountAll() != 0) {
                    progressBar1.setVisibility(View.VISIBLE);
                    Double doneCount = item.getCounts() * 1.0;
                    Double totalCount = Double.parseDouble(item.getCountAll() + "");
                    String ratio = percent.format(doneCount / totalCount);//计算完成率，格式 0%-100%
                    int progress = Integer.parseInt(ratio.split("%")[0]);
                    progressBar1.setProgress(progress);

                    tvProgress1.setVisibility(View.VISIBLE);
                    tvProgress1.setText(ratio);
                } else {
                    //总数为0则不显示进度
                    progressBar1.setVisibility(View.GONE);
                    tvProgress1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Name, colour and deadline text are set after the progress block, so they are applied
        // even when the progress code throws.
        tvName.setText(tempname);
        tvTimeLine.setTextColor(timeLineColor);
        tvTimeLine.setText(timeLineText);
    }
}
