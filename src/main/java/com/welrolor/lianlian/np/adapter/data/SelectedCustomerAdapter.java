/*
 * Shows chosen customers as items with clickable text, cutting long names to their first ten
 * characters.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.StringUtils;

public class SelectedCustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public SelectedCustomerAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_item lets the host's child click listener receive taps on the name.
        addChildClickViewIds(R.id.tv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Customer customer) {
        String name = customer.getName();
        // A 12-character name shows its first 10 characters, while names of 10 or fewer
        // characters, empty names or null pass through unchanged.
        holder.setText(R.id.tv_item, StringUtils.isNotEmpty(name) && name.length() > 10 ? name.substring(0, 10) : name);
    }
}
