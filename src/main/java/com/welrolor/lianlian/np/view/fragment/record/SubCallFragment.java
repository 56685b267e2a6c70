/*
 * Lists call records from the last six months through BaseCallFragment, filtered by a connection
 * status and a duration chosen in a drop-down menu. initRequestMap rebuilds the query from the
 * status and time fields on every request, and the menu callbacks change those fields and reload
 * page 1. Pull-to-refresh is debounced through a Handler: the indicator closes after 3 s, and the
 * reload runs 5 s after the last pull. Tapping a row dials the number using the locally stored
 * call type (SIP, SIM, X or TYC); SIP first fetches a clue or customer. Tapping the name opens a
 * customer or create-customer screen, and a long press copies the number.
 */
package com.welrolor.lianlian.np.view.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.ClueEntity;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentSubCallBinding;
import com.welrolor.lianlian.np.iface.OnClueResponseListener;
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.AIAssistantActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.record.SubCallViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SubCallFragment extends BaseCallFragment<FragmentSubCallBinding, SubCallViewModel> implements IMenuAdapter.OnMenuClickListener, SubCallMenuAdapter.OnMenuItemClickListener{

    private static final String TAG = "SubCallFragment";

    /**
     * Sent as "status"; starts at "0" and is replaced by onConnectStatus.
     */
    private String status = "0";
    /**
     * Sent as "time"; starts at 0 and is replaced by onDuration.
     */
    private int time = 0;
    private final NumberShow numberShow = NumberShow.ALL_SHOW;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    private DropDownMenu mDropDownMenu;

    @Override
    protected void initUI() {
        super.initUI();

        initDropDownMenu();
    }

    @Override
    protected CallAdapter getAdapter() {
        // Record-list adapter that uses the item_call_record layout and shows numbers in full.
        CallAdapter adapter = new CallAdapter(CallType.RECORD_CALL, R.layout.item_call_record);
        adapter.setNumberShow(numberShow);
        return adapter;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("status", status);
        requestMap.put("time", time);
        // The query type is fixed at "0".
        requestMap.put("type", "0");
        //查询6个月的记录
        requestMap.put("start", DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfSixMonth()));
        // The window runs from getBeginDayOfSixMonth to the end of today.
        requestMap.put("end", DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
        return requestMap;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Any post on this key triggers autoRefresh, which goes through onRefresh below. Observing
        // with the view lifecycle stops this when the view is destroyed.
        LiveDataBus.get().with("refresh_record_call_list").observe(getViewLifecycleOwner(), object -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Pending delayed reload, kept so that a newer pull can cancel it.
     */
    private Runnable refreshRunnable;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Debounce: a pull within 5 s of another replaces the pending reload. For example, pulls
        // at 0 s and 2 s send one request, at 7 s.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears the no-more-data flag so paging works again after the reload.
                refreshLayout.setNoMoreData(false);
                requestType = RequestType.REFRESH;
                requestListData(1);
            }
        };
        // The indicator closes after 3000 ms, before the reload runs at 5000 ms.
        refreshLayout.finishRefresh(3000);
        handler.postDelayed(refreshRunnable, 5000);
    }

    private void initDropDownMenu() {
        mDropDownMenu = binding.dropDownMenu;
        // The adapter reports header taps through onMenuClickListener, and selections through
        // onConnectStatus and onDuration.
        SubCallMenuAdapter mMenuAdapter = new SubCallMenuAdapter(getContext());
        mMenuAdapter.setOnMenuItemClickListener(this);
        mMenuAdapter.setOnMenuClickListener(this);

        mDropDownMenu.setAdapter(mMenuAdapter);
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CallRecord callRecord = mAdapter.getItem(position);
        // Returning true below marks the long press as handled.
        String copyPhone = callRecord.getCopyPhoneNumber();

        ClipboardUtils.setClipboardContent(getContext(), copyPhone);
        ToastUtils.showMessage("号码已复制");

        return true;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CallRecord item = (CallRecord) adapter.getItem(position);

        int viewId = view.getId();
        // Dispatches on the id of the tapped child view.
        if (viewId == R.id.ll_ai_conversation){
            Intent intent = new Intent(getActivity(), AIAssistantActivity.class);
            intent.putExtra("recorderId", item.getRecorderId());
            startActivity(intent);
        } else if (viewId == R.id.ll_play) {
            playVoice(item);
        } else if (viewId == R.id.tv_name) {
            if (StringUtils.isNotEmpty(item.getCustomerName())) {
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", item.getCustomerId());
                // A row with a customer name looks up that customer by its id as a string.
                queryCustomerById(item.getCustomerId() + "");
            } else {
                String phone = item.getCaller();
                // Uses the same number choice as onItemClick: called for data sources 1 and 3,
                // caller otherwise.
                if (item.getDataSource() == 1 || item.getDataSource() == 3) {
                    phone = item.getCalled();
                }

                Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
                Customer customer = new Customer();
                customer.setPhone(phone);
                // The new customer carries only the phone and ownerType 0. The extras also pass
                // the record id under updateType "callItem".
                customer.setOwnerType(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("customer", customer);
                intent.putExtras(bundle);
                intent.putExtra("updateType", "callItem");
                intent.putExtra("updateId", item.getId() + "");

                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CallRecord item = (CallRecord) adapter.getItem(position);

        RequestMap requestMap = RequestMap.getRequestMap();

        String finalCustomerPhone;
        // Data sources 1 and 3 dial the called number; every other source dials the caller.
        if (1 == item.getDataSource() || 3 == item.getDataSource()) {
            finalCustomerPhone = item.getCalled();
        } else {
            finalCustomerPhone = item.getCaller();
        }
        requestMap.put("phone", finalCustomerPhone);

        Integer clueId = item.getClue();
        String localCallType = CommonDataRepo.getLocalCallType();

        // Branches on the stored call type; an unmatched type only shows a toast.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            if (null != clueId && clueId == 1) {//查询线索
                RequestMap request = RequestMap.getRequestMap();
                request.put("id", item.getCustomerId());
                ClueService.Companion.queryClueById(request, new OnClueResponseListener() {
                    @Override
                    public void onResponse(@NonNull ClueEntity clueEntity) {
                        if (StringUtils.equals("1", clueEntity.getHttpStatus())) {
                            SipPhoneManager.get().callClueBySip(clueEntity.getClue(), finalCustomerPhone);
                        } else {
                            ToastUtils.showMessage(clueEntity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        ToastUtils.showMessage("查询线索出错");
                    }
                });
            } else if (null != item.getCustomerId() && 0 != item.getCustomerId()) {
                //查询客户
                Long customerId = item.getCustomerId();

                RequestMap request = RequestMap.getRequestMap();
                request.put("id", customerId);
                CustomerService.Companion.queryCustomerById(request, new OnCustomerRequestListener() {
                    @Override
                    public void onResponse(@NonNull Customer customer) {
                        if (StringUtils.equals("1", customer.getHttpStatus())) {
                            SipPhoneManager.get().callCustomerBySip(customer, finalCustomerPhone);
                        } else {
                            ToastUtils.showMessage(customer.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        ToastUtils.showMessage("查询客户出错");
                    }
                });
            } else {
                // Neither a clue nor a customer, so the number is dialed as unknown with an empty
                // second argument.
                SipPhoneManager.get().callUnknownBySip(finalCustomerPhone, "");
            }
        } else if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {
            String lineSimNumber = CommonDataRepo.getLineAutoNumber();
            // SIM calls need a configured line number. Without one, a dialog offers the settings
            // screen and nothing is dialed.
            if (StringUtils.isEmpty(lineSimNumber)) {
                IDialog.getInstance()
                        .setOnConfirmClickListener(() -> AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                        .show();
                return;
            }

            String phone = finalCustomerPhone;
            // Result codes: 0 records a local dial, 99 prompts to verify the returned number, and
            // any other code shows the server message or a default.
            SimPhoneManager.get().batchCallPhoneBySim(phone, 0, 0L, (code, customerSim) -> {
                if (code == 0) {
                    // The local record stores the configured line number, not the customer's
                    // number.
                    call(lineSimNumber);
                } else if (code == 99) {
                    IDialog.getInstance()
                            .setMsg("您有未认证的号码\n" + customerSim.getPhone())
                            .setConfirmText("去认证")
                            .setOnConfirmClickListener(() -> {
                                AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                            })
                            .setShowCancelBtn(true)
                            .show();
                } else {
                    IDialog.getInstance()
                            .setMsg(StringUtils.isEmpty(customerSim.getMsg()) ? phone + "暂时无法外呼" : customerSim.getMsg())
                            .setShowCancelBtn(false)
                            .show();
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            // X and TYC both pass "callItem" and the record's recorderId.
            XPhoneManager.get().callPhoneByX(finalCustomerPhone, "callItem", item.getRecorderId());
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            TYCPhoneManager.get().callPhoneByTYC(finalCustomerPhone, "callItem", item.getRecorderId());
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Places no call itself: it builds a LocalDialRecord (null number becomes "", current time,
     * callType 2), logs it and inserts it.
     */
    private void call(String simNumber) {
        LocalDialRecord record = new LocalDialRecord();
        record.setPhone(StringUtils.null2Empty(simNumber));
        record.setCallTime(DateTimeUtils.getNowString());
        record.setCallType(2);

        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(record));

        AppDialRecordingRepo.insert(record);
    }

    @Override
    public void onMenuClickListener(int position) {
        // A header tap opens or closes that menu panel.
        mDropDownMenu.toggle(position);
    }

    @Override
    public void onConnectStatus(String connectStatus, int position) {
        // Closes the panel, stores the filter and reloads page 1. initRequestMap reads the new
        // status on that request.
        mDropDownMenu.toggle(position);
        this.status = connectStatus;
        requestListData(1);
    }

    @Override
    public void onDuration(int duration, int position) {
        mDropDownMenu.toggle(position);
        // Same flow for the duration filter, sent as "time".
        this.time = duration;
        requestListData(1);
    }
}
