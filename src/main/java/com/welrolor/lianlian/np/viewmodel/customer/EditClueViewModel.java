/*
 * Backs the clue edit form. postClue turns a Clue into a map of two-way bindable string fields
 * keyed by the constants below. saveClue reads those fields back, validates them, converts display
 * values to request values and submits them. The Clue and phone display mode set in postClue are
 * reused by saveClue, so postClue must run first, and saveClue does nothing while clueLiveData is
 * empty. On success the clue list is refreshed and the screen closes.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.constant.Validity;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.Map;

public class EditClueViewModel extends BaseViewModel {
    private static final String TAG = "EditClueViewModel";
    /**
     * These are the keys of the form map, and most are also sent as request parameter names; AREA
     * is instead split into PROVINCE and CITY and is never sent itself.
     */
    public static final String NAME = "name";
    public static final String SEX = "sex";
    public static final String PHONE = "phone";
    public static final String LABEL = "label";
    public static final String AREA = "area";
    public static final String CITY = "city";
    public static final String PROVINCE = "province";
    public static final String STATUS = "status";
    public static final String SOURCE = "source";
    public static final String CLUE_POOL_ID = "cluePoolId";
    public static final String REMARK = "remark";
    public static final String ID = "id";

    public MutableLiveData<Map<String, ObservableField<String>>> paramsLiveData = new MutableLiveData<>();
    public MutableLiveData<Clue> clueLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> sexMapLiveData = new MutableLiveData<>();

    /**
     * Phone display mode for the current clue, set in postClue and read by saveClue to decide
     * whether the phone field is validated and sent.
     */
    private NumberShow numberShow;


    public void postClue(Clue clue) {
        if (clue != null) {
            clueLiveData.postValue(clue);
            sexMapLiveData.postValue(CustomerConfigRepo.getReverseSexMap());
            this.numberShow = CustomerHelper.getNumberShow(clue.getOwnerType(), clue.getOwnerId());
            // The form shows the phone masked according to numberShow, so the field may not hold
            // the real number.
            String phone = CustomerHelper.hideNumber(clue.getPhone(), numberShow);

            // Reuses the already posted map when there is one, so entries are replaced rather than
            // duplicated.
            Map<String, ObservableField<String>> params = MapUtils.createIfNull(paramsLiveData.getValue());
            params.put(NAME, new ObservableField<>(clue.getName()));
            params.put(PHONE, new ObservableField<>(phone));
            params.put(SEX, new ObservableField<>(String.valueOf(clue.getMSex())));
            params.put(STATUS, new ObservableField<>(clue.getValidity()));
            params.put(SOURCE, new ObservableField<>(clue.getSource()));
            params.put(LABEL, new ObservableField<>(StringUtils.null2Empty(clue.getLabel())));
            // The form holds the pool name, which saveClue maps back to an id through
            // CustomerConfigRepo.
            params.put(CLUE_POOL_ID, new ObservableField<>(clue.getCluePoolName()));
            params.put(REMARK, new ObservableField<>(clue.getRemark()));

            // Province "A" and city "B" become "A_B"; if either is empty the area is blank.
            if (StringUtils.isNotEmpty(clue.getProvince()) && StringUtils.isNotEmpty(clue.getCity())) {
                params.put(AREA, new ObservableField<>(clue.getProvince() + "_" + clue.getCity()));
            } else {
                params.put(AREA, new ObservableField<>(""));
            }

            paramsLiveData.postValue(params);
        }
    }

    public void saveClue() {
        RequestMap requestMap = RequestMap.getRequestMap();
        Clue clue = clueLiveData.getValue();
        if (clue != null) {
            Map<String, ObservableField<String>> paramsMap = paramsLiveData.getValue();
            if (paramsMap != null) {
                for (Map.Entry<String, ObservableField<String>> m : paramsMap.entrySet()) {
                    String key = m.getKey();
                    String value = m.getValue().get();
                    // A failed check returns from the whole method, so no request is sent.
                    if (StringUtils.equals(NAME, key) && StringUtils.isEmpty(value)) {
                        showMessage("姓名不能为空");
                        return;
                    }
                    // The phone is only checked when the number is fully shown; it must then be
                    // non-empty and pass either the mobile or the phone format check.
                    if (NumberShow.ALL_SHOW == numberShow && StringUtils.equals(PHONE, key)) {
                        if (StringUtils.isEmpty(value)) {
                            showMessage("常用电话不能为空");
                            return;
                        }
                        if (!PhoneNumberUtils.isMobile(value) &&
                                !PhoneNumberUtils.isPhone(value)) {
                            showMessage("常用电话格式错误");
                            return;
                        }
                    }
                    // Every value is first copied as-is, and the branches below then overwrite the
                    // entries that need conversion.
                    requestMap.put(key, value);
                    if (StringUtils.equals(SEX, key)) {
                        requestMap.put(key, CustomerHelper.convertSex(value));
                    }
                    if (StringUtils.equals(AREA, key) && StringUtils.isNotEmpty(value)) {
                        String[] strings = value.split("_");
                        // Province and city are sent only when the split gives exactly two parts:
                        // "A_B" yields A and B, while a value with more underscores sends neither.
                        if (strings.length == 2) {
                            requestMap.put(PROVINCE, strings[0]);
                            requestMap.put(CITY, strings[1]);
                        }
                    }
                    // AREA is removed on every pass, after any split, so it never reaches the
                    // request whatever the iteration order.
                    requestMap.remove(AREA);
                    if (StringUtils.equals(STATUS, key)) {
                        requestMap.put(STATUS, Validity.getValueByKey(value));
                    }
                    // When the phone is masked, the clue's own phone replaces whatever was copied.
                    // This runs after the raw copy in the same pass, so the masked value never
                    // survives.
                    if (numberShow != NumberShow.ALL_SHOW) {
                        requestMap.put(PHONE, clue.getPhone());
                    }
                    if (StringUtils.equals(CLUE_POOL_ID, key)) {
                        requestMap.put(CLUE_POOL_ID, CustomerConfigRepo.getCluePoolId(value));
                    }

                }
            }
            requestMap.put(ID, String.valueOf(Utils.parseLong(clue.getId())));
            showLoading();
            ClueService.Companion.saveClue(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    // Only status "1" shows success, refreshes the clue list and finishes the
                    // screen.
                    if ("1".equals(httpResponse.getHttpStatus())) {
                        showMessage("修改成功");
                        LiveDataHelper.refreshClueList();
                        finish();
                    }
                }
            });
        }
    }
}
