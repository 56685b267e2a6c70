/*
 * Supplies a listener with province names and their city lists, taken either from an `area.json`
 * file kept on the device or from the area service. `queryAreaList` picks the source by how long
 * ago the last successful download was stamped. A successful answer with a non-empty map is
 * written to the file, the time is stamped, and the map is split into two lists. If the network
 * fails, the file is tried instead. If the file is empty, the network is tried once more with a
 * flag that stops any further fallback. Both lists follow the map's entry order, so city list i
 * belongs to province i.
 */
package com.welrolor.phone.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Area;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.http.RequestMap;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.http.module.WindowService;
import com.welrolor.utils.FileIOUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AreaHttp {
    private static final String TAG = "AreaHttp";

    public interface OnAreaResultListener {
        void onAreaResult(List<String> provinceList, List<List<String>> cityList);
    }

    /**
     * 先检查本地是否有缓存，如果有，则从本地文件读取，如果没有或者大于24H，
     * 则调接口获取
     *
     * @param listener OnAreaResultListener
     */
    public static void queryAreaList(OnAreaResultListener listener) {
        // Elapsed time is compared against 86,400,000 ms (24 hours). For example, a stamp from 25
        // hours ago gives 90,000,000 and goes to the network. A stamp in the future gives a
        // negative difference and reads the file.
        long time = CommonDataRepo.getGetAreaJsonTime();
        long resultTime = System.currentTimeMillis() - time;
        if (resultTime >= 1000 * 60 * 60 * 24) {
            queryAreaByHttp(listener);
            return;
        }
        queryAreaByFile(listener);
    }

    private static void queryAreaByHttp(OnAreaResultListener listener) {
        queryAreaByHttp(listener, true);
    }

    /**
     * `isLoadFile` is true when a failed request may still fall back to the file. It is false when
     * this call came from the file path after the file was found empty, so a second failure ends
     * with null lists instead of bouncing between the two sources.
     */
    private static void queryAreaByHttp(OnAreaResultListener listener, boolean isLoadFile) {
        RequestMap map = RequestMap.getRequestMap();
        WindowService.Companion.queryArea(map, new HttpObserver<Area>() {

            @Override
            public void onNext(Area area) {
                String httpStatus = area.getHttpStatus();
                // Only status "1" counts as success. Any other status takes the same fallback as
                // an empty map.
                if (StringUtils.equals("1", httpStatus)) {
                    Map<String, List<String>> areaMap = area.getAreaMap();
                    if (areaMap != null && areaMap.size() != 0) {
                        String jsonString = GsonUtils.toJson(areaMap);
                        String path = FileUtilsKt.getJsonPath(AppContext.getAppContext()) + "/area.json";
                        // The file is written before the time is stamped. The stamp is what sends
                        // calls within the next 24 hours to the file.
                        FileIOUtils.writeFileFromString(path, jsonString);
                        CommonDataRepo.setGetAreaJsonTime(System.currentTimeMillis());
                        callbackAreaData(areaMap, listener);
                    } else {
                        if (isLoadFile) {
                            queryAreaByFile(listener);
                        } else if (listener != null) {
                            listener.onAreaResult(null, null);
                        }
                    }
                } else {
                    if (isLoadFile) {
                        queryAreaByFile(listener);
                    } else {
                        if (listener != null) {
                            listener.onAreaResult(null, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads and parses the same file as the listener overload, but returns null when the file text
     * is empty instead of going to the network.
     */
    private static Map<String, List<String>> queryAreaByFile() {
        String path = FileUtilsKt.getJsonPath(AppContext.getAppContext()) + "/area.json";
        String fileString = FileIOUtils.readFile2String(path);
        Map<String, List<String>> mMap = null;
        if (StringUtils.isNotEmpty(fileString)) {
            mMap = new Gson().fromJson(fileString, new TypeToken<Map<String, List<String>>>() {
            }.getType());
        }
        return mMap;
    }

    private static void queryAreaByFile(OnAreaResultListener listener) {
        String areaPath = FileUtilsKt.getJsonPath(AppContext.getAppContext()) + "/area.json";
        String fileString = FileIOUtils.readFile2String(areaPath);
        if (StringUtils.isNotEmpty(fileString)) {
            // Gson parses the text into province-to-cities pairs. Text that is not valid JSON
            // throws here, and nothing in this class catches it.
            Map<String, List<String>> mMap = new Gson().fromJson(fileString,
                    new TypeToken<Map<String, List<String>>>() {
                    }.getType());
            callbackAreaData(mMap, listener);
        } else {
            // Passing false means a failed request here reports null lists rather than reading the
            // empty file again.
            queryAreaByHttp(listener, false);
        }
    }

    private static void callbackAreaData(Map<String, List<String>> areaMapList,
                                         OnAreaResultListener listener) {
        // On a null or empty map the listener gets no call at all. For example, a file holding
        // "{}" parses to an empty map, and the caller is never answered and no request is made.
        if (listener == null || areaMapList == null || areaMapList.size() == 0) {
            return;
        }
        // One pass over the entries fills both lists, which keeps each province at the same index
        // as its cities.
        List<String> provinceList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        Set<Map.Entry<String, List<String>>> entrySet = areaMapList.entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            provinceList.add(entry.getKey());
            cityList.add(entry.getValue());
        }
        listener.onAreaResult(provinceList, cityList);
    }

    /**
     * Returns an empty list for a null map. Used with `getCityList` on the same unchanged map, the
     * indexes line up because both walk the same entry set.
     */
    public static List<String> getProvinceList(Map<String, List<String>> areaMap) {
        List<String> provinceList = new LinkedList<>();
        if (areaMap != null) {
            Set<Map.Entry<String, List<String>>> entrySet = areaMap.entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                provinceList.add(entry.getKey());
            }
        }
        return provinceList;
    }

    /**
     * Mirrors `getProvinceList`, collecting values instead of keys, so index i here matches
     * province i there.
     */
    public static List<List<String>> getCityList(Map<String, List<String>> areaMap) {
        List<List<String>> cityList = new LinkedList<>();
        if (areaMap != null) {
            Set<Map.Entry<String, List<String>>> entrySet = areaMap.entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                cityList.add(entry.getValue());
            }
        }
        return cityList;
    }
}
