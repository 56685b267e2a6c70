/*
 * STAND-IN of the app's server (tests and the start command only): clues (leads) — one clue,
 * the clue list, and the clue edit.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Clue endpoints on the table "clues" (rows with the app's Clue fields plus "cid" and "ctime";
 * "validity" is the text the app shows, 有效 / 无效, saved from the numeric "status" 1 / 2; ownerType
 * 0 a staff member's, ownerId the user). All need a signed-in (company) token, else "2".
 */
final class ClueHandlers {

    private ClueHandlers() {
    }

    static void register(AppServer server) {
        server.route("/clueCtrl/getClueById", ClueHandlers::getById);
        server.route("/clueCtrl/query", ClueHandlers::query);
        server.route("/clueCtrl/saveClue", ClueHandlers::save);
    }

    private static JsonObject clue(Data d, Data.Session s, String id) {
        for (JsonObject row : d.table("clues")) {
            if (s.cid.equals(Data.text(row, "cid")) && id.equals(Data.text(row, "id"))) return row;
        }
        return null;
    }

    /** id: the company's clue as ClueEntity ("clue"). */
    static JsonElement getById(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) return Replies.expired();
        JsonObject row = clue(d, s, r.str("id"));
        if (row == null) return Replies.fail("线索不存在");
        JsonObject reply = Replies.ok("");
        reply.add("clue", row.deepCopy());
        return reply;
    }

    /**
     * The caller's clues and the pools' (ownerType 1); customerNo matches name or phone; source,
     * label (any of its words), status (1/2), cluePool, ctimeStart/ctimeEnd (dates) narrow; newest first.
     */
    static JsonElement query(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) return Replies.expired();
        String word = r.str("customerNo");
        String status = r.str("status");
        String start = r.str("ctimeStart");
        String end = r.str("ctimeEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : d.table("clues")) {
            String ctime = Data.text(c, "ctime");
            boolean mine = "1".equals(Data.text(c, "ownerType")) || s.userId.equals(Data.text(c, "ownerId"));
            if (!s.cid.equals(Data.text(c, "cid")) || !mine) continue;
            if (!word.isEmpty() && !Data.text(c, "name").contains(word) && !Data.text(c, "phone").contains(word)) continue;
            if (!r.str("source").isEmpty() && !r.str("source").equals(Data.text(c, "source"))) continue;
            if (!r.str("cluePool").isEmpty() && !r.str("cluePool").equals(Data.text(c, "cluePoolId"))) continue;
            if (!status.isEmpty() && !"0".equals(status) && !validity(status).equals(Data.text(c, "validity"))) continue;
            if (!start.isEmpty() && ctime.compareTo(start) < 0) continue;
            if (!end.isEmpty() && ctime.substring(0, Math.min(10, ctime.length())).compareTo(end) > 0) continue;
            if (!r.str("label").isEmpty() && !anyWord(r.str("label"), Data.text(c, "label"))) continue;
            rows.add(c);
        }
        rows.sort(Comparator.comparing((JsonObject c) -> Data.text(c, "ctime")).reversed());
        return Replies.page(rows, r);
    }

    private static boolean anyWord(String wanted, String have) {
        for (String w : wanted.split(",")) {
            for (String h : have.split(",")) {
                if (!w.isEmpty() && w.equals(h)) return true;
            }
        }
        return false;
    }

    private static String validity(String status) {
        return "1".equals(status) ? "有效" : "2".equals(status) ? "无效" : "";
    }

    private static final String[] FIELDS = {"name", "phone", "sex", "source", "label", "province", "city", "remark"};

    /**
     * JSON body: id (an existing clue of the company) and the edited fields; status 1/2 (0: none)
     * sets validity; cluePoolId a pool of the company's config "cluePool" ("" none). The name and
     * the phone may not be empty.
     */
    static JsonElement save(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) return Replies.expired();
        JsonObject c = clue(d, s, r.str("id"));
        if (c == null) return Replies.fail("线索不存在");
        if (r.param("name") != null && r.str("name").isEmpty()) return Replies.fail("姓名不能为空");
        if (r.param("phone") != null && r.str("phone").isEmpty()) return Replies.fail("电话不能为空");
        String poolName = "";
        if (!r.str("cluePoolId").isEmpty()) {
            JsonObject config = d.find("customerConfig", "cid", s.cid);
            for (JsonElement e : Data.array(config, "cluePool")) {
                if (r.str("cluePoolId").equals(Data.text(e.getAsJsonObject(), "itemCode"))) {
                    poolName = Data.text(e.getAsJsonObject(), "itemName");
                }
            }
            if (poolName.isEmpty()) return Replies.fail("线索池不存在");
        }
        for (String f : FIELDS) {
            if (r.param(f) == null) continue;
            if ("sex".equals(f)) c.addProperty(f, r.intParam(f, 0));
            else c.addProperty(f, r.str(f));
        }
        if (r.param("status") != null) c.addProperty("validity", validity(r.str("status")));
        if (r.param("cluePoolId") != null) {
            c.addProperty("cluePoolId", r.str("cluePoolId"));
            c.addProperty("cluePoolName", poolName);
        }
        return Replies.ok();
    }
}
