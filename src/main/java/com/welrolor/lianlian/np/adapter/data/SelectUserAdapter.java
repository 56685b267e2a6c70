/*
 * Lists users with a selection circle, name, department, and an avatar text made from the last
 * character of the name. The host passes the chosen users through setSelectedList, which rebinds
 * all rows. A row is checked when List.contains finds the user, so the match depends on User
 * equality.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class SelectUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private static final String TAG = "SelectMemberAdapter";

    /**
     * Users shown as checked. A null or empty list leaves every row with the unchecked circle.
     */
    private List<User> selectedList;

    public SelectUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedList(List<User> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, User user) {
        if (ArrayUtils.isNotEmpty(selectedList)) {
            if (selectedList.contains(user)) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
        } else {
            holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }
        String name = user.getName();
        // The avatar text is the final character of the name, so "Anna" shows "a".
        holder.setText(R.id.tv_name, name).setText(R.id.tv_avatar, name.substring(name.length() - 1))
                .setText(R.id.tv_dept, user.getDeptName());
    }
}
