/*
 * Wraps a Bluetooth reader driver to read identity cards and to query or write SIM and other IC
 * cards. For identity reads, readCard resets the read state, creates a fresh IdentityCardZ and
 * calls the driver, whose IdentityListener callbacks fill that object. The result goes to the
 * caller's Handler as message 0, while failures go through handlerError with the error code. Every
 * card operation needs registerBlueCard to have connected first; it then powers the card on and
 * runs a CardOperator that sends its APDUs back through transmitCard. The shared mManagerInfo
 * configuration is handed to the driver at construction and updated by the setters.
 */
package sunrise.bluetooth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.renletro.bz.ByteUtil;
import com.renletro.bz.CardOperator;
import com.renletro.bz.CardReader;
import com.renletro.cd.HexConverter;
import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.AddressValidator;
import com.renletro.reader.BluetoothReaderDriver;
import com.renletro.reader.DeviceUtil;
import com.renletro.reader.IDecodeIDServerListener;
import com.renletro.reader.IdentityListener;
import com.renletro.reader.Logger;
import com.renletro.reader.ManagerInfo;
import com.renletro.reader.PrintLog;
import com.renletro.reader.ReaderManager;
import com.renletro.reader.ReaderStateListener;
import com.renletro.reader.RetryPolicy;
import com.renletro.reader.ServerConfig;
import com.renletro.reader.ServerInfo;
import sunrise.ReaderDeviceInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sunrise.api.CommonUtil;

public class SRBluetoothCardReader implements CardReader {

	/**
	 * Created once in initReader; every Bluetooth, identity-card and APDU exchange goes through
	 * this driver.
	 */
	private BluetoothReaderDriver mReaderDriver;
	/**
	 * Filled at the end of initReader; handlerError looks up message text here, and a code with no
	 * entry sends a null text.
	 */
	private Map<Integer, String> errorMap = null;
	private Handler mHandler = null;
	/**
	 * Replaced at the start of each readCard and by the idInfo callback; the other callbacks write
	 * into whichever object it holds at that moment.
	 */
	private IdentityCardZ mIdentityCardZ = null;
	/**
	 * Holds the code from the last handlerError call; readCard does not clear it, so readCardSync
	 * can see a code left by an earlier read.
	 */
	private int mErrorCode = 0;
	private ManagerInfo mManagerInfo = null;
	/**
	 * Highest state reported by the driver since readCard last set it to 0; connectStatus treats 0
	 * as not connected.
	 */
	private int nowState = 0;
	/**
	 * Set only when driver.connect returns 0, and cleared by closedReader and unRegisterBlueCard;
	 * every card operation checks it first.
	 */
	private boolean mIsReaderConnected = false;
	private Context context;
	/**
	 * Milliseconds used by readCard() with no argument.
	 */
	private long mTimeOut = 30000;
	private String currentBTAddress = null;// 当前的注册的蓝牙MAC
	/**
	 * Sixteen zero bytes until getDeviceInfo replaces them with the bytes of the reader serial
	 * string.
	 */
	private byte[] readerId = new byte[16];
	private String hardwareVersion = "";// 硬件版本
	private String imei = "";// 设备imei
	private final String TAG = "SRBluetoothCardReader";

	/**
	 * 传入Handler对象
	 * 
	 * @param handler
	 */
	public SRBluetoothCardReader(Handler handler, Context context) {
		mHandler = handler;
		// Reuses the configuration shared through ReaderManager, or starts an empty one, so that
		// setters here and the driver see one object.
		mManagerInfo = ReaderManager.getInstance().getConfig();
		if (mManagerInfo == null) {
			mManagerInfo = new ManagerInfo();
		}

		// Must be assigned before getAppId and initReader, because both read the context.
		this.context = context;
		// The app id is stored before initReader, because the driver receives mManagerInfo when it
		// is built.
		mManagerInfo.setAppId(getAppId());
		imei = DeviceUtil.getDeviceId(context);
		initReader(imei);
		ReaderManager.getInstance(context);
	}

	/**
	 * 错误处理
	 * 
	 * @param code
	 */
	private void handlerError(int code) {
		// Sends the code as what, arg1 and arg2, with the mapped text as obj; the log line in
		// finally runs even if sending throws.
		try {
			mErrorCode = code;
			String message = this.errorMap.get(Integer.valueOf(code));
			if (this.mHandler != null) {
				this.mHandler.obtainMessage(code, code, code, message).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			PrintLog.error("读身份证失败: " + code);
		}
	}

	/**
	 * 主动调用
	 * 
	 * @param code
	 * @param obj
	 */
	private void handlerMessage(int code, Object obj) {
		// Success path: the payload goes out with the given code in what, arg1 and arg2, which
		// idInfo uses with 0.
		if (this.mHandler != null) {
			this.mHandler.obtainMessage(code, code, code, obj).sendToTarget();
		}
	}

	private void initErrorMap() {
		errorMap = DeviceUtil.getErrorMap();
	}

	/**
	 * 实例化读卡驱动
	 */
	private void initReader(String imei) {
		mReaderDriver = new BluetoothReaderDriver(context, imei, new IdentityListener() {

			@Override
			public void idImage(byte[] avatarJpeg) {
				if (avatarJpeg != null) {
					mIdentityCardZ.avatar = avatarJpeg;
				} else {
					mIdentityCardZ.avatar = null;
				}
			}

			@Override
			public void idInfo(IdentityCardZ card) {
				// Takes the driver's card as the result, then posts either the driver's raw text
				// (when the shared JSON flag is on) or the object itself; any exception posts -99
				// instead.
				try {
					SRBluetoothCardReader.this.mIdentityCardZ = card;
					if (CommonUtil.getInstance().isReturnJSON()) {
						handlerMessage(0, getMsgIDInfo());
					} else {
						handlerMessage(0, SRBluetoothCardReader.this.mIdentityCardZ);
					}
				} catch (Exception e) {
					Logger.error(TAG, "initReader err", e);
					handlerError(-99);
				}
			}

			@Override
			public void idInfoText(byte[] idTextBuffer) {
				// Keeps the raw text bytes together with their decoded string; null input leaves
				// null bytes and an empty string.
				if (idTextBuffer != null) {
					SRBluetoothCardReader.this.mIdentityCardZ.originalBytes = idTextBuffer;
					SRBluetoothCardReader.this.mIdentityCardZ.originalString = ByteUtil.decodeText(idTextBuffer);
				} else {
					SRBluetoothCardReader.this.mIdentityCardZ.originalBytes = null;
					SRBluetoothCardReader.this.mIdentityCardZ.originalString = "";
				}
			}

			@Override
			public void onNetDelayChange(long speed) {

			}

		}, new ReaderStateListener() {

			@Override
			public void stateChanged(int state) {
				// States only move forward: with reports 1, 3 and then 2, nowState ends at 3,
				// because lower or equal values are ignored.
				if (state <= nowState) {
					return;
				}
				nowState = state;
			}

		}, new RetryPolicy() {

			@Override
			public boolean tryAgain(int count) {
				// Allows a retry for counts up to and including 15, so count 15 retries and count
				// 16 stops.
				return count <= 15 ? true : false;
			}
		}, mManagerInfo);
		initErrorMap();
	}

	/**
	 * Sets operation type 3 and resets nowState and the card before calling the driver; results
	 * arrive through the listener callbacks. A non-zero return or an exception (reported as -6) is
	 * both posted and written into resCode.
	 */
	private void readCard(long timeOut) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
		String now = sdf.format(new Date());
		try {
			try {
				mManagerInfo.setOperationType(3);
				nowState = 0;
				mIdentityCardZ = new IdentityCardZ();
				int result = mReaderDriver.readIdCard(timeOut);
				if (result != 0) {
					handlerError(result);
					mIdentityCardZ.resCode = result;
				}
			} catch (Exception e) {
				e.printStackTrace();
				handlerError(-6);
				mIdentityCardZ.resCode = -6;
			}
		} finally {

		}
	}

	/**
	 * Returns the CardOperator status code; writeSimCard accepts only 1, so an exception here,
	 * which returns 0, counts as failure. The card is left powered on.
	 */
	private int writeIMSItoUnicom(String imsi) {
		try {
			if (!this.mIsReaderConnected) {
				Logger.warn(TAG, "未连接写卡器");
				return Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
			}

			if (!cardPowerOn()) {
				Logger.warn(TAG, "上电失败");
				return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
			}
			CardOperator co = new CardOperator(this);

			return co.writeImsi(imsi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Calls the driver directly rather than cardPowerOn so that it keeps the ATR bytes, returns
	 * them as hex and powers off; a missing ATR or an IOException gives "-2".
	 */
	public String GetSIMATR() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		try {
			byte[] atr = this.mReaderDriver.cardPowerOn();
			if (atr == null) {
				return "-2";
			}
			String atrStr = HexConverter.toHex(atr, 0, 0, atr.length);
			this.mReaderDriver.cardPowerOff();
			return atrStr;
		} catch (IOException e) {
			e.printStackTrace();
			return "-2";
		}
	}

	@Override
	public void cardPowerOff() {
		try {
			this.mReaderDriver.cardPowerOff();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean cardPowerOn() {
		try {
			byte[] atr = this.mReaderDriver.cardPowerOn();
			if (atr != null) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Calls disconnect even when the flag is already false, and clears the flag whatever
	 * disconnect does.
	 */
	public void closedReader() {
		Logger.info("关闭阅读器");
		try {
			this.mReaderDriver.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.mIsReaderConnected = false;
	}

	/**
	 * Both conditions must hold: connected, and at least one state above 0 reported since the last
	 * readCard reset.
	 */
	public boolean connectStatus() {
		if (mIsReaderConnected) {
			if (nowState == 0) {
				return false;

			}
			return true;
		}

		return false;

	}

	public void enableAutoServer(boolean isAutoServer) {
		// Passing false clears the global decode server (null host, port 0); true sets a fixed
		// host on port 6100.
		if (!isAutoServer) {
			ServerConfig.getInstance().setServer(null, 0);
		} else {
			ServerConfig.getInstance().setServer("decode.example", 6100);
		}
	}

	public String getAPIVersion() {
		return mManagerInfo.getApiVersion();
	}

	/**
	 * Returns the package name from ApplicationInfo, or "" when the lookup fails.
	 */
	public String getAppId() {
		PackageManager manager;
		ApplicationInfo info = null;
		manager = context.getPackageManager();
		String packageName = context.getPackageName();
		try {
			info = manager.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info == null ? "" : info.packageName;
	}

	public String getDeviceId() {
		return DeviceUtil.getDeviceId(context);
	}

	/**
	 * On an IOException, readerId keeps its previous value (initially 16 zero bytes) and
	 * hardwareVersion stays at its default; deviceType is always 1.
	 */
	public ReaderDeviceInfo getDeviceInfo() {
		ReaderDeviceInfo readerDeviceInfo = new ReaderDeviceInfo();
		try {
			readerId = mReaderDriver.readCardSerial().getBytes();
			readerDeviceInfo.hardwareVersion = this.mReaderDriver.getReaderVersion();
		} catch (IOException e) {
			e.printStackTrace();
		}
		readerDeviceInfo.readerId = readerId;
		readerDeviceInfo.deviceType = 1;
		return readerDeviceInfo;
	}

	public String getIDSerialNumber() {
		return mManagerInfo.getIdSerialNumber();
	}

	public String getMsgIDInfo() {
		return mReaderDriver.getRawText();
	}

	public double getPowerValue() {
		double value = -1d;
		try {
			value = this.mReaderDriver.getBatteryLevel();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}

	public Map<String, String> getReaderInfo() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			// Every key is written blank first, so callers get all five keys even when the reader
			// query or parsing fails.
			try {
				map.put("sn", "");
				map.put("factoryName", "");
				map.put("type", "");
				map.put("verCode", "");
				map.put("creatTime", "");
				String sn = this.mReaderDriver.getReaderName();
				String verCode = this.mReaderDriver.getReaderVersion();
				if (sn != null && !sn.equals("")) {
					// Parses fixed positions of the name: index 2 is the type, 3–6 are copied, and
					// the hex digit at 7 is appended in decimal; "AB12023C" gives type "1" and
					// creatTime "202312". A name shorter than 8 characters throws and leaves the
					// blanks.
					String type = sn.substring(2, 3);
					String creatTime = sn.substring(3, 7) + Integer.parseInt(sn.substring(7, 8), 16);

					map.put("sn", sn);
					map.put("factoryName", "Sunrise");
					map.put("type", type);
					map.put("verCode", verCode);
					map.put("creatTime", creatTime);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
		}
		// Copied into the shared configuration whether parsing succeeded or not.
		mManagerInfo.setFactoryName(map.get("factoryName"));
		mManagerInfo.setReaderType(map.get("type"));
		mManagerInfo.setCreateTime(map.get("creatTime"));
		mManagerInfo.setVerCode(map.get("verCode"));
		return map;
	}

	/**
	 * Returns null when the serial cannot be read.
	 */
	public String getSN() {
		try {
			return this.mReaderDriver.readCardSerial();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getSoftVersion() {
		return mManagerInfo.getSoftVersion();
	}

	public void isAutoDServer(boolean isAutoDServer) {
		mManagerInfo.setAutoDServer(isAutoDServer);
	}

	/**
	 * Leaves the card powered on; an exception returns "-1".
	 */
	public String queryImsi() {
		try {
			try {
				if (!this.mIsReaderConnected) {
					return ICCardInfo.RES_CARD_NO_DERVICE;
				}

				if (!cardPowerOn()) {
					return ICCardInfo.RES_CARD_FAILED;
				}
				CardOperator co = new CardOperator(this);
				return co.queryImsi();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		return "-1";
	}

	/**
	 * An exception is logged and returns "-4"; the card stays powered on.
	 */
	public String queryPhoneNumber() {

		try {
			if (!this.mIsReaderConnected) {
				return ICCardInfo.RES_CARD_NO_DERVICE;
			}
			if (!cardPowerOn()) {
				return ICCardInfo.RES_CARD_FAILED;
			}
			CardOperator co = new CardOperator(this);
			return co.queryPhoneNumber();
		} catch (Exception e) {
			Logger.error(TAG, "queryPhoneNumber err", e);
			return "-4";
		}
	}

	/**
	 * Follows queryImsi: no power-off, and "-1" on exception.
	 */
	public String queryUsimNo() {
		try {
			try {
				if (!this.mIsReaderConnected) {
					return ICCardInfo.RES_CARD_NO_DERVICE;
				}

				if (!cardPowerOn()) {
					return ICCardInfo.RES_CARD_FAILED;
				}
				CardOperator co = new CardOperator(this);
				return co.queryUsimNo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		return "-1";
	}

	/**
	 * Same sequence as the other read methods: connection check, power-on ("-2" on failure), one
	 * CardOperator call, then power-off.
	 */
	public String read2F99() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.read2F99();
		cardPowerOff();
		return result;
	}

	public String readBankCardNum() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readBankCardNum();
		cardPowerOff();
		return result;
	}

	public void readCard() {
		readCard(mTimeOut);
	}

	/**
	 * Converts seconds to milliseconds, so 30 becomes 30000; the product is computed in int, so
	 * values above 2147483 overflow before widening.
	 */
	public void readCard(int timeout) {
		readCard((long) (timeout * 1000));
	}

	/**
	 * Leaves the card powered on. An IMSI query of "-1" marks CARDTYPE "1", anything else "0"; an
	 * ICCID of "-1" gives a failed retCode with an empty ICCID.
	 */
	public ICCardInfo readCardInfo() {
		ICCardInfo info = new ICCardInfo();
		try {
			try {
				if (!this.mIsReaderConnected) {
					info.retCode = ICCardInfo.RES_CARD_NO_DERVICE;
					return info;
				}

				if (!cardPowerOn()) {
					info.retCode = ICCardInfo.RES_CARD_FAILED;
					return info;
				}
				String cardType = "";
				String ICCID = "";
				CardOperator co = new CardOperator(this);
				cardType = co.queryImsi();
				ICCID = co.queryUsimNo();
				if ("-1".equalsIgnoreCase(cardType)) {
					info.CARDTYPE = "1";
				} else {
					info.CARDTYPE = "0";
				}
				if ("-1".equalsIgnoreCase(ICCID)) {
					info.retCode = ICCardInfo.RES_CARD_FAILED;
					info.ICCID = "";
				} else {
					info.retCode = ICCardInfo.RES_CARD_SUCCESS;
					info.ICCID = ICCID;
				}
				return info;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		info.retCode = ICCardInfo.RES_CARD_FAILED;
		return info;
	}

	/**
	 * Success is judged only by a photo having arrived; otherwise resCode is set from mErrorCode.
	 */
	public IdentityCardZ readCardSync() {
		readCard();
		if (this.mIdentityCardZ.avatar != null) {
			return mIdentityCardZ;
		}
		// 错误码为0，说明是自己未走错误处理，设为默认错误码
		if (mErrorCode == 0) {
			mErrorCode = -6;
		}
		mIdentityCardZ.resCode = this.mErrorCode;
		return mIdentityCardZ;
	}

	public String readICCID() {

		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readIccid();
		cardPowerOff();
		return result;
	}

	/**
	 * Sets the shared JSON flag and never clears it here, so later reads through idInfo also post
	 * raw text.
	 */
	public void readIDCardByJson() {
		CommonUtil.getInstance().setReturnJSON(true);
		readCard();
	}

	public String readIMSI() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readImsi();
		cardPowerOff();
		return result;
	}

	/**
	 * Tries up to three read methods in order, moving to the next only while the result is "-1".
	 */
	public String readMobileCardAllInfo() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readAllInfo();
		if (result.equals("-1")) {
			result = co.readAllInfoFallback();
		}
		if (result.equals("-1")) {
			result = co.readAllInfoLastFallback();
		}
		cardPowerOff();
		return result;
	}

	public String readMobileCardInfo() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readMobileCardInfo();
		cardPowerOff();
		return result;
	}

	public String readMobileICCardSN() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.readMobileIcCardSn();
		cardPowerOff();
		return result;
	}

	/**
	 * Copies the ICCID bytes into the caller's buffer, which must be long enough or the copy
	 * throws and -1 is returned. Returns 1 for CARDTYPE "1", 0 for "0", and -1 when retCode is not
	 * "0".
	 */
	public int readSimICCID(byte[] cardICCID) {
		ICCardInfo info = null;
		try {
			info = readCardInfo();
			if (info.retCode.equals("0")) {
				if (info.CARDTYPE.equals("1")) {
					byte cardICCIDTemp[] = info.ICCID.getBytes();
					System.arraycopy(cardICCIDTemp, 0, cardICCID, 0, cardICCIDTemp.length);
					return 1;
				} else if (info.CARDTYPE.equals("0")) {
					byte cardICCIDTemp[] = info.ICCID.getBytes();
					System.arraycopy(cardICCIDTemp, 0, cardICCID, 0, cardICCIDTemp.length);
					return 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Both values are read in one power cycle and joined as "imsi&msgNumber".
	 */
	public String readSimIMSIAndMSGNumber() {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String imsi = co.readImsi();
		String msgNumber = co.readMsgNumber();
		cardPowerOff();
		return imsi + "&" + msgNumber;
	}

	/**
	 * An invalid address returns false without touching the connection state; only driver result 0
	 * marks the reader connected and records the address.
	 */
	public boolean registerBlueCard(String address) {
		boolean invalid = AddressValidator.isInvalid(address);
		if (invalid) {
			return false;
		}
		int result = this.mReaderDriver.connect(address);
		if (result != 0) {
			this.mIsReaderConnected = false;
		} else {
			this.currentBTAddress = address;
			this.mIsReaderConnected = true;
		}
		Logger.info("连接阅读器结果:" + result);
		return result == 0;
	}

	public void setAppSecretKey(String appSecretKey) {
		// Stores a digest of the configured prefix, infix and given key rather than the key
		// itself.
		mManagerInfo.setAppSecretKey(DeviceUtil.digest(mManagerInfo.getKeyPrefix() + mManagerInfo.getKeyInfix() + appSecretKey));
	}

	public void setCustSequence(String custSequence) {
		mManagerInfo.setCustSequence(custSequence);
	}

	public void setDecodeServerListener(IDecodeIDServerListener listener) {
		mReaderDriver.setServerListener(listener);
	}

	public void setMaxTryCount(int maxTryCount) {
		// Writes the driver's fail limit field directly.
		mReaderDriver.failLimit = maxTryCount;
	}

	public void setTheServer(String host, int port) {
		// Replaces any earlier servers; the four-argument version adds the primary before the
		// backup.
		mManagerInfo.clearServers();
		mManagerInfo.addServer(new ServerInfo().setHost(host).setPort(port));
	}

	public void setTheServer(String host, int port, String backup_host, int backup_port) {
		mManagerInfo.clearServers();
		mManagerInfo.addServer(new ServerInfo().setHost(host).setPort(port));
		mManagerInfo.addServer(new ServerInfo().setHost(backup_host).setPort(backup_port));
	}

	public void setTimeOut(long timeOut) {
		this.mTimeOut = timeOut;
	}

	@Override
	public byte[] transmitCard(byte[] sendData) {
		try {
			Logger.debug("apdu:" + HexConverter.toHex(sendData, 0, 0, sendData.length));
			return this.mReaderDriver.transmitCard(sendData);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void unRegisterBlueCard() {
		// The address is cleared unconditionally; the flag is cleared before disconnect, so a
		// throwing disconnect still leaves the state disconnected.
		this.currentBTAddress = null;
		try {
			if (this.mIsReaderConnected) {
				this.mIsReaderConnected = false;
				this.mReaderDriver.disconnect();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Like writeIMSItoUnicom but without logging; the card stays powered on and an exception
	 * returns 0.
	 */
	public int writeIMSI(String IMSI) {
		try {
			try {
				if (!this.mIsReaderConnected) {
					return Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
				}

				if (!cardPowerOn()) {
					return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
				}
				CardOperator co = new CardOperator(this);

				return co.writeImsi(IMSI);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		return 0;
	}

	/**
	 * Returns the CardOperator status, where 1 is what writeSimCard treats as success; the card
	 * stays powered on.
	 */
	public int writeMSGNumber(String msgNumber, byte index) {
		try {
			try {
				if (!this.mIsReaderConnected) {
					Logger.warn(TAG, "未连接写卡器");
					return Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
				}

				if (!cardPowerOn()) {
					Logger.warn(TAG, "上电失败");
					return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
				}
				CardOperator co = new CardOperator(this);

				return co.writeMsgNumber(msgNumber, index);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {

		}
		return 0;
	}

	public String writeMobileCard(String data) {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.writeMobileCard(data);
		cardPowerOff();
		return result;
	}

	public String writeMobileCardSicuan(String iMSI) {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.writeMobileCardSichuan(iMSI);
		cardPowerOff();
		return result;
	}

	/**
	 * A result of "0" passes through; otherwise the second field after splitting on "||" is
	 * returned, so "x||-5" gives "-5". A result without "||" throws and returns "-3".
	 */
	public String writeScaleCard(String userId, String password, String IMSI, String toSend) {
		try {
			if (!mIsReaderConnected) {
				return ICCardInfo.RES_CARD_NO_DERVICE;
			}

			if (!cardPowerOn()) {
				return ICCardInfo.RES_CARD_FAILED;
			}
			CardOperator co = new CardOperator(this);

			String result = co.writeScaleCard(userId, password, IMSI, toSend);
			Logger.info(TAG, result + "");
			if ("0".equals(result)) {
				return "0";
			}
			result = result.split("\\|\\|")[1];
			return result;
		} catch (Exception e) {
			Logger.error(TAG, "writeScaleCard err", e);
			return "-3";
		}
	}

	/**
	 * Both writes must return exactly 1; the message number step runs only after the IMSI write
	 * succeeds, and neither step powers the card off.
	 */
	public boolean writeSimCard(String imsi, String msgServerNumber) {

		Logger.info("写入IMSI:" + imsi + ",smsNo:" + msgServerNumber);
		int code = writeIMSItoUnicom(imsi);
		if (code == 1) {

			byte index = 0x00;
			code = writeMSGNumber(msgServerNumber, index);// 写入短信服务中心

			if (code == 1) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Follows the common read and write sequence, powering the card off after the CardOperator
	 * call.
	 */
	public String writeTCCard(String ki) {
		if (!this.mIsReaderConnected) {
			Logger.warn(TAG, "未连接写卡器");
			return ICCardInfo.RES_CARD_NO_DERVICE;
		}

		if (!cardPowerOn()) {
			return "-2";
		}
		CardOperator co = new CardOperator(this);

		String result = co.writeTcCard(ki);
		cardPowerOff();
		return result;
	}

}
