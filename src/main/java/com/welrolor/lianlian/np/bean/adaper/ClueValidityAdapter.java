/*
 * Gson adapter for a clue-validity field that accepts either a JSON string or a JSON number and
 * yields a String. Strings pass through unchanged, while numbers are mapped to a key through
 * Validity.getKeyByValue.
 */
package com.welrolor.lianlian.np.bean.adaper;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.welrolor.context.constant.Validity;

import java.io.IOException;

/**
 * description：线索有效性，数字类型时转换为对应的 key <br>
 */
public class ClueValidityAdapter extends TypeAdapter<String> {
    private static final String TAG = "ClueValidityAdapter";

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // Null is written as an empty string, so this field is never emitted as JSON null.
        if (value == null) {
            out.value("");
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        String validity = null;
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                validity = in.nextString();
                break;
            // A numeric value is read as an int and replaced by the key Validity maps it to. Any
            // token other than STRING or NUMBER, including JSON null, fails with
            // JsonParseException.
            case NUMBER:
                int type = in.nextInt();
                validity = Validity.getKeyByValue(type);
                break;
            default:
                throw new JsonParseException("ClueValidityAdapter 类型转换错误: " + token);
        }
        return validity;
    }
}
