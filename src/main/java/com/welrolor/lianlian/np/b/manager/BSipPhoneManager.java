/*
 * Starts an outgoing SIP call for one of four targets: an unlisted number, a Customer, a BCustomer
 * or a Clue. Callers reach it through the single instance returned by get(). Each method first
 * requests the overlay permission and does nothing else until RxPermissionUtils reports
 * OVERLAY_GRANTED. On a grant it stores a CALL_OUT SipCallOutInfoBean in SipCacheApp, stores a
 * call bean whose out-call type ends as SIP in WindowCacheApp, shows the loading indicator and
 * passes the unmasked number to SipPhoneManager.callPhoneBySipForLianLian. The instance holds no
 * state of its own; everything a call needs goes through those static caches.
 */
package com.welrolor.lianlian.np.b.manager;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.SipCallOutInfoBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.SipPhoneType;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.sip.manager.SipPhoneManager;
import com.welrolor.utils.GsonUtils;

public class BSipPhoneManager {
    /**
     * Log tag used only by the permission-denied branches below.
     */
    private static final String TAG = "SipPhoneManager";

    /**
     * The holder class is loaded on the first call, so the instance is created lazily, and JVM
     * class initialization guarantees it is created exactly once, even when several threads call
     * get().
     */
    public static BSipPhoneManager get() {
        return SipPhoneManagerHolder.INSTANCE;
    }

    private static class SipPhoneManagerHolder {
        private static final BSipPhoneManager INSTANCE = new BSipPhoneManager();
    }

    //列表未知号码
    public void callUnknownBySip(String phone, String phoneArea) {
        // The lambda runs with the permission outcome, so everything below happens after the
        // request completes rather than inside this call.
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), result -> {
            // Any other result than OVERLAY_GRANTED shows a prompt and nothing is dialed.
            if (result == RxPermissionUtils.OVERLAY_GRANTED) {
                // There is no customer here, so masking uses owner type 0 and owner id 0L.
                String hPhone = CustomerHelper.hideNumber(phone, 0, 0L);
                SipCallOutInfoBean bean = new SipCallOutInfoBean();
                bean.setPhoneArea(phoneArea);
                bean.setPhone(phone);
                bean.setHPhone(hPhone);
                bean.setSipPhoneType(SipPhoneType.CALL_OUT);
                // Both caches are filled before dialing, so they already hold this call's data
                // when callPhoneBySipForLianLian starts.
                SipCacheApp.setSIPCallOutBean(bean);

                CustomerCallBean customerCallBean = new CustomerCallBean();
                customerCallBean.setCPhone(phone);
                customerCallBean.setHPhone(hPhone);
                customerCallBean.setPhoneArea(phoneArea);
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean3(customerCallBean);
                //打开loading
                ToastUtils.showLoading();
                // The raw number is dialed; only the cached beans carry the masked form.
                SipPhoneManager.callPhoneBySipForLianLian(phone);
            } else {
                // The toast asks the user to turn on the overlay permission; the log suffix 1, 2
                // or 3 shows which method was refused, and both customer methods share 2.
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG, "请打开悬浮窗权限1");
            }
        });
    }

    // 我的客户
    public void callCustomerBySip(Customer customer, String phone) {
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), result -> {
            if (result == RxPermissionUtils.OVERLAY_GRANTED) {
                SipCallOutInfoBean bean = new SipCallOutInfoBean();
                bean.setPhone(phone);
                // With a null customer the SIP bean holds only the phone and the CALL_OUT type,
                // and no masked number is set.
                if (customer != null) {
                    bean.setName(customer.getName());
                    String hPhone = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                    bean.setHPhone(hPhone);
                    bean.setSex(customer.getMSex());
                    bean.setStage(customer.getStage());
                    bean.setSource(customer.getSource());
                    bean.setSort(customer.getSort());
                    bean.setLabel(customer.getLabel());
                }
                bean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(bean);

                CustomerCallBean customerCallBean = new CustomerCallBean();
                if (customer != null) {
                    // Serializing the customer to JSON and parsing it as a CustomerCallBean copies
                    // every field whose JSON name matches; the lines after this then overwrite the
                    // phone, area and masked number.
                    String jsonStrCus = GsonUtils.toJson(customer);
                    customerCallBean = GsonUtils.fromJson(jsonStrCus, CustomerCallBean.class);
                    customerCallBean.setCPhone(phone);
                    // The area is forced to an empty string for a known customer, unlike
                    // callUnknownBySip, which passes the caller's area.
                    customerCallBean.setPhoneArea("");
                    String hPhone = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                    customerCallBean.setHPhone(hPhone);
                }
                // Runs on both the null and non-null paths, so even a blank CustomerCallBean is
                // cached with a SIP out-call type.
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean3(customerCallBean);
                //打开loading
                ToastUtils.showLoading();
                SipPhoneManager.callPhoneBySipForLianLian(phone);
            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG, "请打开悬浮窗权限2");
            }
        });
    }

    // 我的客户
    public void BCallCustomerBySip(BCustomer customer, String phone) {
        // Same flow as callCustomerBySip for a BCustomer, but the SIP bean gets no sex or label.
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), result -> {
            if (result == RxPermissionUtils.OVERLAY_GRANTED) {
                SipCallOutInfoBean bean = new SipCallOutInfoBean();
                bean.setPhone(phone);
                if (customer != null) {
                    bean.setName(customer.getName());
                    String hPhone = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                    bean.setHPhone(hPhone);
                    bean.setStage(customer.getStage());
                    bean.setSource(customer.getSource());
                    bean.setSort(customer.getSort());
                }
                bean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(bean);

                CustomerCallBean customerCallBean = new CustomerCallBean();
                if (customer != null) {
                    String jsonStrCus = GsonUtils.toJson(customer);
                    customerCallBean = GsonUtils.fromJson(jsonStrCus, CustomerCallBean.class);
                    customerCallBean.setCPhone(phone);
                    customerCallBean.setPhoneArea("");
                    String hPhone = CustomerHelper.hideNumber(phone, customer.getOwnerType(), customer.getOwnerId());
                    customerCallBean.setHPhone(hPhone);
                }
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean3(customerCallBean);
                //打开loading
                ToastUtils.showLoading();
                SipPhoneManager.callPhoneBySipForLianLian(phone);
            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG, "请打开悬浮窗权限2");
            }
        });
    }

    // 线索池
    public void callClueBySip(Clue clue, String phone) {
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), result -> {
            if (result == RxPermissionUtils.OVERLAY_GRANTED) {
                //打开loading
                ToastUtils.showLoading();
                SipCallOutInfoBean bean = new SipCallOutInfoBean();
                // clue is dereferenced without a null check, so a null clue throws a
                // NullPointerException inside the permission callback.
                bean.setName(clue.getName());
                String hPhone = CustomerHelper.hideNumber(phone, clue.getOwnerType(), clue.getOwnerId());
                bean.setPhone(phone);
                bean.setHPhone(hPhone);
                bean.setSex(clue.getMSex());
                bean.setSource(clue.getSource());
                bean.setLabel(clue.getLabel());
                bean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(bean);
                ClueCallBean clueCallBean = new ClueCallBean();
                clueCallBean.setName(clue.getName());
                clueCallBean.setCPhone(phone);
                clueCallBean.setOutCallType(CallTypeConfig.SIM.getType());
                clueCallBean.setHPhone(CustomerHelper.hideNumber(phone, clue.getOwnerType(), clue.getOwnerId()));
                clueCallBean.setId(clue.getId());
                clueCallBean.setRemark(clue.getRemark());
                clueCallBean.setMSex(clue.getMSex());
                clueCallBean.setLabel(clue.getLabel());
                clueCallBean.setSource(clue.getSource());
                clueCallBean.setLastCallTime(clue.getLastCallTime());
                clueCallBean.setProvince(clue.getProvince());
                clueCallBean.setCity(clue.getCity());
                clueCallBean.setCluePoolId(clue.getCluePoolId());
                try {
                    // The validity string is parsed as an int and mapped through
                    // Validity.getKeyByValue. If parsing or the lookup throws, the raw string is
                    // kept; for example, a validity of "abc" fails parseInt and is stored as
                    // "abc".
                    clueCallBean.setValidity(Validity.getKeyByValue(Integer.parseInt(clue.getValidity())));
                } catch (Exception e) {
                    e.printStackTrace();
                    clueCallBean.setValidity(clue.getValidity());
                }
                clueCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                // The clue path fills the clue cache in WindowCacheApp, not the customer cache.
                WindowCacheApp.setClueCallBean(clueCallBean);
                SipPhoneManager.callPhoneBySipForLianLian(phone);
            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG, "请打开悬浮窗权限3");
            }
        });
    }
}
