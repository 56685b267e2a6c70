/*
 * Lists call modes by name and appends a default marker to the mode equal to the string given to
 * setSelected. Every row also draws the dial glyph from the icon font into its call view.
 */
package com.welrolor.lianlian.np.adapter.data;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

public class SelectModel2CallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selected;

    public SelectModel2CallAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the default mode and rebinds all rows so the marker moves to the new mode.
     */
    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String callMode) {
        if (StringUtils.equals(selected, callMode)) {
            holder.setText(R.id.tv_name, callMode + "(默认)");
        } else {
            holder.setText(R.id.tv_name, callMode);
        }
        FontUtils.INSTANCE.setTextFont(holder.findView(R.id.tv_call), "MyIconFont", getContext().getString(R.string.font_dial_call));
    }
}
