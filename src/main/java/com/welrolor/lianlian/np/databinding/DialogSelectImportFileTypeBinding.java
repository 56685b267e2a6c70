package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 选择导入方式 dialog: from a photo or from a picture.
 */
public abstract class DialogSelectImportFileTypeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llPic;

    protected DialogSelectImportFileTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llImage, LinearLayout llPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llImage = llImage;
        this.llPic = llPic;
    }

    @NonNull
    public static DialogSelectImportFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectImportFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectImportFileTypeBinding>inflateInternal(inflater, R.layout.dialog_select_import_file_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectImportFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectImportFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectImportFileTypeBinding>inflateInternal(inflater, R.layout.dialog_select_import_file_type, null, false, component);
    }

    public static DialogSelectImportFileTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectImportFileTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectImportFileTypeBinding) bind(component, view, R.layout.dialog_select_import_file_type);
    }
}
