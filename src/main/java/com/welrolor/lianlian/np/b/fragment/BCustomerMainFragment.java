/*
 * Shows a filterable customer list backed by one BCustomerSearch filter object. The drop-down menu
 * callbacks, the name search and the search dialog all feed that filter, and each then reloads
 * from page 1 through requestListData(1). initRequestMap turns the filter and customerConfig into
 * request parameters through the view model, so the filter must be updated before each reload. The
 * customer count and statistics are reloaded on the initial request and on pull-to-refresh, and a
 * "refresh_b_pool_list" bus event reloads the list. The add button opens BCustomerAddActivity with
 * ownerType 0.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.view.CustomerMainMenuAdapter4;
import com.welrolor.lianlian.np.b.activity.BCustomerAddActivity;
import com.welrolor.lianlian.np.b.bean.BCustomerSearch;
import com.welrolor.lianlian.np.b.fragment.base.BICustomerFragment;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerMainViewModel;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.BFragmentCustomerListBinding;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * B客户池
 */
public class BCustomerMainFragment extends BICustomerFragment<BFragmentCustomerListBinding, BCustomerMainViewModel>
        implements CustomerSearchDialog.OnCustomerSearchDialogConfirmClickListener,
        CustomerMainMenuAdapter4.OnMenuItemClickListener, View.OnClickListener {

    private static final String TAG = "CustomerMainFragment";

    private CustomerMainMenuAdapter4 menuAdapter;
    private BCustomerSearch customerSearch;


    @Override
    protected void initData() {
        super.initData();
        // A new filter is created on each initData call, so earlier menu choices are dropped if it
        // runs again. The menu callbacks below dereference this field without a check, so initData
        // must run before any of them.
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
        // The header count follows the view model's statistics. The observer is tied to the view
        // lifecycle, so updates stop once the view is destroyed.
        vm.countLiveData.observe(getViewLifecycleOwner(), count -> binding.tvCount.setText(count));
        //-- 刷新
        LiveDataBus.get().with("refresh_b_pool_list").observe(getViewLifecycleOwner(), o -> {
            // BCustomerPoolFragment observes the same key, so one post reloads both lists if both
            // views are alive.
            requestListData(1);
        });
    }

    @Override
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setName(input);
            // Only the name search sets REFRESH here; the menu callbacks keep whatever requestType
            // was last set.
            this.requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Unlike BCustomerPoolFragment, this calls super for the initial list load and only adds
        // the statistics request.
        vm.getCustomerStatistics();
    }

    @Override
    protected void initDropDownMenu() {
        menuAdapter = new CustomerMainMenuAdapter4(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);
        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    protected RequestMap initRequestMap() {
        // The parameters are read from the filter when the request is built, so a setter called
        // after requestListData has no effect until the next reload.
        return vm.getSearchParams(customerSearch, this.customerConfig);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh reloads both the list, through super, and the statistics.
        vm.getCustomerStatistics();
    }

    protected void showSearchDialog() {
        CustomerSearchDialog instance = CustomerSearchDialog.getInstance();
        instance.setOnConfirmClick(this);
        instance.show();
    }


    @Override
    public void onMenuClickListener(int index) {
        // Tapping a menu header opens or closes that tab's panel.
        binding.dropDownMenu.toggle(index);
    }

    @Override
    public void onSearchConfirmClick(CustomerSearch customerSearch) {
        // The parameter shadows the customerSearch field. The dialog's choices go only to the menu
        // adapter and are not copied into the filter used by initRequestMap.
        menuAdapter.setSearchBean(customerSearch.getPool(), customerSearch.getConnect(), customerSearch.getSorting());
        requestListData(1);
    }

    @Override
    public void onStageListener(String stage, int index) {
        // Each item callback toggles its own tab (0 stage, 1 industry, 2 intention, 3 source, 4
        // contact) to close the open panel, stores the choice, and reloads page 1.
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
        // Each contact label maps to a flag, for example "已联系" becomes "1", and "" clears the flag
        // to "". Any other label keeps the previous flag, but the list is still reloaded.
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
            // ownerType 0 marks an add from this list; the pool list opens the same activity with
            // 1.
            intent.putExtra("ownerType", 0);
            startActivity(intent);
        }
    }

}
