/*
 * Lists the members of one scheduled lesson and lets the user tick several of them for a batch
 * sign-in. Ticked member ids are kept in selectedList, which drives the count on the confirm
 * button and the dialog payload. Single rows toggle their own id, and the header button selects or
 * clears every loaded row. Confirm opens ConfirmBatchSignDialog with the ids and the schedule id
 * and closes the screen once the dialog reports success; confirming with nothing ticked just
 * closes the screen.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectMemberForBatchSignLessonAdapter;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.databinding.ActivityBatchSignLessonBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.dialog.ConfirmBatchSignDialog;
import com.welrolor.lianlian.np.viewmodel.fitness.BatchSignLessonViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BatchSignLessonActivity extends BaseListActivity<LessonMember, ActivityBatchSignLessonBinding, BatchSignLessonViewModel> implements View.OnClickListener {

    private static final String TAG = "BatchSignLessonActivity";

    private Long lessonId;
    /**
     * Ids of ticked members; this list, not the row icons, decides what gets signed.
     */
    private List<Long> selectedList;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getLongExtra("lessonId", 0);
        }
        // Makes sure a list exists before any click handler adds to it.
        selectedList = ArrayUtils.null2Empty(selectedList);
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llAllCheck.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<LessonMember, BaseViewHolder> getAdapter() {
        return new SelectMemberForBatchSignLessonAdapter(R.layout.item_batch_sign_lesson_member_list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Toggles this member's id and repaints only the tapped row's icon. For example, ticking
        // two rows and then unticking one sets the label to batch_sign(1).
        LessonMember bean = (LessonMember) adapter.getItem(position);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        Long id = bean.getId();
        if (selectedList.contains(id)) {
            // Because id is a Long object, this calls remove(Object) and removes by value, not by
            // index.
            selectedList.remove(id);
            ivCheck.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        } else {
            selectedList.add(id);
            ivCheck.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
        }
        binding.tvConfirm.setText(ResourceUtils.getString(R.string.batch_sign) + "(" + selectedList.size() + ")");
    }

    @Override
    public void observeListData(List<LessonMember> list, int totalCount) {
        super.observeListData(list, totalCount);
        // After every list load the header icon goes back to unchecked.
        binding.ivCheckIcon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Every page request is filtered to this schedule, with fixed flag 3 and category 2.
        requestMap.put("courseScheduleId", lessonId);
        requestMap.put("flag", 3);
        requestMap.put("category", 2);
        return requestMap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llAllCheck.getId()) {
            // The mode depends on the label: when it reads all_check, this tap selects everything,
            // otherwise it clears everything.
            if (StringUtils.equals(ResourceUtils.getString(R.string.all_check), binding.tvCheck.getText())) {
                if (ArrayUtils.isNotEmpty(list)) {
                    for (LessonMember bean : list) {
                        Long id = bean.getId();
                        // Only missing ids are added, so no id appears twice. With 2 of 5 loaded
                        // rows already ticked, the list ends with 5 ids.
                        if (!selectedList.contains(id)) {
                            selectedList.add(id);
                        }
                    }
                }
                binding.tvCheck.setText(ResourceUtils.getString(R.string.cancel_all_check));
                binding.ivCheckIcon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else {
                selectedList.clear();
                binding.tvCheck.setText(ResourceUtils.getString(R.string.all_check));
                binding.ivCheckIcon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
            // The adapter is given the list so that every row redraws its check icon to match.
            binding.tvConfirm.setText(ResourceUtils.getString(R.string.batch_sign) + "(" + selectedList.size() + ")");
            ((SelectMemberForBatchSignLessonAdapter) mAdapter).setSelectedList(selectedList);
        } else if (v.getId() == binding.tvConfirm.getId()) {
            // Nothing to sign, so the screen closes without opening the dialog.
            if (ArrayUtils.isEmpty(selectedList)) {
                finish();
                return;
            }
            Bundle bundle = new Bundle();
            // The ids go to the dialog as a JSON array string under "sign_id".
            bundle.putString("sign_id", GsonUtils.toJson(selectedList));
            bundle.putLong("courseScheduleId", lessonId);
            ConfirmBatchSignDialog dialog = ConfirmBatchSignDialog.getInstance();
            dialog.setArguments(bundle);
            dialog.setOnBatchSignResultCallback(result -> {
                // The screen closes only on success; after a failure the user stays here and can
                // try again.
                if (result) {
                    finish();
                }
            });
            dialog.show();
        }
    }
}
