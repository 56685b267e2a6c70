/*
 * STAND-IN of the app's server (tests and the start command only): the in-memory data.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Everything the stand-in knows, kept in memory: the seed's tables (JSON objects, changed in
 * place by saves), the sign-in sessions and the SMS codes sent. Handlers run one at a time
 * (the server locks this object around each), so nothing here needs its own locking.
 */
public final class Data {

    /** What a token allows. */
    public enum Kind {
        /** Signed in to one company: every business endpoint. */
        COMPANY,
        /** Password checked, company not chosen yet: only /loginComapny. */
        CHOOSE_COMPANY,
        /** Issued with a forgotten-password SMS: only /getTokenCompany and /resetUserPassword. */
        RESET
    }

    /** One issued token. */
    public static final class Session {
        public final String token;
        public final Kind kind;
        public final String userId;
        /** Company of a COMPANY session, else null. */
        public final String cid;
        /** Current store of a COMPANY session (first allowed store until /toggleStore). */
        public String storeId;

        Session(String token, Kind kind, String userId, String cid) {
            this.token = token;
            this.kind = kind;
            this.userId = userId;
            this.cid = cid;
        }
    }

    /** An SMS code sent to a phone. */
    static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** How long an SMS code stays good. */
    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    private final JsonObject root;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** The object store's objects (OssHandlers), "bucket/key" -> bytes. */
    private final Map<String, byte[]> objects = new TreeMap<>();
    private final SecureRandom random = new SecureRandom();

    Data(JsonObject seed) {
        this.root = seed;
    }

    // ----- tables -------------------------------------------------------------------------

    /** A table of the seed (created empty when the seed has none); rows are changed in place. */
    public List<JsonObject> table(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : e.getAsJsonArray()) {
            if (row.isJsonObject()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Appends a row to a table. */
    public void insert(String name, JsonObject row) {
        table(name);
        root.getAsJsonArray(name).add(row);
    }

    /** Removes the rows of a table whose field equals the value; returns how many. */
    public int delete(String name, String field, String value) {
        table(name);
        JsonArray array = root.getAsJsonArray(name);
        int removed = 0;
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement row = array.get(i);
            if (row.isJsonObject() && value.equals(text(row.getAsJsonObject(), field))) {
                array.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(name)) {
            if (value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** A fresh numeric id for a table: one more than the largest numeric "id"-like value. */
    public long nextId(String name, String field) {
        long max = 0;
        for (JsonObject row : table(name)) {
            try {
                max = Math.max(max, Long.parseLong(text(row, field)));
            } catch (NumberFormatException ignored) {
                // not numeric
            }
        }
        return max + 1;
    }

    /** An object-valued top-level entry of the seed (e.g. "roles"), never null. */
    public JsonObject section(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject row, String field) {
        if (row == null) {
            return "";
        }
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an object, or null. */
    public static JsonObject object(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A field as an array, never null. */
    public static JsonArray array(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ----- accounts ------------------------------------------------------------------------

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    public JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject company(String cid) {
        return find("companies", "id", cid);
    }

    /** The user's entry for one company (role, stores, seat, …), or null when not a member. */
    public JsonObject membership(JsonObject user, String cid) {
        for (JsonElement e : array(user, "companies")) {
            if (e.isJsonObject() && cid != null && cid.equals(text(e.getAsJsonObject(), "cid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The companies a user belongs to, as the app's Company beans (id, name). */
    public JsonArray companiesOf(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(user, "companies")) {
            JsonObject company = company(text(e.getAsJsonObject(), "cid"));
            if (company != null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", text(company, "id"));
                c.addProperty("name", text(company, "name"));
                list.add(c);
            }
        }
        return list;
    }

    /** The stores of a company the member may use, as the app's Store beans. */
    public JsonArray storesOf(JsonObject membership) {
        JsonArray list = new JsonArray();
        JsonObject company = company(text(membership, "cid"));
        JsonArray allowed = array(membership, "stores");
        for (JsonElement e : array(company, "stores")) {
            JsonObject store = e.getAsJsonObject();
            if (allowed.size() == 0 || allowed.contains(store.get("id"))) {
                list.add(store.deepCopy());
            }
        }
        return list;
    }

    /** The role entry (roleType, userType, menus) of a membership, or null. */
    public JsonObject role(JsonObject membership) {
        return object(section("roles"), text(membership, "role"));
    }

    // ----- sessions ------------------------------------------------------------------------

    public Session newSession(Kind kind, String userId, String cid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(token, kind, userId, cid);
        sessions.put(token, session);
        return session;
    }

    /** The session of a token when it is of the given kind, else null. */
    public Session session(String token, Kind kind) {
        Session s = token == null ? null : sessions.get(token);
        return s != null && s.kind == kind ? s : null;
    }

    public Session endSession(String token) {
        return token == null ? null : sessions.remove(token);
    }

    /** Ends every session of a user of the given kind (e.g. after a password change). */
    public void endSessions(String userId, Kind kind) {
        sessions.values().removeIf(s -> s.userId.equals(userId) && s.kind == kind);
    }

    // ----- SMS codes -----------------------------------------------------------------------

    /** "Sends" a new 6-digit code to a phone: it is kept here (and printed for manual runs). */
    String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        System.out.println("[app server stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to a phone, or null. */
    String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** null when the code is right and fresh, else the reason to show. */
    String checkSmsCode(String phone, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - sent.sentAt > SMS_CODE_TTL_MS) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    // ----- object store --------------------------------------------------------------------

    /** Stores (or replaces) an object of the object store. */
    public void putObject(String bucket, String key, byte[] bytes) {
        objects.put(bucket + "/" + key, bytes.clone());
    }

    /** An object's bytes, or null when none is stored under the key. */
    public byte[] object(String bucket, String key) {
        byte[] bytes = objects.get(bucket + "/" + key);
        return bytes == null ? null : bytes.clone();
    }

    /** The names ("bucket/key") of the stored objects, in order. */
    public Set<String> objectNames() {
        return new TreeMap<>(objects).keySet();
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
