/*
 * Binds the customer statistics screen's view tree to typed fields, with no data expressions at
 * all. The public constructor has mapBindings walk the root and place each view whose id is listed
 * in sViewsWithIds into a 28-slot array. The private constructor hands those slots to the
 * superclass fields and tags the root. The dirty flag only records that a rebind is pending, and
 * executeBindings clears it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class ActivityCustomerStatisticsBindingImpl extends ActivityCustomerStatisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_1, 1);
        sViewsWithIds.put(R.id.tv_count1, 2);
        sViewsWithIds.put(R.id.ll_2, 3);
        sViewsWithIds.put(R.id.tv_count2, 4);
        sViewsWithIds.put(R.id.ll_3, 5);
        sViewsWithIds.put(R.id.tv_count3, 6);
        sViewsWithIds.put(R.id.ll_4, 7);
        sViewsWithIds.put(R.id.tv_count4, 8);
        sViewsWithIds.put(R.id.ll_5, 9);
        sViewsWithIds.put(R.id.tv_count5, 10);
        sViewsWithIds.put(R.id.ll_6, 11);
        sViewsWithIds.put(R.id.tv_count6, 12);
        sViewsWithIds.put(R.id.ll_7, 13);
        sViewsWithIds.put(R.id.tv_count7, 14);
        sViewsWithIds.put(R.id.ll_8, 15);
        sViewsWithIds.put(R.id.tv_count8, 16);
        sViewsWithIds.put(R.id.ll_9, 17);
        sViewsWithIds.put(R.id.tv_count9, 18);
        sViewsWithIds.put(R.id.ll_10, 19);
        sViewsWithIds.put(R.id.tv_count10, 20);
        sViewsWithIds.put(R.id.ll_11, 21);
        sViewsWithIds.put(R.id.tv_count11, 22);
        sViewsWithIds.put(R.id.ll_12, 23);
        sViewsWithIds.put(R.id.tv_count12, 24);
        sViewsWithIds.put(R.id.radio_button, 25);
        sViewsWithIds.put(R.id.ll_channel_item_root, 26);
        sViewsWithIds.put(R.id.v_channel_ph, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 covers the 27 mapped slots plus slot 0 for the root, and it must cover every
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not slot order. By the table above, slots
        // 1, 19, 21, 23 and 3 are ll_1, ll_10, ll_11, ll_12 and ll_2. A wrong index hands a field
        // the wrong view, or fails the cast if the view type differs. A local field count of 0
        // means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (com.welrolor.lianlian.np.component.RadioButton) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[27]
            );
        // Clears the layout tag on the root and tags the root as belonging to this binding, so
        // DataBindingUtil.getBinding can return this instance for it.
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
        // The flag is written under the lock before executeBindings is scheduled, so
        // hasPendingBindings reports the pending pass at once.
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
        // There are no variables to store, so every id is reported as set and has no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flag under the lock used by invalidateAll is
        // the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
