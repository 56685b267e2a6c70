/*
 * Loads today's signed bills in one request and splits the response into three LiveData values:
 * the bill count, the total amount and the bill list.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SignBillData;
import com.welrolor.lianlian.np.model.FitnessService;

import java.util.List;

public class SignBillViewModel extends BaseViewModel {

    private static final String TAG = "SignBillViewModel";

    public MutableLiveData<List<SignBillData.SignBill>> listLiveData = new MutableLiveData<>();
    /**
     * Starting at "0" and "0.00" gives the count and the amount a value to show before the first
     * response.
     */
    public MutableLiveData<String> signBillLiveData = new MutableLiveData<>("0");
    public MutableLiveData<String> signMoneyLiveData = new MutableLiveData<>("0.00");

    public void getTodaySignBill() {
        showLoading();
        FitnessService.Companion.getTodaySignBill(RequestMap.getRequestMap(), new HttpObserver<IResponse<SignBillData>>() {
            @Override
            public void onNext(IResponse<SignBillData> response) {
                super.onNext(response);
                dismiss();
                // The count is converted to text for the string LiveData, while the amount is
                // posted as the server's text.
                signBillLiveData.postValue(response.getData().getTotal() + "");
                signMoneyLiveData.postValue(response.getData().getTotalAmount());
                listLiveData.postValue(response.getData().getBills());
            }
        });
    }
}
