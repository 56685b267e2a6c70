package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class SmsTemplate implements Serializable {
}
