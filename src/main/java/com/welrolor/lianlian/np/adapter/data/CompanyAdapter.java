/*
 * Binds each Company to a row by putting its name into tv_name. The layout id comes from the
 * caller, and no child clicks are registered.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Company;

public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {
    private static final String TAG = "CompanyAdapter";

    public CompanyAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Company item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
