/*
 * Renders SMS records as message rows with a direction icon and bubble, a counterpart label, a
 * formatted time, and content in which phone numbers become tappable links. The host configures
 * the adapter through setSmsType, setNumberShow and setOnPhoneClickListener. Type and number
 * display are read on every bind, so rows show the values set when they were bound. Taps on the
 * customer-info view go to the child click listener, and taps on numbers in the text go to
 * OnPhoneClickListener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.constant.SmsDataSource;
import com.welrolor.lianlian.np.view.fragment.base.BaseSmsFragment;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SmsAdapter extends BaseQuickAdapter<SmsRecord, BaseViewHolder> {
    private static final String TAG = "SmsAdapter";

    /**
     * Masking mode passed to CustomerHelper.hideNumber when showing sender or receiver numbers.
     */
    private NumberShow numberShow;
    /**
     * CUSTOMER_SMS hides the customer-info view and labels rows with the record name. Any other
     * type, including null, shows that view and a counterpart number or customer name.
     */
    private BaseSmsFragment.SmsType smsType;
    private OnPhoneClickListener onPhoneClickListener;

    public SmsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_customer_info);
    }

    public void setNumberShow(NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    public void setSmsType(BaseSmsFragment.SmsType smsType) {
        this.smsType = smsType;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SmsRecord smsRecord) {
        LinearLayout contentRoot = holder.getView(R.id.ll_content);

        // Assumes ll_content sits in a RelativeLayout. The end margin is 20dp when the info view
        // is hidden and 60dp when it is shown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentRoot.getLayoutParams();
        int margin;
        if (smsType == BaseSmsFragment.SmsType.CUSTOMER_SMS) {
            holder.setGone(R.id.tv_customer_info, true);
            margin = SizeUtils.dp2px(20f);
        } else {
            holder.setVisible(R.id.tv_customer_info, true);
            margin = SizeUtils.dp2px(60f);
        }
        layoutParams.setMarginEnd(margin);
        contentRoot.setLayoutParams(layoutParams);

        // The defaults describe an outgoing message, and the three receive sources switch to the
        // incoming icon and bubble.
        Drawable smsDrawable = ResourceUtils.getDrawable(R.mipmap.ic_send_sms);
        int bgResId = R.drawable.bg_sms_send;
        String dataSource = smsRecord.getDataSource();
        if (StringUtils.equals(dataSource, SmsDataSource.RECEIVER.getKey()) ||
                StringUtils.equals(dataSource, SmsDataSource.UNKNOWN_RECEIVE.getKey()) ||
                StringUtils.equals(dataSource, SmsDataSource.CHANNEL_RECEIVE.getKey())) {
            smsDrawable = ResourceUtils.getDrawable(R.mipmap.ic_receive_sms);
            bgResId = R.drawable.bg_sms_receive;
        }
        // The info glyph becomes an add glyph when the record has no customer name.
        String smsInfoIcon = ResourceUtils.getString(R.string.font_sub_sms_info);
        if (StringUtils.isEmpty(smsRecord.getCustomerName())) {
            smsInfoIcon = ResourceUtils.getString(R.string.font_sub_sms_add);
        }
        String number;
        if (smsType == BaseSmsFragment.SmsType.CUSTOMER_SMS) {
            number = smsRecord.getName();
        } else {
            // Outside the customer view, the label is the masked sender by default and the masked
            // receiver for the two send sources, and a non-empty customer name overrides both. For
            // example, a SEND record with a customer name shows the name.
            number = CustomerHelper.hideNumber(smsRecord.getSender(), numberShow);
            if (StringUtils.equals(SmsDataSource.SEND.getKey(), dataSource)
                    || StringUtils.equals(SmsDataSource.UNKNOWN_SEND.getKey(), dataSource)) {
                number = CustomerHelper.hideNumber(smsRecord.getReceiver(), numberShow);
            }
            if (StringUtils.isNotEmpty(smsRecord.getCustomerName())) {
                number = smsRecord.getCustomerName();
            }
        }
        String content = smsRecord.getSmsContent();
        List<String> phoneFormString = PhoneNumberUtils.getPhoneFormString(content);
        TextView contentTextView = holder.getView(R.id.tv_content);
        // Only content with at least one detected number gets a spannable. Each number links its
        // first occurrence in the text.
        if (phoneFormString != null && phoneFormString.size() != 0) {
            SpannableString spannableString = new SpannableString(content);
            //手机
            for (String phone : phoneFormString) {
                spannableString = setSpannableString(content, phone, contentTextView, spannableString);
            }
            contentTextView.setText(spannableString);
        } else {
            contentTextView.setText(content);
        }
        Log.d(TAG, "convert: ------------->" + content);
        holder.setText(R.id.tv_name, number).setBackgroundResource(R.id.tv_content, bgResId)
                .setImageDrawable(R.id.iv_sms, smsDrawable)
                .setText(R.id.tv_time, DateTimeUtils.formatDateTime(smsRecord.getTransferTime()));
        // Sets the info glyph chosen above, either the info icon or the add icon.
        FontUtils.INSTANCE.setTextFont(holder.getView(R.id.tv_customer_info), "MyIconFont", smsInfoIcon);

    }

    /**
     * Adds a blue, underlined clickable span over the first occurrence of phoneNum in content and
     * returns the same SpannableString it received. content must be the text the spannable was
     * built from so the offsets line up. For example, content "call 555" with phone "555" spans
     * characters 5 to 8. Because indexOf finds only the first match, a number appearing twice is
     * linked once. LinkMovementMethod is set because a ClickableSpan receives taps only with it.
     */
    public SpannableString setSpannableString(String content, final String phoneNum, TextView textView, SpannableString spannableString) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);//默认True,所以可以不写
            }

            @Override
            public void onClick(View widget) {
                // The listener is read at tap time, so one set after binding still gets taps. With
                // no listener, taps do nothing.
                if (onPhoneClickListener != null) {
                    onPhoneClickListener.onPhoneClick(phoneNum);
                }
            }
        }, content.indexOf(phoneNum), content.indexOf(phoneNum) + phoneNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return spannableString;
    }

    /**
     * Receives the number text exactly as it was matched in the message content.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(String phoneNumber);
    }
}
