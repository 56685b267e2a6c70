/*
 * STAND-IN of the app's server (tests and the start command only): call and SMS records of the
 * records tab, the transcript of a recording, and the recording audio files (GET).
 */
package com.welrolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records endpoints. Rows of "callRecords" / "smsRecords" belong to a user (userId) of a company
 * (cid); the seed writes their dates as "today-N HH:mm:ss", made into real dates at start.
 */
final class RecordHandlers {

    /** GET path of the recording files (stubs/server/recordings/NAME). */
    static final String AUDIO_PATH = "/recordings/";

    private RecordHandlers() {
    }

    static void register(AppServer server) {
        Data d = server.getData();
        datesFromToday(d.table("callRecords"), "beginTime", "ctime");
        datesFromToday(d.table("smsRecords"), "transferTime");
        server.route("/callCtrl/findCallRecordList", RecordHandlers::findCallRecordList);
        server.route("/callCtrl/findSmsRecordList", RecordHandlers::findSmsRecordList);
        server.route("/enterprise/getAudioText2", RecordHandlers::getAudioText);
        server.route("/callRecord/uploadSimCallRecord", RecordHandlers::uploadSimCallRecord);
        server.routePrefix(AUDIO_PATH, exchange -> recording(exchange, d));
    }

    /** "today-2 10:00:00" -> the date two days ago at 10:00:00. */
    private static void datesFromToday(List<JsonObject> rows, String... fields) {
        for (JsonObject row : rows) {
            for (String f : fields) {
                String v = Data.text(row, f);
                if (v.startsWith("today")) {
                    int sp = v.indexOf(' ');
                    int back = sp > 5 ? Integer.parseInt(v.substring(6, sp)) : 0;
                    row.addProperty(f, LocalDate.now().minusDays(back) + v.substring(sp));
                }
            }
        }
    }

    /** Rows of the session's user and company, newest first. */
    private static List<JsonObject> mine(Data d, Data.Session s, String table, String timeField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : d.table(table)) {
            if (s.userId.equals(Data.text(row, "userId")) && s.cid.equals(Data.text(row, "cid"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Data.text(row, timeField)).reversed());
        return rows;
    }

    /** Whether the row's time lies in [start, end] ("yyyy-MM-dd HH:mm:ss" texts; empty = open). */
    private static boolean inPeriod(String time, Request r) {
        return (r.str("start").isEmpty() || time.compareTo(r.str("start")) >= 0)
                && (r.str("end").isEmpty() || time.compareTo(r.str("end")) <= 0);
    }

    /**
     * JSON body token, status ("0" all, "1" answered, "2" not answered), time (longer than so
     * many seconds), start, end, page, rows: a page of the user's call records (CallRecord).
     */
    static JsonElement findCallRecordList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String status = r.str("status");
        int time = r.intParam("time", 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : mine(d, s, "callRecords", "beginTime")) {
            int duration = row.get("callDuration").getAsInt();
            if (("1".equals(status) && duration <= 0) || ("2".equals(status) && duration > 0)
                    || duration <= time && time > 0 || !inPeriod(Data.text(row, "beginTime"), r)) {
                continue;
            }
            JsonObject out = row.deepCopy();
            // the list words a call's result as the app shows it (a failed call's reason), the row keeps its code
            out.addProperty("callResult", Data.text(row, "callResultStatus"));
            String file = Data.text(row, "recordFileUrl");
            if (file.startsWith(AUDIO_PATH)) {
                out.addProperty("recordFileUrl", "http://" + r.header("Host") + file);
            }
            hits.add(out);
        }
        return Replies.page(hits, r);
    }

    /** JSON body token, start, end, page, rows: a page of the user's SMS records (SmsRecord). */
    static JsonElement findSmsRecordList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : mine(d, s, "smsRecords", "transferTime")) {
            if (inPeriod(Data.text(row, "transferTime"), r)) {
                hits.add(row);
            }
        }
        return Replies.page(hits, r);
    }

    /**
     * token, recorderId: the transcript rows ("transcripts": speaker, text) of a recording of the
     * company, in order; an unknown recording is refused.
     */
    static JsonElement getAudioText(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject record = d.find("callRecords", "recorderId", r.str("recorderId"));
        if (record == null || !s.cid.equals(Data.text(record, "cid"))) {
            return Replies.fail("录音不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : d.table("transcripts")) {
            if (r.str("recorderId").equals(Data.text(row, "recorderId"))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(row -> row.get("seq").getAsInt()));
        return Replies.page(rows, r);
    }

    /** GET: the bytes of a recording file (or stored object, an uploaded one) named by a call record, else 404. */
    static void recording(HttpExchange exchange, Data d) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject record;
        synchronized (d) {
            record = d.find("callRecords", "recordFileUrl", path);
        }
        Path file = AppServer.findSeed().resolveSibling("recordings").resolve(path.substring(AUDIO_PATH.length()));
        byte[] stored = record == null ? null : d.object("ipufiles", path.substring(AUDIO_PATH.length()));
        byte[] bytes = record != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : stored != null ? stored : new byte[0];
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body: name -> text (a file part: its file name). */
    private static Map<String, String> parts(Request r) {
        Map<String, String> parts = new HashMap<>();
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        for (String part : r.body.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            parts.put(key, value);
        }
        return parts;
    }

    /** The bytes of the multipart body's part "file", or null when it has none. */
    private static byte[] filePart(Request r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        String body = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1); // a char a byte
        int name = at < 0 ? -1 : body.indexOf("name=\"file\"");
        int head = name < 0 ? -1 : body.indexOf("\r\n\r\n", name);
        int end = head < 0 ? -1 : body.indexOf("\r\n--" + type.substring(at + 9).replace("\"", ""), head);
        return end < 0 ? null : java.util.Arrays.copyOfRange(r.bytes, head + 4, end);
    }

    /** A call newer than the customer's last call becomes it: time, direction "2" out / "1" in, status 7 connected / 5 not. */
    static void lastCall(JsonObject customer, String time, boolean out, boolean connected) {
        if (customer != null && time.compareTo(Data.text(customer, "lastCallTime")) > 0) {
            customer.addProperty("lastCallTime", time);
            customer.addProperty("lastCallDirect", out ? "2" : "1");
            customer.addProperty("lastCallStatus", connected ? 7 : 5);
        }
    }

    /**
     * Multipart token, phone, phoneName, callTime, duration, callType (2 outgoing), callResult,
     * callId, fileName, fileSize, object (OSS key of a copy put there), taskId [+ file]: a SIM call of the
     * user becomes (or, same callId, updates) a call record the records tab lists, its recording played
     * from the file or object sent, and, when newer, its customer's last call; a task's number is marked called. No phone -> "0".
     */
    static JsonElement uploadSimCallRecord(Request r, Data d) {
        Map<String, String> p = parts(r);
        Data.Session s = d.session(p.getOrDefault("token", ""), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        String phone = p.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) {
            return Replies.fail("号码为空");
        }
        JsonObject row = null;
        for (JsonObject old : mine(d, s, "callRecords", "beginTime")) {
            if (Data.text(old, "recorderId").equals("S" + p.get("callId"))) {
                row = old;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", d.nextId("callRecords", "id"));
            d.insert("callRecords", row);
        }
        JsonObject user = d.userById(s.userId);
        boolean out = "2".equals(p.get("callType"));
        int duration = Integer.parseInt(p.getOrDefault("duration", "0").isEmpty() ? "0" : p.get("duration"));
        row.addProperty("recorderId", "S" + p.get("callId"));
        row.addProperty("type", 2);
        row.addProperty("callType", 2);
        row.addProperty("dataSource", out ? 1 : 2);
        row.addProperty("followType", 0);
        row.addProperty("callResult", duration > 0 ? "1" : "0");
        row.addProperty("callResultStatus", duration > 0 ? "已接通" : "未接通");
        row.addProperty("callDuration", duration);
        row.addProperty("beginTime", p.getOrDefault("callTime", ""));
        row.addProperty("caller", out ? Data.text(user, "phone") : phone);
        row.addProperty("called", out ? phone : Data.text(user, "phone"));
        JsonObject customer = null;   // the company's customer of that number: the call is in its calls
        for (JsonObject c : d.table("customers")) {
            if (s.cid.equals(Data.text(c, "cid")) && phone.equals(Data.text(c, "phone"))) customer = c;
        }
        row.addProperty("customerName", customer == null ? "" : Data.text(customer, "name"));
        row.addProperty("customerId", customer == null ? 0 : customer.get("customerId").getAsLong());
        row.addProperty("customerPhone", customer == null ? "" : phone);
        lastCall(customer, p.getOrDefault("callTime", ""), out, duration > 0);
        row.addProperty("clue", 0);
        row.addProperty("name", Data.text(user, "name"));
        row.addProperty("userPhone", Data.text(user, "phone"));
        row.addProperty("ctime", p.getOrDefault("callTime", ""));
        // the recording the app sent (its file, else the key of the copy it put to the object store)
        String object = p.getOrDefault("object", "");
        byte[] sent = filePart(r);
        if (sent != null) {
            object = "sim_upload/S" + p.get("callId") + "/" + p.get("file");
            d.putObject("ipufiles", object, sent);
        }
        row.addProperty("recordFileUrl", object.isEmpty() ? "" : AUDIO_PATH + object);
        row.addProperty("copyPhoneNumber", phone);
        row.addProperty("phoneName", p.getOrDefault("phoneName", ""));
        row.addProperty("fileName", p.getOrDefault("fileName", ""));
        row.addProperty("object", p.getOrDefault("object", ""));
        row.addProperty("uploadedFile", p.getOrDefault("file", ""));
        row.addProperty("userId", s.userId);
        row.addProperty("cid", s.cid);
        JsonObject task = d.find("callTasks", "id", p.getOrDefault("taskId", ""));
        for (JsonObject n : task == null || !s.userId.equals(Data.text(task, "userId")) ? new ArrayList<JsonObject>() : d.table("callTaskNumbers")) {
            if (Data.text(n, "taskId").equals(Data.text(task, "id")) && Data.text(n, "customerPhone").equals(phone)) {
                n.addProperty("status", 1); // a web task's number: called, answered (0) or not (9)
                n.addProperty("callResultInt", duration > 0 ? 0 : 9);
            }
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("type", "0");
        return reply;
    }
}
