package com.welrolor.face;

import java.util.Map;

/** Hands a capture's result from one screen to the next (too large for an intent). */
public class MyContext {

    private static Map<String, Object> resultMap;

    public static synchronized Map<String, Object> getResultMap() {
        return resultMap;
    }

    public static synchronized void setResultMap(Map<String, Object> map) {
        resultMap = map;
    }
}
