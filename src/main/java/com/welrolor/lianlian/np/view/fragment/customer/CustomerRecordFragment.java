package com.welrolor.lianlian.np.view.fragment.customer;

import androidx.lifecycle.ViewModelProvider;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.databinding.FragmentCustomerRecordBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerRecordViewModel;
import com.welrolor.lianlian.np.viewmodel.vmfactory.CustomerRecordViewModelFactory;
import com.welrolor.utils.ResourceUtils;

/**
 * Tab host for one customer's records. The badge of the selected tab shows the count reported by
 * the sub pages.
 */
public class CustomerRecordFragment extends BaseTabFragment<FragmentCustomerRecordBinding, CustomerRecordViewModel> {
    private static final String TAG = "CustomerRecordFragment";

    private long customerId;

    public CustomerRecordFragment() {

    }

    /**
     * customerId is set only through this constructor. The no-arg one leaves it 0.
     */
    public CustomerRecordFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    protected ViewModelProvider.Factory createViewModelFactory() {
        return new CustomerRecordViewModelFactory(customerId);
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        TopNavigatorAdapter adapter = new TopNavigatorAdapter();
        adapter.setNormalTextColor(ResourceUtils.getColor(R.color.textColor6));
        adapter.setSelectTextColor(ResourceUtils.getColor(R.color.themeColor));
        adapter.isShowIndicator(true);

        adapter.setTextSize(18);

        return adapter;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();


        // Every sub page posts counts under "update_record_count". Only events for this customerId
        // update the badge, and only on the selected tab.
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).observe(getViewLifecycleOwner(), record -> {

            if (navigatorAdapter != null && customerId == record.getCustomerId()) {
                navigatorAdapter.showMsg(mViewPager.getCurrentItem(), record.getCount());
            }
        });


    }

}
