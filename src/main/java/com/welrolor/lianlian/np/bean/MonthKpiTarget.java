package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class MonthKpiTarget implements Serializable {
}
