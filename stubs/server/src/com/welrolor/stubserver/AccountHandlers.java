/*
 * STAND-IN of the app's server (tests and the start command only): sign-in, company and store
 * choice, forgotten / changed password, log-out, token check.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * The login job's endpoints (all form posts). Passwords arrive Base64-encoded, as the app sends
 * them, and are compared with the stored (also Base64) password after decoding both.
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(AppServer server) {
        server.route("/loginByMobile", AccountHandlers::loginByMobile);
        server.route("/loginComapny", AccountHandlers::loginCompany);
        server.route("/toggleStore", AccountHandlers::toggleStore);
        server.route("/comapi/keepUser/getAppUserStoreS", AccountHandlers::storeList);
        server.route("/sendMessForPasswd", AccountHandlers::sendMessForPasswd);
        server.route("/checkSmsCode", AccountHandlers::checkSmsCode);
        server.route("/getTokenCompany", AccountHandlers::getTokenCompany);
        server.route("/resetUserPassword", AccountHandlers::resetUserPassword);
        server.route("/changeUserPassword", AccountHandlers::changeUserPassword);
        server.route("/logOut", AccountHandlers::logOut);
        server.route("/checkToken", AccountHandlers::checkToken);
    }

    /**
     * mobile + password (Base64). One company: signed in to it (flag "0"). Several: a token that
     * only allows choosing the company (flag "1") and the list to choose from.
     */
    static JsonElement loginByMobile(Request r, Data d) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        if (mobile.isEmpty()) {
            return Replies.fail("请输入手机号");
        }
        if (password.isEmpty()) {
            return Replies.fail("请输入密码");
        }
        JsonObject user = d.userByPhone(mobile);
        if (user == null) {
            return Replies.fail("该手机号未注册");
        }
        if (!samePassword(Data.text(user, "password"), password)) {
            return Replies.fail("手机号或密码错误");
        }
        JsonArray companies = d.companiesOf(user);
        if (companies.size() == 0) {
            return Replies.fail("该账号未加入任何公司");
        }
        if (companies.size() > 1) {
            Data.Session pick = d.newSession(Data.Kind.CHOOSE_COMPANY, Data.text(user, "userId"), null);
            JsonObject reply = loginReply(user, null, pick.token, "1", d);
            reply.add("company", companies);
            return reply;
        }
        String cid = companies.get(0).getAsJsonObject().get("id").getAsString();
        return signIn(user, cid, r, d);
    }

    /** token (from a multi-company login, or a signed-in one of the same user) + cid. */
    static JsonElement loginCompany(Request r, Data d) {
        String token = r.str("token");
        Data.Session session = d.session(token, Data.Kind.CHOOSE_COMPANY);
        if (session == null) {
            session = d.session(token, Data.Kind.COMPANY);
        }
        if (session == null) {
            return Replies.expired();
        }
        JsonObject user = d.userById(session.userId);
        String cid = r.str("cid");
        if (user == null || d.membership(user, cid) == null) {
            return Replies.fail("您不属于该公司");
        }
        d.endSession(token);
        return signIn(user, cid, r, d);
    }

    /** A COMPANY session for the user, its login record and the Login reply (flag "0"). */
    private static JsonObject signIn(JsonObject user, String cid, Request r, Data d) {
        JsonObject membership = d.membership(user, cid);
        Data.Session session = d.newSession(Data.Kind.COMPANY, Data.text(user, "userId"), cid);
        JsonArray stores = d.storesOf(membership);
        if (stores.size() > 0) {
            session.storeId = Data.text(stores.get(0).getAsJsonObject(), "id");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", d.nextId("loginRecords", "id"));
        record.addProperty("userId", Data.text(user, "userId"));
        record.addProperty("cid", cid);
        record.addProperty("loginTime", now());
        record.addProperty("deviceModel", r.str("deviceModel"));
        record.addProperty("deviceId", r.str("deviceId"));
        record.addProperty("location", r.str("location"));
        d.insert("loginRecords", record);
        JsonObject reply = loginReply(user, membership, session.token, "0", d);
        JsonArray mine = new JsonArray();
        JsonObject company = d.company(cid);
        JsonObject c = new JsonObject();
        c.addProperty("id", cid);
        c.addProperty("name", Data.text(company, "name"));
        mine.add(c);
        reply.add("company", mine);
        reply.add("storeList", stores);
        return reply;
    }

    /** The app's Login bean. */
    private static JsonObject loginReply(JsonObject user, JsonObject membership, String token,
                                         String flag, Data d) {
        JsonObject reply = Replies.ok("登录成功");
        reply.addProperty("token", token);
        reply.addProperty("userId", Data.text(user, "userId"));
        reply.addProperty("name", Data.text(user, "name"));
        reply.addProperty("mobile", Data.text(user, "phone"));
        reply.addProperty("appType", membership == null ? "" : Data.text(membership, "appType"));
        reply.addProperty("flag", flag);
        reply.add("storeList", new JsonArray());
        return reply;
    }

    /** token + storeId (+ type): the store the session works in from now on. */
    static JsonElement toggleStore(Request r, Data d) {
        Data.Session session = d.session(r.str("token"), Data.Kind.COMPANY);
        if (session == null) {
            return Replies.expired();
        }
        JsonObject membership = d.membership(d.userById(session.userId), session.cid);
        String storeId = r.str("storeId");
        for (JsonElement e : d.storesOf(membership)) {
            if (storeId.equals(Data.text(e.getAsJsonObject(), "id"))) {
                session.storeId = storeId;
                return Replies.ok("切换成功");
            }
        }
        return Replies.fail("门店不存在或无权限");
    }

    /** token: the stores of the signed-in company the member may work in (ListResponse of Store). */
    static JsonElement storeList(Request r, Data d) {
        Data.Session session = d.session(r.str("token"), Data.Kind.COMPANY);
        if (session == null) {
            return Replies.expired();
        }
        JsonArray stores = d.storesOf(d.membership(d.userById(session.userId), session.cid));
        List<JsonObject> rows = new ArrayList<>();
        stores.forEach(e -> rows.add(e.getAsJsonObject()));
        return Replies.page(rows, r);
    }

    /** mobile: sends a code; the reply's token allows the rest of the reset, flag "1" = several companies. */
    static JsonElement sendMessForPasswd(Request r, Data d) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) {
            return Replies.fail("请输入手机号");
        }
        JsonObject user = d.userByPhone(mobile);
        if (user == null) {
            return Replies.fail("该手机号未注册");
        }
        d.sendSmsCode(mobile);
        Data.Session reset = d.newSession(Data.Kind.RESET, Data.text(user, "userId"), null);
        JsonObject reply = Replies.ok("验证码已发送");
        reply.addProperty("token", reset.token);
        reply.addProperty("flag", d.companiesOf(user).size() > 1 ? "1" : "0");
        return reply;
    }

    /** mobile + mobileCode: is the code right (it stays usable for the reset). */
    static JsonElement checkSmsCode(Request r, Data d) {
        String problem = d.checkSmsCode(r.str("mobile"), r.str("mobileCode"));
        return problem == null ? Replies.ok("验证成功") : Replies.fail(problem);
    }

    /** token (from the SMS step): the companies to reset the password for. */
    static JsonElement getTokenCompany(Request r, Data d) {
        Data.Session reset = d.session(r.str("token"), Data.Kind.RESET);
        JsonObject user = reset == null ? null : d.userById(reset.userId);
        if (user == null) {
            return Replies.fail("身份认证已失效，请重新获取验证码");
        }
        JsonObject reply = Replies.ok("");
        reply.addProperty("token", reset.token);
        reply.add("company", d.companiesOf(user));
        return reply;
    }

    /** mobile + mobileCode + newPass (Base64) [+ token, cid]: sets the password, uses up the code. */
    static JsonElement resetUserPassword(Request r, Data d) {
        String mobile = r.str("mobile");
        JsonObject user = d.userByPhone(mobile);
        if (user == null) {
            return Replies.fail("该手机号未注册");
        }
        String problem = d.checkSmsCode(mobile, r.str("mobileCode"));
        if (problem != null) {
            return Replies.fail(problem);
        }
        String token = r.str("token");
        if (!token.isEmpty()) {
            Data.Session reset = d.session(token, Data.Kind.RESET);
            if (reset == null || !reset.userId.equals(Data.text(user, "userId"))) {
                return Replies.fail("身份认证已失效，请重新获取验证码");
            }
        }
        String cid = r.str("cid");
        if (!cid.isEmpty() && d.membership(user, cid) == null) {
            return Replies.fail("您不属于该公司");
        }
        String newPass = r.str("newPass");
        if (decode(newPass) == null || decode(newPass).length == 0) {
            return Replies.fail("新密码不能为空");
        }
        user.addProperty("password", newPass);
        d.useSmsCode(mobile);
        d.endSessions(Data.text(user, "userId"), Data.Kind.RESET);
        return Replies.ok("密码重置成功");
    }

    /** token + oldPassword + newPassword (Base64). */
    static JsonElement changeUserPassword(Request r, Data d) {
        Data.Session session = d.session(r.str("token"), Data.Kind.COMPANY);
        if (session == null) {
            return Replies.expired();
        }
        JsonObject user = d.userById(session.userId);
        if (!samePassword(Data.text(user, "password"), r.str("oldPassword"))) {
            return Replies.fail("原密码错误");
        }
        String newPassword = r.str("newPassword");
        if (decode(newPassword) == null || decode(newPassword).length == 0) {
            return Replies.fail("新密码不能为空");
        }
        user.addProperty("password", newPassword);
        return Replies.ok("密码修改成功");
    }

    /** token: ends the session. */
    static JsonElement logOut(Request r, Data d) {
        Data.Session ended = d.endSession(r.str("token"));
        return ended == null ? Replies.expired() : Replies.ok("退出成功");
    }

    /** token: still valid? With the company's notice, if it has one (CheckTokenResponse). */
    static JsonElement checkToken(Request r, Data d) {
        Data.Session session = d.session(r.str("token"), Data.Kind.COMPANY);
        if (session == null) {
            return Replies.expired();
        }
        JsonObject reply = Replies.ok("");
        reply.add("notice", Data.orNull(Data.object(d.company(session.cid), "notice")));
        return reply;
    }

    private static boolean samePassword(String stored, String sent) {
        byte[] a = decode(stored);
        byte[] b = decode(sent);
        return a != null && b != null && a.length > 0 && Arrays.equals(a, b);
    }

    /** Base64 (line breaks allowed, as Android's DEFAULT flag adds them) to bytes; null if not Base64. */
    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64 == null ? "" : base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
