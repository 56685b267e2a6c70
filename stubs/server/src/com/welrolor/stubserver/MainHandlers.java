/*
 * STAND-IN of the app's server (tests and the start command only): what the main screen loads
 * after sign-in (menus, user info, face-auth state, seat info, device info).
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Main-screen endpoints. All need a signed-in (company) token, else httpStatus "2".
 */
final class MainHandlers {

    private MainHandlers() {
    }

    static void register(AppServer server) {
        server.route("/app/listAppMenus", MainHandlers::listAppMenus);
        server.route("/getUserInfo", MainHandlers::getUserInfo);
        server.route("/userAuthCtrl/queryFaceAuth", MainHandlers::queryFaceAuth);
        server.route("/callCtrl/querySeatInfo", MainHandlers::querySeatInfo);
        server.route("/app/info", MainHandlers::appInfo);
    }

    /** The menus of the user's role in the company (AppMenu: roleType, userType, menus). */
    static JsonElement listAppMenus(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject role = d.role(d.membership(d.userById(s.userId), s.cid));
        if (role == null) {
            return Replies.fail("未配置角色");
        }
        JsonObject reply = Replies.ok("");
        reply.add("roleType", role.get("roleType"));
        reply.add("userType", role.get("userType"));
        reply.add("menus", Data.array(role, "menus").deepCopy());
        return reply;
    }

    /**
     * token [+ userId]: a user of the signed-in company (the caller when no userId), as the
     * app's UserInfo, with the seat's end date and the session's current store.
     */
    static JsonElement getUserInfo(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String userId = r.str("userId").isEmpty() ? s.userId : r.str("userId");
        JsonObject user = d.userById(userId);
        JsonObject membership = user == null ? null : d.membership(user, s.cid);
        if (membership == null) {
            return Replies.fail("用户不存在");
        }
        JsonObject company = d.company(s.cid);
        JsonObject reply = Replies.ok("");
        reply.addProperty("userId", userId);
        reply.addProperty("userName", Data.text(membership, "userName"));
        reply.addProperty("nickName", Data.text(user, "nickName"));
        reply.addProperty("name", Data.text(user, "name"));
        reply.addProperty("englishName", Data.text(user, "englishName"));
        reply.addProperty("telephone", Data.text(user, "phone"));
        reply.addProperty("email", Data.text(user, "email"));
        reply.addProperty("empNum", Data.text(membership, "empNum"));
        reply.addProperty("title", Data.text(membership, "title"));
        reply.addProperty("deptName", Data.text(membership, "deptName"));
        reply.addProperty("cpyName", Data.text(company, "name"));
        reply.addProperty("companyCode", Data.text(company, "code"));
        reply.addProperty("cid", s.cid);
        reply.addProperty("effectiveEnd", Data.text(membership, "effectiveEnd"));
        JsonObject role = d.role(membership);
        reply.add("userType", role == null ? null : role.get("userType"));
        if (userId.equals(s.userId) && s.storeId != null) {
            reply.addProperty("storeId", s.storeId);
            for (JsonElement e : d.storesOf(membership)) {
                if (s.storeId.equals(Data.text(e.getAsJsonObject(), "id"))) {
                    reply.addProperty("storeName", Data.text(e.getAsJsonObject(), "name"));
                }
            }
        }
        return reply;
    }

    /** The caller's real-name / face authentication (IResponse&lt;UserAuth&gt;; data null when none). */
    static JsonElement queryFaceAuth(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject membership = d.membership(d.userById(s.userId), s.cid);
        JsonObject auth = Data.object(membership, "faceAuth");
        return Replies.data(auth == null ? null : auth.deepCopy());
    }

    /** The caller's seat in the company (IResponse&lt;SeatInfo&gt;); "0" and no data when none. */
    static JsonElement querySeatInfo(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject membership = d.membership(d.userById(s.userId), s.cid);
        JsonObject seat = Data.object(membership, "seat");
        if (seat == null) {
            JsonObject reply = Replies.fail("未分配坐席");
            reply.add("data", null);
            return reply;
        }
        JsonObject out = seat.deepCopy();
        for (String list : new String[]{"sips", "tycs", "pools", "xphones"}) {
            if (!out.has(list) || !out.get(list).isJsonArray()) {
                out.add(list, new JsonArray());
            }
        }
        out.addProperty("effectiveEnd", Data.text(membership, "effectiveEnd"));
        return Replies.data(out);
    }

    /** JSON body: token + device fields (imei, mfr, dModel, sVersion, appVersion, extend), kept per user. */
    static JsonElement appInfo(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject device = new JsonObject();
        device.addProperty("userId", s.userId);
        for (String field : new String[]{"imei", "mfr", "dModel", "sVersion", "appVersion", "extend"}) {
            device.addProperty(field, r.str(field));
        }
        device.addProperty("updateTime", AccountHandlers.now());
        d.delete("devices", "userId", s.userId);
        d.insert("devices", device);
        return Replies.ok();
    }
}
