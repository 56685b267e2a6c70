/*
 * Renders one task as a card: bingDataWithView copies a TaskBean into the inflated layout. It
 * fills the title, people, reminder, memo, marketing text, progress bar and deadline line, and a
 * TaskFinishView shows the done state. Tapping that toggle forwards to an OnButtonClickListener
 * supplied by the host, and long-pressing the marketing text copies it to the clipboard. The bean
 * and the marketing view are stored only during binding, so the long-press handler depends on an
 * earlier bind with a non-null bean.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.iface.OnButtonClickListener;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskDetailsView extends LinearLayout implements View.OnLongClickListener {

    private static final String TAG = "TaskDetailsView";
    /**
     * Root returned by inflating into this layout; every child lookup in binding goes through it.
     */
    private View view;
    /**
     * The host may set this at any time; while it is null, tapping the finish toggle does nothing.
     */
    private OnButtonClickListener listener;
    private TaskFinishView finishView;
    /**
     * Last bound task, read later by onLongClick to copy its marketing text.
     */
    private TaskBean taskBean;
    /**
     * Kept as a field because onLongClick compares the pressed view's id against it.
     */
    private TextView tvMarketing;

    public TaskDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public TaskDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_todo_details, this);
        finishView = view.findViewById(R.id.finish_view);
        // The listener is read at tap time, not when this lambda is built, so a listener set after
        // construction still receives the tap.
        finishView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(finishView);
            }
        });
    }

    /**
     * A null bean returns early and keeps whatever was bound before. Any exception while filling
     * the views is caught at the end, so views filled before the failure keep their new values and
     * the rest keep old ones.
     */
    public void bingDataWithView(TaskBean taskBean) {
        if (taskBean == null) {
            return;
        }
        try {
            this.taskBean = taskBean;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvExecutor = view.findViewById(R.id.tv_executor);
            TextView tvCreator = view.findViewById(R.id.tv_creator);
            TextView tvTimeline = view.findViewById(R.id.tv_timeline);

            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            TextView tvProgress = view.findViewById(R.id.tv_progress);
            TextView tvRemindTime = view.findViewById(R.id.tv_remind_time);
            TextView tvMemo = view.findViewById(R.id.tv_memo);
            tvMarketing = view.findViewById(R.id.tv_marketing);

            LinearLayout llContent = view.findViewById(R.id.ll_content);

            tvMarketing.setOnLongClickListener(this);

            // A null status counts as not finished; any non-zero value, not only 1, shows the
            // check.
            boolean isSelected = taskBean.getTaskStatus() != null && taskBean.getTaskStatus() != 0;
            finishView.setChecked(isSelected);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            // Ids are turned into strings by concatenation so they can be compared with the uid
            // string. When the current user created the task but does not execute it, the toggle
            // is hidden and the content gets a 20dp start margin in its place; otherwise the
            // margin is reset to 0.
            if (StringUtils.equals(AppContext.getUid(), this.taskBean.getCreaterId() + "") && !StringUtils.equals(AppContext.getUid(), this.taskBean.getExecutorId() + "")) {
                finishView.setVisibility(GONE);
                params.setMarginStart(SizeUtils.dp2px(20));
            } else {
                finishView.setVisibility(VISIBLE);
                params.setMarginStart(SizeUtils.dp2px(0));
            }
            llContent.setLayoutParams(params);

            tvTitle.setText(taskBean.getName());
            // 执行人名
            tvExecutor.setText("执行人：" + taskBean.getExecutorName());
            // 创建人名
            tvCreator.setText("创建人：" + taskBean.getCreateName());

            String executeTime = StringUtils.null2Empty(taskBean.getStartTime());
            if (StringUtils.isNotEmpty(executeTime)) {
                // Drops the last three characters, so a start time ending in "09:30:00" is shown
                // ending in "09:30". An empty value leaves the reminder text as it was.
                String time = executeTime.substring(0, executeTime.length() - 3);
                tvRemindTime.setText("提醒时间：" + time);
            }


            String remark = taskBean.getRemark();
            if (StringUtils.isNotEmpty(remark)) {
                tvMemo.setVisibility(VISIBLE);
                tvMemo.setText("备注：" + remark);
            } else {
                tvMemo.setVisibility(GONE);
            }

            String marketing = taskBean.getMarketing();
            if (StringUtils.isNotEmpty(marketing)) {
                tvMarketing.setVisibility(VISIBLE);
                tvMarketing.setText("营销素材：" + marketing);
            } else {
                tvMarketing.setVisibility(GONE);
            }
            // 进度信息
            int countAll = Utils.parseInteger(taskBean.getCountAll());
            // Progress is shown only when the total parses to a non-zero count, which also keeps
            // the division below from dividing by zero; on zero the bar's visibility is left
            // untouched.
            if (countAll != 0) {
                progressBar.setVisibility(VISIBLE);
                NumberFormat numberInstance = NumberFormat.getPercentInstance();
                numberInstance.setMinimumFractionDigits(0);
                // The percent instance rounds to whole percents, e.g. 3 of 8 gives 0.375,
                // formatted "38%"; splitting on "%" yields "38" for the bar.
                String counts = numberInstance.format(Utils.parseInteger(taskBean.getCounts()) / Double.parseDouble("" + Utils.parseInteger(taskBean.getCountAll())));
                String split = counts.split("%")[0];
                int progress = Integer.parseInt(split);
                progressBar.setProgress(progress);
                tvProgress.setText(counts);
            }

            // 时间线
            int textColor;
            String timeline = "";

            boolean yesterday = false;
            boolean today = false;
            String[] timeArray = new String[2];
            String endTime = taskBean.getEndTime();
            // The end time must split on spaces into a date part and a time part of at least five
            // characters. The time keeps its first five, so "18:00:00" becomes "18:00". A value
            // without a space throws and lands in the catch.
            if (StringUtils.isNotEmpty(endTime)) {

                timeArray = taskBean.getEndTime().split(" ");
                timeArray[1] = timeArray[1].substring(0, 5);

                Date date = DateTimeUtils.string2Date(timeArray[0], "yyyy-MM-dd");
                yesterday = DateTimeUtils.isYesterday(date);
                today = DateTimeUtils.isToday(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            }

            // Deadlines falling today or yesterday get the tip color; other and missing deadlines
            // use the ordinary color.
            if (today || yesterday) {
                textColor = ResourceUtils.getColor(R.color.tip_text_color);
            } else {
                textColor = ResourceUtils.getColor(R.color.textColor4);

            }

            // Today and yesterday replace the date with a word; any other deadline shows its date
            // and time, and a missing end time leaves the line empty.
            if (today) {
                timeline = "今天 " + timeArray[1] + " 截止";
            } else if (yesterday) {
                timeline = "昨天 " + timeArray[1] + " 截止";
            } else if (StringUtils.isNotEmpty(endTime)) {
                timeline = timeArray[0] + " " + timeArray[1] + " 截止";
            }

            tvTimeline.setTextColor(textColor);
            tvTimeline.setText(timeline);
        } catch (Exception e) {
            // Errors are logged and reported by a toast instead of reaching the caller.
            e.printStackTrace();
            XLog.e("TaskDetailsView->bingDataWithView->" + ExceptionUtils.getErrorInfo(e));
            ToastUtils.showMessage("数据错误");
        }
    }

    @Override
    public boolean onLongClick(View v) {

        // Only the marketing view is handled; returning false leaves the long click unconsumed.
        if (v.getId() == tvMarketing.getId()) {
            ClipboardUtils.setClipboardContent(getContext(), taskBean.getMarketing());
            ToastUtils.showMessage("营销资料已复制");
        }
        return false;
    }
}
