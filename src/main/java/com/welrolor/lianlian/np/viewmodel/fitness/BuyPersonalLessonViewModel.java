/*
 * Submits a personal lesson purchase as a file upload. It uses the same upload callback handling
 * as the lesson card purchase, but does not refresh any list after a successful purchase.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.utils.StringUtils;

import java.io.File;

public class BuyPersonalLessonViewModel extends BaseViewModel {

    private static final String TAG = "BuyPersonalLessonViewMo";


    public void buyPersonalLesson(RequestMap requestMap, File file) {
        showLoading();
        FitnessService.Companion.buyPersonalLesson(requestMap, file, new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse uploadResponse) {
                dismiss();
                // Status "1" shows the success text and calls finish(400). Any other status shows
                // the server's message instead.
                if (StringUtils.equals("1", uploadResponse.getHttpStatus())) {
                    showMessage("购买成功");
                    finish(400);
                } else {
                    showMessage(uploadResponse.getMsg());
                }
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onUploadFail(Throwable throwable) {
                // A failed upload only clears the loading indicator.
                dismiss();
            }
        });
    }
}
