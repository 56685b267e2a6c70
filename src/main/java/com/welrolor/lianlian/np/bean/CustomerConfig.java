package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class CustomerConfig implements Serializable {
    public static class ConfigItem implements Serializable {
    }
}
