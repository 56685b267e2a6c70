/*
 * Base fragment for SMS record lists. It refreshes when a "refresh_record_sms_list" bus event
 * arrives, and after a "refresh_sms_list_after_send" event it refreshes once, 5 seconds after the
 * fragment next resumes. Phone taps in the SMS adapter are forwarded to the outCallBySmsContent
 * hook.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.adapter.data.SmsAdapter;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.utils.ThreadUtils;

/**
 * 短信类型fragment
 * 提供发送短信公共方法
 */
public abstract class BaseSmsFragment<VB extends ViewDataBinding, VM extends BaseListViewModel<SmsRecord>>
        extends BaseRecordFragment<SmsRecord, VB, VM>
        implements SmsAdapter.OnPhoneClickListener {

    private static final String TAG = "BaseSmsFragment";

    public enum SmsType {
        CUSTOMER_SMS, RECORD_SMS
    }

    /**
     * Set by the after-send bus event and used up by the next onResume.
     */
    protected boolean afterSend2Refresh = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before scheduling, so each send event gives a single delayed refresh of 5000 ms.
        if (afterSend2Refresh) {
            afterSend2Refresh = false;
            ThreadUtils.runOnUiThreadDelayed(this::onAutoRefresh,5000);
        }
    }

    @Override
    public void onPhoneClick(String smsPhone) {
        outCallBySmsContent(smsPhone);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Both subscriptions are tied to the view lifecycle, so they end when the view is
        // destroyed.
        LiveDataBus.get().with("refresh_record_sms_list")
                .observe(getViewLifecycleOwner(), o -> onAutoRefresh());
        LiveDataBus.get().with("refresh_sms_list_after_send")
                .observe(getViewLifecycleOwner(), o -> afterSend2Refresh = true);
    }

    /**
     * 发送短信后获取发送短信的对象
     */
    protected void onSendSmsOrCall(SmsRecord item, String fromNumber, int which) {
    }

    /**
     * Empty hook that receives the number tapped in an SMS row.
     */
    protected void outCallBySmsContent(String smsPhone) {
    }
}
