/*
 * Multi-select staff picker built on BBaseMultiListActivity. The base class handles the list,
 * search box and selection state, and this class supplies the two adapters, the query parameters,
 * the title and the search hint. A new selection reaches the main list through updateList, which
 * gives it to UsersAdapter. initRequestMap combines the customerSearch name filter with the base
 * class's searchContent.
 */
package com.welrolor.lianlian.np.b.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.base.BBaseMultiListActivity;
import com.welrolor.lianlian.np.b.adapter.BSelectedUserAdapter;
import com.welrolor.lianlian.np.b.adapter.UsersAdapter;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BDepList;
import com.welrolor.lianlian.np.b.viewmodel.BSelectShareStaffViewModel;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.constant.SelectorType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择员工
 */
public class BSelectShareStaffActivity extends BBaseMultiListActivity<BBatchDepList.Users, BSelectShareStaffViewModel> {

    private static final String TAG = "BBatchCustomerActivity";
    protected CustomerConfig customerConfig;//客户配置

    private BDepList customerSearch;//客户搜索数据
    List<Long> usersIdList = new ArrayList<>();//用于存储员工id
    List<BBatchDepList.Users> usersList = new ArrayList<>();//用于存储已经选择的员工

    @Override
    protected void initData() {
        super.initData();
        customerSearch = new BDepList();//客户搜索数据
        getIntent().getExtras();
    }


    @Override
    protected BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> getSelectedAdapter() {
        // The separate adapter for the strip of already-selected users.
        return new BSelectedUserAdapter(R.layout.item_common_selected_by_multi_list);
    }

    // 更新已选用户 列表
    @Override
    protected void updateList(List<BBatchDepList.Users> newList) {
        ((UsersAdapter) mAdapter).setSelectedList(newList);
    }

    /**
     * Sets the name filter and reloads page 1 in REFRESH mode.
     */
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setName(input);
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }


    @Override
    protected UsersAdapter getAdapter() {
        // Relies on the base class having set selectType and, in MULTI mode, selectedList before
        // it asks for the adapter. Preloading the selection makes already-chosen users show as
        // selected.
        UsersAdapter adapter = new UsersAdapter(R.layout.item_user);
        adapter.setSelectType(selectType);
        if (selectType == SelectorType.MULTI) {
            adapter.setSelectedList(selectedList);
        }
        return adapter;

    }

    @Override
    protected RequestMap initRequestMap() {
        return vm.getSearchParams(customerSearch, searchContent);
    }

    @Override
    protected String getPageTitle() {
        return "选择员工";
    }

    @Override
    protected String getSearchHint() {
        return "请输入姓名/用户名/手机号";
    }
}
