/*
 * STAND-IN of the app's server (tests and the start command only): the server call tasks (batch
 * dialling) of the Mine tab, their numbers, the import of a sheet put to the object store, and an
 * OCR that recognises nothing.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Rows of "callTasks" (id = task_id, taskName, userId, cid, ctime) belong to a user of a company;
 * "callTaskNumbers" (taskId, customerPhone, status 0 not called / 1 called, callResultInt 0
 * answered, 9 not answered, 2 dialled) are their numbers. A task's counts are computed from its numbers; it is finished
 * (type 2) when every number is called, else running (type 1).
 */
final class CallTaskHandlers {

    private static final Pattern CELL_TEXT = Pattern.compile("<t[^>]*>([^<]*)</t>|<v>([^<]*)</v>");
    private static final Pattern SHARED = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL);
    private static final Pattern CELL = Pattern.compile("<c ([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL);

    private CallTaskHandlers() {
    }

    static void register(AppServer server) {
        server.route("/customerCallCtrl/queryCustomerCallTask", CallTaskHandlers::queryTasks);
        server.route("/customerCallCtrl/queryCallTaskById", CallTaskHandlers::queryTaskById);
        server.route("/customerCallCtrl/updateCustomerCallTask", CallTaskHandlers::updateTask);
        server.route("/customerCallCtrl/delCustomerCallTask", CallTaskHandlers::delTask);
        server.route("/customerCallCtrl/queryCustomerCallTaskInfo", CallTaskHandlers::queryTaskNumbers);
        server.route("/customerCallCtrl/nextCustomerCallTask", CallTaskHandlers::nextNumber);
        server.route("/customerCallCtrl/addCallTask", CallTaskHandlers::addTask);
        server.route("/customerCallCtrl/getOcrResult", CallTaskHandlers::ocr);
        server.route("/customerImportCtrl/importExcelPhone", CallTaskHandlers::importExcel);
    }

    /** The session's task of the given id, or null. */
    private static JsonObject task(Data d, Data.Session s, String id) {
        JsonObject t = d.find("callTasks", "id", id);
        return t != null && s.userId.equals(Data.text(t, "userId")) && s.cid.equals(Data.text(t, "cid")) ? t : null;
    }

    private static List<JsonObject> numbers(Data d, String taskId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : d.table("callTaskNumbers")) {
            if (taskId.equals(Data.text(n, "taskId"))) {
                rows.add(n);
            }
        }
        return rows;
    }

    /** The task as the app's CallTask bean reads it: id, task_id, taskName, counts, ctime. */
    private static JsonObject bean(Data d, JsonObject t) {
        JsonObject out = t.deepCopy();
        String id = Data.text(t, "id");
        out.addProperty("task_id", Long.parseLong(id));
        int called = 0;
        int answered = 0;
        List<JsonObject> rows = numbers(d, id);
        for (JsonObject n : rows) {
            called += "1".equals(Data.text(n, "status")) ? 1 : 0;
            answered += "1".equals(Data.text(n, "status")) && "0".equals(Data.text(n, "callResultInt")) ? 1 : 0;
        }
        out.addProperty("totalCount", rows.size());
        out.addProperty("callCount", called);
        out.addProperty("sucCount", answered);
        return out;
    }

    /** token, type (1 running, 2 finished), name (part of the task name), page, rows: newest first. */
    static JsonElement queryTasks(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : d.table("callTasks")) {
            if (task(d, s, Data.text(t, "id")) == null || !Data.text(t, "taskName").contains(r.str("name"))) {
                continue;
            }
            JsonObject b = bean(d, t);
            boolean finished = b.get("callCount").getAsInt() == b.get("totalCount").getAsInt();
            if (r.str("type").isEmpty() || r.str("type").equals(finished ? "2" : "1")) {
                hits.add(b);
            }
        }
        hits.sort((a, b) -> Data.text(b, "ctime").compareTo(Data.text(a, "ctime")));
        return Replies.page(hits, r);
    }

    /** token, id: the task (IResponse data), "0" when it is not the user's. */
    static JsonElement queryTaskById(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject t = task(d, s, r.str("id"));
        return t == null ? Replies.fail("任务不存在") : Replies.data(bean(d, t));
    }

    /** token, id, name: renames the task; an empty name is refused. */
    static JsonElement updateTask(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject t = task(d, s, r.str("id"));
        if (t == null) {
            return Replies.fail("任务不存在");
        }
        if (r.str("name").isEmpty()) {
            return Replies.fail("任务名称不能为空");
        }
        t.addProperty("taskName", r.str("name"));
        return Replies.ok();
    }

    /** token, id: deletes the task and its numbers. */
    static JsonElement delTask(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        if (task(d, s, r.str("id")) == null) {
            return Replies.fail("任务不存在");
        }
        d.delete("callTasks", "id", r.str("id"));
        d.delete("callTaskNumbers", "taskId", r.str("id"));
        return Replies.ok();
    }

    /**
     * token, id, status ("" all, 0, 1), callResultInt ("" all, 0, 1), search (part of the number),
     * page, rows: the task's numbers (CallTaskItem) in their order.
     */
    static JsonElement queryTaskNumbers(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        if (task(d, s, r.str("id")) == null) {
            return Replies.fail("任务不存在");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : numbers(d, r.str("id"))) {
            if ((r.str("status").isEmpty() || r.str("status").equals(Data.text(n, "status")))
                    && (r.str("callResultInt").isEmpty() || r.str("callResultInt").equals(Data.text(n, "callResultInt")))
                    && Data.text(n, "customerPhone").contains(r.str("search"))) {
                hits.add(n);
            }
        }
        return Replies.page(hits, r);
    }

    /**
     * token, id: the task's next number not called yet (phone, callCount = numbers called before
     * it); it is marked called (result 2, dialled). "0" when every number is called.
     */
    static JsonElement nextNumber(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        if (task(d, s, r.str("id")) == null) {
            return Replies.fail("任务不存在");
        }
        int called = 0;
        for (JsonObject n : numbers(d, r.str("id"))) {
            if (!"1".equals(Data.text(n, "status"))) {
                n.addProperty("status", 1);
                n.addProperty("callResultInt", 2);
                JsonObject o = Replies.ok("");
                o.addProperty("phone", Data.text(n, "customerPhone"));
                o.addProperty("callCount", called + 1);
                return o;
            }
            called++;
        }
        return Replies.fail("任务已全部拨打完成");
    }

    /** token, name, phone (comma-joined numbers): a new task of the user with those numbers. */
    static JsonElement addTask(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        Set<String> phones = new LinkedHashSet<>();
        for (String p : r.str("phone").split(",")) {
            if (!p.trim().isEmpty()) {
                phones.add(p.trim());
            }
        }
        if (r.str("name").isEmpty()) {
            return Replies.fail("任务名称不能为空");
        }
        if (phones.isEmpty()) {
            return Replies.fail("号码不能为空");
        }
        long id = d.nextId("callTasks", "id");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("taskName", r.str("name"));
        t.addProperty("userId", s.userId);
        t.addProperty("cid", s.cid);
        t.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        d.insert("callTasks", t);
        for (String p : phones) {
            JsonObject n = new JsonObject();
            n.addProperty("taskId", id);
            n.addProperty("customerPhone", p);
            n.addProperty("status", 0);
            d.insert("callTaskNumbers", n);
        }
        return Replies.ok("创建成功");
    }

    /** token, url: the OCR stand-in recognises no text: an empty list. */
    static JsonElement ocr(Request r, Data d) {
        if (d.session(r.str("token"), Data.Kind.COMPANY) == null) {
            return Replies.expired();
        }
        return Replies.data(new JsonArray());
    }

    /**
     * token, excelUrl (address of an .xlsx put to the object store, bucket "ipufiles", key = the
     * address's path): the phone numbers (cells of 5 to 20 digits, a numeric cell read as the whole
     * number it is, once each, in sheet order) of
     * its first sheet as rows. No such object or no sheet in it -> "0".
     */
    static JsonElement importExcel(Request r, Data d) {
        if (d.session(r.str("token"), Data.Kind.COMPANY) == null) {
            return Replies.expired();
        }
        String url = r.str("excelUrl");
        int path = url.indexOf('/', url.indexOf("//") + 2);
        byte[] sheet = path < 0 ? null : d.object("ipufiles", url.substring(path + 1));
        if (sheet == null) {
            return Replies.fail("文件不存在");
        }
        List<String> shared = new ArrayList<>();
        String cells = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sheet))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                if (e.getName().equals("xl/sharedStrings.xml")) {
                    Matcher m = SHARED.matcher(xml);
                    while (m.find()) {
                        shared.add(cellText(m.group(1)));
                    }
                } else if (e.getName().equals("xl/worksheets/sheet1.xml")) {
                    cells = xml;
                }
            }
        } catch (IOException e) {
            cells = null;
        }
        if (cells == null) {
            return Replies.fail("文件格式错误");
        }
        Set<String> phones = new LinkedHashSet<>();
        Matcher c = CELL.matcher(cells);
        while (c.find()) {
            String body = c.group(2) == null ? "" : c.group(2);
            String value = cellText(body);
            if (c.group(1).contains("t=\"s\"") && value.matches("\\d+")) {
                value = shared.get(Integer.parseInt(value));
            } else if ((!c.group(1).contains("t=\"") || c.group(1).contains("t=\"n\"")) && value.matches("\\d+(\\.\\d+)?(E\\d+)?")) {
                value = new java.math.BigDecimal(value).toPlainString(); // a numeric cell: 1.3655550101E10 is 13655550101
            }
            value = value.replaceAll("[\\s-]", "").replaceAll("\\.0$", "");
            if (value.matches("\\d{5,20}")) {
                phones.add(value);
            }
        }
        JsonObject o = Replies.ok("");
        JsonArray rows = new JsonArray();
        phones.forEach(rows::add);
        o.add("rows", rows);
        o.addProperty("total", rows.size());
        return o;
    }

    private static String cellText(String xml) {
        StringBuilder b = new StringBuilder();
        Matcher m = CELL_TEXT.matcher(xml);
        while (m.find()) {
            b.append(m.group(1) != null ? m.group(1) : m.group(2));
        }
        return b.toString();
    }
}
