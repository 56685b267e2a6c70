package com.welrolor.lianlian.np.manager;

import com.welrolor.context.bean.SeatInfo;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.utils.GsonUtils;

/**
 * The SIP phone as the older call code reaches it: each call goes to the app's SIP phone,
 * {@link com.welrolor.sip.manager.SipManager}.
 */
public class SipManager {

    private static final SipManager INSTANCE = new SipManager();

    private SipManager() {
    }

    public static SipManager getInstance() {
        return INSTANCE;
    }

    private static com.welrolor.sip.manager.SipManager phone() {
        return com.welrolor.sip.manager.SipManager.getInstance();
    }

    /**
     * Registers the seat's SIP account: the seat saved by the older login (LocalStorageUtils),
     * else the one the app keeps (CommonDataRepo). Returns whether the phone could be set up.
     */
    public boolean registerSip() {
        com.welrolor.lianlian.np.bean.SeatInfo saved = LocalStorageUtils.getSeatInfo();
        if (saved != null) {
            // the same server object, kept by the older code in its own bean
            SeatInfo seatInfo = GsonUtils.fromJson(GsonUtils.toJson(saved), SeatInfo.class);
            if (seatInfo != null && phone().registerSip(seatInfo)) {
                return true;
            }
        }
        phone().login();
        return phone().isRegistered();
    }

    /** Places a SIP call to the number; returns the call id, "" when none could be placed. */
    public String makeCall(String phoneNumber) {
        return phone().callout(phoneNumber);
    }

    public void dropCall() {
        phone().dropCall();
    }

    public void resetLoginCnt() {
        phone().resetLoginCnt();
    }

    public void dialDTMF(String digit) {
        phone().dialDTMF(digit);
    }
}
