/*
 * Lists stores by name with a small logo loaded through Glide, showing the placeholder image while
 * loading and on failure.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.utils.StringUtils;

public class SelectStoreForLoginAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    public SelectStoreForLoginAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Store store) {
        // With an empty logo URL no load is started and the image view is left as it is.
        if (StringUtils.isNotEmpty(store.getSmallLogoUrl())) {
            Glide.with(getContext()).load(store.getSmallLogoUrl())
                    .placeholder(R.mipmap.ic_placehoder)
                    .error(R.mipmap.ic_placehoder)
                    .into((ImageView) holder.getView(R.id.iv_logo));
        }
        holder.setText(R.id.tv_name, store.getName());
    }
}
