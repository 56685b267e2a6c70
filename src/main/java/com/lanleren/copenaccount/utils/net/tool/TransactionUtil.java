package com.lanleren.copenaccount.utils.net.tool;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Transaction numbers of the request envelope.
 */
public class TransactionUtil {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private TransactionUtil() {
    }

    /**
     * A new transaction number: the UTC+8 time (yyyyMMddHHmmss), a 4-digit sequence number and
     * 6 random digits, 24 digits in all. Numbers made in the same second still differ.
     */
    public static String getTransid() {
        int sequence = SEQUENCE.getAndIncrement() % 10000;
        if (sequence < 0) {
            sequence += 10000;
        }
        return StringUtil.getEightTimeStamp()
                + String.format(Locale.US, "%04d%06d", sequence, RANDOM.nextInt(1000000));
    }
}
