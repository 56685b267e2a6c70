package com.welrolor.sip;

/**
 * Binding variable ids of the sip module: it has no data-binding layouts, so only _all (0) exists.
 */
public class BR {
  public static final int _all = 0;
}
