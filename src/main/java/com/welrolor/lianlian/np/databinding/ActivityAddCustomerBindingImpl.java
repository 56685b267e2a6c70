/*
 * Concrete holder for the add-customer layout with no data variables: it locates the views once,
 * then keeps only a dirty flag. The public constructor maps the view tree into a 20-slot array,
 * and the private one casts the slots to the parent's field types and marks everything dirty.
 * Later rebinds only clear the flag, because executeBindings has no expressions to evaluate.
 */
package com.welrolor.lianlian.np.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding  {

    /**
     * No included-layout bindings are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231655, 1);
        // Each put pairs a view id with its slot in the array mapBindings fills; the private
        // constructor reads slots by these numbers, so sv_root lands in slot 2 and is cast to
        // ScrollView.
        sViewsWithIds.put(R.id.sv_root, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.gender_button, 4);
        sViewsWithIds.put(R.id.item_normal_phone, 5);
        sViewsWithIds.put(R.id.item_urgent_phone, 6);
        sViewsWithIds.put(R.id.ll_normal_selector, 7);
        sViewsWithIds.put(R.id.met_memo, 8);
        sViewsWithIds.put(R.id.switch_view, 9);
        sViewsWithIds.put(R.id.ll_details, 10);
        sViewsWithIds.put(R.id.ll_details_et1, 11);
        sViewsWithIds.put(R.id.ll_details_selector, 12);
        sViewsWithIds.put(R.id.ll_details_et2, 13);
        sViewsWithIds.put(R.id.ll_details_selector2, 14);
        sViewsWithIds.put(R.id.ll_extend_root, 15);
        sViewsWithIds.put(R.id.ll_extend, 16);
        sViewsWithIds.put(R.id.ll_show, 17);
        sViewsWithIds.put(R.id.tv_show, 18);
        sViewsWithIds.put(R.id.mtv_show, 19);
    }

    public ActivityAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 20 covers slots 0 through 19: slot 0 is the root view and the table supplies
        // slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.SwitchButton) bindings[4]
            , (com.welrolor.lianlian.np.component.edittext.AddCustomerEditText) bindings[3]
            , (com.welrolor.lianlian.np.component.edittext.AddCustomerEditText) bindings[5]
            , (com.welrolor.lianlian.np.component.edittext.AddCustomerEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (com.welrolor.lianlian.np.component.MultiEditText) bindings[8]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[19]
            , (android.widget.ScrollView) bindings[2]
            , (com.welrolor.lianlian.np.component.SwitchView) bindings[9]
            , (com.welrolor.lianlian.np.component.MyCommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the marker tag that mapBindings used to find this root view for slot 0.
        this.llRoot.setTag(null);
        // Stores this binding on the root view so later lookups by view return it.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is just a nonzero flag; it makes hasPendingBindings report true
                // until executeBindings clears it.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
