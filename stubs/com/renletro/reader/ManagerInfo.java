/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Settings of the reader SDK and facts about the current reader. It ships no server, account
 * or key: the server lists start empty and the credentials unset.
 */
public class ManagerInfo {

    /** Version of this SDK stand-in. */
    static final String VERSION = "1.0.0";

    private final List<ServerInfo> serverList = new ArrayList<>();
    private final List<ServerInfo> defaultServerList = new ArrayList<>();
    private final List<ServerInfo> backupServers = new ArrayList<>();
    private final String uuid = UUID.randomUUID().toString();

    private boolean enabled;
    private boolean autoDServer;
    private String serverHost;
    private int serverPort;
    private String accessAccount;
    private String accessPassword;
    private String deviceSn = "";
    private String businessData = "";
    private String appId = "";
    private String appSecretKey;
    private String custSequence;
    private String decodeKey;
    private boolean encrypted;
    private String operator = "";
    private String backupId = "";
    private String keyPrefix = "";
    private String keyInfix = "";
    private String idSerialNumber = "";
    private int operationType;
    private int connectionType;
    private String transferMode;
    private String deviceAddress;
    private String deviceName;
    private String readerType;
    private String factoryName;
    private String createTime;
    private String verCode;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAutoDServer(boolean autoDServer) {
        this.autoDServer = autoDServer;
    }

    public String getServerHost() {
        return serverHost;
    }

    public ManagerInfo setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public ManagerInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public String getAccessAccount() {
        return accessAccount;
    }

    public String getAccessPassword() {
        return accessPassword;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    /** How the reader is attached: the connection type of the current read (1 Bluetooth). */
    public int getConnectMethod() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public String getBusinessData() {
        return businessData;
    }

    public String getDriverVersion() {
        return VERSION;
    }

    public String getApiVersion() {
        return VERSION;
    }

    public String getSoftVersion() {
        return VERSION;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecretKey(String appSecretKey) {
        this.appSecretKey = appSecretKey;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getKeyInfix() {
        return keyInfix;
    }

    public void setCustSequence(String custSequence) {
        this.custSequence = custSequence;
    }

    /** Hex session key for decrypting decode-server data; null until one is configured. */
    public String getDecodeKey() {
        return decodeKey;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getOperator() {
        return operator;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIdSerialNumber() {
        return idSerialNumber;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setTransferMode(String transferMode) {
        this.transferMode = transferMode;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setReaderType(String readerType) {
        this.readerType = readerType;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    /** Decode servers to try, in order. */
    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public void addServer(ServerInfo server) {
        serverList.add(server);
    }

    public void clearServers() {
        serverList.clear();
    }

    /** Used when the management server returns no list: none is built in. */
    public List<ServerInfo> getDefaultServerList() {
        return defaultServerList;
    }

    public String getBackupId() {
        return backupId;
    }

    public List<ServerInfo> getBackupServers() {
        return backupServers;
    }
}
