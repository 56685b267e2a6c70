/*
 * Concrete binding for fragment_subscribe_list, which nests the layout_calendar_background
 * binding. mapBindings fills five slots: the root FrameLayout at 0, the included binding at 1, and
 * the views with ids ll_titleBar, schedule_view and v_create at 2 to 4. Invalidation,
 * pending-binding checks, lifecycle owner and execution are all passed on to the nested binding. A
 * change reported by that binding sets a dirty bit here, and the next pass runs the child's
 * bindings.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubscribeListBindingImpl extends FragmentSubscribeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the five slots; setIncludes says the include sits directly under the view at
        // index 0 and its binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_calendar_background"}
            , new int[] {1}
            , new int[] {com.welrolor.lianlian.np.R.layout.layout_calendar_background});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_titleBar, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.schedule_view, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.v_create, 4);
    }
    @NonNull
    private final android.widget.FrameLayout boundRoot;

    public FragmentSubscribeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: root, the include, and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubscribeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welrolor.lianlian.np.component.fitness.CommonCalendarListView) bindings[3]
            , (com.welrolor.lianlian.np.view.view.SubscribePageCreateView) bindings[4]
            );
        // Registers the child so that it is linked to this binding as its container.
        setContainedBinding(this.layoutCalendar);
        this.boundRoot = (android.widget.FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty before cascading, so both levels report pending work.
                mDirtyFlags = 0x2L;
        }
        // Without this call the nested layout would keep its old state after a full invalidation.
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
        // Pending work in the child counts as pending work for this binding even when its own
        // flags are clear.
        if (layoutCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true, even though this layout declares no variables and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner for any LiveData it observes.
        layoutCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is layoutCalendar, the only observed field.
            case 0 :
                return onChangeLayoutCalendar((com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCalendar(com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding LayoutCalendar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId is ignored and
            // returns false.
            case 0 : {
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
        // The flags are cleared first, then the child binding runs its own bindings.
        executeBindingsOn(layoutCalendar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
