/*
 * Enumerates the six bottom-button actions, such as collecting, transferring, sharing and
 * deleting.
 */
package com.welrolor.lianlian.np.constant;

public enum BottomBtnType {
    COLLECT, GET, TRANSFER_2_USER, SHARE_2_USER, TRANSFER_2_POOL, DEL_CUSTOMER
}
