/*
 * Loads one statistics report for a message whose msgId and msgType come from the launching
 * Intent. getOperatingStatement sends those two values along with the caller's sort and order. A
 * successful reply posts the report period as a start and end pair, and then its item rows.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.OperatingStatement;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 数据统计 ViewModel
 */
public class OperatingStatementViewModel extends BaseViewModel {

    private static final String TAG = "OperatingStatementViewModel";

    public static final String MSG_ID = "msgId";
    public static final String MSG_TYPE = "msgType";

    /**
     * Set in getParamsByIntent, which the base constructor calls (0 and 3 for absent extras). No
     * initializer: it would run after that call and put the defaults back.
     */
    private Long msgId;
    private int msgType;

    public MutableLiveData<Pair<String, String>> statisticsPeriodLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OperatingStatement.Item>> listLiveData = new MutableLiveData<>();

    public OperatingStatementViewModel(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // With a null Intent nothing is set, so msgId stays null and msgType stays 0, and those
        // are the values the request sends.
        if(intent != null) {
            this.msgId = intent.getLongExtra(MSG_ID,0L);
            this.msgType = intent.getIntExtra(MSG_TYPE,3);
        }
    }

    /**
     *
     * @param sort 排序字段
     * @param order 排序方式
     */
    public void getOperatingStatement(String sort,String order){
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("msgId",msgId);
        requestMap.put("msgType",msgType);
        requestMap.put("sort",sort);
        requestMap.put("order",order);
        FitnessService.Companion.getOperatingStatement(requestMap, new HttpObserver<IResponse<OperatingStatement>>(){

            @Override
            public void onNext(IResponse<OperatingStatement> operatingStatement) {
                super.onNext(operatingStatement);
                // Both LiveData are posted only when the status is "1" and data is present.
                // Otherwise they keep their previous values.
                if (StringUtils.equals("1", operatingStatement.getHttpStatus())) {
                    OperatingStatement data = operatingStatement.getData();
                    if (data != null) {
                        statisticsPeriodLiveData.postValue(new Pair<>(data.getStartTime(),data.getEndTime()));
                        listLiveData.postValue(data.getSubDatas());
                    }
                }
            }
        });
    }
}
