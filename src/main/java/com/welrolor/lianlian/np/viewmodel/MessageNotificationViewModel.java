/*
 * Feeds the message list to BaseListViewModel and updates message status. queryListData posts each
 * page's rows and total. updateMessageStatus sends the given ids and, once the server replies,
 * reloads this list and calls LiveDataHelper.refreshNotificationOverViewList.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Message;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.MessageService;

/**
 *  description: message notification page viewModel
 */
public class MessageNotificationViewModel extends BaseListViewModel<Message> {

    private static final String TAG = "MessageNotificationViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        MessageService.Companion.queryMessageList(requestMap, new HttpObserver<ListResponse<Message>>() {
            @Override
            public void onNext(ListResponse<Message> response) {
                super.onNext(response);
                listDataLiveData.postValue(new Pair<>(response.getRows(),response.getTotal()));
            }
        });
    }


    public void updateMessageStatus(Long... ids) {
        // A call with no arguments passes an empty array, so it sends nothing, the same as an
        // explicit null.
        if (ids != null && ids.length != 0) {
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("ids", ids);
            MessageService.Companion.updateMessageStatus(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse response) {
                    super.onNext(response);
                    // Both refreshes run on any reply, whatever its httpStatus.
                    refreshListData();
                    LiveDataHelper.refreshNotificationOverViewList();
                }
            });
        }
    }

}
