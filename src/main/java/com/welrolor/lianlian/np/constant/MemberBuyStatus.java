/*
 * Maps purchase-status labels for two filters, course card and personal training, to "0" (not
 * bought) or "1" (bought). getCardKeys and getLessonKeys give each filter its own pair of labels.
 * getCardByKey and getLessonByKey decode only their own pair, while getValueByKey decodes any
 * label.
 */
package com.welrolor.lianlian.np.constant;

import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum MemberBuyStatus {

    /**
     * Card and lesson entries share the same codes, so a code alone cannot tell which filter it
     * came from. Only the label distinguishes them.
     */
    UN_BUY_CARD("未购买课程卡", "0"),
    UN_BUY_PERSONAL_TRAINER("未购买私教课", "0"),
    BUY_CARD("购买课程卡", "1"),
    BUY_PERSONAL_TRAINER("购买私教课", "1");

    private final String key;
    private final String value;

    MemberBuyStatus(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns all four labels in declaration order, mixing card and lesson entries.
     */
    public static List<String> getAllKeys(){
        List<String>values = new ArrayList<>();
        for (MemberBuyStatus status : MemberBuyStatus.values()) {
            values.add(status.getKey());
        }
        return values;
    }

    /**
     *  客户会员情况
     */
    public static List<String> getLessonKeys(){
        // Puts the unbought label first and the bought label second, the same order getLessonByKey
        // tests them.
        List<String>values = new ArrayList<>();
        values.add(MemberBuyStatus.UN_BUY_PERSONAL_TRAINER.getKey());
        values.add(MemberBuyStatus.BUY_PERSONAL_TRAINER.getKey());
        return values;
    }


    /**
     *  客户会员情况
     */
    public static List<String> getCardKeys(){
        List<String>values = new ArrayList<>();
        values.add(MemberBuyStatus.UN_BUY_CARD.getKey());
        values.add(MemberBuyStatus.BUY_CARD.getKey());
        return values;
    }

    /**
     * Because all four labels are distinct, the first match is the only match. For example,
     * BUY_PERSONAL_TRAINER's label yields "1". A null or unknown label yields "".
     */
    public static String getValueByKey(String key) {
        for (MemberBuyStatus status : MemberBuyStatus.values()) {
            if (StringUtils.equals(status.getKey(), key)) {
                return status.getValue();
            }
        }
        return "";
    }

    /**
     * Accepts only the two card labels. A personal-training label returns "" here even though
     * getValueByKey would return its code.
     */
    public static String getCardByKey(String key){
        if (StringUtils.equals(key, UN_BUY_CARD.key)){
            return UN_BUY_CARD.value;
        }else if (StringUtils.equals(key, BUY_CARD.key)){
            return BUY_CARD.value;
        }
        return "";
    }

    public static String getLessonByKey(String key){
        if (StringUtils.equals(key, UN_BUY_PERSONAL_TRAINER.key)){
            return UN_BUY_PERSONAL_TRAINER.value;
        }else if (StringUtils.equals(key, BUY_PERSONAL_TRAINER.key)){
            return BUY_PERSONAL_TRAINER.value;
        }
        return "";
    }

}
