/*
 * STAND-IN of the app's server (tests and the start command only): calling and SMS — a number's
 * area, the SIM risk check, the X / call-back (TYC) call requests, the location alarm, SMS
 * templates and sending.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Calling endpoints. All need a signed-in (company) token, else httpStatus "2". Tables:
 * phoneAreas (prefix, province, city), riskyPhones (phone, msg), callRequests (what each call
 * attempt asked for), smsTemplates (id, name, content), sentSms, locationAlarms.
 */
final class CallingHandlers {

    private CallingHandlers() {
    }

    static void register(AppServer server) {
        server.route("/callCtrl/getCallPhoneArea", CallingHandlers::phoneArea);
        server.route("/call/simCallPhone", CallingHandlers::simCallPhone);
        server.route("/call/callPhone", CallingHandlers::callPhone);
        server.route("/app/locationAlarm", CallingHandlers::locationAlarm);
        server.route("/smsTplCtrl/getSmsTplList", CallingHandlers::smsTplList);
        server.route("/smsCtrl/sendCustomSms", CallingHandlers::sendCustomSms);
    }

    /** The number as dialled, without the spaces the dial pad puts in. */
    private static String phone(Request r) {
        return r.str("phone").replaceAll("\\s", "");
    }

    private static JsonObject seat(Data d, Data.Session s) {
        return Data.object(d.membership(d.userById(s.userId), s.cid), "seat");
    }

    /** "0" with noLine when the seat's callType lacks the line (SIM, X, TYC), or when no number is given; else null. */
    private static JsonObject refused(JsonObject seat, String line, String noLine, String phone) {
        if (seat == null || !Data.text(seat, "callType").contains(line)) {
            return Replies.fail(noLine);
        }
        return phone.isEmpty() ? Replies.fail("号码不能为空") : null;
    }

    /** phone: NumberArea (phone.province, phone.city) of the longest matching prefix; "0" when none. */
    static JsonElement phoneArea(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String phone = phone(r);
        JsonObject best = null;
        for (JsonObject row : d.table("phoneAreas")) {
            String prefix = Data.text(row, "prefix");
            if (phone.startsWith(prefix) && (best == null || prefix.length() > Data.text(best, "prefix").length())) {
                best = row;
            }
        }
        if (best == null) {
            return Replies.fail("未查询到号码归属地");
        }
        JsonObject area = new JsonObject();
        area.addProperty("province", Data.text(best, "province"));
        area.addProperty("city", Data.text(best, "city"));
        JsonObject reply = Replies.ok("");
        reply.add("phone", area);
        return reply;
    }

    /** A customer of the company with this phone (table of the customer area, read only), or null. */
    private static JsonObject customer(Data d, Data.Session s, String phone) {
        for (JsonObject row : d.table("customers")) {
            if (phone.equals(Data.text(row, "phone")) && (!row.has("cid") || s.cid.equals(Data.text(row, "cid")))) {
                return row.deepCopy();
            }
        }
        return BHandlers.callee(d, s, phone);
    }

    /** Whether this user already asked to call this phone today (callRequests). */
    private static boolean calledToday(Data d, Data.Session s, String phone) {
        String today = AccountHandlers.now().substring(0, 10);
        for (JsonObject row : d.table("callRequests")) {
            if (s.userId.equals(Data.text(row, "userId")) && phone.equals(Data.text(row, "phone"))
                    && Data.text(row, "time").startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject request(Data d, Data.Session s, String line, String phone) {
        JsonObject row = new JsonObject();
        row.addProperty("callId", String.valueOf(d.nextId("callRequests", "callId")));
        row.addProperty("userId", s.userId);
        row.addProperty("cid", s.cid);
        row.addProperty("line", line);
        row.addProperty("phone", phone);
        row.addProperty("time", AccountHandlers.now());
        return row;
    }

    /**
     * JSON body phone, taskId: the SIM line's risk check (ISimRiskControlBean). A risky number is
     * refused ("0" with the reason); else type 3 when called today, 0 otherwise, with the customer
     * and the call time; the attempt is kept in callRequests.
     */
    static JsonElement simCallPhone(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String phone = phone(r);
        JsonObject refused = refused(seat(d, s), "SIM", "未开通SIM卡外呼", phone);
        if (refused != null) {
            return refused;
        }
        JsonObject risky = d.find("riskyPhones", "phone", phone);
        if (risky != null) {
            return Replies.fail(Data.text(risky, "msg"));
        }
        JsonObject row = request(d, s, "sim", phone);
        JsonObject reply = Replies.ok("");
        reply.addProperty("type", calledToday(d, s, phone) ? 3 : 0);
        reply.add("customer", customer(d, s, phone));
        reply.addProperty("callTime", Data.text(row, "time"));
        row.addProperty("taskId", r.str("taskId"));
        d.insert("callRequests", row);
        return reply;
    }

    /**
     * phone, taskId[, typeId][, type]: with typeId (one of the seat's call-back lines) the server
     * bridges both sides (TYC); without, an X call or SMS (type 1) binds the seat's virtual number.
     * VirtualNumber: callId, bindInfo.virtualNumber, customers. Risky number: type 1 + reason.
     */
    static JsonElement callPhone(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String phone = phone(r);
        JsonObject seat = seat(d, s);
        String typeId = r.str("typeId");
        String line = typeId.isEmpty() ? "x" : "tyc";
        JsonObject refused = refused(seat, line.toUpperCase(), "未开通该外呼线路", phone);
        if (refused != null) {
            return refused;
        }
        JsonObject risky = d.find("riskyPhones", "phone", phone);
        if (risky != null) {
            JsonObject reply = Replies.fail(Data.text(risky, "msg"));
            reply.addProperty("type", 1);
            return reply;
        }
        JsonObject bind = new JsonObject();
        if ("tyc".equals(line)) {
            JsonObject tyc = null;
            for (JsonElement e : Data.array(seat, "tycs")) {
                if (typeId.equals(Data.text(e.getAsJsonObject(), "id"))) {
                    tyc = e.getAsJsonObject();
                }
            }
            if (tyc == null) {
                return Replies.fail("回拨线路不存在");
            }
            bind.addProperty("channelName", Data.text(tyc, "name"));
            bind.addProperty("virtualNumber", Data.text(d.userById(s.userId), "phone"));
        } else {
            JsonArray xphones = Data.array(seat, "xphones");
            if (xphones.size() == 0) {
                return Replies.fail("未分配小号");
            }
            JsonObject x = xphones.get(0).getAsJsonObject();
            bind.addProperty("virtualNumber", Data.text(x, "xphone"));
            bind.addProperty("xPhone", Data.text(x, "xphone"));
            bind.addProperty("xPhoneArea", Data.text(x, "phoneArea"));
        }
        JsonObject row = request(d, s, "1".equals(r.str("type")) ? line + "-sms" : line, phone);
        row.addProperty("taskId", r.str("taskId"));
        row.addProperty("typeId", typeId);
        row.addProperty("virtualNumber", Data.text(bind, "virtualNumber"));
        d.insert("callRequests", row);
        JsonObject reply = Replies.ok("");
        reply.addProperty("callId", Data.text(row, "callId"));
        reply.add("bindInfo", bind);
        reply.add("customers", customer(d, s, phone));
        return reply;
    }

    /** initCity, city, phone: the SIM user's location changed; kept in locationAlarms. */
    static JsonElement locationAlarm(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        if (r.str("city").isEmpty()) {
            return Replies.fail("位置为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", s.userId);
        for (String field : new String[]{"initCity", "city", "phone"}) {
            row.addProperty(field, r.str(field));
        }
        row.addProperty("time", AccountHandlers.now());
        d.insert("locationAlarms", row);
        return Replies.ok();
    }

    /** status: the company's SMS templates with that status (ListResponse of SmsModel). */
    static JsonElement smsTplList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : d.table("smsTemplates")) {
            if (s.cid.equals(Data.text(row, "cid"))
                    && (r.str("status").isEmpty() || r.str("status").equals(Data.text(row, "status")))) {
                rows.add(row);
            }
        }
        return Replies.page(rows, r);
    }

    /**
     * phone, content, sendType (1 free text, 2 template), modelId: kept in sentSms; the reply's
     * "status" (the field the app reads) and "content" (the text the phone then sends itself).
     */
    static JsonElement sendCustomSms(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String phone = phone(r);
        String content = r.str("content");
        JsonObject reply;
        if (phone.isEmpty()) {
            reply = Replies.fail("号码为空");
        } else if ("2".equals(r.str("sendType"))) {
            JsonObject tpl = d.find("smsTemplates", "id", r.str("modelId"));
            reply = tpl == null || !s.cid.equals(Data.text(tpl, "cid")) ? Replies.fail("短信模板不存在") : null;
            content = Data.text(tpl, "content");
        } else if ("1".equals(r.str("sendType"))) {
            reply = content.isEmpty() ? Replies.fail("内容为空") : null;
        } else {
            reply = Replies.fail("发送类型错误");
        }
        if (reply == null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(d.nextId("sentSms", "id")));
            row.addProperty("userId", s.userId);
            row.addProperty("cid", s.cid);
            row.addProperty("phone", phone);
            row.addProperty("sendType", r.str("sendType"));
            row.addProperty("modelId", r.str("modelId"));
            row.addProperty("content", content);
            row.addProperty("time", AccountHandlers.now());
            d.insert("sentSms", row);
            reply = Replies.ok("发送成功");
            reply.addProperty("content", content);
        }
        reply.addProperty("status", Data.text(reply, "httpStatus"));
        return reply;
    }
}
