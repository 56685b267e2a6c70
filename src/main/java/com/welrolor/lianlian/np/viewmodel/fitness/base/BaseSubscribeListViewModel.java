/*
 * Shared subscription-calendar logic. It loads bookings for a date range, loads the list of booked
 * days for a month, and for role type 2 then loads the days with unsigned lessons. The month call
 * is what triggers the unsigned-day query, so both calendar markers refresh together.
 */
package com.welrolor.lianlian.np.viewmodel.fitness.base;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Subscribe;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;

import java.util.List;

public abstract class BaseSubscribeListViewModel extends BaseViewModel {
    private static final String TAG = "BaseSubscribeListViewMo";
    public MutableLiveData<List<Subscribe>> responseListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> monthScheduleLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> unSignScheduleLiveData = new MutableLiveData<>();

    /**
     * The start and end strings go to the server unchanged, so the caller sets their format.
     */
    public void getSubscribeList(String ctimeStart, String ctimeEnd) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("ctimeStart", ctimeStart);
        requestMap.put("ctimeEnd", ctimeEnd);
        showLoading();
        FitnessService.Companion.getSubscribeList(requestMap, new HttpObserver<ListResponse<Subscribe>>() {
            @Override
            public void onNext(ListResponse<Subscribe> response) {
                super.onNext(response);
                // Null rows become an empty list, so observers can iterate without a null check.
                responseListLiveData.postValue(ArrayUtils.null2Empty(response.getRows()));
            }
        });
    }

    public void getSubscribeByMonth(int year, int month) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The month bounds come from DateTimeUtils for the given year and month; the month
        // numbering follows that helper.
        requestMap.put("ctimeStart", DateTimeUtils.getFirstDayOfMonth(year, month));
        requestMap.put("ctimeEnd", DateTimeUtils.getLastDayOfMonth(year, month));
        FitnessService.Companion.getSubscribeByMonth(requestMap, new HttpObserver<ListResponse<String>>() {
            @Override
            public void onNext(ListResponse<String> stringListResponse) {
                super.onNext(stringListResponse);
                List<String> rows = stringListResponse.getRows();
                // Posted as returned, unlike the other lists here, so this can be null.
                monthScheduleLiveData.postValue(rows);

                // Only role type 2 chains the unsigned-day query, and it runs after the month
                // schedule is posted. Other roles never fill unSignScheduleLiveData from here.
                if (AccountRepo.getAppMenu().getRoleType() == 2) {
                    getScheduleNoSigneList();
                }
            }
        });
    }

    /**
     * 获取未签课的日期
     */
    private void getScheduleNoSigneList() {
        // The request carries no date range, so the server chooses which unsigned days to return.
        RequestMap requestMap = RequestMap.getRequestMap();
        FitnessService.Companion.getScheduleNoSigneList(requestMap, new HttpObserver<ListResponse<String>>() {
            @Override
            public void onNext(ListResponse<String> response) {
                super.onNext(response);
                List<String> rows = response.getRows();
                unSignScheduleLiveData.postValue(ArrayUtils.null2Empty(rows));
            }
        });
    }
}
