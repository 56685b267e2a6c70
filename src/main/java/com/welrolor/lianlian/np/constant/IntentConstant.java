/*
 * Intent keys: a user-selection type and the customer and SMS page names.
 */
package com.welrolor.lianlian.np.constant;

public class IntentConstant {

    public static final String SELECT_USER_TYPE = "selectUserType";

    public static final String CUSTOMER_PAGE = "CustomerPage";
    public static final String SMS_PAGE = "SmsPage";
}
