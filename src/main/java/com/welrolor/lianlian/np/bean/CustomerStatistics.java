package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class CustomerStatistics implements Serializable {
}
