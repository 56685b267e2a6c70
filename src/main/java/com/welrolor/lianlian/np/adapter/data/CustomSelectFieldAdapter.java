/*
 * Binds CustomSelectFieldBean items through data binding and supports drag reordering. Two
 * adapter-wide settings, showClose and style, are pushed into every row's binding along with the
 * bean. The setters only store the values, so rows already on screen keep their old settings until
 * they are bound again.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.databinding.ItemEditSelectFieldBinding;

public class CustomSelectFieldAdapter extends BaseQuickAdapter<CustomSelectFieldBean, BaseDataBindingHolder<ItemEditSelectFieldBinding>> implements DraggableModule {
    private static final String TAG = "CustomSelectFieldAdapte";

    /**
     * Defaults to true, and style defaults to 1. The layout's binding variables decide how each
     * setting is rendered.
     */
    private boolean showClose = true;
    private int style = 1;
    public CustomSelectFieldAdapter(int layoutId) {
        super(layoutId);
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setButtonStyle(int style) {
        this.style = style;
    }

    /**
     * Delegates to the DraggableModule interface default, which builds the library's standard
     * draggable module for this adapter.
     */
    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemEditSelectFieldBinding> helper, CustomSelectFieldBean item) {
        ItemEditSelectFieldBinding dataBinding = helper.getDataBinding();
        // When the holder has no binding, the row is left untouched. executePendingBindings
        // applies the new values right away, so a recycled row does not briefly show the previous
        // item's data.
        if (dataBinding != null) {
            dataBinding.setBean(item);
            dataBinding.setShowClose(showClose);
            dataBinding.setStyle(style);
            dataBinding.executePendingBindings();
        }
    }
}
