/*
 * Builds the form for creating a task or, when a TaskBean arrives under the "task" extra, for
 * editing one. In edit mode the form is prefilled, the type, customer and label fields are locked,
 * and the task's customers are loaded through the view model. Four activity-result launchers feed
 * the executor, customer list, SMS template and WeChat labels into fields. onConfirm validates
 * those fields and packs them into a RequestMap for vm.createTask. In create mode only,
 * autoGenerateTitle rewrites the title whenever customers, start time, task type or WeChat type
 * change. taskBean must be read in initData before initUI, initRequest and bindLiveData test it.
 */
package com.welrolor.lianlian.np.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.help.EditTextHelper;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SmsTemplate;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.WeChatLabel;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.task.CreateTaskTypeView;
import com.welrolor.lianlian.np.component.task.SelectTaskTimeLineView;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityCreateTaskBinding;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectUserActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectMemberActivity;
import com.welrolor.lianlian.np.viewmodel.task.CreateTaskViewModel;
import com.welrolor.phone.iface.OnDateTimePickerValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建代办
 * <p>
 * 标题
 * 客户
 * 执行人
 * 开始时间
 * 完成时限
 */
public class CreateTaskActivity extends BaseObserverActivity<ActivityCreateTaskBinding, CreateTaskViewModel>
        implements CreateTaskTypeView.OnTypeSelectedListener,
        OnDateTimePickerValueChangedListener,
        CreateTaskTypeView.OnWeChatTypeSelectedListener,
        SelectActivityView.OnSelectActivityClickListener {

    private static final String TAG = "CreateTodoActivity";
    /**
     * Extra key for the serializable TaskBean; its presence is what switches the screen into edit
     * mode.
     */
    public static final String TASK = "task";

    /**
     * Null means a new task is being created; non-null means editing, which enables prefill, the
     * customer query, the "id" sent on submit, and suppresses automatic titles.
     */
    private TaskBean taskBean;
    private List<TaskCustomer> customerList;

    /**
     * 选择的客户
     */
    private List<Customer> selectedCustomerList;

    /**
     * Required when the task type is 2; it is set by the template picker or rebuilt from taskBean
     * fields in initUI, and its id is sent as "smsTpl".
     */
    private SmsTemplate smsTemplate;

    /**
     * Single-select user picker whose result sets executor and the executor field text.
     */
    private ActivityResultLauncher<Class<?>> selectUserLauncher;

    /**
     * Takes a prepared Intent rather than a class, because onSelectActivityClick adds the
     * multi-select flag, previous selection and title as extras.
     */
    private ActivityResultLauncher<Intent> selectCustomerLauncher;
    private ActivityResultLauncher<Class<?>> selectSmsTemplateLauncher;
    private ActivityResultLauncher<Class<?>> selectLabelLauncher;
    /**
     * Required by onConfirm; only its id and name are submitted.
     */
    private User executor;

    /**
     * Stays null until the label picker returns; SelectLabelContract hands back this same list on
     * cancel, so cancelling keeps the earlier choice.
     */
    private List<WeChatLabel> labels;


    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so all
     * launchers are created here rather than in click handlers.
     */
    @Override
    protected void createIntent() {
        //选择执行人
        selectUserLauncher = registerForActivityResult(new SelectUserContract(this, SelectorType.SINGLE), list -> {
            String s = "";
            if (ArrayUtils.isNotEmpty(list)) {
                StringBuilder builder = new StringBuilder();
                for (User user : list) {
                    builder.append(user.getName()).append(",");
                }
                // Joins all picked names and strips the trailing comma; for example, "A" and "B"
                // give "A,B," and then "A,B". Only the first user becomes the executor, matching
                // the single-select contract.
                s = StringUtils.removeEndRegex(builder.toString(), ",");
                executor = list.get(0);
            }
            binding.savExecutor.setValue(s);
        });
        //选择客户
        selectCustomerLauncher = registerForActivityResult(new SelectMemberContract(), selectedList -> {
            // The raw Customer selection is kept so the next launch can pass it back as
            // "selectedList" and preselect those customers.
            this.selectedCustomerList = selectedList;
            // A fresh list replaces whatever was there before, including the list loaded from the
            // server in edit mode.
            customerList = new ArrayList<>();
            Log.d(TAG, "createIntent: -------->" + GsonUtils.toJson(selectedList));
            if (ArrayUtils.isNotEmpty(selectedList)) {
                for (Customer customer : selectedList) {
                    TaskCustomer taskCustomer = new TaskCustomer();
                    // The picked customer's customerId fills both id and customerId of the
                    // TaskCustomer.
                    taskCustomer.setId(customer.getCustomerId());
                    taskCustomer.setCustomerId(customer.getCustomerId());
                    taskCustomer.setName(customer.getName());
                    taskCustomer.setPhone(customer.getPhone());
                    taskCustomer.setUrgentPhone(customer.getUrgentPhone());
                    customerList.add(taskCustomer);
                }
            }
            // Shows the count only; three picks give "已选3人", and a null or empty result gives
            // "已选0人".
            binding.savCustomer.setValue("已选" + (ArrayUtils.isEmpty(selectedList) ? "0" : selectedList.size()) + "人");
            // The automatic title depends on the customer count or the single customer's name, so
            // it is rebuilt after every pick.
            autoGenerateTitle();
        });
        //选择短信模板
        selectSmsTemplateLauncher = registerForActivityResult(new SelectSmsTemplateContract(), value -> {
            // A null value, which comes from a cancelled pick, leaves the current template and its
            // preview untouched.
            if (value != null) {
                this.smsTemplate = value;
                binding.savSmsTemplate.setValue(value.getName());
                binding.tvTemplate.setVisibility(View.VISIBLE);
                binding.tvTemplate.setText(value.getContent());
            }
        });
        //选择微信标签
        selectLabelLauncher = registerForActivityResult(new SelectLabelContract(), value -> {
            // Assigned without a null check; a cancel returns the existing labels, while an OK
            // result with an empty "label" extra yields null.
            this.labels = value;
            binding.selectWechatLabel.setValue(this.labels);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        selectedCustomerList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // Absent extra gives null, leaving the screen in create mode.
            taskBean = (TaskBean) intent.getSerializableExtra(TASK);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        //选择执行人
        binding.savExecutor.setOnSelectActivityClickListener(this);
        //选择客户
        binding.savCustomer.setOnSelectActivityClickListener(this);
        //选择短信模板
        binding.savSmsTemplate.setOnSelectActivityClickListener(this);
        //选择微信标签
        binding.selectWechatLabel.setOnStartLabelActivityListener(() -> selectLabelLauncher.launch(SelectWeChatLabelActivity.class));
        EditTextHelper.setHintTextSize(binding.ietTitle, 28, "标题可自动生成");
        // An empty field shows the hint, which gets wider letter spacing (0.1); typed text uses
        // none.
        binding.ietTitle.setOnTextChangedListener((text, s) -> {
            if (StringUtils.isNotEmpty(s)) {
                binding.ietTitle.setLetterSpacing(0.0f);
            } else binding.ietTitle.setLetterSpacing(0.1f);
        });
        // The title bar's right-hand area acts as the submit button.
        View rightView = binding.titleBar.findViewById(R.id.ll_right);
        rightView.setOnClickListener(view -> onConfirm());
        binding.taskTypeView.setOnTypeSelectedListener(this);
        binding.taskTypeView.setOnWeChatTypeSelectedListener(this);
        binding.datePicker.setOnDateTimePickerValueChangedListener(this);
        try {
            // Edit mode: every field is prefilled from taskBean and the task type can no longer be
            // changed.
            if (taskBean != null) {
                binding.titleBar.setTitle("编辑任务");
                binding.ietTitle.setText(taskBean.getName());
                binding.taskTypeView.setEditable(false);
                binding.taskTypeView.setDefaultType(Utils.parseInteger(taskBean.getContactMode()));
                binding.taskTypeView.setDefaultWeChatType(Utils.parseInteger(taskBean.getWeChatType()));
                binding.savExecutor.setValue(taskBean.getExecutorName());
                executor = new User();
                executor.setName(taskBean.getExecutorName());
                // executor is rebuilt from taskBean so the "executor required" check passes
                // without reopening the picker; the id is turned into a string because User holds
                // it that way.
                executor.setId(taskBean.getExecutorId() + "");
                //设置为只读
                binding.savCustomer.setEnable(false);
                // Customers and labels come from the existing task and cannot be changed while
                // editing.
                binding.selectWechatLabel.setEditable(false);
                //设置开始时间(去掉秒)
                if (StringUtils.isNotEmpty(taskBean.getStartTime())) {
                    // Drops the last three characters, so a value ending in "HH:mm:ss" is shown as
                    // "HH:mm" in the picker.
                    binding.datePicker.setValue(taskBean.getStartTime().substring(0, taskBean.getStartTime().length() - 3));
                }
                //完成时限
                SelectTaskTimeLineView.TimeLine timeLine = new SelectTaskTimeLineView.TimeLine(Utils.parseInteger(taskBean.getTimeLength()), Utils.parseInteger(taskBean.getTimeType()));
                binding.timeLine.setTimeLine(timeLine);
                //短信模板
                Long tplId = taskBean.getTplId();
                String smsName = taskBean.getSmsName();
                String smsContent = taskBean.getSmsContent();
                // A template object is always created in edit mode, so onConfirm's template check
                // for type 2 passes using the stored id.
                smsTemplate = new SmsTemplate();
                smsTemplate.setId(tplId);
                smsTemplate.setContent(smsContent);
                smsTemplate.setName(smsName);
                binding.savSmsTemplate.setValue(smsName);
                if (StringUtils.isNotEmpty(smsContent)) {
                    binding.tvTemplate.setVisibility(View.VISIBLE);
                    binding.tvTemplate.setText(smsContent);
                }
                binding.etMarketing.setValue(taskBean.getMarketing());
                //备注
                binding.etMemo.setValue(taskBean.getRemark());
                //标签
                if (taskBean.getWeChatType() != null
                        && taskBean.getWeChatType() == 1) {
                    binding.savCustomer.setVisibility(View.GONE);
                    binding.selectWechatLabel.setVisibility(View.VISIBLE);
                    binding.selectWechatLabel.setDefaultValue(taskBean.getCustomerLabel());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("CreateTodoActivity->initUI->" + ExceptionUtils.getErrorInfo(e));
        }
    }


    @Override
    protected void initRequest() {
        super.initRequest();
        if (taskBean != null) {
            vm.queryAllTaskCustomer(taskBean.getId());
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        if (taskBean != null) {
            // The observer is attached only in edit mode, matching the query made in initRequest.
            vm.todoCustomerLiveData.observe(this, todoList -> {
                // The server list replaces customerList, so it is what gets submitted unless the
                // user picks customers again.
                CreateTaskActivity.this.customerList = todoList;
                List<String> tempNames = new ArrayList<String>();
                if (ArrayUtils.isNotEmpty(todoList)) {
                    for (TaskCustomer todoCustomer : todoList) {
                        tempNames.add(todoCustomer.getName());
                    }
                }
                // Zero or one name is passed as a list to be shown directly; five customers, for
                // example, are shown as "已选5人".
                if (tempNames.size() <= 1) {
                    binding.savCustomer.setValue(tempNames);
                } else {
                    binding.savCustomer.setValue("已选" + tempNames.size() + "人");
                }
            });
        }

    }

    /**
     * Each check shows a toast and returns at the first failure, so the order of the checks sets
     * which message the user sees.
     */
    private void onConfirm() {
        try {
            KeyBoardUtils.hideSoftInput(this);
            String title = "";
            if (binding.ietTitle.getText() != null) {
                title = binding.ietTitle.getText().toString();
            }
            if (StringUtils.isEmpty(title)) {
                ToastUtils.showMessage("标题不能为空");
                return;
            }
            // 0 means no task type has been chosen.
            int resultType = binding.taskTypeView.getResultType();
            if (resultType == 0) {
                ToastUtils.showMessage("请选择任务类型");
                return;
            }
            if (executor == null) {
                ToastUtils.showMessage("请选择执行人");
                return;
            }
            int weChatResultType = binding.taskTypeView.getWeChatResultType();
            // Customers are required for types 1 and 2 and for type 6 with WeChat type 0. Type 6
            // with WeChat type 1 uses labels instead. If type 6 has WeChat type -1, this check is
            // skipped and the WeChat-type check below reports it.
            if ((resultType == 1
                    || resultType == 2
                    || (resultType == 6 && weChatResultType == 0))
                    && ArrayUtils.isEmpty(customerList)) {
                ToastUtils.showMessage("请选择客户");
                return;
            }
            String startTime = binding.datePicker.getValue1();
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.showMessage("请选择开始时间");
                return;
            }
            SelectTaskTimeLineView.TimeLine timeLine = binding.timeLine.getTimeLine();
            // Both the amount and the unit of the time limit must be non-zero.
            if (timeLine == null || timeLine.getNumber() == 0 || timeLine.getType() == 0) {
                ToastUtils.showMessage("请选择完成时限");
                return;
            }
            //选择短信模板
            if (resultType == 2
                    && smsTemplate == null) {
                ToastUtils.showMessage("请选择短信模板");
                return;
            }

            String marketing = binding.etMarketing.getValue();
            // Type 6 also needs a WeChat type (-1 means none picked) and marketing text.
            if (resultType == 6) {
                if (weChatResultType == -1) {
                    ToastUtils.showMessage("请选择微信类型");
                    return;
                }
                if (StringUtils.isEmpty(marketing)) {
                    ToastUtils.showMessage("请输入营销素材");
                    return;
                }
            }
            String memo = binding.etMemo.getValue();
            //微信标签
            String label = "";
            // Labels are only sent for type 6 with WeChat type 1. Each non-null label becomes
            // "group:name", joined by ";". For example, (G1,a) and (G2,b) give "G1:a;G2:b". With
            // no picked labels while editing, the stored label string is sent unchanged.
            if (resultType == 6
                    && weChatResultType == 1) {
                if (ArrayUtils.isNotEmpty(labels)) {
                    StringBuilder builder = new StringBuilder();
                    for (WeChatLabel weChatLabel : labels) {
                        if (weChatLabel != null) {
                            builder.append(weChatLabel.getGroupName()).append(":").append(weChatLabel.getName()).append(";");
                        }
                    }
                    label = StringUtils.removeEndRegex(builder.toString(), ";");
                } else if (taskBean != null && taskBean.getCustomerLabel() != null) {
                    label = taskBean.getCustomerLabel();
                }
            }
            RequestMap requestMap = RequestMap.getRequestMap();
            // A new task is sent with an empty id; the same createTask call serves both create and
            // edit, told apart by this field.
            if (taskBean != null) {
                requestMap.put("id", taskBean.getId());
            } else {
                requestMap.put("id", "");
            }
            requestMap.put("title", title);
            requestMap.put("contactMode", resultType);
            // The executor is identified by executorId and executorName; the "executor" key is
            // sent blank.
            requestMap.put("executor", "");
            requestMap.put("executorId", executor.getId());
            requestMap.put("executorName", executor.getName());
            requestMap.put("startTime", startTime);
            requestMap.put("timeLimit", timeLine.getNumber());
            requestMap.put("timeType", timeLine.getType());
            requestMap.put("customerLabel", label);

            //短信
            if (resultType == 2) {
                requestMap.put("smsTpl", smsTemplate.getId());
                requestMap.put("customers", customerList);
            } else if (resultType == 6) {
                //加微信
                if (weChatResultType == 0) {
                    requestMap.put("customers", customerList);
                }
                requestMap.put("material", marketing);
                requestMap.put("weChatType", weChatResultType);
            } else {
                requestMap.put("customers", customerList);
            }
            requestMap.put("remark", memo);
            vm.createTask(requestMap);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("CreateTodoActivity->onConfirm->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * Runs only in create mode and overwrites whatever title is in the field, including text the
     * user typed, with "" when no rule applies. For example, type 1, start time T and one customer
     * "A" give "T电话联系A". Type 2 with three customers gives "T短信联系3个客户". Type 6 with WeChat type 0
     * gives "T 添加微信".
     */
    private void autoGenerateTitle() {
        try {
            if (taskBean == null) {
                String defaultTitle = "";
                int type = binding.taskTypeView.getResultType();
                String pickerValue = binding.datePicker.getValue1();
                // Phone and SMS titles need both customers and a start time; otherwise the title
                // is cleared.
                if ((type == 1 || type == 2)) {
                    if (ArrayUtils.isNotEmpty(customerList)
                            && StringUtils.isNotEmpty(pickerValue)) {
                        defaultTitle = pickerValue +
                                (type == 1 ? "电话" : "短信") + "联系";
                        if (customerList.size() == 1) {
                            defaultTitle += customerList.get(0).getName();
                        } else
                            defaultTitle += customerList.size() + "个客户";
                    }

                } else if (type == 6) {
                    int weChatType = binding.taskTypeView.getWeChatResultType();
                    if (StringUtils.isNotEmpty(pickerValue)) {
                        if (weChatType == 0) {
                            defaultTitle = pickerValue + " 添加微信";
                        } else if (weChatType == 1) {
                            defaultTitle = pickerValue + " 群发微信";
                        }
                    }
                }
                binding.ietTitle.setText(defaultTitle);
            }
        } catch (Exception e) {
            XLog.e("CreateTodoActivity->autoGenerateTitle->" + ExceptionUtils.getErrorInfo(e));
        }

    }

    @Override
    public void onDataTimePickerValueChanged(String value) {
        // The start time opens the automatic title, so any change rebuilds it.
        autoGenerateTitle();
    }

    @Override
    public void onTypeSelected(int value) {
        // Type 6 shows the marketing field and, by the current WeChat type, either the customer
        // field (0) or the label picker (any other value). Other types always show customers and
        // hide labels.
        if (value == 6) {
            binding.etMarketing.setVisibility(View.VISIBLE);
            int weChatType = binding.taskTypeView.getWeChatResultType();
            if (weChatType == 0) {
                binding.selectWechatLabel.setVisibility(View.GONE);
                binding.savCustomer.setVisibility(View.VISIBLE);
            } else {
                binding.selectWechatLabel.setVisibility(View.VISIBLE);
                binding.savCustomer.setVisibility(View.GONE);
            }
        } else {
            binding.etMarketing.setVisibility(View.GONE);
            binding.savCustomer.setVisibility(View.VISIBLE);
            binding.selectWechatLabel.setVisibility(View.GONE);
        }
        // The template field is shown for SMS tasks only, the same type that requires a template
        // on submit.
        if (value == 2) {
            binding.savSmsTemplate.setVisibility(View.VISIBLE);
        } else binding.savSmsTemplate.setVisibility(View.GONE);
        autoGenerateTitle();
    }

    @Override
    public void onWeChatTypeSelected(int value) {
        // Only values 0 and 1 change visibility; any other value leaves the fields as they are but
        // still rebuilds the title.
        if (value == 0) {
            binding.savCustomer.setVisibility(View.VISIBLE);
            binding.selectWechatLabel.setVisibility(View.GONE);
        } else if (value == 1) {
            binding.savCustomer.setVisibility(View.GONE);
            binding.selectWechatLabel.setVisibility(View.VISIBLE);
        }
        autoGenerateTitle();
    }

    @Override
    public void onSelectActivityClick(View view) {
        // One listener serves all three selector fields, told apart by view id.
        if (view.getId() == binding.savExecutor.getId()) {
            selectUserLauncher.launch(SelectUserActivity.class);
        } else if (view.getId() == binding.savCustomer.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            intent.putExtra("selectType", SelectorType.MULTI);
            // The previous Customer selection is sent as JSON so the picker can preselect it in
            // multi-select mode.
            intent.putExtra("selectedList", GsonUtils.toJson(selectedCustomerList));
            intent.putExtra("_title", "客户");
            selectCustomerLauncher.launch(intent);
        } else if (view.getId() == binding.savSmsTemplate.getId()) {
            selectSmsTemplateLauncher.launch(SelectSmsTemplateActivity.class);
        }

    }

    /**
     * 选择客户
     */
    class SelectCustomerContract extends ActivityResultContract<Class<?>, List<Customer>> {

        /**
         * Opens the given activity in multi-select mode, passing customerList as JSON under
         * "selectedList".
         */
        @Override
        public Intent createIntent(@NonNull Context context, Class<?> input) {
            Intent intent = new Intent(CreateTaskActivity.this, input);
            intent.putExtra("selectedList", GsonUtils.toJson(customerList));
            intent.putExtra("selectType", SelectorType.MULTI);
            return intent;
        }

        @Override
        public List<Customer> parseResult(int resultCode, @Nullable Intent intent) {
            if (intent != null
                    && resultCode == RESULT_OK) {
                String json = intent.getStringExtra("data");
                if (StringUtils.isNotEmpty(json))
                    return GsonUtils.fromJson(json, GsonUtils.getListType(Customer.class));
            }
            return null;
        }
    }

    /**
     * 选择短信模板
     */
    class SelectSmsTemplateContract extends ActivityResultContract<Class<?>, SmsTemplate> {

        @Override
        public Intent createIntent(@NonNull Context context, Class<?> input) {
            Intent intent = new Intent(CreateTaskActivity.this, input);
            Bundle bundle = new Bundle();
            bundle.putSerializable("default_template", smsTemplate);
            intent.putExtras(bundle);
            return intent;
        }

        @Override
        public SmsTemplate parseResult(int resultCode, @Nullable Intent intent) {
            if (intent != null
                    && resultCode == RESULT_OK) {
                // A cancelled pick yields null, and the callback then keeps the current smsTemplate.
                return (SmsTemplate) intent.getSerializableExtra("default_template");
            }
            return null;
        }
    }

    //选择标签
    class SelectLabelContract extends ActivityResultContract<Class<?>, List<WeChatLabel>> {

        @Override
        public Intent createIntent(@NonNull Context context, Class<?> input) {
            Intent intent = new Intent(CreateTaskActivity.this, input);
            intent.putExtra("label", GsonUtils.toJson(ArrayUtils.null2Empty(labels)));
            return intent;
        }

        @Override
        public List<WeChatLabel> parseResult(int resultCode, @Nullable Intent intent) {
            List<WeChatLabel> list = null;
            if (intent != null
                    && resultCode == RESULT_OK) {
                String json = intent.getStringExtra("label");
                if (StringUtils.isNotEmpty(json))
                    list = GsonUtils.fromJson(json, GsonUtils.getListType(WeChatLabel.class));
            } else {
                list = labels;
            }

            return list;
        }
    }
}
