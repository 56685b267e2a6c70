/*
 * Concrete binding for fragment_member_ship_home_page. Construction maps the tree into nine slots,
 * takes slot 1 as the included title-bar binding, makes it a child and marks a rebind pending.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all passed on to that
 * child, and a whole-object change on it sets flag 0x1. executeBindings reads no variable; it
 * clears the flags and runs the child's pending bindings.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberShipHomePageViewModel;

public class FragmentMemberShipHomePageBindingImpl extends FragmentMemberShipHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine matches the slot count. setIncludes says the view in slot 0 contains one include,
        // "layout_hp_titlebar", placed at slot 1 and inflated from R.layout.layout_hp_titlebar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hp_titlebar"},
            new int[] {1},
            new int[] {R.layout.layout_hp_titlebar});
        // The remaining ids take slots 2 to 8, the indices the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.btn_group, 4);
        sViewsWithIds.put(R.id.v_target_task, 5);
        sViewsWithIds.put(R.id.statistics_view, 6);
        sViewsWithIds.put(R.id.performance_view, 7);
        sViewsWithIds.put(R.id.stage_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMemberShipHomePageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMemberShipHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed slot, and onFieldChange treats local field 0 as
        // the included layout binding.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.view.view.HomePageBanner) bindings[3]
            , (com.welrolor.lianlian.np.view.view.HomePageButtonView) bindings[4]
            , (com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) bindings[1]
            , (com.welrolor.lianlian.np.view.view.HomePagePerformanceView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.welrolor.lianlian.np.view.view.HomePageStageStatisticsView) bindings[8]
            , (com.welrolor.lianlian.np.view.view.HomePageStatisticsView) bindings[6]
            , (com.welrolor.lianlian.np.view.view.HomePageTargetTaskView) bindings[5]
            );
        // Makes this binding the parent of the included one, so the child's rebind requests are
        // routed to this binding's pass.
        setContainedBinding(this.layout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies outside the layout flag 0x1, and any nonzero value is enough for
                // hasPendingBindings to report work.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well keeps both bindings pending, so one rebind also refreshes
        // the title bar.
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding alone still counts as pending here.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the "vm" variable
        if (9 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null is
            // accepted.
            setVm((MemberShipHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MemberShipHomePageViewModel Vm) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding Layout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data-binding id for a change of the whole object. It sets flag
            // 0x1, and returning true tells the runtime to schedule a rebind.
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change raised during the child's pass
        // leaves this binding pending again.
        executeBindingsOn(layout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout
    flag mapping end*/
}
