/*
 * Concrete binding for item_upload_recording. It resolves the root plus 17 id-bearing views with
 * mapBindings and passes them to the base constructor. It registers no observable fields, and
 * executeBindings writes nothing to any view. The dirty-flag cycle therefore only tracks whether a
 * rebind is pending: invalidateAll sets a bit, requestRebind schedules the work, and
 * executeBindings clears the bits. setSysRecording just stores the record.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ItemUploadRecordingBindingImpl extends ItemUploadRecordingBinding  {

    /**
     * Null because the layout embeds no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0, the
     * root, is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indexes cast in the private constructor. For example,
        // ll_btn lands in slot 11, which is cast to RoundLinearLayout and becomes llBtn.
        sViewsWithIds.put(R.id.iv_call_type, 1);
        sViewsWithIds.put(R.id.ll_fileName, 2);
        sViewsWithIds.put(R.id.tv_fileName, 3);
        sViewsWithIds.put(R.id.ll_show_response, 4);
        sViewsWithIds.put(R.id.ll_tag, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.ll_result, 7);
        sViewsWithIds.put(R.id.tv_details, 8);
        sViewsWithIds.put(R.id.mtv_play, 9);
        sViewsWithIds.put(R.id.ll_action, 10);
        sViewsWithIds.put(R.id.ll_btn, 11);
        sViewsWithIds.put(R.id.tv_action, 12);
        sViewsWithIds.put(R.id.ll_check, 13);
        sViewsWithIds.put(R.id.tv_check, 14);
        sViewsWithIds.put(R.id.ll_status, 15);
        sViewsWithIds.put(R.id.tv_status, 16);
        sViewsWithIds.put(R.id.tv_progress, 17);
    }
    /**
     * Root view, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemUploadRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus slots 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemUploadRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[10]
        // comes second because it is llAction. The 0 means no observable slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.welrolor.phone.component.FontTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, so the view's tag is free
        // afterwards.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit in the mapping below. Assigning rather
                // than OR-ing replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is recognised. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (8 == variableId) {
            setSysRecording((com.welrolor.context.bean.SysRecording) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSysRecording(@Nullable com.welrolor.context.bean.SysRecording SysRecording) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mSysRecording = SysRecording;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, so hasPendingBindings turns false. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sysRecording
        flag 1 (0x2L): null
    flag mapping end*/
}
