/*
 * Builds the concrete binding for activity_select_user_connect_target. It collects 15 views into
 * an array and passes them to the parent constructor in field order. The layout has no variables,
 * so requesting a rebind only sets mDirtyFlags, and executeBindings only clears it. The
 * constructor ends with invalidateAll, so one empty pass is queued right after creation.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivitySelectUserConnectTargetBindingImpl extends ActivitySelectUserConnectTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root LinearLayout, and these IDs take slots 1 to 14, so the array
        // passed to mapBindings needs size 15.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_select_all1, 2);
        sViewsWithIds.put(R.id.ll_chose1, 3);
        sViewsWithIds.put(R.id.iv_chose1, 4);
        sViewsWithIds.put(R.id.ll_chose2, 5);
        sViewsWithIds.put(R.id.iv_chose2, 6);
        sViewsWithIds.put(R.id.tv_select_all2, 7);
        sViewsWithIds.put(R.id.ll_chose3, 8);
        sViewsWithIds.put(R.id.iv_chose3, 9);
        sViewsWithIds.put(R.id.ll_chose4, 10);
        sViewsWithIds.put(R.id.iv_chose4, 11);
        sViewsWithIds.put(R.id.ll_chose5, 12);
        sViewsWithIds.put(R.id.iv_chose5, 13);
        sViewsWithIds.put(R.id.tv_save, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectUserConnectTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 must stay one above the highest slot, which is tv_save at 14. Adding a view
        // ID requires raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySelectUserConnectTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow sViewsWithIds. For example, iv_chose1 is in slot 4, so ivChose1
        // receives bindings[4], and ll_chose1 is in slot 3, so llChose1 receives bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so the view can
        // be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a pass is requested. The pass has no expressions to evaluate.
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
        // Accepts any variableId and reports true without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock shared with invalidateAll and hasPendingBindings. No view
        // is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
