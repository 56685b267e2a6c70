/*
 * STAND-IN of the app's server (tests and the start command only): the fitness staff targets
 * (monthly sales KPI per user, daily new-customer "talk" and "connect" targets), the sales reports sent as
 * messages and today's signed bills.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Table "targets": one row per user and year, kind "kpi", with "months" (month → amount). A
 * user's actual sales of a month are computed from the approved card sales (cardStatus 1) and lesson
 * sales (status 1) the user made (salesUserId). Kind "talk": a daily count of new customers
 * (expandTarget, startTime, endTime); the actual count is the members the user took on that day
 * (ownerId, transferTime). Kind "connect": daily call and WeCom targets (phoneContactTarget,
 * phoneDurationTarget in minutes, wxSingleChatTarget, wxSendMessageTarget, wxChatPercentageTarget);
 * actual values from the user's connected calls ("callRecords") and the WeCom messages with the
 * user's members ("chatContents", direction 1 sent, 2 replied). Table "reports": a report message (msgId, msgType 1 staff / 2 admin
 * express, 3 operating statement, userId it was sent to, startTime, endTime); its figures are
 * computed from the sales, bookings and members of the period.
 */
final class TargetHandlers {

    private TargetHandlers() {
    }

    static void register(AppServer server) {
        server.route("/webapi/appTargetTaskCtr/query", TargetHandlers::users);
        server.route("/webapi/appTargetTaskCtr/getUserKpiTargetList", TargetHandlers::kpiList);
        server.route("/webapi/appTargetTaskCtr/getUserKpiTargetLineChart", TargetHandlers::kpiLineChart);
        server.route("/webapi/appTargetTaskCtr/saveUserKpi", TargetHandlers::saveKpi);
        server.route("/webapi/appTargetTaskCtr/updateUserKpi", TargetHandlers::saveKpi);
        server.route("/webapi/appTargetTaskCtr/removeUserKpiByUserId", TargetHandlers::removeKpi);
        server.route("/comapi/targetTask/getSetUpTarget", TargetHandlers::talkStatus);
        server.route("/webapi/appTargetTaskCtr/getUserExpandTargetList", TargetHandlers::talkList);
        server.route("/webapi/appTargetTaskCtr/getUserExpendTargetLineChart", TargetHandlers::talkLineChart);
        server.route("/webapi/appTargetTaskCtr/saveExpandCustomer", TargetHandlers::saveTalk);
        server.route("/webapi/appTargetTaskCtr/updateExpandCustomer", TargetHandlers::saveTalk);
        server.route("/comapi/targetTask/getExpendConnectDetail", TargetHandlers::talkDetail);
        server.route("/webapi/appTargetTaskCtr/removeUserExpandOrConnectById", TargetHandlers::removeById);
        server.route("/comapi/targetTask/getConnectTargetStatus", TargetHandlers::connectStatus);
        server.route("/webapi/appTargetTaskCtr/getUserConnectTargetList", TargetHandlers::connectList);
        server.route("/webapi/appTargetTaskCtr/getUserConnectTargetLineChart", TargetHandlers::connectLineChart);
        server.route("/webapi/appTargetTaskCtr/saveConnectTarget", TargetHandlers::saveConnect);
        server.route("/webapi/appTargetTaskCtr/updateConnectTarget", TargetHandlers::saveConnect);
        server.route("/statisticTask/msgReportDetail", TargetHandlers::reportDetail);
        server.route("/statisticTask/msgDetail", TargetHandlers::statementDetail);
        server.route("/keepSta/signBillsToday", TargetHandlers::signBillsToday);
    }

    private static Data.Session session(Request r, Data d) {
        return d.session(r.str("token"), Data.Kind.COMPANY);
    }

    private static boolean isAdmin(Data d, Data.Session s) {
        return "1".equals(Data.text(d.role(d.membership(d.userById(s.userId), s.cid)), "roleType"));
    }

    /** An array of the JSON body (e.g. "ids"), empty when the body has none. */
    private static JsonArray bodyArray(Request r, String key) {
        return r.json == null || !r.json.has(key) ? new JsonArray() : r.json.getAsJsonArray(key);
    }

    /** The company's targets of a kind ("kpi", "talk", "connect"). */
    private static List<JsonObject> targets(Data d, Data.Session s, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : d.table("targets")) {
            if (s.cid.equals(Data.text(t, "cid")) && kind.equals(Data.text(t, "kind"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The last of the targets whose field has the value, or null. */
    private static JsonObject last(List<JsonObject> targets, String field, String value) {
        JsonObject found = null;
        for (JsonObject t : targets) {
            if (value.equals(Data.text(t, field))) {
                found = t;
            }
        }
        return found;
    }

    /** A new target of the kind for the user, stored. */
    private static JsonObject create(Data d, Data.Session s, String kind, String userId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", d.nextId("targets", "id"));
        t.addProperty("cid", s.cid);
        t.addProperty("kind", kind);
        t.addProperty("userId", userId);
        d.insert("targets", t);
        return t;
    }

    /**
     * The talk or connect target a save (id: a user's, who gets a new target when without one) or an
     * update (id: the target's) changes; null when an update's target does not exist.
     */
    private static JsonObject daily(Data d, Data.Session s, String kind, String id, boolean update) {
        JsonObject t = last(targets(d, s, kind), update ? "id" : "userId", id);
        return t == null && !update ? create(d, s, kind, id) : t;
    }

    /** A list row of a target: its id, the user and the user's name. */
    private static JsonObject row(Data d, JsonObject target) {
        JsonObject o = new JsonObject();
        o.add("id", target.get("id"));
        o.add("userId", target.get("userId"));
        o.add("name", d.userById(Data.text(target, "userId")).get("name"));
        return o;
    }

    /** The day ("yyyy-MM-dd") of the request's time ("yyyy-M-d …"), or null when it is no date. */
    private static String day(Request r) {
        String[] t = r.str("time").split(" ")[0].split("-");
        return t.length != 3 ? null : String.format("%s-%02d-%02d", t[0], Integer.parseInt(t[1]), Integer.parseInt(t[2]));
    }

    /** nameOrPhone: the staff of the company (User: id, name, username, deptName). */
    static JsonElement users(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String word = r.str("nameOrPhone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : d.table("users")) {
            JsonObject m = d.membership(u, s.cid);
            if (m == null || (!word.isEmpty() && !Data.text(u, "name").contains(word) && !Data.text(u, "phone").contains(word))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", u.get("userId"));
            o.add("name", u.get("name"));
            o.add("username", m.get("userName"));
            o.add("deptName", m.get("deptName"));
            out.add(o);
        }
        return Replies.page(out, r);
    }

    /** The user's approved sales of a month ("yyyy-MM"), card and lesson sales together. */
    private static BigDecimal actual(Data d, Data.Session s, String userId, String month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : d.table("cardSales")) {
            if (s.cid.equals(Data.text(c, "cid")) && userId.equals(Data.text(c, "salesUserId"))
                    && "1".equals(Data.text(c, "cardStatus")) && Data.text(c, "handleCardDays").startsWith(month)) {
                sum = sum.add(new BigDecimal(Data.text(c, "amount").isEmpty() ? "0" : Data.text(c, "amount")));
            }
        }
        for (JsonObject c : d.table("courseSales")) {
            if (s.cid.equals(Data.text(c, "cid")) && userId.equals(Data.text(c, "salesUserId"))
                    && "1".equals(Data.text(c, "status")) && Data.text(c, "soldTime").startsWith(month)) {
                sum = sum.add(new BigDecimal(Data.text(c, "payAmount").isEmpty() ? "0" : Data.text(c, "payAmount")).movePointLeft(2));
            }
        }
        return sum;
    }

    private static String amount(JsonObject target, int month) {
        for (JsonElement e : Data.array(target, "months")) {
            if (e.getAsJsonObject().get("month").getAsInt() == month) {
                return Data.text(e.getAsJsonObject(), "amount");
            }
        }
        return "";
    }

    private static List<JsonObject> kpis(Data d, Data.Session s, String year) {
        List<JsonObject> out = targets(d, s, "kpi");
        out.removeIf(t -> !year.equals(Data.text(t, "year")));
        return out;
    }

    /** time "yyyy-M": each user's KPI target of the month and the month's actual sales (UserTarget). */
    static JsonElement kpiList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String[] time = r.str("time").split("-");
        if (time.length != 2) {
            return Replies.fail("请选择月份");
        }
        int month = Integer.parseInt(time[1]);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : kpis(d, s, time[0])) {
            JsonObject o = row(d, t);
            o.addProperty("target", amount(t, month));
            o.addProperty("actual", actual(d, s, Data.text(t, "userId"), String.format("%s-%02d", time[0], month)).toPlainString());
            out.add(o);
        }
        return Replies.page(out, r);
    }

    /** userId, year: the user's targets and actual sales per month and for the year (UserKpiLineChart). */
    static JsonElement kpiLineChart(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject target = last(kpis(d, s, r.str("year")), "userId", r.str("userId"));
        BigDecimal targetSum = BigDecimal.ZERO;
        BigDecimal actualSum = BigDecimal.ZERO;
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            String amount = target == null ? "" : amount(target, m);
            BigDecimal actual = actual(d, s, r.str("userId"), String.format("%s-%02d", r.str("year"), m));
            targetSum = targetSum.add(amount.isEmpty() ? BigDecimal.ZERO : new BigDecimal(amount));
            actualSum = actualSum.add(actual);
            JsonObject o = new JsonObject();
            o.addProperty("month", m);
            o.addProperty("target", amount.isEmpty() ? "0" : amount);
            o.addProperty("actual", actual.toPlainString());
            months.add(o);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("target", targetSum.toPlainString());
        chart.addProperty("actual", actualSum.toPlainString());
        chart.add("lineChartData", months);
        return Replies.data(chart);
    }

    /**
     * JSON body userIds, year, monthToAmountList (month, amount): each user's KPI of the year set
     * (created or replaced). Admins only; a target of no amount at all is refused.
     */
    static JsonElement saveKpi(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        if (!isAdmin(d, s)) {
            return Replies.fail("无权限");
        }
        JsonArray users = bodyArray(r, "userIds");
        JsonArray months = bodyArray(r, "monthToAmountList");
        String year = r.str("year");
        if (users.size() == 0) {
            return Replies.fail("请选择员工");
        }
        boolean any = false;
        for (JsonElement e : months) {
            any |= !Data.text(e.getAsJsonObject(), "amount").isEmpty();
        }
        if (!any || !year.matches("\\d{4}")) {
            return Replies.fail("请输入业绩目标");
        }
        for (JsonElement u : users) {
            JsonObject target = last(kpis(d, s, year), "userId", u.getAsString());
            if (target == null) {
                target = create(d, s, "kpi", u.getAsString());
                target.addProperty("year", year);
            }
            target.add("months", months.deepCopy());
        }
        return Replies.ok();
    }

    /** year, userId: the user's KPI of the year removed. */
    static JsonElement removeKpi(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        for (JsonObject t : kpis(d, s, r.str("year"))) {
            if (r.str("userId").equals(Data.text(t, "userId"))) {
                d.delete("targets", "id", Data.text(t, "id"));
                return Replies.ok("移除成功");
            }
        }
        return Replies.fail("目标不存在");
    }

    // ----- talk (new customers a day) ------------------------------------------------------

    static int newMembers(Data d, Data.Session s, String userId, String day) {
        int n = 0;
        for (JsonObject m : d.table("members")) {
            if (s.cid.equals(Data.text(m, "cid")) && userId.equals(Data.text(m, "ownerId")) && Data.text(m, "transferTime").startsWith(day)) {
                n++;
            }
        }
        return n;
    }

    /** Whether the company runs talk targets (isItRunning 1) or has none set (2). */
    static JsonElement talkStatus(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject o = new JsonObject();
        o.addProperty("isItRunning", targets(d, s, "talk").isEmpty() ? 2 : 1);
        return Replies.data(o);
    }

    /** time "yyyy-M-d HH:mm:ss": each user's daily target and the customers taken on that day. */
    static JsonElement talkList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String day = day(r);
        if (day == null) {
            return Replies.fail("请选择日期");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject talk : targets(d, s, "talk")) {
            JsonObject o = row(d, talk);
            o.addProperty("target", Data.text(talk, "expandTarget"));
            o.addProperty("actual", String.valueOf(newMembers(d, s, Data.text(talk, "userId"), day)));
            out.add(o);
        }
        return Replies.page(out, r);
    }

    /** userId: today's target and count, and the seven days before today (UserTalkLineChart). */
    static JsonElement talkLineChart(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject talk = last(targets(d, s, "talk"), "userId", r.str("userId"));
        if (talk == null) {
            return Replies.fail("目标不存在");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonArray days = new JsonArray();
        for (int i = 7; i >= 1; i--) {
            JsonObject o = new JsonObject();
            o.addProperty("month", 8 - i);
            o.addProperty("target", Data.text(talk, "expandTarget"));
            o.addProperty("actual", String.valueOf(newMembers(d, s, r.str("userId"), today.minusDays(i).toString())));
            days.add(o);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("target", Data.text(talk, "expandTarget"));
        chart.addProperty("actual", String.valueOf(newMembers(d, s, r.str("userId"), today.toString())));
        chart.add("lineChartData", days);
        return Replies.data(chart);
    }

    /**
     * JSON body ids, expandTarget, startTime, endTime: saveExpandCustomer sets the target of each
     * user id; updateExpandCustomer changes the targets of the ids given. A count below 1 is refused.
     */
    static JsonElement saveTalk(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        if (!isAdmin(d, s)) {
            return Replies.fail("无权限");
        }
        JsonArray ids = bodyArray(r, "ids");
        if (ids.size() == 0) {
            return Replies.fail("请选择员工");
        }
        if (r.intParam("expandTarget", 0) < 1) {
            return Replies.fail("请设置拓客人数");
        }
        boolean update = r.path.endsWith("updateExpandCustomer");
        for (JsonElement id : ids) {
            JsonObject talk = daily(d, s, "talk", id.getAsString(), update);
            if (talk == null) {
                return Replies.fail("目标不存在");
            }
            talk.addProperty("expandTarget", r.intParam("expandTarget", 0));
            talk.addProperty("startTime", r.str("startTime"));
            talk.addProperty("endTime", r.str("endTime"));
        }
        return Replies.ok();
    }

    /** id: a talk target (expandCustomerTarget, startTime, endTime). */
    static JsonElement talkDetail(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject t = d.find("targets", "id", r.str("id"));
        if (t == null || !s.cid.equals(Data.text(t, "cid"))) {
            return Replies.fail("目标不存在");
        }
        JsonObject o = new JsonObject();
        o.add("expandCustomerTarget", t.get("expandTarget"));
        o.add("startTime", t.get("startTime"));
        o.add("endTime", t.get("endTime"));
        return Replies.data(o);
    }

    /** id: a talk (or connect) target removed. */
    static JsonElement removeById(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject t = d.find("targets", "id", r.str("id"));
        if (t == null || !s.cid.equals(Data.text(t, "cid")) || "kpi".equals(Data.text(t, "kind"))) {
            return Replies.fail("目标不存在");
        }
        d.delete("targets", "id", r.str("id"));
        return Replies.ok("移除成功");
    }

    // ----- connect (calls and WeCom a day) --------------------------------------------------

    private static final String[] CONNECT = {"phoneContact", "phoneDuration", "wxSingleChat", "wxSendMessage", "wxChatPercentage"};

    /** A stored time of the day given ("today hh:mm:ss" in the seed counts as today). */
    private static boolean onDay(String time, String day) {
        return time.replaceFirst("^today", java.time.LocalDate.now().toString()).startsWith(day);
    }

    /** The user's actual values of the day, keyed as CONNECT. */
    private static long[] connectActual(Data d, Data.Session s, String userId, String day) {
        long calls = 0;
        long seconds = 0;
        for (JsonObject c : d.table("callRecords")) {
            if (s.cid.equals(Data.text(c, "cid")) && userId.equals(Data.text(c, "userId")) && "1".equals(Data.text(c, "callResult"))
                    && onDay(Data.text(c, "beginTime"), day)) {
                calls++;
                seconds += c.get("callDuration").getAsLong();
            }
        }
        java.util.Set<String> chatted = new java.util.HashSet<>();
        java.util.Set<String> replied = new java.util.HashSet<>();
        long sent = 0;
        for (JsonObject m : d.table("chatContents")) {
            JsonObject member = d.find("members", "customerId", Data.text(m, "customerId"));
            if (!s.cid.equals(Data.text(m, "cid")) || member == null || !userId.equals(Data.text(member, "ownerId"))
                    || !onDay(Data.text(m, "sendTime"), day)) {
                continue;
            }
            if ("1".equals(Data.text(m, "direction"))) {
                sent++;
                chatted.add(Data.text(m, "customerId"));
            } else {
                replied.add(Data.text(m, "customerId"));
            }
        }
        replied.retainAll(chatted);
        return new long[]{calls, seconds / 60, chatted.size(), sent, chatted.isEmpty() ? 0 : replied.size() * 100L / chatted.size()};
    }

    /** "1" while the company runs connect targets, "2" (the tab shows the feature is off) while it has none. */
    static JsonElement connectStatus(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        return Replies.data(new com.google.gson.JsonPrimitive(targets(d, s, "connect").isEmpty() ? "2" : "1"));
    }

    /** time (yyyy-M-d …): each user's connect targets, the day's actual values and p1..p6 (percent reached). */
    static JsonElement connectList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String day = day(r);
        if (day == null) {
            return Replies.fail("请选择日期");
        }
        List<JsonObject> out = new ArrayList<>();
        String[] percent = {"p1", "p2", "p3", "p4", "p6"};
        for (JsonObject c : targets(d, s, "connect")) {
            long[] actual = connectActual(d, s, Data.text(c, "userId"), day);
            JsonObject o = row(d, c);
            for (int i = 0; i < CONNECT.length; i++) {
                String target = Data.text(c, CONNECT[i] + "Target");
                o.addProperty(CONNECT[i] + "Target", target);
                o.addProperty(CONNECT[i], String.valueOf(actual[i]));
                long goal = target.isEmpty() ? 0 : Long.parseLong(target);
                o.addProperty(percent[i], String.valueOf(goal == 0 ? 0 : Math.min(100, actual[i] * 100 / goal)));
            }
            out.add(o);
        }
        return Replies.page(out, r);
    }

    /** userId, type (1 calls, 2 minutes, 3 WeCom chats, 4 messages, 6 reply %): the 7 days before today. */
    static JsonElement connectLineChart(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        int type = r.intParam("type", 1);
        int index = type == 6 ? 4 : type - 1;
        JsonObject target = last(targets(d, s, "connect"), "userId", r.str("userId"));
        if (target == null || index < 0 || index > 4) {
            return Replies.fail("目标不存在");
        }
        List<JsonObject> days = new ArrayList<>();
        for (int i = 7; i >= 1; i--) {
            JsonObject o = new JsonObject();
            o.addProperty("month", 8 - i);
            o.addProperty("target", Data.text(target, CONNECT[index] + "Target"));
            o.addProperty("actual", String.valueOf(connectActual(d, s, r.str("userId"), java.time.LocalDate.now().minusDays(i).toString())[index]));
            days.add(o);
        }
        return Replies.page(days, r);
    }

    /**
     * JSON body ids (users; update: the target ids), startTime, endTime and the five *Target
     * values ("" = not set): saveConnectTarget sets each user's targets, updateConnectTarget changes
     * the targets given. No value set at all -> "0".
     */
    static JsonElement saveConnect(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        if (!isAdmin(d, s)) {
            return Replies.fail("无权限");
        }
        JsonArray ids = bodyArray(r, "ids");
        if (ids.size() == 0) {
            return Replies.fail("请选择员工");
        }
        boolean any = false;
        for (String key : CONNECT) {
            String v = r.str(key + "Target");
            if (!v.isEmpty() && !v.matches("[1-9][0-9]*")) {
                return Replies.fail("目标值不正确");
            }
            any |= !v.isEmpty();
        }
        if (!any) {
            return Replies.fail("请选择联系目标");
        }
        boolean update = r.path.endsWith("updateConnectTarget");
        for (JsonElement id : ids) {
            JsonObject c = daily(d, s, "connect", id.getAsString(), update);
            if (c == null) {
                return Replies.fail("目标不存在");
            }
            for (String key : CONNECT) {
                c.addProperty(key + "Target", r.str(key + "Target"));
            }
            c.addProperty("startTime", r.str("startTime"));
            c.addProperty("endTime", r.str("endTime"));
        }
        return Replies.ok();
    }

    // ----- reports -------------------------------------------------------------------------

    private static boolean within(String time, String from, String to) {
        return time.length() >= 10 && time.substring(0, 10).compareTo(from) >= 0 && time.substring(0, 10).compareTo(to) <= 0;
    }

    private static double number(JsonObject row, String field) {
        String v = Data.text(row, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** One user's (or, userId null, the company's) figures of the days from..to; amounts in fen (lesson sales keep theirs in fen). */
    private static java.util.Map<String, Double> figures(Data d, Data.Session s, String userId, String from, String to) {
        java.util.Map<String, Double> f = new java.util.LinkedHashMap<>();
        double card = 0;
        double course = 0;
        double renew = 0;
        java.util.Set<String> carded = new java.util.HashSet<>();
        java.util.Set<String> coursed = new java.util.HashSet<>();
        for (JsonObject c : d.table("cardSales")) {
            if (s.cid.equals(Data.text(c, "cid")) && "1".equals(Data.text(c, "cardStatus")) && within(Data.text(c, "handleCardDays"), from, to)
                    && (userId == null || userId.equals(Data.text(c, "salesUserId")))) {
                card += number(c, "amount") * 100;
                carded.add(Data.text(c, "customerId"));
            }
        }
        for (JsonObject c : d.table("courseSales")) {
            if (s.cid.equals(Data.text(c, "cid")) && "1".equals(Data.text(c, "status")) && within(Data.text(c, "soldTime"), from, to)
                    && (userId == null || userId.equals(Data.text(c, "salesUserId")))) {
                course += number(c, "payAmount");
                coursed.add(Data.text(c, "customerId"));
            }
        }
        for (JsonObject a : d.table("audits")) {
            String type = Data.text(a, "productType");
            if (s.cid.equals(Data.text(a, "cid")) && "1".equals(Data.text(a, "auditStatus")) && ("3".equals(type) || "4".equals(type))
                    && within(Data.text(a, "submitTime"), from, to) && (userId == null || userId.equals(Data.text(a, "submitId")))) {
                renew += number(a, "payAmount") * 100;
            }
        }
        double signed = 0;
        double minutes = 0;
        for (JsonObject b : d.table("bookings")) {
            JsonObject c = d.find("courseSchedules", "id", Data.text(b, "courseScheduleId"));
            if (c != null && s.cid.equals(Data.text(c, "cid")) && "2".equals(Data.text(b, "status")) && within(Data.text(b, "signTime"), from, to)
                    && (userId == null || userId.equals(Data.text(c, "coachId")))) {
                signed++;
                minutes += java.time.Duration.between(java.time.LocalTime.parse(Data.text(c, "startTimeS")),
                        java.time.LocalTime.parse(Data.text(c, "endTimeS"))).toMinutes();
            }
        }
        double added = 0;
        for (JsonObject m : d.table("members")) {
            if (s.cid.equals(Data.text(m, "cid")) && within(Data.text(m, "transferTime"), from, to)
                    && (userId == null || userId.equals(Data.text(m, "ownerId")))) {
                added++;
            }
        }
        f.put("actualAmount", card + course + renew);
        f.put("returnAmount", 0.0);
        f.put("revenue", card + course + renew);
        f.put("newPurchase", card + course);
        f.put("renew", renew);
        f.put("cardRevenue", card);
        f.put("courseRevenue", course);
        f.put("signCourseCount", signed);
        f.put("signDuration", minutes);
        f.put("addCustomer", added);
        f.put("addCardedCustomer", (double) carded.size());
        f.put("addPriCourseCustomer", (double) coursed.size());
        return f;
    }

    /** SubData: each figure for the report day, its week (from Monday) and its month. */
    private static JsonObject express(Data d, Data.Session s, String userId, String userName, java.time.LocalDate end) {
        String to = end.toString();
        java.util.Map<String, Double> day = figures(d, s, userId, to, to);
        java.util.Map<String, Double> week = figures(d, s, userId, end.with(java.time.DayOfWeek.MONDAY).toString(), to);
        java.util.Map<String, Double> month = figures(d, s, userId, end.withDayOfMonth(1).toString(), to);
        JsonObject o = new JsonObject();
        o.addProperty("userName", userName);
        for (String key : day.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("day", day.get(key));
            item.addProperty("week", week.get(key));
            item.addProperty("month", month.get(key));
            o.add(key, item);
        }
        return o;
    }

    private static List<JsonObject> staff(Data d, Data.Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : d.table("users")) {
            if (d.membership(u, s.cid) != null) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject report(Data d, Data.Session s, Request r) {
        JsonObject m = d.find("reports", "msgId", r.str("msgId"));
        return m != null && s.cid.equals(Data.text(m, "cid")) && s.userId.equals(Data.text(m, "userId")) ? m : null;
    }

    /** msgId, msgType: the express report (UserExpress) - staff: the user's own figures; admin: the sum and every staff member. */
    static JsonElement reportDetail(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = report(d, s, r);
        if (m == null) {
            return Replies.fail("报表不存在");
        }
        java.time.LocalDate end = java.time.LocalDate.parse(Data.text(m, "endTime"));
        JsonObject o = new JsonObject();
        o.addProperty("endTime", Data.text(m, "endTime"));
        JsonArray subs = new JsonArray();
        if ("2".equals(Data.text(m, "msgType"))) {
            o.add("adminSumData", express(d, s, null, null, end));
            for (JsonObject u : staff(d, s)) {
                subs.add(express(d, s, Data.text(u, "userId"), Data.text(u, "name"), end));
            }
        } else {
            subs.add(express(d, s, s.userId, Data.text(d.userById(s.userId), "name"), end));
        }
        o.add("subDatas", subs);
        return Replies.data(o);
    }

    /** msgId, sort (a figure), order asc|desc: the operating statement of the period, a row per staff member. */
    static JsonElement statementDetail(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = report(d, s, r);
        if (m == null) {
            return Replies.fail("报表不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : staff(d, s)) {
            JsonObject row = new JsonObject();
            row.add("userId", u.get("userId"));
            row.add("userName", u.get("name"));
            row.addProperty("cid", Long.parseLong(s.cid));
            figures(d, s, Data.text(u, "userId"), Data.text(m, "startTime"), Data.text(m, "endTime"))
                    .forEach((k, v) -> row.addProperty(k, (int) Math.round(v)));
            rows.add(row);
        }
        String sort = r.str("sort");
        if (!rows.isEmpty() && rows.get(0).has(sort)) {
            rows.sort((a, b) -> Integer.compare(a.get(sort).getAsInt(), b.get(sort).getAsInt()));
            if (!"asc".equals(r.str("order"))) {
                java.util.Collections.reverse(rows);
            }
        }
        JsonArray subs = new JsonArray();
        rows.forEach(subs::add);
        JsonObject o = new JsonObject();
        o.add("startTime", m.get("startTime"));
        o.add("endTime", m.get("endTime"));
        o.add("subDatas", subs);
        return Replies.data(o);
    }

    /** Today's approved card and lesson sales of the store (SignBillData: total, totalAmount, bills). */
    static JsonElement signBillsToday(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String today = java.time.LocalDate.now().toString();
        JsonArray bills = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String[] kind : new String[][]{{"cardSales", "cardStatus", "1", "handleCardDays", "cardName", "amount", "1"},
                {"courseSales", "status", "1", "soldTime", "courseName", "payAmount", "2"}}) {
            for (JsonObject c : d.table(kind[0])) {
                if (!s.cid.equals(Data.text(c, "cid")) || (s.storeId != null && !s.storeId.equals(Data.text(c, "storeId")))
                        || !kind[2].equals(Data.text(c, kind[1])) || !Data.text(c, kind[3]).startsWith(today)) {
                    continue;
                }
                JsonObject member = d.find("members", "customerId", Data.text(c, "customerId"));
                JsonObject b = new JsonObject();
                b.addProperty("customerName", Data.text(member, "name"));
                b.addProperty("sex", Data.text(member, "sex"));
                b.addProperty("productName", Data.text(c, kind[4]));
                b.addProperty("productType", kind[6]);
                String paid = Data.text(c, kind[5]).isEmpty() ? "0" : Data.text(c, kind[5]);
                paid = "2".equals(kind[6]) ? new BigDecimal(paid).movePointLeft(2).toPlainString() : paid;
                b.addProperty("payAmount", paid);
                b.addProperty("signBillTime", Data.text(c, kind[3]));
                bills.add(b);
                total = total.add(new BigDecimal(paid));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", bills.size());
        o.addProperty("totalAmount", total.toPlainString());
        o.add("bills", bills);
        return Replies.data(o);
    }
}
