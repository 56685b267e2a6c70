package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class UserType implements Serializable {
    public static class SkillGroupsBean implements Serializable {
    }
    public static class XphonePoolsBean implements Serializable {
    }
}
