/*
 * Lists users for picking coaches, with a status icon in one of three states: selected, disabled,
 * or unselected. Two lists set by the host decide the state, and each setter rebinds all rows.
 * Membership uses List.contains, so matching depends on User equality. A user in both lists shows
 * as selected, because the selection check is made first.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class SettingMemberCoachAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private static final String TAG = "SettingMemberCoachAdapter";

    /**
     * Users drawn with the selected icon.
     */
    private List<User> selectedList;
    /**
     * Users drawn with the disabled icon unless they are also selected.
     */
    private List<User> disableList;

    public SettingMemberCoachAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedList(List<User> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public void setDisableList(List<User> disableList) {
        this.disableList = disableList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, User user) {
        // This first pass sets the icon only when the disable list has entries. The selection
        // branch below always sets the icon again, so the final image comes from there.
        if (ArrayUtils.isNotEmpty(disableList)) {
            if (disableList.contains(user)) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_disable_choice));
            } else {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
            }
        }

        if (ArrayUtils.isNotEmpty(selectedList)) {
            if (selectedList.contains(user)) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else if (disableList == null || !disableList.contains(user)) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
            } else {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_disable_choice));
            }
        } else {
            // With no selection, the same disabled-or-empty rule applies. For example, a disabled
            // user gets the disabled icon, and everyone else gets the empty circle.
            if (disableList == null || !disableList.contains(user)) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
            } else {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_disable_choice));
            }
        }
        String name = user.getName();
        // The avatar text is the last character of the name, and the department goes beside it.
        holder.setText(R.id.tv_name, name).setText(R.id.tv_avatar, name.substring(name.length() - 1))
                .setText(R.id.tv_dept, user.getDeptName());
    }
}
