/*
 * Concrete binding for fragment_admin_home_page that also drives two included layouts. mapBindings
 * fills twelve slots: 0 and 1 are the root and an inner LinearLayout, 2 and 3 receive the included
 * bindings described by sIncludes, and 4 to 11 are the views listed by id. State is a bitmask in
 * mDirtyFlags, guarded by this object's lock. setVm, invalidateAll and change callbacks from the
 * two includes set bits; executeBindings snapshots and clears the mask, pushes the view model into
 * the un-sign include, then runs both nested bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to both includes.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentAdminHomePageBindingImpl extends FragmentAdminHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the twelve binding slots. setIncludes(0, ...) puts the title bar include in
        // slot 2 inside the view in slot 0, and setIncludes(1, ...) puts the un-sign include in
        // slot 3 inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hp_titlebar"},
            new int[] {2},
            new int[] {R.layout.layout_hp_titlebar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_admin_hp_un_sign"},
            new int[] {3},
            new int[] {R.layout.layout_admin_hp_un_sign});
        // Ids map to slots 4 through 11, after the root, the inner container and the two include
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.btn_group, 6);
        sViewsWithIds.put(R.id.v_target_task, 7);
        sViewsWithIds.put(R.id.pie_chart, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        sViewsWithIds.put(R.id.ll_legend, 10);
        sViewsWithIds.put(R.id.line_chart, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAdminHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAdminHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 observes layoutUnSign and field 1 observes layout, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.welrolor.lianlian.np.view.view.HomePageBanner) bindings[5]
            , (com.welrolor.lianlian.np.view.view.HomePageButtonView) bindings[6]
            , (com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) bindings[2]
            , (com.welrolor.lianlian.np.databinding.LayoutAdminHpUnSignBinding) bindings[3]
            , (com.welrolor.lianlian.np.component.chart.ILineChart) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welrolor.lianlian.np.component.chart.PieChartView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.welrolor.lianlian.np.view.view.HomePageTargetTaskView) bindings[7]
            );
        // Links each include to this binding, so a rebind the include requests is routed through
        // this one.
        setContainedBinding(this.layout);
        setContainedBinding(this.layoutUnSign);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x8 and invalidates both includes as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation flag. It is assigned, not ORed, so earlier bits are
                // dropped, but 0x8 alone still makes executeBindings push the vm again, since 0x8
                // & 0xc is nonzero.
                mDirtyFlags = 0x8L;
        }
        layout.invalidateAll();
        layoutUnSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when its own
        // flags are zero.
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (layoutUnSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks vm as changed. It is ORed so that bits set by the includes survive.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding with the vm property id, then schedules a pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the includes can observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        layout.setLifecycleOwner(lifecycleOwner);
        layoutUnSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Routes by local field id; any other id returns false, meaning no rebind is
                // needed.
                return onChangeLayoutUnSign((com.welrolor.lianlian.np.databinding.LayoutAdminHpUnSignBinding) object, fieldId);
            case 1 :
                return onChangeLayout((com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUnSign(LayoutAdminHpUnSignBinding LayoutUnSign, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled: it sets 0x1 and returns true to request a rebind. Other
            // property ids from the include are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHpTitlebarBinding Layout, int fieldId) {
        switch (fieldId) {
            // Same pattern as for the un-sign include, using bit 0x2 for the title bar include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setVm that runs after the
            // snapshot leaves 0x4 set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel vm = mVm;

        // 0xc combines the vm bit 0x4 and the invalidation bit 0x8. After setVm the flags are 0x4,
        // and 0x4 & 0xc = 0x4, so layoutUnSign receives the view model. After only a title bar
        // change the flags are 0x2, and 0x2 & 0xc = 0, so the call is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutUnSign.setVm(vm);
        }
        // Both includes run their own pending bindings on every pass, whichever bits were set
        // here; the title bar include goes first.
        executeBindingsOn(layout);
        executeBindingsOn(layoutUnSign);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUnSign
        flag 1 (0x2L): layout
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
