/*
 * A bottom sheet of member actions, kept as one shared instance and filled from its arguments.
 * initData reads the owner, member and collect values and asks the view model for the menu entries
 * for the owner type. initUI builds one tile per entry and tags it with the entry's item type.
 * onClick uses that tag to pick an action. Sharing goes through the staff picker registered in
 * createIntent; moving to the pool or deleting asks for confirmation and then calls the customer
 * service. Each of these three actions then posts to the "refresh_b_pool_list" bus channel and
 * finishes the current activity. bindLiveData flips the member's collected flag when the view
 * model reports a collect result.
 */
package com.welrolor.lianlian.np.b.dialog;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.BSelectShareStaffActivity;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.viewmodel.BMemberInfoBottomDialogViewModel;
import com.welrolor.lianlian.np.bean.MenuItemBean;
import com.welrolor.lianlian.np.constant.MenuItemType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.DialogCustomerInfoBottomBinding;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 *会员管理弹框
 */
public class BMemberInfoBottomDialog extends BaseObserverDialogFragment<DialogCustomerInfoBottomBinding,  BMemberInfoBottomDialogViewModel> {
    /*会员Id*/
    public static final String MEMBER_ID = "memberId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String OWNER_ID = "ownerId";
    public static final String COLLECT = "collect";
    public static final String MEMBER = "member";

    private static final String TAG = "MemberInfoBottomDialog";
    /**
     * Holder idiom: the instance is created lazily on the first getInstance call, and every call
     * returns that same fragment. Field values set on one show therefore remain on it for the
     * next.
     */
    private static class MemberInfoBottomDialogHolder {
        private static final BMemberInfoBottomDialog INSTANCE = new BMemberInfoBottomDialog();
    }
    public static BMemberInfoBottomDialog getInstance(){
        return MemberInfoBottomDialogHolder.INSTANCE;
    }

    protected int ownerType;
    protected Long ownerId;
    protected List<MenuItemBean> dataList;
    private int collect;
    private Customer member;
    protected Long memberId;
    private int type;
    private ActivityResultLauncher<Intent> selectUserLauncher;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        try {
            if(arguments != null){
                // Missing keys read as 0, so after this block ownerId and memberId hold 0L rather
                // than null. If arguments is null, the fields keep their defaults instead: null
                // for the Longs and 0 for the ints.
                ownerType = arguments.getInt(OWNER_TYPE);
                ownerId = arguments.getLong(OWNER_ID);
                collect = arguments.getInt(COLLECT);
                member = (Customer) arguments.getSerializable(MEMBER);
                memberId = arguments.getLong(MEMBER_ID);
            }
            // This runs even without arguments, and then it asks for the menu for ownerType 0.
            dataList = vm.getMenuItemList(ownerType);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG +"->initData->"+ ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llClose.setOnClickListener(this);
        try {
            // Clearing first stops tiles from being duplicated if initUI runs again on the same
            // view.
            binding.flowlayout.removeAllViews();
            // Sets up four tiles per row: the screen width minus 42dp, split in four, with each
            // tile 115dp tall. Example: 1080px at density 3 gives (1080 - 126) / 4 = 238px wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(42)) / 4, SizeUtils.dp2px(115));

            // Uses dataList filled in initData. If it is null, the loop throws inside the try and
            // the error is only logged, leaving the sheet empty.
            for (MenuItemBean bean : dataList) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more, null);
                LinearLayout ll = itemView.findViewById(R.id.ll);
                AppCompatImageView iv = itemView.findViewById(R.id.iv);
                TextView tv = itemView.findViewById(R.id.tv);
                ll.setLayoutParams(layoutParams);
                // onClick compares this tag with == against MenuItemType values, so a click
                // matches only when getItemType returned that same object.
                ll.setTag(bean.getItemType());
                ll.setOnClickListener(this);
                iv.setImageBitmap(bean.getBitmap());
                tv.setText(bean.getTitle());

                binding.flowlayout.addView(itemView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG +"->initUI->"+ ExceptionUtils.getErrorInfo(e));
        }
    }


    @Override
    protected void createIntent() {
        super.createIntent();
        // The launcher is registered here rather than in onClick, because AndroidX requires
        // launchers to be registered before the fragment is started; onClick only launches it.
        selectUserLauncher = registerForActivityResult(new SelectUserContract(), (result -> {
            // A null or empty list comes back when the picker is cancelled or returns no data, and
            // in that case nothing happens.
            if(ArrayUtils.isNotEmpty(result)){
                // The share request is only started here; the list refresh and the finish() call
                // follow at once, without waiting for its result.
                vm.shareCustomer(memberId,result);
                LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                AppContext.getActivityContext().finish();
            }
        }));
    }


    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.collectLiveData.observe(getViewLifecycleOwner(),(flag)->{
            if(flag){
                // Sets the opposite of the collect argument. Example: collect 1 gives 0, and 0 or
                // any other value gives 1. The details screen is then told to refresh.
                member.setCollected(collect == 1?0 : 1);
                LiveDataHelper.refreshMemberDetails();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == binding.llClose.getId()){
            // The state-loss variant lets the sheet close even after the host has saved its
            // instance state.
            dismissAllowingStateLoss();
        }else if(v.getTag() == MenuItemType.ShareMembership){
            Intent intent = new Intent(getActivity(), BSelectShareStaffActivity.class);
            intent.putExtra("confirmDialogTitle","确定分配给这些员工吗？");
            // SelectUserContract adds the confirm and multi-select extras to this intent before
            // launching it.
            selectUserLauncher.launch(intent);
        }else if(v.getTag() == MenuItemType.TransferPool){
            // Only the confirm button sends the request. On success it shows a toast, hides the
            // loading indicator, refreshes the pool list and finishes the activity.
            IDialog.getInstance().setOnConfirmClickListener(()->{
                ToastUtils.showLoading();
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", memberId);
                CustomerService.Companion.customerBRecovery(requestMap, new HttpObserver<HttpResponse>() {
                    @Override
                    public void onNext(@NonNull HttpResponse httpResponse) {
                        ToastUtils.showMessage("回收成功");
                        ToastUtils.dismiss();
                        LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                        AppContext.getActivityContext().finish();
                    }
                });
            }).setMsg("确认将该客户回收到客户池吗").show();


        } else if(v.getTag() == MenuItemType.DeleteMember){
            // Follows the same confirm-then-request flow as the pool transfer, but calls the
            // recycle-bin endpoint and sends a "status" of "-1" along with the id.
            IDialog.getInstance().setOnConfirmClickListener(()->{
                ToastUtils.showLoading();
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", memberId);
                requestMap.put("status", "-1");
                CustomerService.Companion.customerBRecyleBin(requestMap, new HttpObserver<HttpResponse>() {
                    @Override
                    public void onNext(@NonNull HttpResponse httpResponse) {
                        ToastUtils.showMessage("删除成功");
                        ToastUtils.dismiss();
                        LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                        AppContext.getActivityContext().finish();
                    }
                });
            }).setMsg("确认将该客户删除至回收站吗").show();
        }
    }

    /**
     * Adds the confirm and multi-select extras to the intent it receives and returns that same
     * intent. parseResult returns a list only when the result is RESULT_OK and the "data" extra
     * holds non-empty JSON; the JSON is parsed as a list of Users, and every other case yields
     * null.
     */
    static class SelectUserContract extends ActivityResultContract<Intent, List<BBatchDepList.Users>>{
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent input) {
            input.putExtra("shouldConfirmDialog",true);
            input.putExtra("selectType", SelectorType.MULTI);
            return input;
        }

        @Override
        public List<BBatchDepList.Users> parseResult(int resultCode, @Nullable Intent intent) {
            List<BBatchDepList.Users> users = null;
            if(intent != null && resultCode == Activity.RESULT_OK){
                String data = intent.getStringExtra("data");
                if(StringUtils.isNotEmpty(data)){
                    users = GsonUtils.fromJson(data, GsonUtils.getListType(BBatchDepList.Users.class));
                }
            }
            return users;
        }
    }
}
