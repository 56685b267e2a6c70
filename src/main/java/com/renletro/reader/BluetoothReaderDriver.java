/*
 * Drives an identity-card reader over Bluetooth and relays traffic between the reader and remote
 * decoding servers. connect picks a classic or BLE ReaderService from the device type. The
 * card-level calls (power, transmit, serial, name, version, battery) each send one Message2
 * command through that service after checkReaderConnected. readIdCard runs doReadId on a worker
 * thread with a timeout, and doReadId rotates through the configured servers, running each attempt
 * through runTransaction, which starts a TransThread and blocks on transLock until that thread
 * notifies. TransThread opens the card, connects the SamClient, relays messages until a final
 * reply and hands it to processResponse, which decodes it for the IdentityListener; stopped,
 * netDelay and lastResult are shared among these threads.
 */
package com.renletro.reader;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.renletro.bluetooth.BluetoothReaderService;
import com.renletro.bluetooth.ReaderService;
import com.renletro.codec.Decryptor;
import com.renletro.codec.HexConverter;
import com.renletro.codec.IdInfoParser;
import com.renletro.convert.ByteUtil;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.message.Message2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothReaderDriver {
    static final UUID serialPortUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public int retryLimit = 3;
    private IDecodeIDServerListener serverListener;
    private ReaderManager serverManager;
    private ReaderService reader = null;
    private Object transLock = new Object();
    private Object authLock = new Object();
    private IdentityListener infoListener;
    private ReaderStateListener stateListener;
    private RetryPolicy retryListener;
    /**
     * Set by disconnect and by a server reply with status -95. While it is set, TransThread skips
     * or aborts its relay, and the retry loop in doReadId stops after the current attempt;
     * readIdCard and doReadId clear it before each read.
     */
    private boolean stopped;
    /**
     * Latency figure from the last TransThread: its server latency plus 150, or -1 when the server
     * reports none. readIdCard resets it to -1 and later passes it to onNetDelayChange.
     */
    private long netDelay = 0;
    private ManagerInfo config;
    private String deviceAddress = "";
    /**
     * Bytes of the hex decode key from the config; processResponse rebuilds it from the config
     * before each decryption.
     */
    private byte[] sessionKey;

    /**
     * Result of the most recent runTransaction in doReadId, returned when both the retry loop and
     * the backup loop run out.
     */
    private int lastResult = -7;

    /**
     * Number of consecutive failed attempts allowed on one server before doReadId moves on to the
     * next one.
     */
    public int failLimit = 2;
    private Context context;
    /**
     * Decrypted text of the last -11 reply, exposed through getRawText.
     */
    private String rawText = "";

    /**
     * Pauses the shared ReaderManager, runs doReadId on a fresh thread and waits up to timeout
     * milliseconds for it. The result slot starts at -99, so a timeout returns -99 while the
     * worker may still be running, and any result it writes later is not seen by this call. As
     * Object.wait defines, a timeout of 0 waits until notified.
     */
    public int readIdCard(long timeout) throws IOException {
        Logger.info("BTReaderDriver", "调用蓝牙方式读身份证");
        stopped = false;
        ReaderManager.getInstance().setPaused(true);
        Object object = new Object();
        // Single-element array so the anonymous thread can write its result back to this method.
        int[] result = new int[]{-99};
        // The worker is started while this thread holds the monitor, so its notify can only run
        // after wait has released it.
        synchronized (object) {
            netDelay = -1;
            new Thread() {
                @Override
                public void run() {
                    try {
                        result[0] = doReadId();
                        Logger.info("BTReaderDriver", result[0] + "");
                        // Reports netDelay as left by the last runTransaction, or -1 when no
                        // transaction ran.
                        infoListener.onNetDelayChange(netDelay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        synchronized (object) {
                            object.notify();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

            try {
                object.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Unpauses the manager whether the read finished or timed out.
        ReaderManager.getInstance().setPaused(false);
        return result[0];
    }

    /**
     * Runs one SamClient exchange on a TransThread and blocks, with no timeout, until the thread's
     * finally block notifies transLock. Returns -10101 when no reader has been connected;
     * otherwise it copies the thread's deadline into netDelay and returns the thread's result
     * code.
     */
    private int runTransaction(SamClient transaction) {
        if (this.reader == null) {
            return -10101;
        } else {
            BluetoothReaderDriver.TransThread thread = new BluetoothReaderDriver.TransThread(this.reader, transaction);

            try {
                // Started while holding the lock so its notify cannot come before the wait.
                synchronized (this.transLock) {
                    thread.start();
                    this.transLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                ;
            }

            // Interrupts the worker in case it is still alive after notifying; it is a daemon
            // thread, so it does not keep the process alive either.
            thread.interrupt();
            this.netDelay = thread.getDeadline();
            return thread.getResult();
        }
    }

    /**
     * Performs a full read with server rotation and returns a result code. 0 means success, and
     * the server index is saved. -10101 means no reader, -10010 means no manager or no servers,
     * and -99 means an exception. Any non-zero authorization result, or the last attempt's code,
     * is returned as it is.
     */
    private int doReadId() {
        // Refreshes the transfer mode and resets the reader type before each read; getReaderName
        // sets the type again from the reader's reply.
        ModeProvider.getInstance().refresh();
        this.config.setTransferMode(ModeProvider.getInstance().getMode());
        this.config.setConnectionType(1);
        this.config.setReaderType("");
        // checkReaderConnected throws only when no reader exists, which maps to -10101; a reader
        // in another state is only logged.
        try {
            this.checkReaderConnected();
        } catch (Exception e) {
            Logger.debug("BTReaderDriver", e.getMessage(), e);
            return -10101;
        }

        // One SamClient is reused for every attempt and every server, and it is closed in the
        // finally block.
        SamClient rt = new SamClient(this.stateListener);

        try {
            // When no ReaderManager was obtained at construction, this blocks until another thread
            // notifies authLock; a manager still missing after that gives -10010.
            synchronized (authLock) {
                if (this.serverManager == null) {
                    this.authLock.wait();
                }
            }

            if (serverManager == null) {
                return -10010;
            }

            // A non-zero authorization result is returned before any server is tried.
            int nResultReq = AuthManager.INSTANCE.requestAuth(this.config);
            if (nResultReq != 0) {
                Logger.error("BTReaderDriver", "reqAuth : " + nResultReq);
                return nResultReq;
            } else {
                List<ServerInfo> listServ = this.config.getServerList();
                if (listServ != null && listServ.size() != 0) {
                    // Rotation counts from the saved index, and the first attempt uses that entry.
                    int LastIndex = this.serverManager.getServerIndex();
                    int tryCountPServ = 0;
                    int retryCount = 0;
                    // Index of the last server to try before giving up: the one just before the
                    // saved index, wrapping to the end of the list. With three servers and saved
                    // index 1, the order is 1, 2, 0, and the loop breaks once server 0 has failed
                    // failLimit times.
                    int ealyExit = LastIndex > 0 ? LastIndex - 1 : listServ.size() - 1;

                    this.stopped = false;
                    while (true) {
                        // The first pass only selects the saved server; later passes switch server
                        // only once tryCountPServ reaches failLimit.
                        if (retryCount == 0) {
                            rt.setServer(listServ.get(LastIndex % listServ.size()));
                        } else if (tryCountPServ >= this.failLimit) {
                            if (LastIndex == ealyExit) {
                                break;
                            }

                            // Wraps around, so with three servers index 2 moves to 0.
                            if (++LastIndex >= listServ.size()) {
                                LastIndex = 0;
                            }

                            Logger.debug("BTReaderDriver", "服务器 [" + rt.getServer() + "] 已经连续 2 次失败，切换到下一个服务器");
                            rt.setServer(listServ.get(LastIndex % listServ.size()));
                            tryCountPServ = 0;
                        }

                        try {
                            // Short pause before every attempt, including the first.
                            Thread.sleep(50L);
                        } catch (InterruptedException e) {
                            ;
                        }

                        Logger.debug("使用服务器 [" + rt.getServer() + "]进行解析");
                        ++retryCount;
                        Logger.debug("正在读取:" + retryCount + "次");
                        // Tells the listener which host and port is about to be used, along with
                        // the 1-based attempt number on that server.
                        if (this.serverListener != null) {
                            this.serverListener.getThisServer(rt.getServer().getHost(), rt.getServer().getPort(), tryCountPServ + 1);
                        }

                        this.lastResult = this.runTransaction(rt);
                        tryCountPServ += 1;
                        Logger.debug("BTReaderDriver", "tryCountPServ:" + tryCountPServ);
                        // -10106 comes from TransThread when the reader answered the open-card
                        // command with an unaccepted reply. On the very first attempt it is
                        // returned at once, without trying other servers.
                        if (retryCount == 1 && this.lastResult == -10106) {
                            return this.lastResult;
                        }

                        // -10010 and any positive code end the read without further attempts.
                        if (this.lastResult == -10010 || this.lastResult > 0) {
                            return this.lastResult;
                        }

                        // Success saves the server index, so the next read starts on the same
                        // server.
                        if (this.lastResult == 0) {
                            this.serverManager.saveServerIndex(LastIndex);
                            return this.lastResult;
                        }

                        // Without a RetryPolicy only one attempt is made. tryAgain receives the
                        // number of the attempt that would come next, and a set stopped flag also
                        // ends the loop.
                        if (this.retryListener == null || !this.retryListener.tryAgain(retryCount + 1) || this.stopped) {
                            break;
                        }
                    }

                    // Once the main list is exhausted, each backup server is tried once in order,
                    // unless the operator matches the excluded value or no backup id is set. The
                    // first success returns 0 and does not save an index.
                    if (!this.config.getOperator().equals("china_telecom") && this.serverManager.getConfig().getBackupId() != null && !this.serverManager.getConfig().getBackupId().equals("")) {
                        List<ServerInfo> backupServers = new ArrayList(this.serverManager.getConfig().getBackupServers());

                        for (int index = 0; index < backupServers.size(); ++index) {
                            rt.setServer(backupServers.get(index));
                            this.lastResult = this.runTransaction(rt);
                            if (this.lastResult == 0) {
                                return this.lastResult;
                            }
                        }
                    }

                    // Otherwise the last failure code from either loop is returned.
                    return this.lastResult;
                } else {
                    return -10010;
                }
            }
        } catch (Exception e) {
            // Any exception, including an interrupted wait on authLock, becomes -99.
            Logger.debug("BTReaderDriver", "driverReaderId exception", e);
            return -99;
        } finally {
            rt.close();
        }
    }

    /**
     * Turns the server's final reply into identity data and pushes it to infoListener. Command -11
     * replies are decrypted as text and converted directly. Other replies are decrypted when the
     * command is -12 or the config is encrypted with a key, then split into a 256-byte text block,
     * a photo and an optional 16-byte trailer. This runs on the TransThread, so any exception
     * here, including the length checks below, turns that attempt's result into -99.
     */
    private void processResponse(Message2 response) {
        byte[] bytValue = null;
        if (response.getCommand() == -12) {
            this.sessionKey = HexConverter.hexToBytes(this.config.getDecodeKey());
            Decryptor crypt = new Decryptor();
            bytValue = crypt.decrypt(response.getData(), this.sessionKey);
        } else if (response.getCommand() == -11) {
            this.sessionKey = HexConverter.hexToBytes(this.config.getDecodeKey());
            Decryptor crypt = new Decryptor();
            bytValue = crypt.decrypt(response.getData(), this.sessionKey);
            this.rawText = new String(bytValue);
            Logger.debug("BTReaderDriver", this.rawText);
            if (this.infoListener != null) {
                this.infoListener.idInfo(ByteUtil.toIdentityCard(this.rawText));
            }

            // The text path stops here; the binary layout below is never applied to -11 replies.
            return;
        } else if (this.config.isEncrypted() && this.config.getDecodeKey() != null && !this.config.getDecodeKey().equals("")) {
            this.sessionKey = HexConverter.hexToBytes(this.config.getDecodeKey());
            Decryptor crypt = new Decryptor();
            bytValue = crypt.decrypt(response.getData(), this.sessionKey);
        } else {
            // Without an encryption setting and a usable key, the data is taken as received.
            bytValue = response.getData();
        }

        IdentityCardZ idcz = new IdentityCardZ();
        // Binary parsing needs a non-empty decode key; without one, the reply is passed on
        // undecoded in the NotDecode fields.
        if (this.config.getDecodeKey() != null && !this.config.getDecodeKey().equals("")) {
            byte[] bytInfText = new byte[256];
            // The text block sits at bytes 3 to 258 of the reply, so a reply shorter than 259
            // bytes makes arraycopy throw.
            System.arraycopy(bytValue, 3, bytInfText, 0, bytInfText.length);
            // A two-character type marker is read from offset 248 of the block. "I" and "J" choose
            // their own extractors and field sets, and anything else goes to IdInfoParser.
            String idType = IdentityCardZ.extract(bytInfText, 248, 2);
            Object IDInfo;
            if (idType != null && idType.equals("I")) {
                IDInfo = IdentityCardZ.extractFPRIDInfo(bytInfText, null);
                idcz.originalString = ByteUtil.encode(bytValue);
                idcz.originalBytes = bytInfText;
                idcz.idType = "I";
                idcz.chineseName = (String) ((Map) IDInfo).get("ID_CHINESE_NAME");
                idcz.englishName = (String) ((Map) IDInfo).get("ID_NAME");
                idcz.authorityCode = (String) ((Map) IDInfo).get("ID_ASSIGN_ORG");
                idcz.birth = (String) ((Map) IDInfo).get("ID_BIRTHDAY");
                idcz.birthPrim = idcz.formatBirth((String) ((Map) IDInfo).get("ID_BIRTHDAY"));
                idcz.cardNo = (String) ((Map) IDInfo).get("ID_NUMBER");
                idcz.nationality = (String) ((Map) IDInfo).get("ID_NATION_NAME");
                idcz.gender = (String) ((Map) IDInfo).get("ID_GENDER_NAME");
                idcz.issuanceDate = (String) ((Map) IDInfo).get("ID_VALID_FROM");
                idcz.expiryDate = (String) ((Map) IDInfo).get("ID_VALID_TO");
                idcz.idCardVersion = (String) ((Map) IDInfo).get("ID_VERSION");
            } else if (idType != null && idType.equals("J")) {
                IDInfo = IdentityCardZ.extractGATIDInfo(bytInfText, null);
                idcz.originalString = ByteUtil.encode(bytValue);
                idcz.originalBytes = bytInfText;
                idcz.idType = "J";
                idcz.CertType = "J";
                idcz.name = (String) ((Map) IDInfo).get("ID_NAME");
                idcz.address = (String) ((Map) IDInfo).get("ID_ADDRESS");
                idcz.authority = (String) ((Map) IDInfo).get("ID_ASSIGN_ORG");
                idcz.birth = (String) ((Map) IDInfo).get("ID_BIRTHDAY");
                idcz.birthPrim = idcz.formatBirth((String) ((Map) IDInfo).get("ID_BIRTHDAY"));
                idcz.cardNo = (String) ((Map) IDInfo).get("ID_NUMBER");
                idcz.PassCardNo = (String) ((Map) IDInfo).get("ID_ACESSNUM");
                idcz.PassNu = (String) ((Map) IDInfo).get("ID_SIGNNUM");
                // period joins start and end with a dash, so start 20200101 and end 20300101 give
                // 20200101-20300101.
                idcz.period = ((String) ((Map) IDInfo).get("ID_VALID_FROM")) + "-" + ((String) ((Map) IDInfo).get("ID_VALID_TO"));
                PrintLog.print(idcz.period);
                idcz.periodPrim = idcz.formatPeriod((String) ((Map) IDInfo).get("ID_VALID_FROM"), (String) ((Map) IDInfo).get("ID_VALID_TO"));
                idcz.gender = (String) ((Map) IDInfo).get("ID_GENDER_NAME");
                idcz.periodStart = (String) ((Map) IDInfo).get("ID_VALID_FROM");
                idcz.periodEnd = (String) ((Map) IDInfo).get("ID_VALID_TO");
                // Only the "J" branch copies the config UUID and a time tag into the card.
                idcz.UUID = this.config.getUuid();
                idcz.timeTag = DeviceUtil.INSTANCE.getTimeTag();
            } else {
                IDInfo = IdInfoParser.parse(bytInfText, null);
                idcz.originalString = ByteUtil.encode(bytValue);
                idcz.originalBytes = bytInfText;
                idcz.name = (String) ((Map) IDInfo).get("ID_NAME");
                idcz.address = (String) ((Map) IDInfo).get("ID_ADDRESS");
                idcz.authority = (String) ((Map) IDInfo).get("ID_ASSIGN_ORG");
                idcz.birth = (String) ((Map) IDInfo).get("ID_BIRTHDAY");
                idcz.birthPrim = idcz.formatBirth((String) ((Map) IDInfo).get("ID_BIRTHDAY"));
                idcz.cardNo = (String) ((Map) IDInfo).get("ID_NUMBER");
                idcz.ethnicity = (String) ((Map) IDInfo).get("ID_NATION_NAME");
                idcz.period = ((String) ((Map) IDInfo).get("ID_VALID_FROM")) + "-" + ((String) ((Map) IDInfo).get("ID_VALID_TO"));
                idcz.periodPrim = idcz.formatPeriod((String) ((Map) IDInfo).get("ID_VALID_FROM"), (String) ((Map) IDInfo).get("ID_VALID_TO"));
                idcz.gender = (String) ((Map) IDInfo).get("ID_GENDER_NAME");
                idcz.periodStart = (String) ((Map) IDInfo).get("ID_VALID_FROM");
                idcz.periodEnd = (String) ((Map) IDInfo).get("ID_VALID_TO");
            }

            // This check runs after the fields are parsed, but a short reply still throws before
            // any listener is called.
            if (bytValue.length < 262) {
                throw new IllegalArgumentException("response too short: " + bytValue.length);
            }

            // Photo length is a little-endian 16-bit value at bytes 260 and 261. Bytes 0x00 and
            // 0x04 give 0 + (4 << 8) = 1024, so the range is 0 to 65535.
            int pLen = (bytValue[260] & 255) + ((bytValue[261] & 255) << 8);
            Logger.debug("BTReaderDriver", "len: " + pLen);
            // The photo must fit in the bytes that follow offset 262.
            if (pLen > bytValue.length - 262) {
                throw new IllegalArgumentException("image length " + pLen + " exceeds response length " + bytValue.length);
            }

            byte[] byteImgs = new byte[pLen];
            System.arraycopy(bytValue, 262, byteImgs, 0, byteImgs.length);
            idcz.avatar = byteImgs;
            // A trailer is read only when more than three bytes follow the photo; the 16 bytes
            // starting three past the photo's end become dn in hex.
            if (bytValue.length > 262 + pLen + 3) {
                int offset = 262 + pLen;
                byte[] dnBytes = new byte[16];
                System.arraycopy(bytValue, offset + 3, dnBytes, 0, dnBytes.length);
                idcz.dn = HexConverter.bytesToHex(dnBytes, 0, 0, dnBytes.length);
                Logger.debug(idcz.dn);
            }

            if (this.infoListener == null) {
                return;
            }

            // Listeners receive the text block, then the photo, then the whole card.
            this.infoListener.idInfoText(idcz.originalBytes);
            this.infoListener.idImage(idcz.avatar);
            this.infoListener.idInfo(idcz);
        } else {
            // The undecoded data is kept both as a String built with the platform charset and as
            // the raw bytes.
            idcz.originalStringNotDecode = new String(response.getData());
            idcz.originalBytesNotDecode = response.getData();
            if (this.infoListener == null) {
                return;
            }

            this.infoListener.idInfo(idcz);
        }

    }

    /**
     * Stores the callbacks and config, registers the config with the shared ReaderManager through
     * initSession, and derives the first sessionKey from the config's decode key. No Bluetooth
     * connection is made here, so connect must be called before any reader command.
     */
    public BluetoothReaderDriver(Context context, String deviceAddress, IdentityListener idel, ReaderStateListener rl, RetryPolicy rp, ManagerInfo config) {
        this.deviceAddress = deviceAddress;
        this.infoListener = idel;
        this.stateListener = rl;
        this.retryListener = rp;
        this.config = config;
        this.context = context;
        this.initSession();
        this.sessionKey = HexConverter.hexToBytes(config.getDecodeKey());
    }

    /**
     * Writes the device address into the config before handing it to the ReaderManager singleton.
     * The returned manager supplies the server index and backup settings to doReadId. The state
     * listener then receives 0 followed by 4.
     */
    private void initSession() {
        this.config.setDeviceAddress(this.deviceAddress);
        this.serverManager = ReaderManager.getInstance().setConfig(this.config);
        if (this.stateListener != null) {
            this.stateListener.stateChanged(0);
            this.stateListener.stateChanged(4);
        }
    }

    /**
     * Sends command -111 with frame type 0 and ignores the reply. TransThread calls it after each
     * attempt unless stopped is set.
     */
    private void turnOffRf() {
        this.reader.exchange((new Message2()).setCommand((byte) -111).setFrameType((byte) 0));
    }

    /**
     * Closes any previous reader first, then chooses the service from the Android device type. 1
     * (classic) or 3 (dual) gets ClassicReaderService, and 2 (LE) gets BluetoothReaderService.
     * Returns -4 for any other type, -1 when there is no adapter, and otherwise the service's own
     * connect result. reader is replaced before connecting, so it is set even if that connect
     * fails.
     */
    public int connect(String deviceAddress) {
        if (this.reader != null) {
            try {
                this.reader.close();
            } catch (Exception e) {
                Logger.debug("BTReaderDriver", "openReader err", e);
            }
        }

        ReaderService service = null;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
            if (bluetoothDevice != null) {
                int type = bluetoothDevice.getType();
                Logger.info("BTReaderDriver", "bluetoothDevice:" + bluetoothDevice.getName() + ",type" + type);
                this.config.setDeviceName(bluetoothDevice.getName());
                if (type == 3 || type == 1) {
                    Logger.info("BTReaderDriver", "蓝牙类型：传统");
                    service = new ClassicReaderService(this.stateListener);
                } else if (type == 2) {
                    Logger.info("BTReaderDriver", "蓝牙类型：BLE");
                    service = new BluetoothReaderService(this.context, this.stateListener);
                } else {
                    Logger.info("BTReaderDriver", "蓝牙类型：未知");
                    return -4;
                }
            }
        }

        if (service != null) {
            this.reader = service;
            return this.reader.connect(deviceAddress);
        } else {
            return -1;
        }
    }

    /**
     * Closes the reader and sets stopped, which aborts a running relay loop and keeps TransThread
     * from sending the RF-off command. If close throws, stopped is left unchanged.
     */
    public void disconnect() {
        try {
            if (this.reader != null) {
                this.reader.close();
            }

            this.stopped = true;
        } catch (Exception e) {
            Logger.debug("BTReaderDriver", "closeReader err", e);
        }
    }

    public void setServerListener(IDecodeIDServerListener l) {
        this.serverListener = l;
    }

    /**
     * Throws IOException only when no reader exists. A reader whose state is not 3 is logged but
     * allowed through, so callers still send commands to it.
     */
    private void checkReaderConnected() throws IOException {
        if (this.reader == null || this.reader.getState() != 3) {
            if (this.reader == null) {
                Logger.info("reader null");
                throw new IOException("阅读器未连接，请先连接阅读器再执行cardPowerOn");
            }

            Logger.info("reader state: " + this.reader.getState());
        }

    }

    /**
     * Sends cmd as the data of command 18 and returns the reply data; a missing reply or a
     * non-zero status throws IOException.
     */
    public byte[] transmitCard(byte[] cmd) throws IOException {
        this.checkReaderConnected();
        Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) 18).setFrameType((byte) 0).setData(cmd));
        if (resp != null && resp.getStatus() == 0) {
            return resp.getData();
        } else {
            throw new IOException("TransmitCard失败");
        }
    }

    /**
     * Sends command 40 with parameter 40. The first 10 reply bytes go to positions 6 to 15 of a
     * 16-byte buffer whose first 6 bytes stay zero, and the whole buffer is returned as hex. A
     * reply with fewer than 10 bytes makes arraycopy throw, and no reply returns null.
     */
    public String readCardSerial() throws IOException {
        this.checkReaderConnected();
        Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) 40).setFrameType((byte) 0).setParam((byte) 40));
        if (resp == null) {
            return null;
        } else {
            byte[] in = resp.getData();
            byte[] uid = new byte[16];
            System.arraycopy(in, 0, uid, 6, 10);
            Logger.info("BTReaderDriver", HexConverter.bytesToHex(uid, 0, 0, uid.length));
            return HexConverter.bytesToHex(uid, 0, 0, uid.length);
        }
    }

    /**
     * Asks with command 46 and falls back to command 40 when that gives no data. The reply text is
     * rebuilt piece by piece: character 0 is kept, characters 1 to 3 are read as hex and written
     * in decimal, character 4 is kept, and character 5 is read as one hex digit. The rest is read
     * as hex and left-padded to five digits, so B01AC3FF gives SRB26C300255. Any parse error
     * returns an empty string; the first character also becomes the config's reader type.
     */
    public String getReaderName() throws IOException {
        this.checkReaderConnected();
        String readerNameCode = "";
        StringBuffer readerName = new StringBuffer(readerNameCode);

        try {
            String readerNameInfo;
            Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) 46).setFrameType((byte) 0).setParam((byte) 46));
            if (resp != null && resp.getData() != null && resp.getData().length >= 1) {
                readerNameInfo = "getReaderName success " + new String(resp.getData());
            } else {
                resp = this.reader.exchange((new Message2()).setCommand((byte) 40).setFrameType((byte) 0).setParam((byte) 40));
                if (resp == null || resp.getData() == null || resp.getData().length < 1) {
                    return readerNameCode;
                }

                readerNameInfo = "getReaderName success " + new String(resp.getData());
            }

            Logger.info("BTReaderDriver", readerNameInfo);
            byte[] in = resp.getData();
            readerNameInfo = new String(in);
            readerName.append(readerNameInfo.charAt(0));
            readerName.append(String.valueOf(Integer.parseInt(readerNameInfo.substring(1, 4), 16)));
            readerName.append(String.valueOf(readerNameInfo.charAt(4)));
            readerName.append(String.valueOf(Integer.parseInt(String.valueOf(readerNameInfo.charAt(5)), 16)));

            // The empty loop body pads with leading zeros, so 255 becomes 00255.
            for (readerNameInfo = String.valueOf(Integer.parseInt(readerNameInfo.substring(6, readerNameInfo.length()), 16)); readerNameInfo.length() < 5; readerNameInfo = "0" + readerNameInfo) {
                ;
            }

            readerName.append(readerNameInfo);
            if (this.config != null) {
                this.config.setReaderType(String.valueOf(readerName.charAt(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "SR" + readerName.toString();
    }

    /**
     * Sends command 38. Returns null when there is no reply, an empty string when the reply has no
     * data, and otherwise the data as text.
     */
    public String getReaderVersion() throws IOException {
        this.checkReaderConnected();
        Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) 38).setFrameType((byte) 0).setParam((byte) 38));
        if (resp == null) {
            return null;
        } else {
            byte[] in = resp.getData();
            return in == null ? "" : new String(in);
        }
    }

    /**
     * Sends command 17. Status 0 returns the reply data; otherwise the raw reply, if any, is
     * logged as hex and IOException is thrown.
     */
    public byte[] cardPowerOn() throws IOException {
        this.checkReaderConnected();
        Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) 17).setFrameType((byte) 0).setParam((byte) 17));
        if (resp != null && resp.getStatus() == 0) {
            return resp.getData();
        } else {
            String respStr = "上电返回为空 ";
            if (resp != null) {
                respStr = "上电返回: " + HexConverter.bytesToHex(resp.getRawBytes(), 0, 0, resp.getRawBytes().length);
                Logger.debug("BTReaderDriver", respStr);
            } else {
                Logger.debug("BTReaderDriver", respStr);
            }

            PrintLog.print(respStr);
            throw new IOException("SIM卡上电失败");
        }
    }

    /**
     * Sends command 19 without checking the reply, so only a missing reader raises an error.
     */
    public void cardPowerOff() throws IOException {
        this.checkReaderConnected();
        this.reader.exchange((new Message2()).setCommand((byte) 19).setFrameType((byte) 0).setParam((byte) 19));
    }

    /**
     * Sends command -12 with no frame type set. The value DeviceUtil.readVoltage reads is mapped
     * linearly so that 3.4 gives 0 and 4.7 gives 1; 4.05 gives (4.05 - 3.4) / 1.3 = 0.5. The
     * result is not clamped, so values outside that span fall below 0 or above 1.
     */
    public double getBatteryLevel() throws IOException {
        this.checkReaderConnected();
        Message2 resp = this.reader.exchange((new Message2()).setCommand((byte) -12).setParam((byte) -12));
        if (resp != null && resp.getStatus() == 0) {
            byte[] in = resp.getData();
            return (DeviceUtil.readVoltage(in, 0) - 3.4D) / 1.3000000000000003D;
        } else {
            String respStr = "电量返回为空 ";
            if (resp != null) {
                respStr = "电量返回: " + HexConverter.bytesToHex(resp.getRawBytes(), 0, 0, resp.getRawBytes().length);
                Logger.debug("BTReaderDriver", respStr);
            } else {
                Logger.debug("BTReaderDriver", respStr);
            }

            PrintLog.print(respStr);
            throw new IOException("获取电量失败");
        }
    }

    public String getRawText() {
        return this.rawText;
    }

    /**
     * Carries out one attempt against the server currently set on the SamClient. It opens the card
     * with up to three tries, connects the SAM, then relays messages between reader and server
     * until the final -11 reply or a failure. Its finally block always notifies transLock, which
     * is what releases runTransaction.
     */
    private class TransThread extends Thread {
        private ReaderService reader;
        private SamClient task;
        int result;
        /**
         * Computed lazily by getDeadline and then cached; -1 means unknown.
         */
        private long deadline = -1L;
        private long startTime = -1L;

        public TransThread(ReaderService reader, SamClient task) {
            this.setName("Reader-Trans");
            // Takes the server's reported latency, not a clock time.
            this.startTime = task.getServer().getLatency();
            this.setDaemon(true);
            this.reader = reader;
            this.task = task;
        }

        /**
         * Latency plus 150, so a latency of 40 gives 190; stays -1 when the server reported -1.
         * runTransaction copies it into netDelay.
         */
        private long getDeadline() {
            if (this.deadline == -1L) {
                if (this.startTime != -1L) {
                    this.deadline = this.startTime + (long) 150;
                } else {
                    this.deadline = -1L;
                }
            }

            return this.deadline;
        }

        int getResult() {
            return this.result;
        }

        @Override
        public void run() {
            try {
                // If the driver is already stopped, the whole attempt is skipped and only the
                // finally block runs.
                if (!BluetoothReaderDriver.this.stopped) {
                    BluetoothReaderDriver.this.stateListener.stateChanged(10);
                    Message2 msgUpdate = null;
                    int tryCount = 0;

                    while (true) {
                        // The open-card command -112 is tried at most three times.
                        if (tryCount < 3) {
                            msgUpdate = this.reader.exchange((new Message2()).setCommand((byte) -112).setFrameType((byte) 0));
                            // A reply is accepted only with status 0 and data whose length is
                            // neither 0 nor 2; that reply becomes the first message forwarded to
                            // the server.
                            if (msgUpdate != null && msgUpdate.getStatus() == 0 && msgUpdate.getData() != null && msgUpdate.getData().length != 0 && msgUpdate.getData().length != 2) {
                                Logger.info("BTReaderDriver", "打开身份证: 成功");
                                // A non-zero SAM connection result becomes this attempt's result.
                                int retConnSam = this.task.connectSam(BluetoothReaderDriver.this.config);
                                Logger.info("BTReaderDriver", "connect sam result: " + retConnSam);
                                if (retConnSam != 0) {
                                    this.result = retConnSam;
                                    return;
                                }

                                do {
                                    if (BluetoothReaderDriver.this.stopped) {
                                        this.result = -99;
                                        return;
                                    }

                                    Logger.info("BTReaderDriver", "STS");
                                    // Each card message goes to the server, whose reply is either
                                    // the next command for the reader or the final result.
                                    Message2 cmdServer = this.task.transfer(msgUpdate);
                                    Logger.info("BTReaderDriver", "RFS");
                                    Logger.info("BTReaderDriver", "CMD:" + Integer.toHexString(cmdServer.getCommand() & 255) + ",SAM resStatus:" + cmdServer.getStatus());
                                    if (cmdServer == null) {
                                        this.result = -10012;
                                        return;
                                    }

                                    // Any non-zero server status ends the attempt with -10317.
                                    // Status -95 also sets stopped, which ends doReadId's retries
                                    // and skips the RF-off command.
                                    if ((cmdServer != null) && (cmdServer.getStatus() != 0)) {
                                        if (cmdServer.getStatus() == -95) {
                                            BluetoothReaderDriver.this.stopped = true;
                                        }
                                        this.result = -10317;
                                        return;
                                    }

                                    // Command -11 marks the final reply: state 16 is reported and
                                    // processResponse decodes it.
                                    if (cmdServer.getCommand() == -11) {
                                        BluetoothReaderDriver.this.stateListener.stateChanged(16);
                                        if (cmdServer.getStatus() == 0) {
                                            BluetoothReaderDriver.this.processResponse(cmdServer);
                                            this.result = 0;
                                            return;
                                        }

                                        Logger.error("识别失败:SAM处理失败");
                                        this.result = -10331;
                                        return;
                                    }

                                    // Any other server command is passed to the reader, and the
                                    // reader's reply feeds the next round.
                                    msgUpdate = this.reader.exchange(cmdServer);
                                    // A reader error ends the attempt with -99, or with -10115 or
                                    // -10121 when its command is -92 or -91.
                                    if (msgUpdate != null && msgUpdate.getStatus() != 0) {
                                        Logger.error(HexConverter.bytesToHex(msgUpdate.getRawBytes(), 0, 0, msgUpdate.getRawBytes().length));
                                        this.result = -99;
                                        if (msgUpdate.getCommand() == -92) {
                                            this.result = -10115;
                                        }

                                        if (msgUpdate.getCommand() == -91) {
                                            this.result = -10121;
                                        }
                                        return;
                                    }
                                } while (msgUpdate != null);

                                // Only reached with a null reply; the dereference fails and is reported as -99 below.
                                if (msgUpdate.getCommand() == -92) {
                                    this.result = -10113;
                                }

                                if (msgUpdate.getCommand() == -91) {
                                    this.result = -10119;
                                }
                            } else {
                                // Records -10106 when the reader sent bytes that were not
                                // accepted, and -10104 when it sent nothing. After the third
                                // failure the outer loop exits with that code.
                                if (msgUpdate != null && msgUpdate.getRawBytes().length > 0) {
                                    this.result = -10106;
                                    Logger.error("BTReaderDriver", HexConverter.bytesToHex(msgUpdate.getRawBytes(), 0, 0, msgUpdate.getRawBytes().length));
                                } else {
                                    Logger.error("BTReaderDriver", "OPENID REUTN NULL");
                                    this.result = -10104;
                                }

                                ++tryCount;
                                if (tryCount == 3) {
                                    Logger.error("BTReaderDriver", "打开身份证: 失败");
                                }
                                continue;
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception, including those thrown inside processResponse, gives -99.
                Logger.debug("idread err", e);
                this.result = -99;
            } finally {
                // The RF-off command is skipped once stopped is set.
                if (!BluetoothReaderDriver.this.stopped) {
                    BluetoothReaderDriver.this.turnOffRf();
                    Logger.debug("BTReaderDriver", "关闭射频");
                }

                synchronized (BluetoothReaderDriver.this.transLock) {
                    BluetoothReaderDriver.this.transLock.notify();
                }
            }

        }
    }
}
