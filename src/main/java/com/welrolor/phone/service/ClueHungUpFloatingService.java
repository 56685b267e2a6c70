/*
 * Shows a floating panel after a clue call ends, where the user can edit the clue, turn it into a
 * customer, open its details, or save it and dial the next number. A ClueCallBean arrives either
 * as JSON in the start intent or on the "window_clue_hung_up" LiveDataBus channel, and both paths
 * go to showHungUpWindow. That method builds a fixed list of eight editable fields, fills their
 * choices from the stored customer config and the Validity keys, and hands the fields and the bean
 * to the adapter. Click callbacks from the view read the bean back from the adapter. Their actions
 * clear the window cache and post list-refresh messages so screens elsewhere reload.
 */
package com.welrolor.phone.service;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.BaseLifeCycleService;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.Validity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.adapter.ClueHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.ClueHungUpFloatingView;
import com.welrolor.phone.constant.CustomFieldType;
import com.welrolor.phone.http.ClueHungUpHttp;
import com.welrolor.phone.iface.ClueHungUpFloatingViewClickListener;
import com.welrolor.phone.manager.CusConfigManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ClueHungUpFloatingService extends BaseLifeCycleService implements ClueHungUpFloatingViewClickListener {

    private static final String TAG = "ClueHungUpFloatingService";
    private ClueHungUpFloatingView mFloatingView;
    private ClueHungUpFloatingViewAdapter mAdapter;
    /**
     * Rebuilt on each shown bean and sent with both save requests. It stays null until a bean with
     * isShow true has been displayed.
     */
    private List<PopWindowField.PopWindowFieldItem> customField;
    /**
     * Holds the last non-null bean received. Only showClueDetails reads it.
     */
    private ClueCallBean bean;

    @Override
    protected void onICreate() {
        // The view, its click listener and its adapter are wired once here. showHungUpWindow only
        // updates the adapter and shows or hides the view.
        mFloatingView = new ClueHungUpFloatingView(this);
        mFloatingView.setOnClickListener(this);
        mAdapter = new ClueHungUpFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
        // The same channel call is repeated at the end of every start command.
        startForeground("CHANNEL_ID_2");
    }

    @Override
    protected void bindLiveData() {
        // Beans posted on this channel, bound to the service's lifecycle, take the same path as
        // beans from the start intent.
        LiveDataBus.get()
                .with("window_clue_hung_up", ClueCallBean.class)
                .observe(this, this::showHungUpWindow);
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the window but still reaches the startForeground call below.
        if (intent != null) {
            String json = intent.getStringExtra("window_clue_hung_up");
            // A missing or empty extra shows the parameter-error toast numbered 2 and displays
            // nothing.
            if (StringUtils.isNotEmpty(json)) {
                // If parsing yields null, showHungUpWindow reports data error 1 instead of showing
                // the panel.
                ClueCallBean bean = GsonUtils.fromJson(json, ClueCallBean.class);
                showHungUpWindow(bean);
            } else {
                ToastUtils.showMessage("参数错误:2");
            }
        }
        startForeground("CHANNEL_ID_2");
    }

    private void showHungUpWindow(ClueCallBean bean) {
        // With the hang-up pop setting off, the panel is never shown. The cache is cleared and a
        // customer-list refresh is posted, the same as closeWindow does.
        if (!CommonDataRepo.getShowHungUpPop()) {
            WindowCacheApp.clearWindowCache();
            // 发送刷新列表消息
            LiveDataBus.get().with("refresh_customer_list").postValue(null);
            return;
        }
        // This is stored only when not null. showClueDetails reads the id from this field, while the
        // other actions read the adapter's bean.
        if (bean != null) {
            this.bean = bean;
            // A bean with isShow false hides an open panel instead of filling it.
            if (bean.isShow()) {
                // The config is read once per display and supplies the source and label choices
                // below.
                CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
                // A fresh list replaces the previous one, so the save actions always send the
                // fields of the latest displayed bean.
                customField = new ArrayList<>();
                // The order of these labels sets the display order. Each label is matched in the
                // switch below to a key: name, sex, source, label, validity, province, city and
                // followText. For example, index 4 becomes the "validity" radio field.
                List<String> strList = new ArrayList<>(ArrayUtils.createList("姓名",
                        "性别",
                        "来源",
                        "标签",
                        "是否有效",
                        "省份",
                        "城市",
                        "跟进记录"
                ));
                for (int i = 0; i < strList.size(); i++) {
                    String s = strList.get(i);
                    PopWindowField.PopWindowFieldItem f = new PopWindowField.PopWindowFieldItem();
                    f.setFieldName(s);
                    List<PopWindowField.PopWindowFieldItem.Content> content = new ArrayList<>();
                    switch (s) {
                        case "姓名":
                            f.setName("name");
                            // The CustomFieldType constants are strings parsed to int here. A
                            // non-numeric constant would throw NumberFormatException and stop the
                            // whole display.
                            f.setFieldType(Integer.parseInt(CustomFieldType.SINGLE_TEXT));
                            break;
                        case "性别":
                            f.setName("sex");
                            f.setFieldType(Integer.parseInt(CustomFieldType.RADIO_BTN));
                            // Sex has fixed choices, with code "1" for male and "0" for female.
                            f.setContent(ArrayUtils.createList(new PopWindowField.PopWindowFieldItem.Content("1", "男"),
                                    new PopWindowField.PopWindowFieldItem.Content("0", "女")));
                            break;
                        case "来源":
                            f.setName("source");
                            f.setFieldType(Integer.parseInt(CustomFieldType.RADIO_BTN));
                            // Each configured source string serves as both code and display name,
                            // so the submitted value is the shown text.
                            List<String> sourceList = CusConfigManager.getSourceList(customerConfig);
                            content.clear();
                            for (String s1 : sourceList) {
                                PopWindowField.PopWindowFieldItem.Content content1 =
                                        new PopWindowField.PopWindowFieldItem.Content();
                                content1.setItemCode(s1);
                                content1.setItemName(s1);
                                content.add(content1);
                            }
                            f.setContent(content);
                            break;
                        case "标签":
                            f.setName("label");
                            // Labels use a checkbox field, so several can be picked. The choices
                            // are built the same way as sources.
                            f.setFieldType(Integer.parseInt(CustomFieldType.CHECKBOX));
                            List<String> labelList = CusConfigManager.getLabelList(customerConfig);
                            content.clear();
                            for (String s1 : labelList) {
                                PopWindowField.PopWindowFieldItem.Content content1 =
                                        new PopWindowField.PopWindowFieldItem.Content();
                                content1.setItemCode(s1);
                                content1.setItemName(s1);
                                content.add(content1);
                            }
                            f.setContent(content);
                            break;
                        case "省份":
                            f.setName("province");
                            f.setFieldType(Integer.parseInt(CustomFieldType.SINGLE_TEXT));
                            break;
                        case "城市":
                            f.setName("city");
                            f.setFieldType(Integer.parseInt(CustomFieldType.SINGLE_TEXT));
                            break;
                        case "跟进记录":
                            f.setName("followText");
                            f.setFieldType(Integer.parseInt(CustomFieldType.MULTI_TEXT));
                            break;
                        case "是否有效":
                            f.setName("validity");
                            f.setFieldType(Integer.parseInt(CustomFieldType.RADIO_BTN));
                            // Validity choices come from Validity.getEditKeys, again with code
                            // equal to name.
                            List<String> validityList = Validity.getEditKeys();
                            content.clear();
                            for (String s1 : validityList) {
                                PopWindowField.PopWindowFieldItem.Content content1 =
                                        new PopWindowField.PopWindowFieldItem.Content();
                                content1.setItemCode(s1);
                                content1.setItemName(s1);
                                content.add(content1);
                            }
                            f.setContent(content);
                            break;
                    }
                    // i always equals the current list size here, so this appends in label order.
                    customField.add(i, f);
                }
                // After onIDestroy has nulled the view, nothing is shown, although customField and
                // bean are still replaced.
                if (mAdapter != null && mFloatingView != null) {
                    mAdapter.updateData(customField, bean);
                    mFloatingView.show();
                }
            } else {
                if (mFloatingView != null) {
                    mFloatingView.dismiss();
                }
            }
        } else {
            // A null bean, from the bus or from failed parsing, only shows a toast and logs an
            // error.
            ToastUtils.showMessage("数据错误:1");
            XLog.e(TAG + "->showHungUpWindow，数据错误:1");
        }
    }

    @Override
    protected void onIDestroy() {
        // The adapter is left in place. Only the view is dismissed and released.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
    }

    /**********************************点击事件**********************************/
    @Override
    public void closeWindow() {
        // The view is not dismissed here. Only the cache is cleared and the customer list is told
        // to refresh.
        WindowCacheApp.clearWindowCache();
        // 发送刷新列表消息
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
    }

    @Override
    public void createCustomer() {
        // Copies the adapter's clue into a new Customer with id 0, the clue id and the current
        // user as owner (owner type 0).
        ClueCallBean callBean = mAdapter.getCallBean();
        Customer customer = new Customer();
        customer.setCustomerId(0L);
        customer.setClueId(callBean.getId());
        customer.setName(callBean.getName());
        customer.setSex(callBean.getSex());
        customer.setMSex(callBean.getMSex());
        customer.setSource(callBean.getSource());
        customer.setProvince(callBean.getProvince());
        customer.setCity(callBean.getCity());
        customer.setPhone(callBean.getCPhone());
        customer.setRemark(callBean.getRemark());
        customer.setLabel(callBean.getLabel());
        customer.setOwnerType(0);
        // Long.parseLong throws NumberFormatException if the uid is null or not numeric.
        customer.setOwnerId(Long.parseLong(AppContext.getUid()));
        // Opens the add-customer screen flagged as coming from a clue. The panel is not dismissed
        // here.
        ARouter.getInstance()
                .build("/app/customer/AddCustomerActivity")
                .withSerializable("customer", customer)
                .withBoolean("isClue", true)
                .navigation();
        WindowCacheApp.clearWindowCache();
    }

    @Override
    public void modifyClue() {
        ClueCallBean callBean = mAdapter.getCallBean();
        // Sends the edited fields with the adapter's bean. A loading indicator shows on subscribe
        // and is dismissed once a response arrives.
        ClueHungUpHttp.modifyClue(customField, callBean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading();
            }

            @Override
            public void onNext(HttpResponse response) {
                String code = response.getHttpStatus();
                WToast.dismiss();
                // Only status "1" counts as success. Any other status shows the server message and
                // logs it, leaving the panel open.
                if ("1".equals(code)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    WToast.showMessage("操作成功");
                    // 清空本地缓存
                    WindowCacheApp.clearWindowCache();
                    // Resets the stored SIM and SIP outgoing-call ids together with the window
                    // cache.
                    AppCacheContext.setSIMCallOutCallId(0L);
                    AppCacheContext.setSIPCallOutId("");
                    // 发送刷新列表消息
                    LiveDataBus.get().with("refresh_clue_list").postValue(null);
                } else {
                    WToast.showMessage(response.getMsg());
                    XLog.e(TAG + "->modifyClue，" + response.getMsg());
                }
            }
        });
    }

    @Override
    public void showClueDetails() {
        // Requires that a non-null bean has already arrived, since bean.getId() is called on the
        // stored field.
        ARouter.getInstance()
                .build("/app/clue/ClueDetailActivity")
                .withLong("clueId", bean.getId())
                .navigation();
        WindowCacheApp.clearWindowCache();
    }

    @Override
    public void callNext() {
        ClueCallBean clueCallBean = mAdapter.getCallBean();
        // Saves the clue exactly as modifyClue does, then on success dials the next entry in the
        // cached call-out list.
        ClueHungUpHttp.modifyClue(customField, clueCallBean, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                WToast.showLoading();
            }

            @Override
            public void onNext(HttpResponse response) {
                String code = response.getHttpStatus();
                WToast.dismiss();
                if ("1".equals(code)) {
                    if (mFloatingView != null) {
                        mFloatingView.dismiss();
                    }
                    // 发送刷新列表消息
                    LiveDataBus.get().with("refresh_clue_list").postValue(null);
                    // The stored total is used as the index of the current entry, so the next
                    // entry is at total+1. With total 2 and a list of 5, entry 3 is dialed. With a
                    // list of 3, 3 > 3 fails and the "no more data" toast appears.
                    int callTotal = WindowCacheApp.getCallTotal();
                    // 获取拨打列表
                    List<CallOutListBean> list = WindowCacheApp.getCallOutList();
                    callTotal += 1;
                    if (list != null && list.size() > callTotal) {
                        CallOutListBean bean = list.get(callTotal);
                        List<CallOutListBean.PhoneBean> phoneBeanList =
                                bean.getPhones();
                        if (ArrayUtils.isNotEmpty(phoneBeanList)) {
                            // Only the first phone of the entry is dialed. The advanced total is
                            // saved only here, so an entry with no phones is not passed over.
                            CallOutListBean.PhoneBean phoneBean = phoneBeanList.get(0);
                            WindowCacheApp.setCallTotal(callTotal);
                            // The call type comes from the bean captured before the request, not
                            // from the response.
                            String outCallType = clueCallBean.getOutCallType();
                            ClueHungUpHttp.callNext(phoneBean.getPhone(), phoneBean.gethPhone(), outCallType);
                        } else {
                            ToastUtils.showMessage("号码为空");
                        }
                    } else {
                        ToastUtils.showMessage("当前列表没有更多数据");
                    }
                } else {
                    WToast.showMessage(response.getMsg());
                }
            }
        });
    }
}
