/*
 * Builds SIM-type call beans from a PhoneBean plus the looked-up customer or clue, and stores them
 * in the static window cache inherited from WindowCacheApp. The three customer variants differ
 * only in the cache setter called, which decides the recorded type: CUSTOMER, BATCH or BBATCH.
 * setWebTaskCallId saves to CommonDataRepo, keyed by phone, instead of the window cache.
 */
package com.welrolor.phone.cache;

import android.util.Log;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.Validity;
import com.welrolor.localcall.bean.WebCallTask;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.help.ClueHelper;
import com.welrolor.utils.GsonUtils;

/**
 * 结构处理 SIM 类型
 */
public class SimPhoneCache extends WindowCacheApp {
    private static final String TAG = "SimPhoneCache";

    /**
     * 设置客户数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param customer  客户数据 获取到的数据
     */
    public static void setCustomerBySim(PhoneBean phoneBean, Customer customer) {
        // Round-trips the customer through JSON so fields with matching names are copied into a
        // fresh CustomerCallBean; the number fields below then overwrite whatever the customer
        // carried.
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        // Inherited setter: stores the bean and sets the bean type to CUSTOMER.
        setCustomerCallBean(callBean);
    }

    /**
     * 设置客户数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param customer  客户数据 获取到的数据
     */
    public static void setCustomerBySim2(PhoneBean phoneBean, Customer customer) {
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        Log.w(TAG, "setCustomerBySim2: " + GsonUtils.toJson(callBean));
        // Same bean as setCustomerBySim, but the cache records it as BATCH.
        setCustomerCallBean2(callBean);
    }

    /**
     * 设置客户数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param customer  客户数据 获取到的数据
     */
    public static void setCustomerBySim3(PhoneBean phoneBean, Customer customer) {
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        Log.w(TAG, "setCustomerBySim3: " + GsonUtils.toJson(callBean));
        // Recorded as BBATCH; otherwise identical to the other two customer variants.
        setCustomerCallBean3(callBean);
    }

    /**
     * 设置线索数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param clue      线索数据 获取到的数据
     */
    public static void setClueBySim(PhoneBean phoneBean, Clue clue) {
        // Built field by field rather than via JSON, so any Clue field not copied here stays unset
        // on the new bean.
        ClueCallBean callBean = new ClueCallBean();
        callBean.setName(clue.getName());
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setMSex(ClueHelper.getClueSex(clue.getSex()));
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        callBean.setId(clue.getId());
        callBean.setRemark(clue.getRemark());
        callBean.setLabel(clue.getLabel());
        callBean.setLastCallTime(clue.getLastCallTime());
        callBean.setSource(clue.getSource());
        callBean.setProvince(clue.getProvince());
        callBean.setCity(clue.getCity());
        callBean.setCluePoolId(clue.getCluePoolId());
        try {
            // A numeric validity code is mapped to its key; a non-numeric or null value makes
            // parseInt throw, and the broad catch, which also covers getKeyByValue, stores the raw
            // string instead.
            callBean.setValidity(Validity.getKeyByValue(Integer.parseInt(clue.getValidity())));
        } catch (Exception exception) {
            exception.printStackTrace();
            callBean.setValidity(clue.getValidity());
        }
        // Records the type as CLUE but leaves any cached customer bean in place, so readers must
        // check the type.
        setClueCallBean(callBean);
    }

    /**
     * 默认处理未知数据
     *
     * @param phoneBean 电话数据 修改后的
     */
    public static void setUnknownBySim(PhoneBean phoneBean) {
        // Empty strings, not null, end up in nRecordType and recordId.
        setUnknownBySim(phoneBean, "", "");
    }

    /**
     * 特殊处理未知数据
     *
     * @param phoneBean   电话数据 修改后的
     * @param nRecordType 虚拟记录型 虚拟编号
     * @param recordId    联系人记录ID
     */
    public static void setUnknownBySim(PhoneBean phoneBean, String nRecordType, String recordId) {
        // Starts from an empty CustomerCallBean, so only the fields set below are filled; the
        // cache records the type as UNKNOWN.
        CustomerCallBean callBean = new CustomerCallBean();
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setNRecordType(nRecordType);
        callBean.setRecordId(recordId);
        callBean.setCallId(phoneBean.getCallId());
        setUnknownCallBean(callBean);
    }

    /**
     * 按号码保存网页外呼任务信息
     *
     * @param phone    号码
     * @param callTime 呼叫时间
     * @param taskId   任务ID
     */
    public static void setWebTaskCallId(String phone, long callTime, String taskId) {
        WebCallTask bean = new WebCallTask();
        bean.setPhone(phone);
        bean.setCallTime(callTime);
        bean.setTaskId(taskId);
        // The task is stored in CommonDataRepo keyed by the phone number, not in the window cache.
        CommonDataRepo.setWebCallTaskId(phone, bean);
    }

}
