/*
 * First-run consent dialog, centered at 4/5 of screen width and 3/4 of height, which a tap outside
 * does not close. The title is a styled span string with two tappable links that open the user
 * agreement and privacy policy screens. The body is a numbered notice in which only the third
 * point is drawn black and bold. Agreeing closes the dialog and records that the app is no longer
 * on its first install; declining closes it and sends the whole task to the background.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity;
import com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity;

public class PrivacyPolicyDialog extends BaseDialogFragment {

    public static PrivacyPolicyDialog getInstance(FragmentActivity mActivity) {
        BaseDialogFragment.mActivity = mActivity;
        Bundle bundle = new Bundle();
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        // On a 1080x2340 app screen this is 864 by 1755 pixels.
        return new Pair<>(ScreenUtils.getAppScreenWidth() * 4/5, ScreenUtils.getAppScreenHeight() * 3/4);
    }

    @Override
    protected void initView() {
        TextView tv_title, tv_msg;
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);

        tv_title.setText(getTitle(tv_title));
        tv_msg.setText(getMsg());
        view.findViewById(R.id.ll_agree).setOnClickListener(view1 -> {
            dismiss();
            // The first-install flag is cleared only here, so declining leaves it as it was.
            LocalStorageUtils.setAppIsFirstInstall(false);
        });
        view.findViewById(R.id.tv_not_to_use).setOnClickListener(view1 -> {
            dismiss();
            // Moves the activity's task to the back rather than finishing the activity.
            mActivity.moveTaskToBack(true);
        });
    }

    /**
     * Builds the title in order: intro sentence with the app name, linked agreement title in
     * book-title marks, the joining word, linked privacy policy title, closing phrase, newline. It
     * takes the TextView so it can switch on link handling there.
     */
    private SpannableStringBuilder getTitle(TextView tv_title) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableString ssContent = new SpannableString("为了让您更好的使用" + AppUtils.getAppName() + "产品，请充分阅读并理解");
        SpannableString ssUserAgreement = new SpannableString("《" + StringUtils.getString(R.string.user_agreement) + "》");
        ssUserAgreement.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(ColorUtils.getColor(R.color.themeColor));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                // Opened with mActivity as the Intent context.
                startActivity(new Intent(mActivity, UserAgreementActivity.class));
            }
        }, 0, ssUserAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssContent.setSpan(boldSpan, 0, ssContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssUserAgreement.setSpan(boldSpan, 0, ssUserAgreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ssb.append(ssContent);
        ssb.append(ssUserAgreement);
        ssb.append("和");

        SpannableString ssPrivacyPolicy = new SpannableString("《隐私政策》");
        ssPrivacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(ColorUtils.getColor(R.color.themeColor));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
            }
        }, 0, ssPrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpans receive taps; without it the links are drawn
        // but do nothing when tapped.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());

        ssPrivacyPolicy.setSpan(boldSpan, 0, ssPrivacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ssPrivacyPolicy);
        ssb.append("相关内容。");

        ssb.append("\n");

        return ssb;
    }

    private SpannableStringBuilder getMsg() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The color and bold spans are created once and attached only to the third point below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.black));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        SpannableString ssContent1 = new SpannableString("1，我们会遵循服务协议和隐私政策收集、使用信息，但不会因同意了服务协议和隐私政策而进行强制捆绑式的信息收集。");
        ssb.append(ssContent1);
        ssb.append("\n");

        SpannableString ssContent2 = new SpannableString("2，在您登陆" + AppUtils.getAppName() + "后，为保障我们能够正常提供服务，我们会申请相关系统权限(包括拨打电话权限、读取通话记录权限、悬浮窗权限、麦克风权限等)，收集设备信息(包括设备型号,版本号等)、日志信息。");
        ssb.append(ssContent2);
        ssb.append("\n");

        SpannableString ssContent3 = new SpannableString("3，电话、通讯录、悬浮窗、麦克风等敏感权限均不会默认开启，只有经过授权后才会被"+AppUtils.getAppName()+"使用。");
        // Both spans cover the whole third point, from index 0 to its length.
        ssContent3.setSpan(colorSpan, 0, ssContent3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssContent3.setSpan(styleSpan, 0, ssContent3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.append(ssContent3);
        ssb.append("\n");

        // The second newline leaves a blank line before the closing invitation.
        ssb.append("\n");

        SpannableString ssContent4 = new SpannableString("如果您同意，请点击下面的按钮，开始使用"+AppUtils.getAppName()+"。");
        ssb.append(ssContent4);

        return ssb;
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return false;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_provicy_policy;
    }
}
