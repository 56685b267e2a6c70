/*
 * Creates or edits a target count with a start and end hour for one or more users. When a
 * UserTarget arrives in the Intent under _DATA, the screen edits that target: it fetches the
 * current count with vm.getExpendConnectDetail and re-runs initUI when the count arrives.
 * Otherwise it is in create mode, and users are picked through SelectUserActivity2, whose result
 * fills uids and userList. saveTalkTarget validates the inputs and hands ids, expandTarget,
 * startTime and endTime to vm.saveTalkTarget together with isCreate.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityCreateTalkTargetBinding;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateTalkTargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateTalkTargetActivity extends BaseObserverActivity<ActivityCreateTalkTargetBinding, CreateTalkTargetViewModel> implements View.OnClickListener {

    private static final String TAG = "CreateTalkTargetActivity";
    private ActivityResultLauncher<Intent> selectUserLauncher;
    /**
     * Hour labels for both pickers; a picker value is used as an index here, so "00:00" at index
     * 23 ranks after "23:00".
     */
    private static final String[] TIME = {
            "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00"
    };

    /**
     * Numeric ids of the selected users, kept free of duplicates; in edit mode it starts with the
     * target id.
     */
    private List<Long> uids;
    private List<User> userList;
    /**
     * Set only in initUI when no UserTarget was passed; tells vm.saveTalkTarget whether to create
     * or update.
     */
    private boolean isCreate = false;
    private Long targetId;
    private UserTarget userTarget;
    public static final String _DATA = "_data";

    @Override
    protected void initData() {
        super.initData();
        uids = new ArrayList<>();
        userList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            userTarget = (UserTarget) intent.getSerializableExtra(_DATA);
            if (userTarget != null) {
                targetId = userTarget.getId();
            }
            // A zero or missing id is treated as no existing target, here and in initRequest and
            // saveTalkTarget alike.
            if (targetId != null && targetId != 0) {
                uids.add(targetId);
            }
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Each result replaces the whole selection: uids is cleared and userList becomes the
        // returned list, which is sent back as selectedList on the next pick.
        selectUserLauncher = registerForActivityResult(new SelectUserContract2(), data -> {
            String userNames = ResourceUtils.getString(R.string.please_select_user);
            uids.clear();
            userList = new ArrayList<>();
            userList = data;
            if (ArrayUtils.isNotEmpty(data)) {
                StringBuilder builder = new StringBuilder();
                for (User user : data) {
                    builder.append(user.getName());
                    builder.append(",");
                    // User ids are strings and must parse as a long; the contains check skips a
                    // user returned twice.
                    long id = Long.parseLong(user.getId());
                    if (!uids.contains(id)) {
                        uids.add(id);
                    }
                }
                userNames = StringUtils.removeEndRegex(builder.toString(), ",");
                // Long label example: "aaaa,bbbb,cccc" is 14 characters, so it becomes
                // "aaaa,bbbb," followed by 等3人; an empty result keeps the please-select text.
                if (userNames.length() > 10) {
                    userNames = userNames.substring(0, 10) + "等" + data.size() + "人";
                }
            }

            binding.tvName.setText(userNames);
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSave.setOnClickListener(this);
        // Without a UserTarget the screen is in create mode and the user row is clickable; in edit
        // mode the row only shows the target's name and the arrow is hidden.
        if (userTarget == null) {
            isCreate = true;
            binding.titleBar.getCenterTextView().setText(ResourceUtils.getString(R.string.create_talk_target));
            binding.tvName.setText(ResourceUtils.getString(R.string.please_select_user));
            binding.ivArrow.setVisibility(View.VISIBLE);
            binding.llSelectUser.setOnClickListener(this);
        } else {
            binding.tvName.setText(userTarget.getName());
            binding.ivArrow.setVisibility(View.GONE);
            // An empty target count is shown as 0.
            binding.nsvCount.setValue(StringUtils.replaceEmpty(userTarget.getTarget(), "0"));
        }

        binding.picker1.refreshByNewDisplayedValues(TIME);
        binding.picker1.setFriction(0.05f);
        // As indices into TIME, 7 and 17 preset 08:00 and 18:00; because initUI runs again when
        // the detail arrives, both pickers are reset then too.
        binding.picker1.setValue(7);
        binding.picker2.refreshByNewDisplayedValues(TIME);
        binding.picker2.setFriction(0.05f);
        binding.picker2.setValue(17);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        if (targetId != null && targetId != 0) {
            vm.getExpendConnectDetail(targetId);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.userTargetLiveData.observe(this, userTarget -> {
            // The fetched count is copied into the UserTarget from the Intent, and initUI re-runs
            // to show it; the request behind this comes from initRequest in edit mode.
            this.userTarget.setTarget(userTarget.getTarget());
            initUI();
        });
    }

    private void saveTalkTarget() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // In edit mode only the existing target id is sent, whatever uids holds; in create mode at
        // least one picked user is required.
        if (targetId != null && targetId != 0) {
            requestMap.put("ids", ArrayUtils.createList(targetId));
        } else {
            if (ArrayUtils.isEmpty(uids)) {
                ToastUtils.showMessage("请选择员工");
                return;
            }
            requestMap.put("ids", uids);
        }
        String talkCount = binding.nsvCount.getValue();
        if (StringUtils.isEmpty(talkCount)) {
            ToastUtils.showMessage("请设置拓客人数");
            return;
        }
        // nsvCount is expected to hold digits; zero is rejected just like an empty value.
        int num = Integer.parseInt(talkCount);
        if (num == 0) {
            ToastUtils.showMessage("请设置拓客人数");
            return;
        }
        int startTimePosition = binding.picker1.getValue();
        int endTimePosition = binding.picker2.getValue();
        // Positions, not times, are compared: start 7 (08:00) with end 17 (18:00) passes, end 6
        // (07:00) is rejected, and equal positions are allowed.
        if (endTimePosition < startTimePosition) {
            ToastUtils.showMessage("统计截止时间应大于目标生成时间");
            return;
        }
        requestMap.put("expandTarget", num);
        requestMap.put("startTime", TIME[startTimePosition]);
        requestMap.put("endTime", TIME[endTimePosition]);
        vm.saveTalkTarget(requestMap, isCreate);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llSelectUser.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            // MULTI selection, with the current userList serialized as the preselected list; type
            // 4 is passed to the picker as is.
            intent.putExtra("selectType", SelectorType.MULTI);
            intent.putExtra("selectedList", GsonUtils.toJson(userList));
            intent.putExtra("type", 4);
            selectUserLauncher.launch(intent);
        } else if (view.getId() == binding.tvSave.getId()) {
            saveTalkTarget();
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
