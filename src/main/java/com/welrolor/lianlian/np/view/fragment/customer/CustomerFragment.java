/*
 * Hosts the customer-management tabs and handles the title-bar actions for them. On data init it
 * queries the customer config. The top navigator uses white text with no indicator, and the pager
 * opens on page 1. Creating a customer opens CreateCustomerActivity with a Customer prefilled from
 * the current page. Searching forwards the input to the current page's fragment, with pages 0, 1
 * and 2 cast as pool, main and collect lists.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.FragmentCustomerBinding;
import com.welrolor.lianlian.np.iface.OnCustomerTitleBarAction;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerViewModel;
import com.welrolor.utils.ResourceUtils;

/**
 * 客户管理Fragment
 *
 */
public class CustomerFragment extends BaseTabFragment<FragmentCustomerBinding, CustomerViewModel>
        implements OnCustomerTitleBarAction {
    private static final String TAG = "CustomerFragment";

    /**
     * Data
     */
    @Override
    protected void initData() {
        super.initData();
        // Queries the customer config through the view model when data is first set up.
        vm.queryCustomerConfig();
    }

    /**
     * UI
     */
    @Override
    protected void initUI() {
        super.initUI();

        Log.d(TAG, "initUI: -------====------------");

        binding.cfTitleBar.setOnCustomerTitleBarAction(this);
        // Opens on index 1, the page that onSearchCustomer treats as the main customer list.
        binding.viewpage.setCurrentItem(1);
    }

    /**
     * Set Navigator Adapter 重写
     *
     * @return BaseNavigatorAdapter
     */
    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        TopNavigatorAdapter adapter = new TopNavigatorAdapter();
        // The indicator is hidden, so selected and normal tabs differ by neither color nor
        // underline.
        adapter.isShowIndicator(false);
        adapter.setNormalTextColor(ResourceUtils.getColor(R.color.white));
        adapter.setSelectTextColor(ResourceUtils.getColor(R.color.white));
        adapter.setTextSize(18f);
        return adapter;
    }


    /**
     * 绑定通知
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
    }


    /**
     * 创建客户
     */
    @Override
    public void onCreateCustomer() {
        Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);

        Customer customer = new Customer();
        // The current page index is stored directly as the collected value, so creating from page
        // 2 sends 2.
        customer.setCollected(mViewPager.getCurrentItem());
        if (mViewPager.getCurrentItem() == 0) {
            // Page 0 gives owner type 1 and every other page gives 0.
            customer.setOwnerType(1);
        } else {
            customer.setOwnerType(0);
        }
        // Long.parseLong throws NumberFormatException if the uid is not numeric.
        customer.setOwnerId(Long.parseLong(AppContext.getUid()));
        Bundle bundle = new Bundle();
        // The customer goes as a Serializable under "customer", with isCreate true telling the
        // activity to create a new record.
        bundle.putSerializable("customer", customer);

        intent.putExtras(bundle);
        intent.putExtra("isCreate", true);
        startActivity(intent);
    }

    /**
     * 搜索客户
     */
    @Override
    public void onSearchCustomer(String input) {
        int currentItem = this.mViewPager.getCurrentItem();

        Fragment fragment = iPageAdapter.getItem(currentItem);
        // The casts rely on the page order pool, main, collect. An index outside 0 to 2 ignores
        // the search.
        if (currentItem == 0) {
            ((CustomerPoolFragment) fragment).queryCustomerByInput(input);
        } else if (currentItem == 1) {
            ((CustomerMainFragment) fragment).queryCustomerByInput(input);
        } else if (currentItem == 2) {
            ((CustomerCollectFragment) fragment).queryCustomerByInput(input);
        }
    }

}
