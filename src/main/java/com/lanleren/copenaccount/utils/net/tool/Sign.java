package com.lanleren.copenaccount.utils.net.tool;

import com.lanleren.copenaccount.utils.MD5Utils;

/**
 * Signature of the "tcp" envelope of a request.
 */
public class Sign {

    private Sign() {
    }

    /**
     * The MD5 (upper-case hex) of transid, reqtime, custid and servername joined in that order;
     * the server computes the same from the envelope's fields, so they must be sent unchanged.
     */
    public static String getSign(String transid, String reqtime, String custid, String servername) {
        String text = StringUtil.checkNull(transid) + StringUtil.checkNull(reqtime)
                + StringUtil.checkNull(custid) + StringUtil.checkNull(servername);
        return MD5Utils.MD5Encode(text, "UTF-8").toUpperCase(java.util.Locale.US);
    }
}
