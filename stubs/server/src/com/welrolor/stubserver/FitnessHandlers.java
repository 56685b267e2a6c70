/*
 * STAND-IN of the app's server (tests and the start command only): the fitness area (home page
 * figures, members, card types and card sales, approvals).
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fitness endpoints, on the tables "members", "cards", "cardSales", "audits". All need a signed-in
 * (company) token, else httpStatus "2". Figures are computed from the rows: turnover from the
 * approved sales, counts from the members.
 */
final class FitnessHandlers {

    /** GET path of the WeCom chat media (the app's AppRuntimeContext.WE_CHAT_BASE_URL). */
    static final String MEDIA_PATH = "/wechat/";

    private FitnessHandlers() {
    }

    static void register(AppServer server) {
        server.route("/audit/toDoTips", FitnessHandlers::toDoTips);
        server.route("/audit/readed", FitnessHandlers::readed);
        server.route("/api/auditCtrl/list", FitnessHandlers::auditList);
        server.route("/api/auditCtrl/auditDetail", FitnessHandlers::auditDetail);
        server.route("/api/auditCtrl/audit", FitnessHandlers::audit);
        server.route("/app/getTurnoverData", FitnessHandlers::turnoverData);
        server.route("/app/getTurnoverDataUser", FitnessHandlers::turnoverDataUser);
        server.route("/app/getStatDataUser", FitnessHandlers::statDataUser);
        server.route("/webapi/appTargetTaskCtr/getUserTargetTask", FitnessHandlers::userTargetTask);
        server.route("/cpyOrganCtrl/getDepartmentNoSignCount", FitnessHandlers::departmentNoSignCount);
        server.route("/cpyOrganCtrl/getDepartmentAndMemberCount", FitnessHandlers::departmentAndMemberCount);
        server.route("/customerCtrl/memberQuery", FitnessHandlers::memberQuery);
        server.route("/customerCtrl/getMemberCount", FitnessHandlers::memberCount);
        server.route("/customerCtrl/getMemberPoolCount", FitnessHandlers::memberPoolCount);
        server.route("/customerCtrl/getNoBranchCount", FitnessHandlers::noBranchCount);
        server.route("/customerCtrl/getMemberById", FitnessHandlers::memberById);
        server.route("/chatContent/queryCustChatContent", FitnessHandlers::chatContent);
        server.routePrefix(MEDIA_PATH, exchange -> chatMedia(exchange, server.getData()));
        server.route("/customerCtrl/getMemberCardOrCourseById", FitnessHandlers::memberCardOrCourse);
        server.route("/cardCtl/listCardByConditionAPP", FitnessHandlers::listCards);
        server.route("/api/cardSold/save", FitnessHandlers::cardSoldSave);
        server.route("/api/cardSold/renewalCard", FitnessHandlers::renewalCard);
        server.route("/courseCtr/getAppCourseList", FitnessHandlers::courseList);
        server.route("/api/courseSoldCtr/save", FitnessHandlers::courseSoldSave);
        server.route("/api/courseSoldCtr/continuedCourseSave", FitnessHandlers::continuedCourseSave);
        server.route("/api/auditCtrl/reAudit", FitnessHandlers::reAudit);
        server.route("/cpyUserCtrl/memberQuery", FitnessHandlers::staffQuery);
        server.route("/app/getTopTurnoverDataUser", FitnessHandlers::topTurnover);
        server.route("/app/getTopCourseDataUser", FitnessHandlers::topCourse);
        server.route("/customerCtrl/updateCoach", FitnessHandlers::updateCoach);
        server.route("/customerCtrl/getCustomerCoachList", FitnessHandlers::customerCoachList);
        server.route("/customerCtrl/choiceCustomerCoach", FitnessHandlers::choiceCustomerCoach);
        server.route("/customerCtrl/deleteOrRemoveCustomerCoach", FitnessHandlers::deleteOrRemoveCustomerCoach);
        server.route("/customerCtrl/getMemberCard", FitnessHandlers::memberCard);
    }

    private static Data.Session session(Request r, Data d) {
        Map<String, String> form = multipart(r);
        String token = form.containsKey("token") ? form.get("token") : r.str("token");
        return d.session(token, Data.Kind.COMPANY);
    }

    /** The rows of a table of the session's company. */
    private static List<JsonObject> companyRows(Data d, Data.Session s, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : d.table(table)) {
            if (s.cid.equals(Data.text(row, "cid"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The session's members (company and current store). */
    private static List<JsonObject> members(Data d, Data.Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : d.table("members")) {
            if (s.cid.equals(Data.text(m, "cid")) && (s.storeId == null || s.storeId.equals(Data.text(m, "storeId")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The row of a table whose field equals the id, when it is of the session's company; else null. */
    private static JsonObject companyRow(Data d, Data.Session s, String table, String field, String id) {
        JsonObject row = d.find(table, field, id);
        return row != null && s.cid.equals(Data.text(row, "cid")) ? row : null;
    }

    /** The form fields given (not empty) of the list, copied onto the row. */
    private static void copyGiven(Map<String, String> f, JsonObject row, String... fields) {
        for (String field : fields) {
            if (!f.getOrDefault(field, "").isEmpty()) {
                row.addProperty(field, f.get(field));
            }
        }
    }

    // ----- approvals -------------------------------------------------------------------------

    /** Audits the user may decide (admin: pending ones) or submitted (read state per submitter). */
    private static boolean isAdmin(Data d, Data.Session s) {
        JsonObject role = d.role(d.membership(d.userById(s.userId), s.cid));
        return role != null && "1".equals(Data.text(role, "roleType"));
    }

    private static List<JsonObject> audits(Data d, Data.Session s, String tag) {
        boolean admin = isAdmin(d, s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : d.table("audits")) {
            if (!s.cid.equals(Data.text(a, "cid"))) {
                continue;
            }
            if (!admin && !s.userId.equals(Data.text(a, "submitId"))) {
                continue;
            }
            boolean pending = "0".equals(Data.text(a, "auditStatus"));
            if (tag.isEmpty() || ("0".equals(tag) == pending)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> Data.text(b, "submitTime").compareTo(Data.text(a, "submitTime")));
        return out;
    }

    private static JsonObject counts(Data d, Data.Session s) {
        int pending = audits(d, s, "0").size();
        int unread = 0;
        for (JsonObject a : audits(d, s, "1")) {
            if (s.userId.equals(Data.text(a, "submitId")) && !"1".equals(Data.text(a, "readed"))) {
                unread++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("noAuditCount", pending);
        c.addProperty("auditNoReadCount", unread);
        c.addProperty("total", pending + unread);
        return c;
    }

    static JsonElement toDoTips(Request r, Data d) {
        Data.Session s = session(r, d);
        return s == null ? Replies.expired() : Replies.data(counts(d, s));
    }

    /** Marks the caller's decided audits as read. */
    static JsonElement readed(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        for (JsonObject a : audits(d, s, "1")) {
            if (s.userId.equals(Data.text(a, "submitId"))) {
                a.addProperty("readed", "1");
            }
        }
        return Replies.data(counts(d, s));
    }

    /** tag 0 pending / 1 decided; page, rows. */
    static JsonElement auditList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject reply = Replies.page(audits(d, s, r.str("tag")), r);
        JsonObject c = counts(d, s);
        reply.add("noAuditCount", c.get("noAuditCount"));
        reply.add("auditNoReadCount", c.get("auditNoReadCount"));
        return reply;
    }

    static JsonElement auditDetail(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject a = companyRow(d, s, "audits", "auditId", r.str("auditId"));
        if (a == null) {
            return Replies.fail("审批不存在");
        }
        JsonObject out = a.deepCopy();
        out.addProperty("isCanAudit", isAdmin(d, s) && "0".equals(Data.text(a, "auditStatus")) ? "1" : "0");
        return Replies.data(out);
    }

    /** auditId, auditStatus 1 pass / 2 reject (auditDesc needed): the sale's card opens or is refused. */
    static JsonElement audit(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        if (!isAdmin(d, s)) {
            return Replies.fail("无审批权限");
        }
        JsonObject a = companyRow(d, s, "audits", "auditId", r.str("auditId"));
        if (a == null) {
            return Replies.fail("审批不存在");
        }
        if (!"0".equals(Data.text(a, "auditStatus"))) {
            return Replies.fail("该审批已处理");
        }
        String status = r.str("auditStatus");
        if (!"1".equals(status) && !"2".equals(status)) {
            return Replies.fail("审批状态错误");
        }
        if ("2".equals(status) && r.str("auditDesc").isEmpty()) {
            return Replies.fail("请输入驳回原因");
        }
        JsonObject user = d.userById(s.userId);
        a.addProperty("auditStatus", Integer.parseInt(status));
        a.addProperty("auditStatusStr", "1".equals(status) ? "已通过" : "已驳回");
        a.addProperty("auditDesc", r.str("auditDesc"));
        a.addProperty("auditTime", AccountHandlers.now());
        a.addProperty("operatorName", Data.text(user, "name"));
        a.addProperty("readed", "0");
        applyDecision(d, a, "1".equals(status));
        return Replies.ok();
    }

    /**
     * What a decision does to the sale (productType 2 card, 1 lessons, 3 card renewal, 4 lesson
     * renewal): a passed sale opens (cardStatus 1 / status 1), a refused one stays refused
     * (cardStatus 0, not opened / status 3); a passed renewal adds its days, counts and money.
     */
    private static void applyDecision(Data d, JsonObject a, boolean passed) {
        String type = Data.text(a, "productType");
        JsonObject sale = saleOf(d, a);
        if (sale == null) {
            return;
        }
        switch (type) {
            case "2":
                sale.addProperty("cardStatus", passed ? 1 : 0);
                if (passed) {
                    sale.addProperty("openCardDays", LocalDate.now().toString());
                    sale.addProperty("effectEnd", LocalDate.now().plusDays(parse(Data.text(sale, "validDays"))).toString());
                }
                break;
            case "1":
                sale.addProperty("status", passed ? 1 : 3);
                break;
            case "3":
                if (passed) {
                    String end = Data.text(sale, "effectEnd");
                    LocalDate from = end.length() >= 10 ? LocalDate.parse(end.substring(0, 10)) : LocalDate.now();
                    sale.addProperty("effectEnd", from.plusDays(parse(Data.text(a, "delayDays"))).toString());
                    sale.addProperty("count", String.valueOf(parse(Data.text(sale, "count")) + parse(Data.text(a, "delayCounts"))));
                    sale.addProperty("amount", String.valueOf(parse(Data.text(sale, "amount")) + parse(Data.text(a, "payAmount"))));
                }
                break;
            default:
                if (passed) {
                    long more = parse(Data.text(a, "sectionCount"));
                    sale.addProperty("sectionCount", String.valueOf(parse(Data.text(sale, "sectionCount")) + more));
                    sale.addProperty("surplusCount", String.valueOf(parse(Data.text(sale, "surplusCount")) + more));
                    sale.addProperty("payAmount", String.valueOf(parse(Data.text(sale, "payAmount")) + parse(Data.text(a, "payAmount")) * 100));
                    if (!Data.text(a, "effectEnd").isEmpty()) {
                        sale.addProperty("timeExpire", Data.text(a, "effectEnd"));
                        sale.addProperty("effectEnd", Data.text(a, "effectEnd"));
                    }
                }
                break;
        }
    }

    /** The sale an audit is about (productType 1 / 4 lessons, else a card), or null. */
    private static JsonObject saleOf(Data d, JsonObject a) {
        String type = Data.text(a, "productType");
        return "1".equals(type) || "4".equals(type)
                ? d.find("courseSales", "courseSoldId", Data.text(a, "productId"))
                : d.find("cardSales", "cardSoldId", Data.text(a, "productId"));
    }

    /** A new audit row for a sale, carrying the form's fields (those given) for the detail view. */
    private static JsonObject newAudit(Data d, Data.Session s, int productType, String typeName, long productId,
                                       JsonObject member, String productName, Map<String, String> f) {
        JsonObject a = new JsonObject();
        a.addProperty("auditId", d.nextId("audits", "auditId"));
        a.addProperty("cid", s.cid);
        a.addProperty("productId", productId);
        a.addProperty("productType", productType);
        a.addProperty("productTypeStr", typeName);
        a.addProperty("productName", productName);
        a.addProperty("title", Data.text(member, "name") + typeName + productName);
        a.addProperty("customerId", Data.text(member, "customerId"));
        a.addProperty("customerName", Data.text(member, "name"));
        a.addProperty("submitId", s.userId);
        a.addProperty("submitName", Data.text(d.userById(s.userId), "name"));
        a.addProperty("submitTime", AccountHandlers.now());
        a.addProperty("auditStatus", 0);
        a.addProperty("auditStatusStr", "待审批");
        a.addProperty("payWayStr", PAY_WAYS.getOrDefault(f.getOrDefault("payWay", ""), ""));
        a.addProperty("effectiveWayStr", "2".equals(f.get("effectiveWay")) ? "首次使用生效" : "1".equals(f.get("effectiveWay")) ? "立即生效" : "");
        copyGiven(f, a, "count", "validDays", "handleCardDays", "amount", "salesUserId", "salesUserName",
                "remarks", "payWay", "effectiveWay", "autoEffectTerm", "payAmount", "sectionAmount", "sectionCount",
                "coachId", "coachName", "soldTime", "effectEnd", "delayDays", "delayCounts");
        d.insert("audits", a);
        return a;
    }

    /** The payment codes the forms send (the app's constant.Payment) and their names. */
    private static final Map<String, String> PAY_WAYS = Map.of("MINIPAY", "微信支付", "ALIPAY", "支付宝支付",
            "BANK_CARD", "银行卡转账", "OFFLINE", "线下支付");

    /** Multipart: auditId + the corrected sale of a refused audit (submitter only): back to pending. */
    static JsonElement reAudit(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, String> f = multipart(r);
        f.values().removeIf("null"::equals); // an id the form never had (no coach) comes as "null"
        JsonObject a = companyRow(d, s, "audits", "auditId", f.get("auditId"));
        if (a == null || !s.userId.equals(Data.text(a, "submitId"))) {
            return Replies.fail("审批不存在");
        }
        if (!"2".equals(Data.text(a, "auditStatus"))) {
            return Replies.fail("只有被驳回的审批可以重新提交");
        }
        JsonObject member = d.find("members", "customerId", f.getOrDefault("customerId", Data.text(a, "customerId")));
        if (member == null) {
            return Replies.fail("请选择会员");
        }
        String type = Data.text(a, "productType");
        JsonObject sale = saleOf(d, a);
        String[] fields = {"customerId", "customerName", "salesUserId", "salesUserName", "coachId",
                "coachName", "payAmount", "payWay", "remarks", "soldTime", "handleCardDays", "validDays",
                "sectionCount", "sectionAmount", "effectEnd"};
        copyGiven(f, a, fields);
        if (sale != null && !"3".equals(type) && !"4".equals(type)) {
            copyGiven(f, sale, fields);
            for (String money : "1".equals(type) ? new String[]{"payAmount", "sectionAmount"} : new String[0]) {
                if (!f.getOrDefault(money, "").isEmpty()) { // the form's yuan; bought lessons keep fen, as courseSoldSave
                    sale.addProperty(money, String.valueOf(Math.round(Double.parseDouble(f.get(money)) * 100)));
                }
            }
        }
        if (f.containsKey("file") && sale != null) {
            sale.addProperty("picUrl", f.get("file"));
        }
        if (sale != null && "2".equals(type)) {
            sale.addProperty("cardStatus", 4);
        } else if (sale != null && "1".equals(type)) {
            sale.addProperty("status", 0);
        }
        a.addProperty("auditStatus", 0);
        a.addProperty("auditStatusStr", "待审批");
        a.addProperty("submitTime", AccountHandlers.now());
        return Replies.ok();
    }

    // ----- home page figures -----------------------------------------------------------------

    private static long parse(String text) {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Approved sales of the session's company (and the user's own when mine), amounts in cents. */
    private static List<JsonObject> sales(Data d, Data.Session s, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : d.table("cardSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && "1".equals(Data.text(sale, "cardStatus"))
                    && (!mine || s.userId.equals(Data.text(sale, "salesUserId")))) {
                out.add(sale);
            }
        }
        return out;
    }

    /** Card category 3 is a gate card, others lesson cards; personal lessons have no sales table here. */
    private static JsonObject turnover(List<JsonObject> sales, List<String> days, String from, String to) {
        long[] card = new long[days.size()];
        long[] gate = new long[days.size()];
        long totalCard = 0;
        long totalGate = 0;
        for (JsonObject sale : sales) {
            String day = Data.text(sale, "handleCardDays");
            long cents = parse(Data.text(sale, "amount")) * 100;
            boolean isGate = "3".equals(Data.text(sale, "cardCategory"));
            int i = days.indexOf(day);
            if (i >= 0) {
                (isGate ? gate : card)[i] += cents;
            }
            if (within(day, from, to)) {
                if (isGate) {
                    totalGate += cents;
                } else {
                    totalCard += cents;
                }
            }
        }
        JsonObject o = Replies.ok("");
        JsonArray date = new JsonArray();
        JsonArray cardList = new JsonArray();
        JsonArray gateList = new JsonArray();
        JsonArray courseList = new JsonArray();
        JsonArray totalList = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            date.add(days.get(i));
            cardList.add(card[i]);
            gateList.add(gate[i]);
            courseList.add(0L);
            totalList.add(card[i] + gate[i]);
        }
        o.add("turnoverDate", date);
        o.add("cardTurnover", cardList);
        o.add("gateCardTurnover", gateList);
        o.add("courseTurnover", courseList);
        o.add("totalTurnover", totalList);
        o.addProperty("card", String.valueOf(totalCard));
        o.addProperty("gateCard", String.valueOf(totalGate));
        o.addProperty("course", "0");
        o.addProperty("total", String.valueOf(totalCard + totalGate));
        return o;
    }

    private static String day(String dateTime, String fallback) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : fallback;
    }

    /** A day (yyyy-MM-dd) from "from" to "to", both included. */
    private static boolean within(String day, String from, String to) {
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** Company turnover of the last 8 days (to yesterday) and its total over them. */
    static JsonElement turnoverData(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        List<String> days = new ArrayList<>();
        for (int i = 8; i >= 1; i--) {
            days.add(LocalDate.now().minusDays(i).toString());
        }
        return turnover(sales(d, s, false), days, days.get(0), days.get(days.size() - 1));
    }

    /** startTime, endTime: turnover totals of the period (the admin's company, others their own sales). */
    static JsonElement turnoverDataUser(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String today = LocalDate.now().toString();
        return turnover(sales(d, s, !isAdmin(d, s)), new ArrayList<>(),
                day(r.str("startTime"), today), day(r.str("endTime"), today));
    }

    /**
     * The user's figures: own members per stage, today's contacts and sales, own card members unsigned
     * for 7 / 30 days, and (coaches) lessons sold with them and used up.
     */
    static JsonElement statDataUser(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String today = LocalDate.now().toString();
        Map<String, Integer> stages = new HashMap<>();
        int contact = 0;
        for (JsonObject m : members(d, s)) {
            if (!s.userId.equals(Data.text(m, "ownerId"))) {
                continue;
            }
            stages.merge(Data.text(m, "stage"), 1, Integer::sum);
            if (Data.text(m, "nextContactTime").startsWith(today)) {
                contact++;
            }
        }
        int sold = 0;
        for (JsonObject sale : sales(d, s, true)) {
            if (today.equals(Data.text(sale, "handleCardDays"))) {
                sold++;
            }
        }
        int week = 0;
        int month = 0;
        for (JsonObject m : members(d, s)) {
            if (s.userId.equals(Data.text(m, "ownerId"))) {
                week += unsigned(m, 7) ? 1 : 0;
                month += unsigned(m, 30) ? 1 : 0;
            }
        }
        long total = 0;
        long closed = 0;
        for (JsonObject sale : d.table("courseSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && s.userId.equals(Data.text(sale, "coachId"))
                    && "1".equals(Data.text(sale, "status"))) {
                total += parse(Data.text(sale, "sectionCount"));
                closed += parse(Data.text(sale, "sectionCount")) - parse(Data.text(sale, "surplusCount"));
            }
        }
        JsonObject o = Replies.ok("");
        o.addProperty("nearWeekCount", String.valueOf(week));
        o.addProperty("nearMonthCount", String.valueOf(month));
        o.addProperty("totalCourse", String.valueOf(total));
        o.addProperty("closedCourse", String.valueOf(closed));
        o.addProperty("todayContactCount", String.valueOf(contact));
        o.addProperty("todayTurnoverCount", String.valueOf(sold));
        o.addProperty("todayPlan", String.valueOf(contact));
        JsonArray stageCount = new JsonArray();
        stages.forEach((stage, count) -> {
            JsonObject c = new JsonObject();
            c.addProperty("stage", stage);
            c.addProperty("count", String.valueOf(count));
            stageCount.add(c);
        });
        o.add("stageCount", stageCount);
        return o;
    }

    /** The user's KPI target of this month (row of "targets" if area 20 seeded one) against approved sales; the user's talk target (expand). */
    static JsonElement userTargetTask(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String month = LocalDate.now().toString().substring(0, 7);
        long actual = 0;
        for (JsonObject sale : sales(d, s, !isAdmin(d, s))) {
            if (Data.text(sale, "handleCardDays").startsWith(month)) {
                actual += parse(Data.text(sale, "amount"));
            }
        }
        JsonObject membership = d.membership(d.userById(s.userId), s.cid);
        JsonObject kpi = new JsonObject();
        kpi.addProperty("title", "本月业绩");
        kpi.addProperty("target", Data.text(membership, "kpiTarget"));
        kpi.addProperty("actual", String.valueOf(actual));
        kpi.addProperty("type", 1);
        JsonObject rows = new JsonObject();
        rows.addProperty("isAdmin", isAdmin(d, s) ? "1" : "0");
        rows.add("kpi", kpi);
        for (JsonObject talk : d.table("targets")) {
            // the user's talk target: today's new members against it (HomePageTargetTaskView's 今日拓客)
            if (s.cid.equals(Data.text(talk, "cid")) && "talk".equals(Data.text(talk, "kind")) && s.userId.equals(Data.text(talk, "userId"))) {
                JsonObject expand = new JsonObject();
                expand.addProperty("target", Data.text(talk, "expandTarget"));
                expand.addProperty("actual", String.valueOf(TargetHandlers.newMembers(d, s, s.userId, LocalDate.now().toString())));
                rows.add("expand", expand);
            }
        }
        JsonObject o = Replies.ok("");
        o.add("rows", rows);
        o.addProperty("total", 1);
        return o;
    }

    /** count1 / count2: members with a card whose last sign-in is 7 / 30 or more days ago. */
    static JsonElement departmentNoSignCount(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        int c7 = 0;
        int c30 = 0;
        for (JsonObject m : members(d, s)) {
            if (unsigned(m, 7)) {
                c7++;
            }
            if (unsigned(m, 30)) {
                c30++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("count1", c7);
        c.addProperty("count2", c30);
        return Replies.data(c);
    }

    /** A card member with no sign-in from..to (days, "yyyy-MM-dd"). */
    private static boolean unsigned(JsonObject m, String from, String to) {
        String last = Data.text(m, "lastSignTime");
        String day = last.length() >= 10 ? last.substring(0, 10) : "";
        return "1".equals(Data.text(m, "isMember")) && (day.isEmpty() || day.compareTo(from) < 0 || day.compareTo(to) > 0);
    }

    /** A card member whose last sign-in (if any) is the given number of days ago or more. */
    private static boolean unsigned(JsonObject m, int days) {
        if (!"1".equals(Data.text(m, "isMember"))) {
            return false;
        }
        String last = Data.text(m, "lastSignTime");
        LocalDate signed = last.length() >= 10 ? LocalDate.parse(last.substring(0, 10)) : LocalDate.MIN;
        return !signed.isAfter(LocalDate.now().minusDays(days));
    }

    /**
     * timeType 0 (7 days) / 1 (30 days): the company's departments (table "departments": deptId, pid,
     * deptName; staff belong by their membership's deptName), each with its staff and how many of
     * their members went unsigned; a department's count includes its sub-departments'.
     */
    static JsonElement departmentAndMemberCount(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        int days = "1".equals(r.str("timeType")) ? 30 : 7;
        Map<String, Integer> perOwner = new HashMap<>();
        for (JsonObject m : members(d, s)) {
            if (unsigned(m, days) && !Data.text(m, "ownerId").isEmpty()) {
                perOwner.merge(Data.text(m, "ownerId"), 1, Integer::sum);
            }
        }
        List<JsonObject> depts = new ArrayList<>();
        Map<String, Integer> own = new HashMap<>();
        for (JsonObject dept : d.table("departments")) {
            if (!s.cid.equals(Data.text(dept, "cid"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("deptId", dept.get("deptId"));
            row.add("pid", dept.get("pid"));
            row.add("deptName", dept.get("deptName"));
            JsonArray users = new JsonArray();
            int total = 0;
            for (JsonObject user : d.table("users")) {
                JsonObject membership = d.membership(user, s.cid);
                if (membership != null && Data.text(dept, "deptName").equals(Data.text(membership, "deptName"))) {
                    int count = perOwner.getOrDefault(Data.text(user, "userId"), 0);
                    JsonObject u = new JsonObject();
                    u.addProperty("userId", Long.parseLong(Data.text(user, "userId")));
                    u.addProperty("userName", Data.text(user, "name"));
                    u.addProperty("count", count);
                    users.add(u);
                    total += count;
                }
            }
            row.add("users", users);
            own.put(Data.text(dept, "deptId"), total);
            depts.add(row);
        }
        for (JsonObject row : depts) {
            row.addProperty("count", subtotal(depts, own, Data.text(row, "deptId")));
        }
        return Replies.page(depts, r);
    }

    private static int subtotal(List<JsonObject> depts, Map<String, Integer> own, String deptId) {
        int sum = own.getOrDefault(deptId, 0);
        for (JsonObject row : depts) {
            if (deptId.equals(Data.text(row, "pid"))) {
                sum += subtotal(depts, own, Data.text(row, "deptId"));
            }
        }
        return sum;
    }

    // ----- members ---------------------------------------------------------------------------

    /** isBelong 0 mine / 1 others' (junior) / 2 all; noBranch 0 undistributed only. A pooled member (ownerType 1) is no one's. */
    private static boolean belongs(JsonObject m, Data.Session s, String isBelong) {
        String owner = "1".equals(Data.text(m, "ownerType")) ? "" : Data.text(m, "ownerId");
        switch (isBelong) {
            case "0":
                return s.userId.equals(owner);
            case "1":
                return !owner.isEmpty() && !s.userId.equals(owner);
            default:
                return true;
        }
    }

    static JsonElement memberQuery(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String isBelong = r.str("isBelong");
        String isMember = r.str("isMember");
        String word = r.str("customerNo");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members(d, s)) {
            if (!belongs(m, s, isBelong)
                    || ("0".equals(r.str("noBranch")) && !Data.text(m, "ownerId").isEmpty())
                    || ("3".equals(isMember) ? Data.text(m, "poolName").isEmpty() : !isMember.isEmpty() && !isMember.equals(Data.text(m, "isMember")))
                    || (!r.str("userNo").isEmpty() && !Data.text(m, "owner").contains(r.str("userNo")))
                    || (!r.str("noSignTimeStart").isEmpty() && !unsigned(m, r.str("noSignTimeStart"), r.str("noSignTimeEnd")))
                    || (!r.str("stage").isEmpty() && !r.str("stage").equals(Data.text(m, "stage")))
                    || (!r.str("source").isEmpty() && !r.str("source").equals(Data.text(m, "source")))
                    || ("2".equals(r.str("isWeChat")) && !collected(m, s))
                    || (!word.isEmpty() && !Data.text(m, "name").contains(word) && !Data.text(m, "phone").contains(word))) {
                continue;
            }
            out.add(m);
        }
        out.sort((a, b) -> Data.text(b, "transferTime").compareTo(Data.text(a, "transferTime")));
        if ("asc".equals(r.str("orderBy"))) {
            java.util.Collections.reverse(out);
        }
        return Replies.page(out, r);
    }

    /** count1 all, count2 pre-members, count3 card members, count4 lesson members, count5 collected. */
    static JsonElement memberCount(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        int[] c = new int[5];
        for (JsonObject m : members(d, s)) {
            if (!belongs(m, s, r.str("isBelong"))) {
                continue;
            }
            c[0]++;
            String type = Data.text(m, "isMember");
            if ("0".equals(type)) c[1]++;
            if ("1".equals(type)) c[2]++;
            if ("2".equals(type)) c[3]++;
            if (collected(m, s)) c[4]++;
        }
        JsonObject o = Replies.ok("");
        for (int i = 0; i < 5; i++) {
            o.addProperty("count" + (i + 1), String.valueOf(c[i]));
        }
        return o;
    }

    /** Whether the user collected the member (collectedBy holds the user ids, as the collect action writes them). */
    private static boolean collected(JsonObject m, Data.Session s) {
        return Data.array(m, "collectedBy").contains(new com.google.gson.JsonPrimitive(s.userId));
    }

    /** Members per customer pool (field poolName). */
    static JsonElement memberPoolCount(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, Integer> pools = new java.util.LinkedHashMap<>();
        for (JsonObject m : members(d, s)) {
            if (!Data.text(m, "poolName").isEmpty()) {
                pools.merge(Data.text(m, "poolName"), 1, Integer::sum);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        pools.forEach((name, count) -> {
            JsonObject p = new JsonObject();
            p.addProperty("poolName", name);
            p.addProperty("poolCount", String.valueOf(count));
            rows.add(p);
        });
        return Replies.page(rows, r);
    }

    static JsonElement noBranchCount(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        int count = 0;
        for (JsonObject m : members(d, s)) {
            if (Data.text(m, "ownerId").isEmpty() && Data.text(m, "poolName").isEmpty()) {
                count++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("count", count);
        return Replies.data(c);
    }

    /** The member as the app's Customer (top level of the reply). */
    static JsonElement memberById(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("id").isEmpty() ? r.str("customerId") : r.str("id"));
        if (m == null) {
            return Replies.fail("会员不存在");
        }
        JsonObject out = m.deepCopy();
        out.addProperty("collected", collected(m, s) ? 1 : 0);
        return Replies.topLevel(out, "");
    }

    /** customerId, page, rows: the customer's WeCom chat messages (table "chatContents"), newest first. */
    static JsonElement chatContent(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : d.table("chatContents")) {
            if (s.cid.equals(Data.text(c, "cid")) && r.str("customerId").equals(Data.text(c, "customerId"))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Data.text(b, "sendTime").compareTo(Data.text(a, "sendTime")));
        return Replies.page(out, r);
    }

    /** GET /wechat/NAME: the file stubs/server/recordings/NAME that a chat message names as its filePath. */
    static void chatMedia(HttpExchange exchange, Data d) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(MEDIA_PATH.length());
        JsonObject message;
        synchronized (d) {
            message = d.find("chatContents", "filePath", name);
        }
        Path file = AppServer.findSeed().resolveSibling("recordings").resolve(name);
        byte[] bytes = message != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * customerId, type 0 cards / 1 lessons / "" both (cardMap, courseMap): the member's bought cards
     * (all states; the app's cardStatus: 4 pending, 0 refused (not opened), 1 open) and lessons (status 0 pending, 1 open, 3 refused).
     */
    static JsonElement memberCardOrCourse(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject sale : d.table("cardSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && r.str("customerId").equals(Data.text(sale, "customerId"))
                    && !"1".equals(r.str("type"))) {
                cards.add(shown(d, sale));
            }
        }
        JsonObject reply = Replies.page(cards, r);
        reply.add("cardMap", productMap(d, s, cards.size(), reply.get("rows")));
        JsonArray lessons = new JsonArray();
        for (JsonObject sale : d.table("courseSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && r.str("customerId").equals(Data.text(sale, "customerId"))
                    && !"0".equals(r.str("type"))) {
                lessons.add(shown(d, sale));
            }
        }
        if ("1".equals(r.str("type"))) {
            reply.add("rows", lessons);
            reply.addProperty("total", lessons.size());
        }
        reply.add("courseMap", productMap(d, s, lessons.size(), lessons));
        return reply;
    }

    /** A bought card or lesson as the member's list reads it: its store's name and, once it has an end date, the days left to it (below 0 past it). */
    private static JsonObject shown(Data d, JsonObject sale) {
        JsonObject o = sale.deepCopy();
        for (JsonElement store : Data.array(d.company(Data.text(sale, "cid")), "stores")) {
            if (Data.text(sale, "storeId").equals(Data.text(store.getAsJsonObject(), "id"))) {
                o.add("storeName", store.getAsJsonObject().get("name"));
            }
        }
        if (Data.text(sale, "effectEnd").length() >= 10) {
            o.addProperty("validDays", daysLeft(sale));
        }
        return o;
    }

    /** The days from today to the sale's end date (yyyy-MM-dd…). */
    static long daysLeft(JsonObject sale) {
        return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Data.text(sale, "effectEnd").substring(0, 10)));
    }

    /** cardMap / courseMap of memberCardOrCourse: the company's name, the count and the rows. */
    private static JsonObject productMap(Data d, Data.Session s, int total, JsonElement rows) {
        JsonObject map = new JsonObject();
        map.addProperty("companyName", Data.text(d.company(s.cid), "name"));
        map.addProperty("total", total);
        map.add("rows", rows);
        return map;
    }

    /**
     * customerId, scheduleDate: the member's open (approved) cards of the company still in force on
     * that day, as the booking's card choices (LessonCard: id = the bought card's id).
     */
    static JsonElement memberCard(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String day = r.str("scheduleDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : d.table("cardSales")) {
            String end = Data.text(sale, "effectEnd");
            if (s.cid.equals(Data.text(sale, "cid")) && r.str("customerId").equals(Data.text(sale, "customerId"))
                    && "1".equals(Data.text(sale, "cardStatus")) && (day.isEmpty() || end.isEmpty() || end.compareTo(day) >= 0)) {
                JsonObject o = new JsonObject();
                o.add("id", sale.get("cardSoldId"));
                o.add("name", sale.get("cardName"));
                o.addProperty("category", (int) parse(Data.text(sale, "cardCategory")));
                o.addProperty("number", (int) parse(Data.text(sale, "count")));
                o.add("fee", sale.get("amount"));
                o.add("validDays", sale.get("validDays"));
                o.add("effectiveWay", sale.get("effectiveWay"));
                out.add(o);
            }
        }
        return Replies.page(out, r);
    }

    // ----- cards and sales -------------------------------------------------------------------

    static JsonElement listCards(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        return Replies.page(companyRows(d, s, "cards"), r);
    }

    /** Multipart form of a sale: the text parts; the proof file's name and size as "file". */
    static Map<String, String> multipart(Request r) {
        Map<String, String> parts = new HashMap<>();
        String type = r.header("content-type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (head < 0 || nameAt < 0 || nameAt > head) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            int fileAt = part.indexOf("filename=\"");
            if (fileAt >= 0 && fileAt < head) {
                value = part.substring(fileAt + 10, part.indexOf('"', fileAt + 10)) + " (" + value.length() + ")";
            }
            parts.put(name, value);
        }
        return parts;
    }

    /** A card sale: checked, kept as pending (cardStatus 4, the app's 审批中) with an audit row for the admin. */
    static JsonElement cardSoldSave(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, String> f = multipart(r);
        JsonObject member = member(d, s, f.get("customerId"));
        if (member == null) {
            return Replies.fail("请选择会员");
        }
        JsonObject card = d.find("cards", "id", f.get("cardId"));
        if (card == null) {
            return Replies.fail("请选择课程卡");
        }
        if (parse(f.getOrDefault("amount", "")) <= 0 || f.getOrDefault("salesUserId", "").isEmpty()) {
            return Replies.fail("请输入办卡金额和销售人");
        }
        if (!f.containsKey("file")) {
            return Replies.fail("请上传支付凭证");
        }
        long id = d.nextId("cardSales", "cardSoldId");
        JsonObject sale = new JsonObject();
        sale.addProperty("cardSoldId", id);
        sale.addProperty("cid", s.cid);
        sale.addProperty("storeId", s.storeId);
        sale.addProperty("customerId", Data.text(member, "customerId"));
        sale.addProperty("cardId", Data.text(card, "id"));
        sale.addProperty("cardName", Data.text(card, "name"));
        sale.addProperty("cardCategory", Data.text(card, "category"));
        sale.addProperty("cardNo", "K" + (100000 + id));
        copyGiven(f, sale, "count", "validDays", "handleCardDays", "amount", "salesUserId",
                "salesUserName", "remarks", "payWay", "effectiveWay", "autoEffectTerm");
        sale.addProperty("cardStatus", 4);
        sale.addProperty("picUrl", f.get("file"));
        d.insert("cardSales", sale);

        JsonObject a = newAudit(d, s, 2, "购买", id, member, Data.text(card, "name"), f);
        a.addProperty("payAmount", f.getOrDefault("amount", ""));
        a.addProperty("cardCategory", Data.text(card, "category"));
        return Replies.ok();
    }

    /** Multipart: id (bought card), delayDays, delayCounts, payAmount, payWay, salesman: a renewal waiting for approval. */
    static JsonElement renewalCard(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, String> f = multipart(r);
        JsonObject sale = companyRow(d, s, "cardSales", "cardSoldId", f.get("id"));
        if (sale == null || !"1".equals(Data.text(sale, "cardStatus"))) {
            return Replies.fail("请选择可续费的课程卡");
        }
        if (parse(f.getOrDefault("payAmount", "")) <= 0 || !f.containsKey("file")) {
            return Replies.fail("请输入续费金额并上传支付凭证");
        }
        JsonObject member = d.find("members", "customerId", Data.text(sale, "customerId"));
        JsonObject a = newAudit(d, s, 3, "续费", parse(Data.text(sale, "cardSoldId")), member, Data.text(sale, "cardName"), f);
        a.addProperty("cardCategory", Data.text(sale, "cardCategory"));
        // the detail reads the renewal's days, uses and amount under the sale's names
        a.addProperty("validDays", String.valueOf(parse(f.getOrDefault("delayDays", ""))));
        a.addProperty("count", String.valueOf(parse(f.getOrDefault("delayCounts", ""))));
        a.addProperty("amount", f.get("payAmount"));
        return Replies.ok();
    }

    /** The company's personal-lesson products (table "courses"). */
    static JsonElement courseList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        return Replies.page(companyRows(d, s, "courses"), r);
    }

    /** Multipart lesson sale: courseId, customerId, count, sectionAmount, payAmount, coach, salesman, proof. */
    static JsonElement courseSoldSave(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, String> f = multipart(r);
        JsonObject member = member(d, s, f.get("customerId"));
        if (member == null) {
            return Replies.fail("请选择会员");
        }
        JsonObject course = d.find("courses", "id", f.get("courseId"));
        if (course == null) {
            return Replies.fail("请选择课程");
        }
        if (parse(f.getOrDefault("count", "")) <= 0 || parse(f.getOrDefault("payAmount", "")) <= 0 || !f.containsKey("file")) {
            return Replies.fail("请输入购买数量、实收金额并上传支付凭证");
        }
        long id = d.nextId("courseSales", "courseSoldId");
        JsonObject sale = new JsonObject();
        sale.addProperty("courseSoldId", id);
        sale.addProperty("cid", s.cid);
        sale.addProperty("storeId", s.storeId);
        sale.addProperty("type", 1);
        sale.addProperty("customerId", Data.text(member, "customerId"));
        sale.addProperty("courseId", Data.text(course, "id"));
        sale.addProperty("courseName", Data.text(course, "courseName"));
        sale.addProperty("sectionCount", f.get("count"));
        sale.addProperty("surplusCount", f.get("count"));
        // The unit price comes in yuan; bought lessons keep it in cents, as the renewal form reads it.
        sale.addProperty("sectionAmount", String.valueOf(Math.round(Double.parseDouble("0" + f.getOrDefault("sectionAmount", "")) * 100)));
        sale.addProperty("salesType", Data.text(course, "salesType"));
        sale.addProperty("payAmount", String.valueOf(Math.round(Double.parseDouble(f.get("payAmount")) * 100)));
        sale.addProperty("coachName", f.getOrDefault("coachName", ""));
        sale.addProperty("coachId", f.getOrDefault("coachId", ""));
        sale.addProperty("salesUserName", f.getOrDefault("salesUserName", ""));
        sale.addProperty("soldTime", f.getOrDefault("soldTime", ""));
        sale.addProperty("timeExpire", f.getOrDefault("expireAt", ""));
        sale.addProperty("effectEnd", f.getOrDefault("expireAt", ""));
        sale.addProperty("courseGroupType", Data.text(course, "groupType"));
        sale.addProperty("status", 0);
        sale.addProperty("picUrl", f.get("file"));
        d.insert("courseSales", sale);
        JsonObject a = newAudit(d, s, 1, "购买", id, member, Data.text(course, "courseName"), f);
        a.addProperty("sectionCount", f.get("count"));
        a.addProperty("salesType", Data.text(course, "salesType"));
        a.addProperty("courseGroupMax", Data.text(course, "groupMax").isEmpty() ? "1" : Data.text(course, "groupMax"));
        a.addProperty("courseGroupMin", Data.text(course, "groupMin").isEmpty() ? "1" : Data.text(course, "groupMin"));
        a.addProperty("effectEnd", f.getOrDefault("expireAt", ""));
        return Replies.ok();
    }

    /** Multipart: id (bought lessons), sectionCount, sectionAmount, payAmount, effectEnd: a renewal waiting for approval. */
    static JsonElement continuedCourseSave(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, String> f = multipart(r);
        JsonObject sale = companyRow(d, s, "courseSales", "courseSoldId", f.get("id"));
        if (sale == null || !"1".equals(Data.text(sale, "status"))) {
            return Replies.fail("请选择可续费的私教课");
        }
        if (parse(f.getOrDefault("sectionCount", "")) <= 0 || !f.containsKey("file")) {
            return Replies.fail("请输入续课数量并上传支付凭证");
        }
        JsonObject member = d.find("members", "customerId", Data.text(sale, "customerId"));
        JsonObject a = newAudit(d, s, 4, "续课", parse(Data.text(sale, "courseSoldId")), member, Data.text(sale, "courseName"), f);
        JsonObject course = d.find("courses", "id", Data.text(sale, "courseId"));
        a.addProperty("salesType", Data.text(sale, "salesType"));
        a.addProperty("courseGroupMax", Data.text(course, "groupMax").isEmpty() ? "1" : Data.text(course, "groupMax"));
        return Replies.ok();
    }

    // ----- staff and coaches -----------------------------------------------------------------

    /** userType 101 coaches / 102 membership consultants (103 is both), nameOrPhone: staff of the company as User rows. */
    static JsonElement staffQuery(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String want = r.str("userType");
        String word = r.str("nameOrPhone");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : d.table("users")) {
            JsonObject membership = d.membership(user, s.cid);
            JsonObject role = d.role(membership);
            if (role == null) {
                continue;
            }
            String type = Data.text(role, "userType");
            if (!want.isEmpty() && !want.equals(type) && !"103".equals(type)) {
                continue;
            }
            if (!word.isEmpty() && !Data.text(user, "name").contains(word) && !Data.text(user, "phone").contains(word)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Data.text(user, "userId"));
            row.addProperty("name", Data.text(user, "name"));
            row.addProperty("username", Data.text(membership, "userName"));
            row.addProperty("deptName", Data.text(membership, "deptName"));
            out.add(row);
        }
        return Replies.page(out, r);
    }

    static JsonObject member(Data d, Data.Session s, String id) {
        return companyRow(d, s, "members", "customerId", id);
    }

    /** id (member), value (user id), memo (name): the member's membership consultant. */
    static JsonElement updateCoach(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("id"));
        JsonObject user = d.userById(r.str("value"));
        if (m == null || user == null || d.membership(user, s.cid) == null) {
            return Replies.fail("会员或会籍顾问不存在");
        }
        m.addProperty("ownerId", Data.text(user, "userId"));
        m.addProperty("owner", Data.text(user, "name"));
        m.addProperty("transferTime", AccountHandlers.now());
        return Replies.ok();
    }

    /** customerId: the member's coaches (coachList; type 0 main coach, 1 coach). */
    static JsonElement customerCoachList(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("customerId"));
        if (m == null) {
            return Replies.fail("会员不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.array(m, "coachList")) {
            out.add(e.getAsJsonObject());
        }
        return Replies.page(out, r);
    }

    /** customerId, coachId, coachName, type 0 coach / 1 main coach (the main coach is one). */
    static JsonElement choiceCustomerCoach(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("customerId"));
        JsonObject coach = d.userById(r.str("coachId"));
        if (m == null || coach == null || d.membership(coach, s.cid) == null) {
            return Replies.fail("会员或教练不存在");
        }
        boolean main = "1".equals(r.str("type"));
        JsonArray list = Data.array(m, "coachList");
        JsonObject entry = null;
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (main) {
                c.addProperty("type", 1);
            }
            if (r.str("coachId").equals(Data.text(c, "coachId"))) {
                entry = c;
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("coachId", Long.parseLong(r.str("coachId")));
            entry.addProperty("coachName", Data.text(coach, "name"));
            entry.addProperty("deptName", Data.text(d.membership(coach, s.cid), "deptName"));
            list.add(entry);
        }
        entry.addProperty("type", main ? 0 : 1);
        m.add("coachList", list);
        return Replies.ok();
    }

    /** customerId, coachId, type 2 remove / 1 cancel main coach / 0 make main coach. */
    static JsonElement deleteOrRemoveCustomerCoach(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("customerId"));
        if (m == null) {
            return Replies.fail("会员不存在");
        }
        JsonArray list = Data.array(m, "coachList");
        JsonArray kept = new JsonArray();
        boolean found = false;
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            boolean it = r.str("coachId").equals(Data.text(c, "coachId"));
            found |= it;
            String type = r.str("type");
            if (it && "2".equals(type)) {
                continue;
            }
            if ("0".equals(type)) {
                c.addProperty("type", it ? 0 : 1);
            } else if (it && "1".equals(type)) {
                c.addProperty("type", 1);
            }
            kept.add(c);
        }
        if (!found) {
            return Replies.fail("该教练不是会员的教练");
        }
        m.add("coachList", kept);
        return Replies.ok();
    }

    // ----- rankings ---------------------------------------------------------------------------

    private static JsonObject rankRow(Data d, Data.Session s, String userId) {
        JsonObject user = d.userById(userId);
        JsonObject row = new JsonObject();
        row.addProperty("name", Data.text(user, "name"));
        row.addProperty("deptName", Data.text(d.membership(user, s.cid), "deptName"));
        return row;
    }

    /** startTime, endTime (days; none: all time): staff ranked by approved sales of the period (card, gate card, lessons; in cents). */
    static JsonElement topTurnover(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        String from = day(r.str("startTime"), "");
        String to = day(r.str("endTime"), "9999-12-31");
        Map<String, long[]> sums = new java.util.LinkedHashMap<>();
        for (JsonObject sale : sales(d, s, false)) {
            String day = Data.text(sale, "handleCardDays");
            if (within(day, from, to)) {
                long[] v = sums.computeIfAbsent(Data.text(sale, "salesUserId"), k -> new long[3]);
                v["3".equals(Data.text(sale, "cardCategory")) ? 2 : 1] += parse(Data.text(sale, "amount")) * 100;
            }
        }
        for (JsonObject sale : d.table("courseSales")) {
            String day = day(Data.text(sale, "soldTime"), "");
            if (s.cid.equals(Data.text(sale, "cid")) && "1".equals(Data.text(sale, "status"))
                    && within(day, from, to) && !Data.text(sale, "salesUserId").isEmpty()) {
                sums.computeIfAbsent(Data.text(sale, "salesUserId"), k -> new long[3])[0] += parse(Data.text(sale, "payAmount"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.forEach((userId, v) -> {
            JsonObject row = rankRow(d, s, userId);
            row.addProperty("course", String.valueOf(v[0]));
            row.addProperty("card", String.valueOf(v[1]));
            row.addProperty("gateCard", String.valueOf(v[2]));
            row.addProperty("total", String.valueOf(v[0] + v[1] + v[2]));
            rows.add(row);
        });
        rows.sort((a, b) -> Long.compare(parse(Data.text(b, "total")), parse(Data.text(a, "total"))));
        return Replies.page(rows, r);
    }

    /**
     * Coaches ranked by lessons taught: the sessions used up on their open lesson sales (sold minus
     * left; group lessons, courseGroupType 3, count as group), total = the two counts together, in hundredths (the app divides
     * every ranking total by 100). No sign-in
     * dates are kept here, so the period is not applied.
     */
    static JsonElement topCourse(Request r, Data d) {
        Data.Session s = session(r, d);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, long[]> sums = new java.util.LinkedHashMap<>();
        for (JsonObject sale : d.table("courseSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && !Data.text(sale, "coachId").isEmpty()
                    && !"0".equals(Data.text(sale, "status"))) {
                long used = parse(Data.text(sale, "sectionCount")) - parse(Data.text(sale, "surplusCount"));
                long[] v = sums.computeIfAbsent(Data.text(sale, "coachId"), k -> new long[3]);
                v["3".equals(Data.text(sale, "courseGroupType")) ? 1 : 0] += used;
                v[2] += used * 100;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.forEach((userId, v) -> {
            JsonObject row = rankRow(d, s, userId);
            row.addProperty("privateCount", String.valueOf(v[0]));
            row.addProperty("groupCount", String.valueOf(v[1]));
            row.addProperty("total", String.valueOf(v[2]));
            rows.add(row);
        });
        rows.sort((a, b) -> Long.compare(parse(Data.text(b, "privateCount")) + parse(Data.text(b, "groupCount")),
                parse(Data.text(a, "privateCount")) + parse(Data.text(a, "groupCount"))));
        return Replies.page(rows, r);
    }
}
