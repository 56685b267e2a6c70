/*
 * Holds one server's host, service port, management port (6001 unless set) and priority, where a
 * lower value is preferred. The setters return this so calls can be chained when a list entry is
 * built. toString gives displayName unless it is null or blank, in which case it gives the host.
 */
package com.renletro.reader;

import java.io.Serializable;

public class ServerInfo implements Serializable {
	private int reservedD = 0;
	private String host;
	private int port;
	private int managePort = 6001;//默认管理端口
	/**
	 * ReaderManager fills this with an average round-trip time in milliseconds, or
	 * Integer.MAX_VALUE when the test fails.
	 */
	private int priority;
	private int reservedA = 0;
	private int reservedB = 0;
	private int reservedC = 0;
	private String displayName;
	
	public ServerInfo setManagePort(int port){
		this.managePort = port;
		return this;
	}
	
	public ServerInfo setHost(String host){
		this.host = host;
		return this;
	}
	
	public String getHost(){
		return host;
	}
	public int getPort() {
		return port;
	}
	public ServerInfo setPort(int port) {
		this.port = port;
		return this;
	}
	public int getManagePort() {
		return managePort;
	}
	/**
	 * 设置服务器优先级
	 * @param priority 服务器优先级，值小优先级高。
	 */
	public ServerInfo setPriority(int priority) {
		this.priority = priority;
		return this;
	}
	
	/**
	 * 返回服务器优先级。
	 * @return 返回服务器优先级。
	 */
	public int getPriority() {
		return priority;
	}
	@Override
	public String toString() {
		if(this.displayName == null || this.displayName.trim().length() == 0){
			return this.host;
		}else{
			return this.displayName;
		}
	}
	
}
