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
 * Tab host for one customer's records. The badge of each tab shows the count its own sub page
 * reports.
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
        // update a badge: the one on the tab of the page that posted the count.
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).observe(getViewLifecycleOwner(), record -> {

            if (navigatorAdapter != null && customerId == record.getCustomerId()) {
                for (int i = 0; i < iPageAdapter.getCount(); i++) {
                    if (iPageAdapter.getItem(i).getClass() == record.getPage()) {
                        navigatorAdapter.showMsg(i, record.getCount());
                    }
                }
            }
        });


    }

}
