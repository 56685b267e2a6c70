/*
 * Concrete holder for the customer-detail layout. mapBindings fills eight slots, slot 0 with the
 * root LinearLayout and slots 1 to 7 from the id table, and the private constructor casts them
 * into the parent's fields. After that only a dirty flag changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.welrolor.lianlian.np.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231655, 1);
        sViewsWithIds.put(2131231857, 2);
        // Slot numbers here are the indices the constructor reads, so ll_call in slot 3 becomes
        // the first LinearLayout argument.
        sViewsWithIds.put(R.id.ll_call, 3);
        sViewsWithIds.put(R.id.tv_call_icon, 4);
        sViewsWithIds.put(R.id.ll_sms, 5);
        sViewsWithIds.put(R.id.ll_more, 6);
        sViewsWithIds.put(R.id.tv_more_icon, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: the root plus the seven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[4]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings used to place the root in slot 0.
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set so the requested rebind sees them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
