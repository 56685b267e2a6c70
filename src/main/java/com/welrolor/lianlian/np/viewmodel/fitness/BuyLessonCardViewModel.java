/*
 * Fetches the lesson cards that can be bought and submits a card purchase as a file upload.
 * getVIPCardList posts the rows of the card-type response to vipCardLiveData for an observing
 * view. buyLessonCard shows a loading indicator and sends the request map together with the file.
 * On success it refreshes the bought-card lesson list through LiveDataHelper and calls
 * finish(400).
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.List;

public class BuyLessonCardViewModel extends BaseViewModel {
    private static final String TAG = "BuyLessonCardViewModel";

    public MutableLiveData<List<LessonCard>> vipCardLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse> buyResultLiveData = new MutableLiveData<>();

    public void getVIPCardList() {
        FitnessService.Companion.getCardType(RequestMap.getRequestMap(), new HttpObserver<ListResponse<LessonCard>>() {
            @Override
            public void onNext(ListResponse<LessonCard> listResponse) {
                super.onNext(listResponse);
                // Rows are posted as received, so a null or empty list reaches observers
                // unchanged.
                vipCardLiveData.postValue(listResponse.getRows());
            }
        });
    }

    public void buyLessonCard(RequestMap requestMap, File file) {
        showLoading();
        FitnessService.Companion.buyLessonCard(requestMap, file, new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse uploadResponse) {
                dismiss();
                // Only status "1" counts as success. Any other status shows the server's message
                // and leaves the screen open.
                if (StringUtils.equals("1", uploadResponse.getHttpStatus())) {
                    showMessage("购买成功");
                    LiveDataHelper.refreshBuyedCardLessonList();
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
                // A failed upload only clears the loading indicator and shows no message.
                dismiss();
            }
        });
    }
}
