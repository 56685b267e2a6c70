package com.welrolor.context.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.List;
import java.util.Map;

/**
 * The province/city list answer: areaMap maps each province to its cities.
 */
public class Area extends HttpResponse {
    private Map<String,List<String>> areaMap;

    public Map<String,List<String>> getAreaMap() {
        return areaMap;
    }
}
