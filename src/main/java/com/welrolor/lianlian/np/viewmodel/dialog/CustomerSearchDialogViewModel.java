/*
 * Supplies a customer search dialog with its search fields and the choices for each field.
 * getDataSourceList publishes the first list of the inherited getSearchFieldList pair to
 * searchFieldListLiveData, and getSelectFieldBeanByProperty then searches that published list.
 * getContentList reads the inherited configLiveData to build the choice list for one property.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.constant.CustomerType;
import com.welrolor.lianlian.np.constant.DistributionType;
import com.welrolor.lianlian.np.constant.ShareType;
import com.welrolor.lianlian.np.viewmodel.dialog.base.BaseCustomerSearchDialogViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchDialogViewModel extends BaseCustomerSearchDialogViewModel {

    private static final String TAG = "CustomerSearchDialogVie";

    /**
     * Holds only the first element of the search field pair. It stays unset until
     * getDataSourceList runs and the posted value has been dispatched, because postValue is
     * asynchronous.
     */
    public MutableLiveData<List<CustomSelectFieldBean>> searchFieldListLiveData = new MutableLiveData<>();

    public void getDataSourceList() {
        Pair<List<CustomSelectFieldBean>, List<CustomSelectFieldBean>> pair = getSearchFieldList();
        searchFieldListLiveData.postValue(pair.first);
    }


    /**
     * Returns an empty list when the config is not loaded yet or when the property matches no
     * branch. Distribution, share and collected map to constant key lists. Stage, source, connect,
     * sort and label come from the config with "全部" inserted at index 0, so their config entries
     * start at index 1.
     */
    public List<String> getContentList(String property) {
        CustomerConfig config = configLiveData.getValue();
        List<String> contentList = new ArrayList<>();
        if (config != null) {
            if (StringUtils.equals(property, "distribution")) {
                contentList = DistributionType.getAllKeys();
            } else if (StringUtils.equals(property, "share")) {
                contentList = ShareType.getAllKeys();
            } else if (StringUtils.equals("stage", property)) {
                contentList = CustomerConfigRepo.getStageList(config);
                contentList.add(0, "全部");
            } else if (StringUtils.equals("source", property)) {
                contentList = CustomerConfigRepo.getSourceList(config);
                contentList.add(0, "全部");
            } else if (StringUtils.equals("connect", property)) {
                contentList = CustomerConfigRepo.getConnectList(config);
                contentList.add(0, "全部");
            } else if (StringUtils.equals("sort", property)) {
                contentList = CustomerConfigRepo.getSortList(config);
                contentList.add(0, "全部");
            } else if (StringUtils.equals("label", property)) {
                contentList = CustomerConfigRepo.getLabelList(config);
                contentList.add(0, "全部");
            } else if (StringUtils.equals("collected", property)) {
                contentList = CustomerType.getAllKeys();
            } else if (StringUtils.equals("pool", property)) {
                // Unlike the five config lists above, the pool list gets no leading entry.
                contentList = CustomerConfigRepo.getCustomerPoolList(config);
            } else if (CustomerConfigRepo.getCusFieldByCode(config, property) != null) {
                contentList = CustomerConfigRepo.getValByFieldCode(config, property);
            }
        }
        return contentList;
    }

    /**
     * Returns null when the property is null or empty, when the published list is empty or not yet
     * dispatched, or when nothing matches. When properties repeat, the first match wins.
     */
    public CustomSelectFieldBean getSelectFieldBeanByProperty(String property) {
        List<CustomSelectFieldBean> list = searchFieldListLiveData.getValue();
        if (ArrayUtils.isNotEmpty(list) && StringUtils.isNotEmpty(property)) {
            for (CustomSelectFieldBean bean : list) {
                if (StringUtils.equals(property, bean.getProperty())) {
                    return bean;
                }
            }
        }
        return null;
    }
}
