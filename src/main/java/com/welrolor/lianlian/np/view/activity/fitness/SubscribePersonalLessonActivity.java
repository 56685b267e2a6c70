/*
 * Books a personal-training lesson by collecting a member, a coach, one of the member's bought
 * lessons and a start time, then sending them to the view model. When the signed-in role is a
 * coach, the coach is filled in from the login info, and it can still be changed with the picker.
 * Choosing a different member clears the chosen lesson, because the lesson list is fetched per
 * member. Three result launchers deliver the picked values into the member, coach and lesson
 * fields that onClick checks before building the request.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.BuyedLesson;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivitySubscribePersonalLessonBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SubscribePersonalLessonViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.Objects;

public class SubscribePersonalLessonActivity extends BaseObserverActivity<ActivitySubscribePersonalLessonBinding, SubscribePersonalLessonViewModel> implements SelectActivityView.OnSelectActivityClickListener, View.OnClickListener {
    private static final String TAG = "SubscribePersonalLesson";
    private ActivityResultLauncher<Intent> selectMemberLauncher;
    private ActivityResultLauncher<Intent> selectCoachLauncher;
    private ActivityResultLauncher<Intent> selectPersonalLessonLauncher;

    private Customer member; // 会员
    private User coach; // 教练
    private BuyedLesson lesson; // 私教课程

    @Override
    protected void initData() {
        super.initData();
        RoleType fitnessRoleType = UserManager.getFitnessRoleType();
        // For both coach roles the signed-in user becomes the default coach, built from the login
        // name and user id.
        if (fitnessRoleType == RoleType.COACH || fitnessRoleType == RoleType.COACH_AND_MEMBERSHIP) {
            Login loginInfo = AccountRepo.getLoginInfo();

            coach = new User();
            coach.setName(loginInfo.getName());
            coach.setId(loginInfo.getUserId());

            binding.savCoach.setValue(coach.getName());
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();

        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                // The lesson is cleared only when an existing member is replaced by a different
                // customer id; the first pick or re-picking the same member keeps it.
                if (member != null && !Objects.equals(member.getCustomerId(), result.get(0).getCustomerId())) {
                    lesson = null;
                    binding.savLesson.setValue("");
                }

                member = result.get(0);
                binding.savMember.setValue(member.getName());

            }
        });

        selectCoachLauncher = registerForActivityResult(new SelectUserContract2(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                coach = result.get(0);
                binding.savCoach.setValue(coach.getName());
            }
        });

        // The result replaces lesson even when it is null, and the label is updated only for a
        // non-null lesson.
        selectPersonalLessonLauncher = registerForActivityResult(new SelectPersonalLessonContract(), result -> {
            lesson = result;
            if (lesson != null) {
                binding.savLesson.setValue(lesson.getCourseName());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.savMember.setOnSelectActivityClickListener(this);
        binding.savCoach.setOnSelectActivityClickListener(this);
        binding.savLesson.setOnSelectActivityClickListener(this);

        binding.tvSubscribe.setOnClickListener(this);
    }

    @Override
    public void onSelectActivityClick(View v) {
        if (v.getId() == binding.savMember.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            // The current member is passed as the already-selected entry of a single-choice
            // picker.
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new Customer[]{member})));
            selectMemberLauncher.launch(intent);
        } else if (v.getId() == binding.savCoach.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new User[]{coach})));
            // The coach picker reuses the user selector with a custom title and a type extra of 1.
            intent.putExtra("_title", "选择教练");
            intent.putExtra("type", 1);
            selectCoachLauncher.launch(intent);
        } else if (v.getId() == binding.savLesson.getId()) {
            // The lesson picker lists the bought lessons of one member, so a member is required
            // first.
            if (member == null) {
                ToastUtils.showMessage("请先选择会员");
                return;
            }

            Intent intent = new Intent(this, BuyedPersonalLessonActivity.class);
            // The customer id is passed as it is, as a string.
            intent.putExtra("memberId", member.getCustomerId());
            selectPersonalLessonLauncher.launch(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Member, coach, lesson and start time are checked in that order, and the first missing
        // one shows a toast and stops the booking.
        if (v.getId() == binding.tvSubscribe.getId()) {
            if (member == null) {
                ToastUtils.showMessage("请选择会员");
                return;
            }

            if (coach == null) {
                ToastUtils.showMessage("请选择上课教练");
                return;
            }

            if (lesson == null) {
                ToastUtils.showMessage("请选择课程");
                return;
            }

            String ctimeStart = binding.datePicker.getValue1();
            if (StringUtils.isEmpty(ctimeStart)) {
                ToastUtils.showMessage("请选择预约时段");
                return;
            }

            RequestMap requestMap = RequestMap.getRequestMap();
            // courseSoldId is the id of the bought lesson, and the coach is sent as both id and
            // name.
            requestMap.put("courseSoldId", lesson.getId());
            requestMap.put("coachId", coach.getId());
            requestMap.put("coachName", coach.getName());
            requestMap.put("customerId", member.getCustomerId());
            requestMap.put("ctimeStart", ctimeStart);

            vm.subscribePersonalLesson(requestMap);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Passes the caller's intent through unchanged, and returns the BuyedLesson serialized under
     * "data" only for RESULT_OK with a non-null intent; any other result gives null.
     */
    static class SelectPersonalLessonContract extends ActivityResultContract<Intent, BuyedLesson> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public BuyedLesson parseResult(int resultCode, Intent intent) {
            if (intent != null && resultCode == Activity.RESULT_OK) {
                return (BuyedLesson) intent.getSerializableExtra("data");
            }

            return null;
        }
    }
}
