package com.welrolor.face.bean;

/** The user's real-name authentication on the server: valid 1 = authenticated. */
public class UserAuth {

    private Integer valid;
    private String cardName;
    private String cardId;

    public Integer getValid() {
        return valid;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }
}
