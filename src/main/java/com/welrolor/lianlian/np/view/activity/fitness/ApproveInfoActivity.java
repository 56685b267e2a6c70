/*
 * Loads one approval record by id and product type, then fills llContent from top to bottom. First
 * comes a detail view or an editable rejection form, chosen by product type, audit status and
 * whether the current user submitted the record. Below it comes a pass/reject button bar when the
 * status is known, and last a 16dp spacer. Pass and reject call the view model with 1 or 2.
 * Resubmission takes its parameters from the current view plus an optional pay-proof file. Member,
 * coach and salesman pickers return their choices to that same view, and the pay-proof image
 * returns through onActivityResult.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityApproveInfoBinding;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.ApproveInfoButtonView;
import com.welrolor.lianlian.np.view.view.CardApproveInfoView;
import com.welrolor.lianlian.np.view.view.CardApproveRejectView;
import com.welrolor.lianlian.np.view.view.CardApproveRenewRejectView;
import com.welrolor.lianlian.np.view.view.PersonalLessonApproveInfoView;
import com.welrolor.lianlian.np.view.view.PersonalLessonApproveRejectView;
import com.welrolor.lianlian.np.view.view.PersonalLessonApproveRenewRejectView;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.lianlian.np.viewmodel.fitness.ApproveInfoViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.List;

public class ApproveInfoActivity extends BaseObserverActivity<ActivityApproveInfoBinding, ApproveInfoViewModel> implements ApproveInfoButtonView.OnApproveClickListener, BaseApproveInfoView.OnActivityStartClickListener {

    private static final String TAG = "ApproveInfoActivity";

    /**
     * Intent extra keys that callers use to pass the record id and product type.
     */
    public static final String APPROVE_ID = "approveId";
    public static final String PRODUCT_TYPE = "productType";

    private Long approveId;
    private Integer productType;

    private BaseApproveInfoView approveInfoView;
    /**
     * Path of the chosen pay-proof image; when it is null or empty, resubmission sends no file.
     */
    private String payOrderPath;

    /**
     * Last picks from the pickers; each is sent back as the preselected entry when its picker is
     * opened again.
     */
    private Customer member;
    private User coach;
    private User salesMan;

    private ActivityResultLauncher<Intent> selectMemberLauncher;
    private ActivityResultLauncher<Intent> selectCoachLauncher;
    private ActivityResultLauncher<Intent> selectSalesManLauncher;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            approveId = intent.getLongExtra(APPROVE_ID, 0);
            productType = intent.getIntExtra(PRODUCT_TYPE, 0);
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Launchers are registered here because the Activity Result API requires registration
        // before the activity reaches STARTED.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), list -> {
            // Only the first entry is used because every picker is opened in SINGLE mode; an empty
            // result, such as after a cancel, keeps the previous choice.
            if (ArrayUtils.isNotEmpty(list)) {
                member = list.get(0);
                approveInfoView.setMember(member);
            }
        });
        selectCoachLauncher = registerForActivityResult(new SelectUserContract2(), list -> {
            if (ArrayUtils.isNotEmpty(list)) {
                coach = list.get(0);
                approveInfoView.setCoach(coach);
            }
        });
        selectSalesManLauncher = registerForActivityResult(new SelectUserContract2(), list -> {
            if (ArrayUtils.isNotEmpty(list)) {
                salesMan = list.get(0);
                approveInfoView.setSalesMan(salesMan);
            }
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The result is delivered through approveInfoLiveData, which builds the page.
        vm.getApproveInfo(approveId, productType);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.approveInfoLiveData.observe(this, approve -> {
            // Clearing on every emission lets a refreshed record replace the page instead of being
            // stacked under the old one.
            binding.llContent.removeAllViews();
            if (approve != null) {
                Integer auditStatus = approve.getAuditStatus();
                //私教
                if (productType == 1 || productType == 4) {
                    // Statuses 2 and 3 are rejections. Only the submitter sees an editable form.
                    // Everyone else, and any other or null status, gets the read-only info view.
                    if (auditStatus != null) {
                        if (auditStatus == 2 || auditStatus == 3) {//驳回
                            if (StringUtils.equals(AppContext.getUid(), approve.getSubmitId())) {//驳回后重新提交
                                // Within the personal-lesson branch, type 1 gets the plain reject
                                // form and type 4 gets the renewal form.
                                if (productType == 1) {
                                    approveInfoView = new PersonalLessonApproveRejectView(this);
                                } else {
                                    approveInfoView = new PersonalLessonApproveRenewRejectView(this);
                                }
                                // Only the editable forms get this listener, so
                                // onActivityStartListener is only triggered from them.
                                approveInfoView.setOnActivityStartClickListener(this);
                            } else {
                                approveInfoView = new PersonalLessonApproveInfoView(this);
                            }
                        } else {
                            approveInfoView = new PersonalLessonApproveInfoView(this);
                        }
                    } else {
                        approveInfoView = new PersonalLessonApproveInfoView(this);
                    }
                } else { //期卡
                    if (auditStatus != null) {
                        if (auditStatus == 2 || auditStatus == 3) {//驳回
                            String uid = AppContext.getUid();
                            Log.d(TAG, "bindLiveData: -------->" + uid + "---->" + approve.getSubmitId());
                            if (StringUtils.equals(uid, approve.getSubmitId())) {//驳回后重新提交
                                // In the card branch, type 2 gets the plain reject form and every
                                // other type outside 1 and 4 gets the renewal form; type 3, for
                                // example, takes the renewal path.
                                if (productType == 2) {
                                    approveInfoView = new CardApproveRejectView(this);
                                } else {
                                    Log.d(TAG, "bindLiveData: ---=====");
                                    approveInfoView = new CardApproveRenewRejectView(this);
                                }
                                approveInfoView.setOnActivityStartClickListener(this);
                            } else {
                                approveInfoView = new CardApproveInfoView(this);
                            }
                        } else {
                            approveInfoView = new CardApproveInfoView(this);
                        }
                    } else {
                        approveInfoView = new CardApproveInfoView(this);
                    }
                }

                approveInfoView.setData(approve);
                binding.llContent.addView(approveInfoView);

                // The button bar is added only when the status is known; ApproveInfoButtonView
                // works out from the record which actions to offer.
                if (auditStatus != null) {
                    ApproveInfoButtonView approveInfoButtonView = new ApproveInfoButtonView(this);
                    approveInfoButtonView.setOnApproveClickListener(this);
                    approveInfoButtonView.setApproveStatus(approve);
                    binding.llContent.addView(approveInfoButtonView);
                }

                // Bottom spacer, 16dp high, so the last view does not sit against the screen edge.
                View view = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(16));
                view.setLayoutParams(params);
                binding.llContent.addView(view);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onPassClickListener() {
        // Result code 1 means pass and needs no reason, so an empty string is sent.
        vm.approve(approveId, 1, "");
    }

    @Override
    public void onRejectClickListener(String reason) {
        // Result code 2 means reject and carries the reason entered by the user.
        vm.approve(approveId, 2, reason);
    }

    @Override
    public void onReSubmitClickListener() {
        // The current form builds the resubmission fields; a null map stops the request.
        RequestMap requestMap = approveInfoView.getReSubmitParams();
        if (requestMap != null) {
            File file = null;
            if (StringUtils.isNotEmpty(payOrderPath)) {
                file = new File(payOrderPath);
            }
            vm.reSubmitForApprove(requestMap, file);
        }
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the pay-proof picker, which answers under request code 1024 with paths in
        // "selectItems"; only the first path is used.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra("selectItems");
            if (ArrayUtils.isNotEmpty(list)) {
                payOrderPath = list.get(0);
                if (StringUtils.isNotEmpty(payOrderPath)) {
                    // Decoding checks that the file is a readable image before it is shown.
                    // payOrderPath is already stored at this point, so a later resubmit still
                    // sends that file even when decoding fails.
                    Bitmap bitmap = BitmapFactory.decodeFile(payOrderPath);
                    if (bitmap != null) {
                        approveInfoView.setPayProofBitmap(bitmap);
                    } else {
                        ToastUtils.showMessage("选择支付凭证出错");
                    }
                } else {
                    ToastUtils.showMessage("选择支付凭证出错");
                }
            }
        }
    }

    @Override
    public void onActivityStartListener(int which) {
        // The forms ask for 1 for the member, 2 for the coach or 3 for the salesman; any other
        // value does nothing.
        switch (which) {
            case 1:
                Intent memberIntent = new Intent(this, SelectMemberActivity.class);
                memberIntent.putExtra("selectType", SelectorType.SINGLE);
                // The current member is passed as JSON so the picker can show it as already
                // selected.
                memberIntent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new Customer[]{member})));
                selectMemberLauncher.launch(memberIntent);
                break;
            case 2:
                Intent coachIntent = new Intent(this, SelectUserActivity2.class);
                coachIntent.putExtra("selectType", SelectorType.SINGLE);
                coachIntent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new User[]{coach})));
                coachIntent.putExtra("_title", "选择教练");
                // Coach and salesman share SelectUserActivity2; the "type" extra (1 or 2) and the
                // title tell the two lists apart.
                coachIntent.putExtra("type", 1);
                selectCoachLauncher.launch(coachIntent);
                break;
            case 3:
                Intent salesManIntent = new Intent(this, SelectUserActivity2.class);
                salesManIntent.putExtra("selectType", SelectorType.SINGLE);
                salesManIntent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new User[]{salesMan})));
                salesManIntent.putExtra("_title", "选择销售人");
                salesManIntent.putExtra("type", 2);
                selectSalesManLauncher.launch(salesManIntent);
                break;
        }
    }
}
