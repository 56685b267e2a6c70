/*
 * Sends a templated text message to one customer through TaskService: sendGateWaySms packs
 * template id, customer id, phone and name into a request, shows a loading indicator, and reports
 * the result as a message.
 */
package com.welrolor.lianlian.np.viewmodel;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.TaskService;
import com.welrolor.utils.StringUtils;

public class SendShortMessageViewModel extends BaseViewModel {
    private static final String TAG = "SendShortMessageViewMod";

    public void sendGateWaySms(String name, String phone, Long customerId, Long tplId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("tplId", tplId);
        requestMap.put("customerId", customerId);
        requestMap.put("phone", phone);
        requestMap.put("name", name);
        showLoading();
        TaskService.Companion.sendGateWaySms(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // A status of "1" closes the loading indicator and then shows the success text;
                // any other status shows the server's message, and dismiss is not called in this
                // branch.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    dismiss();
                    showMessage("发送成功");
                } else {
                    showMessage(httpResponse.getMsg());
                }
            }
        });
    }
}
