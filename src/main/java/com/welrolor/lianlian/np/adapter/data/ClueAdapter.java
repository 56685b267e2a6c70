/*
 * Binds a Clue to a list row in four parts: the avatar, the name, a validity tag, and a
 * last-contact section. The avatar is loaded from the clue's picture URL, or is a gender icon when
 * there is no URL. The last-contact section combines a background that marks clues contacted
 * today, a formatted date, a call-direction icon and an optional missed-call label. Only the
 * ll_call button is registered for child clicks.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

/**
 * 线索列表适配器
 */
public class ClueAdapter extends BaseQuickAdapter<Clue, BaseViewHolder> {
    private static final String TAG = "ClueAdapter";

    public ClueAdapter(int layoutId) {
        super(layoutId);
        // Registers only the call button, so the host's child click listener receives taps on
        // ll_call and on no other view.
        addChildClickViewIds(R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, Clue item) {
        // Any pending Glide request on the avatar view is cleared first. Otherwise a URL load
        // started for the item this recycled view showed before could finish later and replace the
        // default icon.
        if (StringUtils.isEmpty(item.getPicUrl())) {
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.cciv_avatar));
            // Sex 0 maps to the woman icon and 1 to the man icon. Null and every other value show
            // the unknown icon.
            if (item.getSex() == null) {
                holder.setImageDrawable(R.id.cciv_avatar,
                        ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_unknown_new, null));
            } else if (item.getSex() == 0) {
                holder.setImageDrawable(R.id.cciv_avatar,
                        ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_woman_new, null));
            } else if (item.getSex() == 1) {
                holder.setImageDrawable(R.id.cciv_avatar,
                        ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_man_new, null));
            } else {
                holder.setImageDrawable(R.id.cciv_avatar,
                        ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_unknown_new, null));
            }
        } else {
            // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so it is fetched
            // again whenever it is not in memory. The unknown icon is shown until the load
            // completes.
            Glide.with(getContext())
                    .load(item.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(ResourceUtils.getDrawable(R.drawable.ic_unknown_new))
                    .into((ImageView) holder.getView(R.id.cciv_avatar));
        }
        String name = item.getName();
        // Names longer than five characters are cut to their first five, e.g. "ABCDEFG" becomes
        // "ABCDE". Empty or short names pass through unchanged.
        if (StringUtils.isNotEmpty(name) && name.length() > 5) {
            name = name.substring(0, 5);
        }
        holder.setText(R.id.tv_name, name);
        String validity = item.getValidity();
        if (StringUtils.isNotEmpty(validity)) {
            holder.setVisible(R.id.tv_validity, true);
            if (StringUtils.equals(validity, Validity.VALIDITY_.getKey())) {
                //有效
                holder.setText(R.id.tv_validity, validity).setBackgroundResource(R.id.tv_validity, R.drawable.bg_call_result4);
            } else if (StringUtils.equals(validity, Validity.UN_VALIDITY.getKey())) {
                //无效
                holder.setText(R.id.tv_validity, validity).setBackgroundResource(R.id.tv_validity, R.drawable.bg_call_result5);
            } else {
                holder.setGone(R.id.tv_validity, true);
            }
        } else {
            holder.setGone(R.id.tv_validity, true);
        }
        String lastCallTime = item.getLastCallTime();
        String lastCallDirect = item.getLastCallDirect();
        Integer lastCallStatus = item.getLastCallStatus();
        // The today check runs on the raw time string, before it is reformatted for display.
        // tv_call_result is hidden first and shown again only for a missed call below.
        if (StringUtils.isNotEmpty(lastCallTime)) {
            if (DateTimeUtils.isToday(lastCallTime)) {
                //今天联系过
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless2);
            } else {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless);
            }
            holder.setGone(R.id.tv_call_result, true)
                    .setVisible(R.id.tv_date, true)
                    .setVisible(R.id.mtv_call_icon, true);
            // The displayed date comes from DateTimeUtils.formatDateTime2, while the original
            // value has already been used for the today check.
            lastCallTime = DateTimeUtils.formatDateTime2(lastCallTime);
            holder.setText(R.id.tv_date, lastCallTime);
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                // Direction "1" is an incoming call and "2" an outgoing call. In both cases status
                // 5 shows a label ("未接来电" for incoming, "未接通" for outgoing, each with its own
                // background). Other non-empty directions set neither the label nor the icon text.
                if (StringUtils.equals("1", lastCallDirect)) {
                    //呼入电话
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接来电").setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result6);
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                    }
                    // The icon is a glyph from the "MyIconFont" icon font, taken from a string
                    // resource. Both directions use the same color, #8AC0EE, and differ only in
                    // the glyph.
                    FontUtils.INSTANCE.setTextFont(holder.getView(R.id.mtv_call_icon), "MyIconFont",
                            ResourceUtils.getString(R.string.font_customer_call_in), Color.parseColor("#8AC0EE"));
                } else if (StringUtils.equals("2", lastCallDirect)) {
                    //呼出电话
                    if (lastCallStatus != null && lastCallStatus == 5) {
                        holder.setVisible(R.id.tv_call_result, true)
                                .setText(R.id.tv_call_result, "未接通").setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result1);
                    } else {
                        holder.setGone(R.id.tv_call_result, true);
                    }
                    FontUtils.INSTANCE.setTextFont(holder.getView(R.id.mtv_call_icon), "MyIconFont",
                            ResourceUtils.getString(R.string.font_customer_call_out), Color.parseColor("#8AC0EE"));
                }
            }

        } else {
            // With no last call time, the row gets the plain background and hides the result
            // label, the date and the direction icon.
            holder.setBackgroundResource(R.id.ll_item, R.drawable.bg_click_btn_colorless)
                    .setGone(R.id.tv_call_result, true)
                    .setGone(R.id.tv_date, true)
                    .setGone(R.id.mtv_call_icon, true);
        }

    }
}
