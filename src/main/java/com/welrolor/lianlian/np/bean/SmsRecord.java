package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class SmsRecord implements Serializable {
}
