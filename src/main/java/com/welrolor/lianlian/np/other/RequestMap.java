/*
 * A HashMap of request parameters that stores a null value as an empty string; getRequestMap
 * starts each new map with the locally stored token under "token".
 */
package com.welrolor.lianlian.np.other;

import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import java.util.HashMap;

public class RequestMap extends HashMap<String, Object> {

    private static final long serialVersionUID = 128800879366570412L;

    public RequestMap() {
    }

    @Override
    public Object put(String key, Object value) {
        // Null becomes "" so callers can put optional values without checking them first.
        if (value == null) {
            return super.put(key, "");
        }
        return super.put(key, value);
    }

    public static RequestMap getRequestMap() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("token", LocalStorageUtils.getToken());
        return requestMap;
    }

}
