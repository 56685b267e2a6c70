/*
 * Binds each Customer to one list row, showing the shared, collected and tv_wechat marks, the
 * avatar, the name, the stage, a next-contact tag and a summary of the last call. BaseQuickAdapter
 * calls convert for each row it shows and reuses row views. Every branch here therefore sets each
 * optional view either visible or gone, so nothing left over from the previous customer stays on
 * screen. The call area is registered as a child click view, so taps on it reach the adapter's
 * child-click listener instead of the row click.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.utils.DateTimeUtils;

import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;

public class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    private final static String TAG = "CustomerAdapter";

    /**
     * Registers ll_call so its clicks are delivered through the adapter's child-click callback
     * along with the clicked position.
     */
    public CustomerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, Customer customer) {
        // StringUtils.equals is null-safe, so a missing shared flag is treated like any value
        // other than "1" and hides the icon.
        if (StringUtils.equals(customer.getIsSharedCustomer(),"1")) {
            holder.setVisible(R.id.iv_shared,true);
        } else {
            holder.setGone(R.id.iv_shared,true);
        }

        if (StringUtils.isNotEmpty(customer.getNextContactTime())) {
            // Today's end-of-day instant formatted as a yyyy-MM-dd string, used as the reference
            // for the overdue comparison below.
            String today = TimeUtils.date2String(DateTimeUtils.getDayEnd(),"yyyy-MM-dd");
            // The next-contact time is parsed with yyyy-MM-dd, so only its date part decides
            // whether it is today.
            if (TimeUtils.isToday(customer.getNextContactTime(), new SimpleDateFormat("yyyy-MM-dd"))) {
                holder.setVisible(R.id.tv_next_connect,true)
                        .setText(R.id.tv_next_connect,"今日待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#0CAC84"))
                        .setBackgroundResource(R.id.tv_next_connect,R.drawable.bg_call_result3);
            } else if (DateTimeUtils.timeCompare(customer.getNextContactTime(),today) < 0) {
                // Reached only when the date is not today. A negative timeCompare against today's
                // date string means the date has already passed, so the overdue tag is shown.
                holder.setVisible(R.id.tv_next_connect,true)
                        .setText(R.id.tv_next_connect,"超时待联")
                        .setTextColor(R.id.tv_next_connect, Color.parseColor("#D77720"))
                        .setBackgroundResource(R.id.tv_next_connect,R.drawable.bg_call_result2);
            } else {
                // A next-contact date after today needs no tag yet.
                holder.setGone(R.id.tv_next_connect,true);
            }
        } else {
            //如果阶段没有填入下次联系时间，则不显示下次联系的时间
            holder.setGone(R.id.tv_next_connect,true);
        }

        Log.d(TAG, "convert: " + GsonUtils.toJson(customer));
        // The null check comes before unboxing, so a missing collected value hides the icon
        // instead of throwing.
        if (customer.getCollected() != null && customer.getCollected() == 1) {
            holder.setVisible(R.id.iv_collected,true);
        } else {
            holder.setGone(R.id.iv_collected,true);
        }
        // DiskCacheStrategy.NONE keeps avatars out of Glide's disk cache, so an avatar not held in
        // memory is loaded again from its URL.
        Glide.with(getContext())
                .load(customer.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) holder.getView(R.id.cciv_avatar));

        String name = customer.getName();
        // Names longer than five characters are cut to their first five; a seven-character name
        // shows only its first five. Null or empty names are passed through unchanged.
        if (StringUtils.isNotEmpty(name) && name.length() > 5) {
            name = name.substring(0,5);
        }
        holder.setText(R.id.tv_name, name);

        if (StringUtils.isNotEmpty(customer.getStage())) {
            //设置客户阶段
            holder.setVisible(R.id.tv_stage,true)
                    .setVisible(R.id.tv_stage_dot,true)
                    .setText(R.id.tv_stage, customer.getStage());
        } else {
            holder.setGone(R.id.tv_stage,true)
                    .setGone(R.id.tv_stage_dot,true);
        }

        if (customer.getWorkchated() != null && customer.getWorkchated() == 1) {
            holder.setVisible(R.id.tv_wechat,true);
        } else {
            holder.setGone(R.id.tv_wechat,true);
        }

        String lastCallTime = customer.getLastCallTime();
        String callDir = customer.getLastCallDirect();
        Integer lastCallStatus = customer.getLastCallStatus();
        // A non-empty last call time means the customer has a contact record; otherwise all
        // call-summary views are hidden in the else branch.
        if (StringUtils.isNotEmpty(lastCallTime)) {
            //如果该客户已经产生联系记录
            MyFontTextView mtvCallIcon = holder.getView(R.id.mtv_call_icon);

            holder.setVisible(R.id.space,true);
            // Rows whose last call was today get a different background drawable from older calls.
            if (TimeUtils.isToday(lastCallTime)) {
                holder.setBackgroundResource(R.id.ll_item,R.drawable.bg_click_btn_colorless2);
            } else {
                holder.setBackgroundResource(R.id.ll_item,R.drawable.bg_click_btn_colorless);
            }


            // The result tag is hidden first and is shown again below only for a missed call, so
            // an unrecognised direction or status leaves it hidden.
            holder.setGone(R.id.tv_call_result,true)
                    .setVisible(R.id.tv_date,true)
                    .setVisible(R.id.mtv_call_icon,true);

            holder.setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime));
            // Direction "1" is an incoming call and "2" an outgoing one. For both, status 5 adds a
            // result tag and the icon is set to the matching glyph.
            if (StringUtils.isNotEmpty(callDir)) {
                //如果呼叫方向不为空，则显示呼叫方向
                if (StringUtils.equals("1",callDir)){
                    //呼入
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        holder.setVisible(R.id.tv_call_result,true).setText(R.id.tv_call_result,"未接来电")
                                .setBackgroundResource(R.id.tv_call_result,R.drawable.bg_call_result6);
                    } else {
                        holder.setGone(R.id.tv_call_result,true);
                    }
                    mtvCallIcon.setText(R.string.font_customer_call_in, Color.parseColor("#8AC0EE"));
                } else if (StringUtils.equals("2",callDir)) {
                    //呼出
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        holder.setVisible(R.id.tv_call_result,true).setText(R.id.tv_call_result,"未接通")
                                .setBackgroundResource(R.id.tv_call_result,R.drawable.bg_call_result1);
                    } else {
                        holder.setGone(R.id.tv_call_result,true);
                    }
                    mtvCallIcon.setText(R.string.font_customer_call_out, Color.parseColor("#8AC0EE"));
                }
            }
        } else {
            //如果该客户没有产生联系记录
            holder.setBackgroundResource(R.id.ll_item,R.drawable.bg_click_btn_colorless)
                    .setGone(R.id.space,true)
                    .setGone(R.id.tv_call_result,true)
                    .setGone(R.id.tv_date,true)
                    .setGone(R.id.mtv_call_icon,true);
        }

    }
}
