/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.welrolor.context.platform;

public class MIUI {
}
