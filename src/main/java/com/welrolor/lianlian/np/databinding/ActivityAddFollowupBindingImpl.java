/*
 * Keeps the follow-up text field and the view model's content field in step in both directions.
 * setVm, a change in the watched content field, or invalidateAll each sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock, reads
 * vm.contentLiveData, registers it as watched field 0 and pushes its value into etFollowup. Typing
 * flows the other way through etFollowupvalueAttrChanged, which writes the edit into the same
 * field. The text watcher that carries this listener is installed only on a full invalidate, so
 * the constructor's invalidateAll has to run before any edit can flow back.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityAddFollowupBindingImpl extends ActivityAddFollowupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array will hold the title bar, located by id; the root takes slot
        // 0 and etFollowup takes slot 1, as the private constructor's casts show.
        sViewsWithIds.put(R.id.titleBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFollowupvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text reports a change; if there is no view model, or its content
        // field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // write the edited text back into vm.contentLiveData
            java.lang.String value = com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.getValue(etFollowup);
            // Reads mVm once into a local, so the null check and the write below use the same
            // object.
            com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmContentLiveData = vm.contentLiveData;
                if (vmContentLiveData != null) {
                    vmContentLiveData.set(value);
                }
            }
        }
    };

    public ActivityAddFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a three-slot array before the private constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding may watch, matching the single field
        // registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.welrolor.context.component.IEditText) bindings[1]
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[2]
            );
        this.etFollowup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit 0x4, which is the only bit that installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes every check in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 9 leaves the binding untouched and returns false.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the content field from the new view model and
            // re-register it; for example, replacing vm gives flags 0x2, so 0x2 & 0x7 refreshes
            // the text, but 0x2 & 0x4 is 0, so the watcher is not added again.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 9 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content field registered by updateRegistration(0, ...); any other
        // id is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContentLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContentLiveData(androidx.databinding.ObservableField<java.lang.String> VmContentLiveData, int fieldId) {
        switch (fieldId) {
            // 0 means the whole observable changed
            case 0: {
                synchronized(this) {
                        // A true result makes the base class schedule a rebind, and that rebind
                        // pushes the new text into etFollowup.
                        mDirtyFlags |= 0x1L;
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
            // Copying and zeroing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentLiveDataGet = null;
        com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContentLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.contentLiveData
                    vmContentLiveData = vm.contentLiveData;
                }
                // Registering again on each pass moves the listener to the current field; when vm
                // or its field is null, passing null drops the old registration.
                updateRegistration(0, vmContentLiveData);


                if (vmContentLiveData != null) {
                    // read vm.contentLiveData.get()
                    vmContentLiveDataGet = vmContentLiveData.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When vm or its field is null, this passes null to the adapter.
            com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.setValue(this.etFollowup, vmContentLiveDataGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // all null.
            com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.setTextWatcher(this.etFollowup, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFollowupvalueAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.contentLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
