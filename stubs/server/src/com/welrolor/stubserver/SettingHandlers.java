/*
 * STAND-IN of the app's server (tests and the start command only): the settings area (the Mine
 * tab and the account screens it opens).
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the settings screens: the user's phones and seat (/user/getCurrentUser), the
 * outbound line, SIM line authorisation, recent logins, notices, the app version.
 */
final class SettingHandlers {

    /** The outbound line types a seat's callType may list. */
    private static final String[] CALL_TYPES = {"SIM", "X", "TYC", "SIP"};

    private SettingHandlers() {
    }

    static void register(AppServer server) {
        server.route("/user/getCurrentUser", SettingHandlers::getCurrentUser);
        server.route("/user/saveUpdatePhone", SettingHandlers::saveUpdatePhone);
        server.route("/app/user/status", SettingHandlers::updateCallType);
        server.route("/loginRecordCtrl/getRecentLoginRecord", SettingHandlers::getRecentLoginRecord);
        server.route("/activityNotice/getActivityNoticeList", SettingHandlers::getActivityNoticeList);
        server.route("/app/checkVersion", SettingHandlers::checkVersion);
        server.route("/app/checkSimPhone", SettingHandlers::checkSimPhone);
        server.route("/api/sendSmsCode", SettingHandlers::sendJoinSmsCode);
        server.route("/api/joinCompanyUser", SettingHandlers::checkJoinCode);
        server.route("/api/updateJoinCompanyUser", SettingHandlers::joinCompany);
        server.route("/numInterceptCtrl/queryInterceptRecord", SettingHandlers::queryInterceptRecord);
        server.route("/app/checkAuthCode", SettingHandlers::checkSimAuthCode);
    }

    /** The signed-in member's entry in its company, or null when the token is not signed in. */
    private static JsonObject member(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        return s == null ? null : d.membership(d.userById(s.userId), s.cid);
    }

    /** UserType: phones, seat (hasSeat, seatNo, seatCallDate, X numbers), number pools, skill groups. */
    static JsonElement getCurrentUser(Request r, Data d) {
        JsonObject m = member(r, d);
        if (m == null) {
            return Replies.expired();
        }
        JsonObject user = d.userById(d.session(r.str("token"), Data.Kind.COMPANY).userId);
        JsonObject seat = Data.object(m, "seat");
        JsonObject reply = Replies.ok("");
        reply.addProperty("telephone", m.has("telephone") ? Data.text(m, "telephone") : Data.text(user, "phone"));
        reply.addProperty("urgentTel", Data.text(m, "urgentTel"));
        reply.addProperty("hasSeat", seat != null);
        JsonArray xphones = new JsonArray();
        JsonArray pools = new JsonArray();
        if (seat != null) {
            reply.addProperty("seatNo", Data.text(seat, "seatNo"));
            reply.addProperty("seatCallDate", Data.text(m, "effectiveEnd"));
            for (JsonElement x : Data.array(seat, "xphones")) {
                xphones.add(Data.text(x.getAsJsonObject(), "xphone"));
            }
            for (JsonElement p : Data.array(seat, "pools")) {
                JsonObject pool = new JsonObject();
                pool.addProperty("title", Data.text(p.getAsJsonObject(), "name"));
                pool.addProperty("callDate", Data.text(m, "effectiveEnd"));
                pools.add(pool);
            }
        }
        reply.add("seatXphones", xphones);
        reply.addProperty("xphoneStr", String.join(",", strings(xphones)));
        reply.add("xphonePools", pools);
        reply.add("skillGroups", Data.array(m, "skillGroups").deepCopy());
        return reply;
    }

    /** id, telephone, urgentTel: the member's own and urgent phone, read back by getCurrentUser. */
    static JsonElement saveUpdatePhone(Request r, Data d) {
        JsonObject m = member(r, d);
        if (m == null) {
            return Replies.expired();
        }
        String telephone = r.str("telephone");
        if (telephone.isEmpty()) {
            return Replies.fail("电话不能为空");
        }
        m.addProperty("telephone", telephone);
        m.addProperty("urgentTel", r.str("urgentTel"));
        return Replies.ok();
    }

    /** JSON body callType: the member's outbound line, one of its seat's types. */
    static JsonElement updateCallType(Request r, Data d) {
        JsonObject m = member(r, d);
        if (m == null) {
            return Replies.expired();
        }
        JsonObject seat = Data.object(m, "seat");
        String type = r.str("callType");
        boolean known = false;
        for (String t : CALL_TYPES) {
            known |= t.equalsIgnoreCase(type);
        }
        if (seat == null || !known || !(("," + Data.text(seat, "callType") + ",").toUpperCase()
                .contains("," + type.toUpperCase() + ","))) {
            return Replies.fail("坐席未开通该外呼方式");
        }
        m.addProperty("localCallType", type);
        return Replies.ok();
    }

    /**
     * The member's recent logins (ListResponse of LoginRecord), newest first, from the rows the
     * sign-in writes (AccountHandlers: loginTime, deviceModel, deviceId, location; type "1" password).
     */
    static JsonElement getRecentLoginRecord(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : d.table("loginRecords")) {
            if (s.userId.equals(Data.text(row, "userId"))) {
                JsonObject record = new JsonObject();
                record.addProperty("ctime", Data.text(row, "loginTime"));
                record.addProperty("device", Data.text(row, "deviceModel"));
                record.addProperty("deviceUuid", Data.text(row, "deviceId"));
                record.addProperty("location", Data.text(row, "location"));
                record.addProperty("type", row.has("type") ? Data.text(row, "type") : "1");
                rows.add(record);
            }
        }
        rows.sort((a, b) -> Data.text(b, "ctime").compareTo(Data.text(a, "ctime")));
        return Replies.page(rows, r);
    }

    /** The company's notices (ListResponse of NoticeItem), newest first, title/name filter, paged. */
    static JsonElement getActivityNoticeList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : d.table("notices")) {
            if (s.cid.equals(Data.text(row, "cid"))
                    && Data.text(row, "contentTitle").contains(r.str("title"))
                    && Data.text(row, "creator").contains(r.str("name"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Data.text(b, "pubtime").compareTo(Data.text(a, "pubtime")));
        return Replies.page(rows, r);
    }

    /** type, channel: the latest version of that type on that channel (AppVersion.version). */
    static JsonElement checkVersion(Request r, Data d) {
        JsonObject latest = null;
        for (JsonObject row : d.table("appVersions")) {
            if (Data.text(row, "type").equals(r.str("type")) && Data.text(row, "channel").equals(r.str("channel"))
                    && (latest == null || row.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                latest = row;
            }
        }
        if (latest == null) {
            return Replies.fail("暂无版本信息");
        }
        JsonObject reply = Replies.ok("");
        reply.add("version", latest.deepCopy());
        return reply;
    }

    /**
     * The numbers the blacklist intercepted for the member (InterceptRecordListResponse: rows of
     * NumberInterceptRecord, newest first, paged; total; rate = intercepted / numbers checked).
     */
    static JsonElement queryInterceptRecord(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> hits = new ArrayList<>();
        int checked = 0;
        for (JsonObject row : d.table("interceptRecords")) {
            if (s.userId.equals(Data.text(row, "userId"))) {
                checked++;
                if ("true".equals(Data.text(row, "intercepted"))) {
                    hits.add(row);
                }
            }
        }
        hits.sort((a, b) -> Data.text(b, "ctime").compareTo(Data.text(a, "ctime")));
        JsonObject reply = Replies.page(hits, r);
        reply.addProperty("rate", String.valueOf(checked == 0 ? 0.0 : (double) hits.size() / checked));
        return reply;
    }

    /** phone, type: sends an SMS code to the line's own number (SIM authorisation); type 2 also answers it. */
    static JsonElement checkSimPhone(Request r, Data d) {
        if (member(r, d) == null) {
            return Replies.expired();
        }
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return Replies.fail("手机号格式不正确");
        }
        String code = d.sendSmsCode(phone);
        JsonObject reply = Replies.data(null);
        if ("2".equals(r.str("type"))) {
            // type 2 is the dialog's "not received" link: the code comes back in the reply's rows too
            reply.addProperty("rows", code);
        }
        return reply;
    }

    /** phone, authCode: checks the code sent to the line; a right one authorises it (member's simPhones). */
    static JsonElement checkSimAuthCode(Request r, Data d) {
        JsonObject m = member(r, d);
        if (m == null) {
            return Replies.expired();
        }
        String phone = r.str("phone");
        String wrong = d.checkSmsCode(phone, r.str("authCode"));
        if (wrong != null) {
            return Replies.fail(wrong);
        }
        d.useSmsCode(phone);
        JsonArray phones = Data.array(m, "simPhones");
        if (!phones.contains(new com.google.gson.JsonPrimitive(phone))) {
            phones.add(phone);
        }
        m.add("simPhones", phones);
        return Replies.data(null);
    }

    /** The company whose invite code this is, or null. */
    private static JsonObject invitedTo(Data d, String inviteCode) {
        return inviteCode.isEmpty() ? null : d.find("companies", "inviteCode", inviteCode);
    }

    /**
     * Body: the Base64 of the JSON {phone, inviteCode, type} (a JSON string or plain text): a join
     * request (RegisterBean uid) and an SMS code to the phone.
     */
    static JsonElement sendJoinSmsCode(Request r, Data d) {
        JsonObject fields;
        try {
            String text = r.body.trim().replaceAll("^\"|\"$", "");
            fields = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(text),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Replies.fail("参数错误");
        }
        String phone = Data.text(fields, "phone").trim();
        JsonObject company = invitedTo(d, Data.text(fields, "inviteCode").trim());
        if (company == null) {
            return Replies.fail("邀请码无效");
        }
        if (!phone.matches("1\\d{10}")) {
            return Replies.fail("手机号格式不正确");
        }
        JsonObject user = d.userByPhone(phone);
        if (user != null && d.membership(user, Data.text(company, "id")) != null) {
            return Replies.fail("该手机号已加入该公司");
        }
        JsonObject join = new JsonObject();
        join.addProperty("uid", String.valueOf(d.nextId("joinRequests", "uid")));
        join.addProperty("phone", phone);
        join.addProperty("cid", Data.text(company, "id"));
        join.addProperty("checked", false);
        d.insert("joinRequests", join);
        d.sendSmsCode(phone);
        JsonObject reply = Replies.ok("");
        reply.addProperty("uid", Data.text(join, "uid"));
        return reply;
    }

    /** The join request of uid + phone + invite code, or null. */
    private static JsonObject joinRequest(Request r, Data d) {
        JsonObject join = d.find("joinRequests", "uid", r.str("uid"));
        JsonObject company = invitedTo(d, r.str("inviteCode"));
        return join != null && company != null && Data.text(join, "phone").equals(r.str("phone"))
                && Data.text(join, "cid").equals(Data.text(company, "id")) ? join : null;
    }

    /** JSON body phone, uid, smsCode, inviteCode: checks the SMS code of the join request. */
    static JsonElement checkJoinCode(Request r, Data d) {
        JsonObject join = joinRequest(r, d);
        if (join == null) {
            return Replies.fail("请先获取验证码");
        }
        String wrong = d.checkSmsCode(r.str("phone"), r.str("smsCode"));
        if (wrong != null) {
            return Replies.fail(wrong);
        }
        d.useSmsCode(r.str("phone"));
        join.addProperty("checked", true);
        JsonObject reply = Replies.ok("");
        reply.addProperty("uid", Data.text(join, "uid"));
        reply.addProperty("phone", r.str("phone"));
        reply.addProperty("inviteCode", r.str("inviteCode"));
        return reply;
    }

    /**
     * JSON body uid, phone, inviteCode, name, pwd: the checked join request becomes a member of the
     * company (a new user when the phone has none), who then signs in with that password.
     */
    static JsonElement joinCompany(Request r, Data d) {
        JsonObject join = joinRequest(r, d);
        if (join == null || !"true".equals(Data.text(join, "checked"))) {
            return Replies.fail("验证码未校验");
        }
        if (r.str("name").isEmpty() || r.str("pwd").isEmpty()) {
            return Replies.fail("姓名和密码不能为空");
        }
        JsonObject user = d.userByPhone(r.str("phone"));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(d.nextId("users", "userId")));
            user.addProperty("phone", r.str("phone"));
            user.addProperty("name", r.str("name"));
            user.addProperty("nickName", r.str("name"));
            user.add("companies", new JsonArray());
            d.insert("users", user);
        }
        user.addProperty("password", java.util.Base64.getEncoder()
                .encodeToString(r.str("pwd").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        JsonObject member = new JsonObject();
        member.addProperty("cid", Data.text(join, "cid"));
        member.addProperty("appType", "1");
        member.addProperty("role", "sales");
        member.addProperty("userName", r.str("name"));
        member.add("stores", new JsonArray());
        member.addProperty("effectiveEnd", "");
        user.getAsJsonArray("companies").add(member);
        d.delete("joinRequests", "uid", Data.text(join, "uid"));
        JsonObject reply = Replies.ok("");
        reply.addProperty("uid", Data.text(user, "userId"));
        reply.addProperty("phone", r.str("phone"));
        return reply;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }
}
