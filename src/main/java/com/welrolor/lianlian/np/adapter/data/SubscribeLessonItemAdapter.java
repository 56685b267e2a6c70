/*
 * Binds one lesson booking per list row: the title, a start-end time line, a member line built
 * from the lesson's category, and a colour scheme chosen by status first and by category second.
 * Category 1 joins customer names. Any other non-null category shows a reserved head count, and a
 * null category leaves the member text empty. Everything runs inside one try block, so a failure
 * part way through is printed and the row keeps whatever was already set on it.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.List;

public class SubscribeLessonItemAdapter extends BaseQuickAdapter<SubscribeLesson, BaseViewHolder> {

    private static final String TAG = "SubscribeLessonItemAdap";

    public SubscribeLessonItemAdapter(int layoutResId, List<SubscribeLesson> data) { super(layoutResId, data); }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeLesson item) {
        try {
            // The time line is the two preformatted strings joined by a hyphen, so "09:00" and
            // "10:00" read "09:00-10:00".
            helper.setText(R.id.tv_title, item.getCourseName())
                    .setText(R.id.tv_time, item.getStartTimeS() + "-" + item.getEndTimeS());

            // Starts empty, so a null category, or a category-1 lesson with no named customers,
            // ends up with an empty member line.
            String member = "";
            if (item.getCategory() != null) {
                if (item.getCategory() == 1) {
                    StringBuilder buffer = new StringBuilder("");
                    List<Customer> list = item.getCustomerList();
                    if (ArrayUtils.isNotEmpty(list)) {
                        // Customers without a name are skipped, so names "A", "" and "B" build
                        // "A;B;" before the trailing separator is trimmed.
                        for (int i = 0; i < list.size(); i++) {
                            String nickName = list.get(i).getName();
                            if (StringUtils.isNotEmpty(nickName)) {
                                buffer.append(nickName).append(";");
                            }
                        }
                    }
                    // Trimming runs only when at least one name was appended; otherwise member
                    // stays empty.
                    if (StringUtils.isNotEmpty(buffer.toString())) {
                        member = StringUtils.removeEndRegex(buffer.toString(), ";");
                    }
                } else {
                    // 人数
                    member = Utils.parseInteger(item.getReservedNumber()) + "人";
                }
            }
            // null2Empty keeps a null member string from reaching the text view.
            helper.setText(R.id.tv_member, StringUtils.null2Empty(member));

            //状态为1或5时显示灰色
            if (item.getStatus() != null && (item.getStatus() == 1 || item.getStatus() == 5)) {
                // The grey style for status 1 or 5 takes priority over the category palette; only
                // rows in any other status reach the category check below.
                helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#CCF2F3F7"))
                        .setTextColor(R.id.tv_title, ResourceUtils.getColor(R.color.textColor707784))
                        .setTextColor(R.id.tv_time, ResourceUtils.getColor(R.color.textColor929BAB))
                        .setTextColor(R.id.tv_member, ResourceUtils.getColor(R.color.textColor929BAB))
                        .setImageBitmap(R.id.iv_time, ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_gray))
                        .setImageBitmap(R.id.iv_member, ResourceUtils.getBitmap(R.mipmap.ic_admin_subscribe_page_member));
            } else {
                // Categories 1 and 2 each set their own background, three text colours and two
                // icons; any other category sets no style here.
                if (item.getCategory() != null) {
                    if (item.getCategory() == 1) {
                        //一对一课程
                        helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#1A9658FF"))
                                .setTextColor(R.id.tv_title, Color.parseColor("#9658FF"))
                                .setTextColor(R.id.tv_time, Color.parseColor("#E69658FF"))
                                .setTextColor(R.id.tv_member, Color.parseColor("#E69658FF"))
                                .setImageBitmap(R.id.iv_time, ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_purple))
                                .setImageBitmap(R.id.iv_member, ResourceUtils.getBitmap(R.mipmap.ic_admin_subscribe_page_private_member));
                    } else if (item.getCategory() == 2) {
                        helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#1AFA6400"))
                                .setTextColor(R.id.tv_title, Color.parseColor("#FA6400"))
                                .setTextColor(R.id.tv_time, Color.parseColor("#E6FA6400"))
                                .setTextColor(R.id.tv_member, Color.parseColor("#E6FA6400"))
                                .setImageBitmap(R.id.iv_time, ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_orange))
                                .setImageBitmap(R.id.iv_member, ResourceUtils.getBitmap(R.mipmap.ic_admin_subscribe_page_group_member));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
