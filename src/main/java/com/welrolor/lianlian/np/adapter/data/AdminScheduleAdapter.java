/*
 * Binds each Schedule row for an admin view: a heading name, a member count, and one inflated
 * child view per ScheduleMember stacked into ll_content. convert uses the coach name and falls
 * back to the membership name. It rebuilds ll_content from scratch on every bind, so a recycled
 * row never keeps children from a previous item. For each member it sizes the card and sets which
 * connector lines show between neighbours. It also splits the time into a day label and a clock
 * part, and picks an avatar from a URL or from the member's sex code.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Schedule;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class AdminScheduleAdapter extends BaseQuickAdapter<Schedule, BaseViewHolder> {
    private static final String TAG = "AdminScheduleAdapter";

    public AdminScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Schedule item) {
        // A null or empty coach name makes the row show the membership name instead.
        String coachName = item.getCoachName();
        String name = coachName;
        if (StringUtils.isEmpty(coachName)) {
            name = item.getMembershipName();
        }

        List<Schedule.ScheduleMember> itemList = item.getList();
        // A null or empty list counts as zero; three members, for example, give 3 followed by the
        // 人 suffix.
        String count = ArrayUtils.isNotEmpty(itemList) ? itemList.size() + "人" : "0人";
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_count, count)
        ;

        LinearLayout llContent = helper.getView(R.id.ll_content);
        // Children are cleared before the empty check, so an item with no members does not keep
        // the previous item's member views after recycling.
        llContent.removeAllViews();
        if (!ArrayUtils.isNotEmpty(itemList)) {
            return;
        }

        for (int i = 0; i < itemList.size(); i++) {
            Schedule.ScheduleMember member = itemList.get(i);
            // No parent is passed to inflate, so each child's size and margins are set in code
            // below before it is added to ll_content.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_for_coach_and_membership, null);
            RelativeLayout rlRoot = itemView.findViewById(R.id.rl_root);
            LinearLayout llLine = itemView.findViewById(R.id.linearLayout);
            View vLine1 = itemView.findViewById(R.id.v_line1);
            View vLine2 = itemView.findViewById(R.id.v_line2);
            TextView tvTime1 = itemView.findViewById(R.id.tv_time1);
            TextView tvTime2 = itemView.findViewById(R.id.tv_time2);
            ImageView ivAvatar = itemView.findViewById(R.id.iv_avatar);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvFieldName = itemView.findViewById(R.id.tv_field_name);
            LinearLayout llRoot = itemView.findViewById(R.id.ll_root);
            //隐藏分享
            View llShare = itemView.findViewById(R.id.ll_share);
            llShare.setVisibility(View.GONE);

            // Clears the end margin of ll_root so its content reaches the end of its parent.
            RelativeLayout.LayoutParams llRootLayoutParams = (RelativeLayout.LayoutParams) llRoot.getLayoutParams();
            llRootLayoutParams.setMarginEnd(0);
            llRoot.setLayoutParams(llRootLayoutParams);

            LinearLayout.LayoutParams rlRootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(68));
            LinearLayout.LayoutParams llLineLayoutParams;
            // The first card gets a taller line column (80dp against 76dp) and a 12dp top margin
            // instead of 8dp, which spaces it from the header; later cards sit 8dp apart.
            if (i == 0) {
                llLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80));
                rlRootLayoutParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(12), 0, 0);
            } else {
                llLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(76));
                rlRootLayoutParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(8), 0, 0);
            }
            rlRoot.setLayoutParams(rlRootLayoutParams);
            llLineLayoutParams.setMarginEnd(SizeUtils.dp2px(16));
            llLine.setLayoutParams(llLineLayoutParams);

            // vLine1 and vLine2 are the segments above and below each card. The first card hides
            // its top segment, the last hides its bottom one, and a lone member shows neither.
            // With three members, for example, index 1 shows both. INVISIBLE keeps the space so
            // the cards stay aligned.
            if (itemList.size() > 1) {
                if (i == 0) {
                    vLine1.setVisibility(View.INVISIBLE);
                } else {
                    vLine1.setVisibility(View.VISIBLE);
                }
                if (i == itemList.size() - 1) {
                    vLine2.setVisibility(View.INVISIBLE);
                } else {
                    vLine2.setVisibility(View.VISIBLE);
                }
            } else {
                vLine1.setVisibility(View.INVISIBLE);
                vLine2.setVisibility(View.INVISIBLE);
            }

            tvName.setText(member.getMemberName());
            tvFieldName.setText(member.getFieldName());
            String time = member.getTime();
            // time is expected as a date and a clock part separated by a space, with the date in
            // the app's date format and its year first before a dash. Any parse failure is caught
            // and logged, and the time views then keep the layout's default text.
            try {
                if (StringUtils.isNotEmpty(time)) {
                    String[] split = time.split(" ");
                    String day = split[0];
                    // Today's date shows the localized today label. A date in the current year is
                    // reformatted to the month-day pattern, and a date in any other year is shown
                    // as the raw string.
                    if (DateTimeUtils.isToday(day, DateTimePattern.getDateFormat())) {
                        tvTime1.setText(ResourceUtils.getString(R.string.today));
                    } else {
                        int year = DateTimeUtils.getCurrentYear();
                        // The year is read from the text before the first dash of the date part.
                        int dayYear = Integer.parseInt(day.split("-")[0]);
                        if (year == dayYear) {
                            String monthDayFormat = DateTimePattern.getMonthDayFormat();
                            String format = DateTimePattern.getDateFormat();
                            String formatString = DateTimeUtils.formatString(day, format, monthDayFormat);
                            tvTime1.setText(formatString);
                        } else {
                            tvTime1.setText(day);
                        }
                    }

                    // When no clock part follows the date, the second time view is hidden rather
                    // than left empty.
                    if (split.length >= 2) {
                        tvTime2.setVisibility(View.VISIBLE);
                        tvTime2.setText(split[1]);
                    } else {
                        tvTime2.setVisibility(View.GONE);
                        tvTime2.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an avatar URL, Glide loads it with a cross-fade and shows the unknown avatar
            // while loading and on error. Without a URL, sex code 1 picks the man icon, 0 picks
            // the woman icon, and any other value picks the unknown avatar.
            if (StringUtils.isNotEmpty(member.getAvatarUrl())) {
                Glide.with(getContext()).load(member.getAvatarUrl()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.ic_unknown_avatar).placeholder(R.mipmap.ic_unknown_avatar).into(ivAvatar);
            } else {
                String sex = member.getMemberSex();
                if (StringUtils.equals("1", sex)) {
                    ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
                } else if (StringUtils.equals("0", sex)) {
                    ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
                } else {
                    ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                }
            }

            llContent.addView(itemView);
        }
    }
}
