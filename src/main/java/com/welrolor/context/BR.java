package com.welrolor.context;

/**
 * Binding variable ids of the context module's layouts: none of them declares a variable, so only
 * _all (0) exists.
 */
public class BR {
  public static final int _all = 0;
}
