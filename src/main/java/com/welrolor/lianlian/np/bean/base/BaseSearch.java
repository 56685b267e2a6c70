package com.welrolor.lianlian.np.bean.base;

import java.io.Serializable;

public class BaseSearch implements Serializable {
}
