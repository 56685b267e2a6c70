/*
 * SingletonC implements this, so the app-wide component can inject a MyApplication.
 */
package com.welrolor.lianlian.np;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
