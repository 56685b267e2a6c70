/*
 * HTTP response that maps each province name to its list of city names, and its getter and setter
 * pass the map by reference.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;

import java.util.List;
import java.util.Map;

public class ProvinceCity extends BaseHttpResponse {
    private static final long serialVersionUID = 4073517465237456440L;
    private Map<String, List<String>> provinceCity;

    public Map<String, List<String>> getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(Map<String, List<String>> provinceCity) {
        this.provinceCity = provinceCity;
    }
}
