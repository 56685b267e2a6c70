/*
 * Shows one call task's header figures and its customer list, filtered by a radio group, and
 * starts outgoing calls for the listed numbers. The task arrives as JSON in the launching intent,
 * and the header is drawn from it and redrawn whenever the view model publishes a new task. Batch
 * dialing builds a queue of CallOutListBean entries from the loaded list and stores it in
 * WindowCacheApp. Every dial through singleCallOut first drops that queue's head, and the skip and
 * risk-control paths take the next number from the queue. Each dial is routed by the locally
 * configured call type to the SIM, X, TYC or SIP phone manager, and every SIM, X or TYC result
 * callback refreshes the list.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallTaskBean;
import com.welrolor.context.bean.CallTaskNextCustomer;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.face.utils.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallTaskInfoAdapter;
import com.welrolor.lianlian.np.bean.CallTask;
import com.welrolor.lianlian.np.bean.CallTaskItem;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskInfoBinding;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.dialog.SelectCallTaskModelDialog;
import com.welrolor.lianlian.np.viewmodel.CallTaskInfoViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * List screen for a single call task; list paging and loading come from BaseListActivity, which
 * fills the inherited list, mAdapter and mRefreshLayout used here.
 */
public class CallTaskInfoActivity extends BaseListActivity<CallTaskItem, ActivityCallTaskInfoBinding, CallTaskInfoViewModel> {

    private static final String TAG = "CallTaskInfoActivity";
    /**
     * Item status filter sent with each list request; empty means no filter. Going by the item
     * comments below, 0 is not yet dialed and 1 is dialed.
     */
    private String status = "";
    /**
     * Call result filter sent with each list request; it is only set, to "0" or "1", when status
     * is "1".
     */
    private String callResultInt = "";
    /**
     * Taken from the parsed task and attached to every queue entry, call-task bean and dial
     * request.
     */
    private long taskId = 0;
    /**
     * Total supplied by the view model, copied into the CallTaskBean when the server hands out the
     * next customer.
     */
    private int taskTotal = 0;

    /**
     * Parsed from the intent and later replaced by the view model's value; initUI2 reads the name
     * and the counts from it.
     */
    private CallTask callTask;

    /**
     * Parses the "task" extra before anything reads callTask, draws the header, and wires the
     * filter group and the start button. rb0 is checked before the listener is attached, so that
     * first check does not start a refresh of its own.
     */
    @Override
    protected void initData() {
        super.initData();
        // The extra is required: if it is missing or fails to parse, callTask stays null and the
        // next lines fail.
        String taskStr = getIntent().getStringExtra("task");
        Log.d("1212------", taskStr);
        callTask = GsonUtils.fromJson(taskStr, CallTask.class);
        taskId = callTask.getTask_id();
        initUI2();

        binding.rb0.setChecked(true);
        // Each branch sets the two filter fields before onRefresh, because initRequestMap reads
        // them when the request is built. For example, rb3 asks for status "1" with callResultInt
        // "0".
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rb0.getId()) {
                status = "";
                callResultInt = "";
                onRefresh(mRefreshLayout);
                // The batch button is shown only for the unfiltered tab, since startBatchCall
                // builds its queue from whatever list is currently loaded.
                binding.llStartCall.setVisibility(View.VISIBLE);
            } else if (checkedId == binding.rb1.getId()) {
                status = "1";
                callResultInt = "";
                onRefresh(mRefreshLayout);
                binding.llStartCall.setVisibility(View.GONE);
            } else if (checkedId == binding.rb2.getId()) {
                status = "0";
                callResultInt = "";
                onRefresh(mRefreshLayout);
                binding.llStartCall.setVisibility(View.GONE);
            } else if (checkedId == binding.rb3.getId()) {
                status = "1";
                callResultInt = "0";
                onRefresh(mRefreshLayout);
                binding.llStartCall.setVisibility(View.GONE);
            } else if (checkedId == binding.rb4.getId()) {
                status = "1";
                callResultInt = "1";
                onRefresh(mRefreshLayout);
                binding.llStartCall.setVisibility(View.GONE);
            }
        });

        // -1 tells startBatchCall to find the first undialed item itself and to get the first
        // number from the server.
        binding.llStartCall.setOnClickListener(view -> batchCallOut(-1));

    }


    /**
     * Fills the title, the progress bar and the three counters from callTask; it runs at start-up
     * and again on each view model update.
     */
    private void initUI2() {
        binding.iTitlaBar.setTitle(callTask.getTaskName());
        // The guard prevents a BigDecimal divide by zero; with a zero total the progress bar keeps
        // its current value.
        if (callTask.getTotalCount() != 0) {

            BigDecimal callCount = new BigDecimal(Double.toString(callTask.getCallCount()));
            BigDecimal totalCount = new BigDecimal(Double.toString(callTask.getTotalCount()));

            // Rounds the ratio to two decimals before scaling, so progress moves in whole percent.
            // For example, 1 call of 3 gives 0.33, which becomes 33, and 2 of 3 gives 0.67, which
            // becomes 67.
            BigDecimal ratio = callCount.divide(totalCount, 2, RoundingMode.HALF_UP);
            binding.pb.setProgress(ratio.multiply(new BigDecimal("100")).intValue());
        }
        // The first counter shows the number of calls made, not the task total.
        binding.tvTotal.setText(callTask.getCallCount() + "");
        binding.tvSuccess.setText(callTask.getSucCount() + "");

        // Double division rounded to a whole percent: 5 successes out of 8 gives 62.5, which
        // rounds to 63.
        int successRate = (int) Math.round((double) callTask.getSucCount() / callTask.getTotalCount() * 100);

        // The quoted '%' is a literal suffix; an unquoted % would make DecimalFormat multiply the
        // value by 100 a second time. 63 is shown as "63%".
        String format = new DecimalFormat("0'%'").format(successRate);
        binding.tvRate.setText(format);
    }


    /**
     * Supplies the filter parameters for list requests; the values come from the radio listener in
     * initData.
     */
    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("status", status);
        requestMap.put("callResultInt", callResultInt);
        return requestMap;
    }

    /**
     * Keeps the header, taskTotal and the list in step with data published elsewhere.
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The header is redrawn from the new task object; taskId is not updated here and keeps the
        // value from the intent.
        vm.callTaskLiveData.observe(this, task -> {
            callTask = task;
            initUI2();
        });

        // Stored only, and read later when a CallTaskBean is built in startBatchCall.
        vm.taskTotalLiveData.observe(this, total -> taskTotal = total);
        // Any post on this bus key reloads the list, whatever the payload.
        LiveDataBus.get().with("refresh_call_task_info_list", Object.class).observe(this, o -> onAutoRefresh());
    }

    @Override
    protected BaseQuickAdapter<CallTaskItem, BaseViewHolder> getAdapter() {
        return new CallTaskInfoAdapter(R.layout.item_call_task_info);
    }

    /**
     * Handles the per-row call button by dispatching on the item's status.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.ll_call) {
            // Clears any queued batch first, so a single call started from a row does not go on to
            // a leftover queue.
            WindowCacheApp.setCallOutList2(null);

            CallTaskItem item = mAdapter.getData().get(position);
            // Undialed rows use the plain dial path; dialed rows pass 1 as the extra index
            // argument to the managers. Rows with any other status start no call.
            if (item.getStatus() == 0) {//未拨打
                singleCallOut(mAdapter.getData().get(position).getCustomerPhone());
            } else if (item.getStatus() == 1) {//已拨打
                singleCallOut(mAdapter.getData().get(position).getCustomerPhone(), 1);
            }

        }
    }


    /**
     * 批量外呼
     */
    private void batchCallOut(int index) {


        // SIP is refused before any dialog or queue work, so no batch state is touched in SIP
        // mode.
        String localCallType = CommonDataRepo.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            ToastUtils.showCustomToast(this, "SIP模式不支持批量外呼");
            return;
        }

        // When the stored remind flag is set, the mode dialog is skipped and the batch starts at
        // once; otherwise it starts only after the dialog is confirmed.
        boolean callTaskModelRemind = CommonDataRepo.getCallTaskModelRemind();
        if (callTaskModelRemind) {
            startBatchCall(index);
        } else {
            SelectCallTaskModelDialog.getInstance()
                    .setOnConfirmClickListener(() -> startBatchCall(index))
                    .show();
        }

    }

    /**
     * Builds the call-out queue from the loaded list, starts the first dial, then stores the queue
     * and its size in WindowCacheApp. With an empty list it only shows the toast in the final
     * else.
     */
    private void startBatchCall(int index) {
        XLog.d(TAG + "----开始批量外呼");
        // Records that the caller passed -1. In that case the first number comes from the server,
        // even when an undialed row is found below.
        Boolean BIndex = false;
        List<CallOutListBean> callOutList = new LinkedList<>();
        if (ArrayUtils.isNotEmpty(list)) {
            // Moves the start to the first row with status 0. For statuses [1,0,1,0] the index
            // becomes 1; if no row has status 0 it stays -1.
            if (index == -1) {
                BIndex = true;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 0) {
                        index = i;
                        break;
                    }
                }
            }

            // Reached only when no undialed row exists: the queue then holds every row, dialed
            // ones included.
            if (index == -1 && BIndex) {
                for (int i = 0; i < list.size(); i++) {
                    CallTaskItem phoneBean = list.get(i);

                    CallOutListBean callOutListBean = new CallOutListBean();
                    List<CallOutListBean.PhoneBean> bean_callOut = new ArrayList<>();
                    CallOutListBean.PhoneBean phoneBean1 = new CallOutListBean.PhoneBean();
                    phoneBean1.setPhone(phoneBean.getCustomerPhone());
                    bean_callOut.add(phoneBean1);
                    callOutListBean.setPhones(bean_callOut);
                    callOutListBean.setTaskId(taskId);
                    callOutList.add(callOutListBean);
                }
            } else {
                // Keeps the row at index plus every later undialed row. For [1,0,1,0] with index
                // 1, the queue holds rows 1 and 3; earlier rows are never included.
                for (int i = 0; i < list.size(); i++) {
                    CallTaskItem phoneBean = list.get(i);
                    if (i == index || (i > index && phoneBean.getStatus() == 0)) {
                        CallOutListBean callOutListBean = new CallOutListBean();
                        List<CallOutListBean.PhoneBean> bean_callOut = new ArrayList<>();
                        CallOutListBean.PhoneBean phoneBean1 = new CallOutListBean.PhoneBean();
                        phoneBean1.setPhone(phoneBean.getCustomerPhone());
                        bean_callOut.add(phoneBean1);
                        callOutListBean.setPhones(bean_callOut);
                        callOutListBean.setTaskId(taskId);
                        callOutList.add(callOutListBean);
                    }
                }
            }

            // The queue can only be empty here when a non-negative index lies past the end of the
            // list.
            if (ArrayUtils.isEmpty(callOutList)) {
                com.welrolor.context.component.ToastUtils.showMessage("所有数据都已完成");
                return;
            }


            // In the -1 case the server picks the next customer for this task. The queue and total
            // below are stored as soon as the request is made, without waiting for its reply.
            if (BIndex) {
                WindowHttp.nextCustomerCallTask(taskId, new HttpObserver<CallTaskNextCustomer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        WToast.showLoading("正在加载");
                    }

                    @Override
                    public void onNext(CallTaskNextCustomer callTaskNextCustomer) {
                        String httpStatus = callTaskNextCustomer.getHttpStatus();
                        WToast.dismiss();
                        // A status of "1" is treated as success. On success the task bean is
                        // cached for the dial; any other status clears both the queue and the task
                        // bean.
                        if ("1".equals(httpStatus)) {
                            String phone = callTaskNextCustomer.getPhone();

                            CallTaskBean callTaskBean = new CallTaskBean();
                            callTaskBean.setTaskId(taskId);
                            // The position within the task is the server's call count, not an
                            // index into the local queue.
                            callTaskBean.setTaskIndex(callTaskNextCustomer.getCallCount());
                            callTaskBean.setTaskName(callTask.getTaskName());
                            callTaskBean.setTaskTotal(taskTotal);
                            WindowCacheApp.setCallTaskBean(callTaskBean);
                            singleCallOut(phone);


                        } else {
                            // Clears the queue even though the lines below the request have
                            // already stored it.
                            WindowCacheApp.setCallOutList2(null);
                            WindowCacheApp.setCallTaskBean(null);
                        }
                    }
                });
            } else {
                // The dial starts before the queue is saved, so singleCallOut trims whatever queue
                // was cached earlier. The queue stored next still begins with this number.
                singleCallOut(callOutList.get(0).getPhones().get(0).getPhone());
            }


            // The stored total is the full queue size, including the first entry.
            WindowCacheApp.setCallOutList2(callOutList);
            WindowCacheApp.setCallTotal(callOutList.size());

        } else {
            com.welrolor.context.component.ToastUtils.showMessage("所有数据都已完成");
        }
    }


    /**
     * 风控拦截后跳过当前号码，延时拨打下一个
     */
    private void riskCtrl(String phone, Customer customer) {
        // Locates the blocked phone in the cached queue. The fallback search through the loaded
        // list only runs when the queue is empty, and the code after it acts only when the queue
        // is non-empty.
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        int index = -1;
        if (ArrayUtils.isNotEmpty(callOutList)) {
            for (int i = 0; i < callOutList.size(); i++) {
                CallOutListBean phoneBean = callOutList.get(i);
                if (StringUtils.equals(phoneBean.getPhones().get(0).getPhone(), phone)) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                CallTaskItem phoneBean = list.get(i);
                if (StringUtils.equals(phoneBean.getCustomerPhone(), phone)) {
                    index = i;
                    break;
                }
            }
        }

        // Without a cached queue there is no next number, so nothing further is dialed.
        if (ArrayUtils.isNotEmpty(callOutList)) {


            // Both callers in this class pass null for customer, so they get the generic message
            // naming the phone.
            if (customer != null && StringUtils.isNotEmpty(customer.getMsg())) {
                com.welrolor.context.component.ToastUtils.showMessage(customer.getMsg());
            } else {
                com.welrolor.context.component.ToastUtils.showMessage(phone + "暂时无法外呼，已跳过");
            }

            // Skip to the entry after the blocked phone. If the phone is not found, index stays -1
            // and entry 0 is dialed.
            index = index + 1;

            XLog.d(TAG + "----开始批量外呼-----position--->" + index);

            // With queue [A,B,C] and C blocked, the index becomes 3, so the batch ends. The
            // message waits 1.2 s while the window cache and the SIM call id are reset at once.
            if (index >= callOutList.size()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    com.welrolor.context.component.ToastUtils.showMessage("没有更多数据了");
                }, 1200);
                WindowCacheApp.clearWindowCache();
                AppCacheContext.setSIMCallOutCallId(0L);
                return;
            }


            // With queue [A,B,C] and B blocked, the index becomes 2, and C is dialed after a 2 s
            // delay on the UI thread.
            String nextPhone = callOutList.get(index).getPhones().get(0).getPhone();
            XLog.d(TAG + "----开始批量外呼-----nextPhone--->" + nextPhone);
            ThreadUtils.runOnUiThreadDelayed(() -> {
                singleCallOut(nextPhone);
            }, 2000);
        }

    }


    /**
     * 开始外呼
     *
     * @param phone
     */
    private void singleCallOut(String phone) {
        // Drops the head of the cached queue before dialing, treating it as the entry now being
        // called. The list read here is captured by the SIM callbacks, so their skip searches use
        // the queue as it stood before this trim. subList returns a view backed by the list it was
        // taken from.
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (callOutList != null && callOutList.size() != 0) {
            List<CallOutListBean> callOutListBeans = callOutList.subList(1, callOutList.size());
            WindowCacheApp.setCallOutList2(callOutListBeans);
        }

        //判断当前拨号方式为何种方式
        String localCallType = CommonDataRepo.getLocalCallType();

        // The SIM path needs a configured line number. Without one it offers the settings screen
        // and returns; by then the queue has already been trimmed above.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {
            //手机拨号
            String lineAutoNumber = CommonDataRepo.getLineAutoNumber();
            if (StringUtils.isEmpty(lineAutoNumber)) {
                IDialog.getInstance()
                        .setOnConfirmClickListener(() -> {
                            AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                        })
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                        .show();
                return;
            }
            XLog.d(TAG + "----开始批量外呼-------->" + phone);

            // The callback's type decides what follows: 0 does nothing more, 99 asks for number
            // verification, 1 and 2 offer a skip, and 3 asks whether to call again. Any other
            // value only triggers the refresh.
            SimPhoneManager.get().batchCallPhoneBySim(phone, 1, taskId, (type, customer) -> {
                // The list is reloaded on every result, before the type is examined.
                onAutoRefresh();
                switch (type) {
                    case 0:
                        break;
                    // Points the user to FeatureSettingActivity to verify the number that the
                    // result names.
                    case 99:
                        IDialog.getInstance()
                                .setMsg("您有未认证的号码\n" + customer.getPhone())
                                .setConfirmText("去认证")
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {
                                    AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                                })
                                .setShowCancelBtn(true)
                                .show();
                        break;
                    // Uses the message from the result when it is not empty, otherwise a generic
                    // one naming the phone.
                    case 1:
                    case 2:
                        IDialog.getInstance()
                                .setMsg(StringUtils.isEmpty(customer.getMsg()) ? (phone + "暂时无法外呼") : (customer.getMsg()))
                                .setConfirmText("跳过 拨打下一个")
                                .setShowCancelBtn(true)
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {
                                    // Skipping dials the entry after this phone in the captured
                                    // queue: for [A,B,C] and phone B it dials C. The loop does not
                                    // break, so the last match wins. If the phone is last or
                                    // missing, nextPhone stays empty and nothing is dialed.
                                    if (ArrayUtils.isNotEmpty(callOutList)) {
                                        String nextPhone = "";
                                        for (int i = 0; i < callOutList.size(); i++) {
                                            if (StringUtils.equals(callOutList.get(i).getPhones().get(0).getPhone(), phone)) {
                                                if (i < callOutList.size() - 1) {
                                                    nextPhone = callOutList.get(i + 1).getPhones().get(0).getPhone();
                                                }

                                            }
                                        }

                                        if (StringUtils.isNotEmpty(nextPhone)) {
                                            singleCallOut(nextPhone);
                                        }
                                    }
                                })
                                .show();
                        break;
                    // Shown when this number was already contacted today. Continuing redials it
                    // directly, the middle button skips to the next number as in case 1, and
                    // cancel clears the queue.
                    case 3:
                        IDialog.getInstance()
                                .setMsg(phone + " 今日已联系过该号码，是否继续拨打？")
                                .setConfirmText("继续拨打")
                                .setSetMiddleText("跳过 拨打下一个")
                                .setShowMiddleBtn(true)
                                .setCancelText("取消")
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {

                                    // Trims the captured list again, so the stored queue is the
                                    // same tail that was stored on entry.
                                    if (callOutList != null && !callOutList.isEmpty()) {
                                        List<CallOutListBean> callOutListBeans = callOutList.subList(1, callOutList.size());
                                        WindowCacheApp.setCallOutList2(callOutListBeans);
                                    }
                                    // Registers the number with an empty Customer in the SIM
                                    // cache, then dials through PhoneManager directly with the
                                    // current time formatted to seconds, without going back
                                    // through the batch manager.
                                    SimPhoneCache.setCustomerBySim2(new PhoneBean(phone, "", phone), new Customer());
                                    PhoneManager.callPhoneBySim(phone, DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
                                })
                                .setOnMiddleBtnClickListener(() -> {
                                    // Same next-number search as the skip button for types 1 and
                                    // 2.
                                    if (ArrayUtils.isNotEmpty(callOutList)) {
                                        String nextPhone = "";
                                        for (int i = 0; i < callOutList.size(); i++) {
                                            if (StringUtils.equals(callOutList.get(i).getPhones().get(0).getPhone(), phone)) {
                                                if (i < callOutList.size() - 1) {
                                                    nextPhone = callOutList.get(i + 1).getPhones().get(0).getPhone();
                                                }
                                            }
                                        }

                                        if (StringUtils.isNotEmpty(nextPhone)) {
                                            singleCallOut(nextPhone);
                                        }
                                    }

                                })
                                .setOnCancelClickListener(() -> {
                                    // Cancelling empties the queue, so no later dial continues
                                    // this batch.
                                    WindowCacheApp.setCallOutList2(null);
                                })
                                .show();
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            // Any non-zero result type is handled as a risk-control block. riskCtrl looks this
            // phone up in whatever queue is cached when the callback runs; after the trim above
            // that is usually the tail, so the phone is not found and entry 0, the next number, is
            // dialed.
            XPhoneManager.get().callPhoneByX2(phone, taskId, phoneBean -> {
                onAutoRefresh();
                int type = phoneBean.getType();
                if (type != 0) {
                    //风控拦截
                    riskCtrl(phone, null);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            // Same result handling as the X path: refresh, and pass any non-zero type to riskCtrl.
            TYCPhoneManager.get().callPhoneByTYC(phone, taskId, phoneBean -> {
                onAutoRefresh();
                int type = phoneBean.getType();
                if (type != 0) {
                    //风控拦截
                    riskCtrl(phone, null);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            //SIP拨号
            SipPhoneManager.get().callUnknownBySip(phone, "");
        }
    }


    /**
     * 拨打已拨打过的号码
     *
     * @param phone
     */
    private void singleCallOut(String phone, int index) {
        // Same flow as the one-argument overload, except that index is passed on to the SIM, X and
        // TYC managers, and the row click passes 1 for dialed rows. Skip actions call the
        // one-argument overload, so the numbers that follow take the plain path.
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (callOutList != null && !callOutList.isEmpty()) {
            List<CallOutListBean> callOutListBeans = callOutList.subList(1, callOutList.size());
            WindowCacheApp.setCallOutList2(callOutListBeans);
        }

        //判断当前拨号方式为何种方式
        String localCallType = CommonDataRepo.getLocalCallType();

        // Needs a line number as in the other overload, and returns after the queue has been
        // trimmed.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {
            //手机拨号
            String lineAutoNumber = CommonDataRepo.getLineAutoNumber();
            if (StringUtils.isEmpty(lineAutoNumber)) {
                IDialog.getInstance()
                        .setOnConfirmClickListener(() -> {
                            AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                        })
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                        .show();
                return;
            }
            XLog.d(TAG + "----开始批量外呼-------->" + phone);

            // Type handling matches the other overload: 0 does nothing, 99 asks for verification,
            // 1 and 2 offer a skip, 3 asks about a repeat call, and every result refreshes the
            // list.
            SimPhoneManager.get().batchCallPhoneBySim(phone, 1, taskId, index, (type, customer) -> {
                onAutoRefresh();
                switch (type) {
                    case 0:
                        break;
                    case 99:
                        IDialog.getInstance()
                                .setMsg("您有未认证的号码\n" + customer.getPhone())
                                .setConfirmText("去认证")
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {
                                    AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                                })
                                .setShowCancelBtn(true)
                                .show();
                        break;
                    case 1:
                    case 2:
                        IDialog.getInstance()
                                .setMsg(StringUtils.isEmpty(customer.getMsg()) ? (phone + "暂时无法外呼") : (customer.getMsg()))
                                .setConfirmText("跳过 拨打下一个")
                                .setShowCancelBtn(true)
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {
                                    // Dials the entry after this phone in the queue captured on
                                    // entry, keeping the last match; if it is the final entry,
                                    // nothing is dialed.
                                    if (ArrayUtils.isNotEmpty(callOutList)) {
                                        String nextPhone = "";
                                        for (int i = 0; i < callOutList.size(); i++) {
                                            if (StringUtils.equals(callOutList.get(i).getPhones().get(0).getPhone(), phone)) {
                                                if (i < callOutList.size() - 1) {
                                                    nextPhone = callOutList.get(i + 1).getPhones().get(0).getPhone();
                                                }
                                            }
                                        }

                                        if (StringUtils.isNotEmpty(nextPhone)) {
                                            singleCallOut(nextPhone);
                                        }
                                    }
                                })
                                .show();
                        break;
                    case 3:
                        IDialog.getInstance()
                                .setMsg(phone + " 今日已联系过该号码，是否继续拨打？")
                                .setConfirmText("继续拨打")
                                .setSetMiddleText("跳过 拨打下一个")
                                .setShowMiddleBtn(true)
                                .setCancelText("取消")
                                .setMyCancelable(false)
                                .setOnConfirmClickListener(() -> {

                                    // The confirm action dials through PhoneManager directly, so
                                    // the index passed to this overload does not apply to that
                                    // call.
                                    if (callOutList != null && !callOutList.isEmpty()) {
                                        List<CallOutListBean> callOutListBeans = callOutList.subList(1, callOutList.size());
                                        WindowCacheApp.setCallOutList2(callOutListBeans);
                                    }
                                    SimPhoneCache.setCustomerBySim2(new PhoneBean(phone, "", phone), new Customer());
                                    PhoneManager.callPhoneBySim(phone, DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
                                })
                                .setOnMiddleBtnClickListener(() -> {
                                    if (ArrayUtils.isNotEmpty(callOutList)) {
                                        String nextPhone = "";
                                        for (int i = 0; i < callOutList.size(); i++) {
                                            if (StringUtils.equals(callOutList.get(i).getPhones().get(0).getPhone(), phone)) {
                                                if (i < callOutList.size() - 1) {
                                                    nextPhone = callOutList.get(i + 1).getPhones().get(0).getPhone();
                                                }
                                            }
                                        }

                                        if (StringUtils.isNotEmpty(nextPhone)) {
                                            singleCallOut(nextPhone);
                                        }
                                    }

                                })
                                .setOnCancelClickListener(() -> {
                                    WindowCacheApp.setCallOutList2(null);
                                })
                                .show();
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            // As in the other overload, any non-zero type goes to riskCtrl, which advances through
            // the cached queue.
            XPhoneManager.get().callPhoneByX2(phone, taskId, index, phoneBean -> {
                onAutoRefresh();
                int type = phoneBean.getType();
                if (type != 0) {
                    //风控拦截
                    riskCtrl(phone, null);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            // Same as the X branch; only the manager differs.
            TYCPhoneManager.get().callPhoneByTYC(phone, taskId, index, phoneBean -> {
                onAutoRefresh();
                int type = phoneBean.getType();
                if (type != 0) {
                    //风控拦截
                    riskCtrl(phone, null);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            //SIP拨号
            SipPhoneManager.get().callUnknownBySip(phone, "");
        }


    }

    /**
     * Hook from the base activity; returning false opts this screen out of the white navigation
     * bar style.
     */
    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
