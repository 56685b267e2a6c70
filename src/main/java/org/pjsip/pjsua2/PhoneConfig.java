/*
 * Java handle for a native configuration record. Each get/set pair reads or writes one native
 * field through pjsua2JNI with the stored pointer. Values live only on the native side, and
 * nothing is cached in Java. The public constructor allocates an owned record, and delete or
 * finalize frees it once, following the same ownership rules as Phone. The filled record is passed
 * by pointer to Phone.init. Nested LogConfig and PhoneEvent values are stored as native pointers
 * and come back as non-owning wrappers.
 */
package org.pjsip.pjsua2;

public class PhoneConfig {
  /**
   * Native address of the record; 0 after delete.
   */
  private transient long swigCPtr;
  /**
   * True only when this handle must free the native record.
   */
  protected transient boolean swigCMemOwn;

  protected PhoneConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneConfig obj) {
    // A null config maps to pointer 0 when it is passed to native calls such as Phone.init.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing ownership before the native delete keeps repeated delete or finalize calls from
    // freeing the record twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_PhoneConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLoglevel(int value) {
    // Written straight to the native field. No range check is made on the Java side, and the same
    // holds for the other numeric setters.
    pjsua2JNI.PhoneConfig_loglevel_set(swigCPtr, this, value);
  }

  public int getLoglevel() {
    return pjsua2JNI.PhoneConfig_loglevel_get(swigCPtr, this);
  }

  public void setTransType(String value) {
    pjsua2JNI.PhoneConfig_transType_set(swigCPtr, this, value);
  }

  public String getTransType() {
    return pjsua2JNI.PhoneConfig_transType_get(swigCPtr, this);
  }

  public void setDelayBeforeRefreshSec(int value) {
    pjsua2JNI.PhoneConfig_delayBeforeRefreshSec_set(swigCPtr, this, value);
  }

  public int getDelayBeforeRefreshSec() {
    return pjsua2JNI.PhoneConfig_delayBeforeRefreshSec_get(swigCPtr, this);
  }

  public void setRetryIntervalSec(int value) {
    pjsua2JNI.PhoneConfig_retryIntervalSec_set(swigCPtr, this, value);
  }

  public int getRetryIntervalSec() {
    return pjsua2JNI.PhoneConfig_retryIntervalSec_get(swigCPtr, this);
  }

  public void setTimeoutSec(int value) {
    pjsua2JNI.PhoneConfig_timeoutSec_set(swigCPtr, this, value);
  }

  public int getTimeoutSec() {
    return pjsua2JNI.PhoneConfig_timeoutSec_get(swigCPtr, this);
  }

  public void setUdpKaIntervalSec(int value) {
    pjsua2JNI.PhoneConfig_udpKaIntervalSec_set(swigCPtr, this, value);
  }

  public int getUdpKaIntervalSec() {
    return pjsua2JNI.PhoneConfig_udpKaIntervalSec_get(swigCPtr, this);
  }

  public void setPort(long value) {
    // The port travels as a long, while portRange and the other numeric settings travel as int.
    pjsua2JNI.PhoneConfig_port_set(swigCPtr, this, value);
  }

  public long getPort() {
    return pjsua2JNI.PhoneConfig_port_get(swigCPtr, this);
  }

  public void setPortRange(int value) {
    pjsua2JNI.PhoneConfig_portRange_set(swigCPtr, this, value);
  }

  public int getPortRange() {
    return pjsua2JNI.PhoneConfig_portRange_get(swigCPtr, this);
  }

  public void setLl_api_server(String value) {
    pjsua2JNI.PhoneConfig_ll_api_server_set(swigCPtr, this, value);
  }

  public String getLl_api_server() {
    return pjsua2JNI.PhoneConfig_ll_api_server_get(swigCPtr, this);
  }

  public void setApi_key(String value) {
    pjsua2JNI.PhoneConfig_api_key_set(swigCPtr, this, value);
  }

  public String getApi_key() {
    return pjsua2JNI.PhoneConfig_api_key_get(swigCPtr, this);
  }

  public void setSdk_secret(String value) {
    pjsua2JNI.PhoneConfig_sdk_secret_set(swigCPtr, this, value);
  }

  public String getSdk_secret() {
    return pjsua2JNI.PhoneConfig_sdk_secret_get(swigCPtr, this);
  }

  public void setSeatId(String value) {
    pjsua2JNI.PhoneConfig_seatId_set(swigCPtr, this, value);
  }

  public String getSeatId() {
    return pjsua2JNI.PhoneConfig_seatId_get(swigCPtr, this);
  }

  public void setSeatPwd(String value) {
    pjsua2JNI.PhoneConfig_seatPwd_set(swigCPtr, this, value);
  }

  public String getSeatPwd() {
    return pjsua2JNI.PhoneConfig_seatPwd_get(swigCPtr, this);
  }

  public void setApp_name(String value) {
    pjsua2JNI.PhoneConfig_app_name_set(swigCPtr, this, value);
  }

  public String getApp_name() {
    return pjsua2JNI.PhoneConfig_app_name_get(swigCPtr, this);
  }

  public void setLogConfig(LogConfig value) {
    // Only the native address of value is passed; a null value gives pointer 0.
    pjsua2JNI.PhoneConfig_logConfig_set(swigCPtr, this, LogConfig.getCPtr(value), value);
  }

  public LogConfig getLogConfig() {
    long cPtr = pjsua2JNI.PhoneConfig_logConfig_get(swigCPtr, this);
    // The wrapper is created with ownership false, so its delete only clears its own pointer and
    // never frees this config's field. A new wrapper is made on every call.
    return (cPtr == 0) ? null : new LogConfig(cPtr, false);
  }

  public void setPe(PhoneEvent value) {
    // Only the native address is stored. This class keeps no reference to the Java PhoneEvent, so
    // the caller must hold its own reference.
    pjsua2JNI.PhoneConfig_pe_set(swigCPtr, this, PhoneEvent.getCPtr(value), value);
  }

  public PhoneEvent getPe() {
    long cPtr = pjsua2JNI.PhoneConfig_pe_get(swigCPtr, this);
    // Returns a fresh wrapper, not the object given to setPe. It neither owns the native object
    // nor connects as a director, so Java overrides of msg are not reached through it.
    return (cPtr == 0) ? null : new PhoneEvent(cPtr, false);
  }

  public PhoneConfig() {
    // The record created here is owned and is freed by delete or finalize.
    this(pjsua2JNI.new_PhoneConfig(), true);
  }

}
