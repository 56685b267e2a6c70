/*
 * STAND-IN of the app's server (tests and the start command only): the B package — the B home
 * call counts, the B customer lists and pool, detail (and its call history), the "more" actions, add /
 * edit, follow-ups, batch recycle / allot and the staff search.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * B endpoints on the tables "bCustomers" (ownerType 0: the user ownerId's, 1: in the pool;
 * status -1 in the recycle bin; "collectedBy" / "sharedUserIds" hold user ids), "bFollowups"
 * and "bFieldConfig" (one row per company: its field list). Call counts and the contact flags
 * are computed from area 15's "callRecords". All need a signed-in (company) token, else "2".
 */
final class BHandlers {

    private BHandlers() {
    }

    static void register(AppServer server) {
        server.route("/customerb/work/callInfo", BHandlers::callInfo);
        server.route("/customerb/field/info", BHandlers::fieldInfo);
        server.route("/customerb/query", (r, d) -> list(r, d, 0));
        server.route("/customerb/queryPool", (r, d) -> list(r, d, 1));
        server.route("/customerb/receive", BHandlers::receive);
        server.route("/customerb/info", BHandlers::info);
        server.route("/customerb/share", BHandlers::share);
        server.route("/customerb/recovery", BHandlers::recovery);
        server.route("/customerb/recyleBin", BHandlers::recycleBin);
        server.route("/customerb/owner", BHandlers::owner);
        server.route("/customerb/saveCustomer", BHandlers::save);
        server.route("/customerb/follow/list", BHandlers::followList);
        server.route("/customerb/follow/save", BHandlers::followSave);
        server.route("/cpyUserCtrl/seachUserAndDepList", BHandlers::staff);
    }

    private static Data.Session session(Request r, Data d) {
        return d.session(r.str("token"), Data.Kind.COMPANY);
    }

    /** The company's B customer with this id (any status), or null; CustomerHandlers uses it too. */
    static JsonObject customer(Data d, Data.Session s, String id) {
        for (JsonObject row : d.table("bCustomers")) {
            if (s.cid.equals(Data.text(row, "cid")) && id != null && id.equals(Data.text(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** The company's B customer with that phone as the SIM check (CallingHandlers) names it (a Customer), or null. */
    static JsonObject callee(Data d, Data.Session s, String phone) {
        for (JsonObject row : d.table("bCustomers")) {
            for (JsonElement p : Data.array(row, "phones")) {
                if (!s.cid.equals(Data.text(row, "cid")) || !phone.equals(Data.text(p.getAsJsonObject(), "phone"))) continue;
                JsonObject c = new JsonObject();
                c.addProperty("customerId", row.get("id").getAsLong());
                c.addProperty("phone", phone);
                for (String f : new String[]{"name", "owner", "source", "stage", "industry", "intention"}) c.addProperty(f, Data.text(row, f));
                c.add("ownerType", row.get("ownerType"));
                c.add("ownerId", row.get("ownerId"));
                return c;
            }
        }
        return null;
    }

    /** The company's outgoing calls (callRecords, dataSource 1) to one of the customer's phones. */
    private static List<JsonObject> callsTo(Data d, JsonObject c) {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject call : d.table("callRecords")) {
            if (!Data.text(c, "cid").equals(Data.text(call, "cid")) || !"1".equals(Data.text(call, "dataSource"))) continue;
            for (JsonElement p : Data.array(c, "phones")) {
                if (Data.text(p.getAsJsonObject(), "phone").equals(Data.text(call, "called"))) calls.add(call);
            }
        }
        calls.sort(Comparator.comparing((JsonObject call) -> Data.text(call, "beginTime")).reversed());
        return calls;
    }

    /** The customer's call history (CustomerHandlers' /callItem/queryCustCallItem for a B id): its calls, naming it. */
    static List<JsonObject> callItems(Data d, JsonObject c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject call : callsTo(d, c)) {
            JsonObject item = call.deepCopy();
            item.addProperty("customerId", c.get("id").getAsLong());
            item.addProperty("customerName", Data.text(c, "name"));
            item.addProperty("customerPhone", Data.text(call, "called"));
            items.add(item);
        }
        return items;
    }

    /** The row as the app's BCustomer: collected, shares and calls as seen by the user. */
    private static JsonObject view(Data d, Data.Session s, JsonObject row) {
        JsonObject out = row.deepCopy();
        out.remove("collectedBy");
        out.remove("sharedUserIds");
        out.addProperty("collected", Data.array(row, "collectedBy").contains(new JsonPrimitive(s.userId)) ? 1 : 0);
        JsonArray shares = new JsonArray();
        for (JsonElement id : Data.array(row, "sharedUserIds")) {
            JsonObject share = new JsonObject();
            share.addProperty("name", Data.text(d.userById(id.getAsString()), "name"));
            shares.add(share);
        }
        out.add("shares", shares);
        JsonArray calls = new JsonArray();
        for (JsonObject call : callsTo(d, row)) {
            JsonObject item = new JsonObject();
            item.addProperty("callTime", Data.text(call, "beginTime"));
            calls.add(item);
        }
        out.add("calls", calls);
        return out;
    }

    private static String[] ids(String text) {
        return text.isEmpty() ? new String[0] : text.split(",");
    }

    // ----- home --------------------------------------------------------------------------

    /** type 0 today, 1 this week, 2 this month: the user's outgoing calls, connected, seconds. */
    static JsonElement callInfo(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        LocalDate today = LocalDate.now();
        LocalDate from = "1".equals(r.str("type")) ? today.with(DayOfWeek.MONDAY)
                : "2".equals(r.str("type")) ? today.withDayOfMonth(1) : today;
        int out = 0;
        int connected = 0;
        int duration = 0;
        int in = 0;
        for (JsonObject call : d.table("callRecords")) {
            String time = Data.text(call, "beginTime");
            if (!s.userId.equals(Data.text(call, "userId")) || !s.cid.equals(Data.text(call, "cid"))
                    || time.compareTo(from.toString()) < 0) continue;
            if (!"1".equals(Data.text(call, "dataSource"))) {
                in++;
                continue;
            }
            out++;
            if ("1".equals(Data.text(call, "callResult"))) {
                connected++;
                duration += call.get("callDuration").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("outCount", out);
        info.addProperty("outConnected", connected);
        info.addProperty("outDuration", duration);
        info.addProperty("passCount", in);
        JsonObject reply = Replies.ok("");
        reply.add("callInfo", info);
        return reply;
    }

    // ----- lists -------------------------------------------------------------------------

    static JsonElement fieldInfo(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject config = d.find("bFieldConfig", "cid", s.cid);
        JsonObject reply = Replies.ok("");
        reply.add("field", config == null ? new JsonArray() : Data.array(config, "field"));
        return reply;
    }

    /**
     * ownerType 0: the user's customers and those shared with the user; 1: the pool. Filters
     * name (name, short name or phone contains), stage, industry, intention, source, batchId, contactflag
     * (1 contacted, 2 not contacted, 3 connected, 4 not connected), ctimeStart / ctimeEnd; paged.
     */
    static JsonElement list(Request r, Data d, int ownerType) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String name = r.str("name");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : d.table("bCustomers")) {
            if (!s.cid.equals(Data.text(c, "cid")) || "-1".equals(Data.text(c, "status"))
                    || c.get("ownerType").getAsInt() != ownerType) continue;
            if (ownerType == 0 && !s.userId.equals(Data.text(c, "ownerId"))
                    && !Data.array(c, "sharedUserIds").contains(new JsonPrimitive(s.userId))) continue;
            if (!name.isEmpty() && !Data.text(c, "name").contains(name) && !Data.text(c, "nickName").contains(name)
                    && !Data.array(c, "phones").toString().contains(name)) continue;
            if (!matches(r, c, "stage") || !matches(r, c, "industry") || !matches(r, c, "intention")
                    || !matches(r, c, "source") || !matches(r, c, "batchId")) continue;
            String ctime = Data.text(c, "ctime");
            if (!r.str("ctimeStart").isEmpty() && ctime.compareTo(r.str("ctimeStart")) < 0
                    || !r.str("ctimeEnd").isEmpty() && ctime.compareTo(r.str("ctimeEnd")) > 0) continue;
            List<JsonObject> calls = callsTo(d, c);
            boolean reached = calls.stream().anyMatch(call -> "1".equals(Data.text(call, "callResult")));
            String flag = r.str("contactflag");
            if ("1".equals(flag) && calls.isEmpty() || "2".equals(flag) && !calls.isEmpty()
                    || "3".equals(flag) && !reached || "4".equals(flag) && (calls.isEmpty() || reached)) continue;
            hits.add(view(d, s, c));
        }
        hits.sort(Comparator.comparing((JsonObject c) -> Data.text(c, "ctime")).reversed());
        return Replies.page(hits, r);
    }

    private static boolean matches(Request r, JsonObject c, String field) {
        return r.str(field).isEmpty() || r.str(field).equals(Data.text(c, field));
    }

    /** id: a pool customer becomes the user's. */
    static JsonElement receive(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null || "-1".equals(Data.text(c, "status"))) return Replies.fail("客户不存在");
        if (c.get("ownerType").getAsInt() != 1) return Replies.fail("该客户已有负责人");
        toUser(d, s, c, s.userId);
        return Replies.ok("领取成功");
    }

    private static void toUser(Data d, Data.Session s, JsonObject c, String userId) {
        c.addProperty("ownerType", 0);
        c.addProperty("ownerId", Long.parseLong(userId));
        c.addProperty("owner", Data.text(d.userById(userId), "name"));
    }

    // ----- detail and "more" -------------------------------------------------------------

    static JsonElement info(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null || "-1".equals(Data.text(c, "status"))) return Replies.fail("客户不存在");
        JsonObject reply = Replies.ok("");
        reply.add("info", view(d, s, c));
        return reply;
    }

    /** id, uid (user ids, comma separated): the staff the customer is shared with. */
    static JsonElement share(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        JsonArray users = new JsonArray();
        for (String id : ids(r.str("uid"))) {
            if (d.membership(d.userById(id), s.cid) == null) return Replies.fail("员工不存在");
            users.add(id);
        }
        c.add("sharedUserIds", users);
        return Replies.ok("共享成功");
    }

    /** id (comma separated): back to the pool, no owner, no shares. */
    static JsonElement recovery(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        List<JsonObject> rows = rows(d, s, r.str("id"));
        if (rows == null) return Replies.fail("请选择客户");
        for (JsonObject c : rows) {
            c.addProperty("ownerType", 1);
            c.addProperty("ownerId", 0);
            c.addProperty("owner", "");
            c.add("sharedUserIds", new JsonArray());
        }
        return Replies.ok("回收成功");
    }

    /** The customers of comma-separated ids, or null when there is none or one is unknown. */
    private static List<JsonObject> rows(Data d, Data.Session s, String idList) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids(idList)) {
            JsonObject c = customer(d, s, id.trim());
            if (c == null) return null;
            rows.add(c);
        }
        return rows.isEmpty() ? null : rows;
    }

    /** id, status -1: into the recycle bin (gone from every list). */
    static JsonElement recycleBin(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        c.addProperty("status", r.str("status").isEmpty() ? "-1" : r.str("status"));
        return Replies.ok("删除成功");
    }

    /**
     * id (customers), uid (users), count (how many each user gets, comma separated in the order of
     * uid; empty: shared out evenly): the customers are allotted in turn.
     */
    static JsonElement owner(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        List<JsonObject> rows = rows(d, s, r.str("id"));
        String[] users = ids(r.str("uid"));
        String[] counts = ids(r.str("count"));
        if (rows == null) return Replies.fail("请选择客户");
        if (users.length == 0) return Replies.fail("请选择员工");
        int total = 0;
        int[] each = new int[users.length];
        for (int i = 0; i < users.length; i++) {
            if (d.membership(d.userById(users[i].trim()), s.cid) == null) return Replies.fail("员工不存在");
            try {
                each[i] = i < counts.length ? Integer.parseInt(counts[i].trim())
                        : rows.size() / users.length + (i < rows.size() % users.length ? 1 : 0);
            } catch (NumberFormatException e) {
                return Replies.fail("请填写分配数量");
            }
            total += each[i];
        }
        if (total != rows.size()) return Replies.fail("分配数量与客户数不符");
        int next = 0;
        for (int i = 0; i < users.length; i++) {
            for (int k = 0; k < each[i]; k++) {
                toUser(d, s, rows.get(next++), users[i].trim());
            }
        }
        return Replies.ok("分配成功");
    }

    // ----- add / edit --------------------------------------------------------------------

    /**
     * JSON body id (0/empty new), name, nickName, ownerType, ownerId, baseInfo, phones,
     * source / stage / industry / intention, extendInfos (fieldId, fieldValue). Name and a phone
     * are required, as are the fields the company marks mustFillIn.
     */
    static JsonElement save(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        if ("1".equals(r.str("saveSource"))) return saveFromCall(r, d, s, body);
        if (r.str("name").isEmpty()) return Replies.fail("请输入公司名称");
        JsonArray phones = body.has("phones") && body.get("phones").isJsonArray() ? body.getAsJsonArray("phones") : new JsonArray();
        if (phones.size() == 0) return Replies.fail("请输入客户电话");
        JsonObject config = d.find("bFieldConfig", "cid", s.cid);
        for (JsonElement f : Data.array(config, "field")) {
            JsonObject field = f.getAsJsonObject();
            if (field.get("mustFillIn").getAsInt() == 1 && value(body, field).isEmpty()) {
                return Replies.fail(Data.text(field, "fieldName") + "不能为空");
            }
        }
        String id = r.str("id");
        JsonObject c = id.isEmpty() || "0".equals(id) ? null : customer(d, s, id);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", d.nextId("bCustomers", "id"));
            c.addProperty("cid", s.cid);
            c.addProperty("creatorName", Data.text(d.userById(s.userId), "name"));
            c.addProperty("ctime", AccountHandlers.now());
            c.addProperty("status", "0");
            if (r.intParam("ownerType", 0) == 1) {
                c.addProperty("ownerType", 1);
                c.addProperty("ownerId", 0);
                c.addProperty("owner", "");
            } else {
                toUser(d, s, c, s.userId);
            }
            d.insert("bCustomers", c);
        }
        c.addProperty("name", r.str("name"));
        c.addProperty("nickName", r.str("nickName"));
        if (body.has("baseInfo") && body.get("baseInfo").isJsonObject()) c.add("baseInfo", body.get("baseInfo"));
        JsonArray stored = new JsonArray();
        long phoneId = 1;
        for (JsonObject other : d.table("bCustomers")) {
            for (JsonElement p : Data.array(other, "phones")) {
                try {
                    phoneId = Math.max(phoneId, Long.parseLong(Data.text(p.getAsJsonObject(), "id")) + 1);
                } catch (NumberFormatException ignored) {
                    // not numeric
                }
            }
        }
        for (JsonElement p : phones) {
            JsonObject phone = p.getAsJsonObject().deepCopy();
            phone.addProperty("id", phoneId++);
            stored.add(phone);
        }
        c.add("phones", stored);
        for (String f : new String[]{"source", "stage", "industry", "intention"}) {
            if (body.has(f)) c.addProperty(f, r.str(f));
        }
        JsonArray extend = new JsonArray();
        for (JsonElement e : body.has("extendInfos") ? body.getAsJsonArray("extendInfos") : new JsonArray()) {
            JsonObject info = new JsonObject();
            JsonObject field = fieldById(config, Data.text(e.getAsJsonObject(), "fieldId"));
            info.addProperty("fieldId", Long.parseLong(Data.text(e.getAsJsonObject(), "fieldId")));
            info.addProperty("fieldKey", Data.text(field, "fieldName"));
            info.addProperty("fieldValue", Data.text(e.getAsJsonObject(), "fieldValue"));
            extend.add(info);
        }
        if (body.has("extendInfos")) c.add("extendInfos", extend);
        return Replies.ok("保存成功");
    }

    /**
     * The call window's save (saveSource "1", id of the called customer): the fields it sends, no more. The base
     * columns (source / stage / industry / intention) as sent; each of extendInfos by the company's B pop-up field of
     * that id: a column of the customer (its code, e.g. name) is set, any other field's value kept in extendInfos.
     */
    private static JsonElement saveFromCall(Request r, Data d, Data.Session s, JsonObject body) {
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        for (String f : new String[]{"source", "stage", "industry", "intention"}) {
            if (body.has(f)) c.addProperty(f, r.str(f));
        }
        JsonArray extend = Data.array(c, "extendInfos");
        for (JsonElement e : body.has("extendInfos") ? body.getAsJsonArray("extendInfos") : new JsonArray()) {
            String fieldId = Data.text(e.getAsJsonObject(), "fieldId");
            String value = Data.text(e.getAsJsonObject(), "fieldValue");
            JsonObject field = null;
            for (JsonObject f : d.table("popupFields")) {
                if (s.cid.equals(Data.text(f, "cid")) && "b".equals(Data.text(f, "scene")) && fieldId.equals(Data.text(f, "id"))) field = f;
            }
            if (field == null) return Replies.fail("字段不存在");
            String code = Data.text(field, "name");
            if (c.has(code) && c.get(code).isJsonPrimitive()) {
                c.addProperty(code, value);
                continue;
            }
            JsonObject info = null;
            for (JsonElement old : extend) if (fieldId.equals(Data.text(old.getAsJsonObject(), "fieldId"))) info = old.getAsJsonObject();
            if (info == null) {
                info = new JsonObject();
                info.addProperty("fieldId", Long.parseLong(fieldId));
                info.addProperty("fieldKey", Data.text(field, "fieldName"));
                extend.add(info);
            }
            info.addProperty("fieldValue", value);
        }
        c.add("extendInfos", extend);
        return Replies.ok("保存成功");
    }

    private static JsonObject fieldById(JsonObject config, String id) {
        for (JsonElement f : Data.array(config, "field")) {
            if (id.equals(Data.text(f.getAsJsonObject(), "id"))) return f.getAsJsonObject();
        }
        return null;
    }

    /** The value the body gives a configured field: a base column by its code, else extendInfos. */
    private static String value(JsonObject body, JsonObject field) {
        String code = Data.text(field, "name");
        if (body.has(code)) return Data.text(body, code);
        for (JsonElement e : body.has("extendInfos") ? body.getAsJsonArray("extendInfos") : new JsonArray()) {
            if (Data.text(field, "id").equals(Data.text(e.getAsJsonObject(), "fieldId"))) {
                return Data.text(e.getAsJsonObject(), "fieldValue");
            }
        }
        return "";
    }

    // ----- follow-ups --------------------------------------------------------------------

    /** id (customer), page / pageSize: its follow-ups, newest first. */
    static JsonElement followList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        if (customer(d, s, r.str("id")) == null) return Replies.fail("客户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : d.table("bFollowups")) {
            if (r.str("id").equals(Data.text(f, "customerId"))) rows.add(f);
        }
        rows.sort(Comparator.comparing((JsonObject f) -> Data.text(f, "followTime")).reversed());
        return Replies.page(rows, r);
    }

    /** JSON body customerId, type (1-5), time, content, phone, phoneName. */
    static JsonElement followSave(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("customerId"));
        if (c == null) return Replies.fail("客户不存在");
        if (r.str("content").isEmpty()) return Replies.fail("请输入跟进内容");
        JsonObject f = new JsonObject();
        f.addProperty("id", d.nextId("bFollowups", "id"));
        f.addProperty("customerId", Long.parseLong(r.str("customerId")));
        f.addProperty("userId", s.userId);
        f.addProperty("userName", Data.text(d.userById(s.userId), "name"));
        f.addProperty("type", r.str("type"));
        f.addProperty("followTime", r.str("time").isEmpty() ? AccountHandlers.now() : r.str("time"));
        f.addProperty("content", r.str("content"));
        f.addProperty("phone", r.str("phone"));
        f.addProperty("phoneName", r.str("phoneName"));
        d.insert("bFollowups", f);
        c.addProperty("followTime", Data.text(f, "followTime"));
        return Replies.ok("保存成功");
    }

    // ----- staff -------------------------------------------------------------------------

    /** name (name, nickname or user name contains): the company's members as BBatchDepList. */
    static JsonElement staff(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String name = r.str("name");
        JsonArray users = new JsonArray();
        for (JsonObject user : d.table("users")) {
            JsonObject m = d.membership(user, s.cid);
            if (m == null) continue;
            if (!name.isEmpty() && !Data.text(user, "name").contains(name) && !Data.text(user, "nickName").contains(name)
                    && !Data.text(m, "userName").contains(name)) continue;
            JsonObject u = new JsonObject();
            u.addProperty("id", Long.parseLong(Data.text(user, "userId")));
            u.addProperty("nickName", Data.text(user, "name"));
            u.addProperty("userName", Data.text(m, "userName"));
            u.addProperty("deptName", Data.text(m, "deptName"));
            u.addProperty("empNum", Data.text(m, "empNum"));
            users.add(u);
        }
        JsonObject reply = Replies.ok("");
        reply.addProperty("count", users.size());
        reply.add("users", users);
        return reply;
    }
}
