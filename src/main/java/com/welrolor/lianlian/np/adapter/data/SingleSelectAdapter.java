/*
 * Shows a string option list with a check glyph beside each name contained in the list given to
 * setSelected, which rebinds all rows. If that list holds several entries, several rows are
 * checked.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.FontUtils;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> selected;

    public SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String name) {
        holder.setText(R.id.tv_name, name);
        // A null list checks nothing, and a name missing from the list gets no check.
        if (selected != null && selected.contains(name)) {
            holder.getView(R.id.tv_check).setVisibility(View.VISIBLE);
            FontUtils.INSTANCE.setTextFont(holder.findView(R.id.tv_check), "MaterialIcons", "check");
        } else {
            // INVISIBLE hides the glyph but keeps its space, so the row layout does not shift
            // between checked and unchecked states.
            holder.getView(R.id.tv_check).setVisibility(View.INVISIBLE);
        }
    }
}
