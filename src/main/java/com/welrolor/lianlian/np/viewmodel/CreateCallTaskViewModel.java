/*
 * Creates a named call task from a list of phone numbers sent as one comma-separated value, so
 * ["a","b"] becomes "a,b". On a "1" status it shows a success message, posts on the
 * "refresh_call_task_list" bus so observing screens can reload their task lists, and closes the
 * screen. Any other status shows the server message and leaves the screen open.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CreateCallTaskViewModel extends BaseViewModel {
    private static final String TAG = "CreateCallTaskViewModel";

    public void createCallTask(String taskName, List<String> phoneList) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("name", taskName);
        requestMap.put("phone", StringUtils.join(phoneList, ","));
        CustomerService.Companion.addCallTask(requestMap, new IObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                Log.d(TAG, "onNext: ----------->" + GsonUtils.toJson(httpResponse));
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("创建成功");
                    LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
                    finish();
                } else {
                    showMessage(httpResponse.getMsg());
                }
            }
        });
    }
}
