/*
 * Lists locally stored notification messages and lets the user mark each one as read or remove it.
 * initData loads the list from CommonDataRepo, and initUI then builds one view per type-1 message
 * into llContent. Every such item shows the same fixed two-line help text from setTvMessage, whose
 * tappable parts open the permission settings screen or a guide to turning on call recording. Read
 * state is kept in CommonDataRepo by message id, and the item buttons write to it directly while
 * updating the view in place.
 */
package com.welrolor.lianlian.np.view.activity.setting;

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
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class LocalNotificationActivity extends BaseObserverActivity<ActivityLocalNotificationBinding, BaseViewModel> {
    private static final String TAG = "LocalNotificationActivity";
    /**
     * Loaded once in initData. Removing an item through its button updates the repository and the
     * layout, but not this list.
     */
    private List<LocalMessage> list;
    @Override
    protected void initData() {
        super.initData();

        // initUI reads this field, so it relies on initData having run first.
        list = CommonDataRepo.getNotificationMessage();

    }



    @Override
    protected void initUI() {
        super.initUI();
        Log.d(TAG, "initUI: ---------->" + GsonUtils.toJson(list));
        // Cleared first so that a repeated call rebuilds the list instead of appending to it.
        binding.llContent.removeAllViews();
        // The empty layout appears only when this check fails. A non-empty list that holds no
        // type-1 messages leaves the container blank.
        if (ArrayUtils.isNotEmpty(list)) {
            for (LocalMessage localMessage : list) {
                if(localMessage.getType() == 1) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_local_notification_no_recording, null);
                    TextView tvMessage = itemView.findViewById(R.id.tv_message2);
                    TextView tvTime = itemView.findViewById(R.id.tv_time);
                    TextView tvRemove = itemView.findViewById(R.id.tv_remove);
                    TextView tvReaded = itemView.findViewById(R.id.tv_readed);
                    LinearLayout llItem = itemView.findViewById(R.id.ll_item);
                    ImageView ivNewTag = itemView.findViewById(R.id.iv_new_tag);
                    LinearLayout llBtnGroup = itemView.findViewById(R.id.ll_btn_group);
                    // A stored value of 0 means unread and shows the new tag. Any other value
                    // hides it.
                    if (CommonDataRepo.getLocalNotificationRead(localMessage.getId()) == 0) {
                        ivNewTag.setVisibility(View.VISIBLE);
                    } else {
                        ivNewTag.setVisibility(View.GONE);
                    }
                    // A long press reveals the remove and read buttons. Returning false leaves the
                    // long click unconsumed.
                    llItem.setOnLongClickListener(v -> {
                        llBtnGroup.setVisibility(View.VISIBLE);
                        return false;
                    });
                    // Tapping the button group itself hides it again without doing anything else.
                    llBtnGroup.setOnClickListener(v -> {
                        llBtnGroup.setVisibility(View.GONE);
                    });
                    // Drops the first five and last three characters, so a value in the form
                    // yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. A timestamp shorter than eight
                    // characters makes substring throw.
                    tvTime.setText(localMessage.getTimestamp().substring(5, localMessage.getTimestamp().length() - 3));
                    // Nothing from localMessage is passed in, so every item shows the same help
                    // text.
                    setTvMessage(tvMessage);
                    tvRemove.setOnClickListener(v -> {
                        // Removes the message from storage by id, then drops only this item view
                        // from the container.
                        CommonDataRepo.removeNotificationMessage(localMessage.getId());
                        llBtnGroup.setVisibility(View.GONE);
                        binding.llContent.removeView(itemView);

                    });
                    tvReaded.setOnClickListener(v -> {
                        // Saves 1 as the read flag so the new tag stays hidden when the screen is
                        // rebuilt.
                        CommonDataRepo.setLocalNotificationRead(localMessage.getId(), 1);
                        ivNewTag.setVisibility(View.GONE);
                        llBtnGroup.setVisibility(View.GONE);
                    });
                    binding.llContent.addView(itemView);
                }
            }
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_recyclerview, null);
            binding.llContent.addView(view);
        }
    }

    /**
     * Builds two lines. The first is dark and bold throughout and has two bracketed segments that
     * can be tapped. The second ends in a two-character link that can be tapped.
     */
    private void setTvMessage(TextView tvMessage) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#121E2A"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString tip1 = new SpannableString("1.请检查【通话录音】和【文件管理权限】是否开启？");
        tip1.setSpan(colorSpan, 0, tip1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tip1.setSpan(styleSpan, 0, tip1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan =new ClickableSpan(){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
              startActivity(new Intent(LocalNotificationActivity.this, SysPermissionActivity.class));
            }
        };
        // Covers offsets 5 to 10, since the end offset is exclusive. Offset 5 is the first opening
        // bracket and 10 its closing bracket, so both brackets are part of the link.
        tip1.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 =new ClickableSpan(){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LocalNotificationActivity.this, SysPermissionActivity.class));
            }
        };
        // Covers offsets 12 to 19, the second bracketed term with both brackets. Offset 11 is the
        // joining character, which stays outside both links.
        tip1.setSpan(clickableSpan2, 12, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.append(tip1);
        spannableString.append("\n");
        SpannableString tip2 = new SpannableString("2.如果打开失败，可了解如何打开通话录音功能👉查看");
        // The range is the last two characters. The emoji just before them takes two chars as a
        // surrogate pair and stays outside the span.
        tip2.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LocalNotificationActivity.this, HowToOpenRecordingActivity.class));
            }
        }, tip2.length() - 2, tip2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.append(tip2);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not respond
        // to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(spannableString);
    }
}
