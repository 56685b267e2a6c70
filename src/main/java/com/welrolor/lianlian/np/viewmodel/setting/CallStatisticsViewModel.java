/*
 * Fetches call statistics for the request map passed in. From a successful response, it turns
 * eight counters into ten display strings, one per LiveData field. Some fields show raw values,
 * either formatted as durations or with a minute suffix. Others show rounded averages that divide
 * by count4 or count2. Nothing is posted when the status is not "1".
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallStatistics;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

/**
 * 设置 - 电话统计
 */
public class CallStatisticsViewModel extends BaseViewModel {

    private static final String TAG="CallStatisticsViewModel";

    /**
     * Fields 1 to 3 hold formatDuration of count1, count5 and count3. Fields 4 and 5 hold averages
     * as durations. Fields 6 to 8 hold count6, count8 and count7 with a 分 suffix. Fields 9 and 10
     * hold averages in minutes.
     */
    public MutableLiveData<String> durationLiveData1 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData2 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData3 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData4 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData5 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData6 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData7 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData8 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData9 = new MutableLiveData<>();
    public MutableLiveData<String> durationLiveData10 = new MutableLiveData<>();

    /**
     * 获取通话时长
     * @param requestMap
     */
    public void getCallDuration(RequestMap requestMap){
        StatisticsService.Companion.getCallDuration(requestMap, new HttpObserver<CallStatistics>() {
            @Override
            public void onNext(CallStatistics bean) {
                super.onNext(bean);
                if(StringUtils.equals("1" , bean.getHttpStatus())) {
                    //拨打电话量
                    int count1 = bean.getCount1();
                    //拨打接通数
                    int count2 = bean.getCount2();
                    //拨打通时
                    int count3 = bean.getCount3();
                    //拨打坐席数
                    int count4 = bean.getCount4();
                    //拨打接通时长
                    int count5 = bean.getCount5();
                    //拨打未接通时长
                    int count6 = bean.getCount6();
                    //拨打呼叫时长
                    int count7 = bean.getCount7();
                    //拨打通话时长
                    int count8 = bean.getCount8();


                    durationLiveData1.postValue(DateTimeUtils.formatDuration(count1));
                    durationLiveData2.postValue(DateTimeUtils.formatDuration(count5));
                    durationLiveData3.postValue(DateTimeUtils.formatDuration(count3));

                    // These three are posted as plain numbers with the 分 suffix, without
                    // formatDuration.
                    durationLiveData6.postValue(count6+"分");
                    durationLiveData7.postValue(count8+"分");
                    durationLiveData8.postValue(count7+"分");

                    // Each average checks its divisor first and posts a zero text when it is 0, so
                    // division by zero never happens. Math.rint rounds halves to even: 2.5 becomes
                    // 2 and 3.5 becomes 4.
                    if(count4 != 0){
                        // Example: count5 = 300 and count4 = 4 give 75.0, so formatDuration
                        // receives 75.
                        int avg1 = (int) Math.rint((double) count5 / count4);
                        durationLiveData4.postValue(DateTimeUtils.formatDuration(avg1));
                    }else{
                        durationLiveData4.postValue("0秒");
                    }
                    if(count2 != 0){
                        int avg2 = (int) Math.rint((double) count3 / count2);
                        durationLiveData5.postValue(DateTimeUtils.formatDuration(avg2));
                    }else{
                        durationLiveData5.postValue("0秒");
                    }
                    if(count4 != 0){
                        // Example: count8 = 10 and count4 = 4 give 2.5, which rint rounds to 2, so
                        // "2分" is posted.
                        int avg4 = (int) Math.rint((double) count8 / count4);
                        durationLiveData9.postValue(avg4 + "分");
                    }else{
                        durationLiveData9.postValue( "0分");
                    }
                    if(count2 != 0){
                        int avg3 = (int) Math.rint((double) count7 / count2);
                        durationLiveData10.postValue(avg3 + "分");
                    }else{
                        durationLiveData10.postValue("0分");
                    }
                }
            }
        });
    }

}
