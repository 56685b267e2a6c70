/*
 * Binds each CallRecord to a list row in one of two row styles, picked by the CallType given to
 * the constructor. Customer and clue call rows show the name, numbers, duration and a follow-up
 * note with an inline edit icon. Record call rows show a name (or a masked number) with its area.
 * The constructor registers different clickable child ids per type, so the layout id passed in
 * must contain the views for that type. setNumberShow and showFollowupLayout only change fields
 * that convert reads, so they affect rows bound after the call.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;

public class CallAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {
    private static final String TAG = "RecordCallAdapter";

    /**
     * Masking mode handed to CusConfigManager.hideNumber; only record call rows read it, and it
     * starts as ALL_SHOW.
     */
    private CusConfigManager.NumberShow numberShow;
    private final BaseCallFragment.CallType callType;
    /**
     * When true, the first row always shows its follow-up block, even if it has no content.
     */
    private boolean showFollowupLayout;

    public CallAdapter(BaseCallFragment.CallType callType, int layoutResId) {
        super(layoutResId);
        this.numberShow = CusConfigManager.NumberShow.ALL_SHOW;
        this.showFollowupLayout = true;

        this.callType = callType;
        addChildClick();
    }

    /**
     * BaseQuickAdapter reports child clicks only for registered ids. Customer and clue rows
     * register the play button and both follow-up blocks; every other type registers the play
     * container and the info icon.
     */
    private void addChildClick() {
        if (callType == BaseCallFragment.CallType.CUSTOMER_CALL || callType == BaseCallFragment.CallType.CLUE_CALL) {
            addChildClickViewIds(R.id.mtv_play, R.id.ll_add_followup,R.id.ll_followup2);
        } else {
            addChildClickViewIds(R.id.ll_play, R.id.tv_info);
        }
    }

    /**
     * Splits on single spaces, so "A B C" gives "B". "A  B" gives an empty string, because the
     * double space yields an empty second part. The caller must pass a non-null string; it checks
     * isNotEmpty first.
     */
    private static String secondWord(String area) {
        String[] parts = area.split(" ");
        return parts.length > 1 ? parts[1] : area;
    }

    public void setNumberShow(CusConfigManager.NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    public void showFollowupLayout(boolean showFollowupLayout) {
        this.showFollowupLayout = showFollowupLayout;
    }

    @Override
    protected void convert(BaseViewHolder holder, CallRecord item) {
        if (callType == BaseCallFragment.CallType.CUSTOMER_CALL || callType == BaseCallFragment.CallType.CLUE_CALL) {
            final String content = item.getContent();
            //最新最近记录    没有最新的记录随最近的记录一起显示
            if (showFollowupLayout && holder.getLayoutPosition() == 0) {
                holder.setVisible(R.id.ll_followup, true);
            } else {
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(content)) {
                    holder.setVisible(R.id.ll_followup, true);
                } else {
                    holder.setGone(R.id.ll_followup, true);
                }
            }

            int dataSource = item.getDataSource();
            String callResult = item.getCallResult();
            // The icon is picked in two passes. It starts as incoming answered and swaps to
            // incoming missed when not answered. Data sources 1 and 3 then override it with the
            // outgoing pair, so dataSource 3 with a result of "NO ANSWER" ends on call_out2.
            Drawable drawable1 = ResourceUtils.getDrawable(R.mipmap.call_in1);
            if (StringUtils.equals("已接通", callResult) || StringUtils.equals("ANSWERED", callResult)) {

            } else {//未接通
                drawable1 = ResourceUtils.getDrawable(R.mipmap.call_in2);
            }
            if (dataSource == 1 || dataSource == 3) {//外拨记录
                drawable1 = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (StringUtils.equals("已接通", callResult) || StringUtils.equals("ANSWERED", callResult)) {
                } else {//未接通
                    drawable1 = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            }

            // Customer and clue rows count both the Chinese label and "ANSWERED" as connected;
            // record rows below accept only the Chinese label.
            if (StringUtils.equals("已接通", callResult) || StringUtils.equals("ANSWERED", callResult)) {
                holder.setVisible(R.id.mtv_play, true)
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setTextColor(R.id.tv_duration, ColorUtils.getColor(R.color.textColor6));

            } else {//未接通
                holder.setGone(R.id.mtv_play, true)
                        .setText(R.id.tv_duration, "未接通")
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            }
            holder.setText(R.id.tv_name, item.getName())
                    .setImageDrawable(R.id.iv_icon, drawable1)
                    .setText(R.id.tv_caller, item.getUserPhone())
                    .setText(R.id.tv_virtual, item.getxPhone())
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));

            //设置最新跟进,最近跟进
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(content)) {
                holder.setGone(R.id.ll_add_followup, true)
                        .setVisible(R.id.ll_followup2, true);
                TextView textContent = holder.getView(R.id.tv_followup);
                textContent.setText(content);

                // Only the first row gets the edit icon. post waits until the TextView has been
                // laid out, since getLayout returns null before that.
                if (holder.getLayoutPosition() == 0) {
                    textContent.post(() -> {
                        Layout layout = textContent.getLayout();
                        // Average character width is the first line's width over its character
                        // count plus one. For example, 10 characters in 200px gives lineEnd 11 and
                        // oneWord of about 18.18; a 220px view then gives maxLen floor(12.1) = 12.
                        int lineEnd = layout.getLineEnd(0) + 1;
                        float lineWidth = layout.getLineWidth(0);

                        float oneWord = lineWidth / lineEnd;//1个汉字的宽度

                        int maxLen = (int) Math.floor(textContent.getWidth() / oneWord);

                        SpannableString spannableString;
                        // Short text gets one trailing space for the icon to cover. Longer text
                        // also gets a space inserted at maxLen - 1, so the first line breaks
                        // before the end of the view.
                        if (item.getContent().length() < maxLen) {//最新跟进一行能显示完整,在文字最后添加空格和按钮
                            spannableString = new SpannableString(content + " ");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder(content);
                            stringBuilder.insert(maxLen - 1, " ");
                            spannableString = new SpannableString(stringBuilder.toString() + " ");
                        }

                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.ic_edit_followup);
                        drawable.setBounds(SizeUtils.dp2px(3), SizeUtils.dp2px(3), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span covers only the last appended space, so the icon replaces that
                        // space and no text character.
                        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // 在设置文本时使用 SpanttableString
                        textContent.setText(spannableString);
                    });
                }
            } else {
                holder.setVisible(R.id.ll_add_followup, true)
                        .setGone(R.id.ll_followup2, true);
            }

        } else if (callType == BaseCallFragment.CallType.RECORD_CALL) {
            // With no customer name, the other party's masked number is shown instead: the called
            // number for outgoing sources 1 and 3, otherwise the caller. nameFlag records this
            // fallback.
            String name;
            int dataSource = item.getDataSource();
            boolean nameFlag = false;
            if (StringUtils.isEmpty(item.getCustomerName())) { //判断是姓名还是手机号
                if (dataSource == 1 || dataSource == 3) {//外拨记录
                    name = CusConfigManager.hideNumber(item.getCalled(), numberShow);
                } else {
                    name = CusConfigManager.hideNumber(item.getCaller(), numberShow);
                }
                nameFlag = true;
            } else {
                name = item.getCustomerName();
            }

            // Area stays empty when the field is empty. Otherwise the second space-separated word
            // is shown, e.g. "A B" gives "B"; a single word is shown as it is.
            String number_owner = "";
            Drawable drawable1;
            if (dataSource == 1 || dataSource == 3) {//外拨记录
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(item.getCalledArea()))
                    number_owner = secondWord(item.getCalledArea());

                drawable1 = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (StringUtils.equals("已接通", item.getCallResult())) {
                } else {//未接通
                    drawable1 = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            } else {//呼入记录
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(item.getCallerArea()))
                    number_owner = secondWord(item.getCallerArea());

                drawable1 = ResourceUtils.getDrawable(R.mipmap.call_in1);
                if (StringUtils.equals("已接通", item.getCallResult())) {
                } else {//未接通
                    drawable1 = ResourceUtils.getDrawable(R.mipmap.call_in2);
                }
            }

            MyFontTextView tvInfo = holder.getView(R.id.tv_info);
            // The info icon shows the add glyph when only a number is known, and the info glyph
            // when a name exists.
            tvInfo.setText(nameFlag ? StringUtils.getString(R.string.font_sub_sms_add) : StringUtils.getString(R.string.font_info_window));

            // Unanswered calls disable ll_play so the row cannot start playback; answered calls
            // re-enable it, because recycled holders keep the previous state.
            if (!StringUtils.equals("已接通", item.getCallResult())) {
                holder.setGone(R.id.mtv_play, true)
                        .setText(R.id.tv_duration, "未接通")
                        .setEnabled(R.id.ll_play, false)
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));

            } else {
                holder.setVisible(R.id.mtv_play, true)
                        .setEnabled(R.id.ll_play, true)
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setBackgroundResource(R.id.ll_play, R.drawable.bg_click_btn)
                        .setTextColor(R.id.tv_duration, ColorUtils.getColor(R.color.textColor6));

            }
            holder.setText(R.id.tv_name, name)
                    .setText(R.id.tv_number_owner, number_owner)
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));

            if (drawable1 != null) {
                holder.setImageDrawable(R.id.iv_call, drawable1);
            }
        }
    }


}
