package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Binds the expressions of activity_group_lesson_info: views from lessonInfo.
 */
public class ActivityGroupLessonInfoBindingImpl extends ActivityGroupLessonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ladder_navigator, 7);
        sViewsWithIds.put(R.id.view_page, 8);
        sViewsWithIds.put(R.id.ll_bottom_btn, 9);
        sViewsWithIds.put(R.id.ll_batch_sign, 10);
        sViewsWithIds.put(R.id.ll_subscribe, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityGroupLessonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupLessonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.navigator.LadderNavigatorView) bindings[7]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[10]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[9]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[11]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.lianlian.np.component.viewpager.NoScrollViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setLessonInfo((com.welrolor.lianlian.np.bean.SubscribeLesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLessonInfo(@Nullable com.welrolor.lianlian.np.bean.SubscribeLesson LessonInfo) {
        this.mLessonInfo = LessonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.bean.SubscribeLesson lessonInfo = mLessonInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lessonInfo != null ? lessonInfo.getCourseName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lessonInfo != null ? lessonInfo.getInfoTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lessonInfo != null ? lessonInfo.getCoachName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lessonInfo != null ? lessonInfo.getDeptName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lessonInfo != null ? ("已约 " + (lessonInfo.getReservedNumber() == null ? 0 : lessonInfo.getReservedNumber()) + "/" + (lessonInfo.getGroupMax() == null ? 0 : lessonInfo.getGroupMax())) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lessonInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
