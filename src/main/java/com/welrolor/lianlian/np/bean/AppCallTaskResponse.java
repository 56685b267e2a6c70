/*
 * Response type that adds one call task and a list of CallTaskDetails items to the fields
 * inherited from HttpResponse, and both stay null until set.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;

public class AppCallTaskResponse extends HttpResponse {
    /**
     * Written with its full package name rather than imported.
     */
    private com.welrolor.context.bean.CallTask task;
    private List<CallTaskDetails> itemList;

    public com.welrolor.context.bean.CallTask getTask() {
        return task;
    }

    public void setTask(com.welrolor.context.bean.CallTask task) {
        this.task = task;
    }

    public List<CallTaskDetails> getItemList() {
        return itemList;
    }

    public void setItemList(List<CallTaskDetails> itemList) {
        this.itemList = itemList;
    }
}
