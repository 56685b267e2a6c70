/*
 * Binds each Clue to a row with an avatar, a name shortened to five characters, a validity tag,
 * and the date, direction and result of the last call. The avatar is loaded from its URL with
 * Glide, or replaced by a default picked from the sex field when there is no URL. Only the call
 * button is registered for child clicks. Because rows are recycled, most branches set each touched
 * view both shown and hidden.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.lianlian.np.utils.FontUtils;

import org.apache.commons.lang3.StringUtils;

public class ClueAdapter extends BaseQuickAdapter<Clue, BaseViewHolder> {

    public ClueAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, Clue data) {
        if (StringUtils.isEmpty(data.getPicUrl())) {
            // Clears any Glide request still attached to this recycled ImageView so a late image
            // cannot replace the default avatar set below.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.cciv_avatar));
            if (StringUtils.equals("女", data.getmSex())) {
                holder.setImageDrawable(R.id.cciv_avatar, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_woman_new, null));
            } else if (StringUtils.equals("男", data.getmSex())) {
                holder.setImageDrawable(R.id.cciv_avatar, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_man_new, null));
            } else {
                holder.setImageDrawable(R.id.cciv_avatar, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_unknown_new, null));
            }
        } else {
            // DiskCacheStrategy.NONE skips Glide's disk cache, so the image is fetched again once
            // it leaves memory; the unknown-person icon shows while it loads.
            Glide.with(getContext()).load(data.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(ResourceUtils.getDrawable(R.drawable.ic_unknown_new))
                    .into((ImageView) holder.getView(R.id.cciv_avatar));
        }
        String name = data.getName();
        // Keeps the first five characters, so "ABCDEFG" shows as "ABCDE". Null or empty names pass
        // through unchanged.
        if (StringUtils.isNotEmpty(name) && name.length() > 5) {
            name = name.substring(0, 5);
        }
        holder.setText(R.id.tv_name, name);

        String validity = data.getValidity();
        if (StringUtils.isNotEmpty(validity)) {
            holder.setVisible(R.id.tv_validity, true);

            // Only the two known Validity keys show a tag, each with its own background; any other
            // non-empty value hides the tag.
            if (StringUtils.equals(validity, Validity.VALIDITY_.getKey())) {
                holder.setText(R.id.tv_validity, validity)
                        .setBackgroundResource(R.id.tv_validity, R.drawable.bg_call_result4);
            } else if (StringUtils.equals(validity, Validity.UN_VALIDITY.getKey())) {
                holder.setText(R.id.tv_validity, validity)
                        .setBackgroundResource(R.id.tv_validity, R.drawable.bg_call_result5);
            } else {
                holder.setGone(R.id.tv_validity, true);
            }
        } else {
            holder.setGone(R.id.tv_validity, true);
        }

        String lastCallTime = data.getLastCallTime();
        String lastCallDirect = data.getLastCallDirect();
        Integer lastCallStatus = data.getLastCallStatus();

        if (StringUtils.isNotEmpty(lastCallTime)) {
            // Rows whose last call is today get a different background from older rows.
            if (TimeUtils.isToday(lastCallTime)) {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless2);
            } else {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless);
            }

            // The result label is hidden first, and it reappears below only for a status of 5.
            holder.setGone(R.id.tv_call_result, true)
                    .setVisible(R.id.tv_date, true)
                    .setVisible(R.id.mtv_call_icon, true);

            holder.setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime));
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                // Direction "1" is treated as incoming and "2" as outgoing. Any other non-empty
                // direction leaves the result hidden and sets no icon glyph.
                if (StringUtils.equals("1", lastCallDirect)) {//呼入  未接来电
                    if (lastCallStatus != null && lastCallStatus  == 5) {//未接来电
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接来电")
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                    }

                    FontUtils.INSTANCE.setTextFont(holder.getView(R.id.mtv_call_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_customer_call_in), Color.parseColor("#8AC0EE"));
                } else if (StringUtils.equals("2", lastCallDirect)) {//呼出 未接通
                    if (lastCallStatus != null && lastCallStatus  == 5) {// 5  未接通
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接通")
                                .setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result1);
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                    }

                    FontUtils.INSTANCE.setTextFont(holder.getView(R.id.mtv_call_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_customer_call_out), Color.parseColor("#8AC0EE"));
                }
            }

        } else {
            // With no last call time, the date, the direction icon and the result label are all
            // hidden.
            holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless)
                    .setGone(R.id.tv_call_result, true)
                    .setGone(R.id.tv_date, true)
                    .setGone(R.id.mtv_call_icon, true);
        }
    }
}
