/*
 * Places the next call on a customer by SIM or X, mirroring the clue version. In SIM mode every
 * risk-control result is passed to the caller's listener first. The call is then placed only for a
 * non-error, non-skipped result that carries a customer. In X mode the queried customer is cached
 * with its virtual number, and the bound virtual number is dialed.
 */
package com.welrolor.phone.http;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.XPhoneCache;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.StringUtils;

public class CustomerHungUpHttp {
    private static final String TAG = "CustomerHungUpHttp";

    public interface OnQuerySIMPhoneListener {
        void onResultCallback(int type, boolean hasError, Customer db, String callTime);
    }


    /**
     * The listener may be null. It is used only in the SIM branch, and the X branch never calls
     * it.
     */
    public static void callNext(String phone, String customerId, String callType,
                                OnQuerySIMPhoneListener listener) {
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            ISimHttp.querySimRiskControlImpl(phone, (type, hasError, customer, callTime) -> {
                if (listener != null) {
                    listener.onResultCallback(type, hasError, customer, callTime);
                }
                // A SIM call is placed only when there is no error, the number is not to be
                // skipped (type 1 or 2), and a customer came back.
                if (!hasError && type != 1 && type != 2 && customer != null) {
                    Customer mCustomer = CustomerHelper.convertCustomer(customer);
                    // The converted customer is cached against the number and customer ID before
                    // dialing.
                    SimPhoneCache.setCustomerBySim(new PhoneBean(phone, "", customerId), mCustomer);
                    XLog.d(TAG + "->SIM，callNext，name=" + mCustomer.getName() + "，phone=" + phone);
                    PhoneManager.callPhoneBySim(phone, callTime);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            XHttp.queryXPhone(phone, 0, virtualNumber -> {
                Customer mCustomer = CustomerHelper.convertCustomer(virtualNumber.getCustomers());
                String callId = virtualNumber.getCallId();
                // A null conversion or a customer ID of 0 ends the X branch silently, with no
                // cache write and no call.
                if (mCustomer != null && mCustomer.getCustomerId() != 0) {
                    XPhoneCache.setCustomerByX(new PhoneBean(phone, "", customerId, callId),
                            mCustomer, virtualNumber);
                    BindInfo mBindInfo = virtualNumber.getBindInfo();
                    if (mBindInfo != null) {
                        String mVirtualNumber = mBindInfo.getVirtualNumber();
                        XLog.d(TAG + "->X，callNext，name=" + mCustomer.getName() + "，phone=" + phone);
                        PhoneManager.callPhoneByX(mVirtualNumber);
                    } else {
                        WToast.showMessage("绑定信息不存在");
                        XLog.d(TAG + "->X，callNext，绑定信息不存在");
                    }
                }
            });

        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            WToast.showMessage("SIP模式下暂不支持拨打下一个");
            XLog.d("SIP模式下暂不支持拨打下一个");
        }
    }

}
