/*
 * Declares an empty public class holding no fields, constructors or methods.
 */
package com.welrolor.lianlian.np.http;

public class WindowViewHttp {
}
