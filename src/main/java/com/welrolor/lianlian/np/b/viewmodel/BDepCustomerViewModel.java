/*
 * Holds a department's user list for display without a network query. The caller passes the list
 * to depCustomerList, which posts it with its size as the total. queryListData only dismisses
 * ToastUtils. getSearchParams maps a BDepList into a RequestMap.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BDepList;

import java.util.ArrayList;
import java.util.List;

public class BDepCustomerViewModel extends BaseListViewModel<BBatchDepList.Users> {
    private static final String TAG = "MemberInfoViewModel";

    public List<Long> AllCustomerId = new ArrayList<>();
    public MutableLiveData<List<Long>> getCustomerId = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        // No request is made; the list arrives only through depCustomerList.
        ToastUtils.dismiss();
    }

    /**
     * data must be non-null, since its size is read; the total always equals the list length, e.g.
     * 4 users post (list, 4).
     */
    public void depCustomerList(List<BBatchDepList.Users> data) {
        listDataLiveData.postValue(new Pair<>
                (data, data.size()));
    }

    /**
     * Each BDepList field is copied under a key of the same name.
     */
    public RequestMap getSearchParams(BDepList search, CustomerConfig customerConfig) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("name", search.getName());
        params.put("type", search.getType());
        params.put("useType", search.getUseType());
        params.put("useTypeId", search.getUseTypeId());
        params.put("searchIds", search.getSearchIds());
        params.put("deptId", search.getDeptId());
        return params;
    }

}
