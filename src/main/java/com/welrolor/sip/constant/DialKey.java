package com.welrolor.sip.constant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys of the dial pads. Each map is one row of keys in display order; the entry key is the key's
 * label (and the digit it dials), the entry value the small text under it.
 * <p>
 * The function keys of the full pad carry the labels {@link #MINI}, {@link #DIAL} and
 * {@link #BACK}; the pad view tells them apart by comparing with the strings R.string.mini,
 * R.string.dial and R.string.back, which must hold the same texts.
 */
public class DialKey {

    /** hides the pad */
    public static final String MINI = "收起";
    /** places the call */
    public static final String DIAL = "拨号";
    /** deletes the last digit */
    public static final String BACK = "删除";

    /** the full dial pad: digits plus the function row */
    public static final int TYPE_DIAL_PAD = 1;
    /** the in-call pad: digits only (DTMF) */
    public static final int TYPE_DTMF_PAD = 2;

    private DialKey() {
    }

    /**
     * The rows of the pad of the given type ({@link #TYPE_DIAL_PAD} adds the function row; any
     * other type gives the digit rows only). A new list on every call.
     */
    public static List<Map<String, String>> getKeys(int type) {
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(row("1", "", "2", "ABC", "3", "DEF"));
        rows.add(row("4", "GHI", "5", "JKL", "6", "MNO"));
        rows.add(row("7", "PQRS", "8", "TUV", "9", "WXYZ"));
        rows.add(row("*", "", "0", "+", "#", ""));
        if (type == TYPE_DIAL_PAD) {
            rows.add(row(MINI, "", DIAL, "", BACK, ""));
        }
        return rows;
    }

    private static Map<String, String> row(String... labelsAndSubTexts) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < labelsAndSubTexts.length; i += 2) {
            row.put(labelsAndSubTexts[i], labelsAndSubTexts[i + 1]);
        }
        return row;
    }
}
