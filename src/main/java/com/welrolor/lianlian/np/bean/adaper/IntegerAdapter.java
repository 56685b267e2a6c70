/*
 * Gson adapter that reads an Integer field from either a JSON string or a JSON number, falling
 * back to 0 when a string is empty or cannot be parsed. Writing emits the number, or JSON null for
 * a null value.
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
 * 将字符类型（String）或数字类型转换为 Integer，无法解析时为 0 <br>
 *
 */
public class IntegerAdapter extends TypeAdapter<Integer> {
    private static final String TAG = "IntegerAdapter";

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        // Starts at 0 so that empty and unparsable strings return 0 rather than null. For example
        // "12" gives 12, while "" and "abc" give 0.
        int result = 0;
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                String string = in.nextString();

                if (StringUtils.isNotEmpty(string)) {
                    try {
                        result = Integer.parseInt(string);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // JsonReader.nextInt throws NumberFormatException for a fractional number such as 1.5
            // or one outside the int range, so those cases do not fall back to 0.
            case NUMBER:
                result = in.nextInt();
                break;
            // Any other token, including JSON null, is rejected.
            default:
                throw new JsonParseException("Json 类型转换错误：Expected STRING or NUMBER but was " + token);
        }
        return result;
    }
}
