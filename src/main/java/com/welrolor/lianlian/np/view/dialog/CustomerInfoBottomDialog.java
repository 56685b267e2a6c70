/*
 * Shows a bottom sheet of actions for one customer and carries out the chosen action. initData
 * reads the owner, collect state, customer and JSON share list from the arguments and asks the
 * view model for the menu items. initUI turns these into a grid of tagged cells. onClick uses the
 * tag to collect, claim, delete, move the customer to a pool, or open the user picker for a
 * transfer or a share. The picker result comes back through SelectUserContract and the launcher
 * registered in createIntent. The selectType field is set before each launch and read again when
 * the result arrives.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.annotation.SuppressLint;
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
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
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
import com.welrolor.lianlian.np.view.activity.customer.SelectUserActivity;
import com.welrolor.lianlian.np.viewmodel.dialog.CustomerInfoBottomDialogViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.List;

public class CustomerInfoBottomDialog extends BaseObserverDialogFragment<DialogCustomerInfoBottomBinding, CustomerInfoBottomDialogViewModel> {
    private static final String TAG = "MemberInfoBottomDialog";
    public static final String OWNER_TYPE = "ownerType";
    public static final String OWNER_ID = "ownerId";
    public static final String COLLECT = "collect";
    public static final String SHARED = "shared";
    public static final String CUSTOMER = "customer";

    /**
     * Every call returns the same holder instance, so fields such as selectType, sharedList and
     * the customer persist from one showing to the next.
     */
    public static CustomerInfoBottomDialog getInstance() {
        return CustomerInfoBottomDialogHolder.INSTANCE;
    }

    protected int ownerType;
    protected Long ownerId;
    protected int collect;
    protected List<MenuItemBean> dataList;
    private Customer customer;
    private List<User> sharedList;

    private ActivityResultLauncher<Intent> selectUserLauncher;
    /**
     * Set just before each picker launch; both the contract's createIntent and the result handler
     * branch on it.
     */
    private SelectorType selectType;
    /**
     * Holds the collect state read when Collect is tapped, so the LiveData observer can flip it
     * after the call succeeds.
     */
    private int currentCollectStatus = 0;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            ownerType = bundle.getInt(OWNER_TYPE);
            ownerId = bundle.getLong(OWNER_ID);
            collect = bundle.getInt(COLLECT);
            customer = (Customer) bundle.getSerializable(CUSTOMER);
            String shared = bundle.getString(SHARED);
            if (StringUtils.isNotEmpty(shared)) {
                sharedList = GsonUtils.fromJson(shared, GsonUtils.getListType(User.class));
            }
        }
        // Runs even when there are no arguments, and then uses whatever values the fields already
        // hold.
        dataList = vm.getMenuItemList(ownerType, ownerId, collect);
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llClose.setOnClickListener(this);
        try {
            binding.flowlayout.removeAllViews();
            // Three cells fill a row after 48dp of margins: on a 1080px-wide screen where 48dp is
            // 144px, each cell is (1080 - 144) / 3 = 312px wide and 90dp tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(48)) / 3, SizeUtils.dp2px(90));
            for (MenuItemBean item : dataList) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more2, null);
                LinearLayout ll = v.findViewById(R.id.ll);
                AppCompatImageView iv = v.findViewById(R.id.iv);
                TextView tv = v.findViewById(R.id.tv);

                ll.setLayoutParams(layoutParams);
                // The item type becomes the cell's tag, and onClick compares that tag with the
                // MenuItemType constants to pick the action.
                ll.setTag(item.getItemType());
                ll.setOnClickListener(this);

                iv.setImageDrawable(item.getIcon());
                tv.setText(item.getTitle());
                binding.flowlayout.addView(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initUI->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // SINGLE transfers the customer to the first picked user, but only when the list is not
        // empty; MULTI shares with the whole list exactly as parseResult returned it.
        selectUserLauncher = registerForActivityResult(new SelectUserContract(), list -> {
            if (selectType == SelectorType.SINGLE) {
                if (ArrayUtils.isNotEmpty(list)) {
                    vm.transferCustomer(customer.getCustomerId(), list.get(0));
                }
            } else if (selectType == SelectorType.MULTI) {
                vm.shareCustomer(customer.getCustomerId(), list);
            }
        });
    }

    class SelectUserContract extends ActivityResultContract<Intent, List<User>> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent intent) {
            // Adds the confirm extras to whatever the caller already put in, so selectType must be
            // set before launch; for MULTI this overwrites the selectType extra onClick already
            // added.
            intent.putExtra("shouldConfirmDialog", true);
            if (selectType == SelectorType.SINGLE) {
                intent.putExtra("selectType", SelectorType.SINGLE);
                intent.putExtra("confirmDialogTitle", "确定转出客户吗？");
            } else if (selectType == SelectorType.MULTI) {
                intent.putExtra("selectType", SelectorType.MULTI);
                intent.putExtra("confirmDialogTitle", "确定共享客户吗？");
            }
            return intent;
        }

        @Override
        public List<User> parseResult(int resultCode, Intent intent) {
            // A cancelled result, or a missing or empty data extra, gives null; otherwise the data
            // extra is parsed as a JSON list of users.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                String data = intent.getStringExtra("data");
                if (StringUtils.isNotEmpty(data)) {
                    return GsonUtils.fromJson(data, GsonUtils.getListType(User.class));
                }
            }
            return null;
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Only a true value updates the cached customer: a status of 1 becomes 0 and any other
        // status becomes 1, and then a refresh of the customer details is requested.
        vm.collectLiveData.observe(getViewLifecycleOwner(), collect -> {
            if (collect) {
                //收藏成功
                customer.setCollected(currentCollectStatus == 1 ? 0 : 1);
                LiveDataHelper.refreshCustomerDetails();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.llClose.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getTag() == MenuItemType.Collect) {
            // For example, collected "1" gives a status of 1, so the call passes true, and a later
            // success sets the customer's value to 0.
            currentCollectStatus = Utils.parseInteger(customer.getCollected());
            vm.collectCustomer(currentCollectStatus == 1, customer.getCustomerId());
        } else if (v.getTag() == MenuItemType.Get) {
            //确认领取客户
            IDialog.getInstance()
                    .setMsg("确定领取客户吗")
                    .setOnConfirmClickListener(() -> vm.transferCustomer(customer.getCustomerId()))
                    .show();
        } else if (v.getTag() == MenuItemType.Transfer2User) {
            // Only selectType is set here; the contract adds the single-select extra and the
            // transfer confirm title.
            selectType = SelectorType.SINGLE;
            Intent intent = new Intent(getActivity(), SelectUserActivity.class);
            selectUserLauncher.launch(intent);
        } else if (v.getTag() == MenuItemType.Share2User) {
            Long ownerId = customer.getOwnerId();
            String uid = AppContext.getUid();
            // Sharing needs the signed-in uid to equal the owner id as text, for example uid "42"
            // with owner 42, and the current share list is sent as the selectedList JSON extra.
            if (ownerId != null && StringUtils.equals(uid, String.valueOf(ownerId))) {
                selectType = SelectorType.MULTI;
                Intent intent = new Intent(getActivity(), SelectUserActivity.class);
                intent.putExtra("selectType", selectType);
                intent.putExtra("selectedList", GsonUtils.toJson(sharedList));
                selectUserLauncher.launch(intent);
            } else {
                ToastUtils.showMessage("归属不是我的客户不能共享");
            }
        } else if (v.getTag() == MenuItemType.Transfer2Pool) {
            Intent intent = new Intent(getActivity(), SelectCustomerPoolActivity.class);
            intent.putExtra("customerId", customer.getCustomerId());
            intent.putExtra("ownerName", customer.getOwner());
            // Unlike the picker actions, this one starts the pool screen directly and closes the
            // sheet at once.
            startActivity(intent);
            dismissAllowingStateLoss();
        } else if (v.getTag() == MenuItemType.DelCustomer) {
            IDialog.getInstance()
                    .setMsg("确定删除客户吗")
                    .setOnConfirmClickListener(() -> vm.deleteCustomer(customer.getCustomerId()))
                    .show();
        }
    }

    private static class CustomerInfoBottomDialogHolder {
        /**
         * Created once, when the holder class is first loaded by the first getInstance call.
         */
        @SuppressLint("StaticFieldLeak")
        private static final CustomerInfoBottomDialog INSTANCE = new CustomerInfoBottomDialog();
    }
}
