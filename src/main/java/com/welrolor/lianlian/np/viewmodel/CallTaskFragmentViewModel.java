/*
 * An empty view model for the call-task fragment; it adds no behaviour to BaseViewModel.
 */
package com.welrolor.lianlian.np.viewmodel;

import com.welrolor.context.viewmodel.BaseViewModel;

public class CallTaskFragmentViewModel extends BaseViewModel {

    private static final String TAG = "CallTaskFragmentViewModel";

}
