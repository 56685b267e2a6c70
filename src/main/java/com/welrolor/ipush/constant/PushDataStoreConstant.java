package com.welrolor.ipush.constant;

/**
 * @Description: 推送数据存储
 */
public class PushDataStoreConstant {

    /***
     * 保存设备注册jpush返回的reg_id
     */
    public static final String REG_ID = "reg_id";
}
