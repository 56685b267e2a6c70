/*
 * Shows the customer pool list with a drop-down menu whose tabs 0 to 3 are pool, label, connect
 * and sort. One CustomerSearch holds the filters. Each menu callback or dialog confirm changes it
 * and calls requestListData(1), and initRequestMap passes it unchanged to the view model with
 * customerConfig. The tip bar is hidden. The statistics observers are bound, but this class never
 * calls getCustomerStatistics itself.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.view.View;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.view.CustomerMainMenuAdapter3;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentCustomerPoolListBinding;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;
import com.welrolor.lianlian.np.view.fragment.base.ICustomerFragment;
import com.welrolor.lianlian.np.viewmodel.base.CustomerPoolViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

public class CustomerPoolFragment extends ICustomerFragment<FragmentCustomerPoolListBinding, CustomerPoolViewModel> implements CustomerSearchDialog.OnCustomerSearchDialogConfirmClickListener, CustomerMainMenuAdapter3.OnMenuItemClickListener {
    private static final String TAG = "CustomerMainFragment";

    /**
     * Created in initData. onSearchConfirmClick replaces it with the dialog's bean, and the menu
     * callbacks then edit that object.
     */
    private CustomerSearch customerSearch;

    private CustomerMainMenuAdapter3 menuAdapter;

    @Override
    protected void initData() {
        super.initData();
        customerSearch = new CustomerSearch();


    }

    @Override
    protected void initUI() {
        super.initUI();
        // The pool list has no tip bar, so it is hidden as soon as the view is set up.
        binding.llTip.setVisibility(View.GONE);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Only observes the statistics values; whatever fills them is outside this class.
        vm.connectCustomerLiveData.observe(getViewLifecycleOwner(), count -> binding.tvConnectCount.setText(count + "人"));
        vm.connectTotalLiveData.observe(getViewLifecycleOwner(), total -> binding.tvConnectTotal.setText(total));
        vm.connectRateLiveData.observe(getViewLifecycleOwner(), rate -> binding.tvConnectRate.setText(rate));
    }

    @Override
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setNameOrPhone(input);
            // Marks the load as a refresh before requesting page 1; input that arrives before
            // initData is ignored by the null check.
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();

    }

    @Override
    protected void initDropDownMenu() {
        menuAdapter = new CustomerMainMenuAdapter3(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);

        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    protected RequestMap initRequestMap() {
        // Unlike the main list, no shared flag or default time type is set; the bean goes to the
        // view model as it stands.
        return vm.getSearchParams(customerSearch, customerConfig);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

    }

    protected void showSearchDialog() {
        CustomerSearchDialog dialog = CustomerSearchDialog.getInstance();
        dialog.setCustomerSearch(customerSearch);
        dialog.setOnConfirmClick(this);
        dialog.show();
    }

    @Override
    public void onMenuClickListener(int position) {
        // Only toggles the tapped tab; no tab position opens the search dialog here.
        binding.dropDownMenu.toggle(position);
    }

    @Override
    public void onSearchConfirmClick(CustomerSearch searchBean) {
        // The pool takes the place the main list gives to the batch. The filter view takes the
        // theme color when any field of the bean is non-empty.
        menuAdapter.setSearchBean(searchBean.getPool(), searchBean.getConnect(), searchBean.getSorting());
        menuAdapter.setFilterViewColor(ObjectUtils.checkObjFieldIsNotEmpty(searchBean) ? mThemeColor : mNormalTextColor);
        this.customerSearch = searchBean;
        requestListData(1);
    }

    @Override
    public void onPoolListener(String poolName, int poolId) {
        binding.dropDownMenu.toggle(0);
        // The pool is stored by its name; the numeric id passed in is not stored.
        customerSearch.setPool(poolName);
        requestListData(1);
    }

    @Override
    public void onLabelListener(String labelStr, int labelPosition) {
        binding.dropDownMenu.toggle(1);
        // Works as in the main list: JSON field names are set by reflection, and a batch name is
        // swapped for the code of the first matching config item.
        Map<String, String> map = GsonUtils.fromJson(labelStr, Map.class);
        for (String key : map.keySet()) {
            String label = map.get(key);
            customerSearch = ReflectUtils.setValueBySuperFieldName(key, label, customerSearch);
            if (StringUtils.equals("batchId", key)) {
                // 批次按名称匹配，查询条件换成批次编码
                List<CustomerConfig.ConfigItem> batchList = CustomerConfigRepo.getCustomerConfig().getBatch();
                // With no batch config the raw name stays as the filter value.
                if (batchList != null) {
                    for (int i = 0; i < batchList.size(); i++) {
                        if (batchList.get(i).getItemName().equals(label)) {
                            customerSearch = ReflectUtils.setValueBySuperFieldName(key, batchList.get(i).getItemCode(), customerSearch);
                            break;
                        }
                    }
                }
            }
        }
        requestListData(1);
    }

    @Override
    public void onConnectListener(String connectStr, int connectPosition) {
        binding.dropDownMenu.toggle(2);
        // Unlike the main list, the contact date range is left as it is when the connect state
        // changes.
        customerSearch.setConnect(connectStr);
        requestListData(1);
    }

    @Override
    public void onSortListener(CustomerSorting customerSorting, int sortPosition) {
        binding.dropDownMenu.toggle(3);
        // The sorting is kept in customerSearch and sent on the page-1 request.
        customerSearch.setSorting(customerSorting);
        requestListData(1);
    }
}
