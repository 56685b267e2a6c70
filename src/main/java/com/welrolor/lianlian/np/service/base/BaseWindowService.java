/*
 * Shows and manages a floating window, added through the static WindowManager, where an outgoing
 * call to a customer or clue is prepared and followed up. Helpers fill containers inside
 * mWindowView with key/value rows, label chips, single or multi choice chips and a next-contact
 * date picker, and store the choices in protected fields. queryVirtualNumber uses cPhone,
 * callType, queryType, customer, clue and position to request a virtual number, then sends an SMS
 * or dials through it. The service also receives touch, focus and key events, so it can hide the
 * soft keyboard, track the focused input and handle back and delete itself.
 */
package com.welrolor.lianlian.np.service.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.BindInfo;
import com.welrolor.lianlian.np.bean.CallClue;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.component.KeyEventLinearLayout;
import com.welrolor.lianlian.np.component.MyDatePicker;
import com.welrolor.lianlian.np.component.WrapLinearLayout;
import com.welrolor.lianlian.np.constant.CallType;
import com.welrolor.lianlian.np.constant.VirtualType;
import com.welrolor.lianlian.np.iface.OnCheckBoxClickListener;
import com.welrolor.lianlian.np.manager.CallManager;
import com.welrolor.lianlian.np.manager.CallOutManager;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseWindowService extends Service
        implements View.OnClickListener,
                   KeyEventLinearLayout.DispatchKeyEventListener,
                   View.OnTouchListener,
                   View.OnFocusChangeListener {
    private static final String TAG = "WindowService";
    /**
     * Static fields are shared by every instance of every subclass and must be set before
     * hideWindow, initNextConnectView or onTouch use them.
     */
    protected static MyApplication mApp;
    protected static WindowManager mWindowManager;
    protected static LayoutInflater mInflater;
    protected View mWindowView;
    /**
     * Copied into the CallCustomer or CallClue record when a call is placed.
     */
    protected int position;
    protected Clue clue;
    protected Customer customer;
    protected String name;
    protected CallType callType;
    protected String cPhone;      //拨打电话

    protected List<String> rLabelList;  //标签

    protected String nextConnect;       //下次联系日期

    protected String province;          //省
    protected String city;              //市
    protected TextView tvCity;

    protected String rSource;
    protected String rStage;
    protected String rSort;
    protected String sex;
    protected String validity;
    /**
     * Set and cleared by onFocusChange; dispatchKeyEvent deletes characters from this field when
     * it is not null.
     */
    protected EditText editTextFocused;
    protected EditText nameEditText;          //姓名
    protected EditText followupEditText;      //跟进内容

    /**
     * SMS makes queryVirtualNumber ask for a type 1 number and send a message; any other value
     * makes it place a call.
     */
    protected VirtualType queryType;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ----------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void hideWindow() {
        try {
            if (mWindowManager != null) {
                Log.d(TAG, "hideWindow: --------------->");
                // After removal the view reference is dropped, so the window must be inflated and
                // added again before it can be shown.
                mWindowManager.removeView(mWindowView);
                mWindowView = null;
            }
        } catch (Exception e) {
            // If removeView throws, the reference is still cleared, so the helpers never reuse a
            // view that may already be detached.
            mWindowView = null;
        }
    }


    /**
     * 初始化客户标签
     */
    protected void initLabel(WrapLinearLayout wrapLinearLayout, String customerLabel) {
        // Null or empty input adds nothing; "A,B" adds two cells labelled A and B, each with white
        // text on the label background.
        if (StringUtils.isNotEmpty(customerLabel)) {
            String[] labels = customerLabel.split(",");
            for (String label : labels) {
                View labelView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.cell_label, null);
                LinearLayout linearLayout = labelView.findViewById(R.id.ll_label_root);
                linearLayout.setBackground(ResourceUtils.getDrawable(R.drawable.bg_label_cell2));
                TextView tvLabel = labelView.findViewById(R.id.tv_label);
                tvLabel.setText(label);
                tvLabel.setTextColor(Color.WHITE);
                wrapLinearLayout.addView(labelView);
            }
        }
    }

    protected void initItemView(Map<String, String> map, LinearLayout linearLayout) {
        TextView tvKey, tvValue;
        // Existing rows are cleared first, so calling this again replaces the rows instead of
        // adding to them; rows follow the map's iteration order.
        linearLayout.removeAllViews();
        // One params object is shared by every row, each with an 8dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(8);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_out_call_window, null);
            itemView.setLayoutParams(layoutParams);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvKey.setText(entry.getKey());
            tvValue.setText(entry.getValue());
            linearLayout.addView(itemView);
        }
    }


    protected void initLabelView(List<String> list) {
        LinearLayout linearLayout = mWindowView.findViewById(R.id.ll_label);
        // Chips use the configured label list in multi-select mode (type 2). The copy keeps the
        // caller's list unchanged, and each click stores that same copy in rLabelList.
        initSelectView(CusConfigManager.getLabelList(), new ArrayList<>(list), "标签", linearLayout, 2, rLabelList -> this.rLabelList = rLabelList);
    }

    public void initSelectView(List<String> dataList, List<String> selectedList, String
            title, LinearLayout linearLayout, int type, OnCheckBoxClickListener listener) {
        View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.window_wll_radio_checkbox_select, null);
        WrapLinearLayout wrapLinearLayout = itemView.findViewById(R.id.wll_root);
        TextView tvTitle1 = itemView.findViewById(R.id.tv_title1);
        TextView tvTitle2 = itemView.findViewById(R.id.tv_title2);
        tvTitle1.setText(title);
        // Type 1 is single choice and type 2 is multiple choice; any other value leaves the second
        // title empty.
        if (type == 1) {
            tvTitle2.setText("(单选)");
        } else if (type == 2) {
            tvTitle2.setText("(多选)");
        }
        // With null or empty data the method returns before adding itemView, so linearLayout shows
        // no title and no chips.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        wrapLinearLayout.removeAllViews();
        for (String s : dataList) {
            View wrapItemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_customer_modify, wrapLinearLayout, false);
            TextView tvItem = wrapItemView.findViewById(R.id.tv_item);
            tvItem.setText(s);
            // Items already in selectedList start with the selected background and white text.
            if (selectedList.contains(s)) {
                tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_hung_up_selected_item));
                tvItem.setTextColor(ColorUtils.getColor(R.color.white));
            }
            tvItem.setOnClickListener(v -> {

                // In single mode every chip is reset to the normal style first, so at most one
                // stays highlighted after the toggle below.
                if (type == 1 && wrapLinearLayout.getChildCount() != 0) {
                    for (int i = 0; i < wrapLinearLayout.getChildCount(); i++) {
                        View childAt = wrapLinearLayout.getChildAt(i);
                        TextView textView = childAt.findViewById(R.id.tv_item);
                        textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_normal_item));
                        textView.setTextColor(ColorUtils.getColor(R.color.textColor2));
                    }
                }
                // Clicking a selected item deselects it. In single mode this can leave the list
                // empty. Multi example: [A] and a click on B gives [A, B]; a later click on A
                // gives [B].
                if (selectedList.contains(s)) {
                    tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_normal_item));
                    tvItem.setTextColor(ColorUtils.getColor(R.color.textColor2));
                    selectedList.remove(s);
                } else {
                    tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_hung_up_selected_item));
                    tvItem.setTextColor(ColorUtils.getColor(R.color.white));
                    if (type == 1) {
                        selectedList.clear();
                    }
                    selectedList.add(s);
                }
                // The listener gets the same mutable list object on every click, not a snapshot.
                listener.onCheckClickListener(selectedList);
            });
            wrapLinearLayout.addView(wrapItemView);
        }
        linearLayout.addView(itemView);
    }

    //初始化下次联系日期
    protected void initNextConnectView() {
        LinearLayout linearLayout = mWindowView.findViewById(R.id.ll_next_connect);
        View itemView = mInflater.inflate(R.layout.layout_add_customer_selector, null);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        final TextView tvValue = itemView.findViewById(R.id.tv_value);
        LinearLayout llItem = itemView.findViewById(R.id.ll_item);
        LinearLayout llDatePickerParent = mWindowView.findViewById(R.id.ll_date_picker_parent);
        tvTitle.setText("下次联系日期");
        tvTitle.setTextColor(ColorUtils.getColor(R.color.textColor2));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // An empty value shows the please_select placeholder in grey at 15dp; a stored date is
        // shown at 17dp in the normal text colour.
        if (StringUtils.isEmpty(nextConnect)) {
            tvValue.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.please_select));
            tvValue.setTextColor(ColorUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else {
            tvValue.setText(nextConnect);
            tvValue.setTextColor(ColorUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        // Each click builds a new picker inside ll_date_picker_parent. It starts on the shown
        // date, parsed as yyyy-MM-dd, unless the text is empty or equals "请选择", in which case it
        // starts on today.
        llItem.setOnClickListener(v -> new MyDatePicker()
                .setShowInView(llDatePickerParent)
                .getInstance(MainActivity.getInstance())
                .setSelectedDate(!StringUtils.isEmpty(tvValue.getText()) &&
                        !StringUtils.equals("请选择", tvValue.getText()) ?
                        TimeUtils.string2Date(tvValue.getText().toString(), "yyyy-MM-dd") : new Date())
                .setTitle(com.blankj.utilcode.util.StringUtils.getString(R.string.next_connect_date1))
                .setOnClickListener(date -> {
                    String value = "";
                    // A null date clears the choice: the placeholder comes back and nextConnect
                    // becomes the empty string.
                    if (date == null) {
                        tvValue.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.please_select));
                        tvValue.setTextColor(ColorUtils.getColor(R.color.textColor10));
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    } else {
                        // A picked date is formatted as yyyy-MM-dd, and that string is both shown
                        // and stored in nextConnect.
                        value = TimeUtils.date2String(date, "yyyy-MM-dd");
                        tvValue.setText(value);
                        tvValue.setTextColor(ColorUtils.getColor(R.color.textColor2));
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    }
                    nextConnect = value;
                }).showDatePicker());
        linearLayout.addView(itemView);
    }


    /**
     * 请求虚拟号
     */
    protected void queryVirtualNumber() {
        // The request always carries cPhone. type=1 is added only for SMS queries, and customerId
        // only for customer calls, which needs customer to be set.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", cPhone);               //手机
        if (queryType == VirtualType.SMS) {
            requestMap.put("type", 1);                 //获取短信类型虚拟号
        }
        if (callType == CallType.CUSTOMER) {
            requestMap.put("customerId", customer.getId());   //获取客户外呼虚拟号
        }
        ToastUtils.showLoading("正在加载");
        CallOutManager.getInstance().requestCallOut(null, requestMap, number -> {
            BindInfo bindInfo = number.getBindInfo();
            String virtualPhone = bindInfo.getVirtualNumber();
            // If the virtual number is empty, the callback does nothing: no SMS, no call, and the
            // window stays open.
            if (StringUtils.isNotEmpty(virtualPhone)) {
                if (queryType == VirtualType.SMS) {
                    // For SMS the window is closed and the pending out-call data cleared before
                    // the messaging step, because no call record follows.
                    hideWindow();
                    MyApplication.clearOutCallData();
                    CallManager.sendSms(virtualPhone);
                } else {
                    //呼出成功，设置调用详情信息
                    String callId = number.getCallId();
                    String cPhoneArea = bindInfo.getPhoneArea();
                    String xPhoneArea = bindInfo.getXPhoneArea();
                    String channelName = bindInfo.getChannelName();
                    if (callType == CallType.CUSTOMER) {
                        // The shared CallCustomer record gets the call ID, both phone areas, the
                        // channel, the dialled number and position, and is stored back before
                        // dialing starts.
                        CallCustomer callCustomer = MyApplication.getCallCustomer();
                        callCustomer.setCustomer(customer);
                        callCustomer.setXPhone(virtualPhone);
                        callCustomer.setCallId(callId);                     //呼叫ID
                        callCustomer.setPhoneArea(cPhoneArea);
                        callCustomer.setXPhoneArea(xPhoneArea);
                        callCustomer.setCPhone(cPhone);                     //拨打的电话
                        callCustomer.setPosition(position);
                        callCustomer.setChannelName(channelName);
                        MyApplication.setCallCustomer(callCustomer);

                    } else if (callType == CallType.CLUE) {
                        // The clue path fills the shared CallClue record with the same fields,
                        // using clue instead of customer.
                        CallClue callClue = MyApplication.getCallClue();
                        callClue.setClue(clue);
                        callClue.setXPhone(virtualPhone);
                        callClue.setCallId(callId);                     //呼叫ID
                        callClue.setPhoneArea(cPhoneArea);
                        callClue.setXPhoneArea(xPhoneArea);
                        callClue.setCPhone(cPhone);                     //拨打的电话
                        callClue.setPosition(position);
                        callClue.setChannelName(channelName);
                        MyApplication.setCallClue(callClue);
                    }
                    // Dialing goes to the virtual number, not to cPhone; if callType is neither
                    // CUSTOMER nor CLUE, no record is written but the call still goes out.
                    CallManager.callOut(virtualPhone);
                }
            }
        });
    }

    /**
     * 记录当前得到焦点的输入框
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The cast means this listener should only be registered on EditText views.
            editTextFocused = (EditText) v;
        } else {
            editTextFocused = null;
        }
    }

    /**
     * 触摸时隐藏软键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_MOVE hide the keyboard; other actions and a null event are
        // ignored.
        if (event != null && (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent
                .ACTION_DOWN)) {
            InputMethodManager imm = (InputMethodManager) mApp.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) { // verify if the soft keyboard is open
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles clicks and
        // scrolling.
        return false;
    }

    /**
     * 分发key事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is matched on key code alone, so both its down and up events close the window and
        // clear out-call data, and the event is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MyApplication.clearOutCallData();
            hideWindow();
            return true;
        }
        // Delete is handled by hand on key down. "abc" becomes "ab" with the cursor at 2, and
        // empty text stays unchanged. The event is consumed even when no input has focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            try {
                if (editTextFocused != null) {
                    String text = editTextFocused.getText().toString();
                    if (text.length() > 0) {
                        String substring = text.substring(0, text.length() - 1);
                        editTextFocused.setText(substring);
                        editTextFocused.setSelection(substring.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
