/*
 * STAND-IN of the app's server (tests and the start command only): customers — the customer
 * config, the pool / my / collected lists, detail, the "more" actions, create / edit, follow-ups,
 * a customer's calls and the staff list.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Customer endpoints on the tables "customers" (ownerType 0: a staff member's, ownerId the user;
 * 1: in a pool, ownerId the pool code; "collectedBy" / "sharedUserIds" hold user ids),
 * "customerPools", "customerConfig" (one row per company: the CustomerConfig lists),
 * "followups", "callItems" (CallRecord rows) and the calls made in the app ("callRecords", RecordHandlers). All need a signed-in (company) token, else "2".
 */
final class CustomerHandlers {

    private CustomerHandlers() {
    }

    static void register(AppServer server) {
        // the seed may write a customer's next contact or last call as "today[-N] HH:mm:ss": N days before the stand-in starts
        for (JsonObject c : server.getData().table("customers")) for (String f : new String[]{"nextContactTime", "lastCallTime"}) {
            String v = Data.text(c, f);
            if (v.startsWith("today")) {
                int days = v.startsWith("today-") ? Integer.parseInt(v.substring(6, v.indexOf(' '))) : 0;
                c.addProperty(f, LocalDate.now().minusDays(days) + v.substring(v.indexOf(' ')));
            }
        }
        server.route("/companySys/queryCommonDictionary", CustomerHandlers::config);
        server.route("/customerField/listBatch", CustomerHandlers::listBatch);
        server.route("/customerCtrl/queryPoolCustomerList", CustomerHandlers::poolList);
        server.route("/customerCtrl/queryCall", CustomerHandlers::myList);
        server.route("/customerCtrl/query", CustomerHandlers::myList);
        server.route("/staCtrl/getCustomerStaData", CustomerHandlers::statistics);
        server.route("/customerCtrl/findById", CustomerHandlers::findById);
        server.route("/customer/getCustomerSharedUser", CustomerHandlers::sharedUsers);
        server.route("/customer/updateCustNextContactTime", CustomerHandlers::nextContactTime);
        server.route("/customerCtrl/saveCollect", (r, d) -> collect(r, d, true));
        server.route("/customerCtrl/delCollect", (r, d) -> collect(r, d, false));
        server.route("/customerCtrl/updateByType", CustomerHandlers::updateByType);
        server.route("/customerCtrl/customerShare", CustomerHandlers::share);
        server.route("/customerCtrl/del", CustomerHandlers::delete);
        server.route("/cpyUserCtrl/query", CustomerHandlers::staff);
        server.route("/customerCtrl/save", CustomerHandlers::save);
        server.route("/customerCtrl/syncMemberInformation", CustomerHandlers::sync);
        server.route("/customerCtrl/saveFollow", CustomerHandlers::saveFollow);
        server.route("/callItem/listCustomerRecord", CustomerHandlers::followups);
        server.route("/callItem/queryCustCallItem", CustomerHandlers::calls);
    }

    private static Data.Session session(Request r, Data d) {
        return d.session(r.str("token"), Data.Kind.COMPANY);
    }

    /** The company's customer (or fitness member, table "members", or B customer) as a client row, or null. */
    private static JsonObject customer(Data d, Data.Session s, String id) {
        for (JsonObject row : d.table("customers")) {
            if (s.cid.equals(Data.text(row, "cid")) && id != null && id.equals(Data.text(row, "customerId"))) {
                return row;
            }
        }
        JsonObject member = FitnessHandlers.member(d, s, id);
        return member != null ? member : BHandlers.customer(d, s, id);
    }

    private static JsonObject view(JsonObject row, Data.Session s) {
        JsonObject out = row.deepCopy();
        out.remove("collectedBy");
        out.remove("sharedUserIds");
        out.addProperty("collected", has(row, "collectedBy", s.userId) ? 1 : 0);
        out.addProperty("isSharedCustomer", has(row, "sharedUserIds", s.userId) ? "1" : "0");
        return out;
    }

    private static boolean has(JsonObject row, String list, String value) {
        return Data.array(row, list).contains(new JsonPrimitive(value));
    }

    private static JsonArray list(JsonObject row, String name) {
        if (!row.has(name) || !row.get(name).isJsonArray()) {
            row.add(name, new JsonArray());
        }
        return row.getAsJsonArray(name);
    }

    // ----- config ------------------------------------------------------------------------

    static JsonElement config(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject config = d.find("customerConfig", "cid", s.cid);
        JsonObject reply = config == null ? new JsonObject() : config.deepCopy();
        reply.remove("cid");
        JsonArray pools = new JsonArray();
        for (JsonObject pool : d.table("customerPools")) {
            if (s.cid.equals(Data.text(pool, "cid"))) {
                JsonObject item = new JsonObject();
                item.add("itemName", pool.get("itemName"));
                item.add("itemCode", pool.get("itemCode"));
                item.add("phoneShow", pool.get("phoneShow"));
                item.add("infoChange", pool.get("infoChange"));
                pools.add(item);
            }
        }
        reply.add("customerPool", pools);
        JsonArray batches = new JsonArray();
        for (JsonObject b : batches(d, s)) {
            JsonObject item = new JsonObject();
            item.add("itemName", b.get("name"));
            item.add("itemCode", b.get("id"));
            batches.add(item);
        }
        reply.add("batch", batches);
        JsonObject role = d.role(d.membership(d.userById(s.userId), s.cid));
        reply.addProperty("isAdmin", role != null && "1".equals(Data.text(role, "roleType")) ? 1 : 0);
        return Replies.topLevel(reply, "");
    }

    /** Import batches: the distinct "batchId"/"batchName" of the company's customers. */
    static JsonElement listBatch(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        return Replies.page(batches(d, s), r);
    }

    private static List<JsonObject> batches(Data d, Data.Session s) {
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject c : d.table("customers")) {
            String id = Data.text(c, "batchId");
            if (s.cid.equals(Data.text(c, "cid")) && !id.isEmpty() && seen.add(id)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("name", Data.text(c, "batchName"));
                rows.add(b);
            }
        }
        return rows;
    }

    // ----- lists -------------------------------------------------------------------------

    /** Filters both lists share: option fields, contact state, date spans, custom fields. */
    private static Predicate<JsonObject> filters(Request r) {
        return c -> {
            for (String f : new String[]{"stage", "source", "sort", "label", "tag", "level", "batchId"}) {
                if (!r.str(f).isEmpty() && !r.str(f).equals(Data.text(c, f))) return false;
            }
            for (int i = 1; i < 26; i++) {
                String f = "extend" + i;
                String v = r.str(f);
                if (v.isEmpty()) continue;
                if (v.startsWith("[")) {
                    JsonArray span = com.google.gson.JsonParser.parseString(v).getAsJsonArray();
                    if (!between(Data.text(c, f), span.get(0).getAsString(), span.get(1).getAsString())) return false;
                } else if (!v.equals(Data.text(c, f))) {
                    return false;
                }
            }
            String lastCall = Data.text(c, "lastCallTime");
            boolean connected = "7".equals(Data.text(c, "lastCallStatus"));
            switch (r.str("lianxi")) {
                case "0": if (!lastCall.isEmpty()) return false; break;
                case "1": if (lastCall.isEmpty()) return false; break;
                case "2": if (lastCall.isEmpty() || connected) return false; break;
                case "3": if (!connected) return false; break;
                default: break;
            }
            return between(Data.text(c, "ctime"), r.str("ctimeStart"), r.str("ctimeEnd"))
                    && between(Data.text(c, "transferTime"), r.str("ttimeStart"), r.str("ttimeEnd"))
                    && between(lastCall, r.str("ltimeStart"), r.str("ltimeEnd"))
                    && between(Data.text(c, "nextContactTime"), r.str("wtimeStart"), r.str("wtimeEnd"));
        };
    }

    /** Date text within [from, to] (day-only bounds cover the whole day); empty bounds are open. */
    private static boolean between(String value, String from, String to) {
        if (from.isEmpty() && to.isEmpty()) return true;
        if (value.isEmpty()) return false;
        if (!from.isEmpty() && value.compareTo(from) < 0) return false;
        return to.isEmpty() || value.compareTo(to.length() == 10 ? to + " 23:59:59" : to) <= 0;
    }

    private static boolean nameOrPhone(JsonObject c, String word) {
        return word.isEmpty() || Data.text(c, "name").contains(word) || Data.text(c, "phone").contains(word)
                || Data.text(c, "urgentPhone").contains(word);
    }

    /** Order by the sent column (snake_case, e.g. transfer_time) and direction, "orderBy"/"orderType" either way round. */
    private static void order(List<JsonObject> rows, Request r) {
        String a = r.str("orderBy");
        String b = r.str("orderType");
        boolean aIsDir = "asc".equalsIgnoreCase(a) || "desc".equalsIgnoreCase(a);
        String column = aIsDir ? b : a;
        String dir = aIsDir ? a : b;
        if (column.isEmpty()) return;
        StringBuilder field = new StringBuilder();
        for (String part : column.split("_")) {
            field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        Comparator<JsonObject> cmp = Comparator.comparing(c -> Data.text(c, field.toString()));
        rows.sort("asc".equalsIgnoreCase(dir) ? cmp : cmp.reversed());
    }

    private static JsonObject page(List<JsonObject> rows, Request r, Data.Session s) {
        order(rows, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(view(c, s));
        return Replies.page(out, r);
    }

    /** The company's pool customers (ownerType 1), custPool narrowing to one pool, customerNo the search words. */
    static JsonElement poolList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        Predicate<JsonObject> filters = filters(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : d.table("customers")) {
            if (s.cid.equals(Data.text(c, "cid")) && "1".equals(Data.text(c, "ownerType"))
                    && (r.str("custPool").isEmpty() || r.str("custPool").equals(Data.text(c, "ownerId")))
                    && nameOrPhone(c, r.str("customerNo")) && filters.test(c)) {
                rows.add(c);
            }
        }
        return page(rows, r, s);
    }

    /** The user's customers (own or shared with them); shoucang "2" only those the user collected. */
    static JsonElement myList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        Predicate<JsonObject> filters = filters(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : d.table("customers")) {
            boolean mine = "0".equals(Data.text(c, "ownerType"))
                    && (s.userId.equals(Data.text(c, "ownerId")) || has(c, "sharedUserIds", s.userId));
            if (s.cid.equals(Data.text(c, "cid")) && mine
                    && (!"2".equals(r.str("shoucang")) || has(c, "collectedBy", s.userId))
                    && nameOrPhone(c, r.str("nameOrPhone")) && filters.test(c)) {
                rows.add(c);
            }
        }
        return page(rows, r, s);
    }

    /**
     * The user's calls of the period (type "0" today, "1" this month, else all): count13 calls,
     * count14 connected calls, count9 customers reached; count1-12 the statistics grid: 1 own customers,
     * 2 pool customers, 3 / 4 contacted / never, 5 to contact today, 6 all still to contact, 7 / 8 created today /
     * this month, 10 called this month, 11 / 12 assigned today / this month.
     */
    static JsonElement statistics(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        String prefix = "0".equals(r.str("type")) ? today : "1".equals(r.str("type")) ? month : "";
        int calls = 0;
        int connected = 0;
        Set<String> reached = new HashSet<>();
        Set<String> calledThisMonth = new HashSet<>();
        List<JsonObject> all = new ArrayList<>(d.table("callItems"));
        all.addAll(d.table("callRecords"));   // the calls made in the app, as uploaded
        for (JsonObject call : all) {
            if (!s.cid.equals(Data.text(call, "cid")) || !s.userId.equals(Data.text(call, "userId"))) continue;
            if (Data.text(call, "beginTime").startsWith(month)) calledThisMonth.add(Data.text(call, "customerId"));
            if (!Data.text(call, "beginTime").startsWith(prefix)) continue;
            calls++;
            if ("1".equals(Data.text(call, "callResult"))) {
                connected++;
                if (!"0".equals(Data.text(call, "customerId"))) reached.add(Data.text(call, "customerId"));
            }
        }
        JsonObject reply = Replies.ok("");
        reply.addProperty("count9", reached.size());
        reply.addProperty("count13", calls);
        reply.addProperty("count14", connected);
        // The statistics grid (CustomerStatisticsActivity's filters): the user's own customers, new
        // ones (created and owned at the same moment) apart from those assigned later.
        int[] n = new int[13];
        for (JsonObject c : d.table("customers")) {
            if (!s.cid.equals(Data.text(c, "cid"))) continue;
            if ("1".equals(Data.text(c, "ownerType"))) n[2]++;
            if (!"0".equals(Data.text(c, "ownerType")) || !s.userId.equals(Data.text(c, "ownerId"))) continue;
            String lastCall = Data.text(c, "lastCallTime");
            String next = Data.text(c, "nextContactTime");
            boolean made = Data.text(c, "ctime").equals(Data.text(c, "transferTime"));
            String since = made ? Data.text(c, "ctime") : Data.text(c, "transferTime");
            n[1]++;
            n[lastCall.isEmpty() ? 4 : 3]++;
            if (next.startsWith(today)) n[5]++;
            if (next.compareTo(today) >= 0) n[6]++;
            if (made && since.startsWith(today)) n[7]++;
            if (made && since.startsWith(month)) n[8]++;
            if (lastCall.startsWith(month) || calledThisMonth.contains(Data.text(c, "customerId"))) n[10]++;
            if (!made && since.startsWith(today)) n[11]++;
            if (!made && since.startsWith(month)) n[12]++;
        }
        for (int i = 1; i <= 12; i++) {
            if (i != 9) reply.addProperty("count" + i, n[i]);
        }
        return reply;
    }

    // ----- detail ------------------------------------------------------------------------

    static JsonElement findById(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        return Replies.topLevel(view(c, s), "");
    }

    /** The users the customer is shared with, as the app's User beans. */
    static JsonElement sharedUsers(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("customerId"));
        if (c == null) return Replies.fail("客户不存在");
        JsonArray users = new JsonArray();
        for (JsonElement id : Data.array(c, "sharedUserIds")) {
            JsonObject u = userBean(d, s.cid, id.getAsString());
            if (u != null) users.add(u);
        }
        JsonObject reply = Replies.ok("");
        reply.add("userList", users);
        return reply;
    }

    private static JsonObject userBean(Data d, String cid, String userId) {
        JsonObject user = d.userById(userId);
        JsonObject m = user == null ? null : d.membership(user, cid);
        if (m == null) return null;
        JsonObject u = new JsonObject();
        u.addProperty("id", userId);
        u.addProperty("name", Data.text(user, "name"));
        u.addProperty("username", Data.text(m, "userName"));
        u.addProperty("deptName", Data.text(m, "deptName"));
        return u;
    }

    static JsonElement nextContactTime(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        c.addProperty("nextContactTime", r.str("nextContactTime"));
        return Replies.ok();
    }

    // ----- "more" actions ----------------------------------------------------------------

    static JsonElement collect(Request r, Data d, boolean on) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("customerId"));
        if (c == null) return Replies.fail("客户不存在");
        JsonArray by = list(c, "collectedBy");
        JsonPrimitive me = new JsonPrimitive(s.userId);
        if (on && !by.contains(me)) by.add(me);
        if (!on) by.remove(me);
        return Replies.ok();
    }

    /** type 0: to the staff member "value" (memo the name); type 8: to the pool "value". */
    static JsonElement updateByType(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("id"));
        if (c == null) return Replies.fail("客户不存在");
        String value = r.str("value");
        if ("0".equals(r.str("type"))) {
            JsonObject u = userBean(d, s.cid, value);
            if (u == null) return Replies.fail("员工不存在");
            c.addProperty("ownerType", 0);
            c.addProperty("ownerId", Long.parseLong(value));
            c.addProperty("owner", Data.text(u, "name"));
        } else if ("8".equals(r.str("type"))) {
            JsonObject pool = null;
            for (JsonObject p : d.table("customerPools")) {
                if (s.cid.equals(Data.text(p, "cid")) && value.equals(Data.text(p, "itemCode"))) pool = p;
            }
            if (pool == null) return Replies.fail("客户池不存在");
            c.addProperty("ownerType", 1);
            c.addProperty("ownerId", Long.parseLong(value));
            c.addProperty("owner", Data.text(pool, "itemName"));
            c.addProperty("mPoolName", Data.text(pool, "itemName"));
            c.add("sharedUserIds", new JsonArray());
            c.addProperty("poolName", Data.text(pool, "itemName"));
        } else {
            return Replies.fail("不支持的操作");
        }
        c.addProperty("transferTime", AccountHandlers.now());
        return Replies.ok();
    }

    /** customerIds and userIds comma-separated: the customers become shared with exactly those users. */
    static JsonElement share(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonArray ids = new JsonArray();
        for (String id : r.str("userIds").split(",")) {
            if (id.isEmpty()) continue;
            if (userBean(d, s.cid, id) == null) return Replies.fail("员工不存在");
            ids.add(id);
        }
        for (String id : r.str("customerIds").split(",")) {
            JsonObject c = customer(d, s, id);
            if (c == null) return Replies.fail("客户不存在");
            c.add("sharedUserIds", ids.deepCopy());
        }
        return Replies.ok();
    }

    static JsonElement delete(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        if (customer(d, s, r.str("id")) == null) return Replies.fail("客户不存在");
        if (d.delete("customers", "customerId", r.str("id")) == 0) d.delete("members", "customerId", r.str("id"));
        return Replies.ok();
    }

    /** Staff of the company (User beans), nameOrPhone narrowing by name, user name or phone. */
    static JsonElement staff(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String word = r.str("nameOrPhone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : d.table("users")) {
            JsonObject u = userBean(d, s.cid, Data.text(user, "userId"));
            if (u != null && (word.isEmpty() || Data.text(u, "name").contains(word)
                    || Data.text(u, "username").contains(word) || Data.text(user, "phone").contains(word))) {
                rows.add(u);
            }
        }
        return Replies.page(rows, r);
    }

    // ----- create / edit -----------------------------------------------------------------

    private static final String[] FIELDS = {"name", "phone", "urgentPhone", "stage", "source", "sort", "label",
            "tag", "level", "customerLevel", "industry", "province", "city", "remark", "idCard", "age", "birthDay",
            "corporation", "job", "title", "salary", "nextContactTime"};

    /**
     * id "0" creates, else edits. The phone is required and unique in the company: a phone already
     * held by another customer answers "102" with that customer's id (the app offers to sync it).
     */
    static JsonElement save(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        String id = r.str("id");
        String phone = r.str("phone");
        if (phone.isEmpty()) return Replies.fail("常用电话不能为空");
        for (JsonObject c : d.table("customers")) {
            if (s.cid.equals(Data.text(c, "cid")) && phone.equals(Data.text(c, "phone")) && !id.equals(Data.text(c, "customerId"))) {
                JsonObject reply = Replies.status("102", "该号码的客户已存在");
                reply.addProperty("data", Data.text(c, "customerId"));
                return reply;
            }
        }
        JsonObject c = id.isEmpty() || "0".equals(id) ? null : customer(d, s, id);
        if (c == null) {
            if (!(id.isEmpty() || "0".equals(id))) return Replies.fail("客户不存在");
            // The fitness member form (isMemberType 1) creates a member of the session's store, not yet signed.
            String table = "1".equals(r.str("isMemberType")) ? "members" : "customers";
            c = new JsonObject();
            c.addProperty("customerId", d.nextId(table, "customerId"));
            c.addProperty("cid", s.cid);
            if (table.equals("members")) {
                c.addProperty("storeId", s.storeId);
                c.addProperty("isMember", "0");
            }
            c.addProperty("ctime", AccountHandlers.now());
            c.addProperty("transferTime", AccountHandlers.now());
            c.addProperty("ownerType", 0);
            c.addProperty("ownerId", Long.parseLong(s.userId));
            c.addProperty("owner", Data.text(d.userById(s.userId), "name"));
            d.insert(table, c);
        }
        for (String f : FIELDS) {
            if (r.fields.containsKey(f)) c.addProperty(f, r.str(f));
        }
        // sex is a number (the config's sex code) in the app's bean: none when not chosen.
        if (r.str("sex").matches("\\d+")) c.addProperty("sex", Integer.parseInt(r.str("sex")));
        else c.remove("sex");
        // The form's collect switch.
        JsonArray by = list(c, "collectedBy");
        JsonPrimitive me = new JsonPrimitive(s.userId);
        if ("1".equals(r.str("collected")) && !by.contains(me)) by.add(me);
        if ("0".equals(r.str("collected"))) by.remove(me);
        for (int i = 1; i < 26; i++) {
            if (r.fields.containsKey("extend" + i)) c.addProperty("extend" + i, r.str("extend" + i));
        }
        // A pool customer: "owner" holds the pool's name, "ownerId" its code.
        if ("1".equals(r.str("ownerType")) && !r.str("owner").isEmpty()) {
            for (JsonObject p : d.table("customerPools")) {
                if (s.cid.equals(Data.text(p, "cid")) && r.str("ownerId").equals(Data.text(p, "itemCode"))) {
                    c.addProperty("ownerType", 1);
                    c.addProperty("ownerId", Long.parseLong(r.str("ownerId")));
                    c.addProperty("owner", Data.text(p, "itemName"));
                    c.addProperty("mPoolName", Data.text(p, "itemName"));
                }
            }
        }
        // made from a call or SMS record (updateType callItem / smsItem, updateId its id): the record is now the customer's,
        // a call its last call when newer (data sources 1 and 3 are outgoing, as the records tab reads them)
        boolean call = "callItem".equals(r.str("updateType"));
        JsonObject record = d.find(call ? "callRecords" : "smsRecords", "id", r.str("updateId"));
        if (!r.str("updateType").isEmpty() && record != null && s.cid.equals(Data.text(record, "cid"))) {
            record.addProperty("customerId", c.get("customerId").getAsLong());
            record.addProperty("customerName", Data.text(c, "name"));
            record.addProperty("customerPhone", Data.text(c, "phone"));
            if (call) RecordHandlers.lastCall(c, Data.text(record, "beginTime"), Data.text(record, "dataSource").matches("[13]"),
                    "1".equals(Data.text(record, "callResult")));
        }
        return Replies.data(new JsonPrimitive(Data.text(c, "customerId")));
    }

    /** Takes the existing customer (from a "102" answer) over to the caller. */
    static JsonElement sync(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject c = customer(d, s, r.str("customerId"));
        if (c == null) return Replies.fail("客户不存在");
        c.addProperty("ownerType", 0);
        c.addProperty("ownerId", Long.parseLong(s.userId));
        c.addProperty("owner", Data.text(d.userById(s.userId), "name"));
        c.addProperty("transferTime", AccountHandlers.now());
        return Replies.ok();
    }

    // ----- follow-ups, calls --------------------------------------------------------

    /** customerId, content, type (1 customer, 2 clue); with id an edit of that note. */
    static JsonElement saveFollow(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        if (r.str("content").trim().isEmpty()) return Replies.fail("跟进内容不能为空");
        String type = r.str("type").isEmpty() ? "1" : r.str("type");
        if ("1".equals(type) && customer(d, s, r.str("customerId")) == null && d.find("followups", "id", r.str("id")) == null) return Replies.fail("客户不存在");
        JsonObject f = r.str("id").isEmpty() || "0".equals(r.str("id")) ? null : d.find("followups", "id", r.str("id"));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("id", d.nextId("followups", "id"));
            f.addProperty("cid", s.cid);
            f.addProperty("customerId", Long.parseLong(r.str("customerId")));
            f.addProperty("type", Integer.parseInt(type));
            f.addProperty("followType", 4);
            f.addProperty("creatorName", Data.text(d.userById(s.userId), "name"));
            f.addProperty("ctime", AccountHandlers.now());
            d.insert("followups", f);
        }
        f.addProperty("content", r.str("content"));
        return Replies.ok();
    }

    private static List<JsonObject> ofCustomer(Data d, Data.Session s, String customerId, String... tables) {
        List<JsonObject> rows = new ArrayList<>();
        for (String table : tables) for (JsonObject row : d.table(table)) {
            if (s.cid.equals(Data.text(row, "cid")) && customerId.equals(Data.text(row, "customerId"))) rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Data.text(row, "ctime") + Data.text(row, "beginTime")).reversed());
        return rows;
    }

    static JsonElement followups(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : ofCustomer(d, s, r.str("customerId"), "followups")) {
            if (r.str("type").isEmpty() || r.str("type").equals(f.has("type") ? Data.text(f, "type") : Data.text(f, "followType"))) rows.add(f);
        }
        return Replies.page(rows, r);
    }

    static JsonElement calls(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) return Replies.expired();
        JsonObject b = BHandlers.customer(d, s, r.str("customerId"));   // a B member: its calls, as BHandlers finds them
        return Replies.page(b != null ? BHandlers.callItems(d, b) : ofCustomer(d, s, r.str("customerId"), "callItems", "callRecords"), r);
    }
}
