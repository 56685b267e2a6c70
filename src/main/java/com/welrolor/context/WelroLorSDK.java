package com.welrolor.context;

import com.elvishew.xlog.XLog;
import com.welrolor.http.QuerySeatInfoHttp;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.manager.SipManager;

/**
 * Entry points of the calling SDK that the app's screens use.
 */
public class WelroLorSDK {
    private static final String TAG = "WelroLorSDK";

    private WelroLorSDK() {
    }

    /**
     * Fetches the signed-in user's seat (坐席) from the server, keeps it, and registers the seat's
     * SIP account anew with it (replacing any earlier registration). Nothing is registered when the
     * server has no seat for the user or the seat lacks one of its SIP credentials (seat number,
     * password, api key, sdk secret); a failed request leaves the kept seat and registration as they
     * were.
     */
    public static void querySeatInfoAndRegisterSIP() {
        QuerySeatInfoHttp.querySeatInfo((seatInfo, msg) -> {
            CommonDataRepo.setSeatInfo(seatInfo);
            if (!SipManager.getInstance().registerSip(seatInfo)) {
                XLog.d(TAG + "->SIP not registered: " + msg);
            }
        });
    }
}
