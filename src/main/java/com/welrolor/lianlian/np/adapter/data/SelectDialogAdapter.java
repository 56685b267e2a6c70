/*
 * Binds dialog options: each SelectBean shows its value, an optional icon, and a chosen or
 * unchosen circle with a matching text colour depending on whether it is in the selected list.
 */
package com.welrolor.lianlian.np.adapter.data;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class SelectDialogAdapter extends BaseQuickAdapter<SelectBean,BaseViewHolder> {
    /**
     * Membership uses SelectBean equality; null or empty means every option is drawn unchosen.
     */
    private List<SelectBean> selected;

    public SelectDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(List<SelectBean> selected) {
        this.selected = selected;
        // Redraws all rows so that both the previous and the new choices update.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectBean item) {
        baseViewHolder.setText(R.id.tv_title,item.getValue());
        // An icon of 0 means no icon and hides the view; any other value is used as a drawable
        // resource id.
        if (item.getIcon()!=0){
            baseViewHolder.setVisible(R.id.iv_icon,true).setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(item.getIcon()));
        }else {
            baseViewHolder.setGone(R.id.iv_icon,true);
        }
        if (ArrayUtils.isNotEmpty(selected)&&selected.contains(item)){
            baseViewHolder.setTextColor(R.id.tv_title, ResourceUtils.getColor(R.color.textColor)).setImageBitmap(R.id.iv_status,ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
        }else {
            baseViewHolder.setTextColor(R.id.tv_title, ResourceUtils.getColor(R.color.textColor5F646F)).setImageBitmap(R.id.iv_status,ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }
    }
}
