/*
 * Shows one task's details and a paged list of its customers, filtered by a pending/completed
 * selector. initData reads the task id and type from the intent, and initRequest asks the view
 * model for the task's details. Each details emission stores taskBean, sets up the adapter, the
 * selector options and the creator-only menu, and then loads the list. Clicking a customer
 * contacts them in the way set by the task's contact mode: a call, an SMS, or copying the number
 * and opening Work WeChat. The title menu edits the task or deletes it after a confirmation.
 */
package com.welrolor.lianlian.np.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.iface.OnButtonClickListener;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.TaskDetailsListAdapter;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.databinding.ActivityTaskDetailsBinding;
import com.welrolor.lianlian.np.iface.OnSelectorViewClickListener;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.WorkWeChatAPIManager;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.view.dialog.SendShortMessageDialog;
import com.welrolor.lianlian.np.viewmodel.task.TaskDetailsViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * The activity passes itself as the listener to the selector view, the task details view, the two
 * title bar icons and the popup list.
 */
public class TaskDetailsActivity extends BaseListActivity<TaskCustomer, ActivityTaskDetailsBinding, TaskDetailsViewModel> implements OnButtonClickListener, OnSelectorViewClickListener, View.OnClickListener, OnSelectListener {

    private static final String TAG = "TaskDetailsActivity";

    /**
     * Assigned only inside getAdapter and used by the details observer, which calls setContactMode
     * on it.
     */
    private TaskDetailsListAdapter mAdapter;

    /**
     * Each selector type is sent as the "status" request parameter, with 0 for pending and 1 for
     * completed.
     */
    public static final SelectorBean[] selectorBeans1 = {new SelectorBean("待执行", 0, ""), new SelectorBean("已完成", 1, "")};
    //已完成的任务只能展示已完成的数据即可
    public static final SelectorBean[] selectorBeans2 = {
            new SelectorBean("已完成", 1, "")
    };

    /**
     * Callers must put the task id as a long and the type as an int, because getLongExtra and
     * getIntExtra return the default 0 when an extra is missing or has another type.
     */
    public static final String TASK_ID = "taskId";
    public static final String WECHAT_TYPE = "taskType";
    /**
     * Stays null only if getIntent returned null, and is 0 when the extra is absent.
     */
    private Long taskId;
    private int weChatType;
    /**
     * Replaced on every details emission and read by the item-click, button and menu handlers.
     */
    private TaskBean taskBean;

    //菜单项
    private final String[] menuList = new String[]{"编辑", "删除"};

    /**
     * The first list load is triggered from the details observer instead, after taskBean and the
     * selector's data source are set.
     */
    @Override
    protected boolean shouldInitListData() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getLongExtra(TASK_ID, 0);
            weChatType = intent.getIntExtra(WECHAT_TYPE, 0);
        }
    }


    @Override
    protected void initUI() {
        super.initUI();
        // A type of 1 hides the whole customer list and shows a tip in its place.
        if (weChatType == 1) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.tvWechatTip.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.tvWechatTip.setVisibility(View.GONE);
        }
        binding.selectorView.setOnSelectorViewClickListener(this);
        binding.taskDetailsView.setOnButtonClickListener(this);
        // The selection starts on type 0, so the first list request asks for pending customers.
        binding.selectorView.setSelectedValue(selectorBeans1[0].getType());
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(this);
        binding.titleBar.findViewById(R.id.iv_menu).setOnClickListener(this);
    }


    @Override
    protected void initRequest() {
        super.initRequest();

        // Registration happens here, before any item click can call isWWAppInstalled or openWWApp.
        WorkWeChatAPIManager.registerWorkWeiXin();
        //查询任务详情
        vm.queryTaskDetails(taskId);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.taskDetailsLiveData.observe(this, taskBean -> {
            this.taskBean = taskBean;

            mAdapter.setContactMode(taskBean);
            binding.taskDetailsView.bingDataWithView(taskBean);
            //判断任务状态：已完成-显示已完成；未完成-显示待执行
            if (taskBean.getTaskStatus() != null && taskBean.getTaskStatus() == 1) {
                binding.selectorView.setDataSourceList(ArrayUtils.createList(selectorBeans2));
            } else {
                binding.selectorView.setDataSourceList(ArrayUtils.createList(selectorBeans1));
            }
            //是创建者才显示菜单项
            try {
                // The creator id is turned into a string before comparing, so a creator id of 42
                // matches the uid "42". The catch lets the observer still reach requestListData.
                if (taskBean.getCreaterId() != null && StringUtils.equals(AppContext.getUid(), String.valueOf(taskBean.getCreaterId()))) {
                    binding.titleBar.findViewById(R.id.iv_menu).setVisibility(View.VISIBLE);
                } else {
                    binding.titleBar.findViewById(R.id.iv_menu).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->" + ExceptionUtils.getErrorInfo(e));
            }

            // Runs on every details emission, including the one caused by the refresh observer
            // below.
            requestListData(0);
        });

        //任务列表全局刷新
        vm.refreshDetailsLiveData.observe(this, o -> {
            vm.queryTaskDetails(taskId);
            requestListData(1);
        });
    }


    @Override
    public void observeListData(List<TaskCustomer> data, int total) {
        super.observeListData(data, total);
        // The total from the list response is shown as the count on the selector.
        binding.selectorView.setCount(total);
    }

    @Override
    protected BaseQuickAdapter<TaskCustomer, BaseViewHolder> getAdapter() {
        // Each call builds a new adapter and overwrites mAdapter.
        mAdapter = new TaskDetailsListAdapter(R.layout.item_task_details);
        return mAdapter;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("id", taskId);
        // The type is read from the current selection at request time, so after a selector click
        // the reload uses the new filter.
        map.put("status", binding.selectorView.getDefaultValue().getType());
        return map;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        TaskCustomer customer = (TaskCustomer) adapter.getItem(position);
        if (view.getId() == R.id.finish_view) {
            // A customer whose status is null or 0 is marked done through the view model. Any
            // other value counts as already finished.
            if (customer.getTaskStatus() != null && customer.getTaskStatus() != 0) {
                ToastUtils.showMessage("任务已完成");
            } else {
                vm.updateTodoStatus(customer);
            }
        } else if (view.getId() == R.id.ll_action) {//联系客户-根据联系方式判断呼叫类型、短信类型
            if (taskBean == null) {
                ToastUtils.showMessage("数据错误，请刷新后重试");
                return;
            }
            if (taskBean.getContactMode() == null) {
                return;//没有联络联系方式，就是奇怪的任务数据
            }
            // With no second phone the first number is called directly. Otherwise a dialog lets
            // the user pick between the normal and the urgent number.
            if (taskBean.getContactMode() == 1) {//=1,代表选择的是呼叫
                if (StringUtils.isEmpty(customer.getCustomerPhone2())) {
                    callOut(customer.getCustomerPhone1());
                } else {
                    NumberShow numberShow = NumberShow.ALL_SHOW;//号码展示方式：默认全部显示
                    // A hide type of "1" hides the whole number and "2" hides part of it. Any
                    // other value, including null, shows the full number.
                    if (StringUtils.equals("1", customer.getHideType())) {//1-隐藏
                        numberShow = NumberShow.ALL_HIDE;
                    } else if (StringUtils.equals("2", customer.getHideType())) {//2-部分隐藏
                        numberShow = NumberShow.PART_SHOW;
                    }

                    //客户有两个号码，需要选择
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("numberShow", numberShow);
                    bundle.putString("normalPhone", customer.getCustomerPhone1());
                    bundle.putString("urgentPhone", customer.getCustomerPhone2());

                    SelectNumberDialog dialog = SelectNumberDialog.getInstance()
                            .setOnPhoneClickListener(phone -> callOut(phone));
                    dialog.setArguments(bundle);
                    dialog.show();
                }
            } else if (taskBean.getContactMode() == 2) {//=2,代表选择的是短信
                sendSms(customer);
            } else if (taskBean.getContactMode() == 6) {//=6,代表选择的是微信
                if (taskBean.getWeChatType() == 0) {
                    //复制号码后打开企业微信
                    ClipboardUtils.setClipboardContent(this, customer.getCustomerPhone1());
                    ToastUtils.showMessage("号码已复制");
                    // The app opens 400 ms later, after the copy toast has been shown.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (WorkWeChatAPIManager.isWWAppInstalled()) {
                            WorkWeChatAPIManager.openWWApp();
                        } else {
                            ToastUtils.showMessage("未安装企业微信或打开企业微信失败");
                        }
                    }, 400);
                } else if (taskBean.getWeChatType() == 1) {
                }
            }
        }
    }

    //外呼
    private void callOut(String phone) {
        // The SIM and X types do nothing here, and TYC and SIP go to their managers. Any other
        // stored value, including null, only shows a toast.
        String callType = CommonDataRepo.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType) || StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            //SIM、X外呼方式在此不处理
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
            TYCPhoneManager.get().callPhoneByTYC(phone);
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            SipPhoneManager.get().callCustomerBySip(null, phone);
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }


    //发送短信
    private void sendSms(TaskCustomer customer) {
        // Any exception while building the arguments or showing the dialog is logged and turned
        // into a toast.
        try {
            SendShortMessageDialog shortMessageDialog = SendShortMessageDialog.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("content", customer.getSmsContent());
            bundle.putString("phone", customer.getCustomerPhone1());
            bundle.putString("name", customer.getCustomerName());
            bundle.putLong("customerId", customer.getCustomerId());
            bundle.putLong("templateId", taskBean.getTplId());
            shortMessageDialog.setArguments(bundle);
            shortMessageDialog.show();
        } catch (Exception e) {
            XLog.e(TAG + "->" + "sendSms->" + ExceptionUtils.getErrorInfo(e));
            ToastUtils.showMessage("数据异常，请稍后重试");
        }
    }

    //完成任务
    @Override
    public void onButtonClick(View v) {
        if (v.getId() == R.id.finish_view) {
            // This handles the whole task, not one customer. A null status is treated as bad data,
            // 0 marks the task done by taskId, and any other value counts as completed.
            if (taskBean == null || taskBean.getTaskStatus() == null) {
                ToastUtils.showMessage("数据错误，请刷新后重试");
                return;
            }
            if (taskBean.getTaskStatus() == 0) {
                vm.updateTodoStatus(taskId);
            } else {
                ToastUtils.showMessage("任务已完成");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both icon ids are looked up on each click and compared with the clicked view's id.
        if (v.getId() == binding.titleBar.findViewById(R.id.iv_back).getId()) {
            finish();
        } else if (v.getId() == binding.titleBar.findViewById(R.id.iv_menu).getId()) {//菜单项
            // The popup is built once on first use and then reused, and toggle opens or closes it.
            if (attachPopupView == null) {
                createPopUpMenu();
            }
            attachPopupView.toggle();
        }
    }

    private AttachPopupView attachPopupView;

    private void createPopUpMenu() {
        // Selection is reported to onSelect, where the position indexes menuList: 0 is edit and 1
        // is delete.
        attachPopupView = new XPopup.Builder(this)
                .hasShadowBg(false)
                .isClickThrough(true)
                .atView(binding.titleBar.findViewById(R.id.iv_menu))
                .offsetX(SizeUtils.dp2px(5))
                .animationDuration(350)
                .asAttachList(menuList, null, this, 0, 0);
    }

    //菜单-选择
    @Override
    public void onSelect(int position, String text) {
        if (position == 0) {// 编辑
            Intent intent = new Intent(this, CreateTaskActivity.class);
            Bundle bundle = new Bundle();
            // The id is copied from the intent's taskId into taskBean before it is serialized, so
            // the edit screen receives the task together with its id.
            taskBean.setId(taskId);
            bundle.putSerializable("task", taskBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (position == 1) {// 删除
            // The view model's delete runs only after the user confirms the dialog.
            IDialog.getInstance()
                    .setMsg("确定要删除吗")
                    .setShowCancelBtn(true)
                    .setOnConfirmClickListener(() -> vm.deleteTodo(taskId))
                    .show();
        }
    }

    /**
     * Reloads the list, and initRequestMap then reads the newly selected status.
     */
    @Override
    public void onSelectorViewClick(SelectorBean selectorBean) {
        //刷新列表数据
        requestListData(1);
    }
}
