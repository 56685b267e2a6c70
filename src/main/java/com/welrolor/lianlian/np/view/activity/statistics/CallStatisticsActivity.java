/*
 * Loads two separate call statistics panels, each driven by its own radio toggle whose click
 * callback supplies a type code that is sent as the request's "type" field. The first panel goes
 * through the view model's getCallDuration, whose results are handled elsewhere; the second calls
 * StatisticsService directly and fills twelve counters, three of them ratios. Both panels are
 * requested once with type 0 at startup and again whenever their own toggle is clicked.
 */
package com.welrolor.lianlian.np.view.activity.statistics;

import android.util.Log;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallStatistics;
import com.welrolor.lianlian.np.databinding.ActivityCallStatisticsBinding;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.CallStatisticsViewModel;
import com.welrolor.utils.StringUtils;

/**
 * 统计
 */
public class CallStatisticsActivity extends BaseObserverActivity<ActivityCallStatisticsBinding, CallStatisticsViewModel> {

    private static final String TAG = "CallStatisticsActivity";

    @Override
    protected void initUI() {
        super.initUI();
        initView();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The initial load uses type 0 for both panels; the name argument is only written to the
        // log.
        initData1(0,"0");
        initData2(0,"0");
    }

    private void initView() {


        // The listener's (type, name) callback matches initData1 and initData2, so each click
        // re-requests only the panel that toggle belongs to.
        binding.radioButton.setLeftSelected().setOnRadioButtonClickListener(this::initData1);
        binding.radioButton2.setLeftSelected().setOnRadioButtonClickListener(this::initData2);
    }

    private void initData1(int type,String name){
        Log.d(TAG, "initData1: ------------->"+type+"--->"+name);
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type",type+"");
        vm.getCallDuration(requestMap);
    }

    private void initData2(int type,String name){
        Log.d(TAG, "initData2: ------------->"+type+"--->"+name);
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type",type+"");
        getCallStatistics(requestMap);
    }

    private void getCallStatistics(RequestMap requestMap){
        StatisticsService.Companion.getCallStatistics(requestMap, new HttpObserver<CallStatistics>() {

            @Override
            public void onNext(CallStatistics callStatistics) {
                ToastUtils.dismiss();
                String result = callStatistics.getHttpStatus();
                if(StringUtils.equals("1",result)){
                    int count = callStatistics.getCount();

                    int count1 = callStatistics.getCount1();

                    int count2 = callStatistics.getCount2();

                    int count3 = callStatistics.getCount3();

                    int count4 = callStatistics.getCount4();

                    int count5 = callStatistics.getCount5();

                    int count6 = callStatistics.getCount6();

                    int count7 = callStatistics.getCount7();

                    int count8 = callStatistics.getCount8();

                    // The source fields are not used in order: row one shows count, count1 and
                    // count2, row two shows count6 to count8, and row three shows count3 to
                    // count5. Each row's fourth box is its second value over its first, e.g.
                    // count1=30 and count=120 gives toPercent(30, 120).
                    binding.tvCount1.setText(String.valueOf(count));
                    binding.tvCount2.setText(String.valueOf(count1));
                    binding.tvCount3.setText(String.valueOf(count2));
                    // A zero denominator shows "0" instead of calling toPercent, so toPercent is
                    // never given a zero divisor.
                    if(count == 0){
                        binding.tvCount4.setText("0");
                    }else{
                        binding.tvCount4.setText(StatisticsUtils.toPercent(count1,count));
                    }
                    binding.tvCount5.setText(String.valueOf(count6));
                    binding.tvCount6.setText(String.valueOf(count7));
                    binding.tvCount7.setText(String.valueOf(count8));
                    if(count6 == 0){
                        binding.tvCount8.setText("0");
                    }else{
                        binding.tvCount8.setText(StatisticsUtils.toPercent(count7,count6));
                    }
                    binding.tvCount9.setText(String.valueOf(count3));
                    binding.tvCount10.setText(String.valueOf(count4));
                    binding.tvCount11.setText(String.valueOf(count5));
                    if(count3 ==0){
                        binding.tvCount12.setText("0");
                    }else{
                        binding.tvCount12.setText(StatisticsUtils.toPercent(count4,count3));
                    }
                }else if(StringUtils.equals("2",result)){
                    SessionManager.sessionExpired();
                }else {
                    ToastUtils.showMessage(callStatistics.getMsg());
                }
            }
        });
    }

}
