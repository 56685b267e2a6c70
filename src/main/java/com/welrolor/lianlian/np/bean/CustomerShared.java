package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

import java.util.List;

/**
 * Answer of the customer's sharing query: the users it is shared with.
 */
public class CustomerShared extends BaseHttpResponse {
    private List<User> userList;

    public List<User> getUserList() {
        return userList;
    }
}
