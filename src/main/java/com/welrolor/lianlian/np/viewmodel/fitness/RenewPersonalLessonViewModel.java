/*
 * Submits a personal lesson renewal as a multipart request with an attachment file, showing a
 * loading state until the upload callback arrives. A status of "1" shows a success message and
 * finishes the screen with result 400. Any other status shows the server message, and an upload
 * failure only hides the loading state.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;

public class RenewPersonalLessonViewModel extends BaseViewModel {

    private static final String TAG = "RenewPersonalLessonViewModel";

    public void renewCourse(RequestMap requestMap, File attach) {
        showLoading();
        Log.d(TAG, "renewCourse: -------" + GsonUtils.toJson(requestMap));
        FitnessService.Companion.renewCourse(requestMap, attach, new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse response) {
                dismiss();
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("购买成功");
                    finish(400);
                } else {
                    showMessage(response.getMsg());
                }
            }

            @Override
            public void onUploadFail(Throwable throwable) {
                dismiss();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }
}
