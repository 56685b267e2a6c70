/*
 * Supplies the admin home page with an eight-day turnover chart and two counts of unsigned
 * members. getAdminTurnover first posts a zero-filled placeholder so the chart can draw at once,
 * then replaces it when the server answers with status "1". getDeptUnSignCount reads a loosely
 * typed map and posts the 7-day and 30-day counts as strings. Each method fires its own request
 * and writes only its own LiveData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseHomePageViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.StringUtils;

import java.util.Map;

public class  AdminHomePageViewModel extends BaseHomePageViewModel {

    private static final String TAG = "AdminHomePageViewModel";

    public MutableLiveData<Turnover> adminTurnoverLiveData = new MutableLiveData<>();
    /**
     * Starts at "0" so the 7-day count reads zero until getDeptUnSignCount succeeds; the 30-day
     * field below does the same.
     */
    public MutableLiveData<String> unSign7dLiveData = new MutableLiveData<>("0");
    public MutableLiveData<String> unSign30dLiveData = new MutableLiveData<>("0");

    public void getAdminTurnover(){
        Turnover turnover = new Turnover();
        // Dates run oldest first, from eight days ago to yesterday, giving eight slots that line
        // up with the eight zeros in each series below.
        turnover.setTurnoverDate(ArrayUtils.createList(DateTimeUtils.getPassDay(8), DateTimeUtils.getPassDay(7),
                DateTimeUtils.getPassDay(6), DateTimeUtils.getPassDay(5),
                DateTimeUtils.getPassDay(4), DateTimeUtils.getPassDay(3),
                DateTimeUtils.getPassDay(2), DateTimeUtils.getPassDay(1)));
        turnover.setTotalTurnover(ArrayUtils.createList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L));
        turnover.setCardTurnover(ArrayUtils.createList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L));
        turnover.setCourseTurnover(ArrayUtils.createList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L));
        turnover.setGateCardTurnover(ArrayUtils.createList(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L));
        adminTurnoverLiveData.postValue(turnover);
        // If the reply's status is not "1", the zero placeholder posted above stays on screen.
        FitnessService.Companion.getAdminTurnover(RequestMap.getRequestMap(), new HttpObserver<Turnover>() {
            @Override
            public void onNext(@NonNull Turnover t) {
                // Dismisses the loading toast directly instead of going through super.onNext.
                ToastUtils.dismiss();
                if(StringUtils.equals("1", t.getHttpStatus())){
                    adminTurnoverLiveData.postValue(t);
                }
            }
        });

    }

    public void getDeptUnSignCount(){
        FitnessService.Companion.getDeptUnSignCount(RequestMap.getRequestMap(), new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(@NonNull IResponse<Object> objectIResponse) {
                super.onNext(objectIResponse);
                try {
                    Map<String,Object> map = ObjectUtils.getObjValue(objectIResponse.getData());
                    Object count1Obj = map.get("count1");
                    int count1 = 0;
                    if(count1Obj != null){
                        // Numbers in this map arrive as Double, so 7.0 becomes 7 and is later
                        // posted as "7"; a missing key leaves 0.
                        count1 = ((Double)count1Obj).intValue();
                    }
                    Object count2Obj = map.get("count2");
                    int count2 = 0;
                    if(count2Obj != null){
                        count2 = ((Double)count2Obj).intValue();
                    }
                    // Both values are posted only after both casts succeed, so a bad value for
                    // either key leaves both counts unchanged.
                    unSign7dLiveData.postValue("" + count1);
                    unSign30dLiveData.postValue("" + count2);
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d("HttpObserver", "onNext: -------->" + ExceptionUtils.getErrorInfo(e));
                }
            }
        });
    }


}
