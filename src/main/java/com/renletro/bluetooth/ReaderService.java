/*
 * Blocking reader contract: state query, connect, message exchange, close.
 */
package com.renletro.bluetooth;

import com.renletro.message.Message2;

public interface ReaderService {
    int getState();
    int connect(String address);
    Message2 exchange(Message2 msg);
    void close();
}
