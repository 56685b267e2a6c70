/*
 * STAND-IN of the app's server (tests and the start command only): call statistics and rankings,
 * computed from the call records (table "callRecords", the rows /callCtrl/findCallRecordList
 * returns).
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A call belongs to the member "userId" of the company "cid" (as the records list reads it); it
 * is connected when its "callDuration" (seconds) is above 0, outgoing when its "dataSource" is 1
 * or 3, and its channel is its "callType" (0 小号, 1 SIP, 2 SIM, 3 双呼). The period "type": 0 today, 1 this
 * week (from Monday), 2 this month, by "beginTime". An admin (roleType 1) counts the whole
 * company, everyone else their own calls; rankings always cover the company.
 */
final class StatisticsHandlers {

    private static final String[] CHANNELS = {"小号", "SIP", "SIM", "双呼"};

    private StatisticsHandlers() {
    }

    static void register(AppServer server) {
        server.route("/staCtrl/getCallStaData", StatisticsHandlers::callCounts);
        server.route("/staCtrl/getDurationStaData", StatisticsHandlers::durations);
        server.route("/staCtrl/getChannelCall", StatisticsHandlers::channels);
        server.route("/staCtrl/getCallTop", (r, d) -> top(r, d, false));
        server.route("/staCtrl/getDurationTop", (r, d) -> top(r, d, true));
    }

    /** The company's members by user id. */
    private static Map<String, JsonObject> members(Data d, String cid) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject user : d.table("users")) {
            if (d.membership(user, cid) != null) {
                byId.put(Data.text(user, "userId"), user);
            }
        }
        return byId;
    }

    /** The calls of the period by the company's members (or by the caller only when mineOnly). */
    private static List<JsonObject> calls(Request r, Data d, Data.Session s, boolean mineOnly) {
        LocalDate today = LocalDate.now();
        int type = r.intParam("type", 0);
        LocalDate from = type == 2 ? today.withDayOfMonth(1) : type == 1 ? today.with(DayOfWeek.MONDAY) : today;
        Map<String, JsonObject> members = members(d, s.cid);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject call : d.table("callRecords")) {
            String user = Data.text(call, "userId");
            String day = Data.text(call, "beginTime");
            if (s.cid.equals(Data.text(call, "cid")) && members.containsKey(user) && (!mineOnly || user.equals(s.userId))
                    && day.length() >= 10 && day.substring(0, 10).compareTo(from.toString()) >= 0
                    && day.substring(0, 10).compareTo(today.toString()) <= 0) {
                rows.add(call);
            }
        }
        return rows;
    }

    private static boolean mineOnly(Data d, Data.Session s) {
        JsonObject role = d.role(d.membership(d.userById(s.userId), s.cid));
        return !"1".equals(Data.text(role, "roleType"));
    }

    private static int seconds(JsonObject call) {
        try {
            return Math.max(0, Integer.parseInt(Data.text(call, "callDuration")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean outgoing(JsonObject call) {
        String source = Data.text(call, "dataSource");
        return "1".equals(source) || "3".equals(source);
    }

    /**
     * CallStatistics: count / count1 / count2 all calls, connected, not connected; count3-5 the
     * same for outgoing calls, count6-8 for incoming calls.
     */
    static JsonElement callCounts(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        int[] n = new int[9];
        for (JsonObject call : calls(r, d, s, mineOnly(d, s))) {
            int base = outgoing(call) ? 3 : 6;
            boolean connected = seconds(call) > 0;
            n[0]++;
            n[connected ? 1 : 2]++;
            n[base]++;
            n[base + (connected ? 1 : 2)]++;
        }
        return counts(n);
    }

    /**
     * CallStatistics of durations: count1 all calls' seconds, count2 connected calls, count3 talk
     * seconds, count4 members who called, count5 connected seconds, count6 not-connected calls'
     * minutes, count7 call minutes, count8 talk minutes (a started minute counts whole).
     */
    static JsonElement durations(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        int[] n = new int[9];
        List<String> seats = new ArrayList<>();
        for (JsonObject call : calls(r, d, s, mineOnly(d, s))) {
            int sec = seconds(call);
            int min = (sec + 59) / 60;
            n[1] += sec;
            n[7] += min;
            if (sec > 0) {
                n[2]++;
                n[3] += sec;
                n[5] += sec;
                n[8] += min;
            } else {
                n[6] += min;
            }
            if (!seats.contains(Data.text(call, "userId"))) {
                seats.add(Data.text(call, "userId"));
            }
        }
        n[4] = seats.size();
        return counts(n);
    }

    private static JsonObject counts(int[] n) {
        JsonObject out = Replies.ok("");
        out.addProperty("count", n[0]);
        for (int i = 1; i < n.length; i++) {
            out.addProperty("count" + i, n[i]);
        }
        return out;
    }

    /** ListResponse of ChannelStatistics: per call channel, calls (count), connected (count1), not connected (count2). */
    static JsonElement channels(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        int[][] n = new int[CHANNELS.length][3];
        for (JsonObject call : calls(r, d, s, mineOnly(d, s))) {
            int channel = Integer.parseInt("0" + Data.text(call, "callType"));
            if (channel < CHANNELS.length) {
                n[channel][0]++;
                n[channel][seconds(call) > 0 ? 1 : 2]++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < CHANNELS.length; i++) {
            if (n[i][0] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("channelName", CHANNELS[i]);
                row.addProperty("count", n[i][0]);
                row.addProperty("count1", n[i][1]);
                row.addProperty("count2", n[i][2]);
                rows.add(row);
            }
        }
        return Replies.page(rows, r);
    }

    /**
     * Ranking of the company's members who called in the period, highest first: by calls (count
     * calls, count1 connected, count2 not connected) or by duration (count talk seconds, count1
     * seconds per connected call, count2 longest call).
     */
    static JsonElement top(Request r, Data d, boolean byDuration) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        Map<String, int[]> per = new LinkedHashMap<>();
        for (JsonObject call : calls(r, d, s, false)) {
            int[] n = per.computeIfAbsent(Data.text(call, "userId"), k -> new int[4]);
            int sec = seconds(call);
            n[0]++;
            n[1] += sec > 0 ? 1 : 0;
            n[2] += sec;
            n[3] = Math.max(n[3], sec);
        }
        Map<String, JsonObject> members = members(d, s.cid);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : per.entrySet()) {
            int[] n = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("name", Data.text(members.get(e.getKey()), "name"));
            row.addProperty("count", byDuration ? n[2] : n[0]);
            row.addProperty("count1", byDuration ? (n[1] == 0 ? 0 : Math.round((float) n[2] / n[1])) : n[1]);
            row.addProperty("count2", byDuration ? n[3] : n[0] - n[1]);
            list.add(row);
        }
        list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        JsonObject out = Replies.ok("");
        out.add("list", rows);
        return out;
    }
}
