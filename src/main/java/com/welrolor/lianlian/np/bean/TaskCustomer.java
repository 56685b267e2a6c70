package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class TaskCustomer implements Serializable {
}
