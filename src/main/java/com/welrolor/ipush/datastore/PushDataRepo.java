/*
 * Reads and writes the device's push registration id through AccountMMKV under the REG_ID key, so
 * getPushRegId returns what setPushRegId last wrote.
 */
package com.welrolor.ipush.datastore;

import com.welrolor.ipush.constant.PushDataStoreConstant;
import com.welrolor.mmkv.AccountMMKV;

/**
 * @Description: 推送数据存储
 */
public class PushDataRepo {

    /***
     * 保存设备注册jpush返回的reg_id
     */
    public static void setPushRegId(String regId) {
        AccountMMKV.set(PushDataStoreConstant.REG_ID, regId);
    }

    public static String getPushRegId() {
        return AccountMMKV.getString(PushDataStoreConstant.REG_ID);
    }
}
