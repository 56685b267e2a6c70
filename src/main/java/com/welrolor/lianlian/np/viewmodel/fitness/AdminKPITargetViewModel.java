/*
 * Loads every user KPI target in one request, then ranks them on the client by their actual score,
 * highest first, before posting them to the list LiveData. Scores and items are indexed by id. The
 * scores are sorted into a LinkedHashMap to keep their ascending order, and the list rebuilt from
 * it is reversed.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AdminKPITargetViewModel extends BaseListViewModel<UserTarget> {

    private static final String TAG = "AdminKPITargetViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        // Asks for all rows at once because the ranking is done here and must see the whole set.
        requestMap.put("rows", Integer.MAX_VALUE);
        FitnessService.Companion.getUserKpiTargetList(requestMap, new HttpObserver<ListResponse<UserTarget>>(){

            @Override
            public void onNext(@NonNull ListResponse<UserTarget> listResponse) {
                super.onNext(listResponse);
                if(StringUtils.equals("1", listResponse.getHttpStatus())){
                    // Both maps are keyed by id, so a repeated id keeps only the last item and its
                    // score.
                    Map<Long, Double> scoreMap = new HashMap<>();
                    Map<Long, UserTarget> targetMap = new HashMap<>();
                    List<UserTarget> list = listResponse.getRows();
                    try{
                        if(ArrayUtils.isNotEmpty(list)){
                            for(UserTarget item : list){
                                // An empty actual counts as 0. A value that does not parse throws,
                                // and since the try wraps the whole loop, that item and every
                                // later one are left out of the ranking.
                                scoreMap.put(item.getId(), Double.parseDouble(StringUtils.replaceEmpty(item.getActual(), "0")));
                                targetMap.put(item.getId(), item);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    //按照分数排序并翻转，因为map是有序的
                    Map<Long, Double> sortedList = scoreMap.entrySet()
                            .stream()
                            .sorted(Map.Entry.comparingByValue())
                            .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,(e1, e2) -> e1, LinkedHashMap::new));

                    // Rebuilds the item list in ascending score order from the sorted id keys.
                    List<UserTarget> result = new ArrayList<>();
                    for(Map.Entry<Long, Double> item : sortedList.entrySet()){
                        result.add(targetMap.get(item.getKey()));
                    }
                    // Reversing gives descending order: actuals "5", "", "12" give scores 5, 0,
                    // 12, sort to 0, 5, 12 and are posted as 12, 5, 0. Equal scores have no
                    // defined order.
                    Collections.reverse(result);
                    // The server total is posted unchanged, even if parse failures shortened the
                    // list.
                    listDataLiveData.postValue(new Pair<>(result, listResponse.getTotal()));
                }
            }
        });
    }

}
