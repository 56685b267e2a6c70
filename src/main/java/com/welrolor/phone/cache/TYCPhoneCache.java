/*
 * Builds call beans for the TYC path from a PhoneBean and the looked-up customer or clue, storing
 * them through WindowCacheApp's static setters. The outCallType written is SIM in every method
 * except setCustomerByTYC2, which writes TYC and is also the one recorded as BATCH. The
 * unknown-number pair mirrors SimPhoneCache's, with its own copy of setUnknownBySim.
 */
package com.welrolor.phone.cache;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.Validity;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.help.ClueHelper;
import com.welrolor.utils.GsonUtils;

/**
 * 结构处理 TYC 类型
 */
public class TYCPhoneCache {
    private static final String TAG = "TYCPhoneCache";

    /**
     * 设置客户数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param customer  客户数据 获取到的数据
     */
    public static void setCustomerByTYC(PhoneBean phoneBean, Customer customer) {
        // JSON round trip copies the customer's matching fields; phone fields from phoneBean then
        // override them.
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        // Stored as CUSTOMER, whereas setCustomerByTYC2 below stores its bean as BATCH.
        WindowCacheApp.setCustomerCallBean(callBean);
    }

    /**
     * 设置客户数据
     *
     * @param phoneBean 电话数据 修改后的
     * @param customer  客户数据 获取到的数据
     */
    public static void setCustomerByTYC2(PhoneBean phoneBean, Customer customer) {
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setCallId(phoneBean.getCallId());
        callBean.setOutCallType(CallTypeConfig.TYC.getType());
        WindowCacheApp.setCustomerCallBean2(callBean);
    }

    /**
     * 设置线索数据
     * @param phoneBean 电话数据 修改后的
     * @param clue 线索数据 获取到的数据
     */
    public static void setClueByTYC(PhoneBean phoneBean,Clue clue){
        // Clue bean is filled by hand: only the fields listed here are carried over.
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
            // Numeric validity codes become their key; anything that throws in parseInt or
            // getKeyByValue, such as "A" or null, falls back to the raw string.
            callBean.setValidity(Validity.getKeyByValue(Integer.parseInt(clue.getValidity())));
        } catch (Exception exception) {
            exception.printStackTrace();
            callBean.setValidity(clue.getValidity());
        }
        // Sets the type to CLUE without clearing the cached customer bean.
        WindowCacheApp.setClueCallBean(callBean);
    }

    /**
     * 默认处理未知数据
     * @param phoneBean 电话数据 修改后的
     */
    public static void setUnknownByTYC(PhoneBean phoneBean){
        // Calls this class's own setUnknownBySim below, with empty strings for both record fields.
        setUnknownBySim(phoneBean,"","");
    }

    /**
     * 特殊处理未知数据
     * @param phoneBean 电话数据 修改后的
     * @param nRecordType 虚拟记录型 虚拟编号
     * @param recordId 联系人记录ID
     */
    public static void setUnknownBySim(PhoneBean phoneBean,String nRecordType,String recordId){
        // Shares its name with SimPhoneCache's method but stores through WindowCacheApp
        // explicitly, since this class does not extend it; the type becomes UNKNOWN and the record
        // fields are set even when empty.
        CustomerCallBean callBean = new CustomerCallBean();
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setOutCallType(CallTypeConfig.SIM.getType());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setNRecordType(nRecordType);
        callBean.setRecordId(recordId);
        callBean.setCallId(phoneBean.getCallId());
        WindowCacheApp.setUnknownCallBean(callBean);
    }
}
