/*
 * STAND-IN of the app's server (tests and the start command only): the fitness booking calendar
 * (lesson schedules, bookings, sign-in) and the members' schedules.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Tables "courseSchedules" (a lesson on a day: category 1 personal / 2 group, coach, times,
 * groupMax, cancelState), "bookings" (a member on a lesson: status 1 booked, 2 consumed, 0
 * cancelled) and "memberSchedules" (a member's planned visit: userId, customerId, itemCode,
 * timeValue). Everything is limited to the session's company and store.
 */
final class ScheduleHandlers {

    private ScheduleHandlers() {
    }

    static void register(AppServer server) {
        server.route("/courseScheduleCtr/appCourseList", ScheduleHandlers::courseList);
        server.route("/courseScheduleCtr/getAppScheduleJudgmentList", ScheduleHandlers::judgmentList);
        server.route("/courseScheduleCtr/getAppScheduleNoSigneList", ScheduleHandlers::noSignList);
        server.route("/courseScheduleCtr/appCourseScheduleByCustomerIdList", ScheduleHandlers::lessonsOfDay);
        server.route("/courseScheduleCtr/leagueBookIng", ScheduleHandlers::book);
        server.route("/courseScheduleCtr/getPrivateCourseByCustomerId", ScheduleHandlers::boughtLessons);
        server.route("/courseScheduleCtr/appSavePrivateTeaching", ScheduleHandlers::savePrivate);
        server.route("/courseScheduleCtr/getCourseScheduleDetail", ScheduleHandlers::detail);
        server.route("/courseScheduleCtr/appCustomerMakeList", ScheduleHandlers::bookingList);
        server.route("/courseScheduleCtr/signIn", ScheduleHandlers::signIn);
        server.route("/courseScheduleCtr/courseCancellation", ScheduleHandlers::cancelBooking);
        server.route("/courseScheduleCtr/appCancelScheduleCourse", ScheduleHandlers::cancelSchedule);
        server.route("/customerCtrl/getMonthlyTrip", ScheduleHandlers::monthlyTrip);
        server.route("/customerCtrl/getMemberSchedule", ScheduleHandlers::memberSchedule);
        server.route("/customerCtrl/createMemberSchedule", ScheduleHandlers::createMemberSchedule);
    }

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    private static JsonObject role(Data d, Data.Session s) {
        return d.role(d.membership(d.userById(s.userId), s.cid));
    }

    /** Coaches (userType 101) see their own lessons; admins and membership staff the store's. */
    private static List<JsonObject> schedules(Data d, Data.Session s, String from, String to) {
        boolean coach = "101".equals(Data.text(role(d, s), "userType"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : d.table("courseSchedules")) {
            String day = Data.text(c, "date");
            if (!s.cid.equals(Data.text(c, "cid")) || (s.storeId != null && !s.storeId.equals(Data.text(c, "storeId")))
                    || "1".equals(Data.text(c, "cancelState")) || (coach && !s.userId.equals(Data.text(c, "coachId")))
                    || (!from.isEmpty() && day.compareTo(from.substring(0, 10)) < 0)
                    || (!to.isEmpty() && day.compareTo(to.substring(0, 10)) > 0)) {
                continue;
            }
            out.add(c);
        }
        out.sort((a, b) -> (Data.text(a, "date") + Data.text(a, "startTimeS")).compareTo(Data.text(b, "date") + Data.text(b, "startTimeS")));
        return out;
    }

    private static List<JsonObject> bookings(Data d, String scheduleId, List<String> statuses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : d.table("bookings")) {
            if (scheduleId.equals(Data.text(b, "courseScheduleId")) && (statuses == null || statuses.contains(Data.text(b, "status")))) {
                out.add(b);
            }
        }
        return out;
    }

    private static int reserved(Data d, String scheduleId) {
        int n = 0;
        for (JsonObject b : bookings(d, scheduleId, Arrays.asList("1", "2"))) {
            n += Math.max(1, b.has("appointmentNumber") ? b.get("appointmentNumber").getAsInt() : 1);
        }
        return n;
    }

    /** A schedule row as the app's SubscribeLesson / Lesson bean reads it. */
    private static JsonObject lesson(Data d, JsonObject c) {
        String id = Data.text(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsLong());
        o.addProperty("courseScheduleId", c.get("id").getAsLong());
        for (String f : new String[]{"courseId", "category", "courseName", "coachName", "deptName", "date",
                "startTimeS", "endTimeS", "groupMin", "groupMax", "cancelState"}) {
            o.add(f, c.get(f));
        }
        o.addProperty("startTime", Data.text(c, "date") + " " + Data.text(c, "startTimeS") + ":00");
        o.addProperty("endTime", Data.text(c, "date") + " " + Data.text(c, "endTimeS") + ":00");
        o.addProperty("reservedNumber", reserved(d, id));
        // the app's codes by the lesson's time: 0 not started, 4 in progress, 1 finished
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("status", now.isBefore(LocalDateTime.parse(Data.text(o, "startTime").replace(' ', 'T'))) ? 0
                : now.isBefore(LocalDateTime.parse(Data.text(o, "endTime").replace(' ', 'T'))) ? 4 : 1);
        JsonArray customers = new JsonArray();
        for (JsonObject b : bookings(d, id, Arrays.asList("1", "2"))) {
            JsonObject m = new JsonObject();
            m.add("customerId", b.get("customerId"));
            m.add("name", b.get("customerName"));
            m.addProperty("status", b.get("status").getAsInt());
            customers.add(m);
        }
        o.add("customerList", customers);
        return o;
    }

    private static double hours(JsonObject c) {
        try {
            return java.time.Duration.between(LocalTime.parse(Data.text(c, "startTimeS")),
                    LocalTime.parse(Data.text(c, "endTimeS"))).toMinutes() / 60.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** ctimeStart..ctimeEnd: the lessons grouped by coach (Subscribe: coachName, courseCount, time, list). */
    static JsonElement courseList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, JsonObject> byCoach = new LinkedHashMap<>();
        for (JsonObject c : schedules(d, s, r.str("ctimeStart"), r.str("ctimeEnd"))) {
            JsonObject g = byCoach.computeIfAbsent(Data.text(c, "coachId"), k -> {
                JsonObject o = new JsonObject();
                o.add("coachName", c.get("coachName"));
                o.addProperty("courseCount", 0);
                o.addProperty("time", 0.0);
                o.add("list", new JsonArray());
                return o;
            });
            g.addProperty("courseCount", g.get("courseCount").getAsInt() + 1);
            g.addProperty("time", g.get("time").getAsDouble() + hours(c));
            g.getAsJsonArray("list").add(lesson(d, c));
        }
        for (JsonObject g : byCoach.values()) { // hours to the hundredth, as the header reads them
            g.addProperty("time", Math.round(g.get("time").getAsDouble() * 100) / 100.0);
        }
        return Replies.page(new ArrayList<>(byCoach.values()), r);
    }

    /** The days of ctimeStart..ctimeEnd that have lessons. */
    static JsonElement judgmentList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject c : schedules(d, s, r.str("ctimeStart"), r.str("ctimeEnd"))) {
            days.add(Data.text(c, "date"));
        }
        return dayRows(days);
    }

    private static JsonObject dayRows(TreeSet<String> days) {
        JsonArray rows = new JsonArray();
        days.forEach(rows::add);
        JsonObject o = Replies.ok("");
        o.add("rows", rows);
        o.addProperty("total", rows.size());
        return o;
    }

    /** Past days whose lessons still hold bookings not signed. */
    static JsonElement noSignList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        TreeSet<String> days = new TreeSet<>();
        String today = LocalDate.now().toString();
        for (JsonObject c : schedules(d, s, "", "")) {
            if (Data.text(c, "date").compareTo(today) < 0 && !bookings(d, Data.text(c, "id"), Arrays.asList("1")).isEmpty()) {
                days.add(Data.text(c, "date"));
            }
        }
        return dayRows(days);
    }

    /** category 2, ctimeStart: the group lessons of the day (Lesson rows). */
    static JsonElement lessonsOfDay(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : schedules(d, s, r.str("ctimeStart"), r.str("ctimeEnd"))) {
            if (r.str("category").isEmpty() || r.str("category").equals(Data.text(c, "category"))) {
                out.add(lesson(d, c));
            }
        }
        return Replies.page(out, r);
    }

    private static JsonObject member(Data d, Data.Session s, String customerId) {
        JsonObject m = d.find("members", "customerId", customerId);
        return m != null && s.cid.equals(Data.text(m, "cid")) ? m : null;
    }

    private static JsonObject newBooking(Data d, JsonObject schedule, JsonObject member, int count) {
        JsonObject b = new JsonObject();
        b.addProperty("id", d.nextId("bookings", "id"));
        b.add("courseScheduleId", schedule.get("id"));
        b.add("customerId", member.get("customerId"));
        b.add("customerName", member.get("name"));
        b.add("phone", member.get("phone"));
        b.addProperty("sex", Data.text(member, "sex"));
        b.addProperty("appointmentNumber", count);
        b.addProperty("status", 1);
        d.insert("bookings", b);
        return b;
    }

    /**
     * courseScheduleId, customerId, cardSoldInfoId, appointmentNumber: books a member on a group
     * lesson with one of the member's open cards; a full lesson or a card not the member's is
     * refused. A personal lesson (no card) takes another member of its lesson group.
     */
    static JsonElement book(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject c = d.find("courseSchedules", "id", r.str("courseScheduleId"));
        JsonObject m = member(d, s, r.str("customerId"));
        if (c == null || "1".equals(Data.text(c, "cancelState")) || !s.cid.equals(Data.text(c, "cid"))) {
            return Replies.fail("课程不存在");
        }
        if (m == null) {
            return Replies.fail("请选择会员");
        }
        for (JsonObject b : bookings(d, Data.text(c, "id"), Arrays.asList("1", "2"))) {
            if (Data.text(b, "customerId").equals(Data.text(m, "customerId"))) {
                return Replies.fail("该会员已预约此课程");
            }
        }
        int count = Math.max(1, r.intParam("appointmentNumber", 1));
        if (reserved(d, Data.text(c, "id")) + count > c.get("groupMax").getAsInt()) {
            return Replies.fail("预约人数已满");
        }
        JsonObject card = null;
        if ("2".equals(Data.text(c, "category"))) {
            card = d.find("cardSales", "cardSoldId", r.str("cardSoldInfoId"));
            if (card == null || !Data.text(card, "customerId").equals(Data.text(m, "customerId"))
                    || !"1".equals(Data.text(card, "cardStatus"))) {
                return Replies.fail("会员没有可用的会员卡");
            }
        }
        JsonObject b = newBooking(d, c, m, count);
        if (card != null) {
            b.add("cardSoldInfoId", card.get("cardSoldId"));
            b.add("cardCategory", card.get("cardCategory"));
        } else {
            b.add("courseSoldId", c.get("courseSoldId"));
        }
        return Replies.ok("预约成功");
    }

    /** customerId: the member's open bought personal lessons with sessions left (BuyedLesson rows). */
    static JsonElement boughtLessons(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : d.table("courseSales")) {
            if (s.cid.equals(Data.text(sale, "cid")) && r.str("customerId").equals(Data.text(sale, "customerId"))
                    && "1".equals(Data.text(sale, "status")) && Data.text(sale, "surplusCount").matches("[1-9][0-9]*")) {
                JsonObject o = new JsonObject();
                o.add("id", sale.get("courseSoldId"));
                o.add("courseName", sale.get("courseName"));
                o.add("courseGroupType", sale.get("courseGroupType"));
                JsonObject course = d.find("courses", "id", Data.text(sale, "courseId"));
                o.addProperty("courseGroupMax", course != null && course.has("groupMax") ? course.get("groupMax").getAsInt() : 1);
                out.add(o);
            }
        }
        return Replies.page(out, r);
    }

    /** courseSoldId, coachId, coachName, customerId, ctimeStart: a one-hour personal lesson booked for the member. */
    static JsonElement savePrivate(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("customerId"));
        JsonObject sale = d.find("courseSales", "courseSoldId", r.str("courseSoldId"));
        if (m == null || sale == null || !Data.text(sale, "customerId").equals(Data.text(m, "customerId"))) {
            return Replies.fail("请选择会员已购买的课程");
        }
        if (!Data.text(sale, "surplusCount").matches("[1-9][0-9]*")) {
            return Replies.fail("课程剩余次数不足");
        }
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(r.str("ctimeStart").replace(' ', 'T').substring(0, 16));
        } catch (RuntimeException e) {
            return Replies.fail("请选择预约时段");
        }
        JsonObject course = d.find("courses", "id", Data.text(sale, "courseId"));
        JsonObject c = new JsonObject();
        c.addProperty("id", d.nextId("courseSchedules", "id"));
        c.addProperty("cid", s.cid);
        c.add("storeId", m.get("storeId"));
        c.add("courseId", sale.get("courseId"));
        c.add("courseSoldId", sale.get("courseSoldId"));
        c.addProperty("category", 1);
        c.add("courseName", sale.get("courseName"));
        c.addProperty("coachId", r.str("coachId"));
        c.addProperty("coachName", r.str("coachName"));
        c.add("deptName", course == null ? null : course.get("deptName"));
        c.addProperty("date", start.toLocalDate().toString());
        c.addProperty("startTimeS", start.toLocalTime().format(HM));
        c.addProperty("endTimeS", start.toLocalTime().plusHours(1).format(HM));
        c.addProperty("groupMax", course != null && course.has("groupMax") ? course.get("groupMax").getAsInt() : 1);
        c.addProperty("cancelState", 0);
        d.insert("courseSchedules", c);
        newBooking(d, c, m, 1).add("courseSoldId", sale.get("courseSoldId"));
        return Replies.ok("预约成功");
    }

    /** courseScheduleId: the lesson (SubscribeLesson). */
    static JsonElement detail(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject c = d.find("courseSchedules", "id", r.str("courseScheduleId"));
        if (c == null || !s.cid.equals(Data.text(c, "cid"))) {
            return Replies.fail("课程不存在");
        }
        // the info screen reads the full start as startTimeO and the clock times as startTime / endTime
        JsonObject o = lesson(d, c);
        o.addProperty("startTimeO", Data.text(o, "startTime"));
        o.addProperty("startTime", Data.text(c, "startTimeS"));
        o.addProperty("endTime", Data.text(c, "endTimeS"));
        return Replies.data(o);
    }

    /**
     * courseScheduleId, category, flag (1 booked incl. cancelled, and for a personal lesson
     * signed too; 2 consumed; 3 waiting to sign): the members of the lesson (LessonMember); check 1
     * while some booking waits to be signed.
     */
    static JsonElement bookingList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String flag = r.str("flag");
        List<String> statuses = "2".equals(flag) ? Arrays.asList("2") : "3".equals(flag) ? Arrays.asList("1")
                : "1".equals(r.str("category")) ? Arrays.asList("0", "1", "2") : Arrays.asList("0", "1");
        String id = r.str("courseScheduleId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookings(d, id, statuses)) {
            // a card's days left are counted to its end date, and its uses read from it, on the day the list is read
            JsonObject row = b.deepCopy(), card = d.find("cardSales", "cardSoldId", Data.text(b, "cardSoldInfoId"));
            if (card != null && Data.text(card, "effectEnd").length() >= 10) {
                row.addProperty("validDays", Math.max(0, FitnessHandlers.daysLeft(card)));
            }
            if (card != null) {
                row.add("count", card.get("count"));
            }
            rows.add(row);
        }
        JsonObject o = Replies.page(rows, r);
        o.addProperty("check", bookings(d, id, Arrays.asList("1")).isEmpty() ? 0 : 1);
        return o;
    }

    /** courseScheduleId, ids: the bookings signed (consumed); a personal lesson uses one session of the bought lesson. */
    static JsonElement signIn(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<String> ids = Arrays.asList(r.str("ids").split(","));
        int signed = 0;
        for (JsonObject b : bookings(d, r.str("courseScheduleId"), Arrays.asList("1"))) {
            if (!ids.contains(Data.text(b, "id"))) {
                continue;
            }
            b.addProperty("status", 2);
            b.addProperty("signTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject m = d.find("members", "customerId", Data.text(b, "customerId"));
            if (m != null) {
                m.add("lastSignTime", b.get("signTime"));
            }
            JsonObject sale = d.find("courseSales", "courseSoldId", Data.text(b, "courseSoldId"));
            if (sale != null && Data.text(sale, "surplusCount").matches("[1-9][0-9]*")) {
                sale.addProperty("surplusCount", String.valueOf(Integer.parseInt(Data.text(sale, "surplusCount")) - 1));
            }
            signed++;
        }
        return signed == 0 ? Replies.fail("请选择需要签课的会员") : Replies.ok("签课成功");
    }

    /** id: a booking not yet signed, cancelled. */
    static JsonElement cancelBooking(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject b = d.find("bookings", "id", r.str("id"));
        if (b == null || !"1".equals(Data.text(b, "status"))) {
            return Replies.fail("该预约不能取消");
        }
        b.addProperty("status", 0);
        return Replies.ok("取消成功");
    }

    /** id: the lesson deleted (cancelState 1); its bookings cancelled, a signed personal lesson's session given back. */
    static JsonElement cancelSchedule(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject c = d.find("courseSchedules", "id", r.str("id"));
        if (c == null || !s.cid.equals(Data.text(c, "cid")) || "1".equals(Data.text(c, "cancelState"))) {
            return Replies.fail("课程不存在");
        }
        c.addProperty("cancelState", 1);
        for (JsonObject b : bookings(d, Data.text(c, "id"), Arrays.asList("1", "2"))) {
            JsonObject sale = d.find("courseSales", "courseSoldId", Data.text(b, "courseSoldId"));
            if ("2".equals(Data.text(b, "status")) && sale != null) {
                sale.addProperty("surplusCount", String.valueOf(Integer.parseInt(Data.text(sale, "surplusCount")) + 1));
            }
            b.addProperty("status", 0);
        }
        return Replies.ok("删除成功");
    }

    // ----- members' schedules --------------------------------------------------------------

    /** userType 101 coach / 102 membership / 105 not distributed: whose schedules are listed. */
    private static List<JsonObject> memberSchedules(Data d, Data.Session s, String userType, String prefix) {
        boolean admin = "1".equals(Data.text(role(d, s), "roleType"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : d.table("memberSchedules")) {
            JsonObject m = member(d, s, Data.text(e, "customerId"));
            if (m == null || (s.storeId != null && !s.storeId.equals(Data.text(m, "storeId")))
                    || !Data.text(e, "timeValue").startsWith(prefix)) {
                continue;
            }
            String type = Data.text(e, "userType");
            boolean undistributed = Data.text(m, "ownerId").isEmpty();
            if ("105".equals(userType) ? undistributed
                    : (!undistributed && type.equals(userType) && (admin || s.userId.equals(Data.text(e, "userId"))))) {
                out.add(e);
            }
        }
        return out;
    }

    /** timeValue yyyy-MM, userType: the days of the month with schedules. */
    static JsonElement monthlyTrip(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject e : memberSchedules(d, s, r.str("userType"), r.str("timeValue"))) {
            days.add(Data.text(e, "timeValue").substring(0, 10));
        }
        return dayRows(days);
    }

    /** timeValue yyyy-MM-dd, userType: the day's schedules grouped by staff (Schedule: coachName / membershipName, list). */
    static JsonElement memberSchedule(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject e : memberSchedules(d, s, r.str("userType"), r.str("timeValue"))) {
            JsonObject g = byUser.computeIfAbsent(Data.text(e, "userId"), k -> {
                JsonObject o = new JsonObject();
                o.add("101".equals(Data.text(e, "userType")) ? "coachName" : "membershipName", e.get("userName"));
                o.add("list", new JsonArray());
                return o;
            });
            JsonObject m = d.find("members", "customerId", Data.text(e, "customerId"));
            JsonObject row = new JsonObject();
            row.add("memberName", m.get("name"));
            row.addProperty("memberSex", Data.text(m, "sex"));
            row.add("fieldName", e.get("fieldName"));
            row.add("time", e.get("timeValue"));
            g.getAsJsonArray("list").add(row);
        }
        return Replies.page(new ArrayList<>(byUser.values()), r);
    }

    /** The name of a member date field: birthday, next contact or a date field of the company's customer config. */
    private static String fieldName(Data d, Data.Session s, String itemCode) {
        if ("birthDay".equals(itemCode) || "nextContactTime".equals(itemCode)) {
            return "birthDay".equals(itemCode) ? "生日" : "待联时间";
        }
        for (JsonObject c : d.table("customerConfig")) {
            if (s.cid.equals(Data.text(c, "cid"))) {
                for (JsonElement f : Data.array(c, "customerSelectField")) {
                    String type = Data.text(f.getAsJsonObject(), "fieldType");
                    if (itemCode.equals(Data.text(f.getAsJsonObject(), "itemCode")) && ("3".equals(type) || "8".equals(type))) {
                        return Data.text(f.getAsJsonObject(), "itemName");
                    }
                }
            }
        }
        return null;
    }

    /**
     * customerId, timeValue (yyyy-MM-dd, or with HH:mm), itemCode (a date field of the customer
     * config): a schedule of the user with the member.
     */
    static JsonElement createMemberSchedule(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject m = member(d, s, r.str("customerId"));
        if (m == null) {
            return Replies.fail("请选择会员");
        }
        String field = fieldName(d, s, r.str("itemCode"));
        if (field == null) {
            return Replies.fail("请选择时间类型");
        }
        if (!r.str("timeValue").matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2})?.*")) {
            return Replies.fail("请选择时间");
        }
        JsonObject user = d.userById(s.userId);
        JsonObject e = new JsonObject();
        e.addProperty("id", d.nextId("memberSchedules", "id"));
        e.addProperty("userId", s.userId);
        e.add("userName", user.get("name"));
        String type = Data.text(role(d, s), "userType");
        e.addProperty("userType", "101".equals(type) ? "101" : "102");
        e.add("customerId", m.get("customerId"));
        e.addProperty("itemCode", r.str("itemCode"));
        e.addProperty("fieldName", field);
        e.addProperty("timeValue", r.str("timeValue").length() > 16 ? r.str("timeValue").substring(0, 16) : r.str("timeValue"));
        d.insert("memberSchedules", e);
        return Replies.ok("创建成功");
    }
}
