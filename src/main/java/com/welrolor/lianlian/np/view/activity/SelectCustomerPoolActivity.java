/*
 * Lists customer pools and moves one customer into the pool the user taps. The base list activity
 * gets the recycler view, refresh layout, adapter and request map from the overrides here.
 * requestListData fetches the customer configuration, caches it, and turns its pool entries into
 * CustomerPool rows. Tapping a row asks for confirmation, then changeCustomerOwner is called with
 * type 8 and the pool id. On success, an event asks the customer list to refresh and MainActivity
 * is opened.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.SelectPoolAdapter;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerPool;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.databinding.ActivitySelectPoolBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 选择转移的客户池
 */
public class SelectCustomerPoolActivity extends BaseListActivity<CustomerPool> {
    private static final String TAG = "SelectPoolActivity";

    private ActivitySelectPoolBinding binding;

    /**
     * Read from the "ownerName" extra and passed to the adapter's setSelected.
     */
    private String ownerName; // 客户所有者
    /**
     * Read from the "customerId" extra, defaulting to 0 when it is missing; sent as the "id" field
     * of the transfer.
     */
    private Long customerId; // 客户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pool);
        binding.setLifecycleOwner(this);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        ownerName = intent.getStringExtra("ownerName");
        customerId = intent.getLongExtra("customerId",0L);
    }

    @Override
    protected MyRecyclerView getRecyclerView() {
        return binding.rvPool;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected SelectPoolAdapter getAdapter() {
        // Builds a new adapter on each call, with ownerName passed to setSelected.
        SelectPoolAdapter adapter = new SelectPoolAdapter(R.layout.item_select_pool);
        adapter.setSelected(ownerName);
        return adapter;
    }

    @Override
    protected RequestMap getRequestMap() {
        // The requestMap used in requestListData is inherited from the base list activity.
        return RequestMap.getRequestMap();
    }

    /**
     * Sends the move with the fixed type 8, the pool id as value and an empty memo. Status "1" is
     * success, status "2" hands off to AppUtils.sessionExpired, and any other status shows the
     * server's message.
     */
    private void transfer2Pool(String poolId){
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id",customerId);
        requestMap.put("type",8);
        requestMap.put("value",poolId);
        requestMap.put("memo","");
        CustomerService.Companion.changeCustomerOwner(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse baseHttpEntity) {
                ToastUtils.dismiss();
                String status = baseHttpEntity.getStatus();
                if ("1".equals(status)){// 成功
                    ToastUtils.showMessage("转出成功");
                    // After 500 ms, the refresh_customer event is posted, MainActivity is started
                    // and this screen finishes.
                    new Handler().postDelayed(() -> {
                        // 分配客户成功在通知客户列表刷新
                        EventBus.getDefault().post(new EventMessage<String>
                                ("refresh_customer", ""));
                        startActivity(new Intent(SelectCustomerPoolActivity.this,MainActivity.class));
                        finish();
                    },500);
                }else if ("2".equals(status)){
                    // session过期
                    AppUtils.sessionExpired(SelectCustomerPoolActivity.this);
                }else {
                    ToastUtils.showMessage(baseHttpEntity.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to CustomerPool; its id is the item code set in requestListData.
        CustomerPool customerPool = (CustomerPool) adapter.getItem(position);
        String poolId = customerPool.getId();
        // The lambda captures poolId, so the confirmed transfer uses the row that was tapped.
        showMyAlert("确认将此客户移至客户池？", () -> transfer2Pool(poolId));
    }

    @Override
    protected void requestListData(int pageNum) {
        // pageNum goes only to the base implementation; the configuration query itself takes
        // requestMap.
        super.requestListData(pageNum);
        CustomerService.Companion.queryCustomerConfig(requestMap, new MyHttpObserve<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                String status = customerConfig.getStatus();
                if (StringUtils.equals("1",status)){
                    // 配置入缓存
                    LocalStorageUtils.setCustomerConfig(customerConfig);
                    List<CustomerConfig.ConfigItem> customerPool = customerConfig.getCustomerPool();

                    // With no pools, refreshListView is not called and the list keeps its previous
                    // contents.
                    if (customerPool == null || customerPool.size() == 0){
                        // 未配置客户池信息
                        return;
                    }


                    List<CustomerPool> tempList =new ArrayList<>();
                    for (CustomerConfig.ConfigItem item:customerPool){
                        // Each configuration item becomes a row: itemName as the name, and
                        // itemCode as the pool id later sent to changeCustomerOwner.
                        CustomerPool item1 = new CustomerPool();
                        item1.setName(item.getItemName());
                        item1.setId(item.getItemCode());
                        tempList.add(item1);
                    }
                    // Example: two configured items yield a two-row list in configuration order.
                    refreshListView(tempList);

                }else if (StringUtils.equals("2",status)){
                    // Status "2" is handled as an expired session.
                    ToastUtils.dismiss();
                    AppUtils.sessionExpired(SelectCustomerPoolActivity.this);
                }else {
                    ToastUtils.dismiss();
                    ToastUtils.showMessage("操作出错");
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
