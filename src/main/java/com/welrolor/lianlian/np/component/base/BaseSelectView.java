/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package com.welrolor.lianlian.np.component.base;

public abstract  class BaseSelectView {
}
