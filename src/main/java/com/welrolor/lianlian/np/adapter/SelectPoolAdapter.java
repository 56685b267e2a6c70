/*
 * Lists customer pools by name and shows a check on the pool whose name equals the selected
 * string.
 */
package com.welrolor.lianlian.np.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomerPool;

public class SelectPoolAdapter extends BaseQuickAdapter<CustomerPool, BaseViewHolder> {

    private String selected;

    public SelectPoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(String selected) {
        // Only stores the name and triggers no refresh; rows pick up the change the next time they
        // are bound.
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerPool item) {
        // The check shows only when the pool name exactly equals the selected name.
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.tv_pool_check, item.getName().equals(selected));
    }
}
