/*
 * Fills a multi-type list that mixes a member's purchased cards, personal lessons and title rows.
 * The constructor maps each CardLesson item type to a layout, and convert switches on the holder's
 * view type to fill a card row, a lesson row or a title. Card and lesson rows look at the item
 * just before them to set their top margin, so their spacing depends on list order. Time left is
 * shown either as days or as a count; expired day counts appear as positive numbers under a
 * past-due label.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

public class MemberCardLessonAdapter extends BaseMultiItemQuickAdapter<CardLesson, BaseViewHolder> {
    private final static String TAG = "MemberCardLessonAdapter";

    public MemberCardLessonAdapter() {
        // Both title types share one layout, and convert changes only the title text.
        addItemType(CardLesson.CARD, R.layout.item_member_card);
        addItemType(CardLesson.LESSON, R.layout.item_member_lesson);
        addItemType(CardLesson.CARD_TITLE, R.layout.item_member_card_lesson_title);
        addItemType(CardLesson.LESSON_TITLE, R.layout.item_member_card_lesson_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardLesson bean) {
        int itemType = helper.getItemViewType();
        // The layout position is used below to look up the item just above this row.
        int position = helper.getLayoutPosition();
        String cardCategory = bean.getCardCategory();
        String validDays = bean.getValidDays();
        String count = bean.getCount();
        switch (itemType) {
            case CardLesson.CARD:
                // getItem(position - 1) needs a row above this one. When that row has another
                // type, such as a title, the card gets a 4dp top margin. Between two cards in a
                // row the top margin is 0, so only the 8dp bottom margin separates them.
                CardLesson cardLesson = getItem(position - 1);
                FrameLayout fl_root = helper.getView(R.id.fl_root);
                // New params with a fixed 141dp height are built on every bind, so a reused row
                // always gets margins for its current position.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(141));
                if (cardLesson.getItemType() != bean.getItemType()) {
                    frameLayoutParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(4), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
                } else {
                    frameLayoutParams.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), SizeUtils.dp2px(8));
                }
                fl_root.setLayoutParams(frameLayoutParams);
                helper.setText(R.id.tv_name, bean.getCardName())
                ;
                // The defaults describe status 0: theme text colour on white, label "未开卡", not
                // valid. Codes 1 and 4 switch to brown text on gold and count as valid. Codes 2
                // and 3 change only the label. Any other code keeps the defaults.
                int cardStatus = Utils.parseInteger(bean.getCardStatus());
                int color = ResourceUtils.getColor(R.color.textColor);
                int bgColor = Color.parseColor("#FFFFFF");
                String statusLabel = "未开卡";
                boolean valid = false;
                switch (cardStatus) {
                    case 0:
                        valid = false;
                        break;
                    case 1:
                        color = Color.parseColor("#AA5000");
                        bgColor = Color.parseColor("#F4D69C");
                        statusLabel = "已开卡";
                        valid = true;
                        break;
                    case 2:
                        statusLabel = "已退卡";
                        valid = false;
                        break;
                    case 3:
                        statusLabel = "已过期";
                        valid = false;
                        break;
                    case 4:
                        color = Color.parseColor("#AA5000");
                        bgColor = Color.parseColor("#F4D69C");
                        statusLabel = "审批中";
                        valid = true;
                        break;
                }


                // Category "1" is a time-limited card showing days left; any other category shows
                // a count left.
                if (StringUtils.equals("1", cardCategory)) {
                    helper.setText(R.id.tv_unit, ResourceUtils.getString(R.string.day));
                    try {
                        // A negative value means the card has expired. For example, -3 shows the
                        // past_due label with "3", while 5 shows surplus with "5". If validDays
                        // does not parse, the exception is printed and the two text views are left
                        // unchanged, though the unit is already set to days.
                        int day = Integer.parseInt(validDays);
                        if (day < 0) {
                            helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.past_due)).setText(R.id.tv_validity_day, String.valueOf(Math.abs(day)));
                        } else {
                            helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.surplus)).setText(R.id.tv_validity_day, String.valueOf(Math.abs(day)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Valid (status 1 or 4) picks the valid background and the deadline-card icon;
                    // otherwise the invalid pair is used.
                    if (valid) {
                        helper.setBackgroundResource(R.id.fl_root, R.drawable.bg_member_buyed_lesson_card_valid).setImageBitmap(R.id.iv_card_type, ResourceUtils.getBitmap(R.mipmap.ic_deadline_card_valid));
                    } else {
                        helper.setBackgroundResource(R.id.fl_root, R.drawable.bg_member_buyed_lesson_card_invalid).setImageBitmap(R.id.iv_card_type, ResourceUtils.getBitmap(R.mipmap.ic_deadline_card_invalid));
                    }
                } else {
                    try {
                        // The parse only checks that count is numeric, and the original string is
                        // what gets displayed. If it fails, none of the three texts is set.
                        Integer.parseInt(count);
                        helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.surplus)).setText(R.id.tv_validity_day, count).setText(R.id.tv_unit, ResourceUtils.getString(R.string.count));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (valid) {
                        helper.setBackgroundResource(R.id.fl_root, R.drawable.bg_member_buyed_lesson_card_valid).setImageBitmap(R.id.iv_card_type, ResourceUtils.getBitmap(R.mipmap.ic_time_card_valid));
                    } else {
                        helper.setBackgroundResource(R.id.fl_root, R.drawable.bg_member_buyed_lesson_card_invalid).setImageBitmap(R.id.iv_card_type, ResourceUtils.getBitmap(R.mipmap.ic_time_card_invalid));
                    }
                }

                // The status label and colours chosen above are applied here, along with card
                // number, store, opening date and sales name.
                helper.setText(R.id.tv_card_status, statusLabel)
                        .setTextColor(R.id.tv_card_status, color)
                        .setBackgroundColor(R.id.ll_card_status, bgColor)
                        .setText(R.id.tv_card_id, bean.getCardNo())
                        .setText(R.id.tv_store, bean.getStoreName())
                        .setText(R.id.tv_open_card_time, DateTimeUtils.formatString(bean.getHandleCardDays(), DateTimePattern.getDateFormat()))
                        .setText(R.id.tv_sales, bean.getSalesUserName());

                // The expiry date is written only when present, so an empty value leaves the
                // view's current text.
                if (StringUtils.isNotEmpty(bean.getEffectEnd())) {
                    helper.setText(R.id.tv_validity_time, DateTimeUtils.formatString(bean.getEffectEnd(), DateTimePattern.getDateFormat()));
                }
                break;
            case CardLesson.LESSON:
                // Lesson rows follow the same margin rule as cards, using the previous item's
                // type, with a fixed 120dp height.
                CardLesson cardLesson2 = getItem(position - 1);
                LinearLayout ll_root = helper.getView(R.id.ll_root);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120));
                if (cardLesson2.getItemType() != bean.getItemType()) {
                    layoutParams2.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(4), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
                } else {
                    layoutParams2.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), SizeUtils.dp2px(8));
                }
                ll_root.setLayoutParams(layoutParams2);
                // Sales type 2 shows days, with the same past-due handling as day cards. Any other
                // sales type shows the remaining lesson count.
                if (bean.getSalesType() == 2) {
                    helper.setText(R.id.tv_unit, ResourceUtils.getString(R.string.day));
                    try {
                        int day = Integer.parseInt(validDays);
                        if (day < 0) {
                            helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.past_due)).setText(R.id.tv_validity_day, "" + Math.abs(day));
                        } else {
                            helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.surplus)).setText(R.id.tv_validity_day, "" + Math.abs(day));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String surplusCount = bean.getSurplusCount();
                    try {
                        // As with cards, this parse only checks that the value is numeric; on
                        // failure the three texts are not set.
                        Integer.parseInt(surplusCount);
                        helper.setText(R.id.tv_surplus_type, ResourceUtils.getString(R.string.surplus))
                                .setText(R.id.tv_unit, ResourceUtils.getString(R.string.count))
                                .setText(R.id.tv_validity_day, surplusCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LinearLayout ll_status = helper.findView(R.id.ll_status);
                TextView tv_status = helper.findView(R.id.tv_status);
                // Codes 0 and 2 use a grey background with dark text. Code 1 uses a chart colour
                // with white text. Codes 3 and 6 use the remove colour with white text. Any other
                // code leaves the status views as they were.
                if (bean.getStatus() == 0) {
                    helper.setBackgroundResource(R.id.ll_status, R.color.line_color1)
                            .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.textColor6))
                            .setText(R.id.tv_status, "未激活");
                } else if (bean.getStatus() == 1) {
                    helper.setBackgroundResource(R.id.ll_status, R.color.line_chart_color1)
                            .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.white))
                            .setText(R.id.tv_status, "正常");
                } else if (bean.getStatus() == 2) {
                    helper.setBackgroundResource(R.id.ll_status, R.color.line_color1)
                            .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.textColor6))
                            .setText(R.id.tv_status, "已退课");
                } else if (bean.getStatus() == 3) {
                    helper.setBackgroundResource(R.id.ll_status, R.color.remove_color)
                            .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.white))
                            .setText(R.id.tv_status, "已失效(过期)");
                } else if (bean.getStatus() == 6) {
                    helper.setBackgroundResource(R.id.ll_status, R.color.remove_color)
                            .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.white))
                            .setText(R.id.tv_status, "已失效(升级)");
                }
                helper.setText(R.id.tv_name, bean.getCourseName())
                        .setText(R.id.tv_sales, bean.getSalesUserName())
                        .setText(R.id.tv_store, bean.getStoreName())
                        .setText(R.id.tv_coach, bean.getCoachName());
                if (StringUtils.isNotEmpty(bean.getSoldTime())) {
                    // Only the text before the first space is kept, which drops a time part if
                    // there is one; the expiry date below is cut the same way.
                    helper.setText(R.id.tv_buy_time, bean.getSoldTime().split(" ")[0]);
                }
                if (StringUtils.isNotEmpty(bean.getEffectEnd())) {
                    helper.setText(R.id.tv_validity_time, bean.getEffectEnd().split(" ")[0]);
                }
                break;
            case CardLesson.CARD_TITLE:
                // The two title types differ only in the string resource they show.
                helper.setText(R.id.tv_title, ResourceUtils.getString(R.string.buyed_lesson_card));
                break;
            case CardLesson.LESSON_TITLE:
                helper.setText(R.id.tv_title, ResourceUtils.getString(R.string.buyed_personal_lesson));
                break;
        }

    }
}
