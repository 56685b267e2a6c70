/*
 * Runs the dial screen. A keypad builds a phone number with spaces between digit groups; that
 * number filters the call-record list through the request map and is passed to the view model to
 * place a call. The keypad folds into a mini bar when the list is dragged, and reopens with a
 * bottom margin so the list sits above it. On becoming visible or resuming, new clipboard text is
 * offered as a chip that can be loaded as the number. Bus events refresh the line/SIP header and
 * reload the list, and tapping a record calls it, offers a choice of numbers, or opens a customer
 * screen.
 */
package com.welrolor.lianlian.np.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.NetWorkType;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.DialRecordAdapter;
import com.welrolor.lianlian.np.bean.CustomerRecord;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.component.DialPad;
import com.welrolor.lianlian.np.constant.DialPanType;
import com.welrolor.lianlian.np.databinding.FragmentDialBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskActivity;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.DialViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.Map;

/**
 * @describe : 呼叫Fragment
 */
public class DialFragment extends BaseListFragment<CustomerRecord, FragmentDialBinding, DialViewModel> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "DialFragment";
    /**
     * Separator put into the number buffer between digit groups; backspace treats a trailing one
     * as part of the last keystroke.
     */
    private static final String NUMBER_SPACE = " ";
    private static final String TEXT1 = "查看";
    /**
     * Compared with the tip text to decide whether the call-task screen is opened with keyType 1.
     */
    private static final String TEXT2 = "创建任务";
    /**
     * Typed number with group spaces, e.g. "138 1234 5678". Several paths replace it with a new
     * instance instead of clearing it, and the lambdas read the field, so they always see the
     * current buffer.
     */
    private StringBuffer number = new StringBuffer("");
    /**
     * Call type passed to the view model; set to DIAL before each call placed from the keypad or
     * the list.
     */
    private Type type;
    private int pageCount = 0;
    private boolean isVisible2User = false;
    private String localCallType;
    /**
     * SIP line status shown in the header together with localCallType; starts at 1, is set to 0
     * when the network is lost and otherwise follows the "sip_login_status" event.
     */
    private int sipStatus = 1;

    @Override
    protected void initUI() {
        super.initUI();
        initDialPad();//初始化拨号键盘
        // Any drag on the list collapses the keypad: the list's bottom margin is removed and the
        // mini bar is shown in its place.
        binding.rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.refreshLayout.setLayoutParams(layoutParams);
                binding.shadowView.setVisibility(View.GONE);
                binding.dialPad.setVisibility(View.GONE);
                binding.rllMini.setVisibility(View.VISIBLE);

            }
            // Returning false leaves the event unconsumed, so the list still scrolls while the
            // keypad collapses.
            return false;
        });
        binding.rllMini.setOnClickListener(v -> rllMiniOnClick());

        binding.tvAddCustomer.setOnClickListener(this);
        binding.tvSendMsg.setOnClickListener(this);
        binding.tvPhone.setOnLongClickListener(this);
        // The stored line type is read once here; after that only the "refresh_call_type_config"
        // event changes it.
        localCallType = CommonDataRepo.getLocalCallType();
        binding.tbDial.updateView(localCallType, sipStatus);

        binding.ivTipClose.setOnClickListener(v -> binding.llTip.setVisibility(View.GONE));
        binding.tvTip.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CallTaskActivity.class);
            if (StringUtils.equals(TEXT2, binding.tvTip.getText())) {
                intent.putExtra("keyType", 1);
            }
            startActivity(intent);
        });
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Only the no-network case is handled, and it forces sipStatus to 0; other network types
        // leave it as it is until a new SIP login status arrives.
        LiveDataBus.get().with("network_changed", NetWorkType.class).observe(getViewLifecycleOwner(), type -> {
            if (NetWorkType.NETWORK_NO == type) {
                sipStatus = 0;
                binding.tbDial.updateView(localCallType, sipStatus);
            }

        });
        // 监听 线路配置
        LiveDataBus.get().with("refresh_call_type_config", String.class)
                .observe(getViewLifecycleOwner(), callType -> ThreadUtils.runOnUiThread(() -> {
                    localCallType = callType;
                    binding.tbDial.updateView(localCallType, sipStatus);
                }));
        // 监听 SIP登录状态
        LiveDataBus.get().with("sip_login_status", Integer.class).observe(getViewLifecycleOwner(), status -> {
            sipStatus = status;
            binding.tbDial.updateView(localCallType, sipStatus);
        });

        // Any payload on this event reloads the record list with the current number as filter.
        LiveDataBus.get().with("refresh_call_task_list", Object.class).observe(getViewLifecycleOwner(), o -> {
            initRequest();
        });
    }

    @Override
    protected BaseQuickAdapter<CustomerRecord, BaseViewHolder> getAdapter() {
        return new DialRecordAdapter(R.layout.item_dial_record);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The typed number, trimmed, is the list filter, so the records shown follow the keypad;
        // an empty number sends an empty filter.
        requestMap.put("phone", StringUtils.trim(number));
        return requestMap;
    }

    @Override
    protected void isVisibleToUser(boolean isVisibleToUser) {
        isVisible2User = isVisibleToUser;
        // The clipboard is checked only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            getClipboardContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // The clipboard check runs one second after resume, posted to the looper of the thread
            // calling onResume, and only while the fragment is not hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getClipboardContent();
                }
            }, 1000);

        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
    }

    /**
     * Reopens the keypad from the mini bar; the shade is shown only when a number is already
     * displayed, and the 396dp bottom margin keeps the list above the keypad.
     */
    public void rllMiniOnClick() {
        binding.shadowView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(binding.tvPhone.getText())) {
            binding.shadowView.setVisibility(View.GONE);
        }
        binding.dialPad.setVisibility(View.VISIBLE);
        binding.rllMini.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(396));
        binding.refreshLayout.setLayoutParams(layoutParams);
    }

    /**
     * Offers clipboard text as a tappable chip. The text is saved as the last offered content, so
     * the same text is not offered twice, and the current number is cleared while the chip is
     * shown.
     */
    private void getClipboardContent() {
        if (getContext() != null) {
            ThreadUtils.runOnUiThread(() -> {
                String content = ClipboardUtils.getClipboardContent(getContext());
                String lastContent = AccountRepo.getLastClipBoardContent();
                Log.w(TAG, "onResume: isHidden=0.0.0.0__content: " + content);
                if (StringUtils.isNotEmpty(content)) {
                    // A chip is offered only for clipboard text that differs from the current
                    // number and from the text last offered.
                    if (!StringUtils.equals(content, lastContent) && (StringUtils.isEmpty(number) || !StringUtils.equals(number, content))) {
                        Log.w(TAG, "onResume: isHidden=0.0.0.0__number: " + number);
                        // The chip sits inside the keypad area, so a collapsed keypad is reopened
                        // first.
                        if (binding.rllMini.getVisibility() == View.VISIBLE) {
                            rllMiniOnClick();
                        }
                        binding.llClipboard.removeAllViews();
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_clipboard, null);
                        TextView tv = view.findViewById(R.id.tv_phone);
                        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
                        tv.setText(content);
                        binding.shadowView.setVisibility(View.VISIBLE);
                        binding.llClipboard.addView(view);
                        binding.llClipboard.setVisibility(View.VISIBLE);
                        binding.llPhone.setVisibility(View.GONE);
                        binding.llBtnRoot.setVisibility(View.GONE);
                        // The number is cleared while the chip is showing; tapping the chip loads
                        // the clipboard text as the new number.
                        number = new StringBuffer("");
                        AccountRepo.setClipboardContent(content);
                        linearLayout.setOnClickListener(v -> {
                            number = new StringBuffer(content);
                            Log.w(TAG, "getClipboardContent1: " + number);
                            binding.llPhone.setVisibility(View.VISIBLE);
                            binding.llBtnRoot.setVisibility(View.VISIBLE);
                            binding.llClipboard.setVisibility(View.GONE);
                            binding.tvPhone.setText(content);
                            // The area lookup is run at once because the clipboard text is loaded
                            // whole and never passes through the keypad's length-7 check.
                            vm.queryNumberArea(content);
                        });
                    }
                } else {
                    // With an empty clipboard the shade is hidden only if no number is displayed.
                    if (StringUtils.isEmpty(binding.tvPhone.getText())) {
                        binding.shadowView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 初始化拨号键盘
     */
    private void initDialPad() {
        DialPad dialPad = binding.dialPad;
        // The shade starts hidden because no number has been typed yet.
        binding.shadowView.setVisibility(View.GONE);
        //1.设置拨号键盘点击事件
        dialPad.setOnDialPadClickListener((btnType, btnStr) -> handleDialBtnClick(btnType, btnStr));
        //2.拨号键盘长按事件
        dialPad.setOnDialPadLongClickListener((btnType, btnStr) -> {
            //长按删除号码
            if (DialPanType.BACKSPACE == btnType) {
                // A long press on backspace clears the whole number, clears the area text and
                // reloads the list unfiltered.
                number = new StringBuffer("");
                binding.tvPhone.setText(number);
                vm.phoneAreaLiveData.postValue("");
                binding.shadowView.setVisibility(View.GONE);
                onAutoRefresh();
            }
        });
    }

    /**
     * 处理拨号键盘按键
     */
    private void handleDialBtnClick(DialPanType type, String btnStr) {
        // A failed vibration is caught on its own so the key is still handled.
        try {
            DeviceUtils.vibrate(15);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            switch (type) {
                case CALL:
                    this.type = Type.DIAL;
                    //点击呼叫
                    vm.callPhone(Type.DIAL, number.toString());
                    number = new StringBuffer("");
                    binding.tvPhone.setText(number);
                    if (StringUtils.isEmpty(number)) {
                        binding.shadowView.setVisibility(View.GONE);
                    }
                    break;
                case BACKSPACE:
                    String oldNumber = number.toString();
                    if (StringUtils.isNotEmpty(oldNumber)) {
                        String newNumber;
                        // A trailing separator is removed together with the digit before it, so
                        // one press undoes one keystroke.
                        if (oldNumber.endsWith(NUMBER_SPACE)) {
                            newNumber = oldNumber.substring(0, number.length() - 2);
                        } else {
                            newNumber = oldNumber.substring(0, number.length() - 1);
                        }
                        number = new StringBuffer(newNumber);
                        binding.tvPhone.setText(newNumber);
                        int length = StringUtils.trim(number).length();
                        // Dropping back to trimmed length 6 undoes the area lookup made at length
                        // 7, clearing the area text and hiding the add-customer button.
                        if (length == 6) {
                            vm.phoneAreaLiveData.postValue("");
                            binding.tvAddCustomer.setVisibility(View.GONE);
                        }
                        // The list reloads at the same lengths that trigger it while typing (4 and
                        // 10), and also at 0 so an emptied number shows the unfiltered list.
                        if (length == 0 || length == 4 || length == 10) {
                            onAutoRefresh();
                        }
                    }
                    if (StringUtils.isEmpty(number)) {
                        binding.shadowView.setVisibility(View.GONE);
                    }
                    break;
                case NUMBER:
                    // No more digits are accepted once the buffer holds 14 characters, spaces
                    // included.
                    if (number.length() >= 14) {
                        return;
                    }
                    // A space goes in before the 4th and the 8th digit: "138" plus 1 gives "138
                    // 1", and "138 1234" plus 5 gives "138 1234 5".
                    if (number.length() == 3 || number.length() == 8) {
                        number.append(" ").append(btnStr);
                    } else {
                        number.append(btnStr);
                    }
                    int length = StringUtils.trim(number).length();
                    // At trimmed length 7 the area of the number is looked up and creating a
                    // customer is offered; backspace undoes both at length 6.
                    if (length == 7) {
                        vm.queryNumberArea(StringUtils.trim(number));
                        binding.tvAddCustomer.setVisibility(View.VISIBLE);
                    }
                    if (length == 4 || length == 10) {
                        onAutoRefresh();
                    }
                    // The first digit switches the panel from the clipboard chip to the number row
                    // and its buttons.
                    if (number.length() == 1) {
                        binding.shadowView.setVisibility(View.VISIBLE);
                        binding.llPhone.setVisibility(View.VISIBLE);
                        binding.llClipboard.setVisibility(View.GONE);
                        binding.llBtnRoot.setVisibility(View.VISIBLE);
                    }
                    binding.tvPhone.setText(number);
                    break;
                // Collapses the keypad the same way a drag on the list does.
                case MINI:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    binding.refreshLayout.setLayoutParams(layoutParams);
                    binding.shadowView.setVisibility(View.GONE);
                    binding.dialPad.setVisibility(View.GONE);
                    binding.rllMini.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "---------->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_customer:
                //添加客户
                Intent intent1 = new Intent(getActivity(), CreateCustomerActivity.class);
                Bundle bundle = new Bundle();
                Customer customer = new Customer();
                // The new customer gets the trimmed typed number and owner type 0, and isCreate
                // opens the editor in create mode.
                customer.setPhone(StringUtils.trim(number));
                customer.setOwnerType(0);
                bundle.putSerializable("customer", customer);
                intent1.putExtras(bundle);
                intent1.putExtra("isCreate", true);

                startActivity(intent1);
                break;
            case R.id.tv_send_msg:
                //发短信
                Intent intent2 = new Intent(getContext(), SendSmsActivity.class);
                // The SMS screen receives the trimmed typed number, which may be empty.
                intent2.putExtra("phone", StringUtils.trim(number.toString()));
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.tv_phone) {
            if (getContext() != null) {
                // Copies the number as displayed, group spaces included.
                ClipboardUtils.setClipboardContent(getContext(), binding.tvPhone.getText().toString());
                ToastUtils.showMessage("号码已复制");
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_details:
                Intent intent = null;
                CustomerRecord dialRecord = (CustomerRecord) adapter.getItem(position);
                // A null or 0 customer id means the record has no customer yet, so the create
                // screen is opened, prefilled with the record's phone and the signed-in user as
                // owner; the user id must parse as a long.
                if (dialRecord.getCustomerId() == null || dialRecord.getCustomerId() == 0) {
                    //未创建客户
                    intent = new Intent(getActivity(), CreateCustomerActivity.class);
                    UserInfo info = AccountRepo.getUserInfo();
                    Customer customer = new Customer();
                    customer.setPhone(((CustomerRecord) adapter.getItem(position)).getPhone());
                    customer.setOwnerType(0);
                    customer.setOwnerId(Long.parseLong(info.getUserId()));
                    customer.setOwner(info.getNickName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("customer", customer);
                    bundle.putSerializable("ownerId", Long.parseLong(info.getUserId()));
                    intent.putExtras(bundle);
                    intent.putExtra("isCreate", true);
                } else {
                    intent = new Intent(getActivity(), CustomerInfoActivity.class);
                    intent.putExtra("customerId", ((CustomerRecord) adapter.getItem(position)).getCustomerId());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 条目点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        type = Type.DIAL;
        CustomerRecord dialRecord = (CustomerRecord) adapter.getItem(position);
        // The record is turned into a Customer by a JSON round trip, so only fields whose JSON
        // names match are carried over.
        Customer customer = GsonUtils.fromJson(GsonUtils.toJson(dialRecord),Customer.class);
        Map<String, String> phoneMap = CustomerHelper.getPhoneMap(customer);
        // With exactly one number the entry under "normal" is called at once; otherwise a dialog
        // offers the normal and urgent numbers, and the chosen one is called with the same type.
        if (phoneMap.size() == 1) {
            String phoneSend = phoneMap.get("normal");
            vm.callPhone(type, phoneSend);
        } else {
            //多个号码需要调用弹窗选择
            Bundle bundle = new Bundle();
            bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
            bundle.putString("normalPhone", phoneMap.get("normal"));
            bundle.putString("urgentPhone", phoneMap.get("urgent"));
            SelectNumberDialog dialog = SelectNumberDialog
                    .getInstance()
                    .setOnPhoneClickListener(number -> vm.callPhone(type, number));
            dialog.setArguments(bundle);
            dialog.show();
        }
    }

    /**
     * Action passed to the view model's call method; every call in this fragment passes DIAL.
     */
    public enum Type {
        DIAL,
        SEND_SMS;
    }
}
