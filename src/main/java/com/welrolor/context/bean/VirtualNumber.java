package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of a line call request: type tells how the app goes on (1 shows msg in a dialog),
 * callId names the call, bindInfo the number to dial, customers/clues the record the callee
 * number belongs to.
 */
public class VirtualNumber extends HttpResponse {
    private int type;
    private String callId;
    private BindInfo bindInfo;
    private Customer customers;
    private Clue clues;

    public int getType() {
        return type;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public Customer getCustomers() {
        return customers;
    }

    public Clue getClues() {
        return clues;
    }
}
