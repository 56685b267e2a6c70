/*
 * Lays out ScheduleMember rows as a vertical timeline. The size and margins of each row depend on
 * its position, and the connector lines above and below are hidden at the two ends of the list.
 * The reservation time string is split into a date label (today, month-day or full date) and a
 * time label. The avatar comes from its URL or from a figure chosen by the sex string.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Schedule;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class ScheduleAdapter extends BaseQuickAdapter<Schedule.ScheduleMember, BaseViewHolder> {
    private static final String TAG = "ScheduleAdapter";

    public ScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Schedule.ScheduleMember scheduleMember) {
        // The layout position is used both to style the first row and to detect the last row for
        // the connector lines.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        RelativeLayout rootView = baseViewHolder.getView(R.id.rl_root);
        LinearLayout llLine = baseViewHolder.getView(R.id.linearLayout);
        // The root gets a fixed 68dp height; new params are built on each bind so margins set for
        // another position don't carry over to a recycled row, and LinearLayout.LayoutParams makes
        // the MarginLayoutParams cast valid.
        ViewGroup.LayoutParams rootLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(68f));
        ViewGroup.LayoutParams layoutparams = null;
        // The first row gets an 80dp content block and a 12dp top margin; later rows get 76dp and
        // 8dp. Both have a 12dp start margin.
        if (layoutPosition == 0) {
            layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80f));
            ((ViewGroup.MarginLayoutParams) rootLayoutparams).setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), 0, 0);
        } else {
            layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(76f));
            ((ViewGroup.MarginLayoutParams) rootLayoutparams).setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(8f), 0, 0);
        }
        rootView.setLayoutParams(rootLayoutparams);
        ((LinearLayout.LayoutParams) layoutparams).setMarginEnd(SizeUtils.dp2px(16f));
        llLine.setLayoutParams(layoutparams);

        // With three rows, row 0 shows only v_line2, row 1 shows both lines and row 2 shows only
        // v_line1; a single row shows neither.
        if (getData().size() > 1) {
            baseViewHolder.setVisible(R.id.v_line1, layoutPosition != 0);
            baseViewHolder.setVisible(R.id.v_line2, layoutPosition != getData().size() - 1);
        } else {
            //只有一条数据
            baseViewHolder.setVisible(R.id.v_line1, false).setVisible(R.id.v_line2, false);
        }
        baseViewHolder.setText(R.id.tv_name, scheduleMember.getMemberName())
                .setText(R.id.tv_field_name, scheduleMember.getFieldName());
        String reserveTimeS = scheduleMember.getTime();


        try {
            if (StringUtils.isNotEmpty(reserveTimeS)) {
                // The time is expected as a date and a time separated by a space: the first token
                // is the date and the second is shown as-is.
                String[] arr = reserveTimeS.split(" ");
                String dateValue = arr[0];
                // A date that is today shows the today string; a date in the current year is
                // reformatted with the month-day pattern; a date in any other year is shown as
                // stored.
                if (DateTimeUtils.isToday(dateValue, DateTimePattern.getDateFormat())) {
                    baseViewHolder.setText(R.id.tv_time1, ResourceUtils.getString(R.string.today));
                } else {
                    int currentYear = DateTimeUtils.getCurrentYear();
                    // The year is the text before the first '-', so a date without dashes fails
                    // parseInt and drops into the catch below.
                    String year = dateValue.split("-")[0];
                    if (currentYear == Integer.parseInt(year)) {
                        dateValue = DateTimeUtils.formatString(dateValue, DateTimePattern.getDateFormat(), DateTimePattern.getMonthDayFormat());
                        baseViewHolder.setText(R.id.tv_time1, dateValue);
                    } else {
                        baseViewHolder.setText(R.id.tv_time1, dateValue);
                    }
                }
                // With only a date token, tv_time2 is hidden and cleared so a recycled row shows
                // no old time.
                if (arr.length >= 2) {
                    String time = arr[1];
                    baseViewHolder.setVisible(R.id.tv_time2, true).setText(R.id.tv_time2, time);
                } else {
                    baseViewHolder.setGone(R.id.tv_time2, true).setText(R.id.tv_time2, "");
                }
            } else {
                baseViewHolder.setText(R.id.tv_time1, "").setGone(R.id.tv_time2, true).setText(R.id.tv_time2, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotEmpty(scheduleMember.getAvatarUrl())) {
            Glide.with(getContext()).load(scheduleMember.getAvatarUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.ic_unknown_avatar)
                    .placeholder(R.mipmap.ic_unknown_avatar)
                    .into(((ImageView) baseViewHolder.getView(R.id.iv_avatar)));
        } else {
            // Cancels any Glide load still pending on this recycled ImageView so it can't
            // overwrite the figure set below.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.iv_avatar));
            String sex = scheduleMember.getMemberSex();
            if (StringUtils.equals("1", sex)) {
                ((ImageView) baseViewHolder.getView(R.id.iv_avatar)).setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
            } else if (StringUtils.equals("0", sex)) {
                ((ImageView) baseViewHolder.getView(R.id.iv_avatar)).setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
            } else {
                ((ImageView) baseViewHolder.getView(R.id.iv_avatar)).setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
    }
}
