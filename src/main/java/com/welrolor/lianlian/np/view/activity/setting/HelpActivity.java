/*
 * Builds a help screen of expandable question panels whose answers are styled spannable texts.
 * initUI first calls one builder per answer panel and one for the feedback line, then registers
 * this activity as the click listener for five header rows and the feedback button. Each builder
 * styles fixed character ranges of hard-coded text with colour and bold. Most of those ranges are
 * also ClickableSpans that open the permission, feature-setting, recording-guide or feedback
 * screens. Every header row toggles its own answer panel between shown and hidden, so all panels
 * work independently. The span offsets are tied to the exact strings, so editing any text means
 * recounting its offsets.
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
import android.view.View;

import androidx.annotation.NonNull;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityHelpBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.ResourceUtils;

public class HelpActivity
        extends BaseObserverActivity<ActivityHelpBinding, BaseViewModel>
        implements View.OnClickListener {
    private static final String TAG = "HelpActivity";

    /**
     * Runs the base setup before touching binding, then fills every answer text before wiring the
     * listeners, so a panel is never opened while still empty.
     */
    @Override
    protected void initUI() {
        super.initUI();
        initA1View();
        initA2View();
        initA3View();
        initA4View();
        initA5View();
        initFeedBackView();
        binding.llSim1.setOnClickListener(this);
        binding.llSim2.setOnClickListener(this);
        binding.llSim3.setOnClickListener(this);
        binding.llSip1.setOnClickListener(this);
        binding.llBlacklist.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
    }

    /**
     * Builds the first answer: a highlighted note about the upload delay, then a permission line
     * whose two bracketed names each open SysPermissionActivity.
     */
    private void initA1View() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.remove_color));
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#777777"));
        //设置粗体
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);

        // Offsets 9 to 21 cover the phrase starting at the character after "后，" through "延迟",
        // which ends at index 20 because the end offset is exclusive.
        SpannableString tips = new SpannableString("1.在挂断电话后，一般会有10秒左右的延迟，话单才会上传到系统。");


        // The colour and the bold style share one range, so the highlighted text is both tinted
        // and bold.
        tips.setSpan(fcs1, 9, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tips.setSpan(styleSpan, 9, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(tips);

        // The newline goes into the builder between the two spannables so neither string's own
        // offsets shift.
        sb.append("\n");

        //初始化系统权限型
        SpannableString systemPermissionSpannable = new SpannableString("2.请检查【电话权限】和【查询通讯录权限】是否开启？");
        // Range 5 to 11 covers "【电话权限】" including both brackets; indices 5 to 10 are the six
        // characters.
        systemPermissionSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling first; the three lines after it
                // override that with the theme colour, no underline and bold, as in every link on
                // this screen.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Range 12 to 21 covers "【查询通讯录权限】", the second bracketed name, at indices 12 to 20; index
        // 11 ("和") stays plain.
        systemPermissionSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 12, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(systemPermissionSpannable);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // links only render styled and do not respond.
        binding.tvSimA1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSimA1.setText(sb);

    }

    /**
     * Builds the second answer: two bracketed permission names that open SysPermissionActivity,
     * and a trailing link that opens the recording guide.
     */
    private void initA2View() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString openSystemPermissionSpannable = new SpannableString("1.请检查【通话录音】和【文件管理权限】是否开启？");
        openSystemPermissionSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Range 12 to 20 covers "【文件管理权限】", which is one character shorter than the matching range
        // in the first answer.
        openSystemPermissionSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 12, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(openSystemPermissionSpannable);
        sb.append("\n");
        SpannableString howToOpenRecordingSpannable = new SpannableString("2.如果打开失败，可了解如何打开通话录音功能👉查看");
        // The range runs from length minus 2 to length, so only the last two characters "查看" are
        // clickable. The emoji before them takes two UTF-16 units and is left outside the range.
        howToOpenRecordingSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, HowToOpenRecordingActivity.class));
            }
        }, howToOpenRecordingSpannable.length() - 2, howToOpenRecordingSpannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(howToOpenRecordingSpannable);
        binding.tvSimA2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSimA2.setText(sb);
    }

    /**
     * Builds the third answer: the bracketed overlay permission opens SysPermissionActivity, and
     * two "点击这里…" phrases open FeatureSettingActivity.
     */
    private void initA3View() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString popWindowSpan = new SpannableString("1.如果没有挂机弹屏，请检查【悬浮窗】权限是否开启；如果权限已经开启，请检查是否关闭了弹屏功能，点击这里打开。");
        popWindowSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 14, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        popWindowSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, FeatureSettingActivity.class));
            }
        }, 48, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(popWindowSpan);
        sb.append("\n");
        SpannableString popWindowVolumeSpan = new SpannableString("2.如果想关闭弹屏功能，点击这里关闭。");
        popWindowVolumeSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, FeatureSettingActivity.class));
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(popWindowVolumeSpan);
        binding.tvSimA3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSimA3.setText(sb);
    }

    /**
     * Builds the call-tips answer shown in the tvSipA1 panel. Both tips share one SpannableString,
     * joined by an embedded newline.
     */
    private void initA4View() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString tips = new SpannableString("1.在通话过程中，请保持屏幕常亮。\n" +
                "2.在通话过程中，不要切换网络。");
        // The builder copies the text and the spans it holds at this point.
        sb.append(tips);
        tips.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, SysPermissionActivity.class));
            }
        }, 14, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        Log.w(TAG, "initA4View: test_SampleUser2");
        binding.tvSipA1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSipA1.setText(sb);
    }

    /**
     * Builds the blacklist answer as one multi-line string; the numbered items and the circled
     * sub-items are separated by embedded newlines and tabs.
     */
    private void initA5View() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString tips = new SpannableString("1.系统对接了业内最权威黑名单库。\n" +
                "\t\t如果您在拨打电话过程中提示“该号码为风险号码（黑名单号码）”，意味着这个号码的投诉风险很高。请您停止对该号码的拨打。\n" +
                "2.黑名单的数据库每天晚上动态更新。\n" +
                "\t\t也就是说，一个号码今天不是高风险，明天可能是高风险，反之亦然。\n" +
                "3.被拦截的号码可能包括以下类型：\n" +
                "①黑名单（该号码近期发生过投诉）。\n" +
                "②靓号。\n" +
                "③全网高频。");
        // The onClick here is empty, so the span only colours and bolds characters 81 to 96.
        // Tapping it opens nothing.
        tips.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 81, 97, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same style-only span for characters 149 to 178; its onClick is also empty.
        tips.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 149, 179, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(tips);
        binding.tvBlacklistA1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBlacklistA1.setText(sb);
    }

    /**
     * Builds the closing feedback line, whose bracketed label opens FeedBackActivity; the separate
     * button does the same in onClick.
     */
    private void initFeedBackView() {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        SpannableString feedback = new SpannableString("如果以上都没解决您的问题，请反馈给我们。👉【问题反馈】");
        feedback.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(HelpActivity.this, FeedBackActivity.class));
            }
        }, feedback.length()-6, feedback.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(feedback);
        binding.tvFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvFeedback.setText(sb);

    }

    /**
     * Compares the tapped view's id against each header in turn. Any visibility other than
     * VISIBLE, whether GONE or INVISIBLE, is treated as hidden and switched to VISIBLE. An id that
     * matches none of the six views is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llSim1.getId()) {
            if (binding.llSimShow1.getVisibility() == View.VISIBLE) {
                binding.llSimShow1.setVisibility(View.GONE);
            } else {
                binding.llSimShow1.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.llSim2.getId()) {
            if (binding.llSimShow2.getVisibility() == View.VISIBLE) {
                binding.llSimShow2.setVisibility(View.GONE);
            } else {
                binding.llSimShow2.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.llSim3.getId()) {
            if (binding.llSimShow3.getVisibility() == View.VISIBLE) {
                binding.llSimShow3.setVisibility(View.GONE);
            } else {
                binding.llSimShow3.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.llSip1.getId()) {
            if (binding.llSipShow1.getVisibility() == View.VISIBLE) {
                binding.llSipShow1.setVisibility(View.GONE);
            } else {
                binding.llSipShow1.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.llBlacklist.getId()) {
            if (binding.llBlacklistShow1.getVisibility() == View.VISIBLE) {
                binding.llBlacklistShow1.setVisibility(View.GONE);
            } else {
                binding.llBlacklistShow1.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.btnFeedback.getId()) {
            // This gives the same destination as the feedback link built in initFeedBackView.
            startActivity(new Intent(HelpActivity.this, FeedBackActivity.class));
        }
    }
}
