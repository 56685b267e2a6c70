/*
 * Binds SMS records as chat-style rows. smsType and numberShow must be set before binding. In
 * customer mode a row shows the record's name and hides the customer-info button; in other modes
 * it shows a masked phone number or the customer name, with numberShow controlling the masking.
 * convert picks the send or receive icon and background from the record's data source. It also
 * turns phone numbers found in the text into clickable links through setSpannableString, and those
 * clicks go to the OnPhoneClickListener.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.constant.SmsDataSource;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.manager.CusConfigManager.NumberShow;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.utils.PhoneNumberUtils;
import com.welrolor.lianlian.np.view.fragment.base.BaseSmsFragment.SmsType;

public class SmsAdapter extends BaseQuickAdapter<SmsRecord, BaseViewHolder> {

    private static final String TAG = "SmsAdapter";
    /**
     * Optional; link clicks do nothing while this is null.
     */
    private OnPhoneClickListener onPhoneClickListener;
    private NumberShow numberShow;
    private SmsType smsType;

    public SmsAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on the customer-info view reach the item-child click listener.
        addChildClickViewIds(R.id.tv_customer_info);
    }

    public void setNumberShow(NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    public void setSmsType(SmsType smsType) {
        this.smsType = smsType;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsRecord item) {
        //动态修改位置ll_content的位置
        LinearLayout container = helper.getView(R.id.ll_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        //为了看上去有一些间距
        int margin = 0;
        // In customer mode the info button is gone, so the content needs only a 20dp end margin.
        // Other modes use 60dp to leave room for the visible button.
        if (smsType == SmsType.CUSTOMER_SMS) {
            helper.setGone(R.id.tv_customer_info, true);
            margin = SizeUtils.dp2px(20);
        } else {
            helper.setVisible(R.id.tv_customer_info, true);
            margin = SizeUtils.dp2px(60);
        }
        //设置MarginEnd
        params.setMarginEnd(margin);
        container.setLayoutParams(params);

        Drawable iconDrawable = ResourceUtils.getDrawable(R.mipmap.ic_send_sms);
        //默认发送短信
        int icon_bg = R.drawable.bg_sms_send;
        String source = item.getDataSource();
        // Any of the three receive sources switches to the receive icon and background. Every
        // other source, including null, keeps the send defaults.
        if (StringUtils.equals(source, SmsDataSource.RECEIVER.getKey()) ||
                StringUtils.equals(source, SmsDataSource.UNKNOWN_RECEIVE.getKey()) ||
                StringUtils.equals(source, SmsDataSource.CHANNEL_RECEIVE.getKey())) {
            //如果是接收短信
            iconDrawable = ResourceUtils.getDrawable(R.mipmap.ic_receive_sms);
            icon_bg = R.drawable.bg_sms_receive;
        }
        String connectState = StringUtils.getString(R.string.font_sub_sms_info);

        // A record without a customer name gets the add glyph instead of the info glyph on the
        // customer-info button.
        if (StringUtils.isEmpty(item.getCustomerName()))
            connectState = StringUtils.getString(R.string.font_sub_sms_add);
        String name;
        if (smsType == SmsType.CUSTOMER_SMS) {
            name = item.getName();
        } else {
            String sender = CusConfigManager.hideNumber(item.getSender(), numberShow);
            // For SEND or UNKNOWN_SEND records the other party is the receiver, so the masked
            // receiver replaces the masked sender.
            sender = !StringUtils.equals(SmsDataSource.SEND.getKey(), source)
                    && !StringUtils.equals(SmsDataSource.UNKNOWN_SEND.getKey(), source) ?
                    sender : CusConfigManager.hideNumber(item.getReceiver(), numberShow);
            name = sender;
            // A known customer name takes priority over the masked number.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(item.getCustomerName())) {
                name = item.getCustomerName();
            }
        }
        String smsContent = item.getSmsContent();
        String[] phones = PhoneNumberUtils.getPhoneFormString(smsContent);
        TextView smsTextView = helper.getView(R.id.tv_content);
        if (phones == null || phones.length == 0) {
            smsTextView.setText(smsContent);
        } else {
            SpannableString spannableString = new SpannableString(smsContent);
            // Each number found adds a span to the same SpannableString. A number that appears
            // twice in the text is linked only at its first occurrence.
            for (int i = 0; i < phones.length; i++) {
                String phone = phones[i];
                spannableString = setSpannableString(smsContent, phone, smsTextView, spannableString);
            }
            smsTextView.setText(spannableString);
        }

        helper.setText(R.id.tv_name, name)
                .setBackgroundResource(R.id.tv_content, icon_bg)
                .setImageDrawable(R.id.iv_sms, iconDrawable)
                .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getTransferTime()));

        FontUtils.INSTANCE.setTextFont(helper.getView(R.id.tv_customer_info),
                "MyIconFont", connectState);
    }

    /**
     * Adds one blue, underlined link over the first occurrence of phoneNum in text and returns the
     * same spannable it was given. text must be the string the spannable was built from, so that
     * the indexes line up.
     */
    public SpannableString setSpannableString(String text, String phoneNum, final TextView smsTextView, final SpannableString spannableString) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (onPhoneClickListener != null) {
                    onPhoneClickListener.onPhoneClick(phoneNum);
                }
            }

        };
        // 号码在短信内容中首次出现的位置作为链接范围
        spannableString.setSpan(clickableSpan, text.indexOf(phoneNum), text.indexOf(phoneNum) + phoneNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // the links would not respond.
        smsTextView.setMovementMethod(LinkMovementMethod.getInstance());//必须要

        return spannableString;
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
