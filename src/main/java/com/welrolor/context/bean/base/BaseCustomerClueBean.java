package com.welrolor.context.bean.base;

/**
 * What the hang-up windows write back into the bean they edit, whether it is a customer or a clue
 * call bean: the area split into province and city, and the phone.
 */
public interface BaseCustomerClueBean {

    void setProvince(String province);

    void setCity(String city);

    void setPhone(String phone);
}
