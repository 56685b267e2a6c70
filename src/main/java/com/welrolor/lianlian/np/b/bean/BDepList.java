package com.welrolor.lianlian.np.b.bean;

import java.io.Serializable;

public class BDepList implements Serializable {
}
