/*
 * Builds the concrete binding for the calling-number screen. sViewsWithIds gives each id'd view a
 * slot in the bindings array, and the root LinearLayout takes slot 0. The constructor hands slots
 * 1 to 3 to the parent's fields. After construction the binding marks itself dirty and requests a
 * rebind. executeBindings only clears the flag, since no variables or observed fields exist.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.MyFontTextView;

@SuppressWarnings("unchecked")
public class ActivityEditCallingNumberBindingImpl extends ActivityEditCallingNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes read in the private constructor: 1 is
        // ll_phone_container, 2 is ll_add and 3 is tv_add.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone_container, 1);
        sViewsWithIds.put(R.id.ll_add, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityEditCallingNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 4 so the array holds the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityEditCallingNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so bindings[2] becomes llAdd and comes
        // before bindings[1], which becomes llPhoneContainer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[1], (MyFontTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
