/*
 * Wires the acquire-customer screen, including a nested calendar binding, into the parent's
 * fields. Static tables give mapBindings 11 slots: the root, the included calendar binding and
 * nine id'd views. The nested binding follows this one: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to layoutCalendar. Dirty bits are
 * 0x1 for a calendar change and 0x4 for invalidate-all, all under synchronized(this).
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BAcquireCustomerBindingImpl extends BAcquireCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0) and its binding goes in slot 1, built from
        // layout_calendar_background.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_calendar_background"},
            new int[] {1},
            new int[] { com.welrolor.lianlian.np.R.layout.layout_calendar_background});
        // Ids take slots 2 to 10 after the include; note tuo5 is slot 9 and tuo4 slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.titleBar, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_search, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.et_search, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.good_morning, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tuo, 6);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tuo1, 7);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tuo2, 8);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tuo5, 9);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tuo4, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BAcquireCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BAcquireCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the calendar binding, the id handled in
        // onFieldChange; slot 10 is passed first as tuo4, matching the parameter order.
        super(bindingComponent, root, 1
            , (com.welrolor.context.component.IEditText) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[5]
            , (LayoutCalendarBackgroundBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[2]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[6]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[7]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[8]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[10]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[9]
            );
        // Marks this binding as the container of the included one.
        setContainedBinding(this.layoutCalendar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, separate from 0x1 used for calendar changes.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means both bindings are rebuilt on the next pass.
        layoutCalendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here even when this binding's flags are
        // zero.
        if (layoutCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the vm variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BAcquireCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BAcquireCustomerViewModel Vm) {
        // Only stores the model; nothing else in the shown code reads it back besides getVm.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        layoutCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the calendar binding; any other id returns false.
            case 0 :
                return onChangeLayoutCalendar((com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCalendar(com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding binding, int fieldId) {
        switch (fieldId) {
            // 0 is the catch-all field id
            case 0:
            {
                synchronized(this) {
                        // The catch-all id 0 sets bit 0x1 and returns true to report the change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then the child's pending bindings are run via
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCalendar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
