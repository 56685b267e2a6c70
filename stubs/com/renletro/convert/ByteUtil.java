/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.convert;

import android.util.Base64;

import com.renletro.icardreader.model.IdentityCardZ;

import org.json.JSONException;
import org.json.JSONObject;

/** Conversions of decoded card data. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** Base64 text (no line breaks) of the bytes. */
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The decode server's text answer is a JSON object of ID_* fields (ID_NAME, ID_NUMBER, …,
     * ID_PHOTO as Base64). Text that is not JSON is kept in originalString only, with resCode -1.
     */
    public static IdentityCardZ toIdentityCard(String text) {
        IdentityCardZ card = new IdentityCardZ();
        card.originalString = text;
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            card.resCode = -1;
            return card;
        }
        card.name = json.optString("ID_NAME", null);
        card.gender = json.optString("ID_GENDER_NAME", null);
        card.ethnicity = json.optString("ID_NATION_NAME", null);
        card.birth = json.optString("ID_BIRTHDAY", null);
        card.birthPrim = card.formatBirth(card.birth);
        card.address = json.optString("ID_ADDRESS", null);
        card.cardNo = json.optString("ID_NUMBER", null);
        card.authority = json.optString("ID_ASSIGN_ORG", null);
        card.periodStart = json.optString("ID_VALID_FROM", null);
        card.periodEnd = json.optString("ID_VALID_TO", null);
        card.period = card.periodStart + "-" + card.periodEnd;
        card.periodPrim = card.formatPeriod(card.periodStart, card.periodEnd);
        String photo = json.optString("ID_PHOTO", null);
        if (photo != null) {
            try {
                card.avatar = Base64.decode(photo, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                card.avatar = null;
            }
        }
        return card;
    }
}
