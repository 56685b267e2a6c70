/*
 * Resolves a clue's numeric sex code to its display name using the sex map cached in
 * CustomerConfigRepo, the same lookup BCustomerHelper uses for customers.
 */
package com.welrolor.phone.help;

import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.StringUtils;

import java.util.Iterator;
import java.util.Map;

public class ClueHelper {
    private static final String TAG = "ClueHelper";

    /**
     * 获取当前线索的性别
     * @param cur
     * @return
     */
    public static String getClueSex(Integer cur){
        // A null code or an empty map yields an empty string. Otherwise the entry whose key equals
        // the code's decimal text supplies the name; for example, 1 matches key "1".
        if(cur!=null){
            Map<String, String> sexMap = CustomerConfigRepo.getSexMap();
            if(MapUtils.isNotEmpty(sexMap)){
                Iterator<Map.Entry<String, String>> iterator = sexMap.entrySet().iterator();
                while (iterator.hasNext()){
                    Map.Entry<String, String> next = iterator.next();
                    if(StringUtils.equals(next.getKey(), String.valueOf(cur))){
                        return next.getValue();
                    }
                }
            }
        }
        return "";
    }

}
