/*
 * Declares a class with no fields or methods, so it holds no state and defines no behavior.
 */
package com.welrolor.lianlian.np.component;

public class SearchDialogDateView {
}
