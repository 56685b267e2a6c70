/*
 * Gson adapter that turns a JSON string or number into a Long, using 0 when the string is empty or
 * not a valid long. Null values are written as JSON null.
 */
package com.welrolor.lianlian.np.bean.adaper;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * description：
 * 将字符类型（String）或数字类型转换为 Long，无法解析时为 0 <br>
 *
 */
public class LongAdapter extends TypeAdapter<Long> {
    private static final String TAG = "IntegerAdapter";

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        // Default kept for empty or unparsable strings: "42" reads as 42L, while "" or "4x" reads
        // as 0L after the exception is printed.
        long result = 0L;
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                String string = in.nextString();

                if (StringUtils.isNotEmpty(string)) {
                    try {
                        result = Long.parseLong(string);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // nextLong throws NumberFormatException for a fractional number such as 2.5 instead of
            // returning 0.
            case NUMBER:
                result = in.nextLong();
                break;
            // Tokens other than STRING and NUMBER, JSON null among them, raise JsonParseException.
            default:
                throw new JsonParseException("Json 类型转换错误：Expected STRING or NUMBER but was " + token);
        }
        return result;
    }
}
