/*
 * Opaque holder for a native OnIncomingCallParam pointer with no operations of its own. It never
 * frees the pointer, and the futureUse flag is not stored.
 */
package org.pjsip.pjsua2;

public class SWIGTYPE_p_OnIncomingCallParam {
  private transient long swigCPtr;

  protected SWIGTYPE_p_OnIncomingCallParam(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_OnIncomingCallParam() {
    // Builds an empty handle whose pointer is 0.
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_OnIncomingCallParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
