package com.welrolor.phone;

/**
 * Binding variable ids of the phone module's layouts: none of them declares a variable, so only
 * _all (0) exists.
 */
public class BR {
  public static final int _all = 0;
}
