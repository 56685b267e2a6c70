/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import com.renletro.bluetooth.ReaderService;
import com.renletro.message.Message2;

/**
 * Classic Bluetooth (serial port profile) link to the reader. This build reaches no reader
 * device: connect reports the attempt and fails with -3 (device not found), and exchange has no
 * link to send on.
 */
public class ClassicReaderService implements ReaderService {

    private final ReaderStateListener listener;
    private int state = 0;

    public ClassicReaderService(ReaderStateListener listener) {
        this.listener = listener;
    }

    private void setState(int newState) {
        state = newState;
        if (listener != null) {
            listener.stateChanged(newState);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int connect(String address) {
        setState(2);
        Logger.warn("ClassicReaderService", "no reader device at " + address);
        setState(0);
        return -3;
    }

    @Override
    public Message2 exchange(Message2 msg) {
        return null;
    }

    @Override
    public void close() {
        if (state != 0) {
            setState(0);
        }
    }
}
