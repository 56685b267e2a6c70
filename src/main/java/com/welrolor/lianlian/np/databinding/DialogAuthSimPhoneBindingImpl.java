/*
 * Concrete binding for the dialog_auth_sim_phone layout: it locates the root LinearLayout and
 * twelve views by id and hands them to the abstract base. It binds no variables and observes no
 * fields, so its dirty flag only drives a pass that clears it.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class DialogAuthSimPhoneBindingImpl extends DialogAuthSimPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; the twelve ids map to slots 1 to 12, and slot 0 is the root LinearLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_sim, 3);
        sViewsWithIds.put(R.id.tv_SIM, 4);
        sViewsWithIds.put(R.id.tv_sim1_service, 5);
        sViewsWithIds.put(R.id.ll_auth1, 6);
        sViewsWithIds.put(R.id.et_auth_code, 7);
        sViewsWithIds.put(R.id.timer_down_view, 8);
        sViewsWithIds.put(R.id.tv_unreceived, 9);
        sViewsWithIds.put(R.id.ll_confirm, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tv_cancel, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogAuthSimPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAuthSimPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 7
        // (et_auth_code) becomes etAuthCode and slot 1 (ll_root) becomes llRoot.
        super(bindingComponent, root, 0
            , (com.welrolor.context.component.IEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welrolor.lianlian.np.component.TimerDownView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag only marks that a binding pass is due.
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
            // Reports any variable id as set, although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
