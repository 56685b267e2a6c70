/*
 * STAND-IN of the app's server (tests and the start command only): what the phone module's call
 * floating windows ask for — the company's pop-up fields (customer and B package), the province /
 * city list of the area picker, the quick edit after a call and the blacklist.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Phone window endpoints. All need a signed-in (company) token, else httpStatus "2". Tables:
 * popupFields (cid, scene "customer" / "b", id, name, fieldName, fieldType, content), provinces
 * (province, cities), blacklist (cid, userId, phone, ctime); the quick edit writes the customer
 * area's "customers" rows.
 */
final class PhoneWindowHandlers {

    private PhoneWindowHandlers() {
    }

    static void register(AppServer server) {
        server.route("/customerCtrl/getCompanyPopupsField", (r, d) -> popupFields(r, d, "customer"));
        server.route("/customerb/getCompanyPopupsField", (r, d) -> popupFields(r, d, "b"));
        server.route("/companySys/getProvinceCityList", PhoneWindowHandlers::provinces);
        server.route("/customerCtrl/updateCustInCall", PhoneWindowHandlers::updateInCall);
        server.route("/customerBlacklist/saveBlackList", PhoneWindowHandlers::saveBlackList);
    }

    private static Data.Session session(Request r, Data d) {
        return d.session(r.str("token"), Data.Kind.COMPANY);
    }

    /** The company's fields of a scene, in seed order: PopWindowField / BPopWindowField. */
    static JsonElement popupFields(Request r, Data d, String scene) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonArray fields = new JsonArray();
        for (JsonObject row : companyFields(d, s, scene)) {
            JsonObject f = row.deepCopy();
            f.remove("cid");
            f.remove("scene");
            fields.add(f);
        }
        JsonObject reply = Replies.ok("");
        reply.add("customerFields", fields);
        return reply;
    }

    private static java.util.List<JsonObject> companyFields(Data d, Data.Session s, String scene) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : d.table("popupFields")) {
            if (s.cid.equals(Data.text(row, "cid")) && scene.equals(Data.text(row, "scene"))) rows.add(row);
        }
        return rows;
    }

    /** Area: areaMap province -> its cities. */
    static JsonElement provinces(Request r, Data d) {
        if (session(r, d) == null) return Replies.expired();
        JsonObject map = new JsonObject();
        for (JsonObject row : d.table("provinces")) {
            map.add(Data.text(row, "province"), Data.array(row, "cities").deepCopy());
        }
        JsonObject reply = Replies.ok("");
        reply.add("areaMap", map);
        return reply;
    }

    /**
     * customerId, phone, callId, ownerType, ownerId and the pop-up fields by name: the company's
     * customer takes the fields' values (a select field's item code; sex as a number); customerId
     * 0 or unknown with a phone adds a customer of the owner. No phone for a new one -> "0".
     */
    static JsonElement updateInCall(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject row = null;
        for (JsonObject c : d.table("customers")) {
            if (s.cid.equals(Data.text(c, "cid")) && Data.text(c, "customerId").equals(r.str("customerId"))) row = c;
        }
        if (row == null) {
            String phone = r.str("phone").replaceAll("\\s", "");
            if (phone.isEmpty() || phone.contains("*")) return Replies.fail("号码不能为空");
            row = new JsonObject();
            row.addProperty("customerId", d.nextId("customers", "customerId"));
            row.addProperty("cid", s.cid);
            row.addProperty("phone", phone);
            row.addProperty("ownerType", r.intParam("ownerType", 0));
            row.addProperty("ownerId", Long.parseLong(r.str("ownerId").isEmpty() ? s.userId : r.str("ownerId")));
            row.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            row.add("collectedBy", new JsonArray());
            row.add("sharedUserIds", new JsonArray());
            d.insert("customers", row);
        }
        for (JsonObject f : companyFields(d, s, "customer")) {
            String name = Data.text(f, "name");
            String value = r.param(name);
            if (value == null) continue;
            if ("sex".equals(name)) {
                row.addProperty("sex", value.matches("\\d+") ? Integer.parseInt(value) : 0);
            } else {
                row.addProperty(name, value);
            }
        }
        if (r.param("province") != null) row.addProperty("province", r.str("province"));
        if (!r.str("callId").isEmpty()) row.addProperty("lastCallId", r.str("callId"));
        return Replies.ok("操作成功");
    }

    /** phone: the company's blacklist takes the number; empty or already there -> "0". */
    static JsonElement saveBlackList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String phone = r.str("phone").replaceAll("\\s", "");
        if (phone.isEmpty()) return Replies.fail("号码不能为空");
        for (JsonObject row : d.table("blacklist")) {
            if (s.cid.equals(Data.text(row, "cid")) && phone.equals(Data.text(row, "phone"))) {
                return Replies.fail("该号码已在黑名单中");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("cid", s.cid);
        row.addProperty("userId", s.userId);
        row.addProperty("phone", phone);
        row.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        d.insert("blacklist", row);
        return Replies.ok("已加入黑名单");
    }
}
