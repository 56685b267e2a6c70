/*
 * Lets the user split customers picked on the previous screen among chosen staff and submit the
 * split. The customer ids arrive as a JSON list under "bCustomerIdList". Staff are chosen in
 * BSelectStaffActivity through an activity-result launcher: the current usersList and usersIdList
 * go out as JSON extras and come back as replacements. usersList feeds the rows through
 * vm.depCustomerList. Each row holds a per-staff count (depNum) that the even-split button fills
 * in and the confirm button sends with the comma-joined customer ids and staff ids.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.adapter.BDepCustomerAdapter;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BDepList;
import com.welrolor.lianlian.np.b.viewmodel.BDepCustomerViewModel;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.BDepCustomerBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 将选中的客户分配给员工
 */
public class BDepCustomerActivity extends BaseListActivity<BBatchDepList.Users, BDepCustomerBinding, BDepCustomerViewModel> implements View.OnClickListener {

    private static final String TAG = "BBatchCustomerActivity";
    protected CustomerConfig customerConfig;//客户配置

    private BDepList customerSearch;//客户搜索数据
    List<Long> usersIdList = new ArrayList<>();//用于存储员工id
    List<Long> bCustomerIdList = new ArrayList<>();//用于存储点线选中的客户id
    List<BBatchDepList.Users> usersList = new ArrayList<>();//用于存储已经选择的员工
    private ActivityResultLauncher<Intent> register;//用于跳转到选择员工-获取结果

    @Override
    protected void initData() {
        super.initData();
        customerSearch = new BDepList();//客户搜索数据
        binding.tvAddCustomer.setOnClickListener(this);//添加员工
        binding.tvDepartment.setOnClickListener(this);//平分：平分到已经选择的员工
        binding.titleBar.getRightTextView().setOnClickListener(this);//确定：提交分配

        // Needs the launching Intent to carry a "bCustomerIdList" extra, because the customer ids
        // and the header count both come from it.
        getDepCustomer();
        //注册事件回调
        register = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null) {
                Intent data = result.getData();
                //返回--获取到了员工名单
                if (data != null && result.getResultCode() == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    //更新用户名单
                    usersList = GsonUtils.fromJson(bundle.getString("usersList"), GsonUtils.getListType(BBatchDepList.Users.class));
                    usersIdList = GsonUtils.fromJson(bundle.getString("usersIdList"), GsonUtils.getListType(Long.class));
                    // The shown list is rebuilt with whatever comes back, even when it is empty.
                    vm.depCustomerList(usersList);//更新员工列表
                }
            }
        });

    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Shows the starting usersList, which is empty until the picker returns a result.
        vm.depCustomerList(usersList);

    }

    //读取上一页选中的客户id，并显示客户数量
    public void getDepCustomer() {
        Bundle bundle = getIntent().getExtras();
        bCustomerIdList = GsonUtils.fromJson(bundle.getString("bCustomerIdList"), GsonUtils.getListType(Long.class));
        // With 5 ids the header reads "已选5个客户将分配给".
        binding.tvTipNum.setText("已选" + bCustomerIdList.size() + "个客户将分配给");
    }

    /**
     * Sets a name filter and reloads from page 1 in REFRESH mode; initRequestMap then builds the
     * query from customerSearch.
     */
    public void queryCustomerByInput(String input) {
        if (customerSearch != null) {
            customerSearch.setName(input);
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }


    @Override
    protected BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> getAdapter() {
        return new BDepCustomerAdapter(R.layout.b_dep_customer_item);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    protected RequestMap initRequestMap() {
        return vm.getSearchParams(customerSearch, customerConfig);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvAddCustomer.getId()) {
            //添加员工，进入BSelectStaffActivity
            Intent intent = new Intent(this, BSelectStaffActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("usersList", GsonUtils.toJson(usersList));//已选择的员工
            bundle.putString("usersIdList", GsonUtils.toJson(usersIdList));//已选择的员工id
            intent.putExtras(bundle);
            register.launch(intent);
        } else if (v.getId() == binding.tvDepartment.getId()) {
            //平分：平分到已经选择的员工
            int staffSize = usersIdList.size();//选择的员工个数
            // Leaving early here also avoids a division by zero in the / and % below.
            if(staffSize==0){
                ToastUtils.showMessage("请选择需要分配的客户");
                return;
            }
            int cusSize = bCustomerIdList.size();//客户个数
            // Integer division already drops the remainder, and the first `other` rows get one
            // extra. Example: 7 customers and 3 staff give num 2 and other 1, so the rows get 3, 2
            // and 2, which adds up to 7.
            int num = (int) Math.floor(cusSize / staffSize);
            int other = cusSize % staffSize;
            // Counts are assigned by row position in the adapter, not by staff id.
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                BBatchDepList.Users user = mAdapter.getItem(i);
                if (i < other) {
                    user.setDepNum(String.valueOf(num + 1));
                } else {
                    user.setDepNum(String.valueOf(num));
                }
            }
            mAdapter.notifyDataSetChanged();

        } else if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            //确定按钮：需要参数：客户id；员工id；各自数量

            ToastUtils.showLoading();

            RequestMap requestMap = RequestMap.getRequestMap();

            //用于存储客户id
            StringBuilder cusIds = new StringBuilder();
            // Joins the ids with commas and no trailing comma, so [11, 12, 13] becomes "11,12,13".
            // An empty list gives an empty builder.
            for (int i = 0; i < bCustomerIdList.size(); i++) {
                cusIds.append(Long.toString(bCustomerIdList.get(i)));
                if (i < bCustomerIdList.size() - 1) {
                    cusIds.append(",");
                }
            }
            requestMap.put("id", cusIds);

            //用于存储员工id
            StringBuilder staffIds = new StringBuilder();
            // Same joining as above, and the order of usersIdList sets the order of the uid
            // values.
            for (int i = 0; i < usersIdList.size(); i++) {
                staffIds.append(Long.toString(usersIdList.get(i)));
                if (i < usersIdList.size() - 1) {
                    staffIds.append(",");
                }
            }
            requestMap.put("uid", staffIds);

            //用于存储分配数量
            StringBuilder cusNum = new StringBuilder();
            // The i-th count is the i-th row's, as typed or shared out, sent without parsing. It
            // pairs with the i-th uid only while the rows follow usersIdList order.
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                String text = mAdapter.getItem(i).getDepNum();
                cusNum.append(text);
                if (i < count - 1) {
                    cusNum.append(",");
                }
            }
            requestMap.put("count", cusNum);
            //直接分配
            CustomerService.Companion.customerBOwner(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    ToastUtils.showMessage("分配成功");
                    ToastUtils.dismiss();
                    BDepCustomerActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //移除 员工  功能
        if (view.getId() == R.id.tv_remove_customer) {
            // `position` indexes usersIdList, so this expects the rows to be in usersIdList order.
            IDialog.getInstance().setOnConfirmClickListener(() -> {
                Long id = usersIdList.get(position);
                //从列表中移除当前
                usersIdList.remove(id);
                // Removes every user whose id matches, which keeps usersList in step with
                // usersIdList.
                Iterator<BBatchDepList.Users> iterator = usersList.iterator();
                while (iterator.hasNext()) {
                    if (id.equals(iterator.next().getId())) {
                        iterator.remove();
                    }
                }
                //更新部门列表
                vm.depCustomerList(usersList);

            }).setMsg("您是否移出该员工？").show();
        }
    }

    private void onConfirmClick() {
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            String content = mAdapter.getItem(i).getDepNum();

        }
    }


}
