/*
 * Backs the create and edit customer form. postCustomer seeds the form from a Customer: it picks
 * whether phone numbers are shown in full and fills the editable name, phone, urgent phone and
 * collected fields. saveCustomer later reads those fields and the three adapters' maps, validates
 * them and submits one save request. saveCustomer does nothing while customerLiveData is empty.
 * The number display mode posted by postCustomer is shared state that decides whether typed phones
 * are validated or the stored ones are resent. queryConfigByHttp refreshes the field configuration
 * that saveCustomer loads for its required-field checks.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.adapter.view.CustomerEditDetailsInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditExtendInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditNormalInfoAdapter;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.manager.AppVersionManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.dialog.CustomerSyncDialog;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.welrolor.utils.Utils;

import java.util.List;
import java.util.Map;

public class CreateCustomerViewModel extends BaseViewModel {

    private final static String TAG = "CreateCustomerViewModel";
    private final CustomerEditNormalInfoAdapter normalInfoAdapter;
    private final CustomerEditDetailsInfoAdapter detailsInfoAdapter;
    private final CustomerEditExtendInfoAdapter extendInfoAdapter;
    /**
     * Display mode for phone numbers, set by postCustomer; saveCustomer reads it to choose between
     * checking the typed numbers and sending the customer's stored ones.
     */
    public MutableLiveData<NumberShow> numberShowLiveData;
    /**
     * Bound form fields keyed by request parameter name; saveCustomer copies every entry into the
     * request, so any key added to this map is also sent.
     */
    public MutableLiveData<Map<String, ObservableField<String>>> paramsLiveData;
    public MutableLiveData<Customer> customerLiveData;
    public MutableLiveData<HttpResponse> modifyLiveData;
    public MutableLiveData<Map<String, List<String>>> configLiveData;
    public MutableLiveData<Boolean> fieldInfoLiveData;
    public MutableLiveData<Integer> showDetailsViewLiveData;
    public MutableLiveData<Integer> showExtendViewLiveData;
    public MutableLiveData<Integer> appType;
    /**
     * Read from the launching Intent: isCreate forces full number display, while isClue and
     * isMember decide what the save success handler refreshes and where the screen goes next.
     */
    private boolean isCreate;
    private boolean isClue;
    private boolean isMember;
    protected CustomerConfig customerConfig;
    /**
     * Sent with the save only when both updateType and updateId are non-empty; updateType also
     * picks which record list is refreshed after a successful save.
     */
    private String updateType;
    private String updateId;

    public CreateCustomerViewModel(Intent intent, CustomerEditNormalInfoAdapter normalInfoAdapter, CustomerEditDetailsInfoAdapter detailsInfoAdapter, CustomerEditExtendInfoAdapter extendInfoAdapter) {
        super(intent);
        this.normalInfoAdapter = normalInfoAdapter;
        this.detailsInfoAdapter = detailsInfoAdapter;
        this.extendInfoAdapter = extendInfoAdapter;
        numberShowLiveData = new MutableLiveData<>();
        paramsLiveData = new MutableLiveData<>();
        customerLiveData = new MutableLiveData<>();
        modifyLiveData = new MutableLiveData<>();
        configLiveData = new MutableLiveData<>();
        fieldInfoLiveData = new MutableLiveData<>();
        AppVersionManager.getAppVersion();
        // Both panel values start at 0 and appType at 1; no method in this class changes them
        // after construction.
        showDetailsViewLiveData = new MutableLiveData<>(0);
        showExtendViewLiveData = new MutableLiveData<>(0);
        appType = new MutableLiveData<>(1);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // Absent extras leave these strings null and the booleans false.
        updateType = intent.getStringExtra("updateType");
        updateId = intent.getStringExtra("updateId");
        isClue = intent.getBooleanExtra("isClue", false);
        isMember = intent.getBooleanExtra("isMemberType", false);
        isCreate = intent.getBooleanExtra("isCreate", false);
    }

    /**
     * A null customer is ignored. Otherwise the customer, its number display mode and the
     * prefilled form fields are each posted.
     */
    public void postCustomer(Customer customer) {
        if (null != customer) {
            customerLiveData.postValue(customer);
            // A new customer always gets full display; an existing one gets the mode
            // CustomerHelper derives from its owner type and owner id.
            NumberShow newNumberShow = isCreate ? NumberShow.ALL_SHOW : CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId());
            numberShowLiveData.postValue(newNumberShow);
            // Both phones pass through hideNumber with that mode before entering the form, which
            // is why saveCustomer trusts these fields only in ALL_SHOW mode.
            String phone = CustomerHelper.hideNumber(customer.getPhone(), newNumberShow);
            String urgentPhone = CustomerHelper.hideNumber(customer.getUrgentPhone(), newNumberShow);
            Map<String, ObservableField<String>> createParams = MapUtils.createIfNull(paramsLiveData.getValue());
            createParams.put("name", new ObservableField<>(StringUtils.null2Empty(customer.getName())));
            createParams.put("phone", new ObservableField<>(phone));
            createParams.put("urgentPhone", new ObservableField<>(urgentPhone));
            AppVersionManager.getAppVersion();
            // collected is stored as the text of the parsed integer, so every form value stays a
            // String.
            createParams.put("collected", new ObservableField<>(String.valueOf(Utils.parseInteger(customer.getCollected()))));
            // postValue delivers later on the main thread, so a getValue call made right after
            // this may still see the previous map.
            paramsLiveData.postValue(createParams);
        }
    }

    /**
     * Builds one request in a fixed order: form fields, id, the update and member markers, tag and
     * sex, clueId, then the normal, details and extend maps, each checked for required entries.
     * Any failed check shows a message and returns before showLoading, so no request is sent.
     * label is sent as tag, and sex is converted by CustomerHelper.convertSex.
     */
    public void saveCustomer(String label, String sex) {
        RequestMap requestMap = RequestMap.getRequestMap();
        Customer customer = customerLiveData.getValue();
        // Config is reloaded from storage on each save, so required-field rules stored by
        // queryConfigByHttp apply from the next save on.
        customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (null != customer) {
            Map<String, ObservableField<String>> createFields = paramsLiveData.getValue();
            if (null != createFields) {
                for (Map.Entry<String, ObservableField<String>> entry : createFields.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue().get();
                    NumberShow newNumberShow = numberShowLiveData.getValue();
                    // Typed phones are checked only in full display mode, when the fields hold
                    // real numbers. phone is required and must pass the mobile or landline check;
                    // urgentPhone may be empty but must pass the same check when it is filled.
                    if (NumberShow.ALL_SHOW == newNumberShow) {
                        if (StringUtils.equals("phone", key)) {
                            if (StringUtils.isEmpty(value)) {
                                showMessage("常用电话不能为空");
                                return;
                            } else if (!PhoneNumberUtils.isMobile(value) && !PhoneNumberUtils.isPhone(value)) {
                                showMessage("常用电话格式错误");
                                return;
                            }
                        }
                        if (StringUtils.equals("urgentPhone", key)) {
                            if (StringUtils.isNotEmpty(value) && !PhoneNumberUtils.isMobile(value) && !PhoneNumberUtils.isPhone(value)) {
                                showMessage("紧急电话格式错误");
                                return;
                            }
                        }
                    }
                    Log.d(TAG, "saveCustomer: ---------》" + key + "----->" + value);
                    requestMap.put(key, value);
                    Log.d(TAG, "saveCustomer: ---------1》" + GsonUtils.toJson(requestMap));
                    // In a masked mode, the stored phone and urgentPhone are put again after every
                    // field. Example: the "phone" field holds masked text, that text is put, and
                    // the same iteration replaces it with the real number, whatever order the map
                    // iterates in.
                    if (newNumberShow != NumberShow.ALL_SHOW) {
                        requestMap.put("phone", customer.getPhone());
                        requestMap.put("urgentPhone", customer.getUrgentPhone());
                    }
                }
                Log.d(TAG, "saveCustomer: ---------2》" + GsonUtils.toJson(requestMap));
            }
            // id is the parsed customer id, sent as text.
            requestMap.put("id", String.valueOf(Utils.parseLong(customer.getCustomerId())));
            if (StringUtils.isNotEmpty(updateType) && StringUtils.isNotEmpty(updateId)) {
                requestMap.put("updateType", updateType);
                requestMap.put("updateId", updateId);
            }
            // Members are marked with isMemberType "1"; the isForm value set here is replaced by
            // the numeric 0 put just before sending.
            if (isMember) {
                requestMap.put("isMemberType", "1");
                requestMap.put("isForm", "0");
            }
            requestMap.put("tag", label);
            requestMap.put("sex", CustomerHelper.convertSex(sex));
            // clueId is sent only when the customer has a clue id that is neither null nor 0.
            if (null != customer.getClueId() && customer.getClueId() != 0) {
                requestMap.put("clueId", customer.getClueId());
            }
            if (null != normalInfoAdapter) {
                for (Map.Entry<String, String> entry : normalInfoAdapter.getNormalInfoMap().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem fieldItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    // A field is required when its config entry has mustFillIn equal to 1; a code
                    // with no config entry is never treated as required in this loop.
                    if (null != fieldItem && fieldItem.getMustFillIn() == 1) {
                        if (StringUtils.isEmpty(value)) {
                            showMessage(fieldItem.getItemName() + "不能为空");
                            return;
                        }
                    }
                    //处理选择的客户池
                    Log.w(TAG, "saveCustomer1123key: " + key);
                    //"owner" 客户池id
                    if (StringUtils.equals("owner", key)) {
                        Log.w(TAG, "saveCustomer1123value: " + value);
                        // Owner type 1 must have a customer pool chosen; other owner types may
                        // leave owner empty.
                        if (customer.getOwnerType() == 1) {
                            if (StringUtils.isEmpty(value)) {
                                showMessage("请选择客户池归属");
                                return;
                            }
                        }
                        requestMap.put("owner", value);
                        Log.w(TAG, "saveCustomer1123getItemName: key " + " " + key);
                        // When the chosen value matches a pool in the config, that pool's item
                        // code becomes the customer's ownerId. This is why the loop must run
                        // before ownerId is written below. The item code must be numeric, or
                        // Long.parseLong throws.
                        CustomerConfig.ConfigItem customerPool = CustomerConfigRepo.getCustomerPoolByCode(customerConfig, value);
                        if (null != customerPool) {
                            customer.setOwnerId(Long.parseLong(customerPool.getItemCode()));
                        }
                        Log.w(TAG, "saveCustomer1123getItemName: customerPool " + " " + GsonUtils.toJson(customerPool));
                    }
                }
                requestMap.putAll(normalInfoAdapter.getNormalInfoMap());
            }
            // Written after the owner loop, so ownerId reflects a pool picked on this form.
            requestMap.put("ownerType", String.valueOf(Utils.parseInteger(customer.getOwnerType())));
            requestMap.put("ownerId", String.valueOf(Utils.parseLong(customer.getOwnerId())));

            // The details and extend maps get the same required-field check as the normal map,
            // without the owner handling, and are added only after all of their entries pass.
            if (null != detailsInfoAdapter) {
                for (Map.Entry<String, String> entry : detailsInfoAdapter.getDetailsInfoMap().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem fieldItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    if (null != fieldItem && fieldItem.getMustFillIn() == 1) {
                        if (StringUtils.isEmpty(value)) {
                            showMessage(fieldItem.getItemName() + "不能为空");
                            return;
                        }
                    }
                }
                requestMap.putAll(detailsInfoAdapter.getDetailsInfoMap());
            }

            if (null != extendInfoAdapter) {
                for (Map.Entry<String, String> entry : extendInfoAdapter.getExtendInfoMap().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem fieldItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    if (null != fieldItem && fieldItem.getMustFillIn() == 1) {
                        if (StringUtils.isEmpty(value)) {
                            showMessage(fieldItem.getItemName() + "不能为空");
                            return;
                        }
                    }
                }
                requestMap.putAll(extendInfoAdapter.getExtendInfoMap());
            }
            // Loading starts only after every check has passed.
            showLoading();
            HttpObserver<IResponse<Object>> httpObserver = new HttpObserver<IResponse<Object>>() {
                @Override
                public void onNext(IResponse<Object> value) {
                    super.onNext(value);
                    String httpStatus = value.getHttpStatus();
                    // Status "1" means the save succeeded; any other status except "102" gets no
                    // handling in this override.
                    if ("1".equals(httpStatus)) {
                        CreateCustomerViewModel.this.showMessage("保存成功");
                        if (isClue) {
                            LiveDataHelper.refreshClueList();
                            // A clue save returns to MainActivity after a 500 ms delay instead of
                            // finishing this screen.
                            ThreadUtils.runOnUiThreadDelayed(() -> CreateCustomerViewModel.this.navigate(MainActivity.class), 500);
                        } else {
                            // Otherwise the screen finishes, after the call or SMS record list is
                            // refreshed when updateType names one of them.
                            if (StringUtils.equals("callItem", updateType)) {
                                LiveDataHelper.refreshRecordCallList();
                            } else if (StringUtils.equals("smsItem", updateType)) {
                                LiveDataHelper.refreshRecordSmsList();
                            }
                            CreateCustomerViewModel.this.finish();
                        }
                        // The customer list is refreshed on every success. Members also refresh
                        // member details and the member picker, while saves that are neither
                        // member nor clue refresh the customer details.
                        LiveDataHelper.refreshCustomerList();
                        if (isMember) {
                            LiveDataHelper.refreshMemberDetails();
                            LiveDataHelper.refreshSelectMemberList();
                        } else {
                            if (!isClue) {
                                LiveDataHelper.refreshCustomerDetails();
                            }
                        }
                    } else if (StringUtils.equals("102", httpStatus)) {
                        // For status "102", data carries a customer id as a string; it is parsed
                        // and handed to CustomerSyncDialog in its arguments.
                        long customerId = Long.parseLong((String) value.getData());
                        Bundle args = new Bundle();
                        args.putLong("customer_id", customerId);
                        CustomerSyncDialog dialog = CustomerSyncDialog.getInstance();
                        dialog.setArguments(args);
                        dialog.show();
                    }
                }
            };
            Log.d(TAG, "saveCustomer1123: ------->" + GsonUtils.toJson(requestMap));
            // isForm is set to 0 on every request just before it is sent.
            requestMap.put("isForm", 0);
            CustomerService.Companion.saveCustomer(requestMap, httpObserver);
        }
    }

    /**
     * On status "1" the fetched config is stored for later saves, broadcast on the
     * refresh_customer_config bus channel, and fieldInfoLiveData is set to true so this screen
     * knows new field info is available. Other statuses change nothing.
     */
    public void queryConfigByHttp() {
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig value) {
                super.onNext(value);
                if (StringUtils.equals("1", value.getHttpStatus())) {
                    CustomerConfigRepo.setCustomerConfig(value);
                    LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(value);
                    fieldInfoLiveData.postValue(true);
                }
            }
        });
    }

    public void onShowDetailsViewClick(View view) {
    }

}
