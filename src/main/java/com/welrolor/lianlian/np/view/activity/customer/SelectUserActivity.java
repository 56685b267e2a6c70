/*
 * Employee picker that shows users in single or multi-select mode and searches by the typed text.
 * In multi mode, the base class's selected list is shared with the list adapter so rows show their
 * checked state, and a separate adapter shows the chosen users.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectedUserAdapter;
import com.welrolor.lianlian.np.adapter.data.UserAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.view.activity.base.BaseMultiUserListActivity;
import com.welrolor.lianlian.np.viewmodel.SelectUserViewModel;

import java.util.List;

public class SelectUserActivity extends BaseMultiUserListActivity<User, SelectUserViewModel> {
    private static final String TAG = "SelectUserActivity";

    @Override
    protected com.welrolor.lianlian.np.adapter.data.UserAdapter getAdapter() {
        com.welrolor.lianlian.np.adapter.data.UserAdapter adapter = new com.welrolor.lianlian.np.adapter.data.UserAdapter(R.layout.item_user);
        // selectType comes from the base class and must be set before this method runs, because
        // the adapter keeps the value it is given here.
        adapter.setSelectType(selectType);
        // Only multi-select mode gives the selected list to the adapter; single mode keeps no list
        // of selections.
        if (selectType == SelectorType.MULTI) {
            adapter.setSelectedList(selectedList);
        }
        return adapter;
    }

    @Override
    protected BaseQuickAdapter<User, BaseViewHolder> getSelectedAdapter() {
        // This adapter fills the strip of already chosen users, which is kept apart from the
        // searchable list in mAdapter.
        return new SelectedUserAdapter(R.layout.item_common_selected_by_multi_list);
    }

    @Override
    protected void updateList(List<User> selectedList) {
        ((com.welrolor.lianlian.np.adapter.data.UserAdapter)mAdapter).setSelectedList(selectedList);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap rm = RequestMap.getRequestMap();
        // The same search text is sent under one key, and the server matches it against name,
        // username or phone, as the hint says.
        rm.put("nameOrPhone", searchContent);
        return rm;
    }

    @Override
    protected String getPageTitle() {
        return "选择员工";
    }

    @Override
    protected String getSearchHint() {
        return "员工姓名/用户名/手机号";
    }
}
