/*
 * Loads staff users for the share-to-staff picker. getSearchParams turns a department filter and
 * the typed name into request parameters. queryListData sends them to the user and department
 * search, then posts the users with their total count as a Pair to the inherited list LiveData.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BDepList;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.StringUtils;

public class BSelectShareStaffViewModel extends BaseListViewModel<BBatchDepList.Users> {
    private static final String TAG = "MemberInfoViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.seachUserAndDepList(requestMap, new HttpObserver<BBatchDepList>() {
            @Override
            public void onNext(BBatchDepList batchDepList) {
                super.onNext(batchDepList);
                // Dismisses the toast on every response, before the status check, so a failed
                // status does not leave it showing.
                ToastUtils.dismiss();
                if (StringUtils.equals("1", batchDepList.getHttpStatus())) {
                    // Only status "1" publishes data; any other status leaves the list LiveData
                    // unchanged.
                    listDataLiveData.postValue(new Pair<>(batchDepList.getUsers(), batchDepList.getCount()));
                }
            }
        });
    }

    public RequestMap getSearchParams(BDepList departments, String name) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The name comes from the caller's search text rather than from the department object;
        // departments must not be null.
        requestMap.put("name", name);
        requestMap.put("type", departments.getType());
        requestMap.put("useType", departments.getUseType());
        requestMap.put("useTypeId", departments.getUseTypeId());
        requestMap.put("searchIds", departments.getSearchIds());
        requestMap.put("deptId", departments.getDeptId());
        return requestMap;
    }
}
