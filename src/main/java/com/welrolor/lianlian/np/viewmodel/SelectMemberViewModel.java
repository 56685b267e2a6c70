/*
 * Loads every member in one request and tags each with an uppercase pinyin key taken from the
 * first character of the name. It then sorts the list and builds an index from each key's first
 * letter to the position where that letter first appears. The index is posted to
 * letterPositionLiveData, and the sorted rows with the server's total go to listDataLiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.github.promeg.pinyinhelper.Pinyin;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  description: view model for selecting a member
 */
public class SelectMemberViewModel extends BaseListViewModel<Customer> {

    private static final String TAG = "SelectMemberViewModel";

    public MutableLiveData<Map<String, Integer>> letterPositionLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        // Page 1 with Integer.MAX_VALUE for both size keys asks for the whole list at once, so the
        // letter index covers every member.
        requestMap.put("page", 1);
        requestMap.put("pageSize", Integer.MAX_VALUE);
        requestMap.put("rows", Integer.MAX_VALUE);
        FitnessService.Companion.queryMemberList(requestMap, new HttpObserver<ListResponse<Customer>>() {
            @Override
            public void onNext(ListResponse<Customer> response) {
                super.onNext(response);
                Map<String, Integer> letterPosition = new HashMap<>();
                List<Customer> rows = response.getRows();
                if (ArrayUtils.isNotEmpty(rows)) {
                    for (Customer customer : rows) {
                        String name = customer.getName();
                        if (StringUtils.isNotEmpty(name)) {
                            String pyName = Pinyin.toPinyin(name.charAt(0));
                            if (StringUtils.isNotEmpty(pyName)) {
                                pyName = pyName.toUpperCase();
                                // A key that does not start with A to Z after uppercasing, such as
                                // one starting with a digit, is replaced by the lowercase key "a".
                                if (pyName.charAt(0) < 'A' || pyName.charAt(0) > 'Z') {
                                    pyName = "a";
                                }
                                customer.setPyName(pyName);
                            }
                        }
                    }
                    // The sort uses Customer's own ordering and reorders the response list in
                    // place; the loop below records only the first position of each letter in that
                    // order.
                    Collections.sort(rows);

                    for (int i = 0; i < rows.size(); i++) {
                        Customer model = rows.get(i);
                        String letter;
                        // A null or empty pyName, as for a member with no name, throws here, and
                        // that member is filed under "#".
                        try {
                            letter = String.valueOf(model.getPyName().charAt(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            letter = "#";
                        }
                        // Only the first index per letter is kept: keys L, L, Z at positions 0, 1,
                        // 2 give L→0 and Z→2.
                        if (!letterPosition.containsKey(letter)) {
                            letterPosition.put(letter, i);
                        }
                    }
                }
                // With no rows an empty index is posted, and the rows go out as received.
                letterPositionLiveData.postValue(letterPosition);
                listDataLiveData.postValue(new Pair<>(rows, response.getTotal()));
            }
        });

    }

}
