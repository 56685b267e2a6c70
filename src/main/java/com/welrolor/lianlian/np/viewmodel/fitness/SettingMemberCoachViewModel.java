/*
 * Loads every coach in one request and gives each a pinyin key from the first character of the
 * name. It then sorts the users and maps each initial letter to the first position where it
 * occurs. Observers get the letter map first, then the rows with total. A separate call assigns a
 * coach to a customer and, on success, closes the screen and refreshes the coach distribution
 * data.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.github.promeg.pinyinhelper.Pinyin;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingMemberCoachViewModel extends BaseListViewModel<User> {

    public static final String MEMBER_ID = "memberId";

    private static final String TAG = "SettingMemberCoachViewModel";

    /**
     * Maps an initial, such as "Z" or the fallback "a", to the index of the first user with that
     * initial in the sorted list.
     */
    public MutableLiveData<Map<String, Integer>> letterPositionLiveData = new MutableLiveData<>();


    @Override
    public void queryListData(RequestMap requestMap) {
        // Integer.MAX_VALUE in both page size keys asks for all users on one page. userType 101 is
        // fixed here, whatever the caller set.
        requestMap.put("page", 1);
        requestMap.put("pageSize", Integer.MAX_VALUE);
        requestMap.put("rows", Integer.MAX_VALUE);
        requestMap.put("userType", 101);
        FitnessService.Companion.getCoachAndMemberShipList(requestMap, new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> listResponse) {
                super.onNext(listResponse);
                Map<String, Integer> letter = new HashMap<>();
                List<User> users = listResponse.getRows();
                if (ArrayUtils.isNotEmpty(users)) {
                    for (User user : users) {
                        String name = user.getName();
                        if (StringUtils.isNotEmpty(name)) {
                            // Only the first character is converted. The whole result is stored as
                            // pyName, and only its first letter is used for the map.
                            String pyName = Pinyin.toPinyin(name.charAt(0));
                            if (StringUtils.isNotEmpty(pyName)) {
                                pyName = pyName.toUpperCase();
                                // A result that does not start with A-Z after upper-casing falls
                                // back to the lowercase key "a", which stays distinct from "A" in
                                // the letter map.
                                if (pyName.charAt(0) < 'A' || pyName.charAt(0) > 'Z') {
                                    pyName = "a";
                                }
                                user.setPyName(pyName);
                            }
                        }
                        // Users with no name or an empty conversion also get "a". Every user
                        // therefore has a non-empty pyName, so charAt(0) below cannot fail.
                        if (StringUtils.isEmpty(user.getPyName())) {
                            user.setPyName("a");
                        }
                    }
                    Collections.sort(users);
                    // Keeps only the first index for each initial: sorted initials ["C","L","L"]
                    // give {"C"=0, "L"=1}.
                    for (int i = 0; i < users.size(); i++) {
                        String pinyinName = String.valueOf(users.get(i).getPyName().charAt(0));
                        if (!letter.containsKey(pinyinName)) {
                            letter.put(pinyinName, i);
                        }
                    }
                }
                letterPositionLiveData.postValue(letter);
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }

    public void settingCustomerCoach(RequestMap requestMap) {
        showLoading();
        Log.d(TAG, "settingCustomerCoach: ----------" + GsonUtils.toJson(requestMap));
        FitnessService.Companion.distributeCustomerCoach(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Only a status of "1" gives feedback here, and the screen closes with result 400
                // before the refresh is requested.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("操作成功");
                    finish(400);
                    LiveDataHelper.refreshDistributeCoach();
                }
            }
        });
    }
}
