/*
 * Native event object whose msg calls the native side can route into Java overrides, through a
 * SWIG director. The public constructor creates an owned native object and connects it as a
 * director, so a subclass overriding msg receives those calls. Ownership can be handed to the
 * native side and taken back, and delete only frees the object while Java owns it.
 */
package org.pjsip.pjsua2;

public class PhoneEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PhoneEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pjsua2JNI.delete_PhoneEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After release, neither delete nor finalize frees the native object; the native side is told
    // it now owns it.
    pjsua2JNI.PhoneEvent_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    pjsua2JNI.PhoneEvent_change_ownership(this, swigCPtr, true);
  }

  public void msg(String msgType, String msgData, int msgDataLen, String callCode) {
    pjsua2JNI.PhoneEvent_msg(swigCPtr, this, msgType, msgData, msgDataLen, callCode);
  }

  public void setCallCode(String value) {
    pjsua2JNI.PhoneEvent_callCode_set(swigCPtr, this, value);
  }

  public String getCallCode() {
    return pjsua2JNI.PhoneEvent_callCode_get(swigCPtr, this);
  }

  public PhoneEvent() {
    this(pjsua2JNI.new_PhoneEvent(), true);
    // Connects only after the native object exists, since the connect call needs swigCPtr.
    pjsua2JNI.PhoneEvent_director_connect(this, swigCPtr, true, true);
  }

}
