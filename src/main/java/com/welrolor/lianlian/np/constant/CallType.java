/*
 * Classifies the party of a call as a customer, a clue or unknown.
 */
package com.welrolor.lianlian.np.constant;

public enum CallType {
    CUSTOMER, CLUE, UNKNOWN
}
