/*
 * Base for customer-list fragments that place outbound calls through whichever channel is stored
 * as the local call type: SIM, X, TYC or SIP. A tap enters through callOut for Customer items or
 * BCallOut for BCustomer items, and BCallOut first asks for confirmation when the latest call was
 * today. Both paths reach callTemp, which saves every row below the tapped one to WindowCacheApp
 * as a queue and then hands the number to the channel's manager. For SIM, the callback's code
 * decides between recording a local dial, showing a repeat-call dialog that can skip ahead to the
 * next queued customer, or showing an error dialog that clears the queue.
 */
package com.welrolor.lianlian.np.b.fragment.base;

import android.content.Intent;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.b.manager.BSimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BBaseCustomerFragment<C, VB extends ViewDataBinding, VM extends BaseListViewModel<C>>
        extends BaseListFragment<C, VB, VM>
        implements IMenuAdapter.OnMenuClickListener {

    /**
     * Both colors are resolved from app resources in initUI and stay null until it runs.
     */
    protected Integer mThemeColor, mNormalTextColor;
    private static final String TAG = "BaseCustomerClueFrag";
    /**
     * Holds the latest config posted on the refresh_customer_config bus key, and stays null until
     * the observer receives one.
     */
    protected CustomerConfig customerConfig;

    @Override
    protected void initUI() {
        super.initUI();
        mThemeColor = AppContext.getAppContext().getResources().getColor(R.color.themeColor);
        mNormalTextColor = AppContext.getAppContext().getResources().getColor(R.color.textColor4);
        // The drop-down menu is built after the colors are set, so subclass menus can use them.
        initDropDownMenu();
    }

    protected abstract void initDropDownMenu();

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Observing with the view lifecycle owner ends the subscription when the fragment's view
        // is destroyed.
        LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class)
                .observe(getViewLifecycleOwner(), customerConfig -> {
                    this.customerConfig = customerConfig;
                });
    }

    public void queryCustomerByInput(String keyword) {

    }

    /**
     * Only Customer items are dialed here. Any other type is ignored without feedback.
     */
    protected void callOut(C item, String phone, int adapterPosition) {
        if (item instanceof Customer) {
            callTemp(item, phone, adapterPosition);
            return;
        }

    }

    protected void BCallOut(C item, String phone, int adapterPosition) {
        // Items that are not BCustomer return silently.
        if (!(item instanceof BCustomer)) return;
        List<BCustomer.Call> calls = ((BCustomer) item).getCalls();
        // The first entry of getCalls supplies the time that is checked. An empty list leaves the
        // time null, so the call is placed with no dialog.
        String lastCallTime = null;
        if (!calls.isEmpty())
            lastCallTime = calls.get(0).getCallTime();
        // Example: if that entry's time, read with the DateTimePattern format, falls on today,
        // callTemp runs only after the user confirms. An earlier date or an empty time dials at
        // once.
        if (StringUtils.isNotEmpty(lastCallTime) && DateTimeUtils.isToday(lastCallTime, DateTimePattern.getDateFormat())) {
            IDialog.getInstance().setOnConfirmClickListener(() -> callTemp(item, phone, adapterPosition))
                    .setMsg("今日已联系过该客户，是否继续拨打？").show();
        } else {
            callTemp(item, phone, adapterPosition);
        }
    }

    /**
     * Dispatches one call according to the stored call type. The queue is saved before the type is
     * checked, so even an unknown type or a missing SIM number leaves the rows below cached in
     * WindowCacheApp.
     */
    private void callTemp(C item, String phone, int adapterPosition) {
        String string = CommonDataRepo.getLocalCallType();
        saveCallOutList(adapterPosition);
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), string)) {
            // SIM dialing requires a configured line number. Without one, the dialog offers a link
            // to the feature settings screen and nothing is dialed.
            if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                IDialog.getInstance()
                        .setOnConfirmClickListener(() -> AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼").show();
                return;
            }
            // The batch SIM call is given the number and a count of 1. When its callback reports
            // code 0, the only action is call(phone), which records the dial locally and refreshes
            // the list.
            BSimPhoneManager.get().batchCallPhoneBySim(phone, 1,
                    (code, customerInfo) -> {
                        if (code != 0) {
                            if (code == 99) {
                                // The dialog goes through runOnUiThread, while the queue and total
                                // reset just after it run on the callback's own thread.
                                ThreadUtils.runOnUiThread(() -> {
                                    IDialog.getInstance()
                                            .setMsg("您有未认证的号码\n" + customerInfo.getPhone())
                                            .setConfirmText("去认证")
                                            .setOnConfirmClickListener(() ->
                                                    AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                                            .setShowCancelBtn(true)
                                            .show();
                                });
                                WindowCacheApp.setCallTotal(0);
                                WindowCacheApp.setCallOutList(null);
                            } else if (code == 3) {
                                //重复外拨二次确认
                                IDialog.getInstance().setMsg(phone + " 今日已联系过该号码，是否继续拨打？")
                                        .setConfirmText("继续拨打").setSetMiddleText("跳过 拨打下一个")
                                        .setCancelText("取 消").setShowMiddleBtn(true).setMyCancelable(false)
                                        .setOnConfirmClickListener(() -> {
                                            // Continue records the dial locally, stores the
                                            // callback's customer info under a PhoneBean built
                                            // from the number, then dials straight through
                                            // PhoneManager.
                                            call(phone);
                                            SimPhoneCache.setCustomerBySim3(new PhoneBean(phone, "", phone), customerInfo);
                                            PhoneManager.callPhoneBySim(phone);
                                        })
                                        .setOnMiddleBtnClickListener(() -> {
                                            Log.d("1----------", "1-------");
                                            // Skip reads the queue saved by saveCallOutList, and a
                                            // null or empty queue ends the handler here.
                                            List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
                                            Log.d("2----------", GsonUtils.toJson(callOutList));
                                            if (!ArrayUtils.isNotEmpty(callOutList)) {
                                                return;
                                            }
                                            //获取当前列表第一个客户
                                            List<CallOutListBean.PhoneBean> phones = callOutList.get(0).getPhones();
                                            // Only the head customer's first number is tried. If
                                            // that customer has no phones, the queue is left
                                            // unchanged.
                                            String nextPhone = ArrayUtils.isNotEmpty(phones) ? phones.get(0).getPhone() : "";
                                            Log.d("3----------", nextPhone);
                                            if (StringUtils.isNotEmpty(nextPhone)) {
                                                //移除当前第一个客户
                                                WindowCacheApp.setCallOutList3(callOutList.subList(1, callOutList.size()));
                                                // Assumes the row after the current one is the
                                                // customer at the head of the queue, and that such a
                                                // row exists. It is dialed as a tap on its row dials it.
                                                C newItem = mAdapter.getData().get(adapterPosition + 1);
                                                // Going through BCallOut repeats the today check.
                                                // Its callTemp also runs saveCallOutList again, so
                                                // the trimmed queue set just above is replaced by
                                                // the rows below adapterPosition + 1.
                                                BCallOut(newItem, nextPhone, adapterPosition + 1);
                                            }

                                        })
                                        .setOnCancelClickListener(() -> {
                                            //清空存储的外呼列表
                                            WindowCacheApp.setCallOutList3(null);
                                        })
                                        .show();
                            } else {
                                ThreadUtils.runOnUiThread(() -> {
                                    // If the callback gives a blank message, a generic "cannot
                                    // call now" text with the number is shown instead.
                                    String msg = customerInfo.getMsg();
                                    if (StringUtils.isEmpty(msg)) {
                                        msg = phone + "暂时无法外呼";
                                    }
                                    IDialog.getInstance().setMsg(msg).setShowCancelBtn(false).show();
                                });
                                WindowCacheApp.setCallTotal(0);
                                WindowCacheApp.setCallOutList(null);
                            }
                        } else {
                            call(phone);
                        }
                    });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), string)) {
            // X and TYC calls send the same four customer fields when the item is a BCustomer. For
            // any other item type the map is sent empty.
            Map<String, String> map = new HashMap<>();
            if (item instanceof BCustomer) {
                BCustomer customer = (BCustomer) item;
                map.put("customerbId", String.valueOf(customer.getId()));
                map.put("customerbName", customer.getName());
                // The id and name of the phone entry being dialled.
                map.put("customerbPId", String.valueOf(BCustomerHelper.getPhone(customer, phone).getId()));
                map.put("customerbPName", BCustomerHelper.getPhone(customer, phone).getPhoneName());
            }
            XPhoneManager.get().callPhoneByX2(phone, map);
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), string)) {
            Map<String, String> map = new HashMap<>();
            if (item instanceof BCustomer) {
                BCustomer customer = (BCustomer) item;
                map.put("customerbId", String.valueOf(customer.getId()));
                map.put("customerbName", customer.getName());
                map.put("customerbPId", String.valueOf(BCustomerHelper.getPhone(customer, phone).getId()));
                map.put("customerbPName", BCustomerHelper.getPhone(customer, phone).getPhoneName());
            }
            TYCPhoneManager.get().callPhoneByTYC(phone, map);
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), string)) {

            // SIP chooses the manager method by item type, and items that are neither BCustomer
            // nor Clue are not dialed.
            if (item instanceof BCustomer) {
                SipPhoneManager.get().BCallCustomerBySip((BCustomer) item, phone);

            } else if (item instanceof Clue) {
                SipPhoneManager.get().callClueBySip((Clue) item, phone);
            }
        } else {
            // A stored call type that matches none of the four channels only produces this toast.
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Stores a local dial record with the current time and call type 2, writing a null phone as
     * empty, then refreshes the list.
     */
    private void call(String phone) {
        LocalDialRecord localDialRecord = new LocalDialRecord();
        localDialRecord.setPhone(StringUtils.null2Empty(phone));
        localDialRecord.setCallTime(DateTimeUtils.getNowString());
        localDialRecord.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(localDialRecord));
        AppDialRecordingRepo.insert(localDialRecord);
        onAutoRefresh();
    }

    /**
     * Builds the dial queue from every row after adapterPosition, in list order, and sets the call
     * total to that count plus one for the tapped row. Example: tapping position 2 of a 10-row
     * list queues rows 3 to 9 (7 entries) and stores a total of 8. Tapping the last row queues
     * nothing and stores a total of 1.
     */
    private void saveCallOutList(int adapterPosition) {
        // 获取当前客户以下的所有数据源
        List<CallOutListBean> list = new LinkedList<>();

        //找出当前列表
        List<C> mCallList = mAdapter.getData().subList(adapterPosition + 1, mAdapter.getData().size());

        //当前点击客户为一组
        WindowCacheApp.setCallTotal(mCallList.size() + 1);
        // 遍历每个客户并构建CallOutListBean
        List<CallOutListBean.PhoneBean> phones = null;

        // Each queue entry holds the row's phones. Customer and BCustomer rows also carry a time,
        // while Clue rows carry none.
        for (C c : mCallList) {
            CallOutListBean listBean = new CallOutListBean();
            if (c instanceof Customer) {
                Customer customer = (Customer) c;
                // 创建并填充CallOutListBean
                listBean.setLastCallTime(customer.getLastCallTime());
                // 获取电话列表
                List<String> phoneList = CustomerHelper.getPhoneList(customer);
                // 创建phones列表
                phones = new ArrayList<>();
                for (String phoneNumber : phoneList) {
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    phoneBean.setPhone(phoneNumber);
                    // Each number is kept both raw and masked by the row's owner type and owner
                    // id.
                    phoneBean.sethPhone(CustomerHelper.hideNumber(phoneNumber, customer.getOwnerType(), customer.getOwnerId()));
                    phones.add(phoneBean);
                }
            } else if (c instanceof Clue) {
                Clue clue = (Clue) c;
                // 获取电话列表
                List<String> phoneList = ArrayUtils.createList(clue.getPhone());
                // 创建phones列表
                phones = new ArrayList<>();
                for (String phoneNumber : phoneList) {
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    phoneBean.setPhone(phoneNumber);
                    phoneBean.sethPhone(CustomerHelper.hideNumber(phoneNumber, clue.getOwnerType(), clue.getOwnerId()));
                    phones.add(phoneBean);
                }

            } else if (c instanceof BCustomer) {
                BCustomer customer = (BCustomer) c;
                // 创建并填充CallOutListBean
                listBean.setLastCallTime(customer.getNextContactTime());
                // 获取电话列表
                List<String> phoneList = BCustomerHelper.getPhoneList(customer);
                // 创建phones列表
                phones = new ArrayList<>();
                for (String phoneNumber : phoneList) {
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    // 找到最后一个空格的位置
                    int lastSpaceIndex = phoneNumber.lastIndexOf(' ');
                    if (lastSpaceIndex == -1) {
                        System.out.println("No space found in the string.");
                        continue;
                    }
                    // 截取空格后面的字符
                    String result = phoneNumber.substring(lastSpaceIndex + 1);
                    if (!result.equals("")) {
                        phoneBean.setPhone(result);
                        phoneBean.sethPhone(CustomerHelper.hideNumber(result, customer.getOwnerType(), customer.getOwnerId()));
                        phones.add(phoneBean);
                    }
                }
            }
            // 设置phones列表到CallOutListBean
            listBean.setPhones(phones);
            // 将构建完成的CallOutListBean添加到list中
            list.add(listBean);
        }
        // Any earlier queue is overwritten, and the skip handler in callTemp later reads this
        // list.
        WindowCacheApp.setCallOutList3(list);
    }

}
