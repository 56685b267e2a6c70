/*
 * Creates or updates a connect target, depending on isCreate. Both paths share the same success
 * handling: a message, a null event on the "refresh_connect_target_list" bus key, then
 * finish(300).
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class CreateConnectTargetViewModel extends BaseViewModel {
    private static final String TAG = "CreateConnectTargetViewModel";

    public void saveConnectTarget(RequestMap requestMap, boolean isCreate) {
        // isCreate alone selects createConnectTarget or updateConnectTarget. The request map is
        // passed through unchanged.
        if (isCreate) {
            FitnessService.Companion.createConnectTarget(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    // A status other than "1" is ignored here, with no message and no finish.
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("创建成功");
                        // The null payload acts only as a signal for listeners to reload the list.
                        LiveDataBus.get().with("refresh_connect_target_list").postValue(null);
                        finish(300);
                    }
                }
            });
        } else {
            FitnessService.Companion.updateConnectTarget(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    // Same rule as the create path: only status "1" shows the message, signals a
                    // refresh and closes the screen.
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("修改成功");
                        LiveDataBus.get().with("refresh_connect_target_list").postValue(null);
                        finish(300);
                    }
                }
            });
        }
    }
}
