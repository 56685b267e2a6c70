/*
 * Base for adapters that fill a LinearLayout with one customer's information. updateData loads the
 * field configuration from BCustomerConfigRepo into customerConfig and cusFields, updateView
 * stores the target layout and its context, and subclasses give field titles through
 * getTitleByFieldName.
 */
package com.welrolor.lianlian.np.b.view.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;

import java.util.List;
import java.util.Map;

/**
 * 客户信息视图的适配器基类
 */
public abstract class BBaseCustomerInfoAdapter {

    private static final String TAG = "BaseCustomerInfoAdapter";
    protected BCustomerFieldInfo customerConfig;  //字段配置数据
    protected List<BCustomerFieldInfo.fieldItem> cusFields;
    protected Map<String,String> infoMap;
    protected LinearLayout linearLayout;
    protected Context context;
    protected abstract String getTitleByFieldName(String field);

    //更新数据
    protected void updateData(BCustomer customer) {
        //获取配置字段信息
        customerConfig = BCustomerConfigRepo.getBCustomerFieldInfo();
        // With no stored configuration, cusFields keeps its previous value, which is null before
        // the first successful load.
        if (customerConfig != null) {
            cusFields = customerConfig.getField();
        }
    }

    //更新View
    public void updateView(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        context = linearLayout.getContext();
    }
}
