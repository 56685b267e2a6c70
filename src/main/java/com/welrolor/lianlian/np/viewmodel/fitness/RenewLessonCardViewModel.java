/*
 * Loads a customer's membership cards of type 0, and submits a card renewal as a multipart upload
 * with an attached file. The card list is published through vipCardLiveData. A successful renewal
 * shows a message, asks LiveDataHelper to refresh the bought card list and closes the screen with
 * result 400. A failed status shows the server message instead.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenewLessonCardViewModel extends BaseViewModel {
    private static final String TAG = "RenewLessonCardViewModel";

    public MutableLiveData<List<CardLesson>> vipCardLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse> buyResultLiveData = new MutableLiveData<>();

    public RenewLessonCardViewModel(Intent intent) {
        super(intent);
    }

    public void getVIPCardList(long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Type is sent empty, and page 1 with 10000 rows asks for the whole list in one page;
        // narrowing to type 0 happens on the client below.
        requestMap.put("type", "");
        requestMap.put("customerId", customerId);
        requestMap.put("page", 1);
        requestMap.put("rows", 10000);
        FitnessService.Companion.queryCardLessons(requestMap, new HttpObserver<ListResponse<CardLesson>>() {
            @Override
            public void onNext(ListResponse<CardLesson> response) {
                super.onNext(response);
                List<CardLesson> rows = response.getRows();
                List<CardLesson> tmp = new ArrayList<>();
                // Null or empty rows leave tmp empty, so observers always receive a list, never
                // null. Only cards whose type is 0 are kept: types [0, 1, 0] keep the first and
                // third.
                if (ArrayUtils.isNotEmpty(rows)) {
                    for (CardLesson cardLesson : rows) {
                        if (cardLesson.getType() == 0) {
                            tmp.add(cardLesson);
                        }
                    }
                }
                vipCardLiveData.postValue(tmp);
            }
        });
    }

    public void renewLessonCard(RequestMap requestMap, File file) {
        showLoading();
        Log.d(TAG, "renewLessonCard: -------->" + GsonUtils.toJson(requestMap));
        FitnessService.Companion.renewLessonCard(requestMap, file, new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse response) {
                dismiss();
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("续卡成功");
                    LiveDataHelper.refreshBuyedCardLessonList();
                    finish(400);
                } else {
                    showMessage(response.getMsg());
                }
            }

            @Override
            public void onUploadFail(Throwable throwable) {
                // An upload failure only hides the loading state; no message is shown and the
                // screen stays open.
                dismiss();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

}
