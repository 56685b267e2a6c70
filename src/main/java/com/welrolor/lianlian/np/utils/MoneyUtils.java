/*
 * Converts an integer amount in fen into yuan text, either as a plain two-decimal number or as a
 * China-locale currency string.
 */
package com.welrolor.lianlian.np.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtils {
    private static final String TAG = "MoneyUtils";

    public static String format(int fen) {
       return changeF2Y(fen);
    }

    public static String changeF2Y(int amount){
        // Scale 2 with HALF_UP always gives two decimals: 12345 becomes "123.45", 5 becomes "0.05"
        // and -150 becomes "-1.50".
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String fen2yuan(int fen) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);

        BigDecimal amount = BigDecimal.valueOf(fen);
        // An integer divided by 100 never has more than two decimals, so this unscaled divide
        // can't throw. The formatter then pads to two decimals, so 100000 prints as 1,000.00 with
        // the currency symbol.
        BigDecimal yuanAmount = amount.divide(BigDecimal.valueOf(100));

        return numberFormat.format(yuanAmount);
    }


}
