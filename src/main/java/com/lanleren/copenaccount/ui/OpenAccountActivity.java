package com.lanleren.copenaccount.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.adapter.ProductPackageSpinnerAdapter;
import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.bean.BasePackageItem;
import com.lanleren.copenaccount.bean.CommonPackageItemBean;
import com.lanleren.copenaccount.bean.DeviceBean;
import com.lanleren.copenaccount.model.CheckboxItem;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;
import com.lanleren.copenaccount.model.SpinnerItem;
import com.lanleren.copenaccount.response.QueryDevicesResponse;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.PhoneUtils;
import com.lanleren.copenaccount.utils.RegexUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sunrise.bluetooth.SRBluetoothCardReader;

/**
 * The opening form (offline opening at the counter): the number to open, the clerk's job number
 * and the SIM card's ICCID (empty for a card that is not pre-recorded) are checked with the server
 * (checkPhoneNum), which answers with the product, its fees and package choices; the customer's ID
 * card is read with the clerk's Bluetooth card reader (one of the devices the server lists for
 * the clerk). "Next" passes it all on to the photo screen.
 */
public class OpenAccountActivity extends UOpenBaseActivity {

    private static final int REQ_QUERY_DEVICES = 100001;
    private static final int REQ_CHECK_NUMBER = 100002;
    private static final int REQ_BLUETOOTH_PERMISSION = 11;

    /** Group id the main package is sent under in packageJson. */
    private static final String GROUP_MAIN = "main";
    /** Maker of the card reader the SDK drives. */
    private static final String READER_FACTORY = "sunrise";
    /** The ID card was read with a Bluetooth card reader. */
    private static final String READ_TYPE_BLUETOOTH = "1";
    /** The reader's result code for a reader that was not found (its text in DeviceUtil.getErrorMap()). */
    private static final int ERR_NO_READER = -3;

    @BindView(R.id.bus_edit_phone)
    EditText editPhone;
    @BindView(R.id.bus_edit_job_number)
    EditText editJobNum;
    @BindView(R.id.bus_edit_number_val)
    EditText editNumberVal;
    @BindView(R.id.bus_layout_detail_container)
    LinearLayout layoutDetail;
    @BindView(R.id.bus_txt_card_name)
    TextView txtCardName;
    @BindView(R.id.bus_txt_card_number)
    TextView txtCardNumber;
    @BindView(R.id.bus_txt_card_address)
    TextView txtCardAddress;
    @BindView(R.id.bus_txt_product)
    TextView txtProduct;
    @BindView(R.id.bus_layout_fee_detail_container)
    LinearLayout layoutFeeDetail;
    @BindView(R.id.bus_txt_fee_detail)
    TextView txtFeeDetail;
    @BindView(R.id.bus_btn_check)
    Button btnCheck;
    @BindView(R.id.bus_btn_scan)
    Button btnScan;
    @BindView(R.id.bus_btn_next)
    Button btnNext;
    @BindView(R.id.rv_main_package)
    RecyclerView rvMainPackage;
    @BindView(R.id.gift_fee_detail)
    TextView giftFeeDetail;
    @BindView(R.id.bus_txt_low_consumption_des)
    TextView tvLowConsumptionDes;
    @BindView(R.id.ll_gift_fee_description_container)
    LinearLayout llGiftFeeDetailContainer;
    @BindView(R.id.layout_equipment)
    LinearLayout layout_equipment;
    @BindView(R.id.bus_layout_package_container)
    LinearLayout layoutPackageContainer;
    @BindView(R.id.bus_layout_multiple_choice_package)
    LinearLayout layoutMultipleChoicePackage;
    @BindView(R.id.bus_spinner_devices)
    Spinner spinnerDevices;

    private ProductPackageSpinnerAdapter<DeviceBean> mDeviceAdapter;
    private MainPackageAdapter mMainPackageAdapter;
    private final List<BasePackageItem> mPackageItems = new ArrayList<>();

    /** The server's answer for the checked number; null until checked (or after an edit). */
    private CheckNumberResponse.Data mChecked;
    /** The input (number, job number, ICCID) the last check request was sent for. */
    private String mCheckKey;
    /** The ID card as read; null until read. */
    private IdentityCardZ mCard;
    private DeviceBean mCardDevice;
    private SRBluetoothCardReader mReader;
    private boolean mReading;

    private final Handler mReaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            onReaderMessage(msg);
        }
    };

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_open_account;
    }

    @Override
    public String getPageTitle() {
        return "号卡开户";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mDeviceAdapter = new ProductPackageSpinnerAdapter<>(this, null);
        spinnerDevices.setAdapter(mDeviceAdapter);
        mMainPackageAdapter = new MainPackageAdapter();
        rvMainPackage.setLayoutManager(new LinearLayoutManager(this));
        rvMainPackage.setNestedScrollingEnabled(false);
        rvMainPackage.setAdapter(mMainPackageAdapter);

        layoutDetail.setVisibility(View.GONE);
        layout_equipment.setVisibility(View.GONE);
        btnScan.setEnabled(false);
        clearProduct();

        String userName = AccountUtils.getUserName(this);
        editJobNum.setText(userName);
        if (!TextUtils.isEmpty(userName)) {
            queryDevices(userName);
        }
        updateButtons();
    }

    @OnTextChanged({R.id.bus_edit_phone, R.id.bus_edit_job_number, R.id.bus_edit_number_val})
    void onTextChange(CharSequence text) {
        // the product answered for the old input does not hold for the new one
        if (mChecked != null) {
            clearProduct();
        }
        updateButtons();
    }

    @OnClick(R.id.bus_btn_check)
    void toCheck() {
        String phone = text(editPhone);
        String jobNum = text(editJobNum);
        String iccid = text(editNumberVal);
        if (!RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(jobNum)) {
            showToast("请输入工号");
            return;
        }
        if (!TextUtils.isEmpty(iccid) && !RegexUtils.isIccid(iccid)) {
            showToast("请输入正确的SIM卡号(ICCID)");
            return;
        }
        AccountUtils.setUserName(this, jobNum);
        mCheckKey = phone + "\n" + jobNum + "\n" + iccid;
        try {
            JSONObject object = new JSONObject();
            object.put("phoneNum", phone);
            object.put("loginName", jobNum);
            object.put("iccid", iccid);
            showLoading();
            UYouHttpClient.getInstance().requestPost(getContext(), this, REQ_CHECK_NUMBER, "out_line/checkPhoneNum", object, getSDK_VERSION(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mDeviceAdapter.getCount() == 0) {
            queryDevices(jobNum);
        }
    }

    /** Asks the server for the clerk's card readers. */
    private void queryDevices(String loginName) {
        try {
            JSONObject object = new JSONObject();
            object.put("loginName", loginName);
            UYouHttpClient.getInstance().requestPost(getContext(), this, REQ_QUERY_DEVICES, "out_line/queryDevices", object, getSDK_VERSION(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bus_btn_scan)
    void toScan() {
        if (mReading) {
            return;
        }
        Object selected = spinnerDevices.getSelectedItem();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQ_BLUETOOTH_PERMISSION);
            return;
        }
        readCard(selected instanceof DeviceBean ? (DeviceBean) selected : null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_BLUETOOTH_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScan();
            } else {
                showToast("需要蓝牙权限才能连接读卡器");
            }
        }
    }

    /**
     * Connects the reader (the chosen device; with none chosen no reader is found) and reads the
     * card on a worker thread; the reader answers through mReaderHandler (what 0 with the card,
     * otherwise an error code with its text).
     */
    private void readCard(DeviceBean device) {
        if (mReader == null) {
            mReader = new SRBluetoothCardReader(mReaderHandler, getApplicationContext());
        }
        mReading = true;
        mCardDevice = device;
        btnScan.setEnabled(false);
        showLoading();
        final SRBluetoothCardReader reader = mReader;
        new Thread(() -> {
            if (!reader.registerBlueCard(device == null ? null : device.getMac())) {
                mReaderHandler.post(() -> onReadFailed(DeviceUtil.getErrorMap().get(ERR_NO_READER)));
                return;
            }
            reader.readCard();
        }).start();
    }

    private void onReaderMessage(Message msg) {
        if (!mReading) {
            return;
        }
        if (msg.what == 0 && msg.obj instanceof IdentityCardZ) {
            finishReading();
            showCard((IdentityCardZ) msg.obj);
        } else {
            onReadFailed(msg.obj instanceof String ? (String) msg.obj : "读身份证失败(" + msg.what + ")");
        }
    }

    private void onReadFailed(String message) {
        finishReading();
        showToast(message);
    }

    private void finishReading() {
        mReading = false;
        hideLoading();
        updateButtons();
        final SRBluetoothCardReader reader = mReader;
        if (reader != null) {
            new Thread(reader::unRegisterBlueCard).start();
        }
    }

    private void showCard(IdentityCardZ card) {
        if (TextUtils.isEmpty(card.name) || TextUtils.isEmpty(card.cardNo)) {
            showToast("读身份证失败, 请重新放置身份证");
            return;
        }
        mCard = card;
        txtCardName.setText(card.name);
        txtCardNumber.setText(card.cardNo);
        txtCardAddress.setText(card.address);
        layoutDetail.setVisibility(View.VISIBLE);
        updateButtons();
    }

    @OnClick(R.id.bus_btn_next)
    void toNext() {
        if (mChecked == null) {
            showToast("请先校验号码");
            return;
        }
        if (mCard == null) {
            showToast("请先读取身份证");
            return;
        }
        CommonPackageItemBean mainPackage = mMainPackageAdapter.getSelected();
        if (mMainPackageAdapter.getItemCount() > 0 && mainPackage == null) {
            showToast("请选择主套餐");
            return;
        }
        String phone = text(editPhone);
        String iccid = text(editNumberVal);

        OpenAccountActionModel model = new OpenAccountActionModel();
        model.setPhone_num(phone);
        model.setName(mCard.name);
        model.setSex(mCard.gender);
        model.setNation(mCard.ethnicity);
        model.setBirth(mCard.birth);
        model.setAddress(mCard.address);
        model.setCert_num(mCard.cardNo);
        model.setProductId(mChecked.productId);
        model.setProductName(mChecked.productName);
        model.setFeeDetail(mChecked.feeDetail);
        model.setPackageJson(packageJson(mainPackage));
        model.setUim_code(iccid);
        model.setDevice_num(mCardDevice == null ? "" : mCardDevice.getDevice_num());
        model.setOpen_account_type(READ_TYPE_BLUETOOTH);
        model.setOpen_account_factory(READER_FACTORY);
        model.setOpen_id(mChecked.openId);
        model.setFaceOpenId(mChecked.openId);

        OpenAccountAction action = new OpenAccountAction();
        action.openAccountModel = model;
        action.mobileNum = phone;
        action.isOnline = false;
        action.isNotPreRecordCard = TextUtils.isEmpty(iccid);

        Intent intent = new Intent(this, UploadOpenAccountPicActivity.class);
        intent.putExtra("action_data", action);
        startActivity(intent);
    }

    /** The chosen packages as a JSON array of {groupId, id}: the main package, then each group's choice. */
    private String packageJson(CommonPackageItemBean mainPackage) {
        JSONArray array = new JSONArray();
        try {
            if (mainPackage != null) {
                array.put(new JSONObject().put("groupId", GROUP_MAIN).put("id", mainPackage.getId()));
            }
            for (BasePackageItem item : mPackageItems) {
                if (item instanceof SpinnerItem) {
                    Object chosen = ((SpinnerItem) item).spinner.getSelectedItem();
                    if (chosen instanceof CommonPackageItemBean) {
                        array.put(new JSONObject().put("groupId", item.groupId).put("id", ((CommonPackageItemBean) chosen).getId()));
                    }
                } else if (item instanceof CheckboxItem && ((CheckboxItem) item).checkBox.isChecked()) {
                    array.put(new JSONObject().put("groupId", item.groupId).put("id", ((CheckboxItem) item).id));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response) {
        Gson gson = new Gson();
        switch (requestCode) {
            case REQ_QUERY_DEVICES: {
                QueryDevicesResponse devices = gson.fromJson(response, QueryDevicesResponse.class);
                List<DeviceBean> list = devices.getData();
                mDeviceAdapter.setItems(list);
                layout_equipment.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
                updateButtons();
                break;
            }
            case REQ_CHECK_NUMBER: {
                if (!TextUtils.equals(mCheckKey, text(editPhone) + "\n" + text(editJobNum) + "\n" + text(editNumberVal))) {
                    return;
                }
                CheckNumberResponse check = gson.fromJson(response, CheckNumberResponse.class);
                if (check.data == null) {
                    showToast(getStringRes(R.string.common_err_data));
                    return;
                }
                showProduct(check.data);
                break;
            }
            default:
                break;
        }
    }

    private void showProduct(CheckNumberResponse.Data data) {
        clearProduct();
        mChecked = data;
        txtProduct.setText(data.productName);
        txtFeeDetail.setText(data.feeDetail);
        tvLowConsumptionDes.setText(data.lowConsumptionDes);
        tvLowConsumptionDes.setVisibility(TextUtils.isEmpty(data.lowConsumptionDes) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.giftFeeDes)) {
            giftFeeDetail.setText(data.giftFeeDes);
            llGiftFeeDetailContainer.setVisibility(View.VISIBLE);
        }
        mMainPackageAdapter.setItems(data.mainPackages);
        if (data.packageGroups != null) {
            for (CheckNumberResponse.Group group : data.packageGroups) {
                if (group.items == null || group.items.isEmpty()) {
                    continue;
                }
                if (group.multiple) {
                    for (CommonPackageItemBean bean : group.items) {
                        CheckboxItem item = new CheckboxItem();
                        item.groupId = group.groupId;
                        item.groupName = group.groupName;
                        item.id = bean.getId();
                        item.checkBox = new CheckBox(this);
                        item.checkBox.setText(TextUtils.isEmpty(group.groupName) ? bean.getName() : group.groupName + ": " + bean.getName());
                        layoutMultipleChoicePackage.addView(item.checkBox);
                        mPackageItems.add(item);
                    }
                } else {
                    TextView label = new TextView(this);
                    label.setText(group.groupName);
                    label.setPadding(0, PhoneUtils.dip2px(this, 8), 0, 0);
                    SpinnerItem item = new SpinnerItem();
                    item.groupId = group.groupId;
                    item.groupName = group.groupName;
                    item.adapter = new ProductPackageSpinnerAdapter<>(this, group.items);
                    item.spinner = new Spinner(this);
                    item.spinner.setAdapter(item.adapter);
                    layoutPackageContainer.addView(label);
                    layoutPackageContainer.addView(item.spinner);
                    mPackageItems.add(item);
                }
            }
        }
        layoutPackageContainer.setVisibility(layoutPackageContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        layoutMultipleChoicePackage.setVisibility(layoutMultipleChoicePackage.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        layoutFeeDetail.setVisibility(View.VISIBLE);
        updateButtons();
    }

    private void clearProduct() {
        mChecked = null;
        mPackageItems.clear();
        layoutPackageContainer.removeAllViews();
        layoutMultipleChoicePackage.removeAllViews();
        layoutPackageContainer.setVisibility(View.GONE);
        layoutMultipleChoicePackage.setVisibility(View.GONE);
        llGiftFeeDetailContainer.setVisibility(View.GONE);
        layoutFeeDetail.setVisibility(View.GONE);
        mMainPackageAdapter.setItems(null);
    }

    private void updateButtons() {
        btnCheck.setEnabled(RegexUtils.isMobile(text(editPhone)) && !TextUtils.isEmpty(text(editJobNum)));
        btnScan.setEnabled(!mReading);
        btnNext.setEnabled(mChecked != null && mCard != null);
    }

    private static String text(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        mReading = false;
        mReaderHandler.removeCallbacksAndMessages(null);
        final SRBluetoothCardReader reader = mReader;
        mReader = null;
        if (reader != null) {
            new Thread(reader::unRegisterBlueCard).start();
        }
        super.onDestroy();
    }

    /** Answer of checkPhoneNum: the product the number is opened with, and its package choices. */
    static class CheckNumberResponse extends BaseResponse {
        Data data;

        static class Data {
            /** Id of this opening at the server. */
            String openId;
            String productId;
            String productName;
            String feeDetail;
            String lowConsumptionDes;
            String giftFeeDes;
            /** One of these must be chosen. */
            List<CommonPackageItemBean> mainPackages;
            List<Group> packageGroups;
        }

        /** A group of optional packages: one choice (drop-down) or any number (check boxes). */
        static class Group {
            String groupId;
            String groupName;
            boolean multiple;
            List<CommonPackageItemBean> items;
        }
    }

    /** The main packages, one of which is chosen (radio rows). */
    private final class MainPackageAdapter extends RecyclerView.Adapter<MainPackageAdapter.Holder> {
        private final List<CommonPackageItemBean> items = new ArrayList<>();
        private int selected = -1;

        void setItems(List<CommonPackageItemBean> newItems) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            selected = items.size() == 1 ? 0 : -1;
            notifyDataSetChanged();
        }

        CommonPackageItemBean getSelected() {
            return selected >= 0 && selected < items.size() ? items.get(selected) : null;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_adapter_spinner_check_style, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CommonPackageItemBean item = items.get(position);
            holder.radio.setText(item.getName());
            holder.radio.setChecked(position == selected);
            holder.desc.setText(item.getDesc());
            holder.desc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
            View.OnClickListener choose = v -> {
                int old = selected;
                selected = holder.getAdapterPosition();
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(selected);
            };
            holder.itemView.setOnClickListener(choose);
            holder.radio.setOnClickListener(choose);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final RadioButton radio;
            final TextView desc;

            Holder(View itemView) {
                super(itemView);
                radio = itemView.findViewById(R.id.copen_check_radio);
                desc = itemView.findViewById(R.id.copen_check_desc);
            }
        }
    }
}
