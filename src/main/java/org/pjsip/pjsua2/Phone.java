/*
 * Java handle for a native phone object reached through pjsua2JNI. Each method passes the stored
 * native pointer and this to a matching native function and returns its result. The public
 * constructor creates the native object and marks it owned. delete frees it at most once, and
 * finalize calls delete so an unreleased owned handle is freed on collection. After delete the
 * pointer is 0, and later method calls pass 0 to the native side.
 */
package org.pjsip.pjsua2;

public class Phone {
  /**
   * Native address of the object; 0 means none or already released. transient keeps it out of Java
   * serialization.
   */
  private transient long swigCPtr;
  /**
   * True only while this handle is responsible for freeing the native object.
   */
  protected transient boolean swigCMemOwn;

  protected Phone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Phone obj) {
    // A null handle maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Only frees the native object if delete was not already called and this handle owns it.
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native delete, so a second delete, or finalize after delete,
    // cannot free the object twice. synchronized stops two threads racing here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_Phone(swigCPtr);
      }
      // A non-owning handle only forgets its pointer and leaves the native object alive.
      swigCPtr = 0;
    }
  }

  public Phone() {
    this(pjsua2JNI.new_Phone(), true);
  }

  public void logFunc(int level, String data, int len) {
    pjsua2JNI.Phone_logFunc(swigCPtr, this, level, data, len);
  }

  public void utilLogWrite(LogEntry entry) {
    pjsua2JNI.Phone_utilLogWrite(swigCPtr, this, LogEntry.getCPtr(entry), entry);
  }

  public void init(PhoneConfig cfg) {
    pjsua2JNI.Phone_init(swigCPtr, this, PhoneConfig.getCPtr(cfg), cfg);
  }

  public void login() {
    pjsua2JNI.Phone_login(swigCPtr, this);
  }

  public void resetLoginCnt() {
    pjsua2JNI.Phone_resetLoginCnt(swigCPtr, this);
  }

  public void unInit() {
    pjsua2JNI.Phone_unInit(swigCPtr, this);
  }

  public void dialDTMF(String digit) {
    pjsua2JNI.Phone_dialDTMF(swigCPtr, this, digit);
  }

  public String callout(String dst) {
    // The two overloads map to separate native entry points, numbered 0 and 1, one without and one
    // with the header argument.
    return pjsua2JNI.Phone_callout__SWIG_0(swigCPtr, this, dst);
  }

  public String callout(String dst, String header) {
    return pjsua2JNI.Phone_callout__SWIG_1(swigCPtr, this, dst, header);
  }

  public String calloutParm(String dst, String header) {
    return pjsua2JNI.Phone_calloutParm(swigCPtr, this, dst, header);
  }

  public void dropCall() {
    pjsua2JNI.Phone_dropCall(swigCPtr, this);
  }

  public void answerCall() {
    pjsua2JNI.Phone_answerCall(swigCPtr, this);
  }

  public String https_post(String SEAT_ID, String toCall) {
    return pjsua2JNI.Phone_https_post(swigCPtr, this, SEAT_ID, toCall);
  }

  public String getTime() {
    return pjsua2JNI.Phone_getTime(swigCPtr, this);
  }

  public String getDate() {
    return pjsua2JNI.Phone_getDate(swigCPtr, this);
  }

  public String getVersion() {
    return pjsua2JNI.Phone_getVersion(swigCPtr, this);
  }

  public SWIGTYPE_p_Call getCall() {
    long cPtr = pjsua2JNI.Phone_getCall(swigCPtr, this);
    // A 0 result becomes null. Otherwise a non-owning wrapper is built, so dropping it never frees
    // the native call.
    return (cPtr == 0) ? null : new SWIGTYPE_p_Call(cPtr, false);
  }

  public void libRegisterThread(String name) {
    pjsua2JNI.Phone_libRegisterThread(swigCPtr, this, name);
  }

}
