/*
 * Talks to a Bluetooth LE peripheral behind the blocking ReaderService API. It writes command
 * frames to one GATT characteristic and rebuilds reply frames from notifications on another.
 * connect starts the BLE connection on a worker thread, then blocks on a local lock until
 * notification setup succeeds, fails or times out. exchange calls sendCommand, which writes a
 * frame and blocks on responseLock until the notification handler has collected the whole reply.
 * sendCommand resets responseBuffer, receivedBytes and remainingBytes, and the notification
 * callback fills them, so only one command may be outstanding at a time. close stops
 * notifications, disconnects and waits briefly for the disconnect callback.
 */
package com.renletro.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.renletro.ble.BleManager;
import com.renletro.callback.ConnectCallback;
import com.renletro.callback.MtuCallback;
import com.renletro.callback.NotifyCallback;
import com.renletro.callback.WriteCallback;
import com.renletro.device.BleDevice;
import com.renletro.exception.BleException;
import com.renletro.util.ByteUtil;
import com.renletro.packet.PacketFactory;
import com.renletro.message.Message2;
import com.renletro.hex.HexConverter;
import com.renletro.reader.Logger;
import com.renletro.reader.ReaderStateListener;

public class BluetoothReaderService implements ReaderService{
    /**
     * Last value passed to setState. Connect failures, disconnects and close set 0, and close
     * treats 0 as already closed.
     */
    private int state = 0;
    /**
     * Milliseconds connect waits for notification setup to finish: 7 seconds.
     */
    private long connectTimeout = 7 * 1000;
    /**
     * Milliseconds sendCommand waits for a complete reply: 3 seconds.
     */
    private long responseTimeout = 3 * 1000;
    /**
     * Set on connect success and cleared on disconnect. write, notify and stopNotify use it, and
     * callbacks report success only while it is non-null.
     */
    private BleDevice device;
    /**
     * Reply frame being assembled, sized from the length carried in the frame's first
     * notification.
     */
    private byte[] responseBuffer;
    /**
     * Bytes already copied into responseBuffer. A value of 0 marks that the next notification
     * starts a new frame.
     */
    private int receivedBytes;
    /**
     * Bytes still expected. sendCommand accepts the reply only when this is exactly 0.
     */
    private int remainingBytes;
    /**
     * Replaced on every sendCommand. The notification handler and the disconnect callback notify
     * whichever instance is current, which wakes the waiting sender.
     */
    private Object responseLock;
    /**
     * Created by close so the disconnect callback can end close's wait early; it is null until
     * close first runs.
     */
    private Object closeLock;
    /**
     * Receives every state change; may be null.
     */
    private ReaderStateListener listener;

    /**
     * The context must be an Activity, because its Application is used to initialise the shared
     * BleManager; any other Context fails the cast.
     */
    public BluetoothReaderService(Context context, ReaderStateListener readerStateListener) {
        listener = readerStateListener;
        BleManager.getInstance().init(((Activity)context).getApplication());
        Logger.i("btReaderService","isSupportBle:"+ BleManager.getInstance().isSupportBle());

    }

    /**
     * Runs on whatever thread calls it, including BLE callback threads, so the listener must cope
     * with any thread.
     */
    private void setState(int newState){
        Logger.i("btReaderService","READER_STATE:"+newState);
        this.state = newState;
        if (listener != null)
            listener.stateChanged(newState);
    }

    /**
     * Blocks the caller for up to responseTimeout. Returns the rebuilt reply, or null on timeout,
     * disconnect, an incomplete reply or any exception.
     */
    private byte[] sendCommand(final byte[] cmd){
        try{
            setState(7);
            // A new lock is made per call, and the notification handler reads this field when a
            // frame completes, so it notifies this call's lock.
            responseLock = new Object();
            synchronized (responseLock) {
                // Reset under the lock before writing, so the first notification of the reply is
                // parsed as a new frame header.
                responseBuffer = null;
                receivedBytes = 0;
                remainingBytes = 0;
                Logger.d("btReaderService","send_cmd_to_reader:"+ HexConverter.toHexString(cmd, 0, 0, cmd.length));
                Logger.i("btReaderService","send_cmd_to_reader");
                // The write is asynchronous and its callbacks only log. The reply is signalled by
                // the notification handler set up in connect.
                BleManager.getInstance().write(
                        device,
                        "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                        "49535343-8841-43f4-a8d4-ecbe34729bb3",
                        cmd, true, new WriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                Logger.d("btReaderService","onWriteSuccess:"+current+","+total+","+HexConverter.toHexString(justWrite, 0, 0, justWrite.length));
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                Logger.d("btReaderService","onWriteFailure:"+exception.getDescription());
                            }
                        });
                // wait releases responseLock, letting the notification handler enter its
                // synchronized block and notify once remainingBytes reaches 0. A disconnect also
                // notifies, and the check below then rejects a partial buffer.
                responseLock.wait(responseTimeout);

                // Example: a frame announcing length 10 expects 15 bytes. If only 12 arrived,
                // remainingBytes is 3 and null is returned.
                return responseBuffer != null && remainingBytes == 0 ? responseBuffer : null;
            }
        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public int getState(){
        return state;
    }

    @Override
    public int connect(final String address) {
        // A one-element array, so callbacks on other threads can write the value this method
        // returns.
        final int[] result = {-1};
        try {
            // Local to this call. Each outcome callback notifies it while holding it, which ends
            // the wait below.
            final Object connectLock = new Object();
            setState(2);
            // The BLE connect is started on a new thread while this thread goes on to the timed
            // wait.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().connect(address.toUpperCase(), new ConnectCallback() {
                        @Override
                        public void onStartConnect() {
                            Logger.d("btReaderService","onStartConnect");
                            setState(1);
                        }

                        @Override
                        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                            int type = bleDevice.getDevice().getType();
                            Logger.i("btReaderService","onConnectSuccess:"+bleDevice.getMac()+","+bluetoothGatt.getServices().size()+","+status+","+type);
                            // Stored before MTU and notification setup, because those calls and
                            // later writes read this field.
                            device = bleDevice;
                            setState(3);
                            // Requests an MTU of 23. Both the success and failure callbacks enable
                            // notifications the same way, so a failed MTU request does not abort
                            // the connection.
                            BleManager.getInstance().setMtu(bleDevice, 23, new MtuCallback() {
                                @Override
                                public void onMtuChanged(int mtu) {
                                    Logger.d("btReaderService","onMtuChanged:"+mtu);

                                    // Subscribes to the reply characteristic. This callback
                                    // finishes connect and also feeds every later reply into
                                    // responseBuffer.
                                    BleManager.getInstance().notify(
                                            device,
                                            "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                                            "49535343-1e4d-4bd9-ba61-23c647249616",
                                            new NotifyCallback() {

                                                @Override
                                                public void onNotifySuccess() {
                                                    Logger.i("btReaderService","onNotifySuccess");
                                                    // Reports success only if no disconnect has cleared
                                                    // the device meanwhile; otherwise result keeps its
                                                    // prior value.
                                                    synchronized (connectLock) {
                                                        if (device != null)
                                                            result[0] = 0;
                                                        connectLock.notify();
                                                    }
                                                }

                                                @Override
                                                public void onNotifyFailure(BleException exception) {
                                                    Logger.i("btReaderService","onNotifyFailure:"+exception.getDescription());
                                                    synchronized (connectLock) {
                                                        result[0] = -3;
                                                        connectLock.notify();
                                                    }
                                                }

                                                @Override
                                                public void onCharacteristicChanged(byte[] data) {
                                                    Logger.i("btReaderService","recive");
                                                    try {
                                                        // Empty notifications are dropped without touching
                                                        // the counters.
                                                        if (data == null || data.length == 0) {
                                                            Logger.e("btReaderService","recive null");
                                                            return;
                                                        }
                                                        Logger.d("btReaderService","onCharacteristicChanged:" + HexConverter.toHexString(data, 0, 0, data.length));
                                                        // receivedBytes is 0 only at the start of a frame,
                                                        // after the reset in sendCommand, so this chunk
                                                        // carries the header.
                                                        if (receivedBytes == 0) {
                                                            // first response, parse header to get data length
                                                            remainingBytes = data[2] & 0xFF;
                                                            // Bytes 2 and 3 hold the body length, low byte
                                                            // first, and 5 more bytes cover the rest of the
                                                            // frame. Example: 0x0A 0x00 gives 10, so 15 bytes
                                                            // are expected.
                                                            remainingBytes += (data[3] & 0xFF) << 8;
                                                            remainingBytes += 5;  // header + length field + checksum
                                                            responseBuffer = new byte[remainingBytes];
                                                            // With a 23-byte MTU each notification carries at
                                                            // most 20 bytes. A 15-byte frame therefore arrives
                                                            // at once, and a 45-byte frame arrives in three
                                                            // chunks.
                                                            System.arraycopy(data, 0, responseBuffer, 0, data.length);
                                                        } else
                                                            System.arraycopy(data, 0, responseBuffer, receivedBytes, data.length);

                                                        // Each chunk moves its length from remaining to
                                                        // received. Example: a 45-byte frame in chunks of
                                                        // 20, 20 and 5 leaves 25, 5, then 0 remaining.
                                                        receivedBytes += data.length;
                                                        remainingBytes -= data.length;

                                                        if (remainingBytes == 0) {
                                                            // Read from the field at completion, so it wakes the
                                                            // sendCommand call currently waiting.
                                                            synchronized (responseLock) {
                                                                if (device != null)
                                                                    result[0] = 0;
                                                                responseLock.notify();
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        // A header chunk shorter than 4 bytes, or a chunk
                                                        // that would run past the buffer end, throws before
                                                        // the counters change. The exception is only logged,
                                                        // the frame never completes, and sendCommand times
                                                        // out.
                                                        Logger.d("btReaderService","onCharacteristicChanged err",ex);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onSetMtuFailure(BleException exception) {
                                    Logger.i("btReaderService","onSetMTUFailure:"+exception.getDescription());
                                    // Same notification setup and handlers as in onMtuChanged, so
                                    // the connection goes on without an MTU change.
                                    BleManager.getInstance().notify(
                                            device,
                                            "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                                            "49535343-1e4d-4bd9-ba61-23c647249616",
                                            new NotifyCallback() {

                                                @Override
                                                public void onNotifySuccess() {
                                                    Logger.i("btReaderService","onNotifySuccess");
                                                    synchronized (connectLock) {
                                                        if (device != null)
                                                            result[0] = 0;
                                                        connectLock.notify();
                                                    }
                                                }

                                                @Override
                                                public void onNotifyFailure(BleException exception) {
                                                    Logger.i("btReaderService","onNotifyFailure:"+exception.getDescription());
                                                    synchronized (connectLock) {
                                                        result[0] = -3;
                                                        connectLock.notify();
                                                    }
                                                }

                                                @Override
                                                public void onCharacteristicChanged(byte[] data) {
                                                    Logger.i("btReaderService","recive");
                                                    try {
                                                        if (data == null || data.length == 0) {
                                                            Logger.e("btReaderService","recive null");
                                                            return;
                                                        }
                                                        Logger.d("btReaderService","onCharacteristicChanged:" + HexConverter.toHexString(data, 0, 0, data.length));
                                                        // Same frame rebuilding as the handler in
                                                        // onMtuChanged; any change to the frame format must
                                                        // be made in both copies.
                                                        if (receivedBytes == 0) {
                                                            // first response, parse header to get data length
                                                            remainingBytes = data[2] & 0xFF;
                                                            remainingBytes += (data[3] & 0xFF) << 8;
                                                            remainingBytes += 5;  // header + length field + checksum
                                                            responseBuffer = new byte[remainingBytes];
                                                            System.arraycopy(data, 0, responseBuffer, 0, data.length);
                                                        } else
                                                            System.arraycopy(data, 0, responseBuffer, receivedBytes, data.length);

                                                        receivedBytes += data.length;
                                                        remainingBytes -= data.length;

                                                        if (remainingBytes == 0) {
                                                            synchronized (responseLock) {
                                                                if (device != null)
                                                                    result[0] = 0;
                                                                responseLock.notify();
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Logger.d("btReaderService","onCharacteristicChanged err",ex);
                                                    }
                                                }
                                            });
                                }
                            });
                        }

                        @Override
                        public void onConnectFail(BleDevice bleDevice, BleException exception) {
                            Logger.d("btReaderService","onConnectFail:"+bleDevice.getMac()+","+exception.getDescription()+","+exception.toString());
                            // Wakes connect at once with -3 instead of leaving it to wait out the
                            // timeout.
                            setState(0);
                            synchronized (connectLock) {
                                result[0] = -3;
                                connectLock.notify();
                            }
                        }

                        @Override
                        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                            // Cleared first, so notify callbacks that overlap the disconnect no
                            // longer report success.
                            device = null;
                            Logger.i("btReaderService","onDisConnected:"+bleDevice.getMac()+","+bluetoothGatt.getServices().size()+","+status);
                            // The GATT client is closed on every disconnect, whether or not close
                            // requested it.
                            bluetoothGatt.close();
                            setState(0);
                            // Wakes a sendCommand still waiting; its buffer check then yields null
                            // unless the reply had already completed.
                            if (responseLock != null)
                                synchronized (responseLock) {
                                    responseLock.notify();
                                }
                            // Lets close return as soon as the disconnect is reported, instead of
                            // after its full 750 ms wait.
                            if (closeLock != null)
                                synchronized (closeLock) {
                                    closeLock.notify();
                                }
                        }
                    });
                }
            });
            thread.start();
            synchronized (connectLock) {
                // Ends when a callback notifies or connectTimeout passes; result[0] then holds
                // whichever outcome was written.
                connectLock.wait(connectTimeout);
            }
        }catch (Exception e){
            Logger.d("btReaderService","connect err",e);
            // -2 separates an exception on this thread, such as an interrupted wait, from BLE
            // failures.
            result[0] = -2;
            setState(0);
        }finally {
            // Returning from finally hands back result[0] even after an exception.
            return result[0];
        }
    }

    @Override
    public Message2 exchange(Message2 msg) {
            byte[] data = sendCommand(msg.getData());
            if (data == null){
                return null;
            }
        try {
        byte[] header = new byte[2];
        byte[] length = new byte[2];
        System.arraycopy(data, 0, header, 0, 2);
        System.arraycopy(data, 2, length, 0, 2);
        // The length counts the type, the sequence and the payload; ByteUtil's arguments decide
        // the byte order.
        int dataLength = ByteUtil.toInt(false, 0, 2, length);
        byte msgType = data[4];
        byte sequence = data[5];
        msg = (msg == null)
                ? PacketFactory.create(msgType)
                : msg;
            // Example: length 10 gives an 8-byte payload at offsets 6 to 13 and the checksum at
            // 14, the last of the 15 bytes sendCommand collected. A length below 2 throws
            // NegativeArraySizeException, caught below.
            byte[] msgData = new byte[dataLength - 2];
            System.arraycopy(data, 6, msgData, 0, msgData.length);
            byte checksum = data[6 + msgData.length];
            // Setters are chained on msg, so the returned object is the request overwritten with
            // the reply fields.
            msg.setHeader(header).setType(msgType).setSeq(sequence).setChecksum(checksum).setPayload(msgData);
        }catch (NegativeArraySizeException e){
            // After this exception msg keeps the fields it held before the reply was parsed.
            Logger.e(e.getMessage());
        }
        if(msg != null && msg.getData() != null) {
            Logger.d("btReaderService", "recive_from_reader:" + HexConverter.toHexString(msg.getData(), 0, 0, msg.getData().length));
        }

        return msg;
    }

    @Override
    public void close(){
        if(state == 0)
            return;
        Logger.i("btReaderService","closeReader");
        // Created before disconnecting so that onDisConnected, which may run before the wait
        // below, finds a lock to notify.
        closeLock = new Object();
        BleManager.getInstance().stopNotify(device,
                "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                "49535343-1e4d-4bd9-ba61-23c647249616");
        BleManager.getInstance().disconnectAll();
        // State is set here as well as in the callback, so a second close returns early even if no
        // disconnect is reported.
        setState(0);
        synchronized (closeLock) {
            try {
                closeLock.wait(750);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
