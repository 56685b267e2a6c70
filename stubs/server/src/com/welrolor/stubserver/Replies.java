/*
 * STAND-IN of the app's server (tests and the start command only): reply shapes.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The envelopes the app's beans read: httpStatus "1" success, "0" refused (msg says why),
 * "2" token missing or no longer valid (the app then ends the session); HttpResponse fields at
 * the top level, IResponse's "data", ListResponse's "rows" and "total".
 */
public final class Replies {

    public static final String OK = "1";
    public static final String FAIL = "0";
    public static final String EXPIRED = "2";

    private Replies() {
    }

    public static JsonObject status(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("httpStatus", status);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject ok() {
        return status(OK, "操作成功");
    }

    public static JsonObject ok(String msg) {
        return status(OK, msg);
    }

    public static JsonObject fail(String msg) {
        return status(FAIL, msg);
    }

    public static JsonObject expired() {
        return status(EXPIRED, "登录已失效，请重新登录");
    }

    /** HttpResponse whose fields are the object's own (a bean at the top level): status OK and the msg added. */
    public static JsonObject topLevel(JsonObject o, String msg) {
        o.addProperty("httpStatus", OK);
        o.addProperty("msg", msg);
        return o;
    }

    /** IResponse: the envelope with "data" (JSON null when there is none). */
    public static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /**
     * ListResponse: one page of rows and the total before paging. The page number ("page",
     * from 1) and size ("rows" or "pageSize", default 10) come from the request; without a
     * page number every row is returned.
     */
    public static JsonObject page(List<JsonObject> all, Request request) {
        int size = request.intParam("rows", request.intParam("pageSize", 10));
        int page = request.intParam("page", 0);
        int from = 0;
        int to = all.size();
        if (page > 0 && size > 0) {
            from = Math.min(all.size(), (page - 1) * size);
            to = Math.min(all.size(), from + size);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : all.subList(from, to)) {
            rows.add(row);
        }
        JsonObject o = ok("");
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return o;
    }
}
