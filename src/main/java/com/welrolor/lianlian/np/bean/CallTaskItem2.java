package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of the task's next-number query.
 */
public class CallTaskItem2 extends HttpResponse {
}
