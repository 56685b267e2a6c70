package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class CallTaskItem2 implements Serializable {
}
