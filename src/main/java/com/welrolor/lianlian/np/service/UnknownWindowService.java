/*
 * Shows floating overlay windows for calls with a number that is not a known customer, driven by
 * EventBus messages. An out-call event builds an info card with the masked number, xPhone, channel
 * and last contact time; a hung-up event builds a form for turning the caller into a customer.
 * Both builders first clear any current overlay, lazily resolve the application, inflater and
 * window manager held in inherited fields, then read the current call from MyApplication. Choices
 * made in the form are kept in inherited fields through callbacks and read back by saveCustomer.
 * saveCustomer posts them to the server and clears the stored call state on success.
 */
package com.welrolor.lianlian.np.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CallUnknown;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.LocalDialRecord;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.KeyEventLinearLayout;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.constant.VirtualType;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.manager.DBManager;
import com.welrolor.lianlian.np.manager.MyWindowManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.service.base.BaseWindowService;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyArrayUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.customer.AddCustomerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陌生号码通话悬浮窗
 */

public class UnknownWindowService extends BaseWindowService{

    private static final String TAG = "UnknownWindowService";

    private static UnknownWindowService instance;

    /**
     * Call data for the current unknown number, refreshed from MyApplication on every event and
     * every window build; saveCustomer reads it.
     */
    private CallUnknown callUnknown;
    /**
     * Lazily creates one shared instance with double-checked locking on the class, so later calls
     * return the same object.
     */
    public static UnknownWindowService getInstance(){
        if (instance==null){
            synchronized (UnknownWindowService.class){
                if (instance==null){
                    instance = new UnknownWindowService();
                }
            }
        }
        return instance;
    }

    @SuppressLint("NonConstantResourceId")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventMessage<String> event) {
        callUnknown = MyApplication.getCallUnknown();

        if ("unknown_out_call".equals(event.getType())) {
            initOutCallWindow();
        }else if ("unknown_hung_up".equals(event.getType())){
            initHungUpWindow();
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void initOutCallWindow (){
        // Clears any overlay left from an earlier event before a new one is built.
        hideWindow();

        // The three inherited fields are resolved lazily so an instance created through
        // getInstance can still build windows.
        if (mApp == null) {
            mApp = MyApplication.getInstance();
        }
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mApp);
        }
        if (mWindowManager == null) {
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }
        callUnknown = MyApplication.getCallUnknown();
        // When no unknown-call data is stored, nothing is shown.
        if (callUnknown!=null){
            //加载自定义view
            String xPhone = callUnknown.getXPhone();
            cPhone = callUnknown.getCPhone();
            Log.d(TAG, "initOutCallWindow: -------"+cPhone);
            String phoneArea = callUnknown.getPhoneArea();
            String xPhoneArea = callUnknown.getXPhoneArea();
            String channelName = callUnknown.getChannelName();

            mWindowView = View.inflate(mApp, R.layout.window_unknown_out_call, null);
            mWindowView.findViewById(R.id.iv_create).setOnClickListener(this);
            mWindowView.findViewById(R.id.mtv_unknown_call_out_close).setOnClickListener(this);

            // The customer number is masked by CusConfigManager before display, and a non-empty
            // area is appended in parentheses after it; xPhone gets its area the same way but is
            // not masked.
            String showPhone = CusConfigManager.hideNumber(cPhone,0,0L);
            if (StringUtils.isNotEmpty(phoneArea)){
                showPhone = showPhone + "(" + phoneArea + ")";
            }
            String xShowPhone = xPhone;
            if (StringUtils.isNotEmpty(xPhoneArea)){
                xShowPhone = xPhone + "(" + xPhoneArea + ")";
            }

            LinearLayout ll_item_root = mWindowView.findViewById(R.id.ll_item_root);
            String lastTime = "";
            // Requests two stored dial records for this number; only when exactly two come back is
            // the second one's call time shown as last contact, otherwise that row shows an empty
            // value.
            List<LocalDialRecord> callLogList = DBManager.getLocalDialRecordDao().queryRecordList(cPhone,2);
            if (callLogList!=null && callLogList.size()==2){
                lastTime = callLogList.get(1).getCallTime();
            }
            // LinkedHashMap keeps insertion order, so rows render as unknown number, xPhone,
            // optional channel, then last contact.
            Map<String,String> map = new LinkedHashMap<>();
            map.put("陌生号码：",showPhone);
            map.put("小号号码：",xShowPhone);
            if (StringUtils.isNotEmpty(channelName)){
                map.put("渠道：",channelName);
            }
            map.put("上次联系：",lastTime);
            initItemView(map,ll_item_root);

            // Window parameters come from MyWindowManager with the argument 200, while the hung-up
            // form passes 0.
            mWindowManager.addView(mWindowView, MyWindowManager.getWindowParams(200));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("unchecked")
    public void initHungUpWindow() {
        hideWindow();

        if (mApp == null) {
            mApp = MyApplication.getInstance();
        }
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mApp);
        }
        if (mWindowManager == null) {
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }
        callUnknown = MyApplication.getCallUnknown();
        // Unlike the out-call builder, this returns early without showing anything when no call
        // data exists; saveCustomer relies on callUnknown being set.
        if (callUnknown == null) {
            return;
        }
        // Selection state is reset on every build so choices from a previous call do not carry
        // over; the empty rStage and rSort also seed the pre-selected lists below.
        rLabelList = new ArrayList<>();
        name = "";
        rSort = "";
        rStage = "";
        nextConnect = "";
        mWindowView = mInflater.inflate(R.layout.window_customer_hung_up, null);
        MyFontTextView mtv_info = mWindowView.findViewById(R.id.mtv_info);
        nameEditText = mWindowView.findViewById(R.id.et_name);
        followupEditText = mWindowView.findViewById(R.id.et_followup);
        mWindowView.findViewById(R.id.sv).setOnTouchListener(this);
        KeyEventLinearLayout ll_window = mWindowView.findViewById(R.id.ll_window);
        ll_window.setDispatchKeyEventListener(this);
        nameEditText.setOnFocusChangeListener(this);
        followupEditText.setOnFocusChangeListener(this);
        nameEditText.setText(name);
        LinearLayout ll_stage = mWindowView.findViewById(R.id.ll_stage);
        // Single-choice selector (limit 1): the callback stores the first picked stage, or an
        // empty string when the list is null or empty; the sort selector below works the same way.
        initSelectView(CusConfigManager.getStageList(), MyArrayUtils.createList(new String[]{rStage}), "阶段", ll_stage, 1, list -> {
            if (list == null || list.size() == 0) {
                rStage = "";
            } else {
                rStage = list.get(0);
            }
        });
        LinearLayout ll_sort = mWindowView.findViewById(R.id.ll_sort);
        initSelectView(CusConfigManager.getSortList(), MyArrayUtils.createList(new String[]{rSort}), "分类", ll_sort, 1, list -> {
            if (list == null || list.size() == 0) {
                rSort = "";
            } else {
                rSort = list.get(0);
            }
        });
        // Label and next-contact pickers come from inherited helpers and write into rLabelList and
        // nextConnect.
        initLabelView(rLabelList);
        initNextConnectView();
        TextView tv_send_sms = mWindowView.findViewById(R.id.tv_send_sms);
        TextView tv_submit = mWindowView.findViewById(R.id.tv_submit);
        TextView tv_next = mWindowView.findViewById(R.id.tv_next);
        TextView tv_unknown_create_customer = mWindowView.findViewById(R.id.tv_unknown_create_customer);
        MyFontTextView mtv_hung_up_unknown_close = mWindowView.findViewById(R.id.mtv_hung_up_unknown_close);
        LinearLayout ll_right_customer = mWindowView.findViewById(R.id.ll_right_customer);

        // For SIP calls the SMS button is removed and the create-customer button takes the full
        // row width, 49dp tall with 15dp side margins; for other call types the SMS button is
        // shown and clickable.
        String callType = LocalStorageUtils.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)){
            tv_send_sms.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(49)
            );
            params.setMarginStart(SizeUtils.dp2px(15));
            params.setMarginEnd(SizeUtils.dp2px(15));
            tv_unknown_create_customer.setLayoutParams(params);
        }else {
            tv_send_sms.setVisibility(View.VISIBLE);
            tv_send_sms.setOnClickListener(this);
        }

        // Only the create and close actions apply to unknown numbers: the customer panel, submit
        // and next buttons are hidden, and the info text is INVISIBLE so it still keeps its layout
        // space.
        tv_submit.setVisibility(View.GONE);
        tv_next.setVisibility(View.GONE);
        ll_right_customer.setVisibility(View.GONE);
        mtv_info.setVisibility(View.INVISIBLE);
        tv_unknown_create_customer.setVisibility(View.VISIBLE);
        mtv_hung_up_unknown_close.setVisibility(View.VISIBLE);
        mtv_hung_up_unknown_close.setOnClickListener(this);
        tv_unknown_create_customer.setOnClickListener(this);

        mWindowManager.addView(mWindowView, MyWindowManager.getWindowParams(0));
    }

//    保存客户
    public void saveCustomer() {
        // A name is required; an empty name shows a message and sends nothing.
        String name = nameEditText.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showWindowMessage("姓名不能为空");
            return;
        }
        // Display names chosen in the selectors are converted back to server ids.
        String stageId = CusConfigManager.getStageId(rStage);
        String sortId = CusConfigManager.getSortId(rSort);
        String labelId = "";
        // Labels are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b"; with no
        // labels the value stays empty.
        if (rLabelList != null && rLabelList.size() != 0) {
            labelId = StringUtils.join(rLabelList, ",");
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        String followup = followupEditText.getText().toString();
        // customerId and ownerType are always "0" here, and the owner id is the uid from local
        // storage.
        requestMap.put("customerId", "0");
        requestMap.put("followText", followup);
        requestMap.put("name", name);
        requestMap.put("nextContactTime", nextConnect);
        requestMap.put("stage", stageId);
        requestMap.put("sort", sortId);
        requestMap.put("label", labelId);
        requestMap.put("phone", callUnknown.getCPhone());
        requestMap.put("callId", callUnknown.getCallId());
        String customerId = callUnknown.getRecordId();
        String recordType = callUnknown.getNRecordType();
        requestMap.put("ownerType", "0");
        requestMap.put("ownerId", LocalStorageUtils.getUid());
        // updateType and updateId are added only when the call carries a non-empty record id,
        // using the call's record type and record id.
        if (StringUtils.isNotEmpty(customerId)) {
            requestMap.put("updateType", recordType);
            requestMap.put("updateId", customerId);
        }

        Log.d(TAG, "saveCustomer: ----->"+GsonUtils.toJson(requestMap));
        ToastUtils.showLoading("正在加载");
        CustomerService.Companion.updateInfoByCall(requestMap, new MyHttpObserve<BaseHttpResponse>() {

            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {
                // Status "1" counts as success: the window closes, a refresh_customer event is
                // posted and both stored call objects in MyApplication are cleared; any other
                // status shows the server message and leaves the window open.
                if ("1".equals(baseHttpResponse.getStatus())) {
                    UnknownWindowService.this.hideWindow();
                    ToastUtils.showWindowMessage("操作成功");
                    EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
                    MyApplication.setCallCustomer(null);
                    MyApplication.setCallUnknown(null);

                } else {
                    ToastUtils.showWindowMessage(baseHttpResponse.getMsg());
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One handler serves both windows, since each builder registers this service on its own
        // buttons.
        switch (v.getId()){
            case R.id.iv_create:
                hideWindow();
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an activity.
                Intent intent = new Intent(mApp,AddCustomerActivity.class);
                intent.putExtra("phone",cPhone);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApp.startActivity(intent);

                break;
            case R.id.mtv_hung_up_unknown_close:
            case R.id.mtv_unknown_call_out_close:
                hideWindow();
                break;
            case R.id.tv_send_sms:

                String callType = LocalStorageUtils.getLocalCallType();
                // SIP calls get no SMS: the window closes and a message is shown instead of a
                // query.
                if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)){
                    hideWindow();
                    ToastUtils.showMessage("SIP不能发送短信");
                    return;
                }

                // queryType is set first so the inherited queryVirtualNumber handles the request
                // as SMS.
                queryType = VirtualType.SMS;
                queryVirtualNumber();
                break;
            case R.id.tv_unknown_create_customer:
                saveCustomer();
                break;

            default:
                break;
        }
    }
}
