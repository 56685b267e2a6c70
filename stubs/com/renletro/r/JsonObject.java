/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object of the reader-management protocol (over org.json). */
public class JsonObject {

    final JSONObject json;

    public JsonObject() {
        this(new JSONObject());
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    /** Parses text; a malformed text throws IllegalArgumentException. */
    public static JsonObject parse(String text) {
        try {
            return new JsonObject(new JSONObject(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object", e);
        }
    }

    public JsonObject put(String key, Object value) {
        try {
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** The value, with nested objects and arrays as JsonObject / JsonArray; null if absent. */
    public Object get(String key) {
        return wrap(json.opt(key));
    }

    public String getString(String key) {
        Object v = json.opt(key);
        return v == null || v == JSONObject.NULL ? null : String.valueOf(v);
    }

    public Integer getInteger(String key) {
        Object v = json.opt(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.valueOf(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public String toJsonString() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).json;
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).json;
        }
        return value == null ? JSONObject.NULL : value;
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArray((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
