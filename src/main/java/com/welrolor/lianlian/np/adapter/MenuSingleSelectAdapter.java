/*
 * Binds string rows for a menu with one highlighted choice. setSelected stores the choice and
 * redraws every row. convert gives the row equal to the choice a visible check, the theme color
 * and bold text; every other row gets a hidden check and normal color and weight.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;

import org.apache.commons.lang3.StringUtils;

public class MenuSingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selected;

    public MenuSingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(String selected) {
        this.selected = selected;
        // All rows are rebound so the previous choice loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // The comparison is null-safe, so a null selection matches no non-null item.
        if (StringUtils.equals(item, selected)) {
            helper.setVisible(R.id.tv_check, true)
                    .setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.themeColor));
            ((TextView) helper.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setVisible(R.id.tv_check, false)
                    .setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.textColor2));
            ((TextView) helper.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
