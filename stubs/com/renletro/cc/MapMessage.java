/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.cc;

import com.renletro.r.JsonObject;

import java.nio.charset.StandardCharsets;

/** A management message whose body is a JSON object of named values. */
public class MapMessage extends Message2 {

    private final JsonObject body;

    public MapMessage() {
        this(new JsonObject());
    }

    MapMessage(JsonObject body) {
        this.body = body;
    }

    public MapMessage put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    /** The value; nested arrays and objects come as JsonArray / JsonObject. */
    public Object get(String key) {
        return body.get(key);
    }

    /** RESULT_CODE of an answer: 0 success; -1 when absent or not a number. */
    public int getResultCode() {
        Integer code = body.getInteger("RESULT_CODE");
        return code == null ? -1 : code;
    }

    @Override
    public byte[] getBody() {
        return body.toJsonString().getBytes(StandardCharsets.UTF_8);
    }

    /** A message from its wire body; a body that is not a JSON object throws IllegalArgumentException. */
    public static MapMessage fromBody(byte[] bytes) {
        return new MapMessage(JsonObject.parse(new String(bytes, StandardCharsets.UTF_8)));
    }
}
