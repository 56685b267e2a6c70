package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class ClueEntity implements Serializable {
}
