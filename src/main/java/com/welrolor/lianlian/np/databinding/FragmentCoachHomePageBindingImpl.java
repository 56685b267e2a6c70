/*
 * Binds the coach home page layout. Static tables map two include slots and six views with ids to
 * indexes of the array filled by mapBindings, and the private constructor casts them into the
 * parent's fields. The included title bar (layout) and ranking bindings are contained children, so
 * invalidation, lifecycle owner and pending checks are passed down to them. mDirtyFlags uses 0x1
 * for ranking, 0x2 for layout and 0x8 for a full invalidate. executeBindings clears the flags and
 * runs only the children, so setVm stores a model that nothing here reads.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCoachHomePageBindingImpl extends FragmentCoachHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        // The 10 must match the slot count given to mapBindings. The root LinearLayout (slot 0)
        // includes the title bar at slot 2, and the inner LinearLayout (slot 1) includes the
        // ranking title at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hp_titlebar"},
            new int[] {2},
            new int[] {com.welrolor.lianlian.np.R.layout.layout_hp_titlebar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_page_ranking_title"},
            new int[] {3},
            new int[] {com.welrolor.lianlian.np.R.layout.layout_home_page_ranking_title});
        // Views with ids take slots 4 to 9, after the two LinearLayouts and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.banner, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.btn_group, 6);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.v_target_task, 7);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.statistics_view, 8);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.performance_view, 9);
    }

    public FragmentCoachHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-entry array indexed by the slot numbers set up in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCoachHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the included bindings: ranking is observed as id 0 and layout as
        // id 1.
        super(bindingComponent, root, 2
            , (com.welrolor.lianlian.np.view.view.HomePageBanner) bindings[5]
            , (com.welrolor.lianlian.np.view.view.HomePageButtonView) bindings[6]
            , (com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) bindings[2]
            , (com.welrolor.lianlian.np.view.view.HomePagePerformanceView) bindings[9]
            , (com.welrolor.lianlian.np.databinding.LayoutHomePageRankingTitleBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.welrolor.lianlian.np.view.view.HomePageStatisticsView) bindings[8]
            , (com.welrolor.lianlian.np.view.view.HomePageTargetTaskView) bindings[7]
            );
        // Registers the title bar binding so its change events arrive in onFieldChange. This needs
        // the field that super has just assigned.
        setContainedBinding(this.layout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag once this view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.ranking);
        // Tags the root view so the binding can be looked up from it later.
        setRootTag(root);
        // Starts with everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the two child bits and marks a full rebind. It stays set, keeping
                // hasPendingBindings true, until executeBindings zeroes the flags.
                mDirtyFlags = 0x8L;
        }
        // Each child tracks its own flags, so each must be invalidated as well.
        layout.invalidateAll();
        ranking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or either child still has work, checking its own flags
            // under the lock first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (ranking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable accepted and goes to setVm. Any other id returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.CoachHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.CoachHomePageViewModel Vm) {
        // Stores the model without notifying or requesting a rebind, so setting it alone triggers
        // no bind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children share the owner so their observations stop with the same lifecycle.
        this.layout.setLifecycleOwner(lifecycleOwner);
        this.ranking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given at registration: 0 is ranking and 1 is layout. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRanking((com.welrolor.lianlian.np.databinding.LayoutHomePageRankingTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayout((com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRanking(LayoutHomePageRankingTitleBinding Ranking, int fieldId) {
        // Only field id 0 marks ranking dirty (0x1) and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHpTitlebarBinding Layout, int fieldId) {
        // Field id 0 marks layout dirty (0x2). Any other field id is ignored.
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
            // Zeroed before the children run, so a change raised during their bind sets a new bit
            // and is not wiped.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of layout and then ranking right away.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(ranking);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 1 (0x2L): layout
    flag mapping end*/
}
