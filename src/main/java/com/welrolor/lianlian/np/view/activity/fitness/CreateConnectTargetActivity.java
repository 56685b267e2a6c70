/*
 * Creates a contact target for users picked on a selection screen, or edits an existing one passed
 * in as a serialized UserConnectTarget. initData decides the mode and seeds uids. initUI copies
 * the existing target values into selectedConnectTargetList and valueMap under the codes "1" to
 * "5", then calls updateView, which inflates one input row per selected code.
 * selectedConnectTargetList, replaced by results from SelectUserConnectTargetActivity, decides
 * which rows exist; valueMap, fed by onTextChanged through each row's tag, holds what was typed.
 * saveConnectTarget checks the users, the types, the time window and each value in valueMap, then
 * hands a request map to the view model.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityCreateConnectTargetBinding;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateConnectTargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * use     : 创建联系目标
 */
public class CreateConnectTargetActivity extends BaseObserverActivity<ActivityCreateConnectTargetBinding, CreateConnectTargetViewModel> implements View.OnClickListener, IEditText.OnTextChangedListener {
    public static final String TAG = "CreateConnectTargetActivity";
    public static final String _DATA = "_data";

    /**
     * Hour labels shown by both pickers. The picker value is used directly as an index, so index i
     * holds hour i+1 and "00:00" sits last at index 23, which makes midnight the latest choice in
     * the end-before-start check.
     */
    private final static String[] TIME = new String[]{
            "01:00",
            "02:00",
            "03:00",
            "04:00",
            "05:00",
            "06:00",
            "07:00",
            "08:00",
            "09:00",
            "10:00",
            "11:00",
            "12:00",
            "13:00",
            "14:00",
            "15:00",
            "16:00",
            "17:00",
            "18:00",
            "19:00",
            "20:00",
            "21:00",
            "22:00",
            "23:00",
            "00:00",
    };

    /**
     * Used both as the request code for SelectUserConnectTargetActivity and as the result code
     * onActivityResult expects back; a result with any other code is ignored.
     */
    private final static int SELECT_TARGET_CODE = 1024;
    private UserConnectTarget userConnectTarget;

    private ActivityResultLauncher<Intent> selectUserLauncher;
    /**
     * Codes "1" to "5" of the chosen target types, in the order their rows are drawn; sent to
     * SelectUserConnectTargetActivity and replaced by its result.
     */
    private ArrayList<String> selectedConnectTargetList;

    /**
     * Maps a type code to the text typed in its row. Keys for deselected types are dropped in
     * onActivityResult, and save only checks and sends codes present here.
     */
    private Map<String, String> valueMap;

    /**
     * Ids sent as "ids": in edit mode only the existing target's id, in create mode the ids
     * returned by the user picker.
     */
    private List<Long> uids;
    private List<User> userList;

    @Override
    protected void initData() {
        super.initData();

        uids = new ArrayList<>();
        userList = new ArrayList<>();
        selectedConnectTargetList = new ArrayList<>();

        valueMap = new HashMap<>();

        Intent intent = getIntent();
        if (intent != null) {
            // A non-null extra puts the screen in edit mode, which later hides the user picker
            // arrow and passes false as the create flag to the view model.
            userConnectTarget = (UserConnectTarget) intent.getSerializableExtra(_DATA);
            if (userConnectTarget != null) {
                uids.add(userConnectTarget.getId());
            }
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();

        // The callback rebuilds uids from scratch, so deselecting everyone leaves it empty and
        // saving is then blocked with a toast.
        selectUserLauncher = registerForActivityResult(new SelectUserContract2(), userList -> {
            String name = ResourceUtils.getString(R.string.please_select_user);
            uids.clear();
            this.userList = new ArrayList<>();
            this.userList = userList;

            if (ArrayUtils.isNotEmpty(userList)) {
                StringBuilder sb = new StringBuilder();
                for (User user : userList) {
                    sb.append(user.getName()).append(",");
                    // User ids arrive as strings and are parsed to Long; duplicates are skipped so
                    // each id is sent once.
                    Long uid = Long.parseLong(user.getId());
                    if (!uids.contains(uid)) {
                        uids.add(uid);
                    }
                }
                name = StringUtils.removeEndRegex(sb.toString(), ",");
                // Long name lists are cut to ten characters plus a count, e.g. names for 3 users
                // longer than ten characters become the first ten characters followed by "等3人".
                if (name.length() > 10) {
                    name = name.substring(0, 10) + "等" + userList.size() + "人";
                }
            }

            binding.tvName.setText(name);
        });
    }

    @Override
    protected void initUI() {
        super.initUI();

        // Edit mode: each non-empty target on the existing record selects its code and preloads
        // its value, so rows appear filled and unchanged values pass save's checks.
        if (userConnectTarget != null) {
            binding.titleBar.getCenterTextView().setText(ResourceUtils.getString(R.string.modify_connect_target));
            binding.tvName.setText(userConnectTarget.getName());

            //填充现有数据
            if (StringUtils.isNotEmpty(userConnectTarget.getPhoneContactTarget())) {
                //电话联系个数
                selectedConnectTargetList.add("1");
                valueMap.put("1", userConnectTarget.getPhoneContactTarget());
            }

            if (StringUtils.isNotEmpty(userConnectTarget.getPhoneDurationTarget())) {
                //电话通话时长
                selectedConnectTargetList.add("2");
                valueMap.put("2", userConnectTarget.getPhoneDurationTarget());
            }

            if (StringUtils.isNotEmpty(userConnectTarget.getWxSingleChatTarget())) {
                //微信单聊人数
                selectedConnectTargetList.add("3");
                valueMap.put("3", userConnectTarget.getWxSingleChatTarget());
            }

            if (StringUtils.isNotEmpty(userConnectTarget.getWxSendMessageTarget())) {
                //微信发送消息
                selectedConnectTargetList.add("4");
                valueMap.put("4", userConnectTarget.getWxSendMessageTarget());
            }

            if (StringUtils.isNotEmpty(userConnectTarget.getWxChatPercentageTarget())) {
                //已回复聊天占比
                selectedConnectTargetList.add("5");
                valueMap.put("5", userConnectTarget.getWxChatPercentageTarget());
            }

            updateView();
        }

        binding.llSelectConnectTargetType.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);

        // User selection is only clickable when creating; an edited target keeps the user it was
        // opened with.
        if (userConnectTarget == null) {
            binding.llSelectUser.setOnClickListener(this);
            binding.ivArrow.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrow.setVisibility(View.GONE);
        }

        binding.picker1.refreshByNewDisplayedValues(TIME);//刷新显示内容
        binding.picker1.setFriction(0.05f);//设置滑动惯性
        // Default window: index 7 is "08:00" for the start picker, and index 17 below is "18:00"
        // for the end picker.
        binding.picker1.setValue(7);

        binding.picker2.refreshByNewDisplayedValues(TIME);//刷新显示内容
        binding.picker2.setFriction(0.05f);
        binding.picker2.setValue(17);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llSelectConnectTargetType.getId()) {
            //选择联系目标类型
            Intent intent = new Intent(this, SelectUserConnectTargetActivity.class);
            // Passes the current codes so the selection screen receives what is already chosen.
            intent.putStringArrayListExtra("data", selectedConnectTargetList);
            startActivityForResult(intent, SELECT_TARGET_CODE);
        } else if (v.getId() == binding.tvSave.getId()) {
            //保存
            saveConnectTarget();
        } else if (v.getId() == binding.llSelectUser.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.MULTI);
            intent.putExtra("selectedList", GsonUtils.toJson(userList));
            intent.putExtra("type", 5);
            selectUserLauncher.launch(intent);
        }
    }

    /**
     * 保存目标
     */
    private void saveConnectTarget() {
        // Checks run in order, and the first failure shows a toast and returns without sending
        // anything.
        if (ArrayUtils.isEmpty(uids)) {
            ToastUtils.showMessage("请选择员工");
            return;
        }

        if (ArrayUtils.isEmpty(selectedConnectTargetList)) {
            ToastUtils.showMessage("请选择联系目标");
            return;
        }

        int startIndex = binding.picker1.getValue();
        int endIndex = binding.picker2.getValue();
        // Equal indices pass, so 08:00 to 08:00 is accepted; only an end index below the start
        // index is rejected.
        if (endIndex < startIndex) {
            ToastUtils.showMessage("统计截止时间应大于目标生成时间");
            return;
        }

        Log.d(TAG, "saveConnectTarget: -------------------->" + GsonUtils.toJson(valueMap));

        // Each target defaults to an empty string, so a type with no entry in valueMap is still
        // sent, as "".
        String phoneContact = "";
        if (valueMap.containsKey("1")) {
            //电话联系个数
            phoneContact = valueMap.get("1");
            if (!StringUtils.isNotEmpty(phoneContact)) {
                ToastUtils.showMessage("电话联系个数不能为空");
                return;
            } else {
                if (new BigDecimal(phoneContact).equals(BigDecimal.ZERO)) {
                    ToastUtils.showMessage("电话联系个数不能为0");
                    return;
                }
            }
        }

        // The same empty and zero checks as above are repeated for each of the codes 2 to 5.
        String phoneDuration = "";
        if (valueMap.containsKey("2")) {
            //电话通话时长
            phoneDuration = valueMap.get("2");
            if (!StringUtils.isNotEmpty(phoneDuration)) {
                ToastUtils.showMessage("电话通话时长不能为空");
                return;
            } else {
                if (new BigDecimal(phoneDuration).equals(BigDecimal.ZERO)) {
                    ToastUtils.showMessage("电话通话时长不能为0");
                    return;
                }
            }
        }

        String wxSingleChat = "";
        if (valueMap.containsKey("3")) {
            //微信单聊人数
            wxSingleChat = valueMap.get("3");
            if (!StringUtils.isNotEmpty(wxSingleChat)) {
                ToastUtils.showMessage("微信单聊人数不能为空");
                return;
            } else {
                if (new BigDecimal(wxSingleChat).equals(BigDecimal.ZERO)) {
                    ToastUtils.showMessage("微信单聊人数不能为0");
                    return;
                }
            }
        }

        String wxSendMessage = "";
        if (valueMap.containsKey("4")) {
            //微信发送消息
            wxSendMessage = valueMap.get("4");
            if (!StringUtils.isNotEmpty(wxSendMessage)) {
                ToastUtils.showMessage("微信发送消息不能为空");
                return;
            } else {
                if (new BigDecimal(wxSendMessage).equals(BigDecimal.ZERO)) {
                    ToastUtils.showMessage("微信发送消息不能为0");
                    return;
                }
            }
        }

        String wxChatPercentage = "";
        if (valueMap.containsKey("5")) {
            //已回复聊天占比
            wxChatPercentage = valueMap.get("5");
            if (!StringUtils.isNotEmpty(wxChatPercentage)) {
                ToastUtils.showMessage("已回复聊天占比不能为空");
                return;
            } else {
                if (new BigDecimal(wxChatPercentage).equals(BigDecimal.ZERO)) {
                    ToastUtils.showMessage("已回复聊天占比不能为0");
                    return;
                }
            }

        }

        // Start and end are sent as hour labels looked up from the picker indices, e.g. indices 7
        // and 17 send "08:00" and "18:00".
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("startTime", TIME[startIndex]);
        requestMap.put("endTime", TIME[endIndex]);
        requestMap.put("phoneContactTarget", phoneContact);
        requestMap.put("phoneDurationTarget", phoneDuration);
        requestMap.put("wxSingleChatTarget", wxSingleChat);
        requestMap.put("wxSendMessageTarget", wxSendMessage);
        requestMap.put("wxChatPercentageTarget", wxChatPercentage);
        requestMap.put("ids", uids);

        // The boolean is true when no existing target was passed in, that is, in create mode.
        vm.saveConnectTarget(requestMap, userConnectTarget == null);
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // Rows are rebuilt on every call, so rows for removed types disappear and the order
        // follows selectedConnectTargetList.
        binding.llContent.removeAllViews();

        for (int i = 0; i < selectedConnectTargetList.size(); i++) {
            String s = selectedConnectTargetList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_create_connect_target, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            IEditText et = view.findViewById(R.id.et_value);
            TextView tvUnit = view.findViewById(R.id.tv_unit);

            String title = "";

            switch (s) {
                case "1":
                    //电话联系个数
                    tvUnit.setText("个");
                    title = "电话联系个数";
                    break;

                case "2":
                    //电话通话时长
                    title = ResourceUtils.getString(R.string.phone_connect_duration);
                    tvUnit.setText("分");
                    break;

                case "3":
                    //微信单聊人数
                    title = ResourceUtils.getString(R.string.wechat_count);
                    tvUnit.setText("个");
                    break;

                case "4":
                    //微信发送消息
                    tvUnit.setText("条");
                    title = "微信发送消息";
                    break;

                case "5":
                    //已回复聊天占比
                    title = ResourceUtils.getString(R.string.answered_time);
                    tvUnit.setText("%");
                    break;
            }

            tvTitle.setText(title);

            // The percentage row is fixed: greyed out, disabled and defaulting to "100", which is
            // written into valueMap only when no value exists, so an edited record keeps its own
            // figure.
            if (StringUtils.equals("5", s)) {
                et.setText("100");
                if (!valueMap.containsKey(s)) valueMap.put(s, "100");
                et.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                et.setEnabled(false);
            }

            // A stored value wins over the default, restoring what was typed before the rows were
            // rebuilt.
            if (valueMap.containsKey(s)) {
                et.setText(valueMap.get(s));
            }
            // The tag carries the type code so onTextChanged knows which valueMap entry to update.
            et.setTag(s);
            et.setOnTextChangedListener(this);
            binding.llContent.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal SELECT_TARGET_CODE; any other result, or a null intent, leaves the
        // current rows untouched.
        if (SELECT_TARGET_CODE == requestCode && SELECT_TARGET_CODE == resultCode) {
            if (data != null) {
                selectedConnectTargetList = data.getStringArrayListExtra("data");
                // retainAll on the key set removes entries for deselected types, so their old
                // values are neither checked nor sent.
                valueMap.keySet().retainAll(selectedConnectTargetList);
                updateView();
            }
        }
    }

    @Override
    public void onTextChanged(EditText editText, String inputData) {
        // Every change overwrites the entry for the row's code, even with an empty string, which
        // save then rejects with its "不能为空" toast.
        String tag = (String) editText.getTag();
        valueMap.put(tag, inputData);
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
