/*
 * Shows subscribed lessons in two layouts: item type 1 is a private lesson and item type 2 a group
 * lesson, each type coming from the SubscribeLesson item. Every bind first sets the row margins
 * from its position. It then counts the customers whose status is 2, and both layouts use that
 * count in their lesson summary. Private rows also list member names and map the lesson status to
 * a flag; group rows show a cancelled marker, fixed orange and blue accents, the coach and the
 * group capacity.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.List;

public class CoachAndMemberShipSubscribeListAdapter extends BaseMultiItemQuickAdapter<SubscribeLesson, BaseViewHolder> {

    private static final String TAG = "CoachSubscribeLi";

    /**
     * Registers one layout per item type value used in convert: 1 for private lessons and 2 for
     * group lessons.
     */
    public CoachAndMemberShipSubscribeListAdapter() {
        addItemType(1, R.layout.item_subscribe_list_personallesson_for_coach_and_membership);
        addItemType(2, R.layout.item_subscribe_list_grouplesson_for_coach_and_membership);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeLesson item) {
        int itemViewType = helper.getItemViewType();
        // New layout params are built on every bind, so each row's margins are set fresh. The
        // first row gets a 16dp top margin and later rows 8dp; left and right are 16dp and bottom
        // is 0.
        int position = helper.getLayoutPosition();
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            params.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), 0);
        } else {
            params.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(8), SizeUtils.dp2px(16), 0);
        }
        llRoot.setLayoutParams(params);

        List<Customer> customerList = item.getCustomerList();
        // Each customer's "status" is read through ObjectUtils.getObjValue, and only a value of 2
        // is counted. For example, statuses [2, 1, null, 2] give 2. A value that cannot be cast to
        // int is caught by the inner catch and skipped. A failure while reading fields stops the
        // loop at the count reached so far.
        int signCount = 0;
        try {
            if (ArrayUtils.isNotEmpty(customerList)) {
                for (Customer customer : customerList) {
                    Object status = ObjectUtils.getObjValue(customer).get("status");
                    if (status != null) {
                        try {
                            if ((int) status == 2) {
                                signCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (itemViewType) {
            // Private lesson. The summary reads like "｜签课3人｜预约5人", with the signed-in count first
            // and then the reserved number run through Utils.parseInteger.
            case 1:
                //私课
                helper.setText(R.id.tv_title, item.getCourseName())
                        .setText(R.id.tv_store, item.getDeptName())
                        .setText(R.id.tv_time, item.getStartTimeS() + " - " + item.getEndTimeS())
                        .setText(R.id.tv_lesson, "｜签课" + signCount + "人" + "｜预约" + Utils.parseInteger(item.getReservedNumber()) + "人");

                // Up to two customers are each followed by "；", and the trailing one is removed,
                // e.g. "A；B". Three or more show the first two and the total, e.g. "A,B...等5人". A
                // null or empty list clears tv_member.
                List<Customer> customerList2 = item.getCustomerList();
                if (ArrayUtils.isNotEmpty(customerList2)) {
                    StringBuilder builder = new StringBuilder();
                    if (customerList2.size() <= 2) {
                        for (Customer customer : customerList2) {
                            builder.append(customer.getName());
                            builder.append("；");
                        }
                    } else {
                        builder.append(customerList2.get(0).getName());
                        builder.append(",");
                        builder.append(customerList2.get(1).getName());
                        builder.append("");
                        builder.append("...");
                        builder.append("等");
                        builder.append(customerList2.size());
                        builder.append("人");
                    }
                    helper.setText(R.id.tv_member, StringUtils.removeEndRegex(builder.toString(), "；"));
                } else {
                    helper.setText(R.id.tv_member, "");
                }

                // Logs the whole item as JSON on every private-lesson bind.
                Log.d(TAG, "convert: ---------->" + GsonUtils.toJson(item));

                // Only statuses 0, 101 and 102 recolor the v_status bar, using lineColor,
                // themeColor and remove_color. Statuses 4, 1 and 5 change only the text. Any other
                // status leaves both tv_flag and v_status as they are.
                if (item.getStatus() == 0) {
                    //未开始 lineColor
                    helper.setText(R.id.tv_flag, "未开始").setBackgroundColor(R.id.v_status, ResourceUtils.getColor(R.color.lineColor));
                } else if (item.getStatus() == 4) {
                    //已开始
                    helper.setText(R.id.tv_flag, "已开始");
                } else if (item.getStatus() == 1) {
                    //已完成
                    helper.setText(R.id.tv_flag, "已完成");
                } else if (item.getStatus() == 5) {
                    //已取消
                    helper.setText(R.id.tv_flag, "已取消");
                } else if (item.getStatus() == 101) {
                    //已签课
                    helper.setText(R.id.tv_flag, "已签课").setBackgroundColor(R.id.v_status, ResourceUtils.getColor(R.color.themeColor));
                } else if (item.getStatus() == 102) {
                    //未签课
                    helper.setText(R.id.tv_flag, "未签课").setBackgroundColor(R.id.v_status, ResourceUtils.getColor(R.color.remove_color));
                }
                break;
            // Group lesson. A cancel state of 1 shows tv_finished_flag; any other value removes it
            // with setGone.
            case 2:
                //团课
                if (item.getCancelState() == 1) {
                    //已取消
                    helper.setVisible(R.id.tv_finished_flag, true);
                } else {
                    helper.setGone(R.id.tv_finished_flag, true);
                }

                // "#1AFA6400" is a translucent tint of the FA6400 orange used for the type text.
                // The store label gets a translucent blue tint with the theme color as text. The
                // summary adds the group capacity, e.g. "｜签课2人｜预约4人｜可预约10人".
                helper.setBackgroundColor(R.id.ll_type, Color.parseColor("#1AFA6400"))
                        .setTextColor(R.id.tv_type, Color.parseColor("#FA6400"))
                        .setBackgroundColor(R.id.tv_store, Color.parseColor("#1A257EE2"))
                        .setTextColor(R.id.tv_store, ResourceUtils.getColor(R.color.themeColor))
                        .setText(R.id.tv_title, item.getCourseName())
                        .setText(R.id.tv_store, item.getDeptName())
                        .setText(R.id.tv_time, item.getStartTimeS() + " - " + item.getEndTimeS())
                        .setText(R.id.tv_coach, item.getCoachName())
                        .setText(R.id.tv_lesson, "｜签课" + signCount + "人" + "｜预约" + Utils.parseInteger(item.getReservedNumber()) + "人" + "｜可预约" + Utils.parseInteger(item.getGroupMax()) + "人");
                break;
        }
    }
}
