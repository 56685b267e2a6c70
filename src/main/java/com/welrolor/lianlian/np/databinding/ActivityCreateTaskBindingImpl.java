/*
 * Concrete binding for the task-creation layout. It locates the layout's views once, hands them to
 * ActivityCreateTaskBinding, and keeps a dirty-flag word that drives the data-binding rebind
 * cycle. Construction runs mapBindings, casts the array entries by index, tags the root and marks
 * everything dirty. executeBindings then only clears the flags, since no variables or expressions
 * are bound here.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCreateTaskBindingImpl extends ActivityCreateTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so ids start at 1. For example, R.id.date_picker goes to slot 7, and the
        // private constructor casts bindings[7] to DateTimePickerView for datePicker.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iet_title, 2);
        sViewsWithIds.put(R.id.task_type_view, 3);
        sViewsWithIds.put(R.id.sav_executor, 4);
        sViewsWithIds.put(R.id.sav_customer, 5);
        sViewsWithIds.put(R.id.select_wechat_label, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.time_line, 8);
        sViewsWithIds.put(R.id.sav_sms_template, 9);
        sViewsWithIds.put(R.id.tv_template, 10);
        sViewsWithIds.put(R.id.et_marketing, 11);
        sViewsWithIds.put(R.id.et_memo, 12);
    }
    /**
     * Root LinearLayout of the layout, held so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve id slots 1 to 12 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[7]
            , (com.welrolor.lianlian.np.component.task.CreateTaskMultiEditTextView) bindings[11]
            , (com.welrolor.lianlian.np.component.task.CreateTaskMultiEditTextView) bindings[12]
            , (com.welrolor.context.component.IEditText) bindings[2]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[5]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[4]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[9]
            , (com.welrolor.lianlian.np.component.task.SelectWeChatLabelView) bindings[6]
            , (com.welrolor.lianlian.np.component.task.CreateTaskTypeView) bindings[3]
            , (com.welrolor.lianlian.np.component.task.SelectTaskTimeLineView) bindings[8]
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root. setRootTag then stores this binding on the
        // root view, so later lookups from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. This overwrites the field's all-ones initial value
                // during construction.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
