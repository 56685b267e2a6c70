/*
 * Binds the modify-password layout, which has views but no binding expressions. The four child
 * views are found by id through sViewsWithIds in slots 1 to 4 and handed to the base class, with
 * the root scroll view in slot 0. The view model set through setModifyPwdVM is only stored.
 * executeBindings writes nothing and only clears the dirty flags.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4; mapBindings fills slot 0, the root, without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.old_pwd, 2);
        sViewsWithIds.put(R.id.new_pwd1, 3);
        sViewsWithIds.put(R.id.new_pwd2, 4);
    }
    @NonNull
    private final com.welrolor.context.component.IScrollView mboundView0;

    public ActivityModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields, because nothing here observes LiveData or other observables.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.edittext.LoginEditText) bindings[3]
            , (com.welrolor.lianlian.np.component.edittext.LoginEditText) bindings[4]
            , (com.welrolor.lianlian.np.component.edittext.LoginEditText) bindings[2]
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[1]
            );
        this.mboundView0 = (com.welrolor.context.component.IScrollView) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; the flag table assigns 0x1 to modifyPwdVM.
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
        // Any id other than 5 returns false, which tells the caller the variable is not on this
        // layout.
        boolean variableSet = true;
        // 5 is the id of the "modifyPwdVM" variable
        if (5 == variableId) {
            setModifyPwdVM((com.welrolor.lianlian.np.viewmodel.setting.ModifyPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyPwdVM(@Nullable com.welrolor.lianlian.np.viewmodel.setting.ModifyPwdViewModel ModifyPwdVM) {
        // Only stores the model. No dirty bit, notification or rebind follows, and executeBindings
        // does not read it.
        this.mModifyPwdVM = ModifyPwdVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modifyPwdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
