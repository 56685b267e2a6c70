package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class IPlayBean implements Serializable {
}
