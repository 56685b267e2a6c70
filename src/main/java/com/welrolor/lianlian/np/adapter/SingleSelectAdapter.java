/*
 * Binds string rows and shows a check icon on every row contained in the selected list, so any
 * number of rows can be checked at once.
 */
package com.welrolor.lianlian.np.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null means no row is checked.
     */
    private List<String> selected;

    public SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
        // All rows are redrawn so the checks follow the new list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        if (selected != null && selected.contains(item)) {
            helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
            // The icon-font check glyph is set each time a row is bound as checked.
            FontUtils.INSTANCE.setTextFont(helper.findView(R.id.tv_check), "MaterialIcons", "check");
        } else {
            // INVISIBLE keeps the check's space, so names stay aligned across rows.
            helper.getView(R.id.tv_check).setVisibility(View.INVISIBLE);
        }
    }
}
