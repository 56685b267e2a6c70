/*
 * Connects a layout of six LinearLayouts to a LocalRecordingViewModel so that five of the inner
 * layouts each call a different view model method when tapped. The constructor takes the views
 * from the mapped bindings array, clears their tags and calls invalidateAll, which sets a dirty
 * bit and asks for a rebind. setVm stores the view model, sets a dirty bit and also asks for a
 * rebind. executeBindings later takes and clears the dirty flags under the lock, then builds or
 * reuses one listener stub per action around the current view model and attaches the stubs to
 * views 1 to 5.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCallRecordingBindingImpl extends ActivityCallRecordingBinding  {

    /**
     * Both tables are null, so mapBindings fills the six-slot array only from the layout's own
     * tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    private OnClickListenerImpl mVmStartSystemCallLogActivityAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a view model, then reused on every
     * later rebind; only the view model it wraps is replaced.
     */
    private OnClickListenerImpl1 mVmStartUploadedActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmStartRecordingManagerActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmStartWaitUploadActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmStartUploadFailedActivityAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 passed to mapBindings is the slot count; slots 0 to 5 become mboundView0 to
     * mboundView5.
     */
    public ActivityCallRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCallRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        // Each cast expects that slot to hold a LinearLayout, and setTag(null) clears the tag that
        // mapBindings used to locate the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so later lookups on the root return the same
        // instance.
        setRootTag(root);
        // Makes sure the first executeBindings runs even if no view model is ever set; in that
        // case all five views get a null click listener.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so the all-ones starting value is replaced by 0x2, the "rebind
     * everything" bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setVm and executeBindings change mDirtyFlags inside
        // synchronized blocks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 9 returns false, telling the caller this binding has no such variable.
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged then reports property
            // 9 to observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setVm that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel vm = mVm;
        // Listeners start as null, so a null view model leaves all five views with no click
        // handler after the pass.
        android.view.View.OnClickListener vmStartWaitUploadActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmStartUploadFailedActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmStartSystemCallLogActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmStartUploadedActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmStartRecordingManagerActivityAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both 0x1 (view model set) and 0x2 (full invalidate); for example, after
        // the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a non-null view model, each stub's setValue returns the stub itself, so the
                // local variable receives a ready listener.
                if (vm != null) {
                    // read vm.startWaitUploadActivity(...)
                    vmStartWaitUploadActivityAndroidViewViewOnClickListener = (((mVmStartWaitUploadActivityAndroidViewViewOnClickListener == null) ? (mVmStartWaitUploadActivityAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmStartWaitUploadActivityAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.startUploadFailedActivity(...)
                    vmStartUploadFailedActivityAndroidViewViewOnClickListener = (((mVmStartUploadFailedActivityAndroidViewViewOnClickListener == null) ? (mVmStartUploadFailedActivityAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmStartUploadFailedActivityAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.startSystemCallLogActivity(...)
                    vmStartSystemCallLogActivityAndroidViewViewOnClickListener = (((mVmStartSystemCallLogActivityAndroidViewViewOnClickListener == null) ? (mVmStartSystemCallLogActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartSystemCallLogActivityAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.startUploadedActivity(...)
                    vmStartUploadedActivityAndroidViewViewOnClickListener = (((mVmStartUploadedActivityAndroidViewViewOnClickListener == null) ? (mVmStartUploadedActivityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmStartUploadedActivityAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.startRecordingManagerActivity(...)
                    vmStartRecordingManagerActivityAndroidViewViewOnClickListener = (((mVmStartRecordingManagerActivityAndroidViewViewOnClickListener == null) ? (mVmStartRecordingManagerActivityAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmStartRecordingManagerActivityAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Views map to actions as follows: 1 wait-upload, 2 uploaded, 3 upload-failed, 4 recording
        // manager, 5 system call log; root view 0 gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView4.setOnClickListener(vmStartRecordingManagerActivityAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmStartSystemCallLogActivityAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(vmStartWaitUploadActivityAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmStartUploadFailedActivityAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmStartUploadedActivityAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null view model, so a caller that uses its result installs
         * no listener rather than one that would fail on click.
         */
        private com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The stub is attached only after setValue has returned it for a non-null value, so
            // value is set whenever this runs.
            this.value.startSystemCallLogActivity(view); 
        }
    }
    /**
     * Forwards clicks to startUploadedActivity and is attached to mboundView2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value;
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startUploadedActivity(view); 
        }
    }
    /**
     * Forwards clicks to startRecordingManagerActivity and is attached to mboundView4.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value;
        public OnClickListenerImpl2 setValue(com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startRecordingManagerActivity(view); 
        }
    }
    /**
     * Forwards clicks to startWaitUploadActivity and is attached to mboundView1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value;
        public OnClickListenerImpl3 setValue(com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startWaitUploadActivity(view); 
        }
    }
    /**
     * Forwards clicks to startUploadFailedActivity and is attached to mboundView3.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value;
        public OnClickListenerImpl4 setValue(com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startUploadFailedActivity(view); 
        }
    }
}
