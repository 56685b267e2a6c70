/*
 * Gson adapter that reads a String field from either a JSON string or a JSON number, turning
 * numbers into their decimal text. On write, a null value is emitted as the number 0 rather than
 * as JSON null.
 */
package com.welrolor.lianlian.np.bean.adaper;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * description：
 * 将字符类型（String）或数字类型统一转换为 String 类型
 */
public class StringAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.value(0L);
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        String result = "";
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                result = in.nextString();
                break;
            // The number is read with nextInt, so 15 becomes "15". A fractional or
            // out-of-int-range number throws NumberFormatException instead of being converted.
            case NUMBER:
                result = String.valueOf(in.nextInt());
                break;
            default:
                throw new JsonParseException("Json 类型转换错误：Expected STRING or NUMBER but was " + token);
        }
        return result;
    }
}
