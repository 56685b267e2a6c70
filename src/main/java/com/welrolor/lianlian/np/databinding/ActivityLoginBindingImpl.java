/*
 * Wires a LoginViewModel into the login screen: three text views get click listeners that call the
 * model's navigation methods, and tvVersion shows the value of the model's versionLiveData. setVm
 * and LiveData change notifications set bits in mDirtyFlags and request a rebind; executeBindings
 * then takes and clears those bits under the object's lock and updates only the views whose inputs
 * changed. The version LiveData is observed through local field 0, registered again on every
 * rebind so a new model's LiveData replaces the old one. Listener objects are created once and
 * reused, with only their model reference swapped.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.LoginViewModel;

/**
 * 登录
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no expressions take slots 6 to 14; slots 1 to 5 hold the views with
    // expressions, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_inc, 6);
    sViewsWithIds.put(R.id.ll_root, 7);
    sViewsWithIds.put(R.id.ll_scanFace_login, 8);
    sViewsWithIds.put(R.id.tv_face_login, 9);
    sViewsWithIds.put(R.id.tv_phone_title, 10);
    sViewsWithIds.put(R.id.et_phone, 11);
    sViewsWithIds.put(R.id.tv_pwd_title, 12);
    sViewsWithIds.put(R.id.et_pwd, 13);
    sViewsWithIds.put(R.id.btn_login, 14);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TextView tvPrivacyPolicy;
  @NonNull
  private final TextView tvUserAgreement;
  // listeners
  @Nullable
  private OnClickListenerImpl forgetPwdClickListener;
  @Nullable
  private OnClickListenerImpl2 privacyPolicyClickListener;
  @Nullable
  private OnClickListenerImpl1 userAgreementClickListener;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root, five views with expressions and nine id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the observed-field count: the version LiveData.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[14]
        , (IEditText) bindings[11]
        , (IEditText) bindings[13]
        , (View) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        );
    // Clears the layout tags on the views that carry expressions, once mapBindings has found them.
    this.llParent.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvPrivacyPolicy = (TextView) bindings[3];
    this.tvPrivacyPolicy.setTag(null);
    this.tvUserAgreement = (TextView) bindings[4];
    this.tvUserAgreement.setTag(null);
    this.tvForgetPwd.setTag(null);
    this.tvVersion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind; as it falls inside both masks 0x6 and 0x7, the next run
        // reapplies the listeners and the text.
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
    // Id 9 is vm; any other id leaves this false, reporting the variable as not set.
    boolean variableSet = true;
    // 9: vm
    if (9 == variableId) {
      setVm((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LoginViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 marks a new model, so both the listeners and the version text are recomputed.
      mDirtyFlags |= 0x2L;
    }
    // Notifies property-change callbacks that vm (id 9) changed, before the rebind is scheduled.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the version LiveData registered in executeBindings.
        case 0 :
            return onChangeVmVersionLiveData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmVersionLiveData(MutableLiveData<String> VmVersionLiveData, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change of the whole value; returning true lets the base class
      // schedule a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags set during the run, e.g. by another setVm, are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel vm = mVm;
    java.lang.String vmVersionLiveDataGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionLiveData = null;
    ActivityLoginBindingImpl.OnClickListenerImpl vmForgetPwdAndroidViewViewOnClickListener = null;
    ActivityLoginBindingImpl.OnClickListenerImpl1 vmUserAgreementAndroidViewViewOnClickListener = null;
    ActivityLoginBindingImpl.OnClickListenerImpl2 vmPrivacyPolicyAndroidViewViewOnClickListener = null;

    // 0x7 means any flag at all; a LiveData update alone gives 0x1, which refreshes only the text.
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null vm the three listeners stay null, so the click handlers are removed below.
        if ((dirtyFlags & 0x6L) != 0 && vm != null) {
          // read vm.startForgetPwdActivity()
          vmForgetPwdAndroidViewViewOnClickListener = (((forgetPwdClickListener == null) ? (forgetPwdClickListener = new OnClickListenerImpl()) : forgetPwdClickListener).setValue(vm));
          // read vm.startUserAgreementActivity()
          vmUserAgreementAndroidViewViewOnClickListener = (((userAgreementClickListener == null) ? (userAgreementClickListener = new OnClickListenerImpl1()) : userAgreementClickListener).setValue(vm));
          // read vm.startPrivacyPolicyActivity()
          vmPrivacyPolicyAndroidViewViewOnClickListener = (((privacyPolicyClickListener == null) ? (privacyPolicyClickListener = new OnClickListenerImpl2()) : privacyPolicyClickListener).setValue(vm));
        }
        // read vm.versionLiveData
        vmVersionLiveData = (vm != null) ? vm.versionLiveData : null;

        // Registers the current LiveData in slot 0, replacing any earlier one; a null argument
        // drops the observation.
        updateLiveDataRegistration(0, vmVersionLiveData);

        // read vm.versionLiveData.getValue()
        vmVersionLiveDataGetValue = (vmVersionLiveData != null) ? vmVersionLiveData.getValue() : null;
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      this.tvPrivacyPolicy.setOnClickListener(vmPrivacyPolicyAndroidViewViewOnClickListener);
      this.tvUserAgreement.setOnClickListener(vmUserAgreementAndroidViewViewOnClickListener);
      this.tvForgetPwd.setOnClickListener(vmForgetPwdAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null value, from a null vm or an unset LiveData, is passed through to setText.
      TextViewBindingAdapter.setText(this.tvVersion, vmVersionLiveDataGetValue);
    }
  }
  // Listeners
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private LoginViewModel value;
    public OnClickListenerImpl setValue(LoginViewModel value) {
      this.value = value;
      // Returning null for a null model lets executeBindings pass null to setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // value is the model from the last rebind; the listener is attached only when that model is
      // non-null.
      this.value.startForgetPwdActivity(view); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private LoginViewModel value;
    public OnClickListenerImpl2 setValue(LoginViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.startPrivacyPolicyActivity(view); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private LoginViewModel value;
    public OnClickListenerImpl1 setValue(LoginViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.startUserAgreementActivity(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.versionLiveData
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
