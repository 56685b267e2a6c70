/*
 * Builds a consent dialog with a bold title and a numbered message, both with the app name filled
 * in. The title has two tappable bracketed links that open the user agreement and privacy policy
 * screens. Agreeing dismisses the dialog and stores false through
 * CommonDataRepo.setAppIsFirstInstall. Declining dismisses it and moves the whole task to the
 * background without storing anything. initUI builds both texts; the links respond only because
 * getTitle also sets a link movement method on the title view.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogPrivacyPolicyBinding;
import com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity;
import com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.ResourceUtils;

public class PrivacyPolicyDialog extends BaseDialogFragment<DialogPrivacyPolicyBinding, BaseViewModel> {


    public static PrivacyPolicyDialog getInstance(){
        return new PrivacyPolicyDialog();
    }


    @Override
    protected void initUI() {
        super.initUI();
        binding.tvTitle.setText(getTitle(binding.tvTitle));
        binding.tvMsg.setText(getMsg());
        binding.llAgree.setOnClickListener(this);
        binding.tvNotToUse.setOnClickListener(this);
    }

    /**
     * 获取title
     */
    private SpannableStringBuilder getTitle(TextView textView) {
        // One bold StyleSpan object is set on all three title pieces, each time over that piece's
        // full length but with different span flags.
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The app name is joined into the lead sentence at runtime. Every span therefore uses the
        // piece's own length() rather than fixed offsets.
        SpannableString span11 = new SpannableString("为了让您更好的使用" + AppUtils.getAppName() + "产品，请充分阅读并理解");
        SpannableString ssSpan12 = new SpannableString("《" + ResourceUtils.getString(R.string.user_agreement) + "》");
        // The clickable span covers the whole bracketed agreement title. updateDrawState paints it
        // in themeColor and turns off the underline that ClickableSpan draws by default.
        ssSpan12.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Uses mActivity from the base class as the context for starting the agreement
                // screen.
                startActivity(new Intent(mActivity, UserAgreementActivity.class));
            }
        }, 0, ssSpan12.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span11.setSpan(span, 0, span11.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssSpan12.setSpan(span, 0, ssSpan12.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(span11);
        builder.append(ssSpan12);
        builder.append("和");
        SpannableString ssSpan13 = new SpannableString("《隐私政策》");
        // Same styling as the agreement link, but a tap opens PrivacyPolicyActivity instead.
        ssSpan13.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
            }
        }, 0, ssSpan13.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps on the title's ClickableSpans reach their onClick. Without
        // it the links would be drawn in color but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ssSpan13.setSpan(span, 0, ssSpan13.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(ssSpan13);
        builder.append("相关内容。");
        // The trailing newline ends the title text after the closing sentence.
        builder.append("\n");
        return builder;
    }

    /**
     * 获取内容文字
     */
    private SpannableStringBuilder getMsg() {
        // Builds three numbered points and a closing line. Only point 3 is styled, in black and
        // bold, and a blank line separates it from the closing sentence.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.black));
        StyleSpan span = new StyleSpan(Typeface.BOLD);

        SpannableString span0 = new SpannableString("1，我们会遵循服务协议和隐私政策收集、使用信息，但不会因同意了服务协议和隐私政策而进行强制捆绑式的信息收集。");
        builder.append(span0);
        builder.append("\n");

        SpannableString span1 = new SpannableString("2，在您登陆" + AppUtils.getAppName() + "后，为保障我们能够正常提供服务，" +
                "我们会申请相关系统权限(包括拨打电话权限、读取通话记录权限、悬浮窗权限、麦克风权限等)，收集设备信息(包括设备型号,版本号等)、日志信息。");
        builder.append(span1);
        builder.append("\n");

        SpannableString span2 = new SpannableString("3，电话、通讯录、悬浮窗、麦克风等敏感权限均不会默认开启，只有经过授权后才会被" + AppUtils.getAppName() + "使用。");
        // Both spans run from 0 to span2.length(), covering the whole of point 3 including the
        // inserted app name.
        span2.setSpan(colorSpan, 0, span2.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        span2.setSpan(span, 0, span2.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(span2);
        builder.append("\n");
        builder.append("\n");
        SpannableString span3 = new SpannableString("如果您同意，请点击下面的按钮，开始使用" + AppUtils.getAppName() + "。");
        builder.append(span3);
        return builder;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // llAgree and tvNotToUse are the only views this class registers for clicks.
        if (view.getId() == binding.llAgree.getId()) {
            //同意并使用
            dismissAllowingStateLoss();
            // The flag is written only on agree; declining leaves it as it was.
            CommonDataRepo.setAppIsFirstInstall(false);
        } else if (view.getId() == binding.tvNotToUse.getId()) {
            //暂不使用
            dismissAllowingStateLoss();
            // moveTaskToBack(true) moves the task to the back even when this activity is not its
            // root, and finishes nothing.
            mActivity.moveTaskToBack(true);
        }
    }
}
