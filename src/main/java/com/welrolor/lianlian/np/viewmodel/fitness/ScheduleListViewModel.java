/*
 * Loads schedule data for a calendar: the dates in one month that have schedules, and the schedule
 * entries of one day. Both queries map the flag to a userType code the same way: 1 gives "101", 2
 * gives "102", and anything else gives "105". They publish through separate LiveData fields, so
 * the month dates and the day list update independently.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Schedule;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class ScheduleListViewModel extends BaseViewModel {
    private static final String TAG = "BaseScheduleListViewMod";

    public MutableLiveData<List<Schedule>> responseListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> monthScheduleLiveData = new MutableLiveData<>();

    /**
     * 获取会员；月排课。思路是，每当加载一个月的排课时，都将排课日期放在列表中返回
     *
     * @param flag 1、2 以外的值按 105 查询
     */
    public void getSubscribeByMonth(int year, int month, int flag) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Zero-pads one-digit months: year Y with month 3 gives "Y-03", and month 11 gives "Y-11".
        // The month is not adjusted, so a zero-based month would be sent one lower.
        requestMap.put("timeValue", year + "-" + (month < 10 ? "0" + month : month));
        if (flag == 1) {
            requestMap.put("userType", "101");
        } else if (flag == 2) {
            requestMap.put("userType", "102");
        } else {
            requestMap.put("userType", "105");
        }
        FitnessService.Companion.getScheduleByMonth(requestMap, new HttpObserver<ListResponse<String>>() {
            @Override
            public void onNext(ListResponse<String> response) {
                super.onNext(response);
                // Null rows become an empty list, so observers of the month dates never receive
                // null.
                monthScheduleLiveData.postValue(ArrayUtils.null2Empty(response.getRows()));
            }
        });
    }

    /**
     * 获取日排课时间
     *
     * @param currentDate 当前日期，为空时，则为今天
     * @param flag        1、2 以外的值按 105 查询
     */
    public void getSubscribeByDay(String currentDate, int flag) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // An empty or null date falls back to today, formatted with the app's date pattern.
        requestMap.put("timeValue", StringUtils.isEmpty(currentDate) ? DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()) : currentDate);
        if (flag == 1) {
            requestMap.put("userType", "101");
        } else if (flag == 2) {
            requestMap.put("userType", "102");
        } else {
            requestMap.put("userType", "105");
        }
        showLoading();
        FitnessService.Companion.getScheduleByDay(requestMap, new HttpObserver<ListResponse<Schedule>>() {
            @Override
            public void onNext(ListResponse<Schedule> response) {
                super.onNext(response);
                // Rows are posted without the null-to-empty conversion used for the month query.
                responseListLiveData.postValue(response.getRows());
            }
        });
    }

}
