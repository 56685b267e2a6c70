/*
 * Lets the user pick staff members for a customer. In single mode, tapping one user transfers the
 * customer to that user. In multi mode, the user builds a selection and then shares the customer
 * with everyone in it. The intent supplies the customer id, the mode and, optionally, a JSON list
 * of users already selected. The staff list comes through the inherited list hooks (recycler view,
 * adapter, request map and paged request) and is filtered by the search text. Item clicks change
 * selectedList, updateView pushes it to both adapters and the bottom bar, and both server calls
 * end in onFinished.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.SelectedUserAdapter;
import com.welrolor.lianlian.np.adapter.UserAdapter;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.bean.base.BaseListResponse;
import com.welrolor.lianlian.np.databinding.ActivitySelectUserBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 选择共享
 */
public class SelectUserActivity extends BaseListActivity<User> implements OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "SelectUserActivity";

    /**
     * Read from the intent extra "selectUserType". It decides whether a tap transfers the customer
     * at once or toggles the user in a shared selection.
     */
    public enum SelectType {
        //单选
        TYPE_SINGLE,
        //多选
        TYPE_MULTI,
    }

    private ActivitySelectUserBinding binding;
    private SelectType selectType;
    /**
     * The working selection, newest first. It is replaced outright when the "shared" extra is
     * present, and it is the list that updateView pushes into both adapters.
     */
    private List<User> selectedList;
    private SelectedUserAdapter sAdapter;


    /**
     * Current search text. It is null until the first change, and getRequestMap sends "" for null
     * or empty.
     */
    private String nameOrPhone;
    /**
     * Becomes 0 when the intent carries no customerId.
     */
    private Long customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_user);
        binding.setLifecycleOwner(this);

        initData();
        initTitleView();
        initSRecyclerView();

        // ll_right holds the confirm text and is visible only in multi mode (see initTitleView),
        // so sharing can only start from there.
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener((v) -> {
            shareCustomer();
        });

        // Every text change reloads from page 1 with the new filter.
        binding.searchView.setOnTextChangedListener((text) -> {
            nameOrPhone = text;
            requestListData(1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate as well, so any preselected users from the "shared" extra show in
        // the strip and counts as soon as the screen appears.
        updateView();
    }

    private void initData() {
        selectedList = new ArrayList<>();
        Intent intent = getIntent();
        customerId = intent.getLongExtra("customerId", 0);
        // This is null if the extra is missing. Then neither branch in onItemClick matches, and
        // initTitleView falls into the single-mode layout.
        selectType = (SelectType) intent.getSerializableExtra("selectUserType");

        String shared = intent.getStringExtra("shared");
        // Preselected users arrive as a JSON array of User and replace the empty list created
        // above.
        if (StringUtils.isNotEmpty(shared)) {
            selectedList = GsonUtils.fromJson(shared, new TypeToken<List<User>>() {
            }.getType());
        }
    }

    private void initTitleView() {

        // Multi mode shows the confirm button. Single mode hides it and the bottom selection bar,
        // because a tap acts immediately there.
        if (selectType == SelectType.TYPE_MULTI) {
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
            binding.titleBar.setTitle("选择共享员工");
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);

            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.GONE);
            binding.titleBar.setTitle("选择员工");
        }
    }

    /**
     * A horizontal strip of selected users. Clicking a chip's tv_item removes that user through
     * onItemChildClick.
     */
    private void initSRecyclerView() {
        RecyclerView rvSelected = binding.rvSelected;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvSelected.setLayoutManager(manager);

        sAdapter = new SelectedUserAdapter(R.layout.item_user_select);
        sAdapter.setOnItemChildClickListener(this);
        rvSelected.setAdapter(sAdapter);
    }

    /**
     * Sends the ownership change: "id" is the customer, "value" is the target user's id and "memo"
     * is that user's name.
     */
    private void transferCustomer(User item) {
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        requestMap.put("type", 0);
        requestMap.put("value", item.getId());
        requestMap.put("memo", item.getName());
        CustomerService.Companion.changeCustomerOwner(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse bean) {
                onFinished(bean);
            }
        });
    }

    private void shareCustomer() {
        // Joins ids and usernames with a trailing comma after each; users 5 and 9 give "5,9,". An
        // empty selection leaves both buffers empty, and they are then sent as "".
        StringBuffer ids = new StringBuffer("");
        StringBuffer names = new StringBuffer("");
        if (null != selectedList && selectedList.size() != 0) {
            for (User user : selectedList) {
                ids.append(user.getId()).append(",");
                names.append(user.getUsername()).append(",");
            }
        }

        // The buffers are built before the dialog, so they reflect the selection at the moment of
        // the click. The request goes out only after confirmation.
        showMyAlert("确定共享客户吗？", () -> {
            ToastUtils.showLoading();
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("customerIds", customerId);
            requestMap.put("userIds", StringUtils.isEmpty(ids) ? "" : ids);
            requestMap.put("userNames", StringUtils.isEmpty(names) ? "" : names);

            CustomerService.Companion.shareCustomer(requestMap, new MyHttpObserve<BaseHttpResponse>() {
                @Override
                public void onNext(BaseHttpResponse bean) {
                    onFinished(bean);
                }
            });
        });
    }

    /**
     * Shared handler for transfer and share. Status "1" shows success and, after 600 ms, posts a
     * refresh_customer event, opens MainActivity and finishes this screen. Status "2" goes to
     * session expiry, and any other status shows the server message.
     */
    final void onFinished(BaseHttpResponse response) {
        ToastUtils.dismiss();
        if ("1".equals(response.getStatus())) {
            ToastUtils.showMessage("操作成功");
            new Handler().postDelayed(() -> {
                EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
                startActivity(new Intent(SelectUserActivity.this, MainActivity.class));
                finish();
            }, 600);
        } else if ("2".equals(response.getStatus())) {
            AppUtils.sessionExpired(this);
        } else {
            ToastUtils.showMessage(response.getMsg());
        }
    }

    @Override
    protected MyRecyclerView getRecyclerView() {
        MyRecyclerView rvUser = binding.rvUser;
        // Hides the soft keyboard when the staff list is touched or scrolled. Returning false
        // leaves the event to the list, so scrolling and item clicks still work.
        rvUser.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                KeyboardUtils.hideSoftInput(v);
            }
            return false;
        });
        return rvUser;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected UserAdapter getAdapter() {
        UserAdapter adapter = new UserAdapter(R.layout.item_user);
        adapter.setSelectType(selectType);
        if (selectType == SelectType.TYPE_MULTI) {
            adapter.setSelectedList(selectedList);
        }
        return adapter;
    }

    @Override
    protected RequestMap getRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("nameOrPhone", StringUtils.isNotEmpty(nameOrPhone) ? nameOrPhone : "");
        return requestMap;
    }

    @Override
    protected void requestListData(int pageNo) {
        // The superclass call comes first; the query below sends the inherited requestMap field,
        // not one built here.
        super.requestListData(pageNo);
        CustomerService.Companion
                .queryUser(requestMap, new MyHttpObserve<BaseListResponse<User>>() {

                    @Override
                    public void onNext(BaseListResponse<User> baseResponse) {
                        // "1" feeds the rows and the total into paging, "2" ends the session and
                        // "3" shows a query error. Any other status does nothing.
                        if ("1".equals(baseResponse.getStatus())) {
                            List<User> data = baseResponse.getRows();
                            getPageCount(baseResponse.getTotal());
                            refreshListView(data);
                        } else if ("2".equals(baseResponse.getStatus())) {
                            AppUtils.sessionExpired(SelectUserActivity.this);
                        } else if ("3".equals(baseResponse.getStatus())) {
                            ToastUtils.showMessage("查询员工出错");
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (selectType == SelectType.TYPE_MULTI) {
            // list holds the loaded rows, and position indexes it. contains and remove rely on
            // User equality, and new picks go to index 0, so the strip shows the latest first.
            User user = list.get(position);
            if (selectedList.contains(user)) {
                selectedList.remove(user);
            } else {
                selectedList.add(0, user);
            }
            updateView();
        } else if (selectType == SelectType.TYPE_SINGLE) {
            // 转出客户
            showMyAlert("确定转出客户吗？", () -> {
                // The user is read from the adapter only when the transfer is confirmed.
                User item = (User) adapter.getItem(position);
                transferCustomer(item);
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_item) {
            // Here position is within the selected strip, which shows selectedList in the same
            // order, so it indexes selectedList directly.
            selectedList.remove(position);
            updateView();
        }
    }

    private void updateView() {
        // mAdapter is the adapter made by getAdapter, so the cast to UserAdapter holds.
        UserAdapter mAdapter = (UserAdapter) this.mAdapter;
        sAdapter.setList(selectedList);
        mAdapter.setSelectedList(selectedList);

        String sure = "确定";
        String selected = "已选";
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        // An empty selection hides the bar and drops the bottom margin. With 3 users the texts
        // become "确定(3)" and "已选(3)", and a 100 dp margin keeps the list clear of the bar.
        if (null == selectedList || selectedList.size() == 0) {
            binding.llSelectMulti.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        } else {
            sure = "确定(" + selectedList.size() + ")";
            selected = "已选(" + selectedList.size() + ")";
            binding.llSelectMulti.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = SizeUtils.dp2px(100);
        }
        binding.citiSelectedCount.setLeftText(selected);
        TextView rightView = binding.titleBar.findViewById(R.id.tv_right);
        rightView.setText(sure);

        // Reassigning the params makes the margin change take effect.
        binding.refreshLayout.setLayoutParams(layoutParams);

    }

}
