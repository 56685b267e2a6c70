package com.welrolor.http;

import com.welrolor.context.AppContext;

import java.util.HashMap;

/**
 * Request parameters for the server. A null value is stored as "", so a form request never
 * carries a null field (Retrofit refuses null values in a field map).
 */
public class RequestMap extends HashMap<String, Object> {

    private static final long serialVersionUID = 128800879366570412L;

    public RequestMap() {
    }

    @Override
    public Object put(String key, Object value) {
        if (value == null) {
            return super.put(key, "");
        }
        return super.put(key, value);
    }

    /**
     * A new map that already carries the signed-in user's token under "token".
     */
    public static RequestMap getRequestMap() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("token", AppContext.getToken());
        return requestMap;
    }
}
