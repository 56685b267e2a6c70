/*
 * Formats firstNum as a percentage of usNum. Exact multiples stay integers: 6 of 3 gives "200%",
 * and 1 of 3 gives "33.3%".
 */
package com.welrolor.lianlian.np.view.activity.statistics;

public class StatisticsUtils {

    public static String toPercent(int firstNum, int usNum) {
        String percent;
        // A usNum of zero throws ArithmeticException here.
        if (firstNum % usNum == 0) {
            percent = firstNum / usNum * 100 + "%";
        } else {
            double percentage = (double) firstNum / usNum * 1000.0d;
            percentage = (double) Math.round(percentage);
            percentage = percentage / 10.0D;
            percent = percentage + "%";
        }

        return percent;
    }
}
