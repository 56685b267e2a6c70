/*
 * Turns the server's grouped message overview into a flat list for BaseListViewModel.
 * queryListData takes the customer, message and task groups in that order and keeps each one whose
 * overview data is present. It flags a kept group as unread when its count is above zero and sums
 * the kept counts. The sum goes to LiveDataHelper.updateMessageNotification, and the list is
 * posted with its own size as the total.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;
import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.MessageOverView;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.MessageService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  description: viewModel of the notification overview
 */
public class NotificationOverViewViewModel extends BaseListViewModel<MessageOverView.Rows.MessageOverViewData> {

    private static final String TAG = "NotificationOverViewViewModel";

    @Override
    public void queryListData(RequestMap requestMap) {
        MessageService.Companion.queryMessageOverViewList(requestMap, new HttpObserver<IResponse<MessageOverView>>() {
            @Override
            public void onNext(IResponse<MessageOverView> response) {
                super.onNext(response);
                MessageOverView rows = response.getData();
                // Example: counts 2, 0 and 5 give three items flagged true, false and true, and a
                // total of 7.
                int total = 0;
                List<MessageOverView.Rows.MessageOverViewData> overViewData = new ArrayList<>();
                // With no data an empty list is posted and updateMessageNotification is not
                // called.
                if (rows != null) {
                    MessageOverView.Rows customerType = rows.getCustomerType();
                    MessageOverView.Rows messageType = rows.getMessageType();
                    MessageOverView.Rows taskType = rows.getTaskType();
                    rows.getApproveType();
                    // A group whose overview data is null is skipped, and its count is not added
                    // to the total.
                    if (customerType != null && customerType.getOverViewData() != null) {
                        MessageOverView.Rows.MessageOverViewData data = customerType.getOverViewData();
                        data.setHasUnReadMsg(customerType.getCount() > 0);
                        overViewData.add(data);
                        total += Utils.parseInteger(customerType.getCount());
                    }
                    if (messageType != null && messageType.getOverViewData() != null) {
                        MessageOverView.Rows.MessageOverViewData data = messageType.getOverViewData();
                        data.setHasUnReadMsg(messageType.getCount() > 0);
                        overViewData.add(data);
                        total += Utils.parseInteger(messageType.getCount());
                    }
                    if (taskType != null && taskType.getOverViewData() != null) {
                        MessageOverView.Rows.MessageOverViewData data = taskType.getOverViewData();
                        data.setHasUnReadMsg(taskType.getCount() > 0);
                        overViewData.add(data);
                        total += Utils.parseInteger(taskType.getCount());
                    }

                    LiveDataHelper.updateMessageNotification(total);
                }
                Log.d("HttpObserver","onNext: ---------->" + GsonUtils.toJson(overViewData));
                // The second value is the number of groups shown, not the message total, so it is
                // 3 in the example above.
                listDataLiveData.postValue(new Pair<>(overViewData, overViewData.size()));
            }

        });
    }


}
