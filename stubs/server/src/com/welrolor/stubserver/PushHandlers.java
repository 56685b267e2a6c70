/*
 * STAND-IN of the app's server (tests and the start command only): the push side — the events the
 * server holds for a signed-in user, fetched by the app's message poll after a call.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Push endpoints (area 24). Table "pushMessages": userId, cid, pushType, time, data (the event as
 * the app's PushPhoneEvent2App reads it), delivered.
 */
final class PushHandlers {

    private PushHandlers() {
    }

    static void register(AppServer server) {
        server.route("/app/getPushMsg", PushHandlers::getPushMsg);
    }

    /**
     * token: the undelivered events of the user in the signed-in company, oldest first (PushMessage:
     * rows of WebLinkPushBody); each is marked delivered, so the next poll no longer returns it.
     */
    static JsonElement getPushMsg(Request r, Data d) {
        Data.Session s = d.session(r.str("token"), Data.Kind.COMPANY);
        if (s == null) {
            return Replies.expired();
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : d.table("pushMessages")) {
            if (s.userId.equals(Data.text(m, "userId")) && s.cid.equals(Data.text(m, "cid"))
                    && !(m.has("delivered") && m.get("delivered").getAsBoolean())) {
                JsonObject body = new JsonObject();
                body.add("pushType", m.get("pushType"));
                body.add("time", m.get("time"));
                body.add("data", Data.orNull(m.get("data")));
                rows.add(body);
                m.addProperty("delivered", true);
            }
        }
        JsonObject reply = Replies.ok("");
        reply.add("rows", rows);
        return reply;
    }
}
