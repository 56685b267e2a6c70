/*
 * Multi-select customer list for recovering or assigning customers in bulk. Paging comes from
 * BaseListActivity, using a request map that the view model builds from customerSearch and
 * customerConfig. The view model's getCustomerId supplies every selectable id. Comparing the
 * selection's size with that full list drives the bottom menu's select-all icon and count. The
 * bottom menu calls back here: select-all toggles the whole selection, recovery confirms in a
 * dialog and posts the ids comma-joined, and distribution hands the ids as JSON to
 * BDepCustomerActivity. Every selection change is pushed to the adapter through updateSDeleted so
 * rows redraw their checked state.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.adapter.BBatchCustomerAdapter;
import com.welrolor.lianlian.np.b.bean.BCustomerSearch;
import com.welrolor.lianlian.np.b.view.BBatchCustomerBottomMenuView;
import com.welrolor.lianlian.np.b.viewmodel.BBatchCustomerViewModel;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.BBatchCustomerBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量回收、分配客户
 */
public class BBatchCustmerActivity extends BaseListActivity<BCustomer, BBatchCustomerBinding, BBatchCustomerViewModel> implements BBatchCustomerBottomMenuView.OnBottomBtnClickListener {
    private static final String TAG = "BBatchCustomerActivity";
    private BCustomerSearch customerSearch;
    protected CustomerConfig customerConfig;
    /**
     * Ids the user has ticked, in tap order. Resets assign a new list instead of clearing it, and
     * each new list is passed to the adapter.
     */
    List<Long> bCustomerIdList = new ArrayList<>();
    /**
     * Full set of ids from the view model, used as the target for select-all and for the
     * all-selected check.
     */
    List<Long> allBCustomerIdList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        customerSearch = new BCustomerSearch();
        binding.bottomMenu.setOnBottomBtnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The lambda parameter has the same name as the field, so the explicit this. is what makes
        // the assignment reach the field.
        vm.getCustomerId.observe(this, allBCustomerIdList -> this.allBCustomerIdList = allBCustomerIdList);
    }

    /**
     * 根据输入搜索客户
     *
     * @param name 输入的客户名称
     */
    public void queryCustomerByInput(String name) {
        // customerSearch is only created in initData, so a search before then is ignored.
        if (customerSearch != null) {
            customerSearch.setName(name);
            // Marking the request as REFRESH and loading page 1 restarts the list under the new
            // name filter instead of appending.
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    protected BaseQuickAdapter<BCustomer, BaseViewHolder> getAdapter() {
        return new BBatchCustomerAdapter(R.layout.b_batch_customer_item);
    }

    @Override
    protected RequestMap initRequestMap() {
        return vm.getSearchParams(customerSearch, customerConfig);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // id is a boxed Long, so remove(id) below resolves to remove(Object) and drops that id,
        // not the element at an index.
        Long id = mAdapter.getItem(position).getId();
        if (bCustomerIdList.contains(id)) {
            bCustomerIdList.remove(id);
        } else {
            bCustomerIdList.add(id);
        }
        // With 5 ids in total, ticking the fifth sets the icon checked and passes -1 as the "all"
        // marker. With 3 ticked, the icon clears and 3 is shown. If the selection were larger than
        // the full list, neither branch runs.
        if (bCustomerIdList.size() == allBCustomerIdList.size()) {
            binding.bottomMenu.setIvStatus(true);
            binding.bottomMenu.setTvAllSelect(-1);
        } else if (bCustomerIdList.size() < allBCustomerIdList.size()) {
            binding.bottomMenu.setIvStatus(false);
            binding.bottomMenu.setTvAllSelect(bCustomerIdList.size());
        }
        ((BBatchCustomerAdapter) mAdapter).updateSDeleted(bCustomerIdList);
    }

    @Override
    public void onAllCheck() {
        //全选
        if (bCustomerIdList.size() == allBCustomerIdList.size()) {
            bCustomerIdList = new ArrayList<>();
            ((BBatchCustomerAdapter) mAdapter).updateSDeleted(bCustomerIdList);
            binding.bottomMenu.setIvStatus(false);
            binding.bottomMenu.setTvAllSelect(0);
        } else if (bCustomerIdList.size() < allBCustomerIdList.size()) {
            bCustomerIdList = new ArrayList<>(allBCustomerIdList);
            ((BBatchCustomerAdapter) mAdapter).updateSDeleted(bCustomerIdList);
            binding.bottomMenu.setIvStatus(true);
            binding.bottomMenu.setTvAllSelect(-1);
        }
    }

    @Override
    public void onMoreClickListener() {

    }


    @Override
    public void onBatchRecover() {
        IDialog.getInstance().setOnConfirmClickListener(() -> {
            ToastUtils.showLoading();
            RequestMap requestMap = RequestMap.getRequestMap();
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the selected ids with commas and no trailing comma, e.g. [12, 7, 30] becomes
            // "12,7,30".
            for (int i = 0; i < bCustomerIdList.size(); i++) {
                stringBuilder.append(Long.toString(bCustomerIdList.get(i)));
                if (i < bCustomerIdList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            requestMap.put("id", stringBuilder);
            CustomerService.Companion.customerBRecovery(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse baseResponse) {
                    ToastUtils.showMessage("回收成功");
                    ToastUtils.dismiss();
                    // After success the first page is reloaded and the selection reset, and the
                    // pool list elsewhere is told to refresh.
                    requestListData(1);
                    bCustomerIdList = new ArrayList<>();
                    ((BBatchCustomerAdapter) mAdapter).updateSDeleted(bCustomerIdList);
                    LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                    binding.bottomMenu.setIvStatus(true);
                    binding.bottomMenu.setTvAllSelect(0);
                }                });
        }).setMsg("您是否要回收这些客户？").show();
    }

    @Override
    public void onBatchDistribution() {
        // Distribution needs at least one selected id; otherwise a prompt is shown and nothing
        // opens.
        if (bCustomerIdList.size() == 0) {
            ToastUtils.showMessage("请先选择客户");
            return;
        }
        Intent intent = new Intent(this, BDepCustomerActivity.class);
        Bundle bundle = new Bundle();
        // The selection is serialized to JSON and passed under the key "bCustomerIdList" for the
        // next screen.
        bundle.putString("bCustomerIdList", GsonUtils.toJson(bCustomerIdList));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
