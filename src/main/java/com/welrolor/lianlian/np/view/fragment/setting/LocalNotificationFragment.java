/*
 * Builds a hand-made vertical list of the locally stored notification messages, inflating one row
 * into llContent for each message of type 1. When the stored list is empty, it shows an empty
 * layout instead. Each row shows an unread tag from a stored read flag. A long press reveals a
 * button group with delete, which removes the message from storage and the view, and mark-read,
 * which stores flag 1. Every row carries the same fixed help text, whose keywords open the
 * permission screen or the recording-help screen. initUI reads the list that initData loaded.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welrolor.context.bean.LocalMessage;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityLocalNotificationBinding;
import com.welrolor.lianlian.np.view.activity.setting.SysPermissionActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class LocalNotificationFragment extends BaseObserverFragment<ActivityLocalNotificationBinding, BaseViewModel> {

    private static final String TAG = "LocalNotification";
    private List<LocalMessage> list;

    // 通话录音和文件管理权限
    private static final int dTextStartIndex1 = 5;
    /**
     * With dTextStartIndex1, these are end-exclusive character ranges into the first help line. In
     * "1.请检查【通话录音】和【文件管理权限】是否开启？", 5 to 11 covers 【通话录音】 and 12 to 20 covers 【文件管理权限】. They must
     * be changed whenever that text changes.
     */
    private static final int dTextEndIndex1 = 11;
    private static final int dTextStartIndex2 = 12;
    private static final int dTextEndIndex2 = 20;

    @Override
    protected void initData() {
        super.initData();
        list = CommonDataRepo.getNotificationMessage();
    }

    @Override
    protected void initUI() {
        super.initUI();
        Log.d(TAG, "initUI: ---------->" + GsonUtils.toJson(list));

        // Clearing first keeps a repeated initUI call from adding duplicate rows.
        binding.llContent.removeAllViews();

        if (ArrayUtils.isNotEmpty(list)) {
            // If the list is non-empty but every message has another type, the container stays
            // blank. The empty layout is added only when the list itself is empty.
            for (LocalMessage message : list) {
                // 仅支持 type 1
                if (message.getType() != 1) continue;

                // Inflating with a null parent means the container does not supply layout params
                // for the row's root.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_local_notification_no_recording, null);

                TextView mTvMessage = view.findViewById(R.id.tv_message2);
                TextView mTvTime = view.findViewById(R.id.tv_time);

                TextView mTvRemove = view.findViewById(R.id.tv_remove);
                // 已读
                TextView mTvReaded = view.findViewById(R.id.tv_readed);


                LinearLayout mLlItem = view.findViewById(R.id.ll_item);
                ImageView mIvTag = view.findViewById(R.id.iv_new_tag);
                // 按钮组
                LinearLayout mLlBtnGroup = view.findViewById(R.id.ll_btn_group);

                // A stored read flag of 0 shows the new tag; any other value hides it.
                if (CommonDataRepo.getLocalNotificationRead(message.getId()) == 0) {
                    //未读消息
                    mIvTag.setVisibility(View.VISIBLE);
                } else {
                    mIvTag.setVisibility(View.GONE);
                }

                //长按事件
                mLlItem.setOnLongClickListener(v -> {
                    mLlBtnGroup.setVisibility(View.VISIBLE);
                    // Returning false reports the long press as not consumed.
                    return false;
                });
                //点击事件
                mLlBtnGroup.setOnClickListener(v -> mLlBtnGroup.setVisibility(View.GONE));

                // Drops the first five and last three characters of the timestamp. For a value
                // shaped like yyyy-MM-dd HH:mm:ss, this leaves MM-dd HH:mm.
                mTvTime.setText(message.getTimestamp().substring(5, message.getTimestamp().length() - 3));

                // The body is the same fixed help text for every message; it does not use the
                // message's own content.
                setTvMessage(mTvMessage);

                // Delete removes the message from storage by id and detaches only this row. The
                // lambda captures this row's view.
                mTvRemove.setOnClickListener(v -> {
                    //删除
                    CommonDataRepo.removeNotificationMessage(message.getId());
                    mLlBtnGroup.setVisibility(View.GONE);
                    binding.llContent.removeView(view);
                });

                // The read flag is stored, so a later initUI also hides the tag. Here the tag and
                // buttons are updated in place.
                mTvReaded.setOnClickListener(v -> {
                    //已读
                    CommonDataRepo.setLocalNotificationRead(message.getId(), 1);// 已读
                    mIvTag.setVisibility(View.GONE);
                    mLlBtnGroup.setVisibility(View.GONE);
                });

                // 添加
                binding.llContent.addView(view);
            }
        } else {
            // 添加空布局
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_recyclerview, null);
            // Shown only when the stored list has no entries at all.
            binding.llContent.addView(emptyView);
        }
    }


    /**
     * 设置 TextView 内容
     */
    private void setTvMessage(TextView tv) {
        // Joins two help lines: a bold dark first line with two clickable keywords, then a second
        // line ending in a clickable link.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();

        // 黑色
        int windowTitleTextColor = Color.parseColor("#121E2A");
        ForegroundColorSpan windowTitleSpan = new ForegroundColorSpan(windowTitleTextColor);

        // 加粗
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        //1.请检查【通话录音】和【文件管理权限】是否开启？
        String dTextMsg1 = "1.请检查【通话录音】和【文件管理权限】是否开启？";
        SpannableString spannableString1 = new SpannableString(dTextMsg1);
        // The dark color and bold style span the whole first line.
        spannableString1.setSpan(windowTitleSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(styleSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 关键字点击事件1
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super and then overriding the paint gives the keyword the theme color
                // and bold type, with no underline.
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Opens the system-permission screen.
            @Override
            public void onClick(@NonNull View widget) {
                //查看
                startActivity(new Intent(getContext(), SysPermissionActivity.class));
            }
        }, dTextStartIndex1, dTextEndIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 关键字点击事件2
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // This second keyword leads to the same permission screen as the first.
            @Override
            public void onClick(@NonNull View widget) {
                //查看
                startActivity(new Intent(getContext(), SysPermissionActivity.class));
            }
        }, dTextStartIndex2, dTextEndIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 追加消息
        mSpannableStringBuilder.append(spannableString1);

        // The newline puts the second help line below the first.
        mSpannableStringBuilder.append("\n");

        String dTextMsg2 = "2.如果打开失败，可了解如何打开通话录音功能👉查看";
        // The last clickable range runs from length minus 2 to length, which is the two characters
        // 查看. The emoji before them takes two UTF-16 units, so counting from the end keeps the
        // range on the right characters.
        SpannableString spannableString2 = new SpannableString(dTextMsg2);

        // 关键字点击事件3
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Opens the screen explaining how to turn on call recording.
            @Override
            public void onClick(@NonNull View widget) {
                //查看
                startActivity(new Intent(getContext(), HowToOpenRecordingActivity.class));
            }
        }, spannableString2.length() - 2, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 添加消息
        mSpannableStringBuilder.append(spannableString2);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it, their
        // onClick is never called.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tv.setText(mSpannableStringBuilder);
    }
}
