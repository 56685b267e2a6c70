/*
 * Binds CallRecord items into a multi-type list with three row layouts: type 1 for calls, 2 for
 * SMS and 4 for follow-up notes. convert first rebuilds the row's root margins so that only the
 * top row gets a top margin, then fills the views of the chosen layout. Call rows pick their icon
 * and dot colour from the data source and from isCallFailed, and either show a player with the
 * duration or a "未接通" label. Follow-up rows set their note text, then wait for the TextView's
 * layout and redraw the text with an edit icon at the end.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

/**
 * Each CallRecord must report item type 1, 2 or 4, because only those keys are registered with a
 * layout in the constructor.
 */
public class MemberFollowupAdapter extends BaseMultiItemQuickAdapter<CallRecord, BaseViewHolder> {
    private static final String TAG = "CustomerFollowupAdapter";

    public MemberFollowupAdapter() {
        addItemType(1, R.layout.item_member_call);
        addItemType(2, R.layout.item_member_sms);
        addItemType(4, R.layout.item_member_followup);

        // Taps on these child views go to the adapter's child click listener, so the host can tell
        // a follow-up tap apart from a play tap.
        addChildClickViewIds(R.id.ll_followup, R.id.ll_play);
    }

    /**
     * A call counts as failed when its result text is not exactly "已接通" or its duration is 0. For
     * example, "已接通" with duration 0 still counts as failed, while "已接通" with 35 seconds counts as
     * connected.
     */
    private boolean isCallFailed(CallRecord callRecord) {
        return !StringUtils.equals("已接通", callRecord.getCallResult()) || callRecord.getCallDuration() == 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecord item) {
        // New params are built on every bind because recycled holders keep the margins from their
        // last row. Layout position 0 is the first row, which gets a 16dp top margin; later rows
        // get 0.
        int position = helper.getLayoutPosition();
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (position == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f), SizeUtils.dp2px(16f), 0);
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
        }
        llRoot.setLayoutParams(layoutParams);

        // The switch uses the holder's view type, which matches the keys given to addItemType.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 4: {
                String followup = item.getContent();
                helper.setText(R.id.tv_followup, followup)
                        .setText(R.id.tv_name, item.getCreatorName())
                        .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getCtime()))
                        .setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_followup));
                // The plain text is set first so the TextView can lay it out. The posted runnable
                // runs after layout, when getLayout and getWidth have real values. An empty note
                // skips the icon step.
                if (StringUtils.isNotEmpty(followup)) {
                    TextView textView = helper.getView(R.id.tv_followup);
                    textView.setText(followup);
                    textView.post(() -> {
                        if (textView.getLayout() != null) {
                            // Estimates average character width from the first line. For example,
                            // a 300px line with getLineEnd 19 gives 300 / 20 = 15px. A 330px-wide
                            // view then gives maxLen = 22 characters.
                            float lineWidth = textView.getLayout().getLineWidth(0);
                            int lineEnd = textView.getLayout().getLineEnd(0) + 1;
                            float textFontLength = lineWidth / lineEnd;
                            // 获得最大字数
                            int maxLen = (int) Math.floor(textView.getWidth() / textFontLength);
                            SpannableString subStr;
                            // Short text only gets a trailing space. Longer text also gets a space
                            // inserted at index maxLen - 1, and the trailing space is appended after
                            // it.
                            if (followup.length() < maxLen) {
                                subStr = new SpannableString(followup + " ");
                            } else {
                                StringBuilder followupStr = new StringBuilder(followup);
                                // The else branch runs only when the length is at least maxLen, so
                                // index maxLen - 1 always lies inside the string. For example, a
                                // 30-character note with maxLen 22 gets a space at index 21, and
                                // then a trailing space.
                                subStr = new SpannableString(followupStr.insert(maxLen - 1, " ").toString() + " ");
                            }
                            // 给文本后拼接图片样式字符串
                            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.ic_edit_blue);
                            // Bounds from 3dp to 16dp give a 13dp square icon that is inset from
                            // the span's origin.
                            drawable.setBounds(SizeUtils.dp2px(3), SizeUtils.dp2px(3),
                                    SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                            // 创建图片对象, 第一个参数为drawable对象, 第二个参数是ALIGN_BASELINE表示基线对齐
                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                            // The span covers only the final appended space, so the icon replaces
                            // that character and sits after the text.
                            subStr.setSpan(imageSpan, subStr.length() - 1, subStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(subStr);
                        }
                    });
                }
                break;
            }
            case 1: {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getCtime()));
                // Data sources 1 and 3 use outgoing-call icons. Source 6 uses the smart-call icons
                // chosen by getType, where 1 is outgoing and 2 is incoming. Any other source uses
                // incoming-call icons. The red or blue variant follows isCallFailed.
                Integer dataSource = item.getDataSource();
                if (dataSource == 1 || dataSource == 3) {
                    if (isCallFailed(item)) {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_call_out_red))
                                .setBackgroundColor(R.id.v_dot, Color.parseColor("#F33D3D"));
                    } else {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_call_out_blue))
                                .setBackgroundColor(R.id.v_dot, ResourceUtils.getColor(R.color.themeColor));
                    }
                } else if (dataSource == 6) {
                    if (item.getType() == 1) {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_smart_call_out));
                    } else if (item.getType() == 2) {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_smart_call_in));
                    }
                } else {
                    if (isCallFailed(item)) {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_call_in_red))
                                .setBackgroundColor(R.id.v_dot, Color.parseColor("#F33D3D"));
                    } else {
                        helper.setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_call_in_blue))
                                .setBackgroundColor(R.id.v_dot, ResourceUtils.getColor(R.color.themeColor));
                    }
                }
                // Failed calls hide the player and show "未接通". Connected calls show the player
                // with the duration formatted from seconds. The label text is also cleared, so a
                // recycled row shows no old text.
                if (isCallFailed(item)) {
                    helper.setGone(R.id.ll_player, true)
                            .setVisible(R.id.tv_call_result, true)
                            .setText(R.id.tv_call_result, "未接通");
                } else {
                    helper.setVisible(R.id.ll_player, true)
                            .setGone(R.id.tv_call_result, true)
                            .setText(R.id.tv_call_result, "")
                            .setText(R.id.tv_total_time, DateTimeUtils.formatSeconds(item.getCallDuration()));
                }
                break;
            }
            // SMS rows show the content, the creator, the time and a fixed SMS icon.
            case 2: {
                helper.setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_name, item.getCreatorName())
                        .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getCtime()))
                        .setImageBitmap(R.id.ic_call_icon, ResourceUtils.getBitmap(R.mipmap.ic_item_sms));
                break;
            }
        }
    }
}
