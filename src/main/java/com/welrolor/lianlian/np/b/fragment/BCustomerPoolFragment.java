/*
 * Same flow as BCustomerMainFragment, but for the other list. It uses a BCustomerSearch filter,
 * fed by the BCustomerPoolMenuAdapter tabs, the name search and the search dialog, and converts it
 * through the view model in initRequestMap. Every filter change reloads page 1. Unlike the main
 * list, initRequest loads the first page itself with REFRESH rather than through super, and the
 * add button opens BCustomerAddActivity with ownerType 1. This list and the main list both reload
 * on the shared "refresh_b_pool_list" bus key.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.view.BCustomerPoolMenuAdapter;
import com.welrolor.lianlian.np.b.activity.BCustomerAddActivity;
import com.welrolor.lianlian.np.b.bean.BCustomerSearch;
import com.welrolor.lianlian.np.b.fragment.base.BICustomerFragment;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerPoolViewModel;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.BFragmentCustomerListBinding;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * B公海
 */
public class BCustomerPoolFragment extends BICustomerFragment<BFragmentCustomerListBinding, BCustomerPoolViewModel>
        implements CustomerSearchDialog.OnCustomerSearchDialogConfirmClickListener,
        BCustomerPoolMenuAdapter.OnMenuItemClickListener, View.OnClickListener {

    private static final String TAG = "CustomerMainFragment";

    private BCustomerPoolMenuAdapter menuAdapter;
    private BCustomerSearch customerSearch;

    @Override
    protected void initData() {
        super.initData();
        // The filter is recreated on every initData call. The menu callbacks use it without a null
        // check, so initData has to run first.
        customerSearch = new BCustomerSearch();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llTip.setVisibility(View.GONE);
        binding.tvAddCustomer.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The count text follows the view model's statistics for as long as the view lifecycle
        // lasts.
        vm.countLiveData.observe(getViewLifecycleOwner(), count -> binding.tvCount.setText(count));
        //-- 刷新
        LiveDataBus.get().with("refresh_b_pool_list").observe(getViewLifecycleOwner(), o -> {
            // The main list observes this same key, so one post reloads both lists.
            requestListData(1);
        });
    }

    @Override
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setName(input);
            // REFRESH is set only here and in initRequest; the menu callbacks reuse the last
            // requestType.
            this.requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    protected void initRequest() {
        // super.initRequest is not called; the first page is requested directly in REFRESH mode,
        // followed by the statistics.
        this.requestType = RequestType.REFRESH;
        requestListData(1);
        vm.getCustomerStatistics();
    }

    @Override
    protected void initDropDownMenu() {
        menuAdapter = new BCustomerPoolMenuAdapter(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);
        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    protected RequestMap initRequestMap() {
        // The parameters come from the current filter at request time, so setters must run before
        // requestListData.
        return vm.getSearchParams(customerSearch, this.customerConfig);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh also reloads the count shown in tvCount.
        vm.getCustomerStatistics();
    }

    @Override
    public void onMenuClickListener(int index) {
        binding.dropDownMenu.toggle(index);
    }

    @Override
    public void onSearchConfirmClick(CustomerSearch customerSearch) {
        // The dialog result shadows the field and only updates the menu adapter's labels. The
        // filter sent to the server is left unchanged.
        menuAdapter.setSearchBean(customerSearch.getPool(), customerSearch.getConnect(), customerSearch.getSorting());
        requestListData(1);
    }

    @Override
    public void onStageListener(String stage, int index) {
        // The tab indices 0 to 4 match the callbacks: stage, industry, intention, source and
        // contact. Each callback closes its panel before reloading.
        binding.dropDownMenu.toggle(0);
        this.customerSearch.setStage(stage);
        requestListData(1);
    }

    @Override
    public void onIndustryListener(String industry, int index) {
        binding.dropDownMenu.toggle(1);
        this.customerSearch.setIndustry(industry);
        requestListData(1);
    }

    @Override
    public void onIntentionListener(String intention, int index) {
        binding.dropDownMenu.toggle(2);
        this.customerSearch.setIntention(intention);
        requestListData(1);
    }

    @Override
    public void onSourceListener(String source, int index) {
        binding.dropDownMenu.toggle(3);
        this.customerSearch.setSource(source);
        requestListData(1);
    }

    @Override
    public void onContactListener(String contact, int index) {
        binding.dropDownMenu.toggle(4);
        // Known labels map to flags, for example "未接通" becomes "4", and "" clears the flag. An
        // unknown label leaves the flag as it was but still reloads.
        switch (contact) {
            case "未接通":
                this.customerSearch.setContactflag("4");
                break;
            case "未联系":
                this.customerSearch.setContactflag("2");
                break;
            case "已接通":
                this.customerSearch.setContactflag("3");
                break;
            case "已联系":
                this.customerSearch.setContactflag("1");
                break;
            case "":
                this.customerSearch.setContactflag("");
                break;
            default:
                break;
        }
        requestListData(1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tvAddCustomer.getId()) {
            //添加客户
            Intent intent = new Intent(getActivity(), BCustomerAddActivity.class);
            // ownerType 1 distinguishes this list from the main list's 0 in the shared add
            // activity.
            intent.putExtra("ownerType", 1);
            startActivity(intent);
        }
    }
}
