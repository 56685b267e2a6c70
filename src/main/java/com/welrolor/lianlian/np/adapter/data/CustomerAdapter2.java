/*
 * Binds each Customer to a numbered list row, with a masked phone number and a richer last-call
 * summary than the simpler customer row. The row number is the item's position plus one, so the
 * first customer shows "1". The phone is masked by CustomerHelper.hideNumber, and the masked
 * string is written back onto the Customer through setPageShowPhone. Any code that reads that
 * field afterwards therefore sees what the row last displayed. Outbound calls get separate labels
 * for statuses 5, 21 and 22, and any other status counts as connected. The ll_call child view is
 * registered for clicks.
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
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class CustomerAdapter2 extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * The tag string is "CustomerAdapter", the same as the other customer adapter, so log lines
     * from the two cannot be told apart by tag.
     */
    private static final String TAG = "CustomerAdapter";

    /**
     * layoutResId is the row layout; ll_call taps go to the child-click listener.
     */
    public CustomerAdapter2(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, Customer customer) {

        // Only the exact string "1" shows the shared icon.
        if (StringUtils.equals(customer.getIsSharedCustomer(), "1")){
            holder.setVisible(R.id.iv_shared, true);
        }else {
            holder.setGone(R.id.iv_shared, true);
        }

        //下次联系时间
        if (StringUtils.isNotEmpty(customer.getNextContactTime())) {
            // Unlike the other adapter, today is tested with the app's shared date pattern;
            // setGone(id, false) makes the tag visible.
            if (DateTimeUtils.isToday(customer.getNextContactTime(), DateTimePattern.getDateFormat())) {
                holder.setGone(R.id.tv_next_connect, false)
                        .setText(R.id.tv_next_connect, "今日待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#0CAC84"))
                        .setBackgroundResource(R.id.tv_next_connect, R.drawable.bg_call_result3);
            } else {
                // The time is compared with the end of today; a result below zero shows the
                // overdue tag, and otherwise the tag is hidden.
                if (DateTimeUtils.timeCompare(customer.getNextContactTime(), DateTimeUtils.date2String(DateTimeUtils.getDayEnd(), DateTimePattern.getDateFormat())) < 0) {
                    holder.setGone(R.id.tv_next_connect, false)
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
            // Null is checked before the unboxing comparison; only 1 shows the collected icon.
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
                .placeholder(R.mipmap.ic_customer_unknow_avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) holder.getView(R.id.cciv_avatar));

        //编号
        holder.setText(R.id.tv_customer_No, getItemPosition(customer) + 1 + "");

        //姓名
        String name = customer.getName();
        // The displayed name is StringUtils.subString(name, 0, 5).
        holder.setText(R.id.tv_name, StringUtils.subString(name, 0, 5));

        // The last-call fields are read here, before the phone block, because the masking decision
        // also depends on them.
        String lastCallTime = customer.getLastCallTime();
        String lastCallDirect = customer.getLastCallDirect();
        Integer lastCallStatus = customer.getLastCallStatus();
        //联系电话
        if (StringUtils.isNotEmpty(customer.getPhone())) {
            //最后通话状态为7时不隐藏号码
            int showNumb = 0;
            // showNumb becomes 1 only when call time and direction are both non-empty and the
            // status is 7. For example, status 7 with an empty direction still yields 0.
            if (StringUtils.isNotEmpty(lastCallTime) && StringUtils.isNotEmpty(lastCallDirect)) {
                if (lastCallStatus != null && lastCallStatus == 7){
                    showNumb = 1;
                }
            }
            // The masked text depends on the raw phone, the owner type and id, and the showNumb
            // flag; the result is displayed as is.
            String hidePhone = CustomerHelper.hideNumber(customer.getPhone(), customer.getOwnerType(), customer.getOwnerId(), showNumb);
            holder.setVisible(R.id.tv_phone, true)
                    .setVisible(R.id.tv_phone_dot, true)
                    .setText(R.id.tv_phone, hidePhone)
            ;
            // The Customer is mutated during binding, so its page-show phone reflects the most
            // recent bind of that item, not a value computed elsewhere.
            customer.setPageShowPhone(hidePhone);
        } else {
            // An empty phone hides both the number and its separator dot.
            holder.setGone(R.id.tv_phone, true).setGone(R.id.tv_phone_dot, true);
        }


        //微信聊天过
        if (customer.getWorkchated() != null) {
            // Null-guarded unboxing; only 1 shows the chat badge.
            if (customer.getWorkchated() == 1) {
                holder.setVisible(R.id.tv_wechat, true);
            } else {
                holder.setGone(R.id.tv_wechat, true);
            }
        } else {
            holder.setGone(R.id.tv_wechat, true);
        }

        if (StringUtils.isNotEmpty(lastCallTime)) {
            FontTextView mtvCallIcon = holder.getView(R.id.mtv_call_icon);
            holder.setVisible(R.id.space, true);
            // The background is always the plain drawable here; there is no separate look for
            // calls made today.
            holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless);
            // The label is reset to gone first; a null status or an unrecognised direction leaves
            // it hidden and the icon glyph unchanged.
            holder.setGone(R.id.tv_call_result, true).setVisible(R.id.tv_date, true).setVisible(R.id.mtv_call_icon, true);
            holder.setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime));

            if (StringUtils.isNotEmpty(lastCallDirect)) {
                if (StringUtils.equals("1", lastCallDirect)) {
                    //呼入
                    if (lastCallStatus != null) {
                        // Inbound: status 5 gives the red missed-call label and icon, and any
                        // other non-null status gives the blue "connected" label.
                        if (lastCallStatus == 5) {
                            //未接来电
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "未接来电")
                                    .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);

                            mtvCallIcon.setText(R.string.font_customer_call_in, Color.parseColor("#FFF32D2D"));
                        }else {
                            //已接通
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "已接通")
                                    .setTextColor(R.id.tv_call_result, Color.parseColor("#E81E64D6"))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result7);
                            mtvCallIcon.setText(R.string.font_customer_call_in, Color.parseColor("#8AC0EE"));
                        }
                    }
                } else if (StringUtils.equals("2", lastCallDirect)) {
                    //呼出
                    if (lastCallStatus != null) {
                        // Outbound status 5 gives the red "not connected" label and a red call-out
                        // icon.
                        if (lastCallStatus == 5) {
                            //未接通
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "未接通")
                                    .setTextColor(R.id.tv_call_result, Color.parseColor("#FFF32D2D"))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                            mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#FFF32D2D"));
                        }else if (lastCallStatus == 21) {
                            //被叫存在风险
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "被叫存在风险")
                                    .setTextColor(R.id.tv_call_result, ResourceUtils.getColor(R.color.textColor))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result8);
                            // Status 21 pairs a neutral text colour and background with a red
                            // icon, so the risk shows mainly through the icon.
                            mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#FFF32D2D"));
                        }else if (lastCallStatus == 22) {
                            //已联系
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "已联系")
                                    .setTextColor(R.id.tv_call_result, ResourceUtils.getColor(R.color.textColor))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result8);
                            // Status 22 ("contacted") uses the same neutral label with a grey,
                            // semi-transparent icon.
                            mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#6F7B7777"));
                        } else {
                            //已接通
                            holder.setVisible(R.id.tv_call_result, true)
                                    .setText(R.id.tv_call_result, "已接通")
                                    .setTextColor(R.id.tv_call_result, Color.parseColor("#E81E64D6"))
                                    .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result7);
                            // Any other outbound status falls through to the blue "connected"
                            // label and light-blue icon.
                            mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#8AC0EE"));
                        }
                    }
                }
            }
        } else {
            // With no last-call time, every call-summary view is hidden and the background is
            // reset for the recycled row.
            holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless)
                    .setGone(R.id.space, true)
                    .setGone(R.id.tv_call_result, true)
                    .setGone(R.id.tv_date, true)
                    .setGone(R.id.mtv_call_icon, true);
        }
    }

}
