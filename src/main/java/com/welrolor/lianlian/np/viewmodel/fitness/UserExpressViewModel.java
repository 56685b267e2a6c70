/*
 * Loads one message's express breakdown into the list LiveData of BaseListViewModel. The message
 * id and type come from Intent extras read in getParamsByIntent, and queryListData adds them to
 * each request. The response is then flattened into rows, each stamped with the parent's end time.
 * For message type 2, the admin summary row leads the list.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserExpress;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class UserExpressViewModel extends BaseListViewModel<UserExpress.SubData> {
    private static final String TAG = "UserExpressViewModel";

    public static final String MSG_ID = "msgId";
    public static final String MSG_TYPE = "msgType";

    private long msgId;
    private int msgType;

    public UserExpressViewModel(Intent intent){
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        if (null != intent) {
            // Absent extras default to 0 for both the id and the type, so the query still runs.
            msgId = intent.getLongExtra(MSG_ID, 0);
            msgType = intent.getIntExtra(MSG_TYPE, 0);
        }
    }

    @Override
    public void queryListData(RequestMap requestMap) {
        // put overwrites any earlier values, so repeated queries reuse the same id and type.
        requestMap.put("msgId", msgId);
        requestMap.put("msgType", msgType);
        FitnessService.Companion.getUserExpress(requestMap, new HttpObserver<IResponse<UserExpress>>() {
            @Override
            public void onNext(IResponse<UserExpress> response) {
                super.onNext(response);
                // A fresh list is built for each response; nothing from earlier pages is kept.
                List<UserExpress.SubData> rows = new ArrayList<>();

                UserExpress express = response.getData();
                if (null!= express) {
                    String endTime = express.getEndTime();

                    // 第一个
                    if (msgType == 2) {
                        UserExpress.SubData data = express.getAdminSumData();
                        if (null != data) {
                            data.setEndTime(endTime);
                            rows.add(data);
                        }
                    }

                    List<UserExpress.SubData> subDatas = express.getSubDatas();
                    if (ArrayUtils.isNotEmpty(subDatas)) {
                        for (UserExpress.SubData datum : subDatas) {
                            // Sub entries carry no end time of their own here; each receives the
                            // parent's value so every row can show it.
                            datum.setEndTime(endTime);
                            rows.add(datum);
                        }
                    }
                }

                // This runs even when the data is null, so observers get an empty list rather than
                // nothing.
                listDataLiveData.postValue(new Pair<>(rows, 0));
            }
        });
    }
}
