/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.r;

import org.json.JSONArray;

/** A JSON array of the reader-management protocol (over org.json). */
public class JsonArray {

    final JSONArray json;

    public JsonArray() {
        this(new JSONArray());
    }

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public JsonArray add(Object value) {
        json.put(JsonObject.unwrap(value));
        return this;
    }

    public int size() {
        return json.length();
    }

    /** The element at index as a JsonObject; null when it is not an object. */
    public JsonObject getJsonObject(int index) {
        Object v = JsonObject.wrap(json.opt(index));
        return v instanceof JsonObject ? (JsonObject) v : null;
    }

    public String toJsonString() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
