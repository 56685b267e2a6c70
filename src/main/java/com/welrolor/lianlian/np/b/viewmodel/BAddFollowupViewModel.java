/*
 * View model for adding a follow-up record to a B-side customer. The constructor reads the
 * customer id, name, contact phones and draft content from the launching Intent. It then sets
 * defaults: type 电话, the current time, and the first phone as the contact. The select methods let
 * the user change time, contact and type through pickers, and each posts the choice back into its
 * LiveData. saveFollowup checks the content, maps the type to a numeric code, splits the contact
 * into name and number, then sends the request.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 类描述：B端跟进添加
 */

public class BAddFollowupViewModel extends BaseViewModel {

    private static final String TAG = "AddFollowupViewModel";
    private long customerId;
    private String customerName;
    public ObservableField<String> contentLiveData;
    public MutableLiveData<String> followupTime;
    public MutableLiveData<String> followupType;
    public MutableLiveData<String> phoneName;
    /**
     * Posted only when the server reports status "1", so observers see successful saves only.
     */
    public MutableLiveData<HttpResponse> saveLiveData = new MutableLiveData<>();

    /**
     * Contacts decoded from the JSON string in the Intent. The first entry supplies the default
     * contact, so the list must hold at least one item.
     */
    private List<BCustomer.Phone> phones;


    public BAddFollowupViewModel(Intent intent) {
        super(intent);
        getParamsByIntent(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // With a null Intent none of the LiveData fields are created, and later getters or
        // saveFollowup would throw.
        if (null != intent) {
            customerId = intent.getLongExtra("customerId", 0);
            customerName = intent.getStringExtra("customerName");
            // The phones extra is a JSON string carried as a Serializable and cast back to String
            // before decoding.
            String phonesStr = (String) intent.getSerializableExtra("phones");
            phones = GsonUtils.fromJson(phonesStr, GsonUtils.getListType(BCustomer.Phone.class));
            Log.d(TAG, "getParamsByIntent: customerId=" + customerId + ", customerName=" + customerName + ", phones=" + GsonUtils.toJson(phones));
            followupType = new MutableLiveData<>("电话");
            // The default time uses the same pattern as the picker and the request.
            followupTime = new MutableLiveData<>(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Stored as "name phone" with a single space. saveFollowup splits at the last space,
            // so the name may itself contain spaces. Example: "A 100" gives phoneName "A", phone
            // "100".
            phoneName = new MutableLiveData<>(phones.get(0).getPhoneName() + " " + phones.get(0).getPhone());
            String content = intent.getStringExtra("content");
            contentLiveData = new ObservableField<>(content);
        }
    }

    public void saveFollowup() {
        String content = contentLiveData.get();
        // Only null or an exactly empty string is rejected; text made of spaces alone is still
        // sent.
        if (content == null || content.equals("")) {
            ToastUtils.showMessage("请填写跟进记录后再提交");
            return;
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        requestMap.put("content", StringUtils.null2Empty(content));
        requestMap.put("time", followupTime.getValue());
        // The displayed type maps to a server code; for example, 视频 becomes "2". A value outside
        // the five cases leaves "type" unset.
        switch (followupType.getValue()) {
            case "电话":
                requestMap.put("type", "1");
                break;
            case "视频":
                requestMap.put("type", "2");
                break;
            case "语音":
                requestMap.put("type", "3");
                break;
            case "文字":
                requestMap.put("type", "4");
                break;
            case "到访":
                requestMap.put("type", "5");
                break;
        }
        // The text after the last space is the phone number and the text before it the name,
        // following the format set in getParamsByIntent.
        requestMap.put("phone", phoneName.getValue().substring(phoneName.getValue().lastIndexOf(" ") + 1));
        requestMap.put("phoneName", phoneName.getValue().substring(0, phoneName.getValue().lastIndexOf(" ")));
        Log.d(TAG, "saveFollowup: requestMap=" + GsonUtils.toJson(requestMap));
        showLoading();
        CustomerService.Companion.customerBFollowSave(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // On success, a null value is also posted on the refresh_follow_up_task_info_list
                // bus channel as a signal to its observers.
                if ("1".equals(response.getHttpStatus())) {
                    showMessage("操作成功");
                    saveLiveData.postValue(response);
                    LiveDataBus.get().with("refresh_follow_up_task_info_list").postValue(null);
                }
            }
        });


    }

    public void selectFollowTime(View view) {
        // The picker opens on the current value and writes the chosen date back in the same
        // pattern, so display and request share one format.
        new DateTimePicker().getInstance(view.getContext()).setSelectedDate(followupTime.getValue(), "yyyy-MM-dd HH:mm:ss").setTitle(ResourceUtils.getString(R.string.follow_time)).setOnClickListener(date -> followupTime.postValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date))).showDatePicker();
    }

    public String getFollowupTime() {
        return followupTime.getValue();
    }

    /**
     * 选择联系人
     */
    public void selectFollowContacts(View view) {
        List<String> formats = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // Each contact becomes "name phone", the same form that phoneName holds. This lets the
        // current value be preselected and lets saveFollowup split a choice again.
        for (int i = 0; i < phones.size(); i++) {
            builder.append(phones.get(i).getPhoneName() + " " + phones.get(i).getPhone());
            if (i < phones.size() - 1) {
                builder.append(",");
            }
        }
        formats = ArrayUtils.createList(builder.toString().split(","));
        // With fewer than two contacts there is nothing to switch to, so a toast replaces the
        // picker.
        if (!ArrayUtils.isNotEmpty(formats) || formats.size() <= 1) {
            ToastUtils.showMessage("暂无其他选项");
            return;
        }
        SingleMultiSelectDialog.getInstance().setData(formats).setDefault(Collections.singletonList(phoneName.getValue())).setSingleSelect(true).setOnItemClickListener((type, selectedItems) -> {
            if (type == DialogBtnType.CONFIRM) {
                if (null != selectedItems && selectedItems.size() > 0) {
                    // Only the first selected item is used. postValue applies it asynchronously on
                    // the main thread.
                    phoneName.postValue(selectedItems.get(0));
                }
            }
        }).show();
    }

    public void selectFollowType(View view) {
        List<String> formats = new ArrayList<>();
        // These five labels must match the switch cases in saveFollowup, or the request goes out
        // without a type.
        formats = ArrayUtils.createList("电话,视频,语音,文字,到访".split(","));
        if (!ArrayUtils.isNotEmpty(formats) || formats.size() <= 1) {
            ToastUtils.showMessage("暂无其他选项");
            return;
        }
        SingleMultiSelectDialog.getInstance().setData(formats).setDefault(Collections.singletonList(followupType.getValue())).setSingleSelect(true).setOnItemClickListener((type, selectedItems) -> {
            if (type == DialogBtnType.CONFIRM) {
                if (null != selectedItems && selectedItems.size() > 0) {
                    followupType.postValue(selectedItems.get(0));
                }
            }
        }).show();
    }

    public String getFollowupType() {
        return followupType.getValue();
    }

    public String getPhoneName() {
        return phoneName.getValue();
    }

    public String getCustomerName() {
        return customerName;
    }

}
