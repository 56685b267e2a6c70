/*
 * Binds a list of plain strings to rows and marks the one row whose text equals the current
 * selection with a visible check icon, theme-coloured text and a bold typeface. Every other row
 * gets the icon hidden, the other text colour and normal weight.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class MenuSingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selected;
    public MenuSingleSelectAdapter(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Refreshes every row rather than only the old and new ones, so both the previous and the new
     * selection redraw.
     */
    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_name, s);
        // Both branches set all three properties because holders are reused, and leaving one out
        // would let a row keep the look of an item bound to it earlier.
        if(StringUtils.equals(s, selected)) {
            baseViewHolder.setVisible(R.id.iv_check, true)
                    .setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.themeColor));
            ((TextView)baseViewHolder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            baseViewHolder.setVisible(R.id.iv_check, false)
                    .setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.textColor5F646F));
            ((TextView)baseViewHolder.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
