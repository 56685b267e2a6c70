/*
 * Serves one approval list tab. queryListData posts the page rows and total from an
 * ApproveListResponse. updateReadStatus marks approvals as read on the server and then reloads the
 * unread counts. getUnReadApproveCount publishes those counts both to this view model and, through
 * LiveDataHelper, to observers elsewhere.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.base.ApproveListResponse;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.StringUtils;

import java.util.Map;

public class ApproveListFragmentViewModel extends BaseListViewModel<Approve> {

    private static final String TAG = "ApproveListFragmentView";

    /**
     * Holds the unread-count map exactly as the server's data converts, keyed by whatever the
     * response carries.
     */
    public MutableLiveData<Map<String, Object>> unReadApproveCountLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getApproveList(requestMap, new HttpObserver<ApproveListResponse<Approve>>(){

            @Override
            public void onNext(@NonNull ApproveListResponse<Approve>listResponse) {
                super.onNext(listResponse);
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }

    public void updateReadStatus(){
        FitnessService.Companion.updateApproveReadStatus(RequestMap.getRequestMap(), new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(@NonNull IResponse<Object> response) {
                super.onNext(response);
                // Runs only after the read update replies, so the counts fetched reflect the new
                // read state.
                getUnReadApproveCount();
            }
        });
    }

    public void getUnReadApproveCount() {
        FitnessService.Companion.getUnReadApproveCount(RequestMap.getRequestMap(), new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(@NonNull IResponse<Object> objectIResponse) {
                super.onNext(objectIResponse);
                // On any other status neither LiveData changes and the earlier counts remain.
                if (StringUtils.equals("1", objectIResponse.getHttpStatus())) {
                    Map<String,Object> result = ObjectUtils.getObjValue(objectIResponse.getData());
                    // The same map is shared through LiveDataHelper, so counts shown outside this
                    // list update from the same reply.
                    unReadApproveCountLiveData.postValue(result);
                    LiveDataHelper.updateUnReadApproveCount(result);
                }
            }
        });
    }

}
