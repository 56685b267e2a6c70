/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.icardreader.model;

import com.renletro.bz.ByteUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One identity card as read: the parsed fields, the photo (as the reader delivers it), the text
 * block and the result code. Also parses the 256-byte text block of the three card kinds: the
 * resident ID card, the foreigner's permanent residence card ("I") and the Hong Kong / Macao /
 * Taiwan residence permit ("J"). Text is UCS-2 little-endian; each field has a fixed place.
 */
public class IdentityCardZ {

    public String name;
    public String gender;
    public String ethnicity;
    public String birth;
    public String birthPrim;
    public String address;
    public String cardNo;
    public String authority;
    public String period;
    public String periodPrim;
    public String periodStart;
    public String periodEnd;
    public byte[] avatar;
    public String originalString;
    public byte[] originalBytes;
    public String originalStringNotDecode;
    public byte[] originalBytesNotDecode;
    public int resCode;
    public String idType;
    public String CertType;
    public String chineseName;
    public String englishName;
    public String authorityCode;
    public String nationality;
    public String issuanceDate;
    public String expiryDate;
    public String idCardVersion;
    public String PassCardNo;
    public String PassNu;
    public String UUID;
    public String timeTag;
    public String dn;

    /** length bytes of text from offset, without padding; "" when the block is too short. */
    public static String extract(byte[] text, int offset, int length) {
        if (text == null || offset >= text.length) {
            return "";
        }
        return ByteUtil.decodeText(text, offset, length);
    }

    /** Foreigner's permanent residence card ("I"). into may be null. */
    public static Map<String, String> extractFPRIDInfo(byte[] text, Map<String, String> into) {
        Map<String, String> m = into != null ? into : new HashMap<>();
        m.put("ID_NAME", extract(text, 0, 120));
        m.put("ID_GENDER_NAME", genderName(extract(text, 120, 2)));
        m.put("ID_NUMBER", extract(text, 122, 30));
        m.put("ID_NATION_NAME", extract(text, 152, 6));
        m.put("ID_CHINESE_NAME", extract(text, 158, 30));
        m.put("ID_VALID_FROM", extract(text, 188, 16));
        m.put("ID_VALID_TO", extract(text, 204, 16));
        m.put("ID_BIRTHDAY", extract(text, 220, 16));
        m.put("ID_VERSION", extract(text, 236, 4));
        m.put("ID_ASSIGN_ORG", extract(text, 240, 8));
        m.put("ID_TYPE", extract(text, 248, 2));
        return m;
    }

    /** Hong Kong / Macao / Taiwan residence permit ("J"). into may be null. */
    public static Map<String, String> extractGATIDInfo(byte[] text, Map<String, String> into) {
        Map<String, String> m = into != null ? into : new HashMap<>();
        putCommon(text, m);
        m.put("ID_ACESSNUM", extract(text, 220, 18));
        m.put("ID_SIGNNUM", extract(text, 238, 4));
        m.put("ID_TYPE", extract(text, 248, 2));
        return m;
    }

    /** Resident ID card. into may be null. */
    public static Map<String, String> extractResidentIDInfo(byte[] text, Map<String, String> into) {
        Map<String, String> m = into != null ? into : new HashMap<>();
        putCommon(text, m);
        m.put("ID_NATION_NAME", nationName(extract(text, 32, 4)));
        return m;
    }

    private static void putCommon(byte[] text, Map<String, String> m) {
        m.put("ID_NAME", extract(text, 0, 30));
        m.put("ID_GENDER_NAME", genderName(extract(text, 30, 2)));
        m.put("ID_BIRTHDAY", extract(text, 36, 16));
        m.put("ID_ADDRESS", extract(text, 52, 70));
        m.put("ID_NUMBER", extract(text, 122, 36));
        m.put("ID_ASSIGN_ORG", extract(text, 158, 30));
        m.put("ID_VALID_FROM", extract(text, 188, 16));
        m.put("ID_VALID_TO", extract(text, 204, 16));
    }

    /** "19900101" gives "1990年01月01日"; other text is returned as it is. */
    public String formatBirth(String yyyyMMdd) {
        if (yyyyMMdd == null || !yyyyMMdd.matches("\\d{8}")) {
            return yyyyMMdd;
        }
        return yyyyMMdd.substring(0, 4) + "年" + yyyyMMdd.substring(4, 6) + "月" + yyyyMMdd.substring(6, 8) + "日";
    }

    /** "20100101", "20300101" give "2010.01.01-2030.01.01"; a non-date end (长期) stays as text. */
    public String formatPeriod(String from, String to) {
        return dotted(from) + "-" + dotted(to);
    }

    private static String dotted(String yyyyMMdd) {
        if (yyyyMMdd == null || !yyyyMMdd.matches("\\d{8}")) {
            return yyyyMMdd == null ? "" : yyyyMMdd;
        }
        return yyyyMMdd.substring(0, 4) + "." + yyyyMMdd.substring(4, 6) + "." + yyyyMMdd.substring(6, 8);
    }

    /** GB/T 2261.1 sex codes. */
    static String genderName(String code) {
        switch (code) {
            case "1":
                return "男";
            case "2":
                return "女";
            case "0":
                return "未知";
            case "9":
                return "未说明";
            default:
                return code;
        }
    }

    /** GB/T 3304 ethnic group codes; an unknown code is returned as it is. */
    static String nationName(String code) {
        int n;
        try {
            n = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return code;
        }
        if (n >= 1 && n <= NATIONS.length) {
            return NATIONS[n - 1];
        }
        if (n == 97) {
            return "其他";
        }
        if (n == 98) {
            return "外国血统中国籍人士";
        }
        return code;
    }

    private static final String[] NATIONS = {
            "汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜",
            "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳",
            "佤", "畲", "高山", "拉祜", "水", "东乡", "纳西", "景颇", "柯尔克孜", "土",
            "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛南", "仡佬", "锡伯", "阿昌", "普米",
            "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂", "保安", "裕固", "京", "塔塔尔",
            "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"
    };
}
