/*
 * HTTP response type with no fields beyond its base.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

public class DialHistory extends BaseHttpResponse {
}
