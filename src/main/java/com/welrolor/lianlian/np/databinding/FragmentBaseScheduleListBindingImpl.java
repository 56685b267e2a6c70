/*
 * Fills the schedule-list binding from a five-slot array that mapBindings builds using the two
 * static tables. Slot 0 is the root FrameLayout, slots 1 and 2 are the included create-button and
 * calendar-background bindings, and slots 3 and 4 are the title bar and list view, found by id. No
 * view values are written here, so invalidation, lifecycle owner, pending-binding checks and
 * rebinding are all forwarded to the two child bindings. When either child reports a change,
 * onFieldChange sets that child's bit in mDirtyFlags.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentBaseScheduleListBindingImpl extends FragmentBaseScheduleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of five matches the size of the bindings array. setIncludes on slot 0 states
        // that both includes sit directly in the root and fill slots 1 and 2, in the order of the
        // name array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_floating_create_button", "layout_calendar_background"},
            new int[] {1, 2},
            new int[] {R.layout.layout_floating_create_button,
                R.layout.layout_calendar_background});
        sViewsWithIds = new SparseIntArray();
        // Only views with ids that have no expressions go in this table, mapped to their slot
        // numbers; slots 3 and 4 match the casts in the private constructor.
        sViewsWithIds.put(R.id.ll_titleBar, 3);
        sViewsWithIds.put(R.id.schedule_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBaseScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array. A private constructor
        // is used so the array can be computed before super is called with the views taken from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is bgCalendar and index 1 is
        // btnCreate, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) bindings[2]
            , (com.welrolor.lianlian.np.databinding.LayoutFloatingCreateButtonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welrolor.lianlian.np.component.fitness.CommonCalendarListView) bindings[4]
            );
        // Marks both included bindings as contained by this binding, which links their rebinding
        // to this one.
        setContainedBinding(this.bgCalendar);
        setContainedBinding(this.btnCreate);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag left on the root after mapping; setRootTag then stores this
        // binding on root so bind(view) can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty at the end of construction, so the first pass runs before any
        // data changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the unnamed full-refresh bit in the flag mapping below. The children keep
                // their own flags, so each one is invalidated explicitly as well.
                mDirtyFlags = 0x4L;
        }
        btnCreate.invalidateAll();
        bgCalendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts as all bits set, so this returns true even before invalidateAll runs.
            // Otherwise it returns true only when this binding or either child has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnCreate.hasPendingBindings()) {
            return true;
        }
        if (bgCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings can observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        btnCreate.setLifecycleOwner(lifecycleOwner);
        bgCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Both arguments are ignored, and true is returned for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBgCalendar((com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) object, fieldId);
            case 1 :
                return onChangeBtnCreate((com.welrolor.lianlian.np.databinding.LayoutFloatingCreateButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBgCalendar(com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding ViewBindingProperty, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets the bit and returns true;
        // every other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnCreate(com.welrolor.lianlian.np.databinding.LayoutFloatingCreateButtonBinding ViewBindingProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags only control scheduling here, so they are reset and the work is delegated.
            // executeBindingsOn runs each child's pending bindings in turn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(btnCreate);
        executeBindingsOn(bgCalendar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bgCalendar
        flag 1 (0x2L): btnCreate
        flag 2 (0x4L): null
    flag mapping end*/
}
