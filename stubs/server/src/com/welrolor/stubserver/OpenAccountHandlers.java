/*
 * STAND-IN of the account-opening module's server (com.lanleren.copenaccount, setting
 * copenaccount.server), for tests and the start command only. The module RSA-encrypts every
 * request with a public key whose private half is not ours, so this stand-in cannot read them:
 * it answers every path the module posts to with the module's error shape
 * {"code": non-200, "message": text, "data": null} (BaseResponse), and grants nothing.
 */
package com.welrolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** The module's paths, each refused: 400 for an empty request, 503 for any other. */
final class OpenAccountHandlers {

    /** Every path the module's screens post (or load) on the account-opening server. */
    static final String[] PATHS = {
            "out_line/queryDevices", "out_line/checkPhoneNum", "out_line/checkSimCard",
            "out_line/pictureCheckOCR", "out_line/checkPicHat", "out_line/createCustInfoAndCheckNum",
            "out_line/activationSDK", "out_line/activationSDK_fail", "out_line/open_account",
            "out_line/query_income", "out_line/get_recharge", "out_line/wei_xin_payment",
            "out_line/payment_submit_api", "out_line/netProtocol", "notice/imgUpload",
    };

    private OpenAccountHandlers() {
    }

    static void register(AppServer server) {
        for (String path : PATHS) {
            server.route("/" + path, OpenAccountHandlers::refuse);
        }
    }

    static JsonElement refuse(Request request, Data data) {
        String path = request.path.substring(1);
        boolean empty = request.body.isEmpty() && request.fields.isEmpty();
        JsonObject reply = new JsonObject();
        reply.addProperty("code", empty ? 400 : 503);
        reply.addProperty("message", (empty ? "请求为空" : "开户服务暂不可用") + "(" + path + ")");
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }
}
