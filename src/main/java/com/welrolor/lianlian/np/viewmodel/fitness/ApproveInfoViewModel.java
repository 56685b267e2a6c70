/*
 * Handles one approval record. getApproveInfo loads its details into approveInfoLiveData, approve
 * submits a pass or reject decision, and reSubmitForApprove uploads an edited request with a file.
 * After a successful approve or resubmit, the screen refreshes the shared approval list through
 * LiveDataHelper and finishes. Each call shows a loading indicator first.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 审批详情
 */
public class ApproveInfoViewModel extends BaseViewModel {

    private static final String TAG = "ApproveInfoViewModel";

    public MutableLiveData<Approve> approveInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LessonCard>> vipCardLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse> approveResultLiveData = new MutableLiveData<>();

    public void getApproveInfo(Long auditId, Integer productType) {
        final RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("auditId", auditId);
        requestMap.put("productType", productType);
        showLoading();
        FitnessService.Companion.getApproveInfo(requestMap, new HttpObserver<IResponse<Approve>>() {
            @Override
            public void onNext(@NonNull IResponse<Approve> model) {
                super.onNext(model);
                approveInfoLiveData.postValue(model.getData());
            }
        });
    }

    /**
     * approveStatus is sent under the key auditStatus; the messages below treat 1 as approved and
     * 2 as rejected.
     */
    public void approve(Long auditId, Integer approveStatus, String auditDesc){
        final RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("auditId", auditId);
        requestMap.put("auditStatus", approveStatus);
        requestMap.put("auditDesc", auditDesc);
        showLoading();
        FitnessService.Companion.approve(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(@NonNull HttpResponse model) {
                super.onNext(model);
                if(StringUtils.equals("1", model.getHttpStatus())){
                    // A null status skips both the message and the list refresh. Any other number
                    // skips only the message, so 3 still refreshes the list.
                    if(approveStatus != null){
                        if(approveStatus == 1){
                            showMessage("审批通过");
                        }else if(approveStatus == 2){
                            showMessage("审批已驳回");
                        }
                        LiveDataHelper.refreshApproveList();
                    }
                    // Runs on every "1" status, even when approveStatus is null.
                    finish(300);
                }
            }
        });
    }

    public void reSubmitForApprove(RequestMap requestMap, File attendFile){
        showLoading();
        // Logs the whole request as JSON before uploading.
        Log.d(TAG, "reSubmitForApprove: ---------->" + GsonUtils.toJson(requestMap));
        FitnessService.Companion.reSubmit4Approve(requestMap, attendFile, new UploadFileObserve<UploadResponse>() {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUploadSuccess(UploadResponse response) {
                // The loading indicator is closed before the status is checked, whatever the
                // result.
                dismiss();
                if(StringUtils.equals("1", response.getHttpStatus())){
                    showMessage("提交成功");
                    finish(400);
                    LiveDataHelper.refreshApproveList();
                }else{
                    // On a non-"1" status the server's message is shown and the screen stays open.
                    showMessage(response.getMsg());
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                // A failed upload only closes the indicator; no message is shown and the screen
                // stays open.
                dismiss();
            }
        });
    }
}
