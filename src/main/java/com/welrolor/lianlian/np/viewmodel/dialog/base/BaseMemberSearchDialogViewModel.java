/*
 * Builds the two field lists for a member search dialog, in use and offered but off, through the
 * same merge as the customer search view model with member-specific built-in fields. The
 * default-off set depends on the config: it gains a tag field only when the config's
 * customerSelectField has a tag item with useInSearch "1". The saved selection comes from
 * AppRepo.getMemberSelectField. memberType, set through setMemberType before getSearchFieldList
 * runs, decides whether the buyStatus field is removed from both lists, and queryCustomerConfig
 * posts the stored config to configLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.dialog.base;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.iface.MemberSearchDialogManager;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BaseMemberSearchDialogViewModel extends BaseViewModel implements MemberSearchDialogManager {

    public MutableLiveData<CustomerConfig> configLiveData = new MutableLiveData<>();
    /**
     * Starts at -1; only 0 changes getSearchFieldList, which then removes buyStatus, so it must be
     * set before that call to take effect.
     */
    public int memberType = -1;
    public void queryCustomerConfig() {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        configLiveData.postValue(customerConfig);
    }
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
    /**
     * Returns the fields in use first and the offered, unselected ones second.
     * getSysDefaultUnSearchField calls a method on customerConfig directly, so the stored config
     * must not be null here.
     */
    protected Pair<List<CustomSelectFieldBean>, List<CustomSelectFieldBean>> getSearchFieldList() {
        List<CustomSelectFieldBean> unSelects = new ArrayList<>();
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        List<CustomSelectFieldBean> sysDefaultSearchField = getSysDefaultSearchField();
        List<CustomSelectFieldBean> sysDefaultUnSearchField = getSysDefaultUnSearchField(customerConfig);
        List<CustomSelectFieldBean> customFieldList = getCustomFieldList( customerConfig);
        List<CustomSelectFieldBean> memberSelectField = AppRepo.getMemberSelectField();
        // No saved selection: the 14 built-in defaults plus all flagged custom fields are in use
        // and the default-off fields are offered; the AppRepo list is filled in place.
        if(ArrayUtils.isEmpty(memberSelectField)){
            memberSelectField.addAll(sysDefaultSearchField);
            memberSelectField.addAll(customFieldList);
            unSelects.addAll(sysDefaultUnSearchField);
        }
        else{
            ArrayList<CustomSelectFieldBean> useInSearch = new ArrayList<>();
            List<CustomerConfig.ConfigItem> useInSearchField = CustomerConfigRepo.getUseInSearchField(customerConfig);
            // Saved type 1 beans are kept unconditionally; a saved type 2 bean is kept only while
            // its property still matches a flagged itemCode, so a custom field taken out of search
            // in the config drops out.
            if(ArrayUtils.isNotEmpty(useInSearchField)){
                Map<String,CustomerConfig.ConfigItem> toMap = new HashMap<>();
                for (int i = 0; i < useInSearchField.size(); i++) {
                    CustomerConfig.ConfigItem configItem = useInSearchField.get(i);
                    toMap.put(configItem.getItemCode(),configItem);
                }
                for (int i = 0; i < memberSelectField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = memberSelectField.get(i);
                    if(customSelectFieldBean.getType() == 1){
                        useInSearch.add(customSelectFieldBean);
                    }
                    else{
                        if(customSelectFieldBean.getType() == 2){
                            if(toMap.containsKey(customSelectFieldBean.getProperty())){
                                useInSearch.add(customSelectFieldBean);}}
                    }
                }
                // Any generated bean whose property was not kept is turned off and offered.
                // Example: saved [stage(1), buyStatus(1)] puts the other 12 defaults, the 6 or 7
                // default-off fields and any unkept custom fields into unSelects.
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
                        unSelects.add(customSelectFieldBean);}
                }
                for (int i = 0; i < customFieldList.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = customFieldList.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);}
                }
            }
            else{
                // No flagged config items: all saved type 2 beans are dropped and only type 1
                // beans stay; no custom-field loop follows, as getCustomFieldList yields nothing
                // from the same empty getUseInSearchField.
                for (int i = 0; i < memberSelectField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = memberSelectField.get(i);
                    if(customSelectFieldBean.getType() == 1){
                        useInSearch.add(customSelectFieldBean);}
                }
                Map<String,CustomSelectFieldBean> finalMap = new HashMap<>();
                for (int i = 0; i < useInSearch.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = useInSearch.get(i);
                    finalMap.put(customSelectFieldBean.getProperty(),customSelectFieldBean);}
                for (int i = 0; i < sysDefaultSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);}
                }
                for (int i = 0; i < sysDefaultUnSearchField.size(); i++) {
                    CustomSelectFieldBean customSelectFieldBean = sysDefaultUnSearchField.get(i);
                    if(!finalMap.containsKey(customSelectFieldBean.getProperty())){
                        customSelectFieldBean.setSelected(false);
                        unSelects.add(customSelectFieldBean);
                    }
                }
            }
            // The AppRepo list is refilled with the kept beans, so the in-use order is the saved
            // order.
            memberSelectField.clear();
            memberSelectField.addAll(useInSearch);
        }
        // For memberType 0, buyStatus is removed from both lists through the iterator, which
        // avoids a ConcurrentModificationException; each loop stops after its first match.
        // Example: with no saved selection the in-use list drops from 14 defaults to 13, plus
        // custom fields.
        if(memberType==0){
            Iterator<CustomSelectFieldBean> iterator = memberSelectField.iterator();
            while (iterator.hasNext()){
                if(StringUtils.equals("buyStatus",iterator.next().getProperty())){
                    iterator.remove();break;
                }
            }
            Iterator<CustomSelectFieldBean> iterator1 = unSelects.iterator();
            while (iterator1.hasNext()){
                if(StringUtils.equals("buyStatus",iterator1.next().getProperty())){
                    iterator1.remove();
                    break;
                }
            }
        }
        return new Pair<>(memberSelectField,unSelects);
    }

    /**
     * LinkedHashMap keeps the 14 fields in the listed order; each starts selected with type 1.
     */
    public List<CustomSelectFieldBean> getSysDefaultSearchField() {
        List<CustomSelectFieldBean> rs = new LinkedList<>();
        Map<String,String> memberSearchField = new LinkedHashMap<>();
        memberSearchField.put("stage","阶段");
        memberSearchField.put("label","标签");
        memberSearchField.put("connect","联系");
        memberSearchField.put("next_contact_time","待联时间");
        memberSearchField.put("lastSignTime","上次签课时间");
        memberSearchField.put("effectiveTimeTo","有效期至");
        memberSearchField.put("surplusHour","剩余课时");
        memberSearchField.put("surplusTime","剩余次数");
        memberSearchField.put("unSignTime","未签课时间");
        memberSearchField.put("buyStatus","购买");
        memberSearchField.put("memberStatus","会员状态");
        memberSearchField.put("collected","我的会员");
        memberSearchField.put("distribution","分配");
        memberSearchField.put("birthday","生日");
        for (Map.Entry<String, String> stringStringEntry : memberSearchField.entrySet()) {
            CustomSelectFieldBean customSelectFieldBean = new CustomSelectFieldBean();
            customSelectFieldBean.setProperty(stringStringEntry.getKey());
            customSelectFieldBean.setTitle(stringStringEntry.getValue());
            customSelectFieldBean.setSelected(true);
            customSelectFieldBean.setType(1);
            // fieldType is "3" for these four time keys, "4" for the seven keys in the next test,
            // "9" for surplusHour and surplusTime, and "5" for the rest, which among these keys is
            // only label.
            if(StringUtils.equals(stringStringEntry.getKey(),"lastSignTime")||
                    StringUtils.equals(stringStringEntry.getKey(),"effectiveTimeTo")||
                    StringUtils.equals(stringStringEntry.getKey(),"unSignTime")||
                    StringUtils.equals(stringStringEntry.getKey(),"next_contact_time")
            ){
                customSelectFieldBean.setFieldType("3");}
            else if(StringUtils.equals(stringStringEntry.getKey(),"birthday")||
                    StringUtils.equals(stringStringEntry.getKey(),"stage")||
                    StringUtils.equals(stringStringEntry.getKey(),"connect")||
                    StringUtils.equals(stringStringEntry.getKey(),"collected")||
                    StringUtils.equals(stringStringEntry.getKey(),"buyStatus")||
                    StringUtils.equals(stringStringEntry.getKey(),"memberStatus")||
                    StringUtils.equals(stringStringEntry.getKey(),"distribution")){

                customSelectFieldBean.setFieldType("4");}
            else if(StringUtils.equals(stringStringEntry.getKey(),"surplusHour")||
                    StringUtils.equals(stringStringEntry.getKey(),"surplusTime")
            ){
                customSelectFieldBean.setFieldType("9");
            }
            else{
                customSelectFieldBean.setFieldType("5");}
            rs.add(customSelectFieldBean);
        }
        return rs;
    }



    /**
     * Builds the default-off member fields: sort, level, source, ctime, transfer_time and pool,
     * plus tag when the config allows it, so 6 or 7 beans, each unselected with type 1, in HashMap
     * order.
     */
    public List<CustomSelectFieldBean> getSysDefaultUnSearchField(CustomerConfig customerConfig) {
        List<CustomSelectFieldBean> rs = new ArrayList<>();
        Map<String,String> unMemberSearchField = new HashMap<>();
        List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
        if(ArrayUtils.isNotEmpty(customerSelectField)){
            for (CustomerConfig.ConfigItem configItem : customerSelectField) {
                // tag is added only for an item whose itemCode is "tag" and whose useInSearch is
                // "1"; the loop stops at that first match, and an empty customerSelectField adds
                // nothing.
                if(StringUtils.equals("1",configItem.getUseInSearch())&&StringUtils.equals(configItem.getItemCode(),"tag")){
                    unMemberSearchField.put("tag","标记");break; }
            }
        }
        unMemberSearchField.put("sort","分类");
        unMemberSearchField.put("level","等级");
        unMemberSearchField.put("source","来源");
        unMemberSearchField.put("ctime","创建时间");
        unMemberSearchField.put("transfer_time","分配时间");
        unMemberSearchField.put("pool","客户池");
        for (Map.Entry<String, String> stringStringEntry : unMemberSearchField.entrySet()) {
            CustomSelectFieldBean customSelectFieldBean = new CustomSelectFieldBean();
            customSelectFieldBean.setProperty(stringStringEntry.getKey());
            customSelectFieldBean.setTitle(stringStringEntry.getValue());
            customSelectFieldBean.setSelected(false);
            customSelectFieldBean.setType(1);
            // ctime and transfer_time get fieldType "3"; tag, sort, level, source and pool get
            // "4".
            if(StringUtils.equals(stringStringEntry.getKey(),"ctime")||StringUtils.equals(stringStringEntry.getKey(),"transfer_time")){
                customSelectFieldBean.setFieldType("3");}
            else if(StringUtils.equals(stringStringEntry.getKey(),"source")||
                    StringUtils.equals(stringStringEntry.getKey(),"tag")||
                    StringUtils.equals(stringStringEntry.getKey(),"sort")||
                    StringUtils.equals(stringStringEntry.getKey(),"level")||
                    StringUtils.equals(stringStringEntry.getKey(),"pool")
            ){
                customSelectFieldBean.setFieldType("4");
            }
            else{customSelectFieldBean.setFieldType("5");}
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
                // fieldType comes straight from the config item, not from a fixed code as in the
                // built-in generators.
                customSelectFieldBean.setFieldType(fieldType);
                customSelectFieldBean.setType(2);
                rs.add(customSelectFieldBean);
            }
        }
        return rs;
    }
}
