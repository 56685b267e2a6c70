/*
 * Shows floating overlay windows for a customer call and saves what the user edits after hanging
 * up. An event-bus message either builds the outgoing-call card (masked number, virtual number,
 * channel, last contact, source, sort, labels) or the hang-up form. The hang-up form seeds
 * editable copies of stage, sort, labels, next contact and name from the customer held in
 * MyApplication. Its buttons compare those copies with the customer and post them through
 * updateInfoByCall only when something differs, then close the window or move to the next customer
 * in the call's list. The instance keeps the current customer, that list, the list position and
 * the dialed number in fields inherited from BaseWindowService. saveCustomer and the submit and
 * next clicks read the form's edit texts, so they need initHungUpView to have built the form
 * first.
 */
package com.welrolor.lianlian.np.service;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.KeyEventLinearLayout;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.component.WrapLinearLayout;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.constant.VirtualType;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.manager.MyWindowManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.service.base.BaseWindowService;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyArrayUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.customer.CustomerDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One shared instance holds the state of the call in progress, so every entry point reads and
 * updates the same customer, list and position.
 */
public class CustomerWindowService extends BaseWindowService {

    private static final String TAG = "CustomerWindowService";
    /**
     * Snapshot of MyApplication.getCallCustomer(), taken again by each init method and each
     * received event.
     */
    private CallCustomer callCustomer;
    /**
     * Customers that callNext walks through by position; it is replaced whenever callCustomer is
     * refreshed.
     */
    private List<Customer> customerList;

    /**
     * Creates the instance lazily on first use, checking for null again inside the class lock
     * before constructing it.
     */
    public static CustomerWindowService getInstance() {
        if (instance == null) {
            synchronized (CustomerWindowService.class) {
                if (instance == null) {
                    instance = new CustomerWindowService();
                }
            }
        }
        return instance;
    }

    private static CustomerWindowService instance;

    /**
     * Builds and adds the outgoing-call card from the current call data. The method returns
     * without adding any view when there is no call data or no customer.
     */
    public void initOutCallView() {
        // hideWindow runs before everything else, including the early returns below, which then
        // skip building a view.
        hideWindow();
        // Application, inflater and window manager are filled in lazily, so this method also works
        // when it is reached before they were set.
        if (mApp == null) {
            Log.d(TAG, "initHungUpView: ----null4");
            mApp = MyApplication.getInstance();
            Log.d(TAG, "initHungUpView: ----->" + mApp);
        }
        if (mInflater == null) {
            Log.d(TAG, "initHungUpView: ----null5");
            mInflater = LayoutInflater.from(mApp);
        }
        if (mWindowManager == null) {
            Log.d(TAG, "initHungUpView: ----null6");
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }
        callCustomer = MyApplication.getCallCustomer();
        Log.d(TAG, "initOutCallView: ----->" + GsonUtils.toJson(callCustomer));
        if (callCustomer == null) {
            return;
        }
        customer = callCustomer.getCustomer();
        customerList = callCustomer.getCustomers();
        if (customer == null) {
            return;
        }
        String xPhone = callCustomer.getXPhone();
        cPhone = callCustomer.getCPhone();
        String phoneArea = callCustomer.getPhoneArea();
        String xPhoneArea = callCustomer.getXPhoneArea();
        String channelName = callCustomer.getChannelName();

        // Masks the customer number for display before the area suffix is appended, so the suffix
        // is never masked. The unmasked field is later sent as "phone" by saveCustomer unless
        // callNext replaces it.
        String showPhone = CusConfigManager.hideNumber(cPhone, customer.getOwnerType(), customer.getOwnerId());

        // The info and close controls route back to onClick, which tells them apart by view id.
        mWindowView = mInflater.inflate(R.layout.window_customer_out_call, null);
        mWindowView.findViewById(R.id.mtv_info).setOnClickListener(this);
        mWindowView.findViewById(R.id.mtv_call_out_close).setOnClickListener(this);
        LinearLayout mllItemRoot = mWindowView.findViewById(R.id.ll_item_root);

        // Example: phone area "A" turns the masked number into "<masked>(A)". The virtual number
        // below gets its own area the same way.
        if (StringUtils.isNotEmpty(phoneArea)) {
            showPhone += ("(" + phoneArea + ")");
        }

        if (StringUtils.isNotEmpty(xPhoneArea)) {
            xPhone += ("(" + xPhoneArea + ")");
        }

        // LinkedHashMap keeps insertion order, so rows show in the order they are put. Only the
        // channel row is skipped when its value is empty; the other rows are added even when their
        // value is null.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("客户电话：", showPhone);
        map.put("小号号码：", xPhone);
        if (StringUtils.isNotEmpty(channelName)) {
            map.put("渠道：", channelName);
        }
        map.put("上次联系：", customer.getLastCallTime());
        map.put("来源：", customer.getSource());
        map.put("分类：", customer.getSort());
        initItemView(map, mllItemRoot);

        TextView tvInfo = mWindowView.findViewById(R.id.tv_info);
        // Header text is the name, then "·sex" only when the sex is exactly 男 or 女, then "·stage"
        // when a stage is set. Example: name "A", sex "男", no stage gives "A·男".
        StringBuffer sb = new StringBuffer(MyStringUtils.null2Empty(customer.getName()));
        if (StringUtils.isNotEmpty(customer.getmSex()) &&
                (StringUtils.equals(customer.getmSex(), "男") || StringUtils.equals(customer.getmSex(), "女"))) {
            sb.append("·");
            sb.append(customer.getmSex());
        }
        if (StringUtils.isNotEmpty(customer.getStage())) {
            sb.append("·");
            sb.append(customer.getStage());
        }
        WrapLinearLayout wllLabel = mWindowView.findViewById(R.id.wll_label);
        initLabel(wllLabel, customer.getLabel());
        tvInfo.setText(sb);
        mWindowManager.addView(mWindowView, MyWindowManager.getWindowParams(260));
    }


    /**
     * 通话挂断的悬浮窗
     */
    public void initHungUpView() {
        // Same lazy setup and early returns as the outgoing-call card, but this builds the
        // editable follow-up form.
        hideWindow();
        if (mApp == null) {
            Log.d(TAG, "initHungUpView: ----null1");
            mApp = MyApplication.getInstance();
            Log.d(TAG, "initHungUpView: ----" + mApp);
        }
        if (mInflater == null) {
            Log.d(TAG, "initHungUpView: ----null2");
            mInflater = LayoutInflater.from(mApp);
        }
        if (mWindowManager == null) {
            Log.d(TAG, "initHungUpView: ----null3");
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }
        Log.d(TAG, "initHungUpView8: --------" + mApp);
        callCustomer = MyApplication.getCallCustomer();
        if (callCustomer == null) {
            return;
        }
        customer = callCustomer.getCustomer();
        customerList = callCustomer.getCustomers();
        if (customer == null) {
            return;
        }
        // The r-prefixed fields and nextConnect are working copies seeded from the customer.
        // customerInfoHasChanged compares them back against it, so a freshly opened form counts as
        // unchanged.
        rLabelList = new ArrayList<>();
        name = customer.getName();
        rSort = customer.getSort();
        rStage = customer.getStage();
        nextConnect = customer.getNextContactTime();
        if (StringUtils.isNotEmpty(customer.getLabel())) {
            // Labels are stored comma-separated: "a,b" becomes ["a","b"]. An empty label string
            // leaves the empty list set just above.
            rLabelList = Arrays.asList(customer.getLabel().split(","));
        }
        mWindowView = mInflater.inflate(R.layout.window_customer_hung_up, null);
        MyFontTextView mmtvInfo = mWindowView.findViewById(R.id.mtv_info);
        nameEditText = mWindowView.findViewById(R.id.et_name);
        followupEditText = mWindowView.findViewById(R.id.et_followup);
        mWindowView.findViewById(R.id.mtv_hung_up_close).setOnClickListener(this);
        mWindowView.findViewById(R.id.sv).setOnTouchListener(this);
        KeyEventLinearLayout keyEventLinearLayout = mWindowView.findViewById(R.id.ll_window);
        keyEventLinearLayout.setDispatchKeyEventListener(this);
        mWindowView.findViewById(R.id.et_name).setOnFocusChangeListener(this);
        mWindowView.findViewById(R.id.et_followup).setOnFocusChangeListener(this);
        nameEditText.setText(name);
        LinearLayout mllStage = mWindowView.findViewById(R.id.ll_stage);
        // Each selector reports its chosen items. Only the first one is kept, and an empty
        // selection stores "".
        initSelectView(CusConfigManager.getStageList(), MyArrayUtils.createList(rStage), "阶段", mllStage, 1,
                list -> rStage = MyArrayUtils.isEmpty(list) ? "" : list.get(0));
        LinearLayout mllSort = mWindowView.findViewById(R.id.ll_sort);
        initSelectView(CusConfigManager.getSortList(), MyArrayUtils.createList(rSort), "分类", mllSort, 1,
                list -> rSort = MyArrayUtils.isEmpty(list) ? "" : list.get(0));

        initLabelView(rLabelList);
        initNextConnectView();
        TextView tvSendSms = mWindowView.findViewById(R.id.tv_send_sms);
        TextView tvSubmit = mWindowView.findViewById(R.id.tv_submit);
        TextView tvNext = mWindowView.findViewById(R.id.tv_next);
        TextView tvCreate = mWindowView.findViewById(R.id.tv_unknown_create_customer);
        // The layout also carries controls for an unknown caller; they are hidden here while the
        // known-customer section is shown.
        mWindowView.findViewById(R.id.mtv_hung_up_unknown_close).setVisibility(View.GONE);
        tvCreate.setVisibility(View.GONE);
        LinearLayout mllCustomer = mWindowView.findViewById(R.id.ll_right_customer);
        tvSubmit.setVisibility(View.VISIBLE);
        mmtvInfo.setVisibility(View.VISIBLE);
        mllCustomer.setVisibility(View.VISIBLE);

        mmtvInfo.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        String localCallType = LocalStorageUtils.getLocalCallType();
        // For SIP calls there is no SMS or next-customer step. Submit is stretched to full width,
        // 49dp tall, with 15dp side margins.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            tvSendSms.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(49));
            params.setMarginStart(SizeUtils.dp2px(15));
            params.setMarginEnd(SizeUtils.dp2px(15));
            tvSubmit.setLayoutParams(params);
        } else {
            tvSendSms.setVisibility(View.VISIBLE);
            tvSendSms.setOnClickListener(this);
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setOnClickListener(this);
        }
        mWindowManager.addView(mWindowView, MyWindowManager.getWindowParams(0));
    }

    /**
     * All clicks from both windows arrive here. mtv_info exists in both layouts, so its branch
     * serves either window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_call_out_close:
                hideWindow();
                break;
            // Closing the hang-up form also clears the call data. Closing the outgoing card only
            // hides it, so the data is still there when the hang-up form opens.
            case R.id.mtv_hung_up_close:
                MyApplication.clearOutCallData();
                hideWindow();
                break;
            case R.id.mtv_info:
                hideWindow();
                if (customer != null) {
                    Intent intent = new Intent(mApp, CustomerDetailActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("customerId", customer.getId());
                    mApp.startActivity(intent);
                }
                break;
            case R.id.tv_next:
                // Unsaved edits are saved first with type 2, whose success path calls callNext
                // itself. return keeps callNext from running twice.
                if (customerInfoHasChanged()) {
                    saveCustomer(2);
                    return;
                }

                hideWindow();
                callNext();

                break;
            case R.id.tv_send_sms:
                // The call type is checked again at click time. For SIP this ends the call flow
                // with a toast instead of querying a number.
                String localCallType = LocalStorageUtils.getLocalCallType();
                if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
                    MyApplication.clearOutCallData();
                    hideWindow();
                    ToastUtils.showMessage("SIP不能发送短信");
                    return;
                }
                // queryType is set before each queryVirtualNumber call; callNext sets DIAL the
                // same way.
                queryType = VirtualType.SMS;
                queryVirtualNumber();
                break;
            case R.id.tv_submit:

                Log.d(TAG, "onClick: ----->" + customerInfoHasChanged());
                // Type 1 means submit: on success the save refreshes customer lists and clears the
                // call. With no edits, the window closes and the call data is cleared directly.
                if (customerInfoHasChanged()) {
                    saveCustomer(1);
                    return;
                }

                hideWindow();
                MyApplication.clearOutCallData();
                break;
        }
    }

    /**
     * Posts the form's edits for the current customer. type 1 finishes the call flow and any other
     * value goes on to callNext. An empty name only shows a toast and sends nothing. On a status
     * other than "1" the server message is shown and the window stays open for another try.
     */
    public void saveCustomer(int type) {
        String name = (nameEditText.getText().toString());
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showWindowMessage("姓名不能为空");
            return;
        }
        String callId = callCustomer.getCallId();
        // Stage and sort are held as display names and mapped to ids for the request.
        String stage = CusConfigManager.getStageId(rStage);
        String sort = CusConfigManager.getSortId(rSort);
        String labelIds = "";
        // Labels are joined back with commas: ["a","b"] becomes "a,b". An empty or null list sends
        // "".
        if (rLabelList != null && rLabelList.size() != 0) {
            labelIds = StringUtils.join(rLabelList, ",");
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        String followText = followupEditText.getText().toString();
        requestMap.put("customerId", "" + customer.getId());
        requestMap.put("followText", followText);
        requestMap.put("name", name);
        requestMap.put("nextContactTime", nextConnect);
        requestMap.put("stage", stage);
        requestMap.put("sort", sort);
        requestMap.put("label", labelIds);
        // cPhone is the number that was dialed; after callNext it belongs to the next customer in
        // the list.
        requestMap.put("phone", cPhone);
        requestMap.put("callId", callId);
        ToastUtils.showLoading("正在加载");
        CustomerService.Companion.updateInfoByCall(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse response) {
                if ("1".equals(response.getStatus())) {
                    hideWindow();
                    ToastUtils.showWindowMessage("操作成功");
                    if (type == 1) {
                        EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
                        // Clearing both stored calls here means the next event sees no call data
                        // and returns early.
                        MyApplication.setCallCustomer(null);
                        MyApplication.setCallUnknown(null);
                    } else {
                        callNext();
                    }
                } else {
                    ToastUtils.showWindowMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivered on the main thread, which the window calls need. Call data is reloaded before
     * dispatching, and message types other than the two below only refresh the fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventMessage<String> message) {
        callCustomer = MyApplication.getCallCustomer();
        if (callCustomer == null) {
            return;
        }
        customer = callCustomer.getCustomer();
        customerList = callCustomer.getCustomers();
        if ("customer_out_call".equals(message.getType())) {
            initOutCallView();
        } else if ("customer_hung_up".equals(message.getType())) {
            hideWindow();
            initHungUpView();
        }
    }

    /**
     * Advances to the next customer and dials it through a virtual-number query. SIP calls and the
     * end of the list clear the call data instead.
     */
    private void callNext() {
        String localCallType = LocalStorageUtils.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            MyApplication.clearOutCallData();
            hideWindow();
            return;
        }
        // position is incremented before it is read. Example: with three customers and position 1,
        // it becomes 2 and dials the third. From 2 it becomes 3, fails the size check and clears
        // the call data.
        position++;
        if (customerList != null && customerList.size() != 0 && customerList.size() > position) {
            customer = customerList.get(position);
            // A null entry returns without clearing anything, and position stays advanced.
            if (customer == null) {
                return;
            }
            cPhone = customer.getPhone();
            queryType = VirtualType.DIAL;
            queryVirtualNumber();
        } else {
            MyApplication.clearOutCallData();
        }
    }

    /**
     * Reports whether any form value differs from the customer it was seeded from. null and ""
     * compare equal through null2Empty, and the form must already have been built.
     */
    private boolean customerInfoHasChanged() {
        // 阶段是否修改
        boolean stageHasChanged = !StringUtils.equals(MyStringUtils.null2Empty(rStage),
                MyStringUtils.null2Empty(customer.getStage()));

        // 跟进内容是否修改
        String followText = followupEditText.getText().toString();
        // There is no stored follow-up to compare against, so any non-empty text counts as a
        // change.
        boolean followupHasChanged = StringUtils.isNotEmpty(followText);

        // 分类是否修改
        boolean sortHasChanged = !StringUtils.equals(MyStringUtils.null2Empty(rSort),
                MyStringUtils.null2Empty(customer.getSort()));

        // 客户名称是否修改
        String name = nameEditText.getText().toString();
        boolean nameHasChanged = !StringUtils.equals(MyStringUtils.null2Empty(name),
                MyStringUtils.null2Empty(customer.getName()));

        // Labels are compared as collections, ignoring order: stored "a,b" matches a selection of
        // ["b","a"], but ["a"] does not.
        List<String> labelList = StringUtils.isNotEmpty(customer.getLabel()) ?
                Arrays.asList(customer.getLabel().split(",")) : new ArrayList<>();
        boolean labelHasChanged = !CollectionUtils.isEqualCollection(rLabelList == null ?
                new ArrayList<>() : rLabelList, labelList);

        boolean nextContactHasChanged = !StringUtils.equals(MyStringUtils.null2Empty(nextConnect),
                MyStringUtils.null2Empty(customer.getNextContactTime()));

        // Any single difference sends the submit and next buttons down the save path.
        return stageHasChanged || followupHasChanged || sortHasChanged ||
                nameHasChanged || labelHasChanged || nextContactHasChanged;
    }
}
