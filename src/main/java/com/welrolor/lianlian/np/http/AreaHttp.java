/*
 * Loads a province-to-city map for a listener, choosing between a network fetch and a JSON file
 * cached as area.json under the app's json path, based on the stored time of the last successful
 * fetch. A non-empty network result is written to that file and timestamped before being handed
 * on. Both paths end in callbackAreaData, which flattens the map into two index-aligned lists. The
 * fallbacks are bounded: the network path may fall back to the file, but an empty file calls the
 * network with fallback turned off, so the two never loop.
 */
package com.welrolor.lianlian.np.http;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.Area;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AreaHttp {

    private static final String TAG = "AreaHttp";

    public static void queryAreaList(AreaHttp.OnAreaResultListener listener) {
        long time = LocalStorageUtils.getGetAreaJsonTime();
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, or 24 hours. A fetch stored 25 hours ago triggers
        // a network request, while one stored 3 hours ago reads the cached file.
        if (System.currentTimeMillis() - time >= 1000 * 60 * 60 * 24) {
            //网络请求
            queryAreaByHttp(listener);
        } else {
            //读取文件
            queryAreaByFile(listener);
        }
    }

    private static void queryAreaByHttp(AreaHttp.OnAreaResultListener listener) {
        queryAreaByHttp(listener, true);
    }

    /**
     * isLoadFileData decides what a failed or empty response does: true falls back to the cached
     * file, false reports (null, null) to the listener. False is passed only from queryAreaByFile,
     * after the file turned out empty.
     */
    private static void queryAreaByHttp(AreaHttp.OnAreaResultListener listener, boolean isLoadFileData) {
        CustomerService.Companion.queryArea(RequestMap.getRequestMap(), new MyHttpObserve<Area>() {
            @Override
            public void onNext(Area area) {
                String status = area.getStatus();
                if (StringUtils.equals("1", status)) {
                    //请求成功
                    Map<String, List<String>> map = area.getAreaMap();
                    // An empty map is handled like a failed status, and the return below skips the
                    // write, so the existing file and timestamp are left untouched.
                    if (map == null || map.size() == 0) {
                        //空数据，取本地缓存下来的文件数据
                        if (isLoadFileData) {
                            queryAreaByFile(listener);
                        } else if (listener != null) {
                            listener.onAreaResult(null, null);
                        }
                        return;
                    }
                    //写入文件中
                    FileIOUtils.writeFileFromString(FileUtilsKt.getJsonPath(MyApplication.getInstance()) + "/area.json", GsonUtils.toJson(map));
                    //记录取到数据的时间
                    LocalStorageUtils.setGetAreaJsonTime(System.currentTimeMillis());
                    //回调
                    callbackAreaData(map, listener);
                } else {
                    //取本地缓存下来的文件数据
                    if (isLoadFileData) {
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
     * Content that is null or empty goes to the network without file fallback. Any other content
     * is parsed and passed on.
     */
    private static void queryAreaByFile(AreaHttp.OnAreaResultListener listener) {
        String json = FileIOUtils.readFile2String(FileUtilsKt.getJsonPath(MyApplication.getInstance()) + "/area.json");
        if (StringUtils.isNotEmpty(json)) {//json不为空
            //gson解析
            Gson gson = new Gson();
            // The TypeToken keeps the generic Map<String, List<String>> type for Gson. If the JSON
            // parses to null or an empty map, callbackAreaData makes no callback at all.
            Map<String, List<String>> map = gson.fromJson(json, new TypeToken<Map<String, List<String>>>() {
            }.getType());
            //回调
            callbackAreaData(map, listener);
        } else {
            //网络请求
            queryAreaByHttp(listener, false);
        }
    }


    /**
     * 回调地区数据列表
     *
     * @param map map数据
     */
    private static void callbackAreaData(Map<String, List<String>> map, AreaHttp.OnAreaResultListener listener) {

        // The listener is called only for a non-empty map. A null listener, null map or empty map
        // returns silently, unlike the explicit (null, null) sent from the network path.
        if (listener != null && map != null && map.size() != 0) {
            // cityList.get(i) holds the cities of provinceList.get(i); both follow the map's entry order.
            List<String> provinceList = new ArrayList<>();
            List<List<String>> cityList = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                provinceList.add(entry.getKey());
                cityList.add(entry.getValue());
            }
            listener.onAreaResult(provinceList, cityList);
        }

    }

    /**
     * 获取省列表
     *
     * @param map map
     * @return List<String>
     */
    public static List<String> getProvinceList(Map<String, List<String>> map) {
        // Returns an empty list for a null map. Keys come in the map's iteration order, so index i
        // matches getCityList's index i for the same unmodified map.
        List<String> provinceList = new LinkedList<>();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                provinceList.add(entry.getKey());
            }
        }
        return provinceList;
    }


    /**
     * 获取地区列表
     *
     * @param map map
     * @return List<List<String>>
     */
    public static List<List<String>> getCityList(Map<String, List<String>> map) {
        // Mirrors getProvinceList: values in the same iteration order, and an empty list for a
        // null map.
        List<List<String>> cityList = new LinkedList<>();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                cityList.add(entry.getValue());
            }
        }
        return cityList;
    }

    /**
     * Receives either two index-aligned lists, where cityList.get(i) belongs to
     * provinceList.get(i), or (null, null) when neither the network nor the file yielded data.
     */
    public interface OnAreaResultListener {
        void onAreaResult(List<String> provinceList, List<List<String>> cityList);
    }
}
