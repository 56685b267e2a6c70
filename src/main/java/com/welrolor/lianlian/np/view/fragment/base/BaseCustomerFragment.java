/*
 * Base for customer and clue list fragments that start outbound calls from a row. initUI resolves
 * the theme colours before asking the subclass to build its drop-down menu, and bindLiveData keeps
 * customerConfig in step with the bus. callTemp routes a call by the locally stored call type
 * (SIM, X, TYC or SIP). First, saveCallOutList snapshots every row after the tapped one into
 * WindowCacheApp as a queue for consecutive dialing. SIM results can log a local dial record and
 * refresh the next row, skip to the next queued number, or clear the queue.
 */
package com.welrolor.lianlian.np.view.fragment.base;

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
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * C is the row type. Calls go ahead only for Customer rows via callOut, for BCustomer rows via
 * BCallOut, and callTemp also handles Clue for SIP.
 */
public abstract class BaseCustomerFragment<C, VB extends ViewDataBinding, VM extends BaseListViewModel<C>> extends BaseListFragment<C, VB, VM> implements IMenuAdapter.OnMenuClickListener {
    private static final String TAG = "BaseCustomerClueFrag";


    /**
     * 通用的主题颜色
     */
    protected Integer mThemeColor, mNormalTextColor;
    /**
     * Null until the first "refresh_customer_config" post, then replaced by each later post.
     */
    protected CustomerConfig customerConfig;


    @Override
    protected void initUI() {
        super.initUI();
        // The colours are resolved from the application context before initDropDownMenu runs, so
        // subclasses can use them while building the menu.
        mThemeColor = AppContext.getAppContext().getResources().getColor(R.color.themeColor);
        mNormalTextColor = AppContext.getAppContext().getResources().getColor(R.color.textColor4);
        initDropDownMenu();
    }

    protected abstract void initDropDownMenu();


    /**
     * Does nothing here; subclasses that filter by typed input supply the behaviour.
     */
    public void queryCustomerByInput(String inputStr) {
    }


    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The observer is bound to the view lifecycle, so config updates stop arriving once the
        // view is destroyed.
        LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).observe(getViewLifecycleOwner(), config -> this.customerConfig = config);

    }


    protected void callOut(C c, String phone, int position) {
        // Rows that are not Customer are ignored without any message.
        if (c instanceof Customer) {
            callTemp(c, phone, position);
        }
    }

    protected void BCallOut(C c, String phone, int position) {
        if (c instanceof BCustomer) {
            String nextContactTime = ((BCustomer) c).getNextContactTime();
            // If the next contact time parses as today under the app date format, a confirmation
            // dialog gates the call. Otherwise it dials straight away; an empty time always dials
            // directly.
            if (StringUtils.isNotEmpty(nextContactTime) && DateTimeUtils.isToday(nextContactTime, DateTimePattern.getDateFormat())) {
                IDialog.getInstance().setOnConfirmClickListener(() -> callTemp(c, phone, position)).setMsg("今日已联系过该客户，是否继续拨打？").show();
            } else {
                callTemp(c, phone, position);
            }
        }
    }

    private void callTemp(C c, String phone, int position) {
        // The call type is read on every call. saveCallOutList runs before the branch, so the
        // queue is rebuilt for every method, including the SIM case that returns early for a
        // missing number.
        String localCallType = CommonDataRepo.getLocalCallType();
        saveCallOutList(position);
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {
            // SIM dialing needs a configured line number. Without one, the dialog only offers to
            // open FeatureSettingActivity and nothing is dialed.
            if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                IDialog.getInstance().setOnConfirmClickListener(() -> AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class))).setMsg("请设置SIM卡号码，并使用设置的号码外呼").show();
                return;
            }
            // Result codes: 0 logs the dial and refreshes the next row. 99 reports an unverified
            // number and clears the queue. 3 asks whether to redial a number already contacted
            // today. Any other code shows the returned message, or a fallback, and clears the
            // queue.
            SimPhoneManager.get().batchCallPhoneBySim(phone, 1, 0L, (code, customer) -> {
                if (code == 0) call(phone, position);
                else if (code == 99) {
                    ThreadUtils.runOnUiThread(() -> IDialog.getInstance().setMsg("您有未认证的号码\n" + customer.getPhone()).setConfirmText("去认证").setOnConfirmClickListener(() -> AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class))).setShowCancelBtn(true).show());
                    // Zeroing the total and nulling the list ends the consecutive-call batch.
                    WindowCacheApp.setCallTotal(0);
                    WindowCacheApp.setCallOutList(null);
                } else if (code == 3)
                    IDialog.getInstance().setMsg(phone + " 今日已联系过该号码，是否继续拨打？").setConfirmText("继续拨打").setSetMiddleText("跳过 拨打下一个").setCancelText("取 消").setShowMiddleBtn(true).setMyCancelable(false).setOnConfirmClickListener(() -> {
                        call(phone, position);
                        SimPhoneCache.setCustomerBySim2(new PhoneBean(phone, "", phone), customer);
                        PhoneManager.callPhoneBySim(phone);
                    }).setOnMiddleBtnClickListener(() -> {
                        Log.d("1----------", "1-------");
                        // Skip takes the first phone of the first queued entry, drops that entry
                        // from the queue and calls the row at position + 1. For example, tapping
                        // row 4 queues rows 5 onward, and skip dials row 5's first number. callOut
                        // re-enters callTemp, which rebuilds the queue from that row.
                        List<CallOutListBean> callOutBeanList = WindowCacheApp.getCallOutList();
                        Log.d("2----------", GsonUtils.toJson(callOutBeanList));
                        if (ArrayUtils.isNotEmpty(callOutBeanList)) {
                            CallOutListBean callOutListBean = callOutBeanList.get(0);
                            List<CallOutListBean.PhoneBean> phoneBeans = callOutListBean.getPhones();
                            String newPhone = phoneBeans.get(0).getPhone();
                            Log.d("3----------", newPhone);
                            if (StringUtils.isNotEmpty(newPhone)) {
                                WindowCacheApp.setCallOutList2(callOutBeanList.subList(1, callOutBeanList.size()));
                                List<C> datas = mAdapter.getData();
                                C c1 = datas.get(position + 1);
                                callOut(c1, newPhone, position + 1);
                            }
                        }
                    }).setOnCancelClickListener(() -> WindowCacheApp.setCallOutList2(null)).show();
                else {
                    ThreadUtils.runOnUiThread(() -> IDialog.getInstance().setMsg(StringUtils.isEmpty(customer.getMsg()) ? phone + "暂时无法外呼" : customer.getMsg()).setShowCancelBtn(false).show());
                    WindowCacheApp.setCallTotal(0);
                    WindowCacheApp.setCallOutList(null);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            // X and TYC both pass the customer id as a string, and both cast the row to Customer.
            XPhoneManager.get().callPhoneByX2(phone, Long.toString(((Customer) c).getCustomerId()));
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            TYCPhoneManager.get().callPhoneByTYC(phone, Long.toString(((Customer) c).getCustomerId()));
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            // SIP dispatches Customer and Clue rows to separate calls; any other row type dials
            // nothing.
            if (c instanceof Customer) {
                SipPhoneManager.get().callCustomerBySip((Customer) c, phone);
            } else if (c instanceof Clue) {
                SipPhoneManager.get().callClueBySip((Clue) c, phone);
            }
        } else ToastUtils.showMessage("请选择正确的外呼方式");
    }

    /**
     * Logs a dial record like the overload below, but reloads the whole list through onAutoRefresh
     * instead of a single row.
     */
    private void call(String phone) {
        LocalDialRecord recording = new LocalDialRecord();
        recording.setPhone(StringUtils.null2Empty(phone));
        recording.setCallTime(DateTimeUtils.getNowString());
        recording.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(recording));
        AppDialRecordingRepo.insert(recording);
        onAutoRefresh();
    }


    private void call(String phone, int position) {
        LocalDialRecord recording = new LocalDialRecord();
        recording.setPhone(StringUtils.null2Empty(phone));
        recording.setCallTime(DateTimeUtils.getNowString());
        recording.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(recording));
        AppDialRecordingRepo.insert(recording);
        // Only the row after the dialed one is requested again, not the whole list.
        requestOneListData(position + 1);
    }


    /**
     * Builds the consecutive-call queue from the rows after position. The total counts the tapped
     * row too: with 10 rows and position 3, rows 4–9 give 6 entries and the total is 7.
     */
    private void saveCallOutList(int position) {
        List<CallOutListBean> callOutBeanList = new LinkedList<>();
        List<C> customers = mAdapter.getData().subList(position + 1, mAdapter.getData().size());
        WindowCacheApp.setCallTotal(customers.size() + 1);
        List<CallOutListBean.PhoneBean> phoneBeans = null;
        for (C customer : customers) {
            CallOutListBean callOutListBean = new CallOutListBean();
            if (customer instanceof Customer) {
                Customer customer1 = (Customer) customer;
                callOutListBean.setLastCallTime(customer1.getLastCallTime());
                // Customers can carry several numbers, while a clue contributes its single phone.
                // Each number is stored both plain and masked with the row's owner type and id.
                List<String> phoneList = CustomerHelper.getPhoneList(customer1);
                phoneBeans = new ArrayList<>();
                for (String phone : phoneList) {
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    phoneBean.setPhone(phone);
                    phoneBean.sethPhone(CustomerHelper.hideNumber(phone, customer1.getOwnerType(), customer1.getOwnerId()));
                    phoneBeans.add(phoneBean);
                }
            } else if (customer instanceof Clue) {
                Clue clue = (Clue) customer;
                List<String> phoneList = ArrayUtils.createList(clue.getPhone());
                phoneBeans = new ArrayList<>();
                for (String phone : phoneList) {
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    phoneBean.setPhone(phone);
                    phoneBean.sethPhone(CustomerHelper.hideNumber(phone, clue.getOwnerType(), clue.getOwnerId()));
                    phoneBeans.add(phoneBean);
                }
            }
            callOutListBean.setPhones(phoneBeans);
            callOutBeanList.add(callOutListBean);
        }
        // Replaces any earlier queue, so only the latest tapped position's rows remain queued.
        WindowCacheApp.setCallOutList2(callOutBeanList);
    }

}
