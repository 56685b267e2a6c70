/*
 * Binds the coach-and-membership home page layout. Static tables map two include slots and seven
 * views with ids to indexes of the array that mapBindings fills, and the private constructor casts
 * those entries into the parent's fields. The two included bindings, layout and ranking, are
 * registered as contained bindings, so invalidation, lifecycle owner and pending-binding checks
 * are forwarded to them. mDirtyFlags records a ranking change (0x1), a layout change (0x2) and a
 * full invalidate (0x8). executeBindings clears the flags and runs only the two children's
 * bindings, so the stored view model is never read here.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCoachAndMembershipHomePageBindingImpl extends FragmentCoachAndMembershipHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        // The count of 11 must equal the slot count passed to mapBindings. Slot 0, the root
        // LinearLayout, includes the title bar at slot 2, and slot 1, the inner LinearLayout,
        // includes the ranking title at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hp_titlebar"},
            new int[] {2},
            new int[] {com.welrolor.lianlian.np.R.layout.layout_hp_titlebar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_page_ranking_title"},
            new int[] {3},
            new int[] {com.welrolor.lianlian.np.R.layout.layout_home_page_ranking_title});
        // Views found by id fill slots 4 to 10, after the four slots taken by the two
        // LinearLayouts and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.banner, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.btn_group, 6);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.v_target_task, 7);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.statistics_view, 8);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.performance_view, 9);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.stage_view, 10);
    }

    public FragmentCoachAndMembershipHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-entry array indexed by the slot
        // numbers in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCoachAndMembershipHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: ranking is observed as field 0 and
        // layout as field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.welrolor.lianlian.np.view.view.HomePageBanner) bindings[5]
            , (com.welrolor.lianlian.np.view.view.HomePageButtonView) bindings[6]
            , (com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) bindings[2]
            , (com.welrolor.lianlian.np.view.view.HomePagePerformanceView) bindings[9]
            , (com.welrolor.lianlian.np.databinding.LayoutHomePageRankingTitleBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.welrolor.lianlian.np.view.view.HomePageStageStatisticsView) bindings[10]
            , (com.welrolor.lianlian.np.view.view.HomePageStatisticsView) bindings[8]
            , (com.welrolor.lianlian.np.view.view.HomePageTargetTaskView) bindings[7]
            );
        // Registers the title bar binding as a child so its changes reach onFieldChange under
        // local id 1. It can only run after super has assigned the layout field.
        setContainedBinding(this.layout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker left in the layout once mapBindings has matched this
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.ranking);
        // Tags the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x8 bit, above the two child bits, means a full rebind. Any
                // nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x8L;
        }
        // The children keep their own dirty flags, so they must be invalidated separately or they
        // would not rebind.
        layout.invalidateAll();
        ranking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, under the lock, and then asks each child, so pending
            // work anywhere in the tree reports true.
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
        // Only variable id 9 is accepted and routed to setVm. Any other id returns false so the
        // caller knows the variable isn't part of this layout.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.CoachAndMembershipHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.CoachAndMembershipHomePageViewModel Vm) {
        // Only stores the model, with no notifyPropertyChanged or requestRebind, so assigning it
        // does not schedule a bind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so anything they observe follows the
        // fragment's lifecycle.
        this.layout.setLifecycleOwner(lifecycleOwner);
        this.ranking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is ranking and 1 is layout, as registered through setContainedBinding. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRanking((com.welrolor.lianlian.np.databinding.LayoutHomePageRankingTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayout((com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRanking(LayoutHomePageRankingTitleBinding Ranking, int fieldId) {
        // Only field id 0 sets ranking's dirty bit 0x1 and returns true, which asks for a rebind.
        // Other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHpTitlebarBinding Layout, int fieldId) {
        // Same rule for the title bar, with bit 0x2.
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
            // The flags are cleared before the children run, so a change reported while they bind
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately, layout first and then ranking.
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
