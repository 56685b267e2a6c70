/*
 * Shows the collected-customer list and keeps all its filters in one CustomerSearch object.
 * initData marks that object as collected. The drop-down menu callbacks, the tip toggle and the
 * text search then change its fields, and most of them reload from page 1 through
 * requestListData(1). initRequestMap turns the current object plus customerConfig into request
 * parameters on every request. Customer statistics are requested on init and on each
 * pull-to-refresh, and three LiveData streams fill the contact count, total and rate labels.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.view.CustomerCollectMenuAdapter2;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.SearchDate;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.CustomerType;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentCustomerListBinding;
import com.welrolor.lianlian.np.view.fragment.base.ICustomerFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收藏客户界面Fragment
 *
 */
public class CustomerCollectFragment extends ICustomerFragment<FragmentCustomerListBinding, BaseCustomerViewModel>
        implements OnItemClickListener, OnItemChildClickListener,
        CustomerCollectMenuAdapter2.OnMenuItemClickListener {

    private static final String TAG = "CustomerCollectFragment";

    /**
     * Shared filter state. It is created in initData and changed in place by every filter
     * callback, so filters add up until one is cleared. Only queryCustomerByInput recreates it
     * when it is null.
     */
    private CustomerSearch customerSearch;

    /**
     * 初始化Data
     */
    @Override
    protected void initData() {
        super.initData();
        customerSearch = new CustomerSearch();
        // The collected flag is set once here, and later filter changes keep it because they reuse
        // the same object.
        customerSearch.setCollected(CustomerType.COLLECTED_CUSTOMER.getKey());
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initUI() {
        super.initUI();
        // Closing only hides the tip bar; it does not touch the filters.
        binding.ivTipClose.setOnClickListener(v -> binding.llTip.setVisibility(View.GONE));
        binding.tvTip.setOnClickListener(v -> {
            // The tip text works as a two-state switch. "查看" narrows the list to customers
            // contacted today and relabels it "全部". Any other text clears those three filters and
            // relabels it "查看".
            if (StringUtils.equals("查看", binding.tvTip.getText())) { //查看
                binding.tvTip.setText("全部");
                // The range runs from the start to the end of the current day, both formatted by
                // date2String.
                customerSearch.setContactBeginDate(DateTimeUtils.date2String(DateTimeUtils.getDayBegin())); //今日开始
                customerSearch.setContactEndDate(DateTimeUtils.date2String(DateTimeUtils.getDayEnd())); //今日结束
                customerSearch.setConnect("已联系");
            } else { //全部
                // Filters are cleared with empty strings, not null, matching what onDateListener
                // does.
                customerSearch.setContactBeginDate("");
                customerSearch.setContactEndDate("");
                customerSearch.setConnect("");
                binding.tvTip.setText("查看");
            }
            // Either branch reloads from the first page so the list matches the new filter.
            requestListData(1);
        });
    }


    /**
     * 初始化请求
     */
    @Override
    protected void initRequest() {
        super.initRequest();
        //查询各类客户数量
        vm.getCustomerStatistics();
    }


    /**
     * 初始化 Request Map
     *
     * @return RequestMap
     */
    @Override
    protected RequestMap initRequestMap() {
        // Built on every request, so any field changed on customerSearch takes effect on the next
        // load.
        return vm.getSearchParams(customerSearch, customerConfig);
    }


    /**
     * 刷新
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Re-requests statistics after the base refresh so the header counts match the refreshed
        // list.
        vm.getCustomerStatistics();
    }


    /**
     * 搜索客户
     */
    @Override
    public void queryCustomerByInput(String input) {
        // Guards against a search that arrives before initData has created the filter object.
        if (customerSearch == null) {
            customerSearch = new CustomerSearch();
        }
        customerSearch.setNameOrPhone(input);
        // Marks the load as a refresh before it restarts at page 1.
        requestType = RequestType.REFRESH;
        requestListData(1);
    }


    /**
     * 初始化筛选
     */
    @Override
    protected void initDropDownMenu() {
        CustomerCollectMenuAdapter2 adapter = new CustomerCollectMenuAdapter2(getContext());
        // The fragment is registered for both tab clicks and item selections, so every menu
        // callback below comes back here.
        adapter.setOnMenuClickListener(this);
        adapter.setOnMenuItemClickListener(this);
        binding.dropDownMenu.setAdapter(adapter);
    }


    /**
     * 筛选客户标签
     */
    @Override
    public void onLabelListener(String json) {
        // Label and stage filters both close menu tab 0. Connect uses tab 1, sort tab 2 and date
        // tab 3.
        binding.dropDownMenu.toggle(0);
        // Each key in the JSON is treated as a field name on CustomerSearch or one of its
        // superclasses, and is set by reflection with the raw string value.
        Map<String, String> map = GsonUtils.fromJson(json, Map.class);
        Set<String> keys = map.keySet();
        for (String k : keys) {
            String v = map.get(k);
            customerSearch = ReflectUtils.setValueBySuperFieldName(k, v, customerSearch);
            // The batchId value arrives as a display name. The loop finds the cached batch item
            // with that name and overwrites the field with its item code, so {"batchId":"A"} ends
            // up as A's code. If nothing matches, or the list is null, the name stays.
            if (StringUtils.equals("batchId", k)) {
                List<CustomerConfig.ConfigItem> list = CustomerConfigRepo.getCustomerConfig().getBatch();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getItemName().equals(v)) {
                            customerSearch = ReflectUtils.setValueBySuperFieldName(k, list.get(i).getItemCode(), customerSearch);
                            // Stops at the first item whose name matches.
                            break;
                        }
                    }
                }
            }
        }
        // Reloads once, after every key has been applied.
        requestListData(1);
    }


    /**
     * 筛选客户阶段
     */
    @Override
    public void onStageListener(String stage) {
        binding.dropDownMenu.toggle(0);
        customerSearch.setStage(stage);
        requestListData(1);
    }


    /**
     * 筛选客户连接状态
     *
     * @param connect String
     */
    @Override
    public void onConnectListener(String connect) {
        binding.dropDownMenu.toggle(1);
        customerSearch.setConnect(connect);
        requestListData(1);
    }


    /**
     * 绑定通知
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Count values get a "人" suffix; total and rate are shown as received.
        vm.connectCustomerLiveData.observe(getViewLifecycleOwner(), o -> binding.tvConnectCount.setText(o + "人"));
        vm.connectTotalLiveData.observe(getViewLifecycleOwner(), o -> binding.tvConnectTotal.setText(o));
        vm.connectRateLiveData.observe(getViewLifecycleOwner(), o -> binding.tvConnectRate.setText(o));
    }


    /**
     * 筛选客户时间
     */
    @Override
    public void onDateListener(SearchDate date) {
        binding.dropDownMenu.toggle(3);
        // A null date, or one with both ends null, clears the range. If only one end is set, a
        // toast is shown and the method returns without reloading, so the previous range is kept.
        if (date != null) {
            if (date.getBeginDate() == null && date.getEndDate() == null) {
                customerSearch.setBeginDate("");
                customerSearch.setEndDate("");
            } else if (date.getBeginDate() == null) {
                ToastUtils.showMessage("请选择开始时间");
                return;
            } else if (date.getEndDate() == null) {
                ToastUtils.showMessage("请选择结束时间");
                return;
            } else {
                // Both ends are present here and are formatted the same way as the tip's today
                // range.
                customerSearch.setBeginDate(DateTimeUtils.date2String(date.getBeginDate()));
                customerSearch.setEndDate(DateTimeUtils.date2String(date.getEndDate()));
            }
        } else {
            customerSearch.setBeginDate("");
            customerSearch.setEndDate("");
        }
        requestListData(1);
    }


    /**
     * 筛选客户排序
     *
     * @param sorting CustomerSorting
     */
    @Override
    public void onSortListener(CustomerSorting sorting) {
        binding.dropDownMenu.toggle(2);
        customerSearch.setSorting(sorting);
        requestListData(1);
    }


    /**
     * 筛选Menu点击
     *
     * @param position int
     */
    @Override
    public void onMenuClickListener(int position) {
        // A plain tab click only toggles that tab and does not reload.
        binding.dropDownMenu.toggle(position);
    }

}
