/*
 * Fills display names on clues by looking up their source and sex codes in the customer config's
 * item lists. The list overload builds code-to-name maps and writes names into each clue in place,
 * returning the same list; the single-clue overload wraps the clue in a list and reuses it.
 */
package com.welrolor.lianlian.np.view.fragment.clue.common;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.CustomerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueCommon {

    private static final String TAG = ClueCommon.class.getSimpleName();

    public static List<Clue> convertClue(CustomerConfig customerConfig, List<Clue> list) {
        // With a null config nothing is changed and the list is returned as given.
        if (customerConfig != null) {
            Map<String, String> mSourceMap = new HashMap<>();
            Map<String, String> mSexMap = new HashMap<>();
            List<CustomerConfig.ConfigItem> sourceList = customerConfig.getSource();
            List<CustomerConfig.ConfigItem> sexList = customerConfig.getSex();
            if (sourceList != null) {
                for (CustomerConfig.ConfigItem item : sourceList)
                    mSourceMap.put(item.getItemCode(), item.getItemName());
            }

            if (sexList != null) {
                for (CustomerConfig.ConfigItem item : sexList)
                    mSexMap.put(item.getItemCode(), item.getItemName());
            }

            if (list != null) {
                for (Clue clue : list) {
                    // A null or empty source is looked up as ""; a code missing from the map sets
                    // the name to null.
                    String source = StringUtils.isEmpty(clue.getSource()) ? "" : clue.getSource();
                    // A null sex is looked up as code "2"; for example sex 1 is looked up as "1".
                    String sex = clue.getSex() == null ? "2" : String.valueOf(clue.getSex());
                    clue.setmSex(mSexMap.get(sex));
                    clue.setmSource(mSourceMap.get(source));
                }
            }
        }
        return list;
    }

    public static Clue convertClue(CustomerConfig customerConfig, Clue clue) {
        List<Clue> list = new ArrayList<>();
        list.add(clue);
        // Returns the same clue object that was passed in, now modified in place.
        return convertClue(customerConfig, list).get(0);
    }
}
