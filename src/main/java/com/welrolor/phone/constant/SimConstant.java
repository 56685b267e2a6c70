package com.welrolor.phone.constant;

/**
 * Interface fields are implicitly public static final ints.
 */
public interface SimConstant {
    /**
     * sim卡是否准备好 0-未准备 1-准备好了 2-未插卡 3-多卡
     */
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
}
