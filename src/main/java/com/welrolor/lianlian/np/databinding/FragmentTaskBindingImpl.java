/*
 * Binds the task fragment's layout and connects a TaskViewModel to a click handler on llCreate.
 * The constructor collects six view slots from the root, passes five of them to the superclass and
 * keeps the root FrameLayout itself. It then marks everything dirty so that a first binding pass
 * is scheduled. setVm, or setVariable with id 9, stores the model and sets bit 0x1.
 * executeBindings later reads and clears the flags under the object's lock. If the model bit or
 * the full-invalidate bit 0x2 is set, it attaches a cached listener that forwards clicks to the
 * model.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps a view to a slot in the bindings array. Slots 0 and 1, the root FrameLayout
        // and llCreate, are not listed here because they are located through their layout tags.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.selector_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmStartCreateTodoActivityAndroidViewViewOnClickListener;

    public FragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one more than the highest index used (5). The private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.welrolor.lianlian.np.component.fitness.SelectorView) bindings[3]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[2]
            );
        // The tags used to find bound views are cleared once the views are resolved.
        this.llCreate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so this bit
            // alone refreshes the click listener even when no model has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the vm variable id. Any other id returns false, which tells the caller that this
        // binding has no such variable.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.task.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.task.TaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, such as 0x2 from the constructor, so one
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setter that runs during the pass
            // then marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.task.TaskViewModel vm = mVm;
        OnClickListenerImpl vmStartCreateTodoActivityAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the vm bit and the invalidate bit. With a null vm the local listener
        // stays null, so llCreate's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // reuse the cached listener, creating it on first use
                if (mVmStartCreateTodoActivityAndroidViewViewOnClickListener == null) {
                    mVmStartCreateTodoActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance for a non-null vm, so the listener is
                // pointed at the new model instead of being rebuilt.
                vmStartCreateTodoActivityAndroidViewViewOnClickListener = mVmStartCreateTodoActivityAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llCreate.setOnClickListener(vmStartCreateTodoActivityAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks are forwarded to. It is replaced on each binding pass
         * through setValue.
         */
        private com.welrolor.lianlian.np.viewmodel.task.TaskViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.task.TaskViewModel value) {
            this.value = value;
            // Returning null for a null model means the view ends up with no listener rather than
            // one holding nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the model.
            this.value.startCreateTodoActivity(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
