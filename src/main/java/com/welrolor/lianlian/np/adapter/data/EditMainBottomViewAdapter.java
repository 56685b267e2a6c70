/*
 * Data-binding adapter for NavigatorBean items that also supports drag reordering through
 * DraggableModule. Each bind pushes the bean and the adapter's current item count into the
 * generated binding and evaluates it at once. ll_action taps go to the child-click listener.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.databinding.ItemEditMainBottomViewBinding;

public class EditMainBottomViewAdapter extends BaseQuickAdapter<NavigatorBean, BaseDataBindingHolder<ItemEditMainBottomViewBinding>> implements DraggableModule {


    /**
     * The tag string is not this class's name.
     */
    private static final String TAG = "CustomSelectFieldAdapte";

    public EditMainBottomViewAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_action);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemEditMainBottomViewBinding> holder, NavigatorBean s) {
        ItemEditMainBottomViewBinding binding = holder.getDataBinding();
        // getDataBinding returns null when the row layout has no data binding, and then the row is
        // left unbound.
        if (binding != null) {
            binding.setBean(s);
            // Each row receives the whole adapter count at its own bind time, so rows bound
            // earlier keep the old count until they are rebound.
            binding.setListSize(getItemCount());
            // Forces the binding expressions to run now rather than on the next frame, so a
            // recycled row does not briefly show the previous bean.
            binding.executePendingBindings();
        }
    }

    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface default, which creates the drag module attached to the given
        // adapter.
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
    }
}
