package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class NumberInterceptRecord implements Serializable {
}
