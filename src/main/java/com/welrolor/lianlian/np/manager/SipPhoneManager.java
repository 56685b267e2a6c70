/*
 * Places outgoing SIP calls to an unknown number, a customer, a business customer or a clue. Every
 * entry point asks for the overlay permission first and only shows a prompt when it is refused.
 * Once permission is granted, it stores call-out details in SipCacheApp and the current-call bean
 * in WindowCacheApp, then dials through the sip module's SipPhoneManager, which shares this
 * class's simple name. In every path the caches are written before dialling. A single instance is
 * reached through get().
 */
package com.welrolor.lianlian.np.manager;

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
import com.welrolor.utils.GsonUtils;

/**
 * @describe: SIP 通话相关的调用都从这里出入
 */
public class SipPhoneManager {

    private static final String TAG = "SipPhoneManager";

    /**
     * The holder class is loaded on the first use of get(), so the instance is created lazily and
     * once, with class loading making that thread-safe.
     */
    private static class SipPhoneManagerHolder{
        private final static SipPhoneManager INSTANCE = new SipPhoneManager();
    }

    public static SipPhoneManager get(){
        return SipPhoneManagerHolder.INSTANCE;
    }

    /**
     * 用户通过SIP拨打陌生号码
     * @param phone 手机号
     * @param area 区域
     */
    public void callUnknownBySip(String phone,String area) {
        // Nothing is cached or dialled until the overlay permission result arrives.
        // OVERLAY_GRANTED proceeds; any other code only shows a prompt.
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), code -> {
            if (code == RxPermissionUtils.OVERLAY_GRANTED) {

                // The hidden form of the number goes into both cached beans, while the full number
                // is the one dialled.
                String hPhone = CustomerHelper.hideNumber(phone,0,0L);

                // 设置当通话的信息--SIP
                SipCallOutInfoBean sipCallOutInfoBean = new SipCallOutInfoBean();
                // Only the unknown-number path stores a real area; the customer paths put an empty
                // area in the call bean instead.
                sipCallOutInfoBean.setPhoneArea(area);
                sipCallOutInfoBean.setPhone(phone);
                sipCallOutInfoBean.setHPhone(hPhone);
                sipCallOutInfoBean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(sipCallOutInfoBean);

                // 设置当前通话的信息
                CustomerCallBean customerCallBean = new CustomerCallBean();
                customerCallBean.setCPhone(phone);
                customerCallBean.setHPhone(hPhone);
                customerCallBean.setPhoneArea(area);
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean2(customerCallBean);

                // Loading is shown after both caches are set and right before dialling.
                ToastUtils.showLoading();
                // 开始SIP拨号
                com.welrolor.sip.manager.SipPhoneManager.callPhoneBySipForLianLian(phone);
            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG,"请打开悬浮窗权限1");
            }
        });
    }

    /**
     * 用户通过SIP拨打客户号码
     * @param customer 用户信息
     * @param nbr 需要拨打的号码
     */
    public void callCustomerBySip(Customer customer,String nbr) {
        // Same permission gate as callUnknownBySip; here the customer may be null, unlike the clue
        // in callClueBySip.
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), code -> {
            if (code == RxPermissionUtils.OVERLAY_GRANTED) {
                // 设置当通话的信息--SIP
                SipCallOutInfoBean sipCallOutInfoBean = new SipCallOutInfoBean();
                sipCallOutInfoBean.setPhone(nbr);
                // With a null customer only the number and call type go into this bean, and the
                // name, hidden number and other fields stay unset.
                if(customer!=null){
                    sipCallOutInfoBean.setName(customer.getName());
                    sipCallOutInfoBean.setHPhone(CustomerHelper.hideNumber(nbr,customer.getOwnerType(),customer.getOwnerId()));
                    sipCallOutInfoBean.setSex(customer.getMSex());
                    sipCallOutInfoBean.setStage(customer.getStage());
                    sipCallOutInfoBean.setSource(customer.getSource());
                    sipCallOutInfoBean.setSort(customer.getSort());
                    sipCallOutInfoBean.setLabel(customer.getLabel());
                }
                sipCallOutInfoBean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(sipCallOutInfoBean);

                // 设置当前通话的信息
                CustomerCallBean customerCallBean = new CustomerCallBean();
                if(customer!=null){
                    // A JSON round trip copies the Customer fields that share a JSON name with
                    // CustomerCallBean. The phone, an empty area and the hidden number then
                    // overwrite the copied values. A null customer leaves a bare bean holding only
                    // the call type set below.
                    customerCallBean = GsonUtils.fromJson(GsonUtils.toJson(customer),CustomerCallBean.class);
                    customerCallBean.setCPhone(nbr);
                    customerCallBean.setPhoneArea("");
                    customerCallBean.setHPhone(CustomerHelper.hideNumber(nbr,customer.getOwnerType(),customer.getOwnerId()));
                }
                // Set after the null check, so the bean carries the SIP call type even for a null
                // customer.
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean2(customerCallBean);

                ToastUtils.showLoading();
                // 开始SIP拨号
                com.welrolor.sip.manager.SipPhoneManager.callPhoneBySipForLianLian(nbr);

            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG,"请打开悬浮窗权限2");
            }
        });
    }


    /**
     * 用户通过SIP拨打客户号码
     * @param customer 用户信息
     * @param nbr 需要拨打的号码
     */
    public void BCallCustomerBySip(BCustomer customer,String nbr) {
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), code -> {
            if (code == RxPermissionUtils.OVERLAY_GRANTED) {
                // 设置当通话的信息--SIP
                SipCallOutInfoBean sipCallOutInfoBean = new SipCallOutInfoBean();
                sipCallOutInfoBean.setPhone(nbr);
                // Unlike callCustomerBySip, sex and label are not copied from a BCustomer; the
                // remaining steps match that method.
                if(customer!=null){
                    sipCallOutInfoBean.setName(customer.getName());
                    sipCallOutInfoBean.setHPhone(CustomerHelper.hideNumber(nbr,customer.getOwnerType(),customer.getOwnerId()));
                    sipCallOutInfoBean.setStage(customer.getStage());
                    sipCallOutInfoBean.setSource(customer.getSource());
                    sipCallOutInfoBean.setSort(customer.getSort());
                }
                sipCallOutInfoBean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(sipCallOutInfoBean);

                // 设置当前通话的信息
                CustomerCallBean customerCallBean = new CustomerCallBean();
                if(customer!=null){
                    customerCallBean = GsonUtils.fromJson(GsonUtils.toJson(customer),CustomerCallBean.class);
                    customerCallBean.setCPhone(nbr);
                    customerCallBean.setPhoneArea("");
                    customerCallBean.setHPhone(CustomerHelper.hideNumber(nbr,customer.getOwnerType(),customer.getOwnerId()));
                }
                customerCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                WindowCacheApp.setCustomerCallBean2(customerCallBean);

                ToastUtils.showLoading();
                // 开始SIP拨号
                com.welrolor.sip.manager.SipPhoneManager.callPhoneBySipForLianLian(nbr);

            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                // The log text is the same as callCustomerBySip's refusal log, so the two cannot
                // be told apart in the logs.
                XLog.d(TAG,"请打开悬浮窗权限2");
            }
        });
    }








    /**
     * 用户通过SIP拨打线索号码
     * @param clue 线索信息
     * @param nbr  需要拨打的号码
     */
    public void callClueBySip(Clue clue,String nbr) {
        // clue is read without a null check inside the callback, so it must be non-null once
        // permission is granted.
        RxPermissionUtils.requestOverLayPermission(AppContext.getActivityContext(), code -> {
            if (code == RxPermissionUtils.OVERLAY_GRANTED) {

                // 显示加载框
                ToastUtils.showLoading();
                // 设置当通话的信息--SIP
                SipCallOutInfoBean sipCallOutInfoBean = new SipCallOutInfoBean();
                sipCallOutInfoBean.setName(clue.getName());
                // The same hidden number is computed again for the clue bean below.
                String hPhone = CustomerHelper.hideNumber(nbr,clue.getOwnerType(),clue.getOwnerId());
                sipCallOutInfoBean.setPhone(nbr);
                sipCallOutInfoBean.setHPhone(hPhone);
                sipCallOutInfoBean.setSex(clue.getMSex());
                sipCallOutInfoBean.setSource(clue.getSource());
                sipCallOutInfoBean.setLabel(clue.getLabel());
                sipCallOutInfoBean.setSipPhoneType(SipPhoneType.CALL_OUT);
                SipCacheApp.setSIPCallOutBean(sipCallOutInfoBean);

                // 设置当前通话的信息
                ClueCallBean clueCallBean = new ClueCallBean();
                clueCallBean.setName(clue.getName());
                clueCallBean.setCPhone(nbr);
                // This SIM type is replaced by the SIP type set after the validity step, so the
                // cached bean ends up with SIP.
                clueCallBean.setOutCallType(CallTypeConfig.SIM.getType());
                clueCallBean.setHPhone(CustomerHelper.hideNumber(nbr,clue.getOwnerType(),clue.getOwnerId()));
                clueCallBean.setId(clue.getId());
                clueCallBean.setRemark(clue.getRemark());
                clueCallBean.setMSex(clue.getMSex());
                clueCallBean.setLabel(clue.getLabel());//标签
                clueCallBean.setSource(clue.getSource());
                clueCallBean.setLastCallTime(clue.getLastCallTime());
                clueCallBean.setProvince(clue.getProvince());
                clueCallBean.setCity(clue.getCity());
                clueCallBean.setCluePoolId(clue.getCluePoolId());
                try{
                    // 有效性的数值与描述的对应关系在 Validity 类中，无法解析时保留原值
                    int mValidity = Integer.parseInt(clue.getValidity());
                    // Example: "3" is parsed to 3 and mapped through Validity, while null or "abc"
                    // throws and the catch keeps the raw string. An exception from getKeyByValue
                    // also falls to the catch.
                    clueCallBean.setValidity(Validity.getKeyByValue(mValidity));
                }catch (Exception e){
                    e.printStackTrace();
                    clueCallBean.setValidity(clue.getValidity());
                }
                clueCallBean.setOutCallType(CallTypeConfig.SIP.getType());
                // Clue calls fill setClueCallBean, not the setCustomerCallBean2 that the other
                // three entry points use.
                WindowCacheApp.setClueCallBean(clueCallBean);

                // 开始SIP拨号
                com.welrolor.sip.manager.SipPhoneManager.callPhoneBySipForLianLian(nbr);

            } else {
                ToastUtils.showMessage("请打开悬浮窗权限");
                XLog.d(TAG,"请打开悬浮窗权限3");
            }
        });
    }
}
