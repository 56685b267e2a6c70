/*
 * Fetches speech-recognition transcript rows through RecordService and publishes them to observers
 * of asrResultLiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.AsrResult;
import com.welrolor.lianlian.np.model.RecordService;
import com.welrolor.utils.GsonUtils;

import java.util.List;

public class AIAssistantViewModel extends BaseViewModel {

    private static final String TAG = "AIAssistantViewModel";

    /**
     * Holds the latest list of rows; each successful response replaces the previous value.
     */
    public final MutableLiveData<List<AsrResult>> asrResultLiveData = new MutableLiveData<>();

    /**
     * The transcript rows go to asrResultLiveData.
     */
    public void getASRResult(RequestMap map){
        RecordService.Companion.getASRResult(map,new HttpObserver<ListResponse<AsrResult>>(){
            @Override
            public void onNext(ListResponse<AsrResult> response) {
                super.onNext(response);
                Log.d("HttpObserver", "onNext: ---------->" + GsonUtils.toJson(response));
                // The full response is logged as JSON first; postValue can be called from the
                // response thread and delivers on the main thread.
                asrResultLiveData.postValue(response.getRows());
            }
        });
    }

}
