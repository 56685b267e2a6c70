/*
 * Integer ids for data binding variable names, from _all at 0 to vm at 9, each name with its own
 * value.
 */
package com.welrolor.lianlian.np;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int lesson = 2;

  public static final int lessonInfo = 3;

  public static final int listSize = 4;

  public static final int modifyPwdVM = 5;

  public static final int showClose = 6;

  public static final int style = 7;

  public static final int sysRecording = 8;

  public static final int vm = 9;
}
