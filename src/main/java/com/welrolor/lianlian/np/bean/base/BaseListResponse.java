package com.welrolor.lianlian.np.bean.base;

import java.io.Serializable;

public class BaseListResponse<T> implements Serializable {
}
