/*
 * The customer screen holds two tabs: page 0 is the customer pool and page 1 is the main list. It
 * opens on page 1 and loads the customer configuration from the view model. Title-bar actions are
 * sent to the fragment on the current page, open the create screen seeded from that page, or open
 * the batch screen. Tab clicks show the bar's temp view on every page except 0.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity;
import com.welrolor.lianlian.np.b.iface.OnBCustomerTitleBarAction;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerViewModel;
import com.welrolor.lianlian.np.databinding.BFragmentCustomerBinding;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.utils.ResourceUtils;

public class BCustomerFragment extends BaseTabFragment<BFragmentCustomerBinding, BCustomerViewModel> implements OnBCustomerTitleBarAction {
    private static final String TAG = "CustomerBFragment";
    @Override
    protected void initData() {
        super.initData();
        // Starts with the temp view hidden, the same state onTabClick sets for page 0.
        binding.cfTitleBar.getTemp().setVisibility(View.GONE);
        vm.queryCustomerConfig();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.cfTitleBar.setOnBCustomerTitleBarAction(this);
        binding.viewpage.setCurrentItem(1);
    }


    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        // Uses white text for both the normal and the selected tab with no indicator, so the tabs
        // look the same whether selected or not.
        TopNavigatorAdapter topNavigatorAdapter = new TopNavigatorAdapter();
        topNavigatorAdapter.isShowIndicator(false);
        topNavigatorAdapter.setNormalTextColor(ResourceUtils.getColor(R.color.white));
        topNavigatorAdapter.setSelectTextColor(ResourceUtils.getColor(R.color.white));
        topNavigatorAdapter.setTextSize(18);
        return topNavigatorAdapter;
    }


    @Override
    protected void bindLiveData() {
        super.bindLiveData();
    }



    @Override
    public void onCreateCustomer() {
        Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
        Customer customer = new Customer();
        // The collected flag takes the page index: 0 when creating from the pool tab and 1 from
        // the main tab.
        customer.setCollected(mViewPager.getCurrentItem());
        customer.setOwnerType(0);
        // The owner id comes from the uid string; a uid that is not numeric throws
        // NumberFormatException here.
        customer.setOwnerId(Long.parseLong(AppContext.getUid()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer",customer);
        intent.putExtras(bundle);
        intent.putExtra("isCreate", true);
        startActivity(intent);
    }

    @Override
    public void onSearchCustomer(String inputText) {
        int currentItem = mViewPager.getCurrentItem();
        Fragment fragment = iPageAdapter.getItem(currentItem);
        // The casts depend on the page order: 0 must be BCustomerPoolFragment and 1 must be
        // BCustomerMainFragment. Any other index is ignored, and a fragment of another type would
        // throw ClassCastException.
        if(currentItem == 0){
            ((BCustomerPoolFragment)fragment).queryCustomerByInput(inputText);
        }else if(currentItem == 1){
            ((BCustomerMainFragment)fragment).queryCustomerByInput(inputText);
        }
    }

    @Override
    public void onToBatchClass() {
        startActivity(new Intent(getActivity(), BBatchCustmerActivity.class));
    }

    @Override
    public void onTabClick(int position) {
        super.onTabClick(position);
        if(position == 0){
            binding.cfTitleBar.getTemp().setVisibility(View.GONE);
        }else {
            binding.cfTitleBar.getTemp().setVisibility(View.VISIBLE);
        }
    }
}
