/*
 * Fetches a complete, unpaged user list for one of five modes and builds an index from first
 * letter to list position. The mode comes from the launching Intent's "type" extra, which
 * getParamsByIntent stores before queries run. queryListData adds a filter for that mode and picks
 * one of two FitnessService endpoints. On a response it tags each user with the uppercased pinyin
 * of the name's first character and sorts the rows. It then posts the letter-to-position map and
 * the rows with their total.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.github.promeg.pinyinhelper.Pinyin;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectUserViewModel2 extends BaseListViewModel<User> {
    private static final String TAG = "SelectMemberViewModel";
    /**
     * Intent extra key whose values are the _TYPE_* constants below.
     */
    public static final String _TYPE = "type";
    public static final int _TYPE_1_1 = 1;//添加会员  教练点名册
    public static final int _TYPE_1_2 = 2;//添加会员 员工点名册
    public static final int _TYPE_2_1 = 3;//1-14天未到馆会员
    public static final int _TYPE_2_2 = 4;//沉睡会员
    public static final int _TYPE_2_3 = 5;//VIP会员
    /**
     * Maps each index letter to the first position holding it after sorting, e.g. sorted pyNames
     * "LI", "LIU", "WANG" give {L=0, W=2}.
     */
    public MutableLiveData<Map<String, Integer>> letterPositionLiveData = new MutableLiveData<>();
    /**
     * Stays 0 when the intent is null or lacks the extra; then no filter is added and no request
     * is sent.
     */
    private int type;
    public SelectUserViewModel2(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        if (intent != null) {
            type = intent.getIntExtra(_TYPE, 0);
        }
    }

    @Override
    public void queryListData(RequestMap requestMap) {
        // Page 1 with Integer.MAX_VALUE for both size keys asks for every record at once, so
        // positions in the letter map cover the whole list.
        requestMap.put("page", 1);
        requestMap.put("pageSize", Integer.MAX_VALUE);
        requestMap.put("rows", Integer.MAX_VALUE);
        HttpObserver<ListResponse<User>> httpObserver = new HttpObserver<ListResponse<User>>() {
            @Override
            public void onNext(ListResponse<User> data) {
                super.onNext(data);
                Map<String, Integer> letterPosition = new HashMap<>();
                List<User> rows = data.getRows();
                if (ArrayUtils.isNotEmpty(rows)) {
                    for (User item : rows) {
                        String name = item.getName();
                        if (StringUtils.isNotEmpty(name)) {
                            char c = name.charAt(0);
                            String pinyin = Pinyin.toPinyin(c);
                            if (StringUtils.isNotEmpty(pinyin)) {
                                pinyin = pinyin.toUpperCase();
                                // A first character outside A–Z falls back to lowercase "a", which
                                // becomes its own index key.
                                if (pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
                                    pinyin = "a";
                                }
                                item.setPyName(pinyin);
                            }
                        }
                        // A user without a name, or whose pinyin came back empty and who had no
                        // pyName, gets "a", so charAt(0) below never runs on an empty or null
                        // pyName.
                        if (!StringUtils.isNotEmpty(item.getPyName())) {
                            item.setPyName("a");
                        }
                    }
                    // The order comes from User's compareTo; the map is built after sorting so its
                    // indices match the list posted to the view.
                    Collections.sort(rows);

                    for (int i = 0; i < rows.size(); i++) {
                        String letter = String.valueOf((rows.get(i).getPyName().charAt(0)));
                        if (!letterPosition.containsKey(letter)) {
                            letterPosition.put(letter, i);
                        }
                    }
                }

                // When there are no rows, an empty map is still posted alongside the rows and
                // total.
                letterPositionLiveData.postValue(letterPosition);
                listDataLiveData.postValue(new Pair<>(data.getRows(), data.getTotal()));
            }
        };


        if (type == _TYPE_1_1) {
            requestMap.put("userType", 101);
        } else if (type == _TYPE_1_2) {
            requestMap.put("userType", 102);
        } else if (type == _TYPE_2_1) {
            requestMap.put("flag", 0);
        } else if (type == _TYPE_2_2) {
            requestMap.put("flag", 1);
        } else if (type == _TYPE_2_3) {
            requestMap.put("flag", 2);
        }

        // Modes 1–2 go to the coach/membership list and modes 3–5 to the target-task query; any
        // other type, including 0, sends no request.
        switch (type) {
            case _TYPE_1_1:
            case _TYPE_1_2:
                FitnessService.Companion.getCoachAndMemberShipList(requestMap, httpObserver);
                break;
            case _TYPE_2_1:
            case _TYPE_2_2:
            case _TYPE_2_3:
                FitnessService.Companion.getUserByTargetTask(requestMap, httpObserver);
                break;
        }
    }
}
