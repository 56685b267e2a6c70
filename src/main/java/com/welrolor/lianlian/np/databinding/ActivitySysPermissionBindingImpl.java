package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * activity_sys_permission has no expressions; this class only maps its views.
 */
public class ActivitySysPermissionBindingImpl extends ActivitySysPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_permission1, 1);
        sViewsWithIds.put(R.id.iv_permission1, 2);
        sViewsWithIds.put(R.id.tv_permission2, 3);
        sViewsWithIds.put(R.id.iv_permission2, 4);
        sViewsWithIds.put(R.id.tv_permission3, 5);
        sViewsWithIds.put(R.id.iv_permission3, 6);
        sViewsWithIds.put(R.id.tv_permission4, 7);
        sViewsWithIds.put(R.id.iv_permission4, 8);
        sViewsWithIds.put(R.id.tv_permission5, 9);
        sViewsWithIds.put(R.id.iv_permission5, 10);
        sViewsWithIds.put(R.id.tv_permission6, 11);
        sViewsWithIds.put(R.id.iv_permission6, 12);
        sViewsWithIds.put(R.id.tv_permission7, 13);
        sViewsWithIds.put(R.id.iv_permission7, 14);
        sViewsWithIds.put(R.id.tv_permission8, 15);
        sViewsWithIds.put(R.id.iv_permission8, 16);
        sViewsWithIds.put(R.id.tv_permission9, 17);
        sViewsWithIds.put(R.id.iv_permission9, 18);
        sViewsWithIds.put(R.id.iv_permission91, 19);
        sViewsWithIds.put(R.id.tv_help, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySysPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySysPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
