/*
 * Supplies a member search dialog with its search fields and the choice list for each field.
 * getDataSourceList posts the first list of the inherited getSearchFieldList pair, which
 * getSelectFieldBeanByProperty later searches. getContentList builds choices from the inherited
 * configLiveData, the inherited Connect list and memberType, and it prepends no entry to any list.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.constant.Birthday;
import com.welrolor.lianlian.np.constant.DistributionType;
import com.welrolor.lianlian.np.constant.MemberBuyStatus;
import com.welrolor.lianlian.np.constant.MemberStatus;
import com.welrolor.lianlian.np.constant.MemberType;
import com.welrolor.lianlian.np.viewmodel.dialog.base.BaseMemberSearchDialogViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchDialogViewModel extends BaseMemberSearchDialogViewModel {

    /**
     * Unset until getDataSourceList has run and its asynchronous post has been dispatched.
     */
    public MutableLiveData<List<CustomSelectFieldBean>> searchFieldListLiveData = new MutableLiveData<>();

    public void getDataSourceList() {
        Pair<List<CustomSelectFieldBean>, List<CustomSelectFieldBean>> pair = getSearchFieldList();
        searchFieldListLiveData.postValue(pair.first);
    }

    /**
     * Returns an empty list when the config is null or when the property has no branch. Fixed
     * properties map to constant key sets, config-backed ones map to lists read from the config,
     * and any other property is tried as a custom field code.
     */
    public List<String> getContentList(String property) {
        CustomerConfig config = configLiveData.getValue();
        List<String> contentList = new ArrayList<>();

        if (config != null) {
            if (StringUtils.equals(property, "distribution")) {
                contentList = DistributionType.getAllKeys();
            } else if (StringUtils.equals("stage", property)) {
                contentList = CustomerConfigRepo.getStageList(config);
            } else if (StringUtils.equals("source", property)) {
                contentList = CustomerConfigRepo.getSourceList(config);
            } else if (StringUtils.equals("connect", property)) {
                // connect comes from the inherited Connect list instead of the config, but the
                // config must still be non-null for this branch to be reached.
                contentList = Connect;
            } else if (StringUtils.equals("sort", property)) {
                contentList = CustomerConfigRepo.getSortList(config);
            } else if (StringUtils.equals("label", property)) {
                contentList = CustomerConfigRepo.getLabelList(config);
            } else if (StringUtils.equals("pool", property)) {
                contentList = CustomerConfigRepo.getCustomerPoolList(config);
            } else if (StringUtils.equals("tag", property)) {
                contentList = CustomerConfigRepo.getTagList(config);
            } else if (StringUtils.equals("level", property)) {
                contentList = CustomerConfigRepo.getLevelList(config);
            } else if (StringUtils.equals("memberStatus", property)) {
                contentList = MemberStatus.getAllKeys();
            } else if (StringUtils.equals("buyStatus", property)) {
                // The buyStatus choices narrow by the inherited memberType, so memberType must be
                // set before this call for the list to match. For example, memberType 2 yields
                // only the card keys, and 0 falls back to every key.
                if (memberType == 1) {
                    contentList = MemberBuyStatus.getLessonKeys();
                } else if (memberType == 2) {
                    contentList = MemberBuyStatus.getCardKeys();
                } else {
                    contentList = MemberBuyStatus.getAllKeys();
                }
            } else if (StringUtils.equals("collected", property)) {
                contentList = MemberType.getAllKeys();
            } else if (StringUtils.equals("birthday", property)) {
                contentList = Birthday.getAllKeys();
            } else if (CustomerConfigRepo.getCusFieldByCode(config, property) != null) {
                contentList = CustomerConfigRepo.getValByFieldCode(config, property);
            }
        }

        return contentList;


    }

    /**
     * Returns the first published field whose property equals the argument. Returns null when the
     * list is empty or not yet dispatched, when the property is null or empty, or when nothing
     * matches.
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
