package com.welrolor.mmkv;

import android.os.Parcelable;

import com.welrolor.mmkv.config.DSConfig;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * app相关mmkv数据存储
 */
public class AppMMKV {

    private static final MMKV mv;

    static {
        // The store is opened once, when the class first loads. MMKV must already be initialized,
        // or creating the instance fails.
        mv = MMKV.mmkvWithID(DSConfig.APP_DS);
    }

    private AppMMKV() {
    }

    /**
     * (支持object类型参数)
     *
     * @param key   数据key，用于索引数据
     * @param value 数据值
     */
    public static void set(String key, Object value) {
        // The branch order decides the stored type. A null value matches no branch and fails at
        // toString.
        if (value instanceof String) {
            mv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mv.encode(key, (byte[]) value);
        } else {
            // Other types, for example Short, are saved as text, so only getString returns them.
            mv.encode(key, value.toString());
        }
    }

    /**
     * 存入数据以set集合形式存入
     *
     * @param key    key
     * @param values 数据value
     */
    public static void setSet(String key, Set<String> values) {
        mv.encode(key, values);
    }

    /**
     * 存入数据以{@link Parcelable}类型存入
     *
     * @param key       key
     * @param parcelable 数据value---可序列化实体对象
     */
    public static void setParcelable(String key, Parcelable parcelable) {
        mv.encode(key, parcelable);
    }


    /**
     * 获取int类型值，默认值0
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 0
     */
    public static Integer getInt(String key) {
        // This returns 0 both when the key is missing and when 0 was stored. Check hasKey if the
        // difference matters.
        return mv.decodeInt(key, 0);
    }

    /**
     * 获取double类型值，默认值0
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 0
     */
    public static Double getDouble(String key) {
        return mv.decodeDouble(key, 0);
    }

    /**
     * 获取long类型值，默认值0
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 0
     */
    public static Long getLong(String key) {
        return mv.decodeLong(key, 0);
    }


    /**
     * 默认boolean类型值，默认false
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 false
     */
    public static Boolean getBoolean(String key) {
        return mv.decodeBool(key, false);
    }

    /**
     * 获取布尔值
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 defaultValue
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        return mv.decodeBool(key, defaultValue);
    }


    /**
     * 获取float值 默认0
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 0
     */
    public static Float getFloat(String key) {
        return mv.decodeFloat(key, 0);
    }

    /**
     * 获取byte[]类型值
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 null
     */
    public static byte[] getBytes(String key) {
        return mv.decodeBytes(key);
    }

    /**
     * 获取String类型值
     *
     * @param key key
     * @return 返回key所对应的值；如果没有该key，默认值 空字符串
     */
    public static String getString(String key) {
        // A missing key yields an empty string, the same as a stored empty value.
        return mv.decodeString(key, "");
    }


    /**
     * 以set集合形式取值
     *
     * @param key key
     * @return 返回key所对应的值，如果没有该key，默认值 空集合
     */
    public static Set<String> getStringSet(String key) {
        // When the key is missing, the result is an immutable empty set, so callers must copy it
        // before changing it.
        return mv.decodeStringSet(key, Collections.emptySet());
    }


    /**
     * @param key    key
     * @param tClass 存入时实体对象的类型，取值时按它重建对象
     * @return 返回key所对应的可序列化实体对象，如果没有该key，默认值 null
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return mv.decodeParcelable(key, tClass);
    }


    /**
     * 删除单条数据
     */
    public static void removeKey(String key) {
        mv.removeValueForKey(key);
    }

    /**
     * 删除指定多条key-value数据
     *
     * @param keys 需要删除的key数组
     */

    public static void removeSomeKey(String[] keys) {
        mv.removeValuesForKeys(keys);
    }

    /**
     * 全部清除
     */
    public static void clearAll() {
        // This removes every key in the app store only. Account data is untouched.
        mv.clearAll();
    }

    /**
     * 判断是否存在该key
     *
     * @param key key
     * @return 存在返回true，不存在返回false
     */
    public static boolean hasKey(String key) {
        return mv.containsKey(key);
    }
}
