/*
 * Binds staff users to rows with a name, department, employee number and an editable count field.
 * Each bind moves the row's TextWatcher to the current item, and the field's tag holds that
 * watcher so the next bind can find and remove it. updateSDeleted stores a list of ids and redraws
 * every row.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.utils.GsonUtils;

import java.util.List;

public class BDepCustomerAdapter extends BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> {
    private static final String TAG = "CustomerAdapter";
    private List<Long> list;

    public BDepCustomerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_remove_customer);
    }

    public void updateSDeleted(List<Long> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BBatchDepList.Users item) {
        Log.d(TAG, "convert: ------>" + GsonUtils.toJson(item));
        String name = item.getNickName();
        String deptName = item.getDeptName();
        String empNum = item.getEmpNum();
        // No ellipsis is added here: "ABCDEFG" shows as "ABCDE".
        name = name.length() > 5 ? name.substring(0, 5) : name;
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_dept_name, deptName);
        helper.setText(R.id.tv_emp_num, empNum);
        // The count is kept on the item, so a row bound again (scrolled back or recycled) shows its
        // own item's count, and a typed count reaches the item.
        EditText etDepNum = helper.getView(R.id.et_dep_num);
        // The old watcher must be removed before setText, or setText would fire it and write this
        // item's count into the item the recycled row showed before.
        etDepNum.removeTextChangedListener((TextWatcher) etDepNum.getTag());
        etDepNum.setText(item.getDepNum());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setDepNum(s.toString());
            }
        };
        etDepNum.addTextChangedListener(watcher);
        // The tag is how the next bind of this row finds the watcher to remove.
        etDepNum.setTag(watcher);
    }
}
