/*
 * Empty ViewModel with no state or methods beyond the androidx base.
 */
package com.welrolor.lianlian.np.viewmodel;

import androidx.lifecycle.ViewModel;

public class CustomerRecordViewModel extends ViewModel {
}
