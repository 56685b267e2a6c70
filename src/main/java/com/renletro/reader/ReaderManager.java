/*
 * Keeps one shared manager that asks a backend server for a list of service servers and stores
 * that list in the SharedPreferences file "READERMANAGER_SERVER_LIST". It can also time each
 * server's management port in parallel and sort the list by the measured time. fetchServerList
 * sends the request, optionally calls testServers, replaces serverList and calls saveServerList.
 * MonitorThread loops while stopped is false and refetches when the stored UPDATE_TIME is stale or
 * the list is empty, then waits on lock. The connectivity receiver and stopMonitor call notify on
 * that lock to end the wait early.
 */
package com.renletro.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.renletro.ca.AuthException;
import com.renletro.ca.Connection;
import com.renletro.cc.MapMessage;
import com.renletro.cc.Message2;
import com.renletro.r.JsonArray;
import com.renletro.r.JsonObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReaderManager {
	private static String logTag = "ReaderManagerService";
	private static Context appContext;
	private List<ServerInfo> serverList = new ArrayList<ServerInfo>();
	private boolean stopped = true;
	private static ReaderManager instance;
	private Object lock = new Object();
	/**
	 * 86,400,000 ms. The monitor loop compares this with the age of the stored UPDATE_TIME.
	 */
	private long updateInterval = 24 * 60 * 60 * 1000;//每天更新一次
	/**
	 * 1,800,000 ms, used as the timeout of the wait on lock between monitor checks; a notify ends
	 * the wait sooner.
	 */
	private long checkInterval = 30 * 60 * 1000;//每半小时检测一次
	/**
	 * Both timestamps are set back to 0 by the connectivity receiver each time the network comes
	 * back.
	 */
	private long lastCheckTime = 0;
	private long lastSyncTime = 0;
	private ManagerInfo config;
	private Comparator<ServerInfo> serverComparator = null;
	private MonitorThread monitorThread = null;
	/**
	 * While this is true, every tester thread started by testServers sleeps in 1-second steps
	 * before it takes its measurement.
	 */
	protected boolean paused;
	private ReaderManager(Context context, ManagerInfo config) {
		appContext = context;
		this.config = config;
		// Sorts in ascending order of priority by subtraction, so lower times come first; for
		// example 40 and 120 give -80, which places the 40 ms server first.
		serverComparator = new Comparator<ServerInfo>() {
			public int compareByPriority(ServerInfo o1, ServerInfo o2) {
				return o1.getPriority() - o2.getPriority();
			}
			public int compare(ServerInfo o1, ServerInfo o2) {
				return this.compareByPriority(o1, o2);
			}
		};
		
	}

	
	/**
	 * 取得读写器管理控制单例
	 * @return 返回读写器管理控制单例
	 */
	public static ReaderManager getInstance(){
		// Creates the instance with a null context when none exists, so preference access, network
		// checks and the receiver are skipped until a context is set.
		if(instance == null){
			createInstance(null);
		}
		return instance;
	}
	
	/**
	 * 取得读写器管理控制单例,需要注册消息广播,在android中使用
	 * @return 返回读写器管理单例
	 */
	public static ReaderManager getInstance(Context context){
		// On the first call the instance is created with this context, but only a call on an
		// existing instance also registers the connectivity receiver.
		if(instance == null){
			createInstance(context);
		}else{
			appContext = context;
			instance.registerReceiver();
		}
		return instance;
	}
	
	public static void setAppContext(Context context){
		appContext = context;
	}
	
	private static void createInstance(Context context) {
		instance = new ReaderManager(context, new ManagerInfo());
		instance.getConfig().setEnabled(true);
		PrintLog.init("");
	}
	
	/**
	 * Returns true only when a context is given and the active network exists, is available and is
	 * connected.
	 */
	private boolean isNetworkAvailable(Context ctx) {
		if(ctx == null){
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if(info != null && info.isAvailable()){
			return info.isConnected();
		}
		return false;
	}
	
	/**
	 * The manager field must be set before start(), because run() reads manager.stopped right
	 * away.
	 */
	class MonitorThread extends Thread {
		ReaderManager manager;
		private long lastUpdateTime;
		public void run() {
			try {
				Logger.warn(logTag,"进入管控线程");
				PrintLog.log("进入管控线程");
				while(!manager.stopped){
					if(manager.isNetworkAvailable(appContext)){
						
						// Refetches when the saved timestamp is more than updateInterval away in
						// either direction (abs also covers a clock set back) or when the
						// in-memory list is empty.
						lastUpdateTime = appContext.getSharedPreferences("READERMANAGER_SERVER_LIST", Context.MODE_PRIVATE).getLong("UPDATE_TIME", 0);
						Logger.debug(logTag, "lastUpdateListTime:" + lastUpdateTime);
						if(Math.abs(System.currentTimeMillis() - lastUpdateTime) > manager.updateInterval || manager.serverList == null || manager.serverList.size() == 0){
							Logger.debug(logTag, "update_list");
							manager.fetchServerList(false);
						}
						try {
							// wait() gives up the lock while it waits, so the receiver and
							// stopMonitor can take it to notify.
							synchronized (manager.lock) {
								manager.lock.wait(manager.checkInterval);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						PrintLog.log("网络不可用");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Logger.info(logTag, "退出管控系统");
		}
		
	};
	
	/**
	 * When a connectivity change arrives and the network is up, this clears the timestamps and
	 * wakes the monitor thread so it checks at once instead of after up to half an hour.
	 */
	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(context == null){
				return;
			}
			try {
				if(isNetworkAvailable(context)){
					lastCheckTime = 0;
					lastSyncTime = 0;
					synchronized (lock) {
						lock.notify();
					}
				}
			} catch (Exception e) {
				Logger.warn(logTag, e.getMessage());
			}
		}
	};
	
	/**
	 * 停止
	 */
	public static void stop(){
		// The finally block releases DeviceUtil even when stopping the monitor throws.
		try {
			instance.stopMonitor();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			DeviceUtil.INSTANCE.release(appContext);
		}
	}
	
	private void registerReceiver(){
		try {
			if(appContext == null){
				return ;
			}
			// This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION.
			IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			this.appContext.registerReceiver(connectivityReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void stopMonitor(){
		try {
			// stopped is set before the notify, so the woken monitor loop sees it and leaves.
			stopped = true;
			if(appContext != null){
				appContext.unregisterReceiver(connectivityReceiver);
			}
			synchronized (lock) {
				lock.notify();
			}
		} catch (IllegalArgumentException e) {
			Logger.info(logTag, "Receiver not registered");
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Connects with a 5-second timeout and turns a response of type -2 into AuthException. The
	 * finally block closes the connection whether the exchange succeeds or throws.
	 */
	private Message2 sendRequest(Message2 request, String host, int port) throws UnknownHostException, IOException, AuthException{
		Socket socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), 5000);
		Connection rc = Connection.create(socket, null, null);
		try {
			rc.send(request);
			Message2 response = rc.receive();
			if (-2 == response.getType()) {
				throw new AuthException();
			}
			return response;
		} finally{
			rc.close(false);
		}
	}
	
	/**
	 * Does nothing without a context or with an empty list; in that case UPDATE_TIME is not
	 * advanced, so the monitor loop keeps retrying.
	 */
	private void saveServerList(){
		if(appContext == null){
			return;
		}
		synchronized (serverList){
			if(serverList.size() == 0){
				return;
			}
			final String NAME_LIST_SERVER = "READERMANAGER_SERVER_LIST";
			SharedPreferences serversPreferences = appContext.getSharedPreferences(NAME_LIST_SERVER, Context.MODE_PRIVATE);
			JsonArray ja = new JsonArray();
			// Writes each entry as host, port, mport and priority, the fields needed to rebuild a
			// ServerInfo.
			for (ServerInfo serverInfo : serverList) {
				JsonObject jo = new JsonObject();
				jo.put("host", serverInfo.getHost());
				jo.put("port", serverInfo.getPort());
				jo.put("mport", serverInfo.getManagePort());
				jo.put("priority",serverInfo.getPriority());
				ja.add(jo);
			}
			//将数据存入SharedPreferences
			SharedPreferences.Editor edit = serversPreferences.edit();
			edit.putString("SERVER", ja.toJsonString());
			//设置服务器列表更新时间
			edit.putLong("UPDATE_TIME", System.currentTimeMillis());
			edit.commit();
			
			// The new list may be in a new order, so the stored index goes back to its first
			// entry.
			saveServerIndex(0);
		}
		
		
	}
	
	/**
	 * 测试一次服务器
	 * @param server 需要检测的服务器
	 * @param loop 检测次数
	 * @return 返回检测结果
	 */
	public int testServer(ServerInfo server,int loop){
		try {
			// A loop of 0 or below means 3 rounds.
			int loopCount = loop > 0 ? loop : 3;
			MapMessage mm = new MapMessage();
			String txt  = "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZ";
			// The message is built once, so SEND_TIME holds the creation time in every round.
			mm.put("SEND_TIME", System.currentTimeMillis()).put("TXT", txt);
			long timeUsed = 0;
			mm.setType((byte) 6);
			// Each round opens a new socket to the management port and times only send-to-receive,
			// not the connect, with 200 ms pauses between rounds.
			for (int i = 0; i < loopCount; i++) {
				Connection conn = null;
				Socket socket = null;
				try {
					socket = new Socket();
					socket.setTcpNoDelay(true);
					socket.setReceiveBufferSize(512);
					socket.setSendBufferSize(512);
					// A 10-second read timeout makes a silent server fail the test instead of
					// blocking the tester thread.
					socket.setSoTimeout(10000);
					socket.setTrafficClass(0x12);
					socket.connect(new InetSocketAddress(server.getHost(), server.getManagePort()),5000);
					conn = Connection.create(socket, null, null);
					long sendTime = System.currentTimeMillis();
					conn.send(mm);
					conn.receive();
					long recvTime = System.currentTimeMillis();
					timeUsed += recvTime - sendTime;
					if(i < loopCount - 1){
						Thread.sleep(200);
					}
				} finally{
					if(conn != null){
						conn.close(false);
					}
				}
			}
			// Gives the whole-millisecond average; rounds of 30, 40 and 50 ms give 120 / 3 = 40.
			// Any exception in any round drops all rounds and returns -1.
			return (int)(timeUsed / loopCount);
		} catch (Exception e) {
			Logger.warn(logTag, e.getMessage());
			return -1;
		}
	}
	
	/**
	 * Returns 0 when there is no context, when the key is missing or when reading fails.
	 */
	public int getServerIndex() {
		try {
			if(appContext != null){
				SharedPreferences prefs = appContext.getSharedPreferences("READERMANAGER_SERVER_LIST", Context.MODE_PRIVATE);
				return prefs.getInt("SERVER_INDEX", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 设置控制管理程序选项
	 */
	public ReaderManager setConfig(ManagerInfo config){
		this.config = config;
		return this;
	}
	
	public ReaderManager setServerAddress(String host,int port){
		this.config.setServerHost(host).setServerPort(port);
		return this;
	}
	
	/**
	 * commit() writes synchronously before it returns.
	 */
	public void saveServerIndex(int i) {
		if(appContext != null){
			Logger.debug(logTag, "" + i);
			SharedPreferences prefs = appContext.getSharedPreferences("READERMANAGER_SERVER_LIST", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("SERVER_INDEX", i);
			editor.commit();
		}
	}
	/**
	 * 检测管控服务器，并排序
	 * @param serverlist 需要检测的服务器列表。
	 */
	public synchronized void testServers(List<ServerInfo> serverlist){
		
		if(serverlist == null){
			// A null argument means the manager's own list is tested.
			serverlist = serverList;
		}
		
		if(serverlist == null || serverlist.size() == 0){
			return;
		}
		
		long start = System.currentTimeMillis();
		ServerInfo[] localServerList = null;
		// The array snapshot lets the tester threads run without holding the list's lock.
		synchronized (serverlist) {
			localServerList = serverlist.toArray(new ServerInfo[serverlist.size()]);
		}
		// total equals the snapshot size, because exactly one thread is started for each server.
		final CompletionCounter completionCounter = new CompletionCounter(0,localServerList.length);
		if(localServerList != null){
			for (final ServerInfo server : localServerList) {
				new Thread(){
					public void run() {
						while(paused){
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						int testServer = testServer(server, 3);
						// Failures (-1) and 0 become Integer.MAX_VALUE, so unreachable servers
						// sort last.
						testServer = testServer <= 0 ? Integer.MAX_VALUE : testServer;
						server.setPriority(testServer);
						
						Logger.info(logTag, "网络检测结果  " + server.getHost() + "   \t" + server.getPriority() + "毫秒");
						
						// Counting and notifyAll happen under the counter's monitor, so the
						// waiting caller cannot miss the last increment.
						synchronized (completionCounter) {
							completionCounter.increment();
							completionCounter.notifyAll();
						}
					}
				}.start();
			}
		}
		
		try {
			synchronized (completionCounter) {
				// The loop checks the count again after each wakeup and returns only when every
				// thread has reported; with 3 servers that takes three increments.
				while(completionCounter.isComplete() == false){
					completionCounter.wait();
				}
			}
		} catch (Exception e) {
			Logger.warn(logTag, e.getMessage());
		}
		
		synchronized (serverlist) {
			// Sorts the list that was passed in; the snapshot keeps the original order, so the
			// result log below lists servers unsorted.
			Collections.sort(serverlist, serverComparator);
		}
		
		if(localServerList != null){
			for (ServerInfo s : localServerList) {
				Logger.info(logTag, "检测结果：" + s.getHost() + ":" + s.getPort() + "\t" + s.getPriority());
				PrintLog.log("检测结果：" + s.getHost() + ":" + s.getPort() + "\t" + s.getPriority());
			}
		}
		
		Logger.info(logTag, "检测完毕,共" + serverlist.size() + "个服务器,耗时：" + (System.currentTimeMillis() - start) + "毫秒");
	}
	
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * 从管控系统获取服务器列表
	 * @return 0表示成功获取，-1表示连接失败或返回数据格式不正确，-2表示认证失败，-3表示返回的列表为空
	 */
	public synchronized int fetchServerList(boolean networkTest){
		// With no config there is nothing to send, so this counts as a failed connection.
		if(config == null){
			return -1;
		}
		List<ServerInfo> servers = new ArrayList<ServerInfo>();
		try {
			MapMessage msg = new MapMessage();
			String sn = config.getDeviceSn();
			if(sn == null || "".equals(sn)){

				// A null or empty serial number is replaced by a fixed string before sending.
				sn = "FFFFFFFFFF";
			}
			
			msg.put("ACCESS_ACCOUNT", config.getAccessAccount())
			.put("ACCESS_PASSWORD", config.getAccessPassword())
			.put("DEVICE_SN", sn)
			.put("DEVICE_CONNECT_METHOD", config.getConnectMethod())
			.put("BUSINESS_DATA", config.getBusinessData())
			.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL)
			.put("TERMINAL_VERSION", Build.VERSION.RELEASE == null ? "":Build.VERSION.RELEASE)
			.put("DRIVER_VERSION", config.getDriverVersion())
			.put("APP_ID", config.getAppId());

			msg.setType((byte) 2);
			Logger.info(logTag, "正在连接后台服务器 " + config.getServerHost() + ":" + config.getServerPort());
			Message2 response = sendRequest(msg, config.getServerHost(), config.getServerPort());
			
			// A response that is not a MapMessage gives -1 and a non-zero result code gives -2.
			// Each SERVICES entry gives IP, PORT and MANAGE_PORT, and priority keeps its default.
			if(response instanceof MapMessage){
				MapMessage result = (MapMessage) response;
				if(result.getResultCode() == 0){
					JsonArray ja = (JsonArray) result.get("SERVICES");
					for (int i = 0; i < ja.size(); i++) {
						JsonObject jsonObject = ja.getJsonObject(i);
						servers.add(new ServerInfo().setHost(jsonObject.getString("IP")).setPort(jsonObject.getInteger("PORT")).setManagePort(jsonObject.getInteger("MANAGE_PORT")));
					}
				}else{
					Logger.info(logTag, "认证失败 ");
					return -2;
				}
			}else{
				Logger.info(logTag, "返回数据格式不正确 ");
				return -1;
			}
			
			// Testing happens before serverList is replaced, so the stored list is already sorted;
			// testServers locks this same instance again, which Java allows.
			if(networkTest){
				testServers(servers);
			}
			
			synchronized (serverList) {
				serverList.clear();
				// An empty backend list is replaced by the configured default servers, which are
				// then saved, but the method still returns -3.
				serverList.addAll(servers.size() == 0 ? config.getDefaultServerList():servers);
			}
			Logger.info(logTag, "获取列表成功 :" + serverList.size());
			PrintLog.log("获取列表成功 :" + serverList.size());
			saveServerList();
			if(servers.size() == 0){
				return -3;
			}
		} catch (AuthException e) {
			Logger.info(logTag, "认证失败 ");
			PrintLog.log("认证失败");
			Logger.warn(logTag, e.getMessage());
			return -2;
		}catch (Exception e) {
			Logger.info(logTag, "连接管控系统失败");
			PrintLog.log("连接管控系统失败");
			Logger.warn(logTag, e.getMessage());
			return -1;
		}
		return 0;
	}

	
	public void unregisterReceiver(){
		if(appContext != null){
			try {
				IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
				// Exceptions are swallowed, so calling this when the receiver is not registered is
				// harmless.
				appContext.unregisterReceiver(connectivityReceiver);
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * 取得服务器列表
	 * @return 服务器列表
	 */
	public List<ServerInfo> getServerList(){
		// Returns the live list; this class guards changes to it by synchronizing on the list
		// itself.
		return serverList;
	}
	
	/**
	 * 取得管理程序配置
	 */
	public ManagerInfo getConfig() {
		return config;
	}

	/**
	 * Counts the tester threads that have finished. The caller waits on this object's monitor
	 * until completed reaches total.
	 */
	private class CompletionCounter {
		int completed;
		int total;
		
		CompletionCounter(int completed,int total) {
			this.completed = completed;
			this.total = total;
		}
		
		synchronized void increment() {
			completed++;
		}
		
		synchronized boolean isComplete() {
			return completed == total;
		}
	}
}
