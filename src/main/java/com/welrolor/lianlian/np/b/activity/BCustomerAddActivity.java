/*
 * Lets the user create or edit a customer record made of a company name, base info picked in a
 * dialog, a list of phone rows and extra fields supplied through a view model. initData unpacks
 * the intent extras (customer JSON, id, owner type, title) into fields. initUI builds the phone
 * rows from those fields and requests field info, whose LiveData result binds the extend-info
 * adapter. Each phone row checks its number when its input loses focus and only shows a warning
 * dialog. The title-bar right button runs saveCustomer, which checks every row again, fills a
 * RequestMap from the fields and rows, and hands it to the view model.
 */
package com.welrolor.lianlian.np.b.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.component.customer.BCustomerExtendInfoView;
import com.welrolor.lianlian.np.b.iface.DialogCallback;
import com.welrolor.lianlian.np.b.view.BCustomerEditExtendInfoAdapter;
import com.welrolor.lianlian.np.b.view.dialog.BCustomerBaseInfoDialog;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel;
import com.welrolor.lianlian.np.b.viewmodel.vmfactory.BCreateCustomerViewModelFactory;
import com.welrolor.lianlian.np.databinding.BActivityCustomerAddBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCustomerAddActivity extends BaseObserverActivity<BActivityCustomerAddBinding, BCustomerAddViewModel> implements View.OnClickListener {
    private static final String TAG = "BCustomerAddActivity";

    /**
     * Starts as an empty BCustomer and is replaced in initData when the intent carries customer
     * JSON. Its phones fill the rows in edit mode, and it supplies ownerId on save and the data
     * for the extend-info adapter.
     */
    private BCustomer bCustomer;
    /**
     * Base info sent on save. It comes from the parsed customer or a fresh BaseInfo, and is
     * replaced whenever the base-info dialog returns data.
     */
    private BCustomer.BaseInfo baseInfoMap;
    private String nickName;

    /**
     * 0 when the intent has no customerId extra. createPhones treats 0 as create mode, and the
     * value is sent as the request id.
     */
    private long customerId;

    private int ownerType;

    /**
     * This default is overwritten in initData by the title extra, which may be null; initUI falls
     * back to the same text when the title is empty.
     */
    private String title = "创建客户";
    private String companyName;
    /**
     * Created in createViewModelFactory and handed to the factory, so the view model and
     * initExtendView use the same adapter instance.
     */
    private BCustomerEditExtendInfoAdapter extendInfoAdapter;

    public BCustomerAddActivity() {
        this.bCustomer = new BCustomer();
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();

        customerId = intent.getLongExtra("customerId", 0L);


        // Edit path: the JSON extra is parsed into a BCustomer, and its nickname, base info and
        // name seed the form. Without it only a blank BaseInfo is made, and bCustomer stays the
        // constructor's empty object.
        if (intent.getStringExtra("customer") != null) {
            this.bCustomer = GsonUtils.fromJson(intent.getStringExtra("customer"), BCustomer.class);
            nickName = bCustomer.getNickName();
            baseInfoMap = bCustomer.getBaseInfo();
            companyName = bCustomer.getName();
        } else {
            this.baseInfoMap = new BCustomer.BaseInfo();
        }

        ownerType = intent.getIntExtra("ownerType", 0);
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initRequest() {
        super.initRequest();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.titleBar.getRightButton().findViewById(R.id.tv_right).setOnClickListener(this);
        binding.sivCompanyName.setValue(companyName);
        binding.llBaseInfo.setOnClickListener(this);
        binding.llAddPhone.setOnClickListener(this);
        // bCustomer is set in the constructor and is replaced in initData only by parsed JSON, so
        // this branch normally picks createPhones, which itself splits create and edit by
        // customerId.
        if (bCustomer != null) {
            createPhones();
        } else {
            createFirstPhone();
        }
        binding.titleBar.setTitle(StringUtils.replaceEmpty(title, "创建客户"));


        // The result comes back through fieldInfoLiveData, which bindLiveData wires to
        // initExtendView.
        vm.getBCustomerFieldInfo();

    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Each emission rebinds the adapter with the current bCustomer; the emitted value itself
        // is ignored.
        vm.fieldInfoLiveData.observe(this, b -> initExtendView());
    }

    @Override
    protected ViewModelProvider.Factory createViewModelFactory() {
        // The adapter has to exist before the factory is built because the factory receives it
        // together with the launching intent.
        extendInfoAdapter = new BCustomerEditExtendInfoAdapter();
        return new BCreateCustomerViewModelFactory(getIntent(), extendInfoAdapter);
    }

    private void initExtendView() {
        BCustomerExtendInfoView extendInfoView = binding.extendInfoView;
        // Data is pushed into the adapter before the adapter is attached to the view.
        extendInfoAdapter.updateData(bCustomer);
        extendInfoView.setAdapter(extendInfoAdapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. The title-bar branch looks up tv_right again on each
        // click, matching the view that got this listener in initUI.
        if (v.getId() == binding.titleBar.getRightButton().findViewById(R.id.tv_right).getId()) {
            saveCustomer();
        } else if (v.getId() == binding.llBaseInfo.getId()) {
            // The dialog is a shared instance preloaded with the current base info and nickname.
            // On return, the callback writes the BaseInfo and category back through the setters,
            // and saveCustomer later sends them as baseInfo and nickName.
            BCustomerBaseInfoDialog.getInstance().setDialogCallback(new DialogCallback() {
                @Override
                public void onDataPassed(BCustomer.BaseInfo data, String category) {
                    BCustomerAddActivity.this.setBaseInfoMap(data);
                    BCustomerAddActivity.this.setNickName(category);
                }
            }).setBaseInfoMap(baseInfoMap).setNickName(nickName).show();
        } else if (v.getId() == binding.llAddPhone.getId()) {
            addPhone();
        }
    }

    /**
     * Builds a single phone row with its delete button hidden, used when bCustomer is null.
     */
    private void createFirstPhone() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_b_phone, binding.llCustomerPhones, false);
        binding.llCustomerPhones.addView(view);
        view.findViewById(R.id.tv_delete).setVisibility(View.GONE);

        SingleInputView singleInputView_number = view.findViewById(R.id.siv_phone);
        EditText etValue = singleInputView_number.findViewById(R.id.et_value);
        // The listener is registered on the window-wide ViewTreeObserver, so it fires on every
        // focus change; the oldFocus check keeps only the moment this field loses focus. The
        // dialogs only warn, and focus is not pulled back.
        etValue.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (oldFocus == etValue && newFocus != etValue) {
                    // 唯一认为有效的输入框输入如果有电话才行
                    String phone = etValue.getText().toString();
                    if (StringUtils.isEmpty(phone)) {
                        IDialog.getInstance()
                                .setMsg("客户号码为空，请填写客户号码。")
                                .setShowCancelBtn(false)
                                .show();
                        return;
                    }
                    // A number is accepted if either the mobile check or the landline check
                    // passes. The empty case returned earlier, so at most one dialog appears.
                    if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
                        IDialog.getInstance()
                                .setMsg("客户号码格式错误，请检查后重新填写。")
                                .setShowCancelBtn(false)
                                .show();
                    }
                }
            }
        });


    }

    /**
     * Fills llCustomerPhones from bCustomer. With customerId 0, any passed phones are ignored and
     * one blank, non-deletable row is made. Otherwise one row is made per stored phone.
     */
    private void createPhones() {
        List<BCustomer.Phone> phones = bCustomer.getPhones();

        if (customerId == 0L) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_item_b_phone, binding.llCustomerPhones, false);
            binding.llCustomerPhones.addView(view);
            view.findViewById(R.id.tv_delete).setVisibility(View.GONE);

            SingleInputView singleInputView_number = view.findViewById(R.id.siv_phone);
            EditText etValue = singleInputView_number.findViewById(R.id.et_value);
            etValue.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    if (oldFocus == etValue && newFocus != etValue) {
                        // 唯一认为有效的输入框输入如果有电话才行
                        String phone = etValue.getText().toString();

                        Log.w(TAG, "onGlobalFocusChanged: 失去焦点了");

                        if (StringUtils.isEmpty(phone)) {
                            IDialog.getInstance()
                                    .setMsg("客户号码为空，请填写客户号码。")
                                    .setShowCancelBtn(false)
                                    .show();
                            return;
                        }
                        if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
                            IDialog.getInstance()
                                    .setMsg("客户号码格式错误，请检查后重新填写。")
                                    .setShowCancelBtn(false)
                                    .show();
                        }
                    }
                }
            });
        } else {
            // getPhones() is iterated directly, so it has to return a list in edit mode. Each
            // row's name and number are filled only after its listeners are attached.
            for (int i = 0; i < phones.size(); i++) {
                BCustomer.Phone phone = phones.get(i);

                View view = LayoutInflater.from(this).inflate(R.layout.layout_item_b_phone, binding.llCustomerPhones, false);
                binding.llCustomerPhones.addView(view);

                SingleInputView singleInputView_phone_name = view.findViewById(R.id.siv_phone_name);
                SingleInputView singleInputView_number = view.findViewById(R.id.siv_phone);


                EditText etValue = singleInputView_number.findViewById(R.id.et_value);
                etValue.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        if (oldFocus == etValue && newFocus != etValue) {
                            // 唯一认为有效的输入框输入如果有电话才行
                            String phone = etValue.getText().toString();

                            Log.w(TAG, "onGlobalFocusChanged: 失去焦点了");

                            if (StringUtils.isEmpty(phone)) {
                                IDialog.getInstance()
                                        .setMsg("客户号码为空，请填写客户号码。")
                                        .setShowCancelBtn(false)
                                        .show();
                                return;
                            }
                            if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
                                IDialog.getInstance()
                                        .setMsg("客户号码格式错误，请检查后重新填写。")
                                        .setShowCancelBtn(false)
                                        .show();
                            }
                        }
                    }
                });
                // The first stored phone's row keeps its delete button hidden, so that row always
                // stays. Rows from later indexes and from addPhone can be removed.
                if (i == 0){
                    view.findViewById(R.id.tv_delete).setVisibility(View.GONE);
                }
                view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tv_delete sits three levels below the row root of layout_item_b_phone,
                        // and that ancestor is the view added to llCustomerPhones. Changing the
                        // row layout's nesting makes removeView receive a view that is not a child
                        // of llCustomerPhones.
                        binding.llCustomerPhones.removeView((View)v.getParent().getParent().getParent());
                        Log.w(TAG, "onClick: 点击了删除" + v.getId());
                    }
                });

                singleInputView_phone_name.setValue(phone.getPhoneName());
                singleInputView_number.setValue(phone.getPhone());
            }
        }

    }


    /**
     * Checks the company name, gathers the fields into a RequestMap and passes it to the view
     * model. Any invalid phone row aborts the whole save before the request is handed over.
     */
    private void saveCustomer() {
        RequestMap requestMap = RequestMap.getRequestMap();

        String name = binding.sivCompanyName.getValue();
        // An empty company name stops the save with a toast, before anything is put into the
        // request.
        if (name.equals("")) {
            ToastUtils.showMessage("请输入公司名称");
            return;
        }

        requestMap.put("name", name);
        requestMap.put("ownerType", ownerType);
        // customerId is 0 in create mode and the stored id when editing.
        requestMap.put("id", customerId);
        requestMap.put("ownerId", bCustomer.getOwnerId());

        // Null base-info fields are replaced with empty strings, so each of these fields holds ""
        // rather than null when the request is built.
        baseInfoMap.setCorporation(StringUtils.null2Empty(baseInfoMap.getCorporation()));
        baseInfoMap.setScale(StringUtils.null2Empty(baseInfoMap.getScale()));
        baseInfoMap.setWebsite(StringUtils.null2Empty(baseInfoMap.getWebsite()));
        baseInfoMap.setRegCapital(StringUtils.null2Empty(baseInfoMap.getRegCapital()));
        baseInfoMap.setTurnover(StringUtils.null2Empty(baseInfoMap.getTurnover()));
        baseInfoMap.setLocation(StringUtils.null2Empty(baseInfoMap.getLocation()));
        baseInfoMap.setProvince(StringUtils.null2Empty(baseInfoMap.getProvince()));
        baseInfoMap.setCity(StringUtils.null2Empty(baseInfoMap.getCity()));
        baseInfoMap.setMainBusiness(StringUtils.null2Empty(baseInfoMap.getMainBusiness()));

        requestMap.put("baseInfo", baseInfoMap);
        requestMap.put("nickName", nickName);


        List<Map<String, String>> maps = new ArrayList<>();

        Log.w(TAG, "getStringStringMap_count: " + binding.llCustomerPhones.getChildCount());

        try {
            // Only LinearLayout children are read, so each row's root has to be a LinearLayout.
            // Example: with three rows holding a valid number, an empty number and a valid number,
            // the second call throws, the catch shows one dialog and returns, and neither the
            // phones list nor the request reaches the view model.
            for (int i = 0; i < binding.llCustomerPhones.getChildCount(); i++) {
                View view = binding.llCustomerPhones.getChildAt(i);
                if (view instanceof LinearLayout) {
                    Map<String, String> nextMap = getStringStringMap((LinearLayout) view);
                    maps.add(nextMap);
                }

            }

            // Log the collected phones
            for (Map<String, String> map : maps) {
                String phoneName = map.get("phoneName");
                String phone = map.get("phone");
                Log.d(TAG, "PhoneName: " + phoneName + ", Phone: " + phone);
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error: " + e.getMessage());
            IDialog.getInstance()
                    .setMsg("客户号码为空或格式有误，请检查后重试。")
                    .setShowCancelBtn(false)
                    .show();
            return;
        }

        requestMap.put("phones", maps);

        vm.saveCustomer(requestMap);
    }



    /**
     * Called from the base-info dialog callback; the value replaces the current base info rather
     * than merging with it.
     */
    public void setBaseInfoMap(BCustomer.BaseInfo baseInfoMap) {
        this.baseInfoMap = baseInfoMap;
    }


    /**
     * Receives the dialog's category string, which saveCustomer sends as nickName.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Reads one row's name and number into a map whose id is fixed to "0", even for rows built
     * from stored phones. It throws IllegalArgumentException when the number is empty or fails
     * both format checks, and on a throw the map built just before is dropped.
     */
    private static Map<String, String> getStringStringMap(LinearLayout view) {
        SingleInputView singleInputView_phone_name = view.findViewById(R.id.siv_phone_name);
        SingleInputView singleInputView_number = view.findViewById(R.id.siv_phone);

        String phoneName = singleInputView_phone_name.getValue();
        String phone = singleInputView_number.getValue();

        Map<String, String> map = new HashMap<>();
        map.put("phoneName", phoneName);
        map.put("phone", phone);
        map.put("id", "0");

        if (StringUtils.isEmpty(phone)) {
            throw new IllegalArgumentException("Phone cannot be empty");
        }


        if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
            throw new IllegalArgumentException("Phone format is incorrect");
        }
        return map;
    }

    /**
     * Appends a blank phone row with the same focus-loss check. Unlike the first row, its delete
     * button stays visible and removes the row.
     */
    private void addPhone(){
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_b_phone, binding.llCustomerPhones, false);
        binding.llCustomerPhones.addView(view);
        SingleInputView singleInputView_number = view.findViewById(R.id.siv_phone);
        EditText etValue = singleInputView_number.findViewById(R.id.et_value);
        etValue.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (oldFocus == etValue && newFocus != etValue) {
                    // 唯一认为有效的输入框输入如果有电话才行
                    String phone = etValue.getText().toString();

                    Log.w(TAG, "onGlobalFocusChanged: 失去焦点了");

                    if (StringUtils.isEmpty(phone)) {
                        IDialog.getInstance()
                                .setMsg("客户号码为空，请填写客户号码。")
                                .setShowCancelBtn(false)
                                .show();
                        return;
                    }
                    if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
                        IDialog.getInstance()
                                .setMsg("客户号码格式错误，请检查后重新填写。")
                                .setShowCancelBtn(false)
                                .show();
                    }
                }
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llCustomerPhones.removeView((View)v.getParent().getParent().getParent());
                Log.w(TAG, "onClick: 点击了删除" + v.getId());
            }
        });
    }
}
