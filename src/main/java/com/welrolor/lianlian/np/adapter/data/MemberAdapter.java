/*
 * Binds one Customer to a reusable list row: it toggles badges for sharing, follow-up due,
 * favourite, stage and WeChat, picks an avatar, and sums up the last call. Rows are reused, so
 * each check in convert shows the view in one branch and hides it in the other instead of relying
 * on layout defaults. Taps on the call area reach the adapter's child-click listener through the
 * id registered in the constructor.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class MemberAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    private final static String TAG = "MemberAdapter";

    public MemberAdapter(int layoutResId) {
        super(layoutResId);
        // Only ll_call is registered, so only that child view raises item-child click callbacks.
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer bean) {
        // The shared flag is a string, so only an exact "1" shows the icon and any other value
        // hides it.
        if (StringUtils.equals(bean.getIsSharedCustomer(), "1")) {
            helper.setVisible(R.id.iv_shared, true);
        } else {
            helper.setGone(R.id.iv_shared, true);
        }
        // A due-today date is checked first and wins. Otherwise a date for which timeCompare
        // against the end of today, formatted as yyyy-MM-dd, returns a negative value is tagged as
        // overdue, and other dates hide the tag.
        if (StringUtils.isNotEmpty(bean.getNextContactTime())) {
            if (DateTimeUtils.isToday(bean.getNextContactTime(), DateTimePattern.getDateFormat())) {
                helper.setVisible(R.id.tv_next_connect, true).setText(R.id.tv_next_connect, "今日待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#0CAC84"))
                        .setBackgroundResource(R.id.tv_next_connect, R.drawable.bg_call_result3);
            } else if (DateTimeUtils.timeCompare(bean.getNextContactTime(), DateTimeUtils.date2String(DateTimeUtils.getDayEnd(), "yyyy-MM-dd")) < 0) {
                helper.setVisible(R.id.tv_next_connect, true).setText(R.id.tv_next_connect, "超时待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#D77720"))
                        .setBackgroundResource(R.id.tv_next_connect, R.drawable.bg_call_result2);
            } else {
                helper.setGone(R.id.tv_next_connect, true);
            }
        } else {
            helper.setGone(R.id.tv_next_connect, true);
        }

        if (bean.getCollected() != null && bean.getCollected() == 1) {
            helper.setVisible(R.id.iv_collected, true);
        } else {
            helper.setGone(R.id.iv_collected, true);
        }
        // With a picture URL, Glide shows the unknown-avatar image while loading and also when the
        // load fails.
        if (StringUtils.isNotEmpty(bean.getPicUrl())) {
            Glide.with(getContext()).load(bean.getPicUrl()).placeholder(R.mipmap.ic_unknown_avatar).error(R.mipmap.ic_unknown_avatar).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            // Clearing first cancels any load still pending from the row's previous customer, so
            // it cannot replace the bitmap set below.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_avatar));
            // Sex 1 picks the male image, 0 the female one, and a null or any other code gets the
            // unknown avatar.
            if (bean.getSex() != null) {
                if (bean.getSex() == 1) {
                    helper.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_man));
                } else if (bean.getSex() == 0) {
                    helper.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_woman));
                } else {
                    helper.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                }
            } else {
                helper.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
        helper.setText(R.id.tv_name, bean.getName());

        // The stage text and its separator dot are shown or hidden together.
        if (StringUtils.isNotEmpty(bean.getStage())) {
            helper.setVisible(R.id.tv_stage, true).setVisible(R.id.tv_stage_dot, true).setText(R.id.tv_stage, bean.getStage());
        } else {
            helper.setGone(R.id.tv_stage, true).setGone(R.id.tv_stage_dot, true);
        }

        if (bean.getWorkchated() != null && bean.getWorkchated() == 1) {
            helper.setVisible(R.id.ll_wechat, true);
        } else {
            helper.setGone(R.id.ll_wechat, true);
        }
        String lastCallTime = bean.getLastCallTime();
        String lastCallDirect = bean.getLastCallDirect();
        Integer lastCallStatus = bean.getLastCallStatus();
        // A non-empty last call time shows the date and a direction icon. When that call was
        // today, the row background switches to a second drawable.
        if (StringUtils.isNotEmpty(lastCallTime)) {
            FontTextView mtv_call_icon = helper.getView(R.id.mtv_call_icon);
            helper.setVisible(R.id.space, true);
            if (DateTimeUtils.isToday(lastCallTime)) {
                helper.setBackgroundResource(R.id.rl_root, R.drawable.bg_click_btn_colorless2);
            } else {
                helper.setBackgroundResource(R.id.rl_root, R.drawable.bg_click_btn_colorless);
            }
            // The result tag is hidden here and shown again below only for a missed call, so a
            // reused row does not keep an earlier label.
            helper.setGone(R.id.tv_call_result, true).setVisible(R.id.tv_date, true).setVisible(R.id.mtv_call_icon, true);
            helper.setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime));
            // Direction "1" draws the incoming icon and "2" the outgoing one. Status 5 turns the
            // icon red and adds a red tag ("未接来电" for incoming, "未接通" for outgoing). Otherwise the
            // icon is light blue and the tag stays hidden.
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                if (StringUtils.equals("1", lastCallDirect)) {
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        helper.setVisible(R.id.tv_call_result, true).setText(R.id.tv_call_result, "未接来电")
                                .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                        mtv_call_icon.setText(R.string.font_customer_call_in, Color.parseColor("#FFF32D2D"));
                    } else {
                        helper.setGone(R.id.tv_call_result, true);
                        mtv_call_icon.setText(R.string.font_customer_call_in, Color.parseColor("#8AC0EE"));
                    }
                } else if (StringUtils.equals("2", lastCallDirect)) {
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        helper.setVisible(R.id.tv_call_result, true).setText(R.id.tv_call_result, "未接通")
                                .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                        mtv_call_icon.setText(R.string.font_customer_call_out, Color.parseColor("#FFF32D2D"));
                    } else {
                        helper.setGone(R.id.tv_call_result, true);
                        mtv_call_icon.setText(R.string.font_customer_call_out, Color.parseColor("#8AC0EE"));
                    }
                }
            }

        } else {
            // With no last call, every call-related view is hidden and the plain background is
            // restored.
            helper.setBackgroundResource(R.id.rl_root, R.drawable.bg_click_btn_colorless).setGone(R.id.space, true).setGone(R.id.tv_call_result, true)
                    .setGone(R.id.tv_date, true).setGone(R.id.mtv_call_icon, true);
        }
    }
}
