/*
 * Staff picker launched by BDepCustomerActivity. It receives the current selection as two JSON
 * extras, lets the user toggle staff by tapping rows, and returns both lists on confirm.
 * usersIdList drives the adapter's selected marks through updateSDeleted, and usersList holds the
 * user objects handed back. Every toggle changes both lists, so they hold the same ids.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.adapter.BSelsectStaffAdapter;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BDepList;
import com.welrolor.lianlian.np.b.viewmodel.BSelectStaffViewModel;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.BSelectStaffBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择员工
 */
public class BSelectStaffActivity extends BaseListActivity<BBatchDepList.Users, BSelectStaffBinding, BSelectStaffViewModel> implements View.OnClickListener {

    private static final String TAG = "BBatchCustomerActivity";
    protected CustomerConfig customerConfig;//客户配置

    private BDepList customerSearch;//客户搜索数据
    List<Long> usersIdList = new ArrayList<>();//用于存储员工id
    List<BBatchDepList.Users> usersList = new ArrayList<>();//用于存储已经选择的员工

    @Override
    protected void initData() {
        super.initData();
        customerSearch = new BDepList();//客户搜索数据
        // Both "usersList" and "usersIdList" extras are expected; BDepCustomerActivity always puts
        // them, and an empty selection arrives as an empty JSON list.
        Bundle bundle = getIntent().getExtras();
        //获取已选员工信息
        usersList = GsonUtils.fromJson(bundle.getString("usersList"), GsonUtils.getListType(BBatchDepList.Users.class));
        //获取已选员工id信息
        usersIdList = GsonUtils.fromJson(bundle.getString("usersIdList"), GsonUtils.getListType(Long.class));

        //右上角的确定
        binding.titleBar.getRightTextView().setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        //更新选中状态
        if (usersIdList.size() > 0) {
            ((BSelsectStaffAdapter) mAdapter).updateSDeleted(usersIdList);
        }
    }

    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setName(input);
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }


    @Override
    protected BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> getAdapter() {
        return new BSelsectStaffAdapter(R.layout.b_select_staff_item);
    }

    @Override
    protected RequestMap initRequestMap() {
        return vm.getSearchParams(customerSearch, customerConfig);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //点击选择员工
        BBatchDepList.Users users = mAdapter.getItem(position);
        // contains() and remove() compare Long by value, and remove(userId) resolves to
        // remove(Object), not to an index.
        Long userId = users.getId();
        if (usersIdList.contains(userId)) {
            //已经选择了，就移除；即反选
            usersIdList.remove(userId);//移除id
            // Drops every user object with this id so that usersList matches usersIdList again.
            Iterator<BBatchDepList.Users> iterator = usersList.iterator();//移除user
            while (iterator.hasNext()) {
                if (userId.equals(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        } else {
            //没有选择就添加进选中
            usersIdList.add(userId);
            usersList.add(users);
        }
        //更新选中效果
        ((BSelsectStaffAdapter) mAdapter).updateSDeleted(usersIdList);
    }

    @Override
    public void onClick(View v) {
        //右上角的确定
        if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("usersList", GsonUtils.toJson(usersList));//已选择的员工
            bundle.putString("usersIdList", GsonUtils.toJson(usersIdList));//已选择的员工id
            intent.putExtras(bundle);
            // Leaving with back instead of this button sets no result, so the caller gets
            // RESULT_CANCELED and keeps its previous lists.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
