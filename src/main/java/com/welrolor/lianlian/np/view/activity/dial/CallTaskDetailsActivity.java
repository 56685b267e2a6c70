/*
 * Shows the numbers of one call task, lets the user mark, delete or reset them, and dials them one
 * after another as a batch. The task id and name come from the launching intent, and the id is the
 * request filter for the rows the base list class loads into `list`. `startBatchCall` turns `list`
 * into a call-out queue in `WindowCacheApp` and passes its head to `singleCallOut`.
 * `singleCallOut` dials through the locally stored call type (SIM, X, TYC or SIP) and, on each
 * outcome, writes the row and the task's executed counter on a worker thread. Failed X and TYC
 * calls go through `riskCtrl`, which records the failure and schedules the next queued number.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallTaskDetailsAdapter;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskDetailsBinding;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.dialog.SelectCallTaskModelDialog;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.viewmodel.CallTaskDetailsViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The rows in `list` drive the adapter, the status toggles, finish, reset and batch calling, so
 * positions in `list` and adapter positions are the same thing.
 */
public class CallTaskDetailsActivity extends BaseListActivity<CallTaskDetails, ActivityCallTaskDetailsBinding, CallTaskDetailsViewModel> implements View.OnClickListener {
    private static final String TAG = "CallTaskDetailsActivity";

    /**
     * Key for every task and detail update below and for the row request; it is 0 when the intent
     * carries no "id" extra.
     */
    private long taskId;
    private String name;
    /**
     * Static and shared by all instances. `onItemLongClick` rewrites index 1 before each popup so
     * its label matches the pressed row's status. The order of entries is the order of
     * `menuPosition` values 0, 1 and 2 handled there.
     */
    public static final String[] MENU_ARRAY = new String[]{"删除这一条", "标记已完成", "创建客户"};

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra yields 0L rather than an exception.
        taskId = intent.getLongExtra("id", 0L);
        //任务名字
        name = intent.getStringExtra("name");
    }

    @Override
    protected void initUI() {
        super.initUI();
        //直接加载全部数据，禁用加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // Both the menu button and the opened menu content toggle the overlay, so tapping the open
        // overlay closes it again.
        binding.llMenu.setOnClickListener(this);
        binding.llMenuContent.setOnClickListener(this);
        binding.llFinish.setOnClickListener(this);
        binding.llCheck.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);
        binding.llReset.setOnClickListener(this);
        binding.llOutcallBatch.setOnClickListener(this);
        binding.cTitleBar.getLeftCustomView().setOnClickListener(this);
        binding.cTitleBar.getRightCustomView().setOnClickListener(this);

        TextView tvTitle = binding.cTitleBar.getLeftCustomView().findViewById(R.id.tv_title);
        tvTitle.setText(name);
        View rightCustomViewContainer = binding.cTitleBar.getRightCustomView();

        // The call-type label on the right of the title bar is filled in only when a call type is
        // stored locally; otherwise the view is left as inflated.
        String callType = CommonDataRepo.getLocalCallType();
        if (StringUtils.isNotEmpty(callType)) {
            if (StringUtils.equals("SIP", callType)) {
                rightCustomViewContainer.findViewById(R.id.tv_status_pot).setVisibility(View.GONE);
            } else {
                rightCustomViewContainer.findViewById(R.id.tv_status_pot).setVisibility(View.GONE);
            }
            // Converts the stored type code into the label text shown to the user.
            String callTypeStr = CallTypeConfig.getValByType(callType);
            TextView tv = rightCustomViewContainer.findViewById(R.id.tv_type);
            tv.setText(callTypeStr);
        }
    }

    @Override
    protected BaseQuickAdapter<CallTaskDetails, BaseViewHolder> getAdapter() {
        return new CallTaskDetailsAdapter(R.layout.item_call_task_details);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The task id is the only parameter, so the request returns every detail row of this task.
        requestMap.put("taskId", taskId);
        return requestMap;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Bound to this activity's lifecycle, so label updates posted while the screen is stopped
        // are delivered when it resumes, and none arrive after it is destroyed.
        LiveDataBus.get().with("refresh_call_type_config", String.class).observe(this, (value) -> {
            TextView tv = binding.cTitleBar.getRightCustomView().findViewById(R.id.tv_type);
            tv.setText(CallTypeConfig.getValByType(value));

            binding.cTitleBar.getRightCustomView().findViewById(R.id.tv_status_pot).setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CallTaskDetails item = (CallTaskDetails) adapter.getItem(position);
        // A status of 1 marks a done row, as the toggles below set it, so the second menu entry
        // offers the opposite action.
        if (item.getStatus() == 1) {
            MENU_ARRAY[1] = "标记未完成";
        } else {
            MENU_ARRAY[1] = "标记已完成";
        }
        XPopup.Builder builder = new XPopup.Builder(CallTaskDetailsActivity.this)
                .maxHeight(800)
                .maxWidth(760)
                .isDarkTheme(false)
                .isDestroyOnDismiss(false);

        // The callee number is the popup title, and `menuPosition` indexes `MENU_ARRAY`.
        builder.asCenterList(item.getCallee(), MENU_ARRAY, (menuPosition, menuItem) -> {
            if (menuPosition == 0) {
                //删除这一条
                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                    if (item.getStatus() == 1) {
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, -1);
                    }
                    AppDBManager.getCallTaskDao().updateAutoTotalById(taskId, -1);
                    AppDBManager.getCallTaskDetailsDao().deleteRecord(item.getId());
                });
            } else if (menuPosition == 1) {
                //标记已完成/未完成
                if (item.getStatus() == 0) {
                    // The row object is changed in place, so `list` holds the new status before
                    // the database write below runs.
                    item.setStatus(1);
                    item.setCallTime(DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
                } else {
                    item.setStatus(0);
                    item.setCalleeStatus(0);
                    item.setCallTime("");
                }
                // The executed counter moves with the new status: -1 when the row goes back to 0
                // and +1 when it becomes 1, the same rule as toggleCallStatus.
                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                    AppDBManager.getCallTaskDetailsDao().update(item);
                    if (item.getStatus() == 0) {
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, -1);
                    } else {
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                    }
                });
            } else if (menuPosition == 2) {
                //创建客户
                Intent intent = new Intent(this, CreateCustomerActivity.class);
                // The new customer is prefilled with the callee number and owned by the current
                // user, whose id is parsed from the uid string as a long.
                Customer customer = new Customer();
                customer.setCollected(0);
                customer.setOwnerType(0);
                customer.setPhone(item.getCallee());
                customer.setOwnerId(Long.parseLong(AppContext.getUid()));
                Bundle data = new Bundle();
                data.putSerializable("customer", customer);
                intent.putExtras(data);
                // Tells the create screen it is creating a record, not editing the one passed in.
                intent.putExtra("isCreate", true);
                startActivity(intent);
            }
        }).show();
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The adapter position indexes `list` directly.
        CallTaskDetails details = list.get(position);
        if (view.getId() == R.id.ll_change_status) {
            toggleCallStatus(details);
        } else if (view.getId() == R.id.ll_call) {
            // Starting a batch from a row dials that row first, even if it is already done.
            batchCallOut(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, since the title-bar custom views are compared through `getId()`
        // rather than by reference.
        if (v.getId() == binding.cTitleBar.getLeftCustomView().getId()) {
            finish();
        } else if (v.getId() == binding.cTitleBar.getRightCustomView().getId()) {
            switchCallType();
        } else if (v.getId() == binding.llMenu.getId() || v.getId() == binding.llMenuContent.getId()) {
            toggleFloatingMenu();
        } else if (v.getId() == binding.llReset.getId()) {
            resetTask();
        } else if (v.getId() == binding.llFinish.getId()) {
            finishTask();
        } else if (v.getId() == binding.llCheck.getId()) {
            numberStatusCheck();
        } else if (v.getId() == binding.llDelete.getId()) {
            // Deleting the whole task is left to the view model; nothing here changes `list`.
            vm.deleteTask(taskId);
        } else if (v.getId() == binding.llOutcallBatch.getId()) {
            // -1 asks `startBatchCall` to begin at the first row still at status 0.
            batchCallOut(-1);
        }
    }

    /**
     * Flips a row between 0 (call time cleared, calleeStatus reset) and 1 (stamped with the
     * current time to the second). The executed counter follows: +1 for a done row, -1 for an undone one.
     */
    private void toggleCallStatus(CallTaskDetails details) {
        if (details.getStatus() == 1) {
            details.setStatus(0);
            details.setCalleeStatus(0);
            details.setCallTime("");
        } else {
            details.setStatus(1);
            details.setCallTime(DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
        }
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            AppDBManager.getCallTaskDetailsDao().update(details);
            if (details.getStatus() == 1) {
                AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
            } else {
                AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, -1);
            }
        });
    }

    /**
     * Dials one number with the current call type. The outcome callbacks record the row and may
     * chain on to the next number.
     */
    private void singleCallOut(String phone) {
        List<CallOutListBean> outListBeans = WindowCacheApp.getCallOutList();
        //除去第一个
        if (outListBeans != null && outListBeans.size() != 0) {
            WindowCacheApp.setCallOutList2(outListBeans.subList(1, outListBeans.size()));
        }
        String callType = CommonDataRepo.getLocalCallType();
        // The SIM path needs a configured line number before any call is placed.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            //SIM卡外呼
            if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                //请设置号码
                IDialog.getInstance()
                        .setOnConfirmClickListener(() -> AppContext.getActivityContext()
                                .startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                        .setMsg("请设置SIM卡号码，并使用设置的号码外呼").show();
                // Nothing is dialed or recorded; confirming the dialog opens the feature settings
                // screen.
                return;
            }

            XLog.d(TAG + "----开始批量外呼-------->" + phone);
            // The callback's `type` selects the outcome: 0 is a placed call, 1 and 2 cannot be
            // called, 99 means an unverified number, and 3 means the number was already contacted
            // today.
            SimPhoneManager.get().batchCallPhoneBySim(phone, 1, 0L, (type, customer) -> {
                // A placed call writes the row with 0 as the third argument and raises the
                // executed counter by one.
                if (type == 0) {
                    ThreadPoolManager.newInstance().addExecuteTask(() -> {
                        String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                        AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                    });
                } else if (type == 1 || type == 2) {
                    // Writes the row with 1 as the third argument, the same value `riskCtrl`
                    // writes for a failed call, and counts it as executed before the skip dialog
                    // opens.
                    ThreadPoolManager.newInstance().addExecuteTask(() -> {
                        String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                        AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 1, 1, callTime);
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                    });
                    // The message from the callback is shown when present; otherwise the text is
                    // built from the phone number.
                    IDialog.getInstance()
                            .setMsg(StringUtils.isEmpty(customer.getMsg()) ? phone + "暂时无法外呼" : customer.getMsg())
                            .setConfirmText("跳过 拨打下一个").setShowCancelBtn(true).setMyCancelable(false)
                            .setOnConfirmClickListener(() -> {
                                // Skipping writes the row again with a fresh time, but the counter
                                // is not raised a second time here.
                                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                                    String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                                    AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 1, 1, callTime);
                                });
                                // Finds `phone` in the queue as read at entry and takes the entry
                                // after it; the last match wins. Example: with [A,B,C], skipping B
                                // dials C. Skipping C, or a number not in the list, leaves
                                // `nextPhone` empty and the chain stops.
                                if (ArrayUtils.isNotEmpty(outListBeans)) {
                                    String nextPhone = "";
                                    for (int i = 0; i < outListBeans.size(); i++) {
                                        if (StringUtils.equals(outListBeans.get(i).getPhones().get(0).getPhone(), phone)) {
                                            if (i < outListBeans.size() - 1) {
                                                nextPhone = outListBeans.get(i + 1).getPhones().get(0).getPhone();
                                            }
                                        }
                                    }
                                    if (StringUtils.isNotEmpty(nextPhone)) {
                                        singleCallOut(nextPhone);
                                    }
                                }
                            }).show();
                } else if (type == 99) {
                    //号码未认证
                    IDialog.getInstance()
                            .setMsg("您有未认证的号码\n" + customer.getPhone())
                            .setConfirmText("去认证").setMyCancelable(false)
                            .setOnConfirmClickListener(() -> AppContext.getActivityContext()
                                    .startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                            .setShowCancelBtn(true).show();
                } else if (type == 3) {
                    // Three choices follow: call anyway, skip to the next number, or cancel the
                    // batch.
                    IDialog.getInstance()
                            .setMsg(phone + " 今日已联系过该号码，是否继续拨打？")
                            .setConfirmText("继续拨打").setSetMiddleText("跳过 拨打下一个")
                            .setShowMiddleBtn(true)
                            .setCancelText("取消").setMyCancelable(false)
                            .setOnConfirmClickListener(() -> {
                                // Continuing counts the row as executed and then dials straight
                                // through `PhoneManager` instead of repeating the
                                // `batchCallPhoneBySim` checks.
                                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                                    String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                                    AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                                    AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                                });
                                // `outListBeans` is the list as read at entry, so this stores the
                                // same tail as the shift at the top of the method.
                                if (outListBeans != null && outListBeans.size() != 0) {
                                    WindowCacheApp.setCallOutList2(outListBeans.subList(1, outListBeans.size()));
                                }
                                // Registers the phone with an empty `Customer` in the SIM cache
                                // before the call is placed.
                                SimPhoneCache.setCustomerBySim2(new PhoneBean(phone, "", phone), new Customer());
                                PhoneManager.callPhoneBySim(phone, DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
                            })
                            .setOnMiddleBtnClickListener(() -> {
                                // Skipping still records the number as executed, then moves to the
                                // following entry the same way as the skip in the failure dialog.
                                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                                    String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                                    AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                                    AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                                });
                                if (ArrayUtils.isNotEmpty(outListBeans)) {
                                    String nextPhone = "";
                                    for (int i = 0; i < outListBeans.size(); i++) {
                                        if (StringUtils.equals(outListBeans.get(i).getPhones().get(0).getPhone(), phone)) {
                                            if (i < outListBeans.size() - 1) {
                                                nextPhone = outListBeans.get(i + 1).getPhones().get(0).getPhone();
                                            }
                                        }
                                    }
                                    if (StringUtils.isNotEmpty(nextPhone)) {
                                        singleCallOut(nextPhone);
                                    }
                                }
                            })
                            .setOnCancelClickListener(() -> {
                                //清空外呼列表
                                WindowCacheApp.setCallOutList2(null);
                            }).show();
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            //呼叫X
            XPhoneManager.get().callPhoneByX2(phone, 0L, (call) -> {
                // Any non-zero result counts as a failure. `riskCtrl` records it and moves the
                // batch on, so a failed call never stops the chain here.
                if (call.getType() != 0) {
                    riskCtrl(phone, null);
                } else {
                    ThreadPoolManager.newInstance().addExecuteTask(() -> {
                        String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                        AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                    });
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
            //TYC外呼
            TYCPhoneManager.get().callPhoneByTYC(phone, 0L, (call) -> {
                // Same outcome handling as the X path.
                if (call.getType() != 0) {
                    riskCtrl(phone, null);
                } else {
                    ThreadPoolManager.newInstance().addExecuteTask(() -> {
                        String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                        AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                        AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
                    });
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            //SIP外呼
            SipPhoneManager.get().callUnknownBySip(phone, "");
            //记录为已呼
            ThreadPoolManager.newInstance().addExecuteTask(() -> {
                // The SIP call gives no result callback, so the row is recorded as called as soon
                // as the call is requested.
                String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 0, 1, callTime);
                AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
            });
        }
    }

    /**
     * Shows or hides the floating menu overlay. The navigation bar is darkened while the overlay
     * is visible and restored when it closes. The actions that close the overlay repeat the same
     * restore.
     */
    private void toggleFloatingMenu() {
        if (binding.llMenuContent.getVisibility() == View.GONE) {
            binding.llMenuContent.setVisibility(View.VISIBLE);
            ImmersionBar.with(CallTaskDetailsActivity.this).keyboardEnable(false).fullScreen(false).statusBarDarkFont(statusBarDarkFont()).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.black30).init();
        } else {
            binding.llMenuContent.setVisibility(View.GONE);
            ImmersionBar.with(CallTaskDetailsActivity.this).keyboardEnable(false).fullScreen(false).statusBarDarkFont(statusBarDarkFont()).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.navigationBarColor).init();
        }
    }

    private void switchCallType() {
        //切换呼叫方式
        SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
        List<String> callTypes = new ArrayList<>();
        // The seat's call types are a comma-separated string; without seat info the list stays
        // empty. Example: "SIM,X" yields two options.
        if (seatInfo != null) {
            String val = seatInfo.getCallType();
            callTypes = ArrayUtils.createList(val.split(","));
        }
        // The dialog appears only when there is a real choice; one type or none shows a toast
        // instead.
        if (ArrayUtils.isNotEmpty(callTypes) && callTypes.size() > 1) {
            SingleMultiSelectDialog.getInstance()
                    .setData(CallTypeConfig.getValListByTypeList(callTypes))
                    .setDefault(Collections.singletonList(CallTypeConfig.getValByType(CommonDataRepo.getLocalCallType())))
                    .setSingleSelect(true)
                    .setTitle("选择呼叫方式")
                    .setOnItemClickListener((type, newValues) -> {
                        // Only a confirm with at least one selection counts. The value passed on
                        // is a display label from the dialog data built by `getValListByTypeList`,
                        // not a type code.
                        if (type == DialogBtnType.CONFIRM && newValues != null && newValues.size() > 0) {
                            String val = newValues.get(0);
                            vm.updateCallType(val);
                        }
                    }).show(getSupportFragmentManager(), "");
        } else {
            ToastUtils.showMessage("暂无其他选项");
        }
    }

    private void numberStatusCheck() {
        // The overlay closes before the check screen opens, so it is not still showing on return.
        binding.llMenuContent.setVisibility(View.GONE);
        ImmersionBar.with(CallTaskDetailsActivity.this).keyboardEnable(false).fullScreen(false).statusBarDarkFont(statusBarDarkFont()).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.navigationBarColor).init();
        Intent intent = new Intent(this, OpenNumberCheckActivity.class);
        startActivity(intent);
    }

    /**
     * Marks every loaded row done with the current time. The task's executed count is then set to
     * the row count outright. Example: 25 loaded rows give executed 25, whatever it was before.
     */
    private void finishTask() {
        for (int i = 0; i < list.size(); i++) {
            CallTaskDetails details = list.get(i);
            details.setStatus(1);
            details.setCallTime(DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()));
        }
        binding.llMenuContent.setVisibility(View.GONE);
        ImmersionBar.with(CallTaskDetailsActivity.this).keyboardEnable(false).fullScreen(false).statusBarDarkFont(statusBarDarkFont()).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.navigationBarColor).init();
        new Thread(() -> {
            // The rows are saved as one batch, then the counter is set; both run on a new plain
            // thread, not the pool.
            AppDBManager.getCallTaskDetailsDao().update(list);
            AppDBManager.getCallTaskDao().updateExecutedById(taskId, list.size());
        }).start();
    }

    /**
     * Reverses `finishTask`: every row returns to status 0 with no call time and calleeStatus 0,
     * and the executed count is set to 0.
     */
    private void resetTask() {
        for (int i = 0; i < list.size(); i++) {
            CallTaskDetails details = list.get(i);
            details.setStatus(0);
            details.setCallTime("");
            details.setCalleeStatus(0);
        }
        binding.llMenuContent.setVisibility(View.GONE);
        ImmersionBar.with(CallTaskDetailsActivity.this).keyboardEnable(false).fullScreen(false).statusBarDarkFont(statusBarDarkFont()).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.navigationBarColor).init();
        //重置所有记录的状态
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            AppDBManager.getCallTaskDetailsDao().update(list);
            AppDBManager.getCallTaskDao().updateExecutedById(taskId, 0);
        });
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    /**
     * `startPosition` is a row index from a row's call button, or -1 from the bulk button.
     */
    private void batchCallOut(int startPosition) {
        String callType = CommonDataRepo.getLocalCallType();

        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            com.welrolor.face.utils.ToastUtils.showCustomToast(this, "SIP模式不支持批量外呼");
            return;
        }
        // When this setting is true, the batch starts at once; otherwise the model dialog is shown
        // and the batch starts only on confirm.
        if (CommonDataRepo.getCallTaskModelRemind()) {
            startBatchCall(startPosition);
        } else {
            SelectCallTaskModelDialog.getInstance().setOnConfirmClickListener(() -> startBatchCall(startPosition)).show();
        }
    }

    /**
     * Builds the call-out queue from `list`, caches it with its size, and dials its head.
     */
    private void startBatchCall(int startPosition) {
        XLog.d(TAG + "----开始批量外呼");
        List<CallOutListBean> outListBeans = new LinkedList<>();
        if (ArrayUtils.isNotEmpty(list)) {
            int beginPosition = startPosition;

            // When every row is done, `beginPosition` stays at -1.
            if (beginPosition == -1) {
                //找第一条未呼
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 0) {
                        beginPosition = i;
                        break;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                CallTaskDetails details = list.get(i);
                // The start row is always included, and after it only rows still at status 0.
                // Example: statuses [1,0,1,0] from row 2 give rows 2 and 3; from -1 the first
                // undone row is 1, giving rows 1 and 3. With all rows done and -1, no row matches
                // and the empty queue ends the method below.
                if (i == beginPosition || (i > beginPosition && details.getStatus() == 0)) {
                    CallOutListBean outListBean = new CallOutListBean();
                    List<CallOutListBean.PhoneBean> phoneBeans = new ArrayList<>();
                    CallOutListBean.PhoneBean phoneBean = new CallOutListBean.PhoneBean();
                    phoneBean.setPhone(details.getCallee());
                    phoneBeans.add(phoneBean);
                    outListBean.setPhones(phoneBeans);
                    outListBean.setTaskId(taskId);

                    outListBeans.add(outListBean);
                }
            }

            if (ArrayUtils.isEmpty(outListBeans)) {
                com.welrolor.face.utils.ToastUtils.showCustomToast(this, "所有数据都已完成");
                return;
            }
            // The queue and its size are cached before dialing, because `singleCallOut` and
            // `riskCtrl` read the queue back from the cache.
            WindowCacheApp.setCallOutList2(outListBeans);
            WindowCacheApp.setCallTotal(outListBeans.size());

            // The head is the start row's number.
            String onePhone = outListBeans.get(0).getPhones().get(0).getPhone();
            singleCallOut(onePhone);
        } else {
            com.welrolor.face.utils.ToastUtils.showCustomToast(this, "所有数据都已完成");
        }
    }

    /**
     * Handles a failed call: the row is written as failed, the executed counter rises by one, and
     * a batch moves on to the next queued number.
     */
    private void riskCtrl(String phone, Customer customer) {
        //当前呼叫失败
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            String callTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
            AppDBManager.getCallTaskDetailsDao().update(taskId, phone, 1, 1, callTime);
            AppDBManager.getCallTaskDao().updateAutoExecutedById(taskId, 1);
        });
        // When the cached queue no longer holds `phone`, for example after `singleCallOut` removed
        // its head, the search misses, and the index becomes -1 and then 0, the first remaining
        // entry.
        List<CallOutListBean> outListBeans = WindowCacheApp.getCallOutList();
        int i = 0;
        boolean found = false;
        if (ArrayUtils.isNotEmpty(outListBeans)) {
            //如果是批量拨打
            for (i = 0; i < outListBeans.size(); i++) {
                if (StringUtils.equals(outListBeans.get(i).getPhones().get(0).getPhone(), phone)) {
                    found = true;
                    break;
                }
            }
        } else {
            //非批量拨打
            for (i = 0; i < list.size(); i++) {
                if (StringUtils.equals(list.get(i).getCallee(), phone)) {
                    found = true;
                    break;
                }
            }
        }
        //未找到当前号码时从头开始
        if (!found) {
            i = -1;
        }

        if (ArrayUtils.isNotEmpty(outListBeans)) {
            // The message from the callback is preferred; with a null customer, the generic skip
            // message is shown.
            if (customer != null && StringUtils.isNotEmpty(customer.getMsg())) {
                ToastUtils.showMessage(customer.getMsg());
            } else {
                ToastUtils.showMessage(phone + "暂时无法外呼，已跳过");
            }
            String nextPhone;
            // The next index is one past the match; with no match i is -1, so the first entry is
            // dialed. Example: [A,B,C] failing on B gives C; failing on C gives 3, which ends the
            // batch.
            i += 1;
            XLog.d(TAG + "----开始批量外呼-----position--->" + i);
            // Past the end of the queue, the batch stops: the window cache is cleared and the
            // stored SIM call id is reset to 0.
            if (i >= outListBeans.size()) {
                // The "no more data" toast is shown after 1.2 seconds.
                ThreadUtils.runOnUiThreadDelayed(() -> ToastUtils.showMessage("没有更多数据了"), 1200L);
                WindowCacheApp.clearWindowCache();
                AppCacheContext.setSIMCallOutCallId(0L);
                return;
            } else {
                nextPhone = outListBeans.get(i).getPhones().get(0).getPhone();
            }
            XLog.d(TAG + "----开始批量外呼-----nextPhone--->" + nextPhone);
            String finalNextPhone = nextPhone;
            // The next number is dialed on the UI thread after a 2-second delay, not at once.
            ThreadUtils.runOnUiThreadDelayed(() -> singleCallOut(finalNextPhone), 2000L);
        }
    }
}
