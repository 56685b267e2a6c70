package com.welrolor.context.bean.base;

/**
 * Answer envelope whose payload sits under "data". The payload may be null, also on success.
 *
 * @param <T> payload type
 */
public class IResponse<T> extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private T data;

    /** A text payload some answers send beside data (the SIM check's "not received" code). */
    private Object rows;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
