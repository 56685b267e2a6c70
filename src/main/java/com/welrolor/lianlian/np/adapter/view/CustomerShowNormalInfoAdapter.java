/*
 * Fills a container with one key-value row per customer detail after the base class has prepared
 * it. updateData only stores the customer; updateView does the work and does nothing more when no
 * customer is set. Name and sex are always listed, and the other fields only when they are not
 * empty. The label field uses a label row that shows its comma-separated parts, and every other
 * field uses a plain text row.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.widget.LinearLayout;

import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.adapter.view.base.BaseCustomerInfoAdapter;
import com.welrolor.lianlian.np.component.customer.CustomerShowInfoItemView;
import com.welrolor.lianlian.np.component.customer.CustomerShowLabelItemView;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 客户信息显示
 */
public class CustomerShowNormalInfoAdapter extends BaseCustomerInfoAdapter {

    private static final String TAG = "CustomerShowNormalInfoA";

    private Customer customer;

    @Override
    public void updateData(Customer data) {
        customer = data;
    }


    @Override
    public void updateView(LinearLayout container) {
        super.updateView(container);
        if (customer != null) {
            // LinkedHashMap keeps insertion order, so rows show in the order they are put in here,
            // starting with name and sex.
            Map<String, String> contentMap = new LinkedHashMap<>();
            contentMap.put("姓名", customer.getName());
            contentMap.put("性别", customer.getMSex());
            if (StringUtils.isNotEmpty(customer.getOwner())) {
                contentMap.put("归属", customer.getOwner());
            }
            if (StringUtils.isNotEmpty(customer.getSource())) {
                contentMap.put("来源", customer.getSource());
            }
            if (StringUtils.isNotEmpty(customer.getStage())) {
                contentMap.put("阶段", customer.getStage());
            }
            if (StringUtils.isNotEmpty(customer.getSort())) {
                contentMap.put("分类", customer.getSort());
            }
            if (StringUtils.isNotEmpty(customer.getLabel())) {
                contentMap.put("标签", customer.getLabel());
            }
            if (StringUtils.isNotEmpty(customer.getCustomerLevel())) {
                contentMap.put("等级", customer.getCustomerLevel());
            }
            // The container is cleared only once a customer is set, so a null customer leaves
            // whatever the base updateView produced.
            container.removeAllViews();
            for (Map.Entry<String, String> entry : contentMap.entrySet()) {
                String key = entry.getKey(), value = entry.getValue();
                if ("标签".equals(entry.getKey())) {
                    CustomerShowLabelItemView view = new CustomerShowLabelItemView(context);
                    view.setKey(key);
                    // The label text is split on commas, so "a,b" becomes the list ["a", "b"].
                    // Non-empty text is guaranteed here, because the entry is only added when the
                    // label is not empty.
                    view.setValue(ArrayUtils.createList(value.split(",")));
                    container.addView(view);
                } else {
                    CustomerShowInfoItemView view = new CustomerShowInfoItemView(context);
                    view.setKey(key);
                    view.setValue(value);
                    container.addView(view);
                }
            }
        }
    }

    @Override
    protected String getTitleByFieldName(String fieldName) {
        // Always returns null for any field name.
        return null;
    }

}
