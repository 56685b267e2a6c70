/*
 * Shows a bottom sheet of actions for one member. Arguments supply the owner type, owner id, a
 * collect flag and the serialized member; the view model turns the owner type into menu items, and
 * initUI adds one cell per item to a flow layout, tagging each cell with its item type. onClick
 * uses the tag to decide what to do: open a purchase, renewal or pool activity, ask for
 * confirmation before deleting, or start a single-user picker. Picker results come back through
 * SelectUserContract, and the type field decides whether they go to transferCustomer or
 * updateCoach. A successful collect result updates the member's collected state and refreshes the
 * member details.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.MenuItemBean;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.MenuItemType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.DialogCustomerInfoBottomBinding;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.view.activity.customer.SelectCustomerPoolActivity;
import com.welrolor.lianlian.np.view.activity.fitness.BuyLessonCardActivity;
import com.welrolor.lianlian.np.view.activity.fitness.DistributeCoachActivity;
import com.welrolor.lianlian.np.view.activity.fitness.PersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.RenewLessonCardActivity;
import com.welrolor.lianlian.np.view.activity.fitness.RenewPersonalLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectCoachAndMemShipActivity;
import com.welrolor.lianlian.np.viewmodel.dialog.MemberInfoBottomDialogViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MemberInfoBottomDialog extends
        BaseObserverDialogFragment<DialogCustomerInfoBottomBinding, MemberInfoBottomDialogViewModel> {

    private static final String TAG = "MemberInfoBottomDialog";

    /**
     * These argument keys are read in initData.
     */
    public static final String OWNER_TYPE = "ownerType";
    public static final String OWNER_ID = "ownerId";
    public static final String MEMBER = "member";

    public static final String COLLECT = "collect";

    private int collect;

    protected int ownerType;
    protected Long ownerId;

    protected List<MenuItemBean> dataList;

    private Customer member;

    private ActivityResultLauncher<Intent> selectUserLauncher;

    /**
     * Holds which transfer started the picker, 1 for membership and 2 for coach, because the
     * picker result does not say which kind it was.
     */
    private int type;

    /**
     * The holder class creates INSTANCE on the first call to getInstance, so every call returns
     * the same dialog object.
     */
    private static class MemberInfoBottomDialogHolder {
        private static final MemberInfoBottomDialog INSTANCE = new MemberInfoBottomDialog();
    }

    public static MemberInfoBottomDialog getInstance() {
        return MemberInfoBottomDialogHolder.INSTANCE;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = this.getArguments();
        try {
            // Without arguments, the fields keep their defaults, and the menu is built for
            // ownerType 0.
            if (bundle != null) {
                ownerType = bundle.getInt(OWNER_TYPE);
                ownerId = bundle.getLong(OWNER_ID);
                collect = bundle.getInt(COLLECT);
                member = (Customer) bundle.getSerializable(MEMBER);
            }

            // Any exception here is logged with XLog and not rethrown, so dataList may stay unset.
            dataList = vm.getMenuItemList(ownerType);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initData->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.llClose.setOnClickListener(this);

        try {
            // Earlier cells are removed so the grid holds only the items in dataList.
            binding.flowlayout.removeAllViews();

            // Four cells fill each row after 42dp of margins are taken off. For example, a 1080px
            // screen at density 3 gives (1080 − 126) / 4 = 238px, because integer division drops
            // the .5. All cells share this single LayoutParams, 115dp high.
            int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(42)) / 4;

            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(width, SizeUtils.dp2px(115));

            for (MenuItemBean menuItem : dataList) {
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more, null);

                LinearLayout llMenuItem = item.findViewById(R.id.ll);
                AppCompatImageView ivMenuItem = item.findViewById(R.id.iv);
                TextView tvMenuItem = item.findViewById(R.id.tv);

                llMenuItem.setLayoutParams(layoutParams);
                // The item type is stored as the cell's tag so onClick can tell which action was
                // tapped.
                llMenuItem.setTag(menuItem.getItemType());
                llMenuItem.setOnClickListener(this);

                ivMenuItem.setImageBitmap(menuItem.getBitmap());
                tvMenuItem.setText(menuItem.getTitle());
                binding.flowlayout.addView(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initUI->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();

        // The callback ignores a null or empty result, which is what a cancelled picker gives.
        // Only the first user is used because the contract asks for a single selection.
        selectUserLauncher = registerForActivityResult(new SelectUserContract(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                if (type == 1) {
                    vm.transferCustomer(member.getCustomerId(), result.get(0));
                } else if (type == 2) {
                    vm.updateCoach(member.getCustomerId(), result.get(0));
                }
            }
        });
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.collectLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result) {
                // The member is set to the opposite of the flag it was opened with: a collect of 1
                // gives 0, and any other value gives 1.
                member.setCollected(collect == 1 ? 0 : 1);
                LiveDataHelper.refreshMemberDetails();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == binding.llClose.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getTag() == MenuItemType.Transfer2Membership) {
            //type = 1 转入会籍
            type = 1;
            Intent intent = new Intent(getActivity(), SelectCoachAndMemShipActivity.class);
            intent.putExtra("type", SelectCoachAndMemShipActivity.MEMBER_SHIP);
            intent.putExtra("confirmDialogTitle", "确定更换会籍吗？");

            selectUserLauncher.launch(intent);

        } else if (v.getTag() == MenuItemType.Transfer2Coach) {
            //type = 2 转入教练
            type = 2;
            Intent intent = new Intent(getActivity(), DistributeCoachActivity.class);
            intent.putExtra("memberId", member.getCustomerId());

            selectUserLauncher.launch(intent);
            dismissAllowingStateLoss();

        } else if (v.getTag() == MenuItemType.Transfer2Pool) {
            Intent intent = new Intent(getActivity(), SelectCustomerPoolActivity.class);
            intent.putExtra("customerId", member.getCustomerId());
            intent.putExtra("ownerName", member.getOwner());

            startActivity(intent);

            dismissAllowingStateLoss();

        } else if (v.getTag() == MenuItemType.DelCustomer) {
            // The member is deleted only after the user confirms in the prompt; this dialog stays
            // open.
            IDialog.getInstance()
                    .setMsg("确定删除会员吗")
                    .setOnConfirmClickListener(() -> vm.deleteCustomer(member.getCustomerId()))
                    .show();
        } else if (v.getTag() == MenuItemType.BuyVipCard) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);

            Intent intent = new Intent(getActivity(), BuyLessonCardActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

            dismissAllowingStateLoss();

        } else if (v.getTag() == MenuItemType.BuyPersonalLesson) {
            Intent intent = new Intent(getActivity(), PersonalLessonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);
            intent.putExtras(bundle);
            startActivity(intent);

            dismissAllowingStateLoss();

        } else if (v.getTag() == MenuItemType.RenewVipCard) {
            Intent intent = new Intent(getActivity(), RenewLessonCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);
            intent.putExtras(bundle);
            startActivity(intent);
            dismissAllowingStateLoss();

        } else if (v.getTag() == MenuItemType.RenewPersonalLesson) {
            Intent intent = new Intent(getActivity(), RenewPersonalLessonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);
            intent.putExtras(bundle);
            startActivity(intent);

            dismissAllowingStateLoss();

        }

    }

    /**
     * Adds the confirm-dialog and single-selection extras to the intent it receives, so both
     * pickers get them, and turns the "data" extra into a list of users.
     */
    static class SelectUserContract extends ActivityResultContract<Intent, List<User>> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent intent) {
            intent.putExtra("shouldConfirmDialog", true);
            intent.putExtra("selectType", SelectorType.SINGLE);

            return intent;
        }


        @Override
        public List<User> parseResult(int resultCode, Intent intent) {
            // A cancelled picker or a missing intent returns null, which the launcher callback
            // skips.
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            }

            // The "data" extra holds a JSON array of users; an empty or missing value returns
            // null.
            String selectedValues = intent.getStringExtra("data");
            if (StringUtils.isNotEmpty(selectedValues)) {
                return GsonUtils.fromJson(selectedValues, GsonUtils.getListType(User.class));
            }
            return null;
        }
    }


}
