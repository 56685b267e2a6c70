package com.welrolor.lianlian.np.bean;

/**
 * The user's real-name (face) authentication as /userAuthCtrl/queryFaceAuth gives it (valid 1 = authenticated,
 * with the name and ID card number it was made with), and, inherited, the customer rights the customer
 * configuration carries under the same name.
 */
public class UserAuth extends com.welrolor.context.bean.UserAuth {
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
