/*
 * Result holder saying whether a call may go ahead, plus a message; canExecute reads false and msg
 * reads null until set.
 */
package com.welrolor.lianlian.np.bean;

public class CallInterceptorResultBean {
    private boolean canExecute;
    private String msg;

    public boolean isCanExecute() {
        return canExecute;
    }

    public void setCanExecute(boolean canExecute) {
        this.canExecute = canExecute;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
