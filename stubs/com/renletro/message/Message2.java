/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.message;

/**
 * One frame between the app and the card reader:
 * [header 2][length 2, little-endian = payload + 2][command][frame type / sequence][payload][checksum].
 * The checksum is the XOR of the bytes from the length field to the end of the payload. A frame
 * read from the reader has status 0 when its checksum matches, -1 otherwise; a frame built
 * here has status 0.
 */
public class Message2 {

    private static final byte[] DEFAULT_HEADER = {(byte) 0xAA, (byte) 0xAA};

    private byte[] header = DEFAULT_HEADER;
    private byte command;
    private byte sequence;
    private byte[] data;
    private Byte param;
    private Byte checksum;

    public Message2 setHeader(byte[] header) {
        this.header = header == null ? DEFAULT_HEADER : header.clone();
        return this;
    }

    /** The command byte (the message type). */
    public Message2 setType(byte type) {
        this.command = type;
        return this;
    }

    public Message2 setCommand(byte command) {
        this.command = command;
        return this;
    }

    public Message2 setSeq(byte seq) {
        this.sequence = seq;
        return this;
    }

    /** Frame type and sequence share the sixth byte of the frame. */
    public Message2 setFrameType(byte frameType) {
        this.sequence = frameType;
        return this;
    }

    /** A one-byte payload for commands that carry no data. */
    public Message2 setParam(byte param) {
        this.param = param;
        return this;
    }

    public Message2 setData(byte[] data) {
        this.data = data;
        return this;
    }

    /** The payload of a received frame. */
    public Message2 setPayload(byte[] payload) {
        this.data = payload;
        return this;
    }

    public Message2 setChecksum(byte checksum) {
        this.checksum = checksum;
        return this;
    }

    public byte getCommand() {
        return command;
    }

    /** The payload: the data, or the one-byte parameter, or null. */
    public byte[] getData() {
        if (data != null) {
            return data;
        }
        return param == null ? null : new byte[]{param};
    }

    public int getStatus() {
        if (checksum == null) {
            return 0;
        }
        return checksum == computeChecksum(getData()) ? 0 : -1;
    }

    /** The whole frame as sent or received. */
    public byte[] getRawBytes() {
        byte[] payload = getData();
        int n = payload == null ? 0 : payload.length;
        byte[] frame = new byte[header.length + 2 + 2 + n + 1];
        int p = 0;
        System.arraycopy(header, 0, frame, p, header.length);
        p += header.length;
        frame[p++] = (byte) ((n + 2) & 0xFF);
        frame[p++] = (byte) (((n + 2) >> 8) & 0xFF);
        frame[p++] = command;
        frame[p++] = sequence;
        if (n > 0) {
            System.arraycopy(payload, 0, frame, p, n);
            p += n;
        }
        frame[p] = checksum != null ? checksum : computeChecksum(payload);
        return frame;
    }

    private byte computeChecksum(byte[] payload) {
        int n = payload == null ? 0 : payload.length;
        int x = ((n + 2) & 0xFF) ^ (((n + 2) >> 8) & 0xFF) ^ (command & 0xFF) ^ (sequence & 0xFF);
        for (int i = 0; i < n; i++) {
            x ^= payload[i] & 0xFF;
        }
        return (byte) x;
    }
}
