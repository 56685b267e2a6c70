/*
 * Shows each user's name, cut to at most 10 characters, in a row whose tv_item view reports child
 * clicks.
 */
package com.welrolor.lianlian.np.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;

import org.apache.commons.lang3.StringUtils;

public class SelectedUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public SelectedUserAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_item lets the item-child click listener receive taps on the name.
        addChildClickViewIds(R.id.tv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        String name = item.getUsername();
        // A name longer than 10 characters keeps only its first 10, so a 12-character name loses
        // its last 2. Empty or null names pass through unchanged.
        if (StringUtils.isNotEmpty(name) && name.length() > 10) {
            name = name.substring(0, 10);
        }
        helper.setText(R.id.tv_item, name);
    }
}
