/*
 * Backs a customer edit screen by moving one customer through form state and back into a save
 * request. postCustomer puts the customer into customerLiveData, picks a number-visibility level
 * into numberShowLiveData, and fills paramsLiveData with observable form fields (name, phone,
 * urgentPhone, collected), masking both phone numbers to that level. saveCustomer reads those
 * three live-data values back, so it does nothing until a customer has been posted and delivered.
 * It then validates fields and merges the form, identity fields, intent flags and the three
 * adapters' custom-field maps into one RequestMap for CustomerService. The response handler
 * refreshes dependent lists and either navigates away or finishes.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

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

public class BCustomerEditViewModel extends BaseViewModel {

    private static final String TAG = "BCustomerEditViewModel";

    /**
     * Optional sources of custom-field values; each is null-checked in saveCustomer and skipped
     * when absent.
     */
    private final CustomerEditNormalInfoAdapter normalInfoAdapter;
    private final CustomerEditDetailsInfoAdapter detailsInfoAdapter;
    private final CustomerEditExtendInfoAdapter extendInfoAdapter;

    public MutableLiveData<NumberShow> numberShowLiveData;
    public MutableLiveData<Map<String, ObservableField<String>>> paramsLiveData;
    public MutableLiveData<Customer> customerLiveData;
    public MutableLiveData<HttpResponse> modifyLiveData;
    public MutableLiveData<Map<String, List<String>>> configLiveData;

    /**
     * Both section visibilities start as View.VISIBLE.
     */
    public MutableLiveData<Integer> showDetailsViewLiveData;
    public MutableLiveData<Integer> showExtendViewLiveData;

    public MutableLiveData<Integer> appType;

    /**
     * Intent-supplied context for the save: which record list triggered the edit, and whether the
     * target is a clue, a member, or a new customer.
     */
    private String updateType;
    private String updateId;
    private boolean isClue;
    private boolean isMember;
    private boolean isCreate;

    /**
     * Reloaded from CustomerConfigRepo on every save, so required-field rules follow the stored
     * config at save time.
     */
    protected CustomerConfig customerConfig;

    public BCustomerEditViewModel(Intent intent, CustomerEditNormalInfoAdapter normalInfoAdapter, CustomerEditDetailsInfoAdapter detailsInfoAdapter, CustomerEditExtendInfoAdapter extendInfoAdapter) {
        super(intent);
        this.normalInfoAdapter = normalInfoAdapter;
        this.detailsInfoAdapter = detailsInfoAdapter;
        this.extendInfoAdapter = extendInfoAdapter;
        numberShowLiveData = new MutableLiveData<>();
        paramsLiveData = new MutableLiveData<>();
        customerLiveData = new MutableLiveData<>();
        modifyLiveData = new MutableLiveData<>();
        configLiveData = new MutableLiveData<>();
        AppVersionManager.getAppVersion();

        showDetailsViewLiveData = new MutableLiveData<>(View.VISIBLE);
        showExtendViewLiveData = new MutableLiveData<>(View.VISIBLE);

        appType = new MutableLiveData<>(1);
    }


    /**
     * A missing boolean extra defaults to false and a missing string extra to null, which
     * saveCustomer treats as "not set".
     */
    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        updateType = intent.getStringExtra("updateType");
        updateId = intent.getStringExtra("updateId");
        isClue = intent.getBooleanExtra("isClue", false);
        isMember = intent.getBooleanExtra("isMemberType", false);
        this.isCreate = intent.getBooleanExtra("isCreate", false);
    }

    /**
     * 展示客户基本信息
     *
     * @param customer 客户信息
     */
    public void postCustomer(Customer customer) {
        // A null customer posts nothing, leaving every live value unchanged.
        if (customer != null) {
            customerLiveData.postValue(customer);
            NumberShow numberShow;
            // Creating a customer always shows full numbers; an existing one gets a level from
            // CustomerHelper based on its owner type and owner id.
            if (this.isCreate) {
                numberShow = NumberShow.ALL_SHOW;
            } else {
                numberShow = CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId());
            }
            numberShowLiveData.postValue(numberShow);
            // The form holds the masked text, so in a partial view the user edits masked digits;
            // saveCustomer swaps the stored raw numbers back in for that case.
            String phone = CustomerHelper.hideNumber(customer.getPhone(), numberShow);
            String urgentPhone = CustomerHelper.hideNumber(customer.getUrgentPhone(), numberShow);
            Map<String, ObservableField<String>> paramsMap = MapUtils.createIfNull(this.paramsLiveData.getValue());
            paramsMap.put("name", new ObservableField<>(StringUtils.null2Empty(customer.getName())));
            paramsMap.put("phone", new ObservableField<>(phone));
            paramsMap.put("urgentPhone", new ObservableField<>(urgentPhone));
            AppVersionManager.getAppVersion();
            // collected goes through Utils.parseInteger and is stored as that integer's decimal
            // text.
            paramsMap.put("collected", new ObservableField<>(String.valueOf(Utils.parseInteger(customer.getCollected()))));
            // postValue delivers later on the main thread, so a getValue call made right after
            // this may still return the old map.
            this.paramsLiveData.postValue(paramsMap);
        }
    }

    /**
     * birthday is sent under the key "tag" and sex is converted by CustomerHelper.convertSex. Any
     * failed check shows a message and returns before loading is shown or a request is made.
     */
    public void saveCustomer(String birthday, String sex) {
        RequestMap requestMap = RequestMap.getRequestMap();
        Customer customer = this.customerLiveData.getValue();
        // Without a posted customer the method does nothing.
        if (customer != null) {
            Map<String, ObservableField<String>> params = this.paramsLiveData.getValue();
            if (params != null) {
                for (Map.Entry<String, ObservableField<String>> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue().get();
                    Log.w(TAG, "saveCustomer: " + key + " : " + value);
                    NumberShow numberShow = numberShowLiveData.getValue();
                    // Phone checks apply only when numbers are fully shown: phone is required,
                    // urgentPhone is optional, and each present value must pass isMobile or
                    // isPhone.
                    if (NumberShow.ALL_SHOW == numberShow) {
                        if (StringUtils.equals("phone", key)) {
                            if (StringUtils.isEmpty(value)) {
                                showMessage("常用电话不能为空");
                                return;
                            } else {
                                if (!PhoneNumberUtils.isMobile(value) && !PhoneNumberUtils.isPhone(value)) {
                                    showMessage("常用电话格式错误");
                                    return;
                                }
                            }
                        }
                        if (StringUtils.equals("urgentPhone", key)) {
                            if (StringUtils.isNotEmpty(value)) {
                                if (!PhoneNumberUtils.isMobile(value) && !PhoneNumberUtils.isPhone(value)) {
                                    showMessage("紧急电话格式错误");
                                    return;
                                }
                            }
                        }
                    }
                    Log.d(TAG, "saveCustomer: ---------》" + key + "----->" + value);
                    // Every form entry is copied, not only the phone fields.
                    requestMap.put(key, value);
                    Log.d(TAG, "saveCustomer: ---------1》" + GsonUtils.toJson(requestMap));
                    // Runs after each entry, including a null level, so the raw numbers overwrite
                    // whichever masked phone entry was put last, whatever the map's iteration
                    // order.
                    if (numberShow != NumberShow.ALL_SHOW) {
                        requestMap.put("phone", customer.getPhone());
                        requestMap.put("urgentPhone", customer.getUrgentPhone());
                    }
                }
                Log.d(TAG, "saveCustomer: ---------2》" + GsonUtils.toJson(requestMap));
            }
            // Identity fields are normalised through parseLong or parseInteger and sent as text.
            requestMap.put("id", String.valueOf(Utils.parseLong(customer.getCustomerId())));
            requestMap.put("ownerType", String.valueOf(Utils.parseInteger(customer.getOwnerType())));
            requestMap.put("ownerId", String.valueOf(Utils.parseLong(customer.getOwnerId())));
            // The update source is sent only when both updateType and updateId are non-empty.
            if (StringUtils.isNotEmpty(updateType) && StringUtils.isNotEmpty(updateId)) {
                requestMap.put("updateType", updateType);
                requestMap.put("updateId", updateId);
            }
            if (isMember) {
                requestMap.put("isMemberType", "1");
                requestMap.put("isForm", "0");
            }
            requestMap.put("tag", birthday);
            requestMap.put("sex", CustomerHelper.convertSex(sex));

            // A null or zero clueId is left out of the request.
            if (customer.getClueId() != null && customer.getClueId() != 0) {
                requestMap.put("clueId", customer.getClueId());
            }

            /* 自定义字段处理 */
            customerConfig = CustomerConfigRepo.getCustomerConfig();


            // A field blocks the save only when the config has an item for its code with
            // mustFillIn == 1 and its value is empty; codes without a config item pass. The whole
            // map is then merged, replacing any same-named form keys.
            if (this.normalInfoAdapter != null) {
                Map<String, String> normalInfoMap = this.normalInfoAdapter.getNormalInfoMap();
                for (Map.Entry<String, String> entry : normalInfoMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem cusField = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    if (cusField != null && cusField.getMustFillIn() == 1 && StringUtils.isEmpty(value)) {
                        showMessage(cusField.getItemName() + "不能为空");
                        return;
                    }
                }
                requestMap.putAll(this.normalInfoAdapter.getNormalInfoMap());
            }
            // Same required-field rule; merged after the normal fields, so details keys override
            // them on a clash.
            if (this.detailsInfoAdapter != null) {
                Map<String, String> detailsInfoMap = this.detailsInfoAdapter.getDetailsInfoMap();
                for (Map.Entry<String, String> entry : detailsInfoMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem cusField = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    if (cusField != null && cusField.getMustFillIn() == 1 && StringUtils.isEmpty(value)) {
                        showMessage(cusField.getItemName() + "不能为空");
                        return;
                    }
                }
                requestMap.putAll(this.detailsInfoAdapter.getDetailsInfoMap());
            }
            // Merged last, so extend values win over every earlier key with the same name.
            if (this.extendInfoAdapter != null) {
                Map<String, String> extendInfoMap = this.extendInfoAdapter.getExtendInfoMap();
                for (Map.Entry<String, String> entry : extendInfoMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    CustomerConfig.ConfigItem cusField = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                    if (cusField != null && cusField.getMustFillIn() == 1 && StringUtils.isEmpty(value)) {
                        showMessage(cusField.getItemName() + "不能为空");
                        return;
                    }
                }
                requestMap.putAll(this.extendInfoAdapter.getExtendInfoMap());
            }

            showLoading();
            HttpObserver<IResponse<Object>> responseHttpObserver = new HttpObserver<IResponse<Object>>() {
                @Override
                public void onNext(IResponse<Object> response) {
                    super.onNext(response);
                    String httpStatus = response.getHttpStatus();
                    // "1" means success. A clue returns to MainActivity after 500 ms; otherwise
                    // the call or SMS record list matching updateType is refreshed and the screen
                    // finishes.
                    if ("1".equals(httpStatus)) {
                        BCustomerEditViewModel.this.showMessage("保存成功");
                        if (isClue) {
                            LiveDataHelper.refreshClueList();
                            ThreadUtils.runOnUiThreadDelayed(() -> BCustomerEditViewModel.this.navigate(MainActivity.class), 500);
                        } else {
                            if (StringUtils.equals("callItem", updateType)) {
                                LiveDataHelper.refreshRecordCallList();
                            } else if (StringUtils.equals("smsItem", updateType)) {
                                LiveDataHelper.refreshRecordSmsList();
                            }
                            BCustomerEditViewModel.this.finish();
                        }

                        // The customer list is refreshed on every success. Members also refresh
                        // member details and the selectable member list; customer details are
                        // refreshed only when the target is neither a member nor a clue.
                        LiveDataHelper.refreshCustomerList();
                        if (isMember) {
                            LiveDataHelper.refreshMemberDetails();
                            LiveDataHelper.refreshSelectMemberList();
                        } else if (!isClue) {
                            LiveDataHelper.refreshCustomerDetails();
                        }
                    } else if (StringUtils.equals("102", httpStatus)) {
                        long customerId = Long.parseLong((String) response.getData());
                        Bundle bundle = new Bundle();
                        bundle.putLong("customer_id", customerId);
                        CustomerSyncDialog customerSyncDialog = CustomerSyncDialog.getInstance();
                        customerSyncDialog.setArguments(bundle);
                        customerSyncDialog.show();
                    }
                }
            };
            Log.d(TAG, "saveCustomer: ------->" + GsonUtils.toJson(requestMap));
            // Put after the log, so the logged JSON lacks it. It replaces the string "0" set for
            // members with the integer 0 on every save.
            requestMap.put("isForm", 0);
            CustomerService.Companion.saveCustomer(requestMap, responseHttpObserver);
        }
    }

    public void onShowDetailsViewClick(View view) {

    }


}
