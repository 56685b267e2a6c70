/*
 * Binds staff users to rows with a choice icon, a name cut to five characters, the department and
 * the employee number. updateSDeleted replaces the list of chosen ids and redraws all rows, and
 * convert marks a row as chosen when that list contains the user's id.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class BSelsectStaffAdapter extends BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> {
    private static final String TAG = "CustomerAdapter";
    /**
     * Ids of chosen users, null until updateSDeleted is first called.
     */
    private List<Long> list;

    public BSelsectStaffAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void updateSDeleted(List<Long> list) {
        this.list = list;
        // Rebinding every row makes each icon follow the new id list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BBatchDepList.Users item) {
        Log.d(TAG, "convert: ------>" + GsonUtils.toJson(item));

        // Every branch sets an icon, because a recycled row may still show the chosen icon left
        // from another user.
        if (ArrayUtils.isNotEmpty(list)){
            if (list.contains(item.getId())){
                helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else {
                helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
        } else {
            helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }
        String name = item.getNickName();
        String deptName = item.getDeptName();
        String empNum = item.getEmpNum();
        // A name is cut to its first five characters with no ellipsis.
        name = name.length() > 5 ? name.substring(0, 5) : name;
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_dept_name, deptName);
        helper.setText(R.id.tv_emp_num, empNum);
    }
}
