/*
 * Binds each CardLesson in the renewal list as a card showing its status, days or lessons left,
 * prices in yuan, sales and coach names, and buy and expiry dates. The status code sets the badge
 * and the surplus background. It also decides which day field counts down and whether an expiry
 * date appears. Sales type 2 hides the unit price and shows days left, while other sales types
 * show the price and the lessons left. Amounts arrive as whole-cent strings and are shown as
 * two-decimal yuan.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 私课购买列表 续费
 */
public class BuyedPersonalLessonForRenewAdapter extends BaseQuickAdapter<CardLesson, BaseViewHolder> {
    private static final String TAG = "BuyedPersonalLessonForRenewAdapter";

    public BuyedPersonalLessonForRenewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardLesson item) {
        helper.setText(R.id.tv_name, item.getCourseName());

        int position = helper.getLayoutPosition();
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first card gets a 20dp top margin; every card keeps 16dp side margins and 12dp
        // below.
        if (position == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(0), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
        }
        llRoot.setLayoutParams(layoutParams);

        // Statuses 0 to 3 each set their own badge text and drawable. The surplus background is
        // grey for 0 and 2 and the theme color for 1 and 3.
        int status = item.getStatus();
        if (status == 0) {
            helper.setVisible(R.id.tv_status, true)
                    .setText(R.id.tv_status, "未激活")
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_buyed_lesson_for_renew_status4)
                    .setBackgroundColor(R.id.ll_surplus, Color.parseColor("#DFE3EA"));
        } else if (status == 1) {
            helper.setVisible(R.id.tv_status, true)
                    .setText(R.id.tv_status, "正常")
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_buyed_lesson_for_renew_status1)
                    .setBackgroundColor(R.id.ll_surplus, ResourceUtils.getColor(R.color.themeColor));
        } else if (status == 2) {
            helper.setVisible(R.id.tv_status, true)
                    .setText(R.id.tv_status, "已退课")
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_buyed_lesson_for_renew_status4)
                    .setBackgroundColor(R.id.ll_surplus, Color.parseColor("#DFE3EA"));
        } else if (status == 3) {
            helper.setVisible(R.id.tv_status, true)
                    .setText(R.id.tv_status, "已过期")
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_buyed_lesson_for_renew_status3)
                    .setBackgroundColor(R.id.ll_surplus, ResourceUtils.getColor(R.color.themeColor));
        } else {
            // An unknown status hides the surplus area and blanks the badge. The sales-type block
            // below makes ll_surplus visible again whenever it shows a day or lesson count.
            helper.setGone(R.id.ll_surplus, true)
                    .setText(R.id.tv_status, "")
                    .setBackgroundResource(R.id.tv_status, R.drawable.bg_buyed_lesson_for_renew_status1)
                    .setBackgroundColor(R.id.ll_surplus, ResourceUtils.getColor(R.color.themeColor));
        }

        // For sales type 2, a card with status 0 counts from effective days and the others count
        // from valid days. A negative count shows as expired by its absolute value: -3 gives 过期3天,
        // and 5 gives 剩余5天. A non-numeric count is caught and logged, and the surplus area stays
        // as set above.
        if (2 == item.getSalesType()) {
            helper.setGone(R.id.tv_price, true);
            try {
                if (status == 0) {
                    String effectiveDays = item.getEffectiveDays();
                    if (StringUtils.isNotEmpty(effectiveDays)) {
                        int days = Integer.parseInt(effectiveDays);
                        if (days < 0) {
                            helper.setVisible(R.id.ll_surplus, true)
                                    .setText(R.id.tv_surplus, "过期" + Math.abs(days) + "天");
                        } else {
                            helper.setVisible(R.id.ll_surplus, true)
                                    .setText(R.id.tv_surplus, "剩余" + days + "天");
                        }
                    } else {
                        helper.setGone(R.id.ll_surplus, true);
                    }
                } else {
                    String validDays = item.getValidDays();
                    if (StringUtils.isNotEmpty(validDays)) {
                        int days = Integer.parseInt(validDays);
                        if (days < 0) {
                            helper.setVisible(R.id.ll_surplus, true)
                                    .setText(R.id.tv_surplus, "过期" + Math.abs(days) + "天");
                        } else {
                            helper.setVisible(R.id.ll_surplus, true)
                                    .setText(R.id.tv_surplus, "剩余" + days + "天");
                        }
                    } else {
                        helper.setGone(R.id.ll_surplus, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setVisible(R.id.tv_price, true).
                    setVisible(R.id.ll_surplus, true)
                    .setText(R.id.tv_surplus, "剩余" + item.getSurplusCount() + "节");
        }

        // Amounts are whole cents divided by 100 to two places with half-up rounding, so 12345
        // becomes 123.45 and 5 becomes 0.05.
        int sectionAmount = Integer.parseInt(item.getSectionAmount());
        BigDecimal sectionAmountVal = new BigDecimal(sectionAmount);
        BigDecimal sectionAmountYuan = sectionAmountVal.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        String sectionAmountStr = sectionAmountYuan.toString();
        helper.setText(R.id.tv_price, "单价：" + sectionAmountStr + "元");

        int payAmount = Integer.parseInt(item.getPayAmount());
        BigDecimal payAmountVal = new BigDecimal(payAmount);
        BigDecimal payAmountYuan = payAmountVal.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        String payAmountStr = payAmountYuan.toString();
        helper.setText(R.id.tv_actual, "实收：" + payAmountStr + "元");

        helper.setText(R.id.tv_salesman, "销售人：" + item.getSalesUserName())
                .setText(R.id.tv_coach, "上课教练：" + item.getCoachName());

        // Only the date part before the first space is shown; an empty sold time leaves the view's
        // earlier text.
        String soldTime = item.getSoldTime();
        if (StringUtils.isNotEmpty(soldTime)) {
            helper.setText(R.id.tv_buy_date, "购买日期：" + soldTime.split(" ")[0]);
        }
        // Status 0 shows a slash in place of an expiry date. For other statuses an empty end time
        // leaves the view's earlier text.
        if (status == 0) {
            helper.setText(R.id.tv_expired_to, "到期日期：/");
        } else {
            String effectEnd = item.getEffectEnd();
            if (StringUtils.isNotEmpty(effectEnd)) {
                helper.setText(R.id.tv_expired_to, "到期日期：" + effectEnd.split(" ")[0]);
            }
        }
    }
}
