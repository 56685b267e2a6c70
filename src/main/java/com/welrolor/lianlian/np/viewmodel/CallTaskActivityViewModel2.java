/*
 * Defines the in-progress and completed tabs of the call-task screen using CallTaskFragment2. It
 * also runs OCR on an image URL and publishes the recognised strings to listLiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment2;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class CallTaskActivityViewModel2 extends BaseTabViewModel {

    private static final String TAG = "CallTaskActivit";

    public MutableLiveData<List<String>> listLiveData = new MutableLiveData<>();

    @Override
    public List<NavigatorBean> getNavigatorList() {
        List<NavigatorBean> navigatorList = new LinkedList<>();

        NavigatorBean navigatorBean1 = new NavigatorBean();
        navigatorBean1.setFragment(new CallTaskFragment2(1));
        navigatorBean1.setTitle("进行中");
        navigatorList.add(navigatorBean1);

        NavigatorBean navigatorBean2 = new NavigatorBean();
        navigatorBean2.setFragment(new CallTaskFragment2(2));
        navigatorBean2.setTitle("已完成");
        navigatorList.add(navigatorBean2);
        return navigatorList;
    }

    /**
     * Sends the URL as the only request field. When the status is "1", the list of strings in data
     * is posted and replaces any earlier result; any other status shows the server message
     * instead.
     */
    public void getOcrResult(String url){
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("url",url);
        CustomerService.Companion.getOcrResult(requestMap,new HttpObserver<IResponse<List<String>>>(){
            @Override
            public void onNext(@NonNull IResponse<List<String>> data) {
                super.onNext(data);
                if(StringUtils.equals("1",data.getHttpStatus())){
                    listLiveData.postValue(data.getData());
                }else {
                    showMessage(data.getMsg());
                }
            }
        });
    }
}
