/*
 * Builds X-type call beans, where the call goes through a virtual number: in the customer and
 * unknown beans the call id, virtual number, X phone, areas and channel come from the
 * VirtualNumber's bind info, while the dialled number and HPhone come from the PhoneBean. Results
 * go to WindowCacheApp as CUSTOMER, BATCH, UNKNOWN or CLUE beans depending on the method. Every
 * method reads virtualNumber.getBindInfo() without a null check, so a VirtualNumber without bind
 * info throws NullPointerException before anything is cached.
 */
package com.welrolor.phone.cache;

import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.Validity;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.help.ClueHelper;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

/**
 * 结构处理 X 类型
 */
public class XPhoneCache {
    private static final String TAG = "XPhoneCache";

    /**
     * 设置客户数据
     *
     * @param phoneBean     电话数据 修改后的
     * @param customer      客户数据 获取到的数据
     * @param virtualNumber 虚拟号数据
     */
    public static void setCustomerByX(PhoneBean phoneBean, Customer customer, VirtualNumber virtualNumber) {
        // JSON round trip copies the customer's matching fields, then the number fields below
        // overwrite them.
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        BindInfo bindInfo = virtualNumber.getBindInfo();
        callBean.setCPhone(phoneBean.getPhone());
        // The call id comes from the virtual number, not from phoneBean as on the SIM and TYC
        // paths.
        callBean.setCallId(virtualNumber.getCallId());
        callBean.setVirtualNumber(bindInfo.getVirtualNumber());
        callBean.setXPhone(bindInfo.getXPhone());
        // The area is taken from the bind info, not from phoneBean.
        callBean.setPhoneArea(bindInfo.getPhoneArea());
        callBean.setXPhoneArea(bindInfo.getXPhoneArea());
        callBean.setChannelName(bindInfo.getChannelName());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setOutCallType(CallTypeConfig.X.getType());
        // Stored under the CUSTOMER tag.
        WindowCacheApp.setCustomerCallBean(callBean);
    }

    /**
     * 设置客户数据
     *
     * @param phoneBean     电话数据 修改后的
     * @param customer      客户数据 获取到的数据
     * @param virtualNumber 虚拟号数据
     */
    public static void setCustomerByX2(PhoneBean phoneBean, Customer customer, VirtualNumber virtualNumber) {
        // Empty strings fail the both-non-empty check below, so this overload skips setting the
        // record fields.
        setCustomerByX2(phoneBean, customer, virtualNumber, "", "");
    }

    /**
     * 设置客户数据
     *
     * @param phoneBean     电话数据 修改后的
     * @param customer      客户数据 获取到的数据
     * @param virtualNumber 虚拟号数据
     * @param nRecordType   联系人虚拟记录型 虚拟编号
     * @param recordId      联系人记录ID
     */
    public static void setCustomerByX2(PhoneBean phoneBean, Customer customer, VirtualNumber virtualNumber, String nRecordType, String recordId) {
        CustomerCallBean callBean = GsonUtils.fromJson(GsonUtils.toJson(customer), CustomerCallBean.class);
        BindInfo bindInfo = virtualNumber.getBindInfo();
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setCallId(virtualNumber.getCallId());
        callBean.setVirtualNumber(bindInfo.getVirtualNumber());
        callBean.setXPhone(bindInfo.getXPhone());
        callBean.setPhoneArea(bindInfo.getPhoneArea());
        callBean.setXPhoneArea(bindInfo.getXPhoneArea());
        callBean.setChannelName(bindInfo.getChannelName());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setOutCallType(CallTypeConfig.X.getType());
        // Record fields are copied only as a pair: with nRecordType "1" and recordId "", neither
        // is set.
        if (StringUtils.isNotEmpty(nRecordType) && StringUtils.isNotEmpty(recordId)) {
            callBean.setNRecordType(nRecordType);
            callBean.setRecordId(recordId);
        }
        // Stored under the BATCH tag.
        WindowCacheApp.setCustomerCallBean2(callBean);
    }

    /**
     * 默认处理未知数据
     *
     * @param phoneBean     电话数据 修改后的
     * @param nRecordType   联系人虚拟记录型 虚拟编号
     * @param recordId      联系人记录ID
     * @param virtualNumber 虚拟号数据
     */
    public static void setUnknownByX(PhoneBean phoneBean, VirtualNumber virtualNumber, String nRecordType, String recordId) {
        // Starts from an empty bean rather than a customer copy; only routing fields and, when
        // both are present, the record fields are filled before it is stored as UNKNOWN.
        BindInfo bindInfo = virtualNumber.getBindInfo();
        CustomerCallBean callBean = new CustomerCallBean();
        callBean.setCallId(virtualNumber.getCallId());
        callBean.setChannelName(bindInfo.getChannelName());
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(bindInfo.getPhoneArea());
        callBean.setVirtualNumber(bindInfo.getVirtualNumber());
        callBean.setXPhoneArea(bindInfo.getXPhoneArea());
        callBean.setXPhone(bindInfo.getXPhone());
        callBean.setOutCallType(CallTypeConfig.X.getType());
        callBean.setHPhone(phoneBean.getHPhone());
        if (StringUtils.isNotEmpty(nRecordType) && StringUtils.isNotEmpty(recordId)) {
            callBean.setNRecordType(nRecordType);
            callBean.setRecordId(recordId);
        }
        WindowCacheApp.setUnknownCallBean(callBean);
    }

    /**
     * 设置线索数据
     *
     * @param phoneBean     电话数据 修改后的
     * @param clue          线索数据 获取到的数据
     * @param virtualNumber 虚拟号数据
     */
    public static void setClueByX(PhoneBean phoneBean, Clue clue, VirtualNumber virtualNumber) {
        // Clue fields are copied by hand; virtual number and channel name are not set on clue
        // beans.
        BindInfo bindInfo = virtualNumber.getBindInfo();
        ClueCallBean callBean = new ClueCallBean();
        callBean.setCallId(virtualNumber.getCallId());
        callBean.setName(clue.getName());
        callBean.setMSex(ClueHelper.getClueSex(clue.getSex()));
        callBean.setCPhone(phoneBean.getPhone());
        callBean.setPhoneArea(phoneBean.getPhoneArea());
        callBean.setHPhone(phoneBean.getHPhone());
        callBean.setXPhone(bindInfo.getXPhone());
        callBean.setXPhoneArea(bindInfo.getXPhoneArea());
        // Replaces the area just set from phoneBean, so the bind info's area is the one stored.
        callBean.setPhoneArea(virtualNumber.getBindInfo().getPhoneArea());
        callBean.setOutCallType(CallTypeConfig.X.getType());
        callBean.setId(clue.getId());
        callBean.setRemark(clue.getRemark());
        callBean.setLabel(clue.getLabel());
        callBean.setSource(clue.getSource());
        callBean.setLastCallTime(clue.getLastCallTime());
        callBean.setProvince(clue.getProvince());
        callBean.setCity(clue.getCity());
        callBean.setCluePoolId(clue.getCluePoolId());
        try {
            // Only NumberFormatException is caught here, so a non-numeric or null validity falls
            // back to the raw string, while anything getKeyByValue throws propagates and nothing
            // is cached.
            callBean.setValidity(Validity.getKeyByValue(Integer.parseInt(clue.getValidity())));
        } catch (NumberFormatException e) {
            callBean.setValidity(clue.getValidity());
        }
        // Stored as CLUE; any cached customer bean remains.
        WindowCacheApp.setClueCallBean(callBean);
    }
}
