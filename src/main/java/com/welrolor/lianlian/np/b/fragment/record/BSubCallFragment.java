/*
 * Shows the call-record list with connection-status and duration filters, and lets the user redial
 * an entry, open its recording assistant or create or open its customer. The base call fragment
 * drives the list, and this class supplies the adapter and the request map built from the status
 * and time fields. Drop-down menu callbacks update those two fields and ask for the list again. A
 * tap on an item picks the redial path from the locally stored call type: SIP, SIM, X or TYC.
 * Under SIP it first looks up the clue or customer, and under SIM it first needs a configured line
 * number.
 */
package com.welrolor.lianlian.np.b.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallAdapter;
import com.welrolor.lianlian.np.adapter.view.SubCallMenuAdapter;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.b.manager.BSimPhoneManager;
import com.welrolor.lianlian.np.b.viewmodel.record.BSubCallViewModel;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.ClueEntity;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentSubCallBinding;
import com.welrolor.lianlian.np.iface.OnClueResponseListener;
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.AIAssistantActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @Description: 呼叫记录
 */
public class BSubCallFragment
        extends BaseCallFragment<FragmentSubCallBinding, BSubCallViewModel>
        implements IMenuAdapter.OnMenuClickListener,
        SubCallMenuAdapter.OnMenuItemClickListener {

    private static final String TAG = "SubCallFragment";

    /**
     * Connection-status filter sent as "status" in initRequestMap; starts at "0" and is replaced
     * by onConnectStatus.
     */
    private String status = "0";
    /**
     * Duration filter sent as "time" in initRequestMap; starts at 0 and is replaced by onDuration.
     */
    private int time = 0;
    private final NumberShow numberShow = NumberShow.ALL_SHOW;
    /**
     * Holds the delayed refresh so a later pull-to-refresh can cancel the one still pending.
     */
    private final Handler handler = new Handler();
    private Runnable refreshRunnable;
    private DropDownMenu mDropDownMenu;

    @Override
    protected void initUI() {
        super.initUI();
        initDropDownMenu();
    }

    @Override
    protected CallAdapter getAdapter() {
        CallAdapter adapter =
                new CallAdapter(CallType.RECORD_CALL, R.layout.item_call_record);
        adapter.setNumberShow(numberShow);
        return adapter;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("status", status);
        requestMap.put("time", time);
        requestMap.put("type", "0");
        requestMap.put("start", DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfSixMonth()));
        requestMap.put("end", DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
        return requestMap;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // 收到刷新通知时自动刷新列表
        LiveDataBus.get().with("refresh_record_call_list").observe(getViewLifecycleOwner(), o -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cancels a reload that is still waiting, so repeated pulls within five seconds lead to a
        // single request rather than one per pull.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears any earlier no-more-data state so loading more works again after the
                // reload.
                refreshLayout.setNoMoreData(false);
                requestType = RequestType.REFRESH;
                requestListData(1);
            }
        };
        // The spinner is closed after the same 5000 ms delay used for the posted reload, so the
        // indicator and the request end together.
        refreshLayout.finishRefresh(5 * 1000);
        handler.postDelayed(refreshRunnable, 5 * 1000);
    }

    /**
     * 初始化菜单
     */
    private void initDropDownMenu() {
        mDropDownMenu = binding.dropDownMenu;
        SubCallMenuAdapter menuAdapter = new SubCallMenuAdapter(getContext());
        menuAdapter.setOnMenuItemClickListener(this);
        menuAdapter.setOnMenuClickListener(this);
        mDropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CallRecord record = (CallRecord) adapter.getItem(position);
        // Default number for the create-customer path, used unless the record's data source is 1
        // or 3.
        String customerPhone = record.getCaller();

        int viewId = view.getId();
        if (viewId == R.id.ll_ai_conversation) {
            Intent intent = new Intent(getActivity(), AIAssistantActivity.class);
            intent.putExtra("recorderId", record.getRecorderId());
            startActivity(intent);
        } else if (viewId == R.id.ll_play) {
            playVoice(record);
        } else if (viewId == R.id.tv_name) {
            // A record that has a customer name is treated as linked, so the existing customer is
            // opened by id. Otherwise a new customer is prefilled from the record.
            if (StringUtils.isNotEmpty(record.getCustomerName())) {
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", record.getCustomerId());
                queryCustomerById(record.getCustomerId() + "");
            } else {
                String reportPhone;
                // For data source 1 or 3 the called number is the customer. Example: caller A,
                // called B, source 3 gives B, and source 2 gives A.
                if (record.getDataSource() == 1 || record.getDataSource() == 3) {
                    reportPhone = record.getCalled();
                } else {
                    reportPhone = customerPhone;
                }

                Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
                Customer customer = new Customer();
                customer.setPhone(reportPhone);
                customer.setOwnerType(0);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("customer", customer);
                intent.putExtras(mBundle);
                // The update type and the record id go with the new customer so the new customer
                // can be linked back to this call entry.
                intent.putExtra("updateType", "callItem");
                intent.putExtra("updateId", record.getId() + "");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CallRecord record = (CallRecord) adapter.getItem(position);

        RequestMap requestMap = RequestMap.getRequestMap();
        // Uses the same rule as the create-customer path: data source 1 or 3 dials the called
        // party, and any other source dials the caller.
        String customerPhone = 1 == record.getDataSource() || 3 == record.getDataSource()
                ? record.getCalled()
                : record.getCaller();
        requestMap.put("phone", customerPhone);

        Integer isClue = record.getClue();
        String callType = CommonDataRepo.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            // The clue flag is an Integer, so it is null-checked before comparing to avoid an
            // unboxing exception.
            if (isClue != null && isClue == 1) {
                RequestMap queryClueRequestMap = RequestMap.getRequestMap();
                queryClueRequestMap.put("id", record.getCustomerId());
                ClueService.Companion.queryClueById(queryClueRequestMap, new OnClueResponseListener() {
                    @Override
                    public void onResponse(ClueEntity clue) {
                        // Only an httpStatus of "1" counts as success. Any other value shows the
                        // server message instead of dialling.
                        if (StringUtils.equals("1", clue.getHttpStatus())) {
                            SipPhoneManager.get().callClueBySip(clue.getClue(), customerPhone);
                        } else {
                            ToastUtils.showMessage(clue.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable errorMsg) {
                        ToastUtils.showMessage("查询线索出错");
                    }
                });
            } else if (record.getCustomerId() == null || record.getCustomerId() == 0) {
                SipPhoneManager.get().callUnknownBySip(customerPhone, "");
            } else {
                Long customerId = record.getCustomerId();
                RequestMap queryCustomerRequestMap = RequestMap.getRequestMap();
                queryCustomerRequestMap.put("id", customerId);
                CustomerService.Companion.queryCustomerById(queryCustomerRequestMap, new OnCustomerRequestListener() {
                    @Override
                    public void onResponse(Customer customer) {
                        if (StringUtils.equals("1", customer.getHttpStatus())) {
                            SipPhoneManager.get().callCustomerBySip(customer, customerPhone);
                        } else {
                            ToastUtils.showMessage(customer.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable errorMsg) {
                        ToastUtils.showMessage("查询客户出错");
                    }
                });
            }
        } else if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            String lineNumber = CommonDataRepo.getLineAutoNumber();
            // SIM dialling needs a configured line number. Without one, a dialog offers to open
            // feature settings, and nothing is dialled.
            if (StringUtils.isEmpty(lineNumber)) {
                IDialog.getInstance().setOnConfirmClickListener(() -> {
                            Intent intent =
                                    new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class);
                            AppContext.getActivityContext().startActivity(intent);
                        })
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼").show();
                return;
            }
            BSimPhoneManager.get().batchCallPhoneBySim(
                    customerPhone,
                    0,
                    (i, customer) -> {
                        if (i == 0) {
                            // The locally saved dial entry stores the user's own line number, not
                            // the customer number.
                            call(lineNumber);
                        } else if (i == 99) {
                            IDialog.getInstance()
                                    .setMsg("您有未认证的号码\n" + customer.getPhone())
                                    .setConfirmText("去认证")
                                    .setOnConfirmClickListener(() -> {
                                        Intent intent = new Intent(AppContext.getActivityContext(),
                                                FeatureSettingActivity.class);
                                        AppContext.getActivityContext().startActivity(intent);
                                    })
                                    .setShowCancelBtn(true).show();
                        } else {
                            IDialog.getInstance().setMsg(
                                            StringUtils.isEmpty(customer.getMsg())
                                                    ? customerPhone + "暂时无法外呼"
                                                    : customer.getMsg())
                                    .setShowCancelBtn(false).show();
                        }
                    }
            );
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            XPhoneManager.get().callPhoneByX(customerPhone, "callItem", record.getRecorderId());
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
            TYCPhoneManager.get().callPhoneByTYC(customerPhone, "callItem", record.getRecorderId());
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Saves a local dial entry with the given number, or an empty string if it is null, plus the
     * current time and call type 2.
     */
    private void call(String localLineNumber) {
        LocalDialRecord dialRecord = new LocalDialRecord();
        dialRecord.setPhone(StringUtils.null2Empty(localLineNumber));
        dialRecord.setCallTime(DateTimeUtils.getNowString());
        dialRecord.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(dialRecord));
        AppDialRecordingRepo.insert(dialRecord);
    }

    @Override
    public void onMenuClickListener(int viewId) {
        // A menu header tap only opens or closes its panel; no request is made until a value is
        // picked.
        mDropDownMenu.toggle(viewId);
    }

    @Override
    public void onConnectStatus(String status, int index) {
        // Closes the panel by toggling it, stores the chosen status for the next request map, and
        // reloads the list with argument 1.
        mDropDownMenu.toggle(index);

        this.status = status;
        requestListData(1);
    }

    @Override
    public void onDuration(int time, int index) {
        // Works like onConnectStatus, but stores the chosen duration in time.
        mDropDownMenu.toggle(index);

        this.time = time;
        requestListData(1);
    }
}
