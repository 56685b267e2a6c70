/*
 * Builds the two field lists shown by a customer search dialog: the fields in use and the fields
 * offered but turned off. Three generators make beans for built-in fields that start selected
 * (type 1), built-in fields that start unselected (type 1), and fields from the stored
 * CustomerConfig that are flagged for search (type 2). getSearchFieldList merges these with the
 * saved selection from AppRepo.getCustomSelectField, keeping the saved order and dropping custom
 * fields no longer flagged, and returns both lists as a Pair. queryCustomerConfig just posts the
 * stored config to configLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.dialog.base;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.iface.SearchDialogManager;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseCustomerSearchDialogViewModel extends BaseViewModel implements SearchDialogManager {
    private static final String TAG = "BaseSearchDialogViewMod";
    /**
     * Receives the config read from CustomerConfigRepo; postValue is used, so the update may be
     * posted from any thread.
     */
    public MutableLiveData<CustomerConfig> configLiveData = new MutableLiveData<>();
    public void queryCustomerConfig() {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        configLiveData.postValue(customerConfig);
    }

    /**
     * Returns the fields in use first and the unselected ones second. The generators build new
     * beans on each call, so setSelected(false) below only touches these local beans, while the
     * first list is the object AppRepo.getCustomSelectField returned, filled or cleared in place.
     */
    protected Pair<List<CustomSelectFieldBean>, List<CustomSelectFieldBean>> getSearchFieldList() {
        List<CustomSelectFieldBean> unSelects = new ArrayList<>();
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        List<CustomSelectFieldBean> sysDefaultSearchField = getSysDefaultSearchField();
        List<CustomSelectFieldBean> sysDefaultUnSearchField = getSysDefaultUnSearchField();
        List<CustomSelectFieldBean> customFieldList = getCustomFieldList( customerConfig);
        List<CustomSelectFieldBean> customSelectField = AppRepo.getCustomSelectField();
        // No saved selection: every built-in default and every flagged custom field is in use, and
        // only the two default-off fields are offered as unselected. The AppRepo list must accept
        // addAll here.
        if(ArrayUtils.isEmpty(customSelectField)){
            customSelectField.addAll(sysDefaultSearchField);
            customSelectField.addAll(customFieldList);
            unSelects.addAll(sysDefaultUnSearchField);
        }
        else{
            ArrayList<CustomSelectFieldBean> useInSearch = new ArrayList<>();
            List<CustomerConfig.ConfigItem> useInSearchField = CustomerConfigRepo.getUseInSearchField(customerConfig);
            // With flagged config items, saved type 1 beans are kept as they are and saved type 2
            // beans only while their property still matches a flagged itemCode. Example: saved
            // [pool(1), age(2), city(2)] with flagged codes {age} keeps [pool, age].
            if(ArrayUtils.isNotEmpty(useInSearchField)){
                Map<String,CustomerConfig.ConfigItem> toMap = new HashMap<>();
                for (int i = 0; i < useInSearchField.size(); i++) {
                    CustomerConfig.ConfigItem configItem = useInSearchField.get(i);
                    toMap.put(configItem.getItemCode(),configItem);
                }
                for (int i = 0; i < customSelectField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = customSelectField.get(i);
                    if(customSelectFieldBean.getType() == 1){
                        useInSearch.add(customSelectFieldBean);
                    }
                    else{
                        if(customSelectFieldBean.getType() == 2){
                            if(toMap.containsKey(customSelectFieldBean.getProperty())){
                                useInSearch.add(customSelectFieldBean);
                            }
                        }
                    }
                }
                // Every generated bean whose property is not among the kept ones is turned off and
                // offered. Continuing the example, share, label and the other defaults go to
                // unSelects along with ctime and last_call_time, while the custom age bean does
                // not, since age is kept.
                Map<String,CustomSelectFieldBean> finalMap = new HashMap<>();
                for (int i = 0; i < useInSearch.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = useInSearch.get(i);
                    finalMap.put(customSelectFieldBean.getProperty(),customSelectFieldBean);
                }
                for (int i = 0; i < sysDefaultSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
                for (int i = 0; i < sysDefaultUnSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultUnSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
                for (int i = 0; i < customFieldList.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = customFieldList.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
            }
            else{
                // No flagged config items: only saved type 1 beans survive, so every saved type 2
                // bean is dropped. No custom-field loop runs, because getCustomFieldList reads
                // getUseInSearchField for this same config and yields no beans here.
                for (int i = 0; i < customSelectField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = customSelectField.get(i);
                    if(customSelectFieldBean.getType() == 1){
                        useInSearch.add(customSelectFieldBean);
                    }
                }
                Map<String,CustomSelectFieldBean> finalMap = new HashMap<>();
                for (int i = 0; i < useInSearch.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = useInSearch.get(i);
                    finalMap.put(customSelectFieldBean.getProperty(),customSelectFieldBean);
                }
                for (int i = 0; i < sysDefaultSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
                for (int i = 0; i < sysDefaultUnSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultUnSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
            }
            // The saved list is refilled with the kept beans, so the in-use order follows the
            // saved order, not the default order.
            customSelectField.clear();
            customSelectField.addAll(useInSearch);
        }
        return new Pair<>(customSelectField,unSelects);
    }


    /**
     * LinkedHashMap keeps insertion order, so the 11 beans always come out in the order listed.
     * All start selected with type 1; share and label get fieldType "5", the two time fields "3",
     * and the rest "4".
     */
    public List<CustomSelectFieldBean> getSysDefaultSearchField() {
        List<CustomSelectFieldBean> rs = new LinkedList<>();
        Map<String,String> memberSearchField = new LinkedHashMap<>();
        memberSearchField.put("pool","客户池");
        memberSearchField.put("share","共享");
        memberSearchField.put("label","标签");
        memberSearchField.put("connect","联系");
        memberSearchField.put("transfer_time","分配时间");
        memberSearchField.put("next_contact_time","待联时间");
        memberSearchField.put("stage","阶段");
        memberSearchField.put("source","来源");
        memberSearchField.put("sort","分类");
        memberSearchField.put("distribution","分配");
        memberSearchField.put("collected","我的客户");
        for (Map.Entry<String, String> stringStringEntry : memberSearchField.entrySet()) {
            CustomSelectFieldBean customSelectFieldBean = new CustomSelectFieldBean();
            customSelectFieldBean.setProperty(stringStringEntry.getKey());
            customSelectFieldBean.setTitle(stringStringEntry.getValue());
            customSelectFieldBean.setSelected(true);
            customSelectFieldBean.setType(1);
            if(StringUtils.equals(stringStringEntry.getKey(),"share")||StringUtils.equals(stringStringEntry.getKey(),"label")){
                customSelectFieldBean.setFieldType("5");
            }
            else if(StringUtils.equals(stringStringEntry.getKey(),"transfer_time")||StringUtils.equals(stringStringEntry.getKey(),"next_contact_time")){
                customSelectFieldBean.setFieldType("3");
            }
            else{customSelectFieldBean.setFieldType("4");}
            rs.add(customSelectFieldBean);
        }
        return rs;
    }



    /**
     * Both beans start unselected with fieldType "3"; a HashMap is used, so their order is not
     * tied to the order of the put calls.
     */
    public List<CustomSelectFieldBean> getSysDefaultUnSearchField( ) {
        List<CustomSelectFieldBean> rs = new ArrayList<>();
        Map<String,String> unMemberSearchField = new HashMap<>();
        unMemberSearchField.put("ctime","创建时间");
        unMemberSearchField.put("last_call_time","联系时间");
        for (Map.Entry<String, String> stringStringEntry : unMemberSearchField.entrySet()) {
            CustomSelectFieldBean customSelectFieldBean = new CustomSelectFieldBean();
            customSelectFieldBean.setProperty(stringStringEntry.getKey());
            customSelectFieldBean.setTitle(stringStringEntry.getValue());
            customSelectFieldBean.setSelected(false);
            customSelectFieldBean.setType(1);
            customSelectFieldBean.setFieldType("3");
            rs.add(customSelectFieldBean);
        }
        return rs;
    }

    /**
     * Creates one selected, type 2 bean per config item flagged for search, copying its code, name
     * and fieldType. The list is empty when no item is flagged.
     */
    public List<CustomSelectFieldBean> getCustomFieldList(CustomerConfig customerConfig) {
        List<CustomSelectFieldBean> rs = new ArrayList<>();
        List<CustomerConfig.ConfigItem> useInSearchField = CustomerConfigRepo.getUseInSearchField(customerConfig);
        if(ArrayUtils.isNotEmpty(useInSearchField)){
            for (CustomerConfig.ConfigItem configItem : useInSearchField) {
                CustomSelectFieldBean customSelectFieldBean = new CustomSelectFieldBean();
                String fieldType = configItem.getFieldType();
                customSelectFieldBean.setTitle(configItem.getItemName());
                customSelectFieldBean.setSelected(true);
                customSelectFieldBean.setProperty(configItem.getItemCode());
                // fieldType is copied from the config item unchanged, unlike the fixed codes the
                // built-in generators assign.
                customSelectFieldBean.setFieldType(fieldType);
                customSelectFieldBean.setType(2);
                rs.add(customSelectFieldBean);
            }}
        return rs;
    }
}
