/*
 * Binds follow-up records into timeline rows: each row gets alternating background stripes,
 * connector lines trimmed at the list ends, and a first-row offset. Content then depends on
 * followType. Type 4 shows the creator, a coloured dot and optional text that ends in an inline
 * edit icon. Type 1 shows a call row whose icon and dot colour depend on dataSource, type and
 * whether the call failed. Clicks on ll_play and ll_followup2 go to the adapter's child click
 * listener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

public class FollowupAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {

    private static final String TAG = "CustomerFollowupAdapter";


    /**
     * 通话失败
     */
    private boolean isCallFailed(CallRecord item) {
        return item.getCallDuration() == null || item.getCallDuration() == 0;
    }


    public FollowupAdapter(int layoutResId) {
        super(layoutResId);

        // Registers these child view ids so that taps on them go to the child click listener set
        // on this adapter.
        addChildClickViewIds(R.id.ll_play, R.id.ll_followup2);
    }

    @Override
    protected void convert(BaseViewHolder holder, CallRecord item) {
        int dataSource = Utils.parseInteger(item.getDataSource());
        int itemCount = getItemCount();
        // Even layout positions get white and odd positions get main_bg, so rows 0, 1, 2 come out
        // white, main_bg, white.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_root, ResourceUtils.getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.ll_root, ResourceUtils.getColor(R.color.main_bg));
        }

        // v_line1 is hidden on the first row and v_line2 on the last row, so the timeline does not
        // reach past either end. A single row hides both lines. Every branch sets both lines,
        // because a recycled holder may still carry the other state.
        if (itemCount == 1) {
            holder.setGone(R.id.v_line1, true).setGone(R.id.v_line2, true);
        } else if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.v_line1, true).setVisible(R.id.v_line2, true);
        } else if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.v_line2, true).setVisible(R.id.v_line1, true);
        } else {
            holder.setVisible(R.id.v_line1, true).setVisible(R.id.v_line2, true);
        }
        // Both branches set margins, so a recycled first row does not keep its extra 20dp top
        // offset.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = holder.getView(R.id.ll_root);
        View vDot = holder.getView(R.id.v_dot);
        // The dot's existing params are changed in place and then set again so the new margin
        // triggers a layout pass. The root, by contrast, gets a fresh params object on every bind.
        LinearLayout.LayoutParams dotParams = (LinearLayout.LayoutParams) vDot.getLayoutParams();
        if (holder.getLayoutPosition() == 0) {
            layoutParams.setMargins(0, SizeUtils.dp2px(20), 0, 0);
            dotParams.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            dotParams.setMargins(0, 0, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        vDot.setLayoutParams(dotParams);

        int followType = item.getFollowType();
        String content = item.getContent();
        holder.setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getCtime()));
        // Any followType other than 4 or 1 gets only the time, stripes, lines and margins set
        // here. Its other views keep whatever a recycled holder last showed.
        if (followType == 4) {
            holder.setImageDrawable(R.id.iv_icon, ResourceUtils.getDrawable(R.mipmap.ic_followup))
                    .setText(R.id.tv_name, item.getCreatorName())
                    .setGone(R.id.mtv_play, true)
                    .setGone(R.id.ll_call_info, true);
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            // Copies the icon's current margins into new params and fixes the icon at 14dp by
            // 14dp.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ivIcon.getLayoutParams());
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(params);
            llParams.height = SizeUtils.dp2px(14);
            llParams.width = SizeUtils.dp2px(14);
            ivIcon.setLayoutParams(llParams);
            // Expects v_dot's background to be a GradientDrawable, because the cast fails on any
            // other drawable type.
            GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.v_dot).getBackground();
            drawable.setColor(Color.parseColor("#E5B965"));
            if (StringUtils.isNotEmpty(content)) {
                holder.setVisible(R.id.ll_followup2, true);
                TextView tvFollowup = holder.getView(R.id.tv_followup);
                tvFollowup.setText(content);
                // Posted so the width is read after the TextView has been laid out. If getLayout()
                // is still null, the plain content set above stays and no icon is added.
                tvFollowup.post(() -> {
                    if (tvFollowup.getLayout() != null) {
                        // Average character width of the first line, used to estimate how many characters fit per line
                        float charWidth = tvFollowup.getLayout().getLineWidth(0) / (tvFollowup.getLayout().getLineEnd(0) + 1);
                        // Example: if the first line spans 300px and ends at index 29, charWidth
                        // is 300 / 30 = 10. A 320px-wide view then gives maxLen = 32.
                        int maxLen = (int) Math.floor(tvFollowup.getWidth() / charWidth);
                        SpannableString spannableString;
                        // The trailing space is the character the edit icon replaces. Longer text
                        // also gets a space inserted at index maxLen - 1.
                        if (item.getContent().length() < maxLen) {
                            spannableString = new SpannableString(content + " ");
                        } else {
                            StringBuilder sb = new StringBuilder(content);
                            sb.insert(maxLen - 1, " ");
                            spannableString = new SpannableString(sb.toString() + " ");
                        }
                        Drawable editIcon = ResourceUtils.getDrawable(R.mipmap.ic_edit_followup);
                        // The bounds give a 13dp-square icon, offset 3dp from the left and top.
                        editIcon.setBounds(SizeUtils.dp2px(3), SizeUtils.dp2px(3), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                        // The span covers only the final space, so the icon takes the place of
                        // that one character.
                        spannableString.setSpan(new ImageSpan(editIcon, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvFollowup.setText(spannableString);
                    }

                });
            } else {
                holder.setGone(R.id.ll_followup2, true);
            }

        } else if (followType == 1) {

            // The icon starts as the call_in pair, call_in2 in #FF8351 if the call failed.
            // dataSource 1 or 3 swaps in the call_out pair, and dataSource 6 picks smart icons by
            // type whether or not the call failed. Example: dataSource 3 with duration 0 ends as
            // call_out2 in #FF8351. A dataSource 6 record whose type is neither 1 nor 2 keeps the
            // call_in choice.
            Drawable callIcon = ResourceUtils.getDrawable(R.mipmap.call_in1);
            String color = "#8AC0EE";
            if (isCallFailed(item)) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_in2);
                color = "#FF8351";
            }
            if (dataSource == 1 || dataSource == 3) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_out1);
                color = "#8AC0EE";
                if (isCallFailed(item)) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.call_out2);
                    color = "#FF8351";
                }
            } else if (dataSource == 6) {
                if (item.getType() == 1) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                    color = "#C2B6F1";
                } else if (item.getType() == 2) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                    color = "#A4BBF0";
                }
            }
            // For a failed call, the result status replaces the duration in #EA1814 with a 35dp
            // start margin. The success branch resets that margin to 0, so a recycled row does not
            // keep the indent.
            if (isCallFailed(item)) {
                holder.setGone(R.id.ll_play, true).setGone(R.id.mtv_play, true).setText(R.id.tv_duration, item.getCallResultStatus()).setTextColor(R.id.tv_duration, Color.parseColor("#EA1814"));
                TextView textView = holder.getView(R.id.tv_duration);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(params);
                llParams.setMarginStart(SizeUtils.dp2px(35));
                textView.setLayoutParams(llParams);
            } else {
                // mtv_play is visible only when the record has a non-empty recording URL.
                holder.setVisible(R.id.ll_play, true).setVisible(R.id.mtv_play, StringUtils.isNotEmpty(item.getRecordFileUrl())).setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration())).setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor2));
                TextView textView = holder.getView(R.id.tv_duration);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(params);
                llParams.setMarginStart(SizeUtils.dp2px(0));
                textView.setLayoutParams(llParams);
            }
            holder.setVisible(R.id.ll_call_info, true)
                    .setText(R.id.tv_name, item.getName())
                    .setImageDrawable(R.id.iv_icon, callIcon)
                    .setGone(R.id.ll_followup2, true);
            GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.v_dot).getBackground();
            drawable.setColor(Color.parseColor(color));
        }

    }
}
