/*
 * Shows a floating overlay window with clue details while a call is outgoing, and an editable clue
 * form after the call is hung up. EventBus messages, handled on the main thread, choose which view
 * to build. Both views read the current CallClue from MyApplication. The hung-up view copies the
 * clue's values into inherited fields (name, sex, source, validity, province, city, labels), and
 * only those copies are edited. Clicks then compare the copies with the original clue and either
 * send them through ClueService or close the window. The "next" path steps through the clue list
 * and dials the following clue.
 */
package com.welrolor.lianlian.np.service;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CallClue;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.KeyEventLinearLayout;
import com.welrolor.lianlian.np.component.MyAreaPicker;
import com.welrolor.lianlian.np.component.WrapLinearLayout;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.constant.VirtualType;
import com.welrolor.lianlian.np.http.AreaHttp;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.manager.MyWindowManager;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.service.base.BaseWindowService;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyArrayUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.activity.customer.AddCustomerActivity;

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
 * 线索弹窗
 */
public class ClueWindowService extends BaseWindowService {

    /**
     * The one shared instance, built lazily by getInstance. Its fields carry call state between
     * events, views and clicks.
     */
    private static ClueWindowService instance;
    private CallClue callClue;
    private List<Clue> clueList;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the inner
     * check stops two threads that both passed the outer check from making two instances.
     */
    public static ClueWindowService getInstance() {
        if (instance == null) {
            synchronized (ClueWindowService.class) {
                if (instance == null) {
                    instance = new ClueWindowService();
                }
            }
        }
        return instance;
    }

    /**
     * 接收事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventMessage<String> message) {
        // Call data is re-read from MyApplication on every event, so even a message whose type
        // matches neither branch refreshes callClue, clueList and clue.
        callClue = MyApplication.getCallClue();
        if (callClue != null) {
            clueList = callClue.getClues();
            clue = callClue.getClue();
            if ("clue_out_call".equals(message.getType())) {
                initOutCallView();
            } else if ("clue_hung_up".equals(message.getType())) {
                initHungUpView();
            }
        }
    }

    /**
     * 初始化呼出弹窗
     */
    public void initOutCallView() {
        // hideWindow runs first so this view replaces any window the service showed before,
        // instead of adding a second one.
        hideWindow();
        // Application, inflater and window manager are set up lazily because the singleton is
        // built with new and has no context of its own.
        if (mApp == null) {
            mApp = MyApplication.getInstance();
        }
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mApp);
        }
        if (mWindowManager == null) {
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }
        callClue = MyApplication.getCallClue();
        if (callClue != null) {
            clueList = callClue.getClues();
            clue = callClue.getClue();
            if (clue != null) {
                String xPhone = callClue.getXPhone();
                cPhone = callClue.getCPhone();
                String phoneArea = callClue.getPhoneArea();
                String xPhoneArea = callClue.getXPhoneArea();
                String channelName = callClue.getChannelName();
                //样式
                mWindowView = mInflater.inflate(R.layout.window_clue_out_call, null);
                // cPhone is masked for the clue's owner and may gain an area suffix for display.
                // saveClue sends callClue.getCPhone() instead, so this display text never reaches
                // the request.
                cPhone = CusConfigManager.hideNumber(cPhone, clue.getOwnerType(), clue.getOwnerId());
                if (StringUtils.isNotEmpty(phoneArea)) {
                    cPhone = cPhone + "(" + phoneArea + ")";
                }
                if (StringUtils.isNotEmpty(xPhoneArea)) {
                    xPhone = xPhone + "(" + xPhoneArea + ")";
                }
                LinearLayout itemRootLayout = mWindowView.findViewById(R.id.ll_item_root);
                // LinkedHashMap keeps insertion order, so the rows appear in the order they are
                // put, with the channel row only when a channel name exists.
                Map<String, String> items = new LinkedHashMap<>();
                items.put("线索电话：", cPhone);
                items.put("小号号码：", xPhone);
                if (StringUtils.isNotEmpty(channelName)) {
                    items.put("渠道：", channelName);
                }
                items.put("来源：", clue.getmSource());
                // Shows "province  city" only when a city is set. For province "A" and city "B"
                // this gives "A  B"; an empty city gives an empty value even when a province is
                // set.
                items.put("城市：", StringUtils.isNotEmpty(clue.getCity()) ? clue.getProvince() + "  " + clue.getCity() : "");
                initItemView(items, itemRootLayout);
                //基础信息
                mWindowView.findViewById(R.id.iv_info).setOnClickListener(this);
                mWindowView.findViewById(R.id.mtv_call_out_close).setOnClickListener(this);
                TextView infoView = mWindowView.findViewById(R.id.tv_info);
                StringBuffer buffer = new StringBuffer(MyStringUtils.null2Empty(clue.getName()));
                // Sex is appended after "·" only when it is exactly 男 or 女. Any other value leaves
                // just the name, or an empty line when the name is null.
                if (StringUtils.isNotEmpty(clue.getmSex()) && (StringUtils.equals(clue.getmSex(), "男") || StringUtils.equals(clue.getmSex(), "女"))) {
                    buffer.append("·");
                    buffer.append(clue.getmSex());
                }
                //标签
                WrapLinearLayout labelWrapLayout = mWindowView.findViewById(R.id.wll_label);
                initLabel(labelWrapLayout, clue.getLabel());
                infoView.setText(buffer);
                //添加弹窗
                WindowManager.LayoutParams windowParams = MyWindowManager.getWindowParams(260);
                mWindowManager.addView(mWindowView, windowParams);
            }
        }
    }

    /**
     * 初始化挂机弹窗
     */
    public void initHungUpView() {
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
        callClue = MyApplication.getCallClue();
        if (callClue != null) {
            clueList = callClue.getClues();
            clue = callClue.getClue();
            // With no current clue nothing is shown. hideWindow has already run above, so any
            // earlier window is gone as well.
            if (clue == null) {
                return;
            }

            // These copies are what the selectors and the area picker change. clueInfoHasChanged
            // compares them against clue, which stays untouched.
            province = clue.getProvince();
            city = clue.getCity();
            sex = clue.getmSex();
            rSource = clue.getmSource();
            validity = clue.getValidity();
            name = MyStringUtils.null2Empty(clue.getName());

            mWindowView = mInflater.inflate(R.layout.window_clue_hung_up, null);
            mWindowView.findViewById(R.id.iv_info).setOnClickListener(this);
            mWindowView.findViewById(R.id.mtv_hung_up_close).setOnClickListener(this);
            KeyEventLinearLayout keyEventLayout = mWindowView.findViewById(R.id.ll_window);
            keyEventLayout.setDispatchKeyEventListener(this);
            //姓名
            nameEditText = mWindowView.findViewById(R.id.et_name);
            nameEditText.setOnFocusChangeListener(this);
            //跟进
            followupEditText = mWindowView.findViewById(R.id.et_followup);
            followupEditText.setOnFocusChangeListener(this);
            //城市
            tvCity = mWindowView.findViewById(R.id.tv_city);

            nameEditText.setText(name);
            String cityStr = StringUtils.isNotEmpty(city) ? province + "  " + city : "";
            tvCity.setText(cityStr);

            //标签
            rLabelList = new ArrayList<>();
            String labels = clue.getLabel();
            if (StringUtils.isNotEmpty(labels)) {
                // Labels are stored comma-separated. Splitting gives the editable list, and
                // saveClue joins it back with commas.
                rLabelList.addAll(ArrayUtils.asArrayList(labels.split(",")));
            }
            //性别（单选）
            LinearLayout sexLayout = mWindowView.findViewById(R.id.ll_gender);
            int sexStatus = 1;
            initSelectView(ArrayUtils.asList("男", "女"), MyArrayUtils.createList(new String[]{sex}),
                    "性别", sexLayout, sexStatus, selectedItems -> {
                        // Each selection callback keeps the first selected item, or "" when
                        // nothing is selected.
                        sex = MyArrayUtils.isEmpty(selectedItems) ? "" : selectedItems.get(0);
                    });
            //来源（单选）
            LinearLayout rSourceLayout = mWindowView.findViewById(R.id.ll_source);
            int rSourceStatus = 1;
            initSelectView(CusConfigManager.getSourceList(), MyArrayUtils.createList(new String[]{rSort}),
                    "来源", rSourceLayout, rSourceStatus, selectedItems -> {
                        rSource = MyArrayUtils.isEmpty(selectedItems) ? "" : selectedItems.get(0);
                    });
            //线索标签
            initLabelView(rLabelList);
            //线索有效性（单选）
            LinearLayout validityLayout = mWindowView.findViewById(R.id.ll_validity);
            int validityStatus = 1;
            initSelectView(Validity.getEditKeys(), MyArrayUtils.createList(new String[]{validity}),
                    "是否有效", validityLayout, validityStatus, selectedItems -> {
                        validity = MyArrayUtils.isEmpty(selectedItems) ? "" : selectedItems.get(0);
                    });
            //生成客户、提交、下一个
            mWindowView.findViewById(R.id.tv_create_customer).setOnClickListener(this);
            TextView submitView = mWindowView.findViewById(R.id.tv_submit);
            TextView nextView = mWindowView.findViewById(R.id.tv_next);
            mWindowView.findViewById(R.id.ll_city).setOnClickListener(this);
            submitView.setOnClickListener(this);

            //SIP调用只有提交，其他方式两个都有
            String basicCallType = LocalStorageUtils.getLocalCallType();
            // With SIP only submit is offered: next is gone, and submit gets weight 3, a 49dp
            // height and a 15dp end margin to fill the row. Other call types keep both buttons and
            // route next to onClick.
            if (StringUtils.equals(CallTypeConfig.SIP.getType(), basicCallType)) {
                nextView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SizeUtils.dp2px(49));
                layoutParams.weight = 3;
                layoutParams.setMarginEnd(SizeUtils.dp2px(15));
                submitView.setLayoutParams(layoutParams);
            } else {
                nextView.setVisibility(View.VISIBLE);
                nextView.setOnClickListener(this);
            }
            //添加弹窗
            WindowManager.LayoutParams windowParams = MyWindowManager.getWindowParams(0);
            mWindowManager.addView(mWindowView, windowParams);
        }
    }

    /**
     * 保存线索信息
     *
     * @param type 1当前 2下一个
     */
    public void saveClue(int type) {
        // 姓名
        String clueName = nameEditText.getText().toString();
        // An empty name stops the save with a toast, and no request is sent.
        if (StringUtils.isEmpty(clueName)) {
            ToastUtils.showWindowMessage("姓名不能为空");
            return;
        }
        //标签
        String rLabelStr = rLabelList == null || rLabelList.size() == 0 ? "" : StringUtils.join(rLabelList, ",");
        RequestMap requestMap = RequestMap.getRequestMap();
        // Sends the edited copies. Sex and source names are turned into ids by CusConfigManager,
        // and the validity key is mapped to its value and parsed as an Integer.
        requestMap.put("id", Long.valueOf(clue.getId()));
        requestMap.put("name", clueName);
        requestMap.put("sex", CusConfigManager.getSexId(sex));
        // The raw phone from callClue is used, not the cPhone field, which may hold masked or
        // area-suffixed text.
        requestMap.put("phone", callClue.getCPhone());
        requestMap.put("source", CusConfigManager.getSourceId(rSource));
        requestMap.put("status", Integer.valueOf(Validity.getValueByKey(validity)));
        requestMap.put("province", province);
        requestMap.put("city", city);
        requestMap.put("remark", clue.getRemark());
        requestMap.put("label", rLabelStr);
        requestMap.put("cluePoolId", Long.valueOf(clue.getCluePoolId()));
        requestMap.put("callId", callClue.getCallId());
        // Followup text is sent as typed, while remark keeps the clue's stored value.
        requestMap.put("followup", followupEditText.getText().toString());
        ToastUtils.showLoading("正在加载");
        ClueService.Companion.saveClue(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {
                String status = baseHttpResponse.getStatus();
                // Only status "1" counts as success. Any other status keeps the window open and
                // shows the server's message.
                if ("1".equals(status)) {
                    hideWindow();
                    ToastUtils.showWindowMessage("操作成功");
                    // Type 1 ends the flow: it posts refresh_clue and clears the call customer and
                    // unknown data. Type 2 goes on to the next clue.
                    if (type == 1) {
                        EventBus.getDefault().post(new EventMessage<String>("refresh_clue", ""));
                        MyApplication.setCallCustomer(null);
                        MyApplication.setCallUnknown(null);
                    } else {
                        callNext();
                    }
                } else {
                    ToastUtils.showWindowMessage(baseHttpResponse.getMsg());
                }
            }
        });
    }

    /**
     * 拨打下一个电话
     */
    private void callNext() {
        // The call type is read from local storage each time, at click time.
        String localCallType = LocalStorageUtils.getLocalCallType();
        //SIP调用下一个直接关闭弹窗
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            MyApplication.clearOutCallData();
            hideWindow();
            return;
        }
        // position indexes clueList and is increased before the bounds check. With 3 clues,
        // position 1 becomes 2 and dials clueList.get(2). Position 2 becomes 3, and since 3 <= 3
        // the call data is cleared and nothing is dialed.
        position++;
        if (clueList == null || clueList.size() == 0 || clueList.size() <= position) {
            //通话数据清空
            MyApplication.clearOutCallData();
        } else {
            clue = clueList.get(position);
            // A null entry dials nothing, and position stays advanced.
            if (clue != null) {
                cPhone = clue.getPhone();
                // cPhone and queryType are set to the next clue's phone and DIAL before the
                // inherited queryVirtualNumber is called.
                queryType = VirtualType.DIAL;
                queryVirtualNumber();
            }
        }
    }

    /**
     * 判断线索信息是否有修改
     *
     * @return
     */
    private boolean clueInfoHasChanged() {
        // Stays an empty list when the clue has no labels, so an empty edited list counts as
        // unchanged.
        List<String> clueLabels = new ArrayList<>();
        if (StringUtils.isNotEmpty(clue.getLabel())) {
            clueLabels = Arrays.asList(clue.getLabel().split(","));
        }
        // Any non-empty followup text counts as a change. Name, source, province and city pass
        // through null2Empty, so null and "" match. Sex and validity are compared raw, so a null
        // original against a "" selection counts as changed. Labels are compared as collections,
        // ignoring order.
        return !StringUtils.equals(sex, clue.getmSex()) ||
                        !StringUtils.equals(MyStringUtils.null2Empty(rSource), MyStringUtils.null2Empty(clue.getmSource())) ||
                        !StringUtils.equals(validity, clue.getValidity()) ||
                        !StringUtils.equals(nameEditText.getText().toString(), MyStringUtils.null2Empty(clue.getName())) ||
                        StringUtils.isNotEmpty(followupEditText.getText().toString()) ||
                        !StringUtils.equals(MyStringUtils.null2Empty(province), MyStringUtils.null2Empty(clue.getProvince())) ||
                        !StringUtils.equals(MyStringUtils.null2Empty(city), MyStringUtils.null2Empty(clue.getCity())) ||
                        !CollectionUtils.isEqualCollection(rLabelList == null ? new ArrayList<>() : rLabelList, clueLabels);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //线索详情
            case R.id.iv_info:
                // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from the
                // application context, not from an Activity.
                hideWindow();
                Intent clueDetailIntent = new Intent(mApp, ClueDetailActivity.class);
                clueDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                clueDetailIntent.putExtra("clue", clue);
                mApp.startActivity(clueDetailIntent);
                break;
            //呼出通话关闭弹窗
            case R.id.mtv_call_out_close:
                // Closing the outgoing-call window leaves the call data in MyApplication, unlike
                // the hung-up close below, which clears it.
                hideWindow();
                break;
            //挂机后关闭弹窗
            case R.id.mtv_hung_up_close:
                MyApplication.clearOutCallData();
                hideWindow();
                break;
            case R.id.ll_city:
                // The area list is fetched asynchronously. The picker is then shown inside the
                // window's picker container, starting from the current province and city. A
                // selection updates only the edited copies and the city text.
                LinearLayout datePickerLayout = mWindowView.findViewById(R.id.ll_date_picker_parent);
                AreaHttp.queryAreaList((provinces, cities) -> {
                    new MyAreaPicker().getInstance(MainActivity.getInstance()).setDeftValue(province, city).setShowInView(datePickerLayout).setOnAreaSelectedListener((province1, city1) -> {
                        ClueWindowService.this.province = province1;
                        ClueWindowService.this.city = city1;
                        String tempCity = province1 + "  " + city1;
                        tvCity.setText(tempCity);
                    }).showAreaPicker(provinces, cities);
                });
                break;
            //创建客户
            case R.id.tv_create_customer:
                hideWindow();
                Intent customerIntent = new Intent(mApp, AddCustomerActivity.class);
                Customer customer = new Customer();
                // Id 0 plus the clue id make up the new customer. It carries the edited values,
                // and the followup text as its remark, but its phone comes from the clue.
                customer.setId(0L);
                customer.setClueId(clue.getId());
                customer.setName(nameEditText.getText().toString());
                customer.setmSex(sex);
                customer.setSource(rSource);
                customer.setProvince(province);
                customer.setCity(city);
                customer.setPhone(clue.getPhone());
                customer.setRemark(followupEditText.getText().toString());
                customerIntent.putExtra("customer", customer);
                customerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApp.startActivity(customerIntent);
                break;
            //提交修改信息
            case R.id.tv_submit:
                // The clue is saved only when something changed. Otherwise the window closes and
                // the call data is cleared without any request.
                if (clueInfoHasChanged()) {
                    saveClue(1);
                } else {
                    hideWindow();
                    MyApplication.clearOutCallData();
                }
                break;
            //下一个
            case R.id.tv_next:
                // When something changed, saveClue(2) calls callNext only after the server reports
                // success. When nothing changed, the window is hidden and callNext runs at once.
                if (clueInfoHasChanged()) {
                    saveClue(2);
                } else {
                    hideWindow();
                    callNext();
                }
                break;
        }
    }

}
