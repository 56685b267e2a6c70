/*
 * Binds the home-page layout to a view model: it gathers the layout's views and one included
 * calendar binding, and keeps one text view showing a greeting built from the user info held in
 * the model's LiveData. Callers set the model through setVm or setVariable, which set a dirty bit
 * and ask for a rebind; LiveData and include changes come back through onFieldChange and set their
 * own bits. executeBindings then reads and clears the bits under the object's lock, rebuilds the
 * greeting only when the model, the user info or a full invalidation changed, and on every pass
 * also flushes the included binding.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.BR;
import com.welrolor.lianlian.np.R;

public class BHomePageBindingImpl extends BHomePageBinding  {

    /**
     * Declares one include inside the view at slot 0: the layout_calendar_background include is
     * placed in bindings slot 2 and built from that layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots; slots 3 to 15 are found by id, while slots 0 and 1 are
     * found through binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_calendar_background"},
            new int[] {2},
            new int[] {R.layout.layout_calendar_background});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ll_titleBar, 4);
        sViewsWithIds.put(R.id.good_morning, 5);
        sViewsWithIds.put(R.id.today_statistics, 6);
        sViewsWithIds.put(R.id.iv_change_call_type, 7);
        sViewsWithIds.put(R.id.iv_change_call_status, 8);
        sViewsWithIds.put(R.id.out_call_statistics, 9);
        sViewsWithIds.put(R.id.iv_refresh_out_call_statistics, 10);
        sViewsWithIds.put(R.id.tv_out_count, 11);
        sViewsWithIds.put(R.id.tv_out_connected, 12);
        sViewsWithIds.put(R.id.tv_out_call_fail, 13);
        sViewsWithIds.put(R.id.tv_out_count_rate, 14);
        sViewsWithIds.put(R.id.tv_out_duration, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Slot 1, the text view that receives the greeting; it is not in the id map, so it has no
     * public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the root's view tree and fills a 16-slot array using the include and id
     * tables above, then the private constructor casts each slot to its view type.
     */
    public BHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 tracks vm.userInfo and slot 1 tracks the
        // included calendar binding, matching the cases in onFieldChange. The views that follow
        // must keep the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[9]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[3]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the include as observed field 1, so its changes reach onChangeLayoutCalendar.
        setContainedBinding(this.layoutCalendar);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view; the text view below gets the
        // same treatment.
        this.rootFrame.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Forces the first full bind, replacing the all-ones starting flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, change callbacks and executeBindings all
        // touch.
        synchronized(this) {
                // Flag 3 (0x8) is inside the 0xd mask used by executeBindings, so the next pass
                // rebuilds the greeting.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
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
        // Work is pending if either this binding or the include has unflushed flags.
        if (layoutCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2: 0x4 & 0xd = 0x4, which is nonzero, so a new model always rebuilds the
            // greeting.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change listeners registered on this binding itself before scheduling
        // the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include so its own LiveData bindings observe the same
        // lifecycle.
        layoutCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class to schedule a rebind; ids other than 0 and 1 return
        // false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeLayoutCalendar((com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> VmUserInfo, int fieldId) {
        // Only the catch-all field id marks the binding dirty; any other id returns false and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCalendar(com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBinding LayoutCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 is outside the 0xd mask (0x2 & 0xd = 0), so an include change skips
                    // the greeting and is handled only by executeBindingsOn at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so flags set while this pass runs survive for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> vmUserInfo = null;
        java.lang.String vmUserInfoCpyName = null;
        com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel vm = mVm;
        java.lang.String vmUserInfoNickName = null;
        java.lang.String vmUserInfoGreetingAppend = null;
        java.lang.String vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreeting = null;
        com.welrolor.lianlian.np.bean.UserInfo vmUserInfoJavaLangObjectNull = null;
        java.lang.String vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreetingAndVmUserInfoCpyNameCnCpy = null;
        // 0xd covers flags 0, 2 and 3 (user info, vm, full invalidation). After setVm alone
        // dirtyFlags is 0x4 and this block runs; after only an include change it is 0x2 and the
        // block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.userInfo;
                }
            // Points observed slot 0 at whatever LiveData the model holds now, or at null when vm
            // is null, so later user-info updates come back as onFieldChange(0, ...).
            updateLiveDataRegistration(0, vmUserInfo);

                if (vmUserInfo != null) {
                    // vm.userInfo.getValue()
                    vmUserInfoJavaLangObjectNull = vmUserInfo.getValue();
                }

                // If the model, its LiveData or the current value is null, both names stay null,
                // and Java string concatenation writes them as the text null inside the greeting.
                if (vmUserInfoJavaLangObjectNull != null) {
                    // vm.userInfo.getValue().getCpyName()
                    vmUserInfoCpyName = vmUserInfoJavaLangObjectNull.getCpyName();
                    // vm.userInfo.getValue().getNickName()
                    vmUserInfoNickName = vmUserInfoJavaLangObjectNull.getNickName();
                }


                // read ("你好！") + (vm.userInfo.getValue().getNickName())
                vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreeting = ("你好！") + (vmUserInfoNickName);


                // read (("你好！") + (vm.userInfo.getValue().getNickName())) + ("（")
                vmUserInfoGreetingAppend = (vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreeting) + ("（");


                // read ((("你好！") + (vm.userInfo.getValue().getNickName())) + ("（")) + (vm.userInfo.getValue().getCpyName())
                vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreetingAndVmUserInfoCpyNameCnCpy = (vmUserInfoGreetingAppend) + (vmUserInfoCpyName);


                // read (((("你好！") + (vm.userInfo.getValue().getNickName())) + ("（")) + (vm.userInfo.getValue().getCpyName())) + ("）")
                vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreetingAndVmUserInfoCpyNameCnCpy = (vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreetingAndVmUserInfoCpyNameCnCpy) + ("）");
        }
        // Same mask as above, so the text view is written only on passes that rebuilt the
        // greeting.
        if ((dirtyFlags & 0xdL) != 0) {

            // For a nickname A and getCpyName value B the text is 你好！A（B）.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserInfoNickNameAndVmUserInfoCpyNameAndVmUserInfoGreetingAndVmUserInfoCpyNameCnCpy);
        }
        // Runs on every pass regardless of flags, so the include flushes its own pending changes
        // after this binding's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutCalendar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): layoutCalendar
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
