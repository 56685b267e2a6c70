/*
 * Shows one customer's details in tabs and offers follow-up, dial, SMS, more, and claim actions.
 * initData reads the customer id and ownerType from the intent and picks which bottom bar to show,
 * and initRequest loads the record by that id. bindLiveData stores each loaded record in member
 * and passes it to the first tab; two bus events trigger a reload of the same id. Every action
 * handler does nothing until member has been loaded. The claim button asks for confirmation, sends
 * the receive request, and on success refreshes the pool list and closes the screen.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.adapter.navigator.ArcNavigationAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.b.dialog.BMemberInfoBottomDialog;
import com.welrolor.lianlian.np.b.fragment.BMemberInfoFragment;
import com.welrolor.lianlian.np.b.fragment.base.BICustomerFragment;
import com.welrolor.lianlian.np.b.view.BMemberInfoBottomMenuView;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.BActivityCustomerInfoBinding;
import com.welrolor.lianlian.np.manager.WorkWeChatAPIManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.sip.bean.VirtualType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCustomerInfoActivity extends BaseTabActivity<BActivityCustomerInfoBinding, BCustomerInfoViewModel>
        implements BMemberInfoBottomMenuView.OnBottomBtnClickListener, View.OnClickListener {
    private static final String TAG = "MemberInfoActivity";
    /**
     * Becomes 0 when the "customerId" extra is missing, and is still used for every query and
     * reload.
     */
    private Long memberId;
    private int ownerType;
    /**
     * Null until the first customerInfo value arrives; the button handlers check this before
     * reading phones or ids.
     */
    private BCustomer member;
    private List<User> sharedList;

    @Override
    protected boolean isAdjustMode() {
        return false;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        this.memberId = intent.getLongExtra("customerId", 0L);
        this.ownerType = intent.getIntExtra("ownerType", 0);
        // ownerType 0, the default, shows the action menu (follow-up, dial, SMS, more); any other
        // value shows the claim and phone bar instead.
        if (ownerType == 0) {
            binding.llBottom.setVisibility(View.GONE);
            binding.bottomMenu.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.bottomMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvReceive.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
        binding.bottomMenu.setOnBottomBtnClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        WorkWeChatAPIManager.registerWorkWeiXin();
        vm.queryMemberById(memberId);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Both bus keys reload the record with the same memberId; the value posted on the bus is
        // ignored.
        LiveDataBus.get().with("refresh_b_customer_detail").observe(this, o ->
                vm.queryMemberById(memberId));
        LiveDataBus.get().with("refresh_customer_info").observe(this, o ->
                vm.queryMemberById(memberId));
        vm.customerInfo.observe(this, b -> {
            // member is set before any view update, so the button handlers see the new record even
            // if the fragment update below fails.
            member = b;
            updateSourceView(b);
            // The first tab is cast to BMemberInfoFragment; a wrong type or missing page is caught
            // and logged so this observer keeps receiving later values.
            try {
                ((BMemberInfoFragment) iPageAdapter.getItem(0)).updateFragmentView(b);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->bindLiveData->" + ExceptionUtils.getErrorInfo(e));
            }

        });

        vm.collectLiveData.observe(this, b -> {
            // Mirrors the collect result onto the loaded record as 1 for true and 0 for false.
            member.setCollected(b ? 1 : 0);
        });

    }

    private void updateSourceView(BCustomer b) {
        String source = b.getSource();

        if (StringUtils.isNotEmpty(source)) {
            // A rounded label is built only when the source is non-empty; sizes are given in dp
            // and converted to pixels.
            RoundTextView textView = new RoundTextView(this);
            textView.setRadius(SizeUtils.dp2px(1.5f));
            // ARGB colour: the same blue as the text, with alpha 0x1A for a faint background.
            textView.setBackgroundColor(Color.parseColor("#1A287DE2"));
            textView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
            textView.setText(source);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setTextColor(Color.parseColor("#257EE2"));
        }
    }

    public void setSharedUserList(List<User> list) {
        this.sharedList = list;
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new ArcNavigationAdapter();
    }

    @Override
    public void onCreateFollowupListener() {
        if (member != null) {
            Intent intent = new Intent(this, BAddFollowupActivity.class);
            // Phones are sent as a JSON string and the note text starts empty.
            intent.putExtra("phones", GsonUtils.toJson(member.getPhones()));
            intent.putExtra("content", "");
            intent.putExtra("customerId", member.getId());
            intent.putExtra("customerName", member.getName());
            startActivity(intent);
        }
    }

    @Override
    public void onBtn1ClickListener() {
        VirtualType virtualType = VirtualType.DIAL;
        if (member != null) {
            // Each entry is "name number" and the text after the last space is used as the number.
            // For example, an entry "front desk 123" dials "123".
            List<String> mPhoneList = BCustomerHelper.getPhoneList(member);
            // With exactly one entry it dials at once and records popup info from the first phone
            // of the record, index 0.
            if (mPhoneList.size() == 1) {
                vm.queryVirtualNumber(member, BICustomerFragment.isPhoneEmpty(mPhoneList.get(0)), virtualType);
                Map<String, String> map = new HashMap<>();
                map.put("customerbId", String.valueOf(member.getId()));
                map.put("customerbName", member.getName());
                map.put("customerbPId", String.valueOf(member.getPhones().get(0).getId()));
                map.put("customerbPName", member.getPhones().get(0).getPhoneName());
                map.put("phone", member.getPhones().get(0).getPhone());
                CommonDataRepo.setBCallPopupCustomerInfo(map);
                CommonDataRepo.setBCallOutCustomerInfo(member, BICustomerFragment.isPhoneEmpty(mPhoneList.get(0)));
            } else {
                String phones = "";
                // Entries are joined with commas and split again, so ["a 1","b 2"] gives two
                // choices and the picker dialog. With no entries, phones stays "" and split gives
                // [""], a single item, so nothing happens.
                for (int i = 0; i < mPhoneList.size(); i++) {
                    phones += mPhoneList.get(i);
                    if (i < mPhoneList.size() - 1) phones += ",";
                }
                List<String> items = ArrayUtils.createList(phones.split(","));
                if (ArrayUtils.isNotEmpty(items) && items.size() > 1) {
                    CommonDataRepo.getLocalCallType();
                    SingleMultiSelectDialog.getInstance().setData(items)
                            .setDefault(Collections.singletonList("")).setSingleSelect(true)
                            .setTitle("")
                            .setOnItemClickListener((DialogBtnType type, List<String> data) -> {
                                if (type == DialogBtnType.CONFIRM) {
                                    String number = BICustomerFragment.isPhoneEmpty(data.get(0));
                                    // If no phone of the record equals the chosen number, index
                                    // stays 0, so the popup info then describes the first phone
                                    // while the chosen number is dialled.
                                    int index = 0;
                                    for (int i = 0; i < member.getPhones().size(); i++) {
                                        if (number.equals(member.getPhones().get(i).getPhone())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    Map<String, String> map = new HashMap<>();
                                    map.put("customerbId", String.valueOf(member.getId()));
                                    map.put("customerbName", member.getName());
                                    map.put("customerbPId", String.valueOf(member.getPhones().get(index).getId()));
                                    map.put("customerbPName", member.getPhones().get(index).getPhoneName());
                                    map.put("phone", member.getPhones().get(index).getPhone());
                                    // Popup info is stored before the virtual-number query, and
                                    // the call-out info is stored after it, as in the one-number
                                    // branch.
                                    CommonDataRepo.setBCallPopupCustomerInfo(map);
                                    vm.queryVirtualNumber(member, BICustomerFragment.isPhoneEmpty(data.get(0)), virtualType);
                                    CommonDataRepo.setBCallOutCustomerInfo(member, BICustomerFragment.isPhoneEmpty(data.get(0)));
                                }
                            }).show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    @Override
    public void onBtn2ClickListener() {
        if (member != null) {
            List<String> mPhoneList = BCustomerHelper.getPhoneList(member);
            // One entry opens the SMS screen straight away with the trimmed number; the
            // multi-entry path below uses the same join-and-split and the same empty-list outcome
            // as dialing.
            if (mPhoneList.size() == 1) {
                Intent intent = new Intent(this, SendSmsActivity.class);
                intent.putExtra("phone", StringUtils.trim(BICustomerFragment.isPhoneEmpty(mPhoneList.get(0))));
                startActivity(intent);
            } else {
                String phones = "";
                for (int i = 0; i < mPhoneList.size(); i++) {
                    phones += mPhoneList.get(i);
                    if (i < mPhoneList.size() - 1) phones += ",";
                }
                List<String> items = ArrayUtils.createList(phones.split(","));
                if (ArrayUtils.isNotEmpty(items) && items.size() > 1) {
                    CommonDataRepo.getLocalCallType();
                    SingleMultiSelectDialog.getInstance().setData(items)
                            .setDefault(Collections.singletonList("")).setSingleSelect(true)
                            .setTitle("")
                            .setOnItemClickListener((DialogBtnType type, List<String> data) -> {
                                // The SMS screen opens only after confirm, with the chosen entry's
                                // text after the last space.
                                if (type == DialogBtnType.CONFIRM) {
                                    Intent intent = new Intent(this, SendSmsActivity.class);
                                    intent.putExtra("phone", StringUtils.trim(BICustomerFragment.isPhoneEmpty(data.get(0))));
                                    startActivity(intent);
                                }
                            }).show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    @Override
    public void onMoreClickListener() {
        if (member != null) {
            BMemberInfoBottomDialog dialog = BMemberInfoBottomDialog.getInstance();
            Bundle bundle = new Bundle();
            // The dialog receives the id parsed to a long under "memberId".
            bundle.putLong("memberId", Utils.parseLong(member.getId()));
            dialog.setArguments(bundle);
            dialog.show();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Claiming needs a loaded record and a confirmation. Only a successful response is handled
        // here: it shows a message, posts "refresh_b_pool_list" so the pool list reloads, and
        // closes this screen.
        if (id == binding.tvReceive.getId()) {
            if (member == null) return;
            IDialog.getInstance().setOnConfirmClickListener(() -> {
                ToastUtils.showLoading();
                XLog.d(TAG + "------>领取客户");
                CustomerService.Companion.receive(getIdMap(member), new HttpObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse b) {
                        ToastUtils.showMessage("领取成功");
                        ToastUtils.dismiss();
                        LiveDataBus.get().with("refresh_b_pool_list").postValue(null);
                        finish();
                    }
                });
            }).setMsg("您是否领取该客户到我的客户中？").show();
        } else if (id == binding.tvPhone.getId()) {
            // The phone button in the claim bar reuses the dial flow of the action menu.
            onBtn1ClickListener();
        }
    }

    /**
     * Builds the request parameters for the claim call: the session token and the customer id as
     * text.
     */
    public static Map<String, String> getIdMap(BCustomer item) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.getToken());
        map.put("id", String.valueOf(item.getId()));
        return map;
    }
}
