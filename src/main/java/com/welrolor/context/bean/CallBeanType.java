package com.welrolor.context.bean;

/**
 * Which call window family the cached call belongs to: a customer, a clue, an unknown number,
 * batch calling of customers, or batch calling on the B (enterprise) side.
 */
public enum CallBeanType {
    CUSTOMER, CLUE, UNKNOWN, BATCH, BBATCH
}
