/*
 * Connects the schedule layout's views to the fields of the parent binding; the layout binds no
 * expressions, so nothing is observed and no view is written. mapBindings places the root in slot
 * 0 and the seven id'd views in slots 1 to 7. The dirty flag only tracks whether the single
 * pending pass has run.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCreateScheduleBindingImpl extends ActivityCreateScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indices that the private constructor reads from
        // bindings.
        sViewsWithIds.put(R.id.siv_title, 1);
        sViewsWithIds.put(R.id.sav_member, 2);
        sViewsWithIds.put(R.id.selector_view, 3);
        sViewsWithIds.put(R.id.date_picker, 4);
        sViewsWithIds.put(R.id.v_simple_value, 5);
        sViewsWithIds.put(R.id.memo_view, 6);
        sViewsWithIds.put(R.id.tv_create, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 8 slots: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observer slots, because nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[4]
            , (com.welrolor.lianlian.np.view.view.CommentView) bindings[6]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[2]
            , (com.welrolor.lianlian.np.component.fitness.SelectorView) bindings[3]
            , (com.welrolor.phone.component.customfield.SingleInputView) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[7]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root RelativeLayout's binding tag; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
