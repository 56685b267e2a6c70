/*
 * Binds target-versus-actual rows. The type field, 1 by default and changed through setDataType,
 * picks the unit suffix: "元" for 1 and "人" for any other value. Changing it redraws every row.
 */
package com.welrolor.lianlian.np.adapter.data;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.utils.StringUtils;

public class UserPerformanceTargetAdapter extends BaseQuickAdapter<UserTarget, BaseViewHolder> {

    private int type = 1;

    public UserPerformanceTargetAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDataType(int type) {
        this.type = type;
        // Redraws every row so the unit suffix follows the new type.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserTarget userTarget) {

        // Only the last row hides its divider. With five items, the row at position 4 hides it and
        // positions 0 to 3 show it.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.v_line, true);
        } else {
            holder.setVisible(R.id.v_line, true);
        }

        // Empty target or actual values fall back to "0", so such a row reads for example "0元".
        String target = StringUtils.replaceEmpty(userTarget.getTarget(), "0");
        String actual = StringUtils.replaceEmpty(userTarget.getActual(), "0");

        holder.setText(R.id.tv_name, userTarget.getName())
                .setText(R.id.tv_target, target + (type == 1 ? "元" : "人"))
                .setText(R.id.tv_actual, actual + (type == 1 ? "元" : "人"));

    }

}
