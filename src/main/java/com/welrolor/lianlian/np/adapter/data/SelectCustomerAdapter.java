/*
 * Renders selectable customer rows whose check mark is a MaterialIcons glyph, filled when the
 * customer is in the list passed to setSelectedList and hollow otherwise. Names are cut to 10
 * characters.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectCustomerAdapter extends BaseQuickAdapter<Customer,BaseViewHolder> {
    private static final String TAG = "SelectCustomerAdapter";
    /**
     * Held by reference; membership uses Customer equality, and a null or empty list leaves every
     * row unchecked.
     */
    private List<Customer> selectedList;

    public SelectCustomerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rebinds every row, because a new selection can change any row's check mark.
     */
    public void setSelectedList(List<Customer> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Customer item) {
        baseViewHolder.setVisible(R.id.tv_user_check,true);
        TextView tvCheck = baseViewHolder.findView(R.id.tv_user_check);
        if (ArrayUtils.isNotEmpty(selectedList)) {
            if (selectedList.contains(item)) {
                FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "check_circle");
            } else {
                FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "panorama_fish_eye");
            }
        }else {
            FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "panorama_fish_eye");
        }
        String name = item.getName();
        // A 12-character name shows only its first 10 characters, with no ellipsis added; null or
        // shorter names pass through unchanged.
        if (StringUtils.isNotEmpty(name)&&name.length()>10){
            name = name.substring(0,10);
        }
        baseViewHolder.setText(R.id.tv_name,name);
    }
}
