/*
 * Package-private enum that declares no constants, so it has no values.
 */
package com.welrolor.lianlian.np.constant;

enum PreReleaseUrl {
     ;
}
