/*
 * Shows one customer, picked by the long extra "customerId", in two tabs for details and contact
 * records, and runs the actions on that customer: calling or texting through a virtual number,
 * collecting, claiming, transferring, sharing and deleting. onCreate builds a placeholder Customer
 * holding only the id and hands it to both fragments. It then starts the config-then-customer
 * query and the shared-user query and subscribes to the view model's result LiveData. Each
 * observer updates the customer or shared list and pushes them into the detail fragment through
 * refreshCustomer. Menu actions arrive from a BottomMoreDialog that is rebuilt on each tap of the
 * more button, and child screens report back through result codes.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.BindInfo;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.TitleLeftButton;
import com.welrolor.lianlian.np.component.dialog.BottomMoreDialog;
import com.welrolor.lianlian.np.component.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.constant.VirtualType;
import com.welrolor.lianlian.np.databinding.ActivityCustomerDetailBinding;
import com.welrolor.lianlian.np.iface.OnBottomBtnClickListener;
import com.welrolor.lianlian.np.manager.CallManager;
import com.welrolor.lianlian.np.manager.CallOutManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.SelectCustomerPoolActivity;
import com.welrolor.lianlian.np.view.activity.SelectUserActivity;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerDetailFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerRecordFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerSubSmsFragment;
import com.welrolor.lianlian.np.view.fragment.customer.common.CustomerCommon;
import com.welrolor.lianlian.np.viewmodel.CustomerDetailViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CustomerDetailActivity extends BaseTabActivity implements View.OnClickListener, OnBottomBtnClickListener {
    private static final String TAG = "CustomerDetailActivity";
    private ActivityCustomerDetailBinding binding;
    private CustomerDetailViewModel viewModel;
    private CustomerDetailFragment customerDetailFragment;
    private CustomerRecordFragment customerRecordFragment;
    /**
     * Starts as a placeholder holding only the id. It is replaced by the converted server record
     * once the customer query succeeds, so until then every field except the id is unset.
     */
    private Customer customer;
    /**
     * 0 when the launching intent carries no "customerId" extra, which is the getLongExtra
     * default.
     */
    private Long customerId;
    /**
     * Kept in a field so the phone-click callback can dismiss the dialog it came from.
     */
    private SelectNumberDialog dialog;
    /**
     * Set by onClick just before queryVirtualNumber. It decides whether the obtained number is
     * dialled or texted, and whether "type" 1 is added to the request.
     */
    private VirtualType virtualType;
    /**
     * Recreated every time the more menu opens. The listener callbacks call dismiss on it, so they
     * rely on initBottomBtn having run first.
     */
    private BottomMoreDialog bottomMoreDialog;
    /**
     * Snapshot of the collected flag, taken when the menu opens. onCollect and the collect
     * observer both read it to choose between collecting and un-collecting. It is not flipped
     * after a successful toggle, only re-read the next time the menu opens.
     */
    private boolean isCollected;

    /**
     * Users this customer is shared with. It is null until the shared query succeeds, is pushed to
     * the detail fragment and is sent as JSON to the share picker.
     */
    private List<User> sharedList;
    /**
     * Serves as the request code for the share and pool pickers, and also as the result code that
     * onActivityResult answers by reloading the shared list.
     */
    private static final int REQUEST_CODE1 = 1001;
    /**
     * Result code this activity sets for its own caller after a successful delete.
     */
    private static final int REQUEST_CODE2 = 1002;


    /**
     * The binding and both fragments are created before super.onCreate runs, so they already exist
     * whenever getViewPager, getFragments or getSegmentTabLayout is called. The queries start
     * before the observers are registered. No result is lost, because LiveData hands its latest
     * value to an observer once that observer becomes active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CustomerDetailViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);
        binding.setLifecycleOwner(this);
        binding.llCall.setOnClickListener(this);
        binding.llSms.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.titleBar.setLeftView(new TitleLeftButton(this));

        customer = new Customer();
        customerId = getIntent().getLongExtra("customerId", 0);
        customer.setId(customerId);
        // Both fragments receive the same placeholder object. Later, only the detail fragment gets
        // the loaded record through refreshCustomer; this activity never sends the record fragment
        // another customer.
        customerDetailFragment = new CustomerDetailFragment(customer);
        customerRecordFragment = new CustomerRecordFragment(customer);

        // The two requests run independently. Each observer calls refreshCustomer, which pushes
        // both the current customer and the current shared list, so the fragment ends up with both
        // whichever reply comes back first.
        queryCustomerById(customerId);
        queryCustomerShared(customerId);
        observeCollectResult();
        observeQueryResult();
        observeSharedResult();
        observeDelCustomer();

        super.onCreate(savedInstanceState);
    }

    /**
     * Also called again after a picker returns REQUEST_CODE1. The reply arrives in
     * observeSharedResult.
     */
    private void queryCustomerShared(Long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        viewModel.queryCustomerShared(requestMap);
    }

    private void observeSharedResult() {
        // Status "1" stores the user list and refreshes the view, "2" goes to session-expiry
        // handling, and any other status shows the server's message.
        viewModel.sharedResult.observe(this, response -> {
            String status = response.getStatus();
            if (StringUtils.equals("1", status)) {
                sharedList = response.getUserList();
                refreshCustomer();
            } else if (StringUtils.equals("2", status)) {
                AppUtils.sessionExpired(CustomerDetailActivity.this);
            } else {
                ToastUtils.showMessage(response.getMsg());
            }
        });
    }

    private void observeQueryResult() {
        // The dismiss call closes the loading indicator that queryCustomerById opened. The
        // response is converted using the CustomerConfig that queryCustomerConfig stored just
        // before this request was sent.
        viewModel.customerResult.observe(this, response -> {
            ToastUtils.dismiss();
            if ("1".equals(response.getStatus())) {
                Log.d(TAG, "observeQueryResult: ------->" + GsonUtils.toJson(response));
                customer = CustomerCommon.convertCustomer(LocalStorageUtils.getCustomerConfig(), response);
                refreshCustomer();
            } else if ("2".equals(response.getStatus())) {
                AppUtils.sessionExpired(this);
            } else if ("3".equals(response.getStatus())) {
                ToastUtils.showMessage("查询客户出错");
            } else {
                ToastUtils.showMessage(response.getMsg());
            }
        });
    }

    private void observeCollectResult() {
        // On success the local flag is flipped from the isCollected snapshot instead of reloading
        // the customer. For example, a snapshot of true sets collected to 0 and shows the cancel
        // message. Other screens are told to refresh through the EventBus "refresh_customer"
        // event. The menu is dismissed only on success, so it stays open after a failure.
        viewModel.collectResult.observe(this, response -> {
            if (StringUtils.equals("1", response.getStatus())) {
                if (isCollected) {
                    customer.setCollected(0);
                } else {
                    customer.setCollected(1);
                }
                bottomMoreDialog.dismiss();
                if (isCollected) {
                    ToastUtils.showMessage("取消收藏成功");
                } else {
                    ToastUtils.showMessage("收藏成功");
                }
                refreshCustomer();
                EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
            } else if (StringUtils.equals("2", response.getStatus())) {
                AppUtils.sessionExpired(CustomerDetailActivity.this);
            } else {
                ToastUtils.showMessage(response.getMsg());
            }
        });
    }


    /**
     * Sends both values on every call. sharedList can still be null if the shared query has not
     * succeeded yet.
     */
    public void refreshCustomer() {
        if (customerDetailFragment != null) {
            customerDetailFragment.refreshView(customer);
            customerDetailFragment.refreshView(sharedList);
        }
    }

    /**
     * Builds a fresh menu from the current customer on each call. Collected counts as true only
     * when the value is exactly 1, so both null and 0 show the not-collected state. The owner type
     * and id are passed to the dialog as well.
     */
    private void initBottomBtn() {
        if (customer == null) return;
        bottomMoreDialog = new BottomMoreDialog();
        isCollected = customer.getCollected() != null && customer.getCollected() == 1;
        bottomMoreDialog.setCollectStatus(isCollected ? BottomMoreDialog.CollectStatus.COLLECTED : BottomMoreDialog.CollectStatus.NOT_COLLECT);
        bottomMoreDialog.setOnBottomBtnClickListener(this);
        bottomMoreDialog.setOwnerType(customer.getOwnerType());
        bottomMoreDialog.setOwnerId(customer.getOwnerId());
        bottomMoreDialog.show(getSupportFragmentManager(),"");
    }

    private void observeDelCustomer() {
        // On success the screen closes 500 ms after the success message, setting REQUEST_CODE2 as
        // its result. Status "3" and any other failure only show a message and keep the screen
        // open.
        viewModel.delResult.observe(this, response -> {
            ToastUtils.dismiss();
            if ("1".equals(response.getStatus())) {
                ToastUtils.showMessage("删除成功");
                new Handler().postDelayed(() -> {
                    setResult(REQUEST_CODE2, new Intent());
                    finish();
                }, 500);
            } else if ("2".equals(response.getStatus())) {
                AppUtils.sessionExpired(this);
            } else if ("3".equals(response.getStatus())) {
                ToastUtils.showMessage("删除出错，请稍后重试");
            } else {
                ToastUtils.showMessage(response.getMsg());
            }
        });
    }

    /**
     * Claims the customer for the signed-in user with "type" 0, the stored user id as "value" and
     * the stored user name as "memo". On success the whole customer is reloaded through
     * queryCustomerById, so the new ownership appears in the view.
     */
    private void transferCustomer() {
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        requestMap.put("type", 0);
        requestMap.put("value", LocalStorageUtils.getUid());
        requestMap.put("memo", LocalStorageUtils.getUName());
        CustomerService.Companion.changeCustomerOwner(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse response) {
                ToastUtils.dismiss();
                String status = response.getStatus();
                if (StringUtils.equals(status, "1")) {
                    ToastUtils.showMessage("领取客户成功");
                    queryCustomerById(customerId);
                } else if (StringUtils.equals(status, "2")) {
                    AppUtils.sessionExpired(CustomerDetailActivity.this);
                } else {
                    ToastUtils.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    protected ViewPager getViewPager() {
        return binding.viewpage;
    }

    @Override
    protected LinkedHashMap<String, Fragment> getFragments() {
        LinkedHashMap<String, Fragment> map = new LinkedHashMap<>();
        map.put(getString(R.string.customer_info), customerDetailFragment);
        map.put(getString(R.string.connect_record), customerRecordFragment);
        return map;
    }

    @Override
    protected SegmentTabLayout getSegmentTabLayout() {
        // The segment tab control lives inside the title bar, so it is found there by id rather
        // than through the binding.
        return binding.titleBar.findViewById(R.id.segment);
    }


    /**
     * Network availability is checked asynchronously. When offline, no request is sent and no
     * loading indicator is shown. When online, the loading indicator opened here is closed later
     * by observeQueryResult.
     */
    public void queryCustomerById(Long id) {
        NetworkUtils.isAvailableAsync(aBoolean -> {
            if (aBoolean) {
                ToastUtils.showLoading();
                queryCustomerConfig(id);
            } else {
                ToastUtils.showMessage("当前网络不可用，\n请检查你的网络设置");
            }
        });
    }

    /**
     * The config is fetched and stored before every customer query, because observeQueryResult and
     * queryVirtualNumber convert customers using LocalStorageUtils.getCustomerConfig. The config
     * request is sent with an empty map, and a new map carrying the id is built for the customer
     * request.
     */
    private void queryCustomerConfig(Long id) {
        RequestMap requestMap = RequestMap.getRequestMap();
        CustomerService.Companion.queryCustomerConfig(requestMap, new MyHttpObserve<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                LocalStorageUtils.setCustomerConfig(customerConfig);
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", id);
                viewModel.queryCustomerById(requestMap);
            }
        });
    }

    /**
     * Asks CallOutManager for a virtual number for the chosen phone. SMS requests add "type" 1,
     * while dial requests send no type.
     */
    private void queryVirtualNumber(String phone) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customer.getId());
        requestMap.put("phone", phone);
        if (virtualType == VirtualType.SMS) {
            requestMap.put("type", 1);
        }
        CallOutManager.getInstance().requestCallOut(customer, this, requestMap, number -> {
            // Nothing happens when there is no result or the virtual number is empty.
            if (number != null) {
                String callId = number.getCallId();
                BindInfo bindInfo = number.getBindInfo();
                String xPhone = bindInfo.getVirtualNumber();
                String phoneArea = bindInfo.getPhoneArea();
                String xPhoneArea = bindInfo.getXPhoneArea();
                if (StringUtils.isNotEmpty(xPhone)) {
                    if (virtualType == VirtualType.DIAL) {
                        // This local shadows the field. The call is placed only when the response
                        // includes a customer.
                        Customer customer = number.getCustomers();
                        if (customer != null) {
                            // The converted customer, virtual number, call id, both areas and the
                            // real phone are stored on the application-wide CallCustomer before
                            // CallManager.callOut dials the virtual number.
                            CallCustomer callCustomer = MyApplication.getCallCustomer();
                            callCustomer.setCustomer(CustomerCommon.convertCustomer(LocalStorageUtils.getCustomerConfig(), customer));
                            callCustomer.setXPhone(xPhone);
                            callCustomer.setCallId(callId);
                            callCustomer.setPhoneArea(phoneArea);
                            callCustomer.setXPhoneArea(xPhoneArea);
                            callCustomer.setCPhone(phone);
                            MyApplication.setCallCustomer(callCustomer);
                            CallManager.callOut(xPhone);
                        }
                    } else {
                        // Arms the SMS tab to refresh before the SMS is opened.
                        setAfterSend2Refresh();
                        CallManager.sendSms(xPhone);
                    }
                }
            }
        });
    }

    /**
     * Finds the SMS sub-tab by position. The activity's fragment at index 1 is taken as the record
     * fragment, and that fragment's child at index 1 as the SMS fragment. If either list has one
     * entry or fewer, nothing is done. A failed inner cast is caught and printed rather than
     * crashing.
     */
    private void setAfterSend2Refresh() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 1) {
            CustomerRecordFragment fragment = (CustomerRecordFragment) fragments.get(1);
            List<Fragment> fragments1 = fragment.getChildFragmentManager().getFragments();
            if (fragments1.size() > 1) {
                try {
                    CustomerSubSmsFragment customerSubSmsFragment = (CustomerSubSmsFragment) fragments1.get(1);
                    customerSubSmsFragment.setAfterSend2Refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The phone list is built on every click, including clicks on the more button.
        Map<String, String> phoneList = CustomerCommon.getPhoneList(customer);
        switch (v.getId()) {
            case R.id.ll_call:
            case R.id.ll_sms:
                if (v.getId() == R.id.ll_call) {
                    virtualType = VirtualType.DIAL;
                } else {
                    virtualType = VirtualType.SMS;
                }
                // With exactly one number, the customer's phone is used directly. Any other count,
                // including zero, opens the dialog with the "normal" and "urgent" entries.
                if (phoneList.size() == 1) {
                    queryVirtualNumber(customer.getPhone());
                } else {
                    dialog = SelectNumberDialog.getInstance(this)
                            .setNormalPhone(phoneList.get("normal"))
                            .setUrgentPhone(phoneList.get("urgent"))
                            .setOwner(customer.getOwnerType(), customer.getOwnerId())
                            .setOnPhoneClickListener(phoneNumber -> {
                                dialog.dismiss();
                                queryVirtualNumber(phoneNumber);
                            });
                    dialog.show();
                }
                break;
            case R.id.ll_more:
                // The menu opens only when the asynchronous network check reports a connection;
                // otherwise a message is shown.
                NetworkUtils.isAvailableAsync(aBoolean -> {
                    if (aBoolean) {
                        initBottomBtn();
                    } else {
                        ToastUtils.showMessage("当前网络不可用，\n请检查你的网络设置");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE1) {
            queryCustomerShared(customerId);
        } else if (resultCode == 1003) {
            finish();
        }
    }

    @Override
    public void onCollect() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        if (isCollected) {
            viewModel.delCollectCustomer(requestMap);
        } else {
            viewModel.collectCustomer(requestMap);
        }

    }

    @Override
    public void getCustomer() {
        bottomMoreDialog.dismiss();
        // The claim request is sent only after the user confirms.
        showMyAlert("确定领取客户吗？", () -> CustomerDetailActivity.this.transferCustomer());
    }

    @Override
    public void onTransfer2User() {
        bottomMoreDialog.dismiss();
        Intent intent = new Intent(this, SelectUserActivity.class);
        intent.putExtra("selectUserType", SelectUserActivity.SelectType.TYPE_SINGLE);
        intent.putExtra("customerId", customer.getId());
        startActivity(intent);
    }

    @Override
    public void onShare2User() {
        bottomMoreDialog.dismiss();
        Long ownerId = customer.getOwnerId();
        String uid = LocalStorageUtils.getUid();
        if (ownerId == null || !StringUtils.equals(uid, String.valueOf(ownerId))) {
            ToastUtils.showMessage("归属不是我的客户不能共享");
        } else {
            Intent intent = new Intent(this, SelectUserActivity.class);
            intent.putExtra("selectUserType", SelectUserActivity.SelectType.TYPE_MULTI);
            intent.putExtra("customerId", customer.getId());
            intent.putExtra("shared", GsonUtils.toJson(sharedList));
            startActivityForResult(intent, REQUEST_CODE1);
        }
    }

    @Override
    public void onTransfer2Pool() {
        bottomMoreDialog.dismiss();
        Intent intent = new Intent(CustomerDetailActivity.this, SelectCustomerPoolActivity.class);
        intent.putExtra("customerId", customer.getId());
        intent.putExtra("ownerName",customer.getOwner());
        startActivityForResult(intent, REQUEST_CODE1);
    }

    @Override
    public void onDelCustomer() {
        bottomMoreDialog.dismiss();
        showMyAlert("确认将此客户删除？", () -> {
            ToastUtils.showLoading();
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("id", customer.getId());
            viewModel.deleteCustomer(requestMap);
        });
    }
}
