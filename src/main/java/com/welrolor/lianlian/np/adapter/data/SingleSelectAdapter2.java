/*
 * Shows SelectBean options by their value, with a check glyph on the bean equal to the one given
 * to setSelected. Selecting replaces the previous choice and rebinds all rows, so at most that one
 * bean is checked.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FontUtils;

import java.util.List;

public class SingleSelectAdapter2 extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    private List<SelectBean> selected;

    public SingleSelectAdapter2(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(SelectBean selectBean) {
        // Wraps the single bean in a list so convert can test it with contains, which relies on
        // SelectBean equality.
        selected = ArrayUtils.createList(new SelectBean[]{selectBean});
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean selectBean) {
        holder.setText(R.id.tv_name, selectBean.getValue());
        if (selected != null && selected.contains(selectBean)) {
            holder.getView(R.id.tv_check).setVisibility(View.VISIBLE);
            FontUtils.INSTANCE.setTextFont(holder.findView(R.id.tv_check),
                    "MaterialIcons",
                    "check");
        } else {
            // INVISIBLE keeps the glyph's space so unchecked rows keep the same layout as checked
            // ones.
            holder.getView(R.id.tv_check).setVisibility(View.INVISIBLE);
        }
    }
}
