/*
 * Shows each selected user as one tappable text item with the nickname cut by
 * StringUtils.subString to the range 0 to 10. Taps on that text go to the adapter's child-click
 * listener.
 */
package com.welrolor.lianlian.np.b.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.utils.StringUtils;

public class BSelectedUserAdapter extends BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> {
    public BSelectedUserAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BBatchDepList.Users item) {
        String name = item.getNickName();
        holder.setText(R.id.tv_item, StringUtils.subString(name, 0, 10));
    }
}
