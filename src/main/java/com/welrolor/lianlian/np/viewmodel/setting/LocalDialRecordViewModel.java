/*
 * Loads locally stored dial records through AppDialRecordingRepo and publishes them to the list
 * screen through the inherited listDataLiveData. queryListData ignores the RequestMap it receives,
 * so each call issues the same query. The observer posts the result list paired with the same 100
 * that was passed as the query's second argument.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Pair;

import com.welrolor.context.base.IObserver;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CustomerRecord;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地拨打历史记录
 */
public class LocalDialRecordViewModel extends BaseListViewModel<LocalDialRecord> {
    @Override
    public void queryListData(RequestMap requestMap) {
        // The requestMap parameter is never read, so paging or filters set by the caller have no
        // effect on this fixed repository query.
        AppDialRecordingRepo.queryRecordList("", 100,
                new IObserver<List<LocalDialRecord>>() {
                    @Override
                    public void onNext(List<LocalDialRecord> records) {
                        List<CustomerRecord> customerList = new ArrayList<>();
                        if (ArrayUtils.isNotEmpty(records)) {
                            for (LocalDialRecord record : records) {
                                CustomerRecord customer = new CustomerRecord();
                                customer.setCustomerId(record.getCustomerId());
                                customer.setName(record.getName());
                                customer.setMSex(record.getGender());
                                customer.setStage(record.getStage());
                                customer.setPhoneArea(record.getPhoneArea());
                                customer.setPhone(record.getPhone());
                                customer.setLastCallTime(record.getCallTime());
                                customer.setLastCallDirect("2");
                                customerList.add(customer);
                            }
                        }
                        // postValue works from whichever thread the repository calls back on. The
                        // records list goes out as received, so an empty result reaches observers
                        // unchanged.
                        listDataLiveData.postValue(new Pair<>(records, 100));
                    }
                });
    }
}
