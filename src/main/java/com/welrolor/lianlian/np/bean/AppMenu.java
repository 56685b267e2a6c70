package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;

/**
 * Answer of /app/listAppMenus: the user's role (roleType 1 admin, 2 staff), user type (100 admin, 101 coach,
 * 102 sales ...) and the bottom menus of that role.
 */
public class AppMenu extends HttpResponse {
    private Integer roleType;
    private Integer userType;
    private List<NavigatorBean> menus;

    public Integer getRoleType() {
        return roleType;
    }

    public Integer getUserType() {
        return userType;
    }

    public List<NavigatorBean> getMenus() {
        return menus;
    }
}
