/*
 * Concrete binding for the lesson info layout: it maps the view tree into 14 slots, keeps the root
 * and an extra group-size text view privately, and turns a SubscribeLesson into four strings shown
 * in text views. Two dirty bits drive it, 0x1 set by setLesson and 0x2 set by invalidateAll;
 * either one makes executeBindings read the lesson once, compute the strings and push them with
 * TextViewBindingAdapter.setText.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class ActivityPersonalLessonInfoBindingImpl extends ActivityPersonalLessonInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ids for slots 5 to 13 are listed; slots 1 to 4 hold the views that show lesson
        // values, which mapBindings finds by their binding tags instead of ids.
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.ll_type, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.ll_subscribe, 12);
        sViewsWithIds.put(R.id.tv_add_member, 13);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvGroupMax;

    public ActivityPersonalLessonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, four tagged text views at 1 to 4 and nine id views at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalLessonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[12]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[7]
            , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.welrolor.lianlian.np.component.titlebar.CustomTitleBar) bindings[6]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.welrolor.lianlian.np.component.textview.FontTextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is kept here for the "1V" group size text and is not exposed by the base class.
        this.tvGroupMax = (android.widget.TextView) bindings[3];
        this.tvGroupMax.setTag(null);
        // These tagged views have their tags reset after mapping, so getTag on them returns null
        // afterwards.
        this.tvCoach.setTag(null);
        this.tvStore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, distinct from setLesson's 0x1; both fall inside
                // executeBindings' 0x3 mask.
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
        // 2 is the generated id of the "lesson" variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the variable is not a SubscribeLesson; null
            // passes through.
            setLesson((com.welrolor.lianlian.np.bean.SubscribeLesson) variable);
        }
        else {
            // Any other id is rejected, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLesson(@Nullable com.welrolor.lianlian.np.bean.SubscribeLesson Lesson) {
        // Stored before the dirty bit is set, so a pass triggered by that bit reads the new
        // lesson.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks added to this binding that property 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than updating the views immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the flags in one locked step, so a setLesson arriving during the
            // pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all four values come from the same lesson even if setLesson runs meanwhile.
        com.welrolor.lianlian.np.bean.SubscribeLesson lesson = mLesson;
        java.lang.String lessonGetCourseName = null;
        java.lang.String lessonGetCoachName = null;
        java.lang.String lessonGetDeptName = null;
        java.lang.String stringValueOfLessonGroupMax1VLessonGroupMax = null;
        java.lang.Object lessonGetGroupMax = null;

        // True when the lesson changed (0x1) or everything was invalidated (0x2). Example: a
        // groupMax of 6 gives "1V6"; with a null lesson every getter is skipped, the names stay
        // null and string concatenation gives "1Vnull".
        if ((dirtyFlags & 0x3L) != 0) {



                if (lesson != null) {
                    // read lesson.courseName
                    lessonGetCourseName = lesson.getCourseName();
                    // read lesson.coachName
                    lessonGetCoachName = lesson.getCoachName();
                    // read lesson.deptName
                    lessonGetDeptName = lesson.getDeptName();
                    // read lesson.groupMax
                    lessonGetGroupMax = lesson.getGroupMax();
                }


                // read ("1V") + (lesson.groupMax)
                stringValueOfLessonGroupMax1VLessonGroupMax = ("1V") + (lessonGetGroupMax);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupMax, stringValueOfLessonGroupMax1VLessonGroupMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoach, lessonGetCoachName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, lessonGetDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, lessonGetCourseName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
