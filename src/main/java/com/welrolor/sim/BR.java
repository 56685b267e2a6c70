package com.welrolor.sim;

/**
 * Binding variable ids of the sim module: it has no data-binding layouts, so only _all (0) exists.
 */
public class BR {
  public static final int _all = 0;
}
