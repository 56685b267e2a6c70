/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.ca;

import com.renletro.cc.MapMessage;
import com.renletro.cc.Message2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Message framing over a connected socket: [type 1][body length 4, big-endian][body]. A body is
 * the UTF-8 JSON of a MapMessage; a bare message has none. It opens no connection itself.
 */
public class Connection {

    private static final int MAX_BODY = 1 << 20;

    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    private Connection(Socket socket, InputStream in, OutputStream out) {
        this.socket = socket;
        this.in = new DataInputStream(in);
        this.out = new DataOutputStream(out);
    }

    /** in/out may be null: the socket's own streams are used. */
    public static Connection create(Socket socket, InputStream in, OutputStream out) throws IOException {
        return new Connection(socket,
                in != null ? in : socket.getInputStream(),
                out != null ? out : socket.getOutputStream());
    }

    public void send(Message2 message) throws IOException {
        byte[] body = message.getBody();
        out.writeByte(message.getType());
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    public Message2 receive() throws IOException {
        byte type = in.readByte();
        int length = in.readInt();
        if (length < 0 || length > MAX_BODY) {
            throw new IOException("bad message length " + length);
        }
        byte[] body = new byte[length];
        in.readFully(body);
        Message2 message;
        if (length == 0) {
            message = new Message2();
        } else {
            try {
                message = MapMessage.fromBody(body);
            } catch (IllegalArgumentException e) {
                throw new IOException("bad message body", e);
            }
        }
        message.setType(type);
        return message;
    }

    /** graceful: finish sending before closing. */
    public void close(boolean graceful) {
        try {
            if (graceful && !socket.isOutputShutdown()) {
                out.flush();
                socket.shutdownOutput();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
