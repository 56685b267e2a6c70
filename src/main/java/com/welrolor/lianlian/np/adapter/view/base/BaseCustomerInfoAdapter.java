/*
 * Base for adapters that fill a LinearLayout with customer details. updateData reloads the stored
 * customer config and its selected fields, and updateView records the layout and its context for
 * subclasses.
 */
package com.welrolor.lianlian.np.adapter.view.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;

import java.util.List;
import java.util.Map;

public abstract class BaseCustomerInfoAdapter {

    private static final String TAG = "BaseCustomerInfoAdapter";
    protected LinearLayout linearLayout;
    protected Map<String, String> infoMap;
    protected CustomerConfig customerConfig;
    protected List<CustomerConfig.ConfigItem> cusFields;
    protected Context context;

    /**
     * 更新数据
     */
    protected void updateData(Customer customer) {
        customerConfig = CustomerConfigRepo.getCustomerConfig();
        // When no config is stored, cusFields keeps its earlier value, which stays null until a
        // config has been loaded once.
        if(customerConfig != null) {
            cusFields = customerConfig.getCustomerSelectField();
        }
    }

    protected abstract String getTitleByFieldName(String name);

    /**
     * 更新UI
     */
    public void updateView(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        context = linearLayout.getContext();
    }
}
