/*
 * Source-retained marker for int parameters that carry one of the record-kind constants, so it
 * cannot be read by reflection at runtime.
 */
package com.welrolor.lianlian.np.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
public @interface RecordType {
    int CUSTOMER_CALL = 1;//联系客户记录拨打电话
    int CUSTOMER_SMS = 2;//联系客户记录短信
    int WE_CHAT = 3;//联系客户记录微信
    int CALL = 4;//拨打电话（直接拨打电话）
    int SMS = 5;//短信（直接短信）
}
