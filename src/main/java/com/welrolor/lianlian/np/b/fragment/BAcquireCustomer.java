/*
 * A tabbed customer fragment that joins the tab base class with the customer title-bar callbacks.
 * It supplies no navigator adapter, and its search and create callbacks do nothing.
 */
package com.welrolor.lianlian.np.b.fragment;

import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.b.viewmodel.BAcquireCustomerViewModel;
import com.welrolor.lianlian.np.databinding.BAcquireCustomerBinding;
import com.welrolor.lianlian.np.iface.OnCustomerTitleBarAction;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;

public class BAcquireCustomer extends BaseTabFragment<BAcquireCustomerBinding, BAcquireCustomerViewModel> implements OnCustomerTitleBarAction {
    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return null;
    }

    @Override
    public void onSearchCustomer(String inputText) {

    }

    @Override
    public void onCreateCustomer() {

    }
}
