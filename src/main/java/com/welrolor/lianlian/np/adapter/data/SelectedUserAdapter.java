/*
 * Shows chosen users as items whose text is the username passed through StringUtils.subString from
 * 0 to 10. The item text is registered for child clicks so the host can react to taps.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.utils.StringUtils;

public class SelectedUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public SelectedUserAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, User user) {
        holder.setText(R.id.tv_item, StringUtils.subString(user.getUsername(), 0, 10));
    }
}
