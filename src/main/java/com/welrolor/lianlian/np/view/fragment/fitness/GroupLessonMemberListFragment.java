/*
 * Lists the members booked into one group lesson and lets staff sign a member in or cancel that
 * member's booking. The lesson id and type are read from the fragment arguments in initData and
 * sent with the list request. The list reloads when the view model posts a refresh or when another
 * screen posts a global bus event.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.GroupLessonMemberListAdapter;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.databinding.FragmentGroupLessonMemberListBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.GroupLessonMemberListViewModel;

public class GroupLessonMemberListFragment extends BaseListFragment<LessonMember, FragmentGroupLessonMemberListBinding, GroupLessonMemberListViewModel> {

    private static final String TAG = "GroupLessonMemberListFr";

    private long lessonId;
    private int type;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        // Without arguments both fields stay 0, and the request is sent with those zeros.
        if (arguments != null){
            lessonId = arguments.getLong("lessonId", 0);
            type = arguments.getInt("type", 0);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("courseScheduleId", lessonId);
        map.put("category", 2);
        map.put("flag", type);
        return map;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Any value the view model posts reloads the list; the value itself is ignored.
        vm.refreshListLiveData.observe(getViewLifecycleOwner(), aBoolean -> onAutoRefresh());

        // This observer is bound to the fragment's own lifecycle rather than the view's, so a post
        // to this event reloads the list for as long as the fragment exists.
        LiveDataBus.get().with("refresh_group_lesson_member_list").observe(this, o -> onAutoRefresh());
    }

    @Override
    protected BaseQuickAdapter<LessonMember, BaseViewHolder> getAdapter() {
        return new GroupLessonMemberListAdapter(R.layout.item_group_lesson_subscribed_member_list);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Signing in needs the lesson id as well as the member id, while cancelling needs only the
        // member id.
        LessonMember lessonMember = (LessonMember) adapter.getItem(position);
        if (view.getId() == R.id.tv_confirm){
            vm.signLesson(lessonId, lessonMember.getId());
        }else if (view.getId() == R.id.tv_cancel){
            vm.cancelSubscribeLesson(lessonMember.getId());
        }
    }
}
