/*
 * Shows customer pools by name, with a check mark visible only on the pool whose name equals the
 * stored selection. setSelected only stores the name, and rows reflect it when they are next
 * bound.
 */
package com.welrolor.lianlian.np.adapter.data;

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
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerPool customerPool) {
        holder.setText(R.id.tv_name, customerPool.getName())
                .setVisible(R.id.tv_pool_check, customerPool.getName().equals(selected));
    }
}
