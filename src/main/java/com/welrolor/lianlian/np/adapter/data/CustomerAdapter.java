/*
 * Binds each Customer to one list row through BaseQuickAdapter's convert callback. It sets the
 * shared, collected and work-chat badges, a stage label, a next-contact tag, a last-call summary
 * and an avatar loaded by Glide with a cross-fade. Rows are recycled, so most branches set a view
 * explicitly visible or gone rather than relying on the layout default. The ll_call child view is
 * registered for clicks, so the hosting screen handles it through the adapter's child-click
 * listener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

import java.text.SimpleDateFormat;

/**
 * Row binder for Customer items; holds no state of its own beyond what the base adapter keeps.
 */
public class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    private static final String TAG = "CustomerAdapter";

    /**
     * layoutResId is the row layout inflated by the base adapter; registering ll_call here routes
     * its taps to the child-click listener instead of the item-click listener.
     */
    public CustomerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, Customer customer) {

        // The shared flag is a string, so only the exact value "1" shows the icon; null, empty or
        // any other value hides it.
        if (StringUtils.equals(customer.getIsSharedCustomer(), "1")){
            holder.setVisible(R.id.iv_shared, true);
        }else {
            holder.setGone(R.id.iv_shared, true);
        }

        //下次联系时间
        if (StringUtils.isNotEmpty(customer.getNextContactTime())) {
            // The next-contact time is parsed with a fixed "yyyy-MM-dd" pattern, and a fresh
            // formatter is created on every bind; a match for today shows the green "due today"
            // tag.
            if (DateTimeUtils.isToday(customer.getNextContactTime(), new SimpleDateFormat("yyyy-MM-dd"))) {
                holder.setVisible(R.id.tv_next_connect, true)
                        .setText(R.id.tv_next_connect, "今日待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#0CAC84"))
                        .setBackgroundResource(R.id.tv_next_connect, R.drawable.bg_call_result3);
            } else {
                // Not today: the time is compared with the end of today, formatted with the app's
                // date pattern; a result below zero shows the orange overdue tag, and any other
                // result hides the tag.
                if (DateTimeUtils.timeCompare(customer.getNextContactTime(), DateTimeUtils.date2String(DateTimeUtils.getDayEnd(), DateTimePattern.getDateFormat())) < 0) {
                    holder.setVisible(R.id.tv_next_connect, true)
                            .setText(R.id.tv_next_connect, "超时待联")
                            .setTextColor(R.id.tv_next_connect, Color.parseColor("#D77720"))
                            .setBackgroundResource(R.id.tv_next_connect, R.drawable.bg_call_result2);
                }else {
                    holder.setGone(R.id.tv_next_connect, true);
                }
            }
        }else {
            holder.setGone(R.id.tv_next_connect, true);
        }

        //是否收藏
        if (customer.getCollected() != null) {
            // getCollected is checked for null first because comparing it with 1 unboxes it, and a
            // null would throw; only 1 shows the star.
            if (customer.getCollected() == 1) {
                holder.setVisible(R.id.iv_collected, true);
            } else {
                holder.setGone(R.id.iv_collected, true);
            }
        } else {
            holder.setGone(R.id.iv_collected, true);
        }

        //头像
        Glide.with(getContext())
                .load(customer.getPicUrl())
                .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.cciv_avatar));

        //姓名
        String name = customer.getName();
        // The displayed name is StringUtils.subString(name, 0, 5), the span from index 0 to 5.
        holder.setText(R.id.tv_name, StringUtils.subString(name, 0, 5));

        //阶段
        if (StringUtils.isNotEmpty(customer.getStage())) {
            // The stage text and its separator dot are shown and hidden together, so no stray dot
            // is left when the stage is empty.
            holder.setVisible(R.id.tv_stage, true)
                    .setVisible(R.id.tv_stage_dot, true)
                    .setText(R.id.tv_stage, customer.getStage())
            ;
        } else {
            holder.setGone(R.id.tv_stage, true).setGone(R.id.tv_stage_dot, true);
        }


        //微信聊天过
        if (customer.getWorkchated() != null) {
            // Same null-then-unbox guard as the collected flag; only 1 shows the chat badge.
            if (customer.getWorkchated() == 1) {
                holder.setVisible(R.id.tv_wechat, true);
            } else {
                holder.setGone(R.id.tv_wechat, true);
            }
        } else {
            holder.setGone(R.id.tv_wechat, true);
        }

        // These three values drive the whole call summary below: time decides whether it shows at
        // all, direction picks the icon, status picks the label and colour.
        String lastCallTime = customer.getLastCallTime();
        String lastCallDirect = customer.getLastCallDirect();
        Integer lastCallStatus = customer.getLastCallStatus();

        if (StringUtils.isNotEmpty(lastCallTime)) {
            FontTextView mtvCallIcon = holder.getView(R.id.mtv_call_icon);
            holder.setVisible(R.id.space, true);
            // A last call made today gives the row the second background drawable; any older call
            // uses the plain one.
            if (DateTimeUtils.isToday(lastCallTime)) {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless2);
            } else {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless);
            }
            // The result label is reset to gone before the direction branches, so it only
            // reappears when a branch below turns it on.
            holder.setGone(R.id.tv_call_result, true).setVisible(R.id.tv_date, true).setVisible(R.id.mtv_call_icon, true);
            holder.setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime));

            if (StringUtils.isNotEmpty(lastCallDirect)) {
                // Direction "1" is inbound and "2" outbound; a direction that is empty or neither
                // value leaves the label hidden and the icon glyph as last set.
                if (StringUtils.equals("1", lastCallDirect)) {
                    //呼入
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        //未接来电
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接来电")
                                .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);

                        // Status 5 marks the inbound call as missed: red label and red call-in
                        // icon. Any other status, including null, hides the label and tints the
                        // icon light blue.
                        mtvCallIcon.setText(R.string.font_customer_call_in, Color.parseColor("#FFF32D2D"));
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                        mtvCallIcon.setText(R.string.font_customer_call_in, Color.parseColor("#8AC0EE"));
                    }
                } else if (StringUtils.equals("2", lastCallDirect)) {
                    //呼出
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        //未接通
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接通")
                                .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                        // Outbound mirrors inbound: status 5 gives the red "not connected" label
                        // and icon, and everything else gives a light-blue icon with no label.
                        mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#FFF32D2D"));
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                        mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#8AC0EE"));
                    }
                }
            }
        } else {
            // With no last-call time, the background and every call-summary view are reset, so a
            // recycled row never shows the previous customer's call.
            holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless)
                    .setGone(R.id.space, true)
                    .setGone(R.id.tv_call_result, true)
                    .setGone(R.id.tv_date, true)
                    .setGone(R.id.mtv_call_icon, true);
        }
    }

}
