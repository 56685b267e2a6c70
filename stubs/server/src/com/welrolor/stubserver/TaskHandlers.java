/*
 * STAND-IN of the app's server (tests and the start command only): to-do tasks and their
 * customers, the message log (activity log) and the WeCom customer labels.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Table "companyTasks": one row per task of a company (cid) with the TaskBean fields and its
 * customers in "customers" (TaskCustomer fields, taskStatus 0 pending / 1 done). Table
 * "activityLogs": messages to a user (userId, cid, type, title, content, detail, detailId,
 * status 0 unread / 1 read, createTime). Table "wechatTags": WeCom labels of a company.
 * All need a signed-in (company) token, else httpStatus "2".
 */
final class TaskHandlers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private TaskHandlers() {
    }

    static void register(AppServer server) {
        server.route("/companyTaskCtrl/findSortList", TaskHandlers::findSortList);
        server.route("/companyTaskCtrl/findById", TaskHandlers::findById);
        server.route("/companyTaskCtrl/query", TaskHandlers::query);
        server.route("/companyTaskCtrl/getCustomer", TaskHandlers::query);
        server.route("/companyTaskCtrl/saveUpdate", TaskHandlers::saveUpdate);
        server.route("/companyTaskCtrl/updateStatus", TaskHandlers::updateStatus);
        server.route("/companyTaskCtrl/delete", TaskHandlers::delete);
        server.route("/companyTaskCtrl/sendSmsNotice", TaskHandlers::sendSmsNotice);
        server.route("/workChatCustomerTagCtrl/findList", TaskHandlers::wechatTags);
        server.route("/activityLog/getAppActivityHomePage", TaskHandlers::messageHomePage);
        server.route("/activityLog/getAppActivityList", TaskHandlers::messageList);
        server.route("/activityLog/updateLogStatus", TaskHandlers::updateLogStatus);
        StatisticsHandlers.register(server);
        // the seed writes a deadline on the day the stand-in starts as "today HH:mm:ss"
        for (JsonObject t : server.getData().table("companyTasks")) {
            t.addProperty("endTime", Data.text(t, "endTime").replace("today", LocalDate.now().toString()));
        }
    }

    private static JsonObject task(Data d, Data.Session s, String id) {
        JsonObject task = d.find("companyTasks", "id", id);
        return task != null && s.cid.equals(Data.text(task, "cid")) ? task : null;
    }

    /** A copy of a row less the fields the app is not sent. */
    private static JsonObject copyWithout(JsonObject row, String... fields) {
        JsonObject out = row.deepCopy();
        for (String field : fields) {
            out.remove(field);
        }
        return out;
    }

    /** A task as the app's TaskBean: its fields less the customers, with countAll / counts (done) and taskObject (the customers' names, each ending in ";"). */
    private static JsonObject bean(JsonObject task) {
        JsonObject out = copyWithout(task, "customers", "cid");
        JsonArray customers = Data.array(task, "customers");
        int done = 0;
        StringBuilder names = new StringBuilder();
        for (JsonElement c : customers) {
            names.append(Data.text(c.getAsJsonObject(), "name")).append(';');
            if ("1".equals(Data.text(c.getAsJsonObject(), "taskStatus"))) {
                done++;
            }
        }
        out.addProperty("taskObject", names.toString());
        out.addProperty("countAll", customers.size());
        out.addProperty("counts", done);
        return out;
    }

    /**
     * JSON body statusType: 1 my pending tasks ending today, 2 my pending tasks, 3 my done tasks,
     * 4 the tasks I created; by end time. ListResponse of TaskBean.
     */
    static JsonElement findSortList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        int statusType = r.intParam("statusType", 1);
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : d.table("companyTasks")) {
            if (!s.cid.equals(Data.text(t, "cid"))) {
                continue;
            }
            boolean mine = s.userId.equals(Data.text(t, "executorId"));
            boolean done = "1".equals(Data.text(t, "taskStatus"));
            boolean match = statusType == 4 ? s.userId.equals(Data.text(t, "createrId"))
                    : statusType == 3 ? mine && done
                    : statusType == 2 ? mine && !done
                    : mine && !done && Data.text(t, "endTime").startsWith(today);
            if (match) {
                rows.add(bean(t));
            }
        }
        rows.sort(Comparator.comparing(t -> Data.text(t, "endTime")));
        return Replies.page(rows, r);
    }

    /** id: one task of the company (TaskBean). */
    static JsonElement findById(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject task = task(d, s, r.str("id"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        return Replies.topLevel(bean(task), "");
    }

    /** id [, status 0 pending / 1 done]: the task's customers (all when no status), with the task's SMS text. */
    static JsonElement query(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject task = task(d, s, r.str("id"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        String status = r.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.array(task, "customers")) {
            JsonObject c = e.getAsJsonObject();
            if (status.isEmpty() || status.equals(Data.text(c, "taskStatus"))) {
                JsonObject out = c.deepCopy();
                out.addProperty("taskId", Data.text(task, "id"));
                out.addProperty("smsContent", Data.text(task, "smsContent")
                        .replace("{name}", Data.text(c, "customerName")));
                rows.add(out);
            }
        }
        return Replies.page(rows, r);
    }

    /**
     * JSON body: id ("" = new), title, contactMode 1 call / 2 SMS / 6 WeChat, executorId,
     * executorName, startTime (to the minute or second), timeLimit + timeType (1 days, 2 hours), customerLabel, smsTpl,
     * material, weChatType, customers, remark. A new task sends its executor a message (type 13,
     * 15 for a WeChat label task).
     */
    static JsonElement saveUpdate(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        int mode = r.intParam("contactMode", 0);
        int weChatType = r.intParam("weChatType", 0);
        JsonArray customers = Data.array(r.json, "customers");
        LocalDateTime start;
        try {
            String time = r.str("startTime");
            start = LocalDateTime.parse(time.length() == 16 ? time + ":00" : time, TIME);
        } catch (RuntimeException e) {
            return Replies.fail("开始时间格式不正确");
        }
        int limit = r.intParam("timeLimit", 0);
        if (r.str("title").isEmpty() || r.str("executorId").isEmpty() || limit <= 0
                || (mode != 1 && mode != 2 && mode != 6)) {
            return Replies.fail("请填写完整的任务信息");
        }
        if (customers.isEmpty() && !(mode == 6 && weChatType == 1)) {
            return Replies.fail("请选择客户");
        }
        JsonObject executor = d.userById(r.str("executorId"));
        if (d.membership(executor, s.cid) == null) {
            return Replies.fail("执行人不存在");
        }
        JsonObject tpl = null;
        if (mode == 2 && (tpl = d.find("smsTemplates", "id", r.str("smsTpl"))) == null) {
            return Replies.fail("短信模板不存在");
        }
        boolean isNew = r.str("id").isEmpty();
        JsonObject task = isNew ? new JsonObject() : task(d, s, r.str("id"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        if (isNew) {
            task.addProperty("id", d.nextId("companyTasks", "id"));
            task.addProperty("cid", s.cid);
            task.addProperty("taskStatus", 0);
            task.addProperty("createrId", Long.parseLong(s.userId));
            task.addProperty("createName", Data.text(d.userById(s.userId), "name"));
        }
        task.addProperty("name", r.str("title"));
        task.addProperty("taskType", mode);
        task.addProperty("contactMode", mode);
        task.addProperty("weChatType", weChatType);
        task.addProperty("executorId", Long.parseLong(r.str("executorId")));
        task.addProperty("executorName", Data.text(executor, "name"));
        task.addProperty("startTime", start.format(TIME));
        LocalDateTime end = r.intParam("timeType", 1) == 2 ? start.plusHours(limit) : start.plusDays(limit);
        task.addProperty("endTime", end.format(TIME));
        task.addProperty("timeType", r.str("timeType"));
        task.addProperty("timeLength", String.valueOf(limit));
        task.addProperty("remark", r.str("remark"));
        task.addProperty("marketing", r.str("material"));
        task.addProperty("customerLabel", r.str("customerLabel"));
        if (tpl != null) {
            task.add("tplId", tpl.get("id"));
            task.addProperty("smsName", Data.text(tpl, "name"));
            task.addProperty("smsContent", Data.text(tpl, "content"));
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : customers) {
            JsonObject in = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.add("id", in.get("customerId"));
            c.add("customerId", in.get("customerId"));
            c.addProperty("name", Data.text(in, "name"));
            c.addProperty("customerName", Data.text(in, "name"));
            c.addProperty("customerPhone1", Data.text(in, "phone"));
            c.addProperty("customerPhone2", Data.text(in, "urgentPhone"));
            c.addProperty("taskStatus", 0);
            for (JsonElement old : Data.array(task, "customers")) {
                if (Data.text(old.getAsJsonObject(), "customerId").equals(Data.text(in, "customerId"))) {
                    c = old.getAsJsonObject();
                }
            }
            kept.add(c);
        }
        task.add("customers", kept);
        if (isNew) {
            d.insert("companyTasks", task);
            JsonObject log = new JsonObject();
            log.addProperty("id", d.nextId("activityLogs", "id"));
            log.addProperty("userId", r.str("executorId"));
            log.addProperty("cid", s.cid);
            log.addProperty("type", mode == 6 && weChatType == 1 ? 15 : 13);
            log.addProperty("title", "新任务");
            log.addProperty("content", Data.text(task, "createName") + "给你下发了任务：" + r.str("title"));
            log.add("detailId", task.get("id"));
            log.addProperty("status", 0);
            log.addProperty("createTime", AccountHandlers.now());
            d.insert("activityLogs", log);
        }
        return Replies.topLevel(bean(task), "操作成功");
    }

    /**
     * JSON body taskId [, customerId]: the executor marks one customer done (the task is done
     * once every customer is), or, without a customer, the whole task and all its customers.
     */
    static JsonElement updateStatus(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject task = task(d, s, r.str("taskId"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        if (!s.userId.equals(Data.text(task, "executorId"))) {
            return Replies.fail("只有执行人可以完成任务");
        }
        String customerId = r.str("customerId");
        boolean allDone = true;
        boolean found = customerId.isEmpty();
        for (JsonElement e : Data.array(task, "customers")) {
            JsonObject c = e.getAsJsonObject();
            if (customerId.isEmpty() || customerId.equals(Data.text(c, "customerId"))) {
                c.addProperty("taskStatus", 1);
                found = true;
            }
            allDone &= "1".equals(Data.text(c, "taskStatus"));
        }
        if (!found) {
            return Replies.fail("客户不在任务中");
        }
        if (allDone) {
            task.addProperty("taskStatus", 1);
        }
        return Replies.ok();
    }

    /** id: the creator deletes a task. */
    static JsonElement delete(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject task = task(d, s, r.str("id"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        if (!s.userId.equals(Data.text(task, "createrId"))) {
            return Replies.fail("只有创建人可以删除任务");
        }
        d.delete("companyTasks", "id", r.str("id"));
        return Replies.ok();
    }

    /**
     * tplId, customerId, phone, name: the gateway SMS of the caller's pending SMS tasks with that
     * template to that customer; the customer's row keeps the text sent and the time, and is done
     * (and the task, once every customer is).
     */
    static JsonElement sendSmsNotice(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        if (!r.str("phone").matches("1\\d{10}")) {
            return Replies.fail("手机号码不正确");
        }
        int sent = 0;
        for (JsonObject t : d.table("companyTasks")) {
            if (!s.cid.equals(Data.text(t, "cid")) || !s.userId.equals(Data.text(t, "executorId"))
                    || !r.str("tplId").equals(Data.text(t, "tplId"))) {
                continue;
            }
            for (JsonElement e : Data.array(t, "customers")) {
                JsonObject c = e.getAsJsonObject();
                if (r.str("customerId").equals(Data.text(c, "customerId")) && "0".equals(Data.text(c, "taskStatus"))) {
                    c.addProperty("sentSms", Data.text(t, "smsContent").replace("{name}", r.str("name")));
                    c.addProperty("sentPhone", r.str("phone"));
                    c.addProperty("sentTime", AccountHandlers.now());
                    c.addProperty("taskStatus", 1);
                    sent++;
                }
            }
            boolean allDone = true;
            for (JsonElement e : Data.array(t, "customers")) {
                allDone &= "1".equals(Data.text(e.getAsJsonObject(), "taskStatus"));
            }
            if (allDone) {
                t.addProperty("taskStatus", 1);
            }
        }
        return sent == 0 ? Replies.fail("没有待发送的短信任务") : Replies.ok("发送成功");
    }

    /** The company's WeCom customer labels (ListResponse of WeChatLabel: one row per group, labelNames "a,b"). */
    static JsonElement wechatTags(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : d.table("wechatTags")) {
            if (s.cid.equals(Data.text(t, "cid"))) {
                rows.add(copyWithout(t, "cid"));
            }
        }
        return Replies.page(rows, r);
    }

    /** Message group (the app's message_type) of a log type: 1 customers (10-12), 2 tasks (13-15, 17), 3 the rest. */
    private static int group(JsonObject log) {
        int type = Integer.parseInt(Data.text(log, "type"));
        return type >= 10 && type <= 12 ? 1 : (type >= 13 && type <= 15) || type == 17 ? 2 : 3;
    }

    /** The caller's messages, newest first, optionally of one group. */
    private static List<JsonObject> logs(Data d, Data.Session s, int group) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : d.table("activityLogs")) {
            if (s.userId.equals(Data.text(log, "userId")) && s.cid.equals(Data.text(log, "cid"))
                    && (group == 0 || group(log) == group)) {
                rows.add(log);
            }
        }
        rows.sort(Comparator.comparing((JsonObject l) -> Data.text(l, "createTime")).reversed());
        return rows;
    }

    /** Per group (customerType, taskType, messageType; approvals are type 20 in messageType): unread count and the newest message. */
    static JsonElement messageHomePage(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonObject data = new JsonObject();
        String[] names = {"customerType", "taskType", "messageType"};
        for (int g = 1; g <= 3; g++) {
            List<JsonObject> rows = logs(d, s, g);
            if (rows.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (JsonObject log : rows) {
                unread += "0".equals(Data.text(log, "status")) ? 1 : 0;
            }
            JsonObject last = new JsonObject();
            last.add("type", rows.get(0).get("type"));
            last.addProperty("content", Data.text(rows.get(0), "content"));
            last.addProperty("ctime", Data.text(rows.get(0), "createTime"));
            JsonObject group = new JsonObject();
            group.addProperty("count", unread);
            group.add("overViewData", last);
            data.add(names[g - 1], group);
        }
        return Replies.data(data);
    }

    /** type (group 1-3): the caller's messages of the group, newest first (ListResponse of Message). */
    static JsonElement messageList(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : logs(d, s, r.intParam("type", 0))) {
            rows.add(copyWithout(log, "userId", "cid"));
        }
        return Replies.page(rows, r);
    }

    /** JSON body ids: the caller's messages with these ids become read. */
    static JsonElement updateLogStatus(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonArray ids = Data.array(r.json, "ids");
        if (ids.isEmpty()) {
            return Replies.fail("请选择消息");
        }
        for (JsonObject log : logs(d, s, 0)) {
            for (JsonElement id : ids) {
                if (id.getAsString().equals(Data.text(log, "id"))) {
                    log.addProperty("status", 1);
                }
            }
        }
        return Replies.ok();
    }
}
