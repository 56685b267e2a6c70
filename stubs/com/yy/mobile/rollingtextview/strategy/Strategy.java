// Stand-in for RollingText (com.yy.mobile.rollingtextview), written for this project.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready-made character strategies.
 */
public final class Strategy {
    private Strategy() {
    }

    /**
     * Rolls through the first order that holds both characters, up or down (e.g. 3 -> 4 -> 5 -> 6
     * in "0123456789"); a character outside every order simply replaces the old one.
     */
    public static CharOrderStrategy NormalAnimation() {
        return (from, to, orders) -> {
            List<Character> out = new ArrayList<>();
            if (from != to && orders != null) {
                for (CharSequence order : orders) {
                    int a = indexOf(order, from), b = indexOf(order, to);
                    if (a >= 0 && b >= 0) {
                        if (a <= b) {
                            for (int i = a; i <= b; i++) out.add(order.charAt(i));
                        } else {
                            for (int i = a; i >= b; i--) out.add(order.charAt(i));
                        }
                        return out;
                    }
                }
            }
            out.add(from);
            if (from != to) out.add(to);
            return out;
        };
    }

    private static int indexOf(CharSequence order, char c) {
        for (int i = 0; i < order.length(); i++) {
            if (order.charAt(i) == c) return i;
        }
        return -1;
    }
}
