/*
 * Names eight view kinds for stage, contact, sort, duration, date and dialog menus.
 */
package com.welrolor.lianlian.np.constant;

public enum MenuType {
    VIEW_STAGE,
    VIEW_CONNECT,
    VIEW_SORT,
    VIEW_CONNECT_STATUS,
    VIEW_DURATION,
    VIEW_DATE,
    VIEW_VALIDITY,
    VIEW_SELECT_DIALOG
}
