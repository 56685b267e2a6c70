/*
 * Loads every coach available for a member in a single request and lets the view assign one,
 * reloading the list after a successful assignment. queryListData posts the result to
 * listDataLiveData as a (rows, total) pair. settingCustomerCoach shows loading and, when the
 * server returns status "1", shows a message and calls refreshListData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.MemberCoach;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class DistributeCoachViewModel extends BaseListViewModel<MemberCoach> {
    private static final String TAG = "DistributeCoachViewModel";
    public static final String MEMBER_ID = "memberId";

    @Override
    public void queryListData(RequestMap requestMap) {
        // Page 1 with Integer.MAX_VALUE rows overwrites any paging values the caller put in the
        // map, so the whole list comes back in one response.
        requestMap.put("page", 1);
        requestMap.put("rows", Integer.MAX_VALUE);
        FitnessService.Companion.getCustomerCoachList(requestMap, new HttpObserver<ListResponse<MemberCoach>>() {
            @Override
            public void onNext(ListResponse<MemberCoach> coachList) {
                super.onNext(coachList);
                dismiss();
                listDataLiveData.postValue(new Pair<>(coachList.getRows(), coachList.getTotal()));
            }
        });
    }

    public void settingCustomerCoach(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.settingCustomerCoach(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("操作成功");
                    // Only status "1" counts as success; on any other status no message is shown
                    // and the list is not reloaded.
                    refreshListData();
                }
            }
        });
    }
}
