/*
 * STAND-IN of the app's server (tests and the start command only): one parsed request.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the app sends it: form fields (@FieldMap), a JSON body (getRequestBody) or a raw
 * text body (@Body String), plus the query string. {@link #param} reads a field from whichever
 * of them carries it.
 */
public final class Request {

    public final String path;
    public final String method;
    /** Form fields and query parameters. */
    public final Map<String, String> fields;
    /** The body as a JSON object, when it is one; else null. */
    public final JsonObject json;
    /** The body as text. */
    public final String body;
    /** The body's bytes (a multipart body's file part). */
    public final byte[] bytes;
    private final Map<String, String> headers;

    Request(String path, String method, Map<String, String> fields, JsonObject json, String body,
            Map<String, String> headers, byte[] bytes) {
        this.path = path;
        this.method = method;
        this.fields = Collections.unmodifiableMap(fields);
        this.json = json;
        this.body = body;
        this.headers = headers;
        this.bytes = bytes;
    }

    static Request read(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (type != null && type.toLowerCase().contains("x-www-form-urlencoded")) {
            parseForm(body, fields);
        } else if (!body.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } catch (JsonSyntaxException ignored) {
                // not JSON: stays available as text
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) {
                headers.put(k.toLowerCase(), v.get(0));
            }
        });
        return new Request(exchange.getRequestURI().getPath(), exchange.getRequestMethod(), fields,
                json, body, headers, bytes);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A field from the form, the query string or the JSON body; null when absent. */
    public String param(String name) {
        String value = fields.get(name);
        if (value != null) {
            return value;
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** A field trimmed, "" when absent. */
    public String str(String name) {
        String value = param(name);
        return value == null ? "" : value.trim();
    }

    /** A whole-number field, or the default when absent or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
