/*
 * Shows the main customer list with a drop-down filter menu, a tip bar that switches to "today's
 * contacted customers", and contact statistics. One CustomerSearch object holds all filter state:
 * the tip bar, the text query, the search dialog and each menu callback change it and then call
 * requestListData(1), and initRequestMap turns it into request parameters through the view model
 * together with customerConfig. Statistics are fetched on the first request and again on each
 * pull-to-refresh. Edits to a single customer arrive through updatedOneCustomer and replace one
 * row in place. initData and initDropDownMenu must run before any click, because the listeners use
 * customerSearch and menuAdapter.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.view.CustomerMainMenuAdapter2;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentCustomerListBinding;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;
import com.welrolor.lianlian.np.view.fragment.base.ICustomerFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

public class CustomerMainFragment extends ICustomerFragment<FragmentCustomerListBinding, BaseCustomerViewModel> implements CustomerSearchDialog.OnCustomerSearchDialogConfirmClickListener, CustomerMainMenuAdapter2.OnMenuItemClickListener {
    private static final String TAG = "CustomerMainFragment";

    /**
     * Shared filter state that every listener edits in place; onSearchConfirmClick replaces the
     * whole object with the dialog's bean, so later menu edits apply to that bean.
     */
    private CustomerSearch customerSearch;

    private CustomerMainMenuAdapter2 menuAdapter;

    @Override
    protected void initData() {
        super.initData();
        // Created here because initRequestMap and every listener dereference it without a null
        // check; only queryCustomerByInput guards against null.
        customerSearch = new CustomerSearch();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.ivTipClose.setOnClickListener(v -> binding.llTip.setVisibility(View.GONE));
        // The label text holds the tip state. If it reads "查看", the click sets today's contact
        // range and the "已联系" filter and relabels to "全部". Any other label clears the range and
        // the filter and relabels back to "查看". Each click loads page 1 again.
        binding.tvTip.setOnClickListener(v -> {
            if (StringUtils.equals("查看", binding.tvTip.getText())) {
                binding.tvTip.setText("全部");

                customerSearch.setContactBeginDate(DateTimeUtils.date2String(DateTimeUtils.getDayBegin()));
                customerSearch.setContactEndDate(DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));

                customerSearch.setConnect("已联系");
                menuAdapter.setConnect("");
            } else {
                customerSearch.setContactBeginDate("");
                customerSearch.setContactEndDate("");

                customerSearch.setConnect("");
                binding.tvTip.setText("查看");
            }
            requestListData(1);
        });

        Log.d(TAG, "initUI: Test------------------>");
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.connectCustomerLiveData.observe(getViewLifecycleOwner(), count -> binding.tvConnectCount.setText(count + "人"));
        vm.connectTotalLiveData.observe(getViewLifecycleOwner(), total -> binding.tvConnectTotal.setText(total));
        vm.connectRateLiveData.observe(getViewLifecycleOwner(), rate -> binding.tvConnectRate.setText(rate));

        // The pair carries the updated customers in first and a 1-based row number in second. Only
        // the first customer is used. For example, second = 3 gives index 2.
        vm.updatedOneCustomer.observe(getViewLifecycleOwner(), customerList -> {
            List<Customer> customerValues = customerList.first;

            if (ArrayUtils.isNotEmpty(customerValues)) {
                Customer customerValue = customerValues.get(0);


                Log.w(TAG, "bindLiveData: " + GsonUtils.toJson(customerValue));


                List<Customer> data = mAdapter.getData();

                int position = customerList.second - 1;
                Log.w(TAG, "bindLiveData: " + position);
                // A position outside the adapter's current data is only logged, so a stale row
                // number never throws.
                if (position >= 0 && position < data.size()) {
                    // 直接按 position 替换对象
                    data.set(position, customerValue);
                    // Redraws only the replaced row instead of the whole list.
                    mAdapter.notifyItemChanged(position);
                } else {
                    Log.e(TAG, "bindLiveData未找到匹配的客户或 position 越界");

                }
            } else {
                Log.e(TAG, "bindLiveData更新数据为空");
            }

        });

    }


    @Override
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setNameOrPhone(input);
            // Marks the load as a refresh before requesting page 1 with the name or phone text.
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Adds the statistics request to the list request made by the superclass.
        vm.getCustomerStatistics();
    }

    @Override
    protected void initDropDownMenu() {
        menuAdapter = new CustomerMainMenuAdapter2(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);

        Log.d(TAG, "initDropDownMenu: ------------>" + (binding.dropDownMenu == null));
        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    protected RequestMap initRequestMap() {
        // This runs on every request build. It forces shared to "0" over any value the dialog set.
        // It falls back to "ctime" when no time type was chosen, for example when onTimeListener
        // got JSON without a dataflag key.
        customerSearch.setShared("0");
        if (customerSearch.getDataflag() == null) {
            customerSearch.setDataflag("ctime");
        }

        return vm.getSearchParams(customerSearch, customerConfig);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Statistics are reloaded along with the list on each pull-to-refresh.
        vm.getCustomerStatistics();
    }

    protected void showSearchDialog() {
        CustomerSearchDialog dialog = CustomerSearchDialog.getInstance();
        dialog.setCustomerSearch(customerSearch);
        dialog.setOnConfirmClick(this);
        dialog.show();
    }

    @Override
    public void onMenuClickListener(int position) {
        // Menu tabs 0 to 3 are label, connect, time and sort, matching the toggle indices in the
        // listeners below. Tab 4 also opens the search dialog.
        binding.dropDownMenu.toggle(position);
        if (position == 4) {
            showSearchDialog();
        }
    }

    @Override
    public void onSearchConfirmClick(CustomerSearch searchBean) {
        // Copies the dialog's batch, connect and sorting into the menu. The filter view takes the
        // theme color when any field of the bean is non-empty.
        menuAdapter.setSearchBean(searchBean.getBatchId(), searchBean.getConnect(), searchBean.getSorting());
        menuAdapter.setFilterViewColor(ObjectUtils.checkObjFieldIsNotEmpty(searchBean) ? mThemeColor : mNormalTextColor);
        this.customerSearch = searchBean;
        requestListData(1);
    }

    @Override
    public void onLabelListener(String labelStr, int labelPosition) {
        binding.dropDownMenu.toggle(0);
        // labelStr is a JSON object of field name to value. Each pair is written by reflection
        // onto the same-named field of customerSearch.
        Map<String, String> map = GsonUtils.fromJson(labelStr, Map.class);
        for (String key : map.keySet()) {
            String label = map.get(key);
            customerSearch = ReflectUtils.setValueBySuperFieldName(key, label, customerSearch);
            // A batch arrives as its display name. It is replaced by the code of the first config
            // item with that name. If no name matches, or the batch list is null, the name stays
            // as the value.
            if (StringUtils.equals("batchId", key)) {
                // 批次按名称匹配，查询条件换成批次编码
                List<CustomerConfig.ConfigItem> batchList = CustomerConfigRepo.getCustomerConfig().getBatch();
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
        binding.dropDownMenu.toggle(1);
        // Picking a connect state drops any contact date range and resets the tip label, so the
        // tip bar does not show "全部" for a filter it no longer owns.
        customerSearch.setConnect(connectStr);

        customerSearch.setContactBeginDate("");
        customerSearch.setContactEndDate("");
        binding.tvTip.setText("查看");
        requestListData(1);
    }


    @Override
    public void onTimeListener(String timeStr, int timePosition) {
        binding.dropDownMenu.toggle(2);
        // timeStr is a JSON object with dataflag, timeStart and timeEnd; dataflag picks which of
        // the four date ranges gets the times.
        Map<String, String> map = GsonUtils.fromJson(timeStr, new TypeToken<Map<String, String>>() {
        }.getType());
        customerSearch.setDataflag(map.get("dataflag"));

        // 每次重新选择时间都把之前的时间都清空
        cleanTime();

        if ("ctime".equals(map.get("dataflag"))) {
            customerSearch.setCreateBeginDate(map.get("timeStart"));
            customerSearch.setCreateEndDate(map.get("timeEnd"));
        } else if ("transfer_time".equals(map.get("dataflag"))) {
            customerSearch.setDistributionBeginDate(map.get("timeStart"));
            customerSearch.setDistributionEndDate(map.get("timeEnd"));
        } else if ("last_call_time".equals(map.get("dataflag"))) {
            customerSearch.setContactBeginDate(map.get("timeStart"));
            customerSearch.setContactEndDate(map.get("timeEnd"));
        } else if ("next_contact_time".equals(map.get("dataflag"))) {
            customerSearch.setNextContactBeginDate(map.get("timeStart"));
            customerSearch.setNextContactEndDate(map.get("timeEnd"));
        } else if ("".equals(map.get("dataflag"))) {
            cleanTime();
        }

        requestListData(1);
    }

    /**
     * Empties all four date ranges, including the contact range that the tip bar also uses.
     */
    public void cleanTime() {
        customerSearch.setCreateBeginDate("");
        customerSearch.setCreateEndDate("");
        customerSearch.setDistributionBeginDate("");
        customerSearch.setDistributionEndDate("");
        customerSearch.setContactBeginDate("");
        customerSearch.setContactEndDate("");
        customerSearch.setNextContactBeginDate("");
        customerSearch.setNextContactEndDate("");
    }

    @Override
    public void onSortListener(CustomerSorting customerSorting, int sortPosition) {
        binding.dropDownMenu.toggle(3);
        // The chosen sorting is kept in customerSearch and reaches the server through
        // initRequestMap on the page-1 request.
        customerSearch.setSorting(customerSorting);
        requestListData(1);
    }
}
