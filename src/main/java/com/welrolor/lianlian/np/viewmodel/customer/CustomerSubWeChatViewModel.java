/*
 * Adds no state or behaviour to BaseViewModel; it is an empty subclass.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import com.welrolor.context.viewmodel.BaseViewModel;

public class CustomerSubWeChatViewModel extends BaseViewModel {
}
