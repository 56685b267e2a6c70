/*
 * Opaque holder for a native Call pointer, with no operations of its own; it never frees the
 * pointer, and futureUse is ignored.
 */
package org.pjsip.pjsua2;

public class SWIGTYPE_p_Call {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Call(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Call() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Call obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
