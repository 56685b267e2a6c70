/*
 * A searchable staff picker whose intent "type" extra decides both the page title and the userType
 * filter sent to the server. The base class handles list loading and the selected list; here the
 * adapters are supplied, and selections are kept in step with the user list.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectedUserAdapter;
import com.welrolor.lianlian.np.adapter.data.UserAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.view.activity.base.BaseMultiListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SelectCoachAndMemberShipViewModel;

import java.util.List;

public class SelectCoachAndMemShipActivity extends BaseMultiListActivity<User, SelectCoachAndMemberShipViewModel> {
    private static final String TAG = "SelectCoachAndMemShipAc";
    /**
     * The codes are sent as userType; any other value, including the default 0, gets the generic
     * title.
     */
    public static final int COACH = 101;
    public static final int MEMBER_SHIP = 102;
    private int type;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    protected String getPageTitle() {
        if (type == COACH) {
            return "选择教练";
        } else if (type == MEMBER_SHIP) {
            return "选择会籍";
        }
        return "选择员工";
    }

    @Override
    protected BaseQuickAdapter<User, BaseViewHolder> getSelectedAdapter() {
        return new SelectedUserAdapter(R.layout.item_common_selected_by_multi_list);
    }

    @Override
    protected UserAdapter getAdapter() {
        UserAdapter userAdapter = new UserAdapter(R.layout.item_user);
        // The list adapter follows the select mode and is given the preselected users only in
        // multi-select mode.
        userAdapter.setSelectType(selectType);
        if (selectType == SelectorType.MULTI) {
            userAdapter.setSelectedList(selectedList);
        }
        return userAdapter;
    }

    @Override
    protected void updateList(List<User> list) {
        ((UserAdapter) mAdapter).setSelectedList(list);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The search text is matched against name or phone together with the staff type code.
        requestMap.put("nameOrPhone", searchContent);
        requestMap.put("userType", type);//101：教练，102：会籍
        return requestMap;
    }

    @Override
    protected String getSearchHint() {
        return "请输入姓名/用户名/手机号";
    }
}
