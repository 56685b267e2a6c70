/*
 * Screen listing successfully uploaded recordings, with a manage mode for selecting and deleting
 * them. Tapping the title's right area reveals check icons and the bottom bar. Row taps toggle an
 * item's checked flag and track its call time in checkList, while the first button toggles
 * select-all across the adapter data. The second button deletes through the view model, either
 * every succeeded record or a set of call times. checkList is created in initData, and row taps
 * rely on it being non-null.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseUploadActivity;
import com.welrolor.lianlian.np.viewmodel.setting.UploadRecordingViewModel;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：上传成功列表
 */
public class UploadedActivity extends BaseUploadActivity<ActivityUploadRecordingBinding, UploadRecordingViewModel> implements View.OnClickListener {

    private static final String TAG = "UploadingFragment";

    /**
     * Tracks the select-all toggle; it flips on each press of the first button and decides which
     * deletion path the second button takes.
     */
    private boolean isAllChecked;

    /**
     * Call times of rows toggled by individual taps; the call time serves as the key identifying a
     * recording here.
     */
    private List<Long> checkList;

    @Override
    protected void initData() {
        super.initData();
        checkList = new ArrayList<>();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.title.setTitle("上传成功");
        binding.title.setRightTitle("管理");
        binding.llTip.setVisibility(View.VISIBLE);
        binding.tvTip.setText("上传成功记录只保留三天，超过三天自动清除");
        binding.title.findViewById(R.id.ll_right).setOnClickListener(this);
        binding.llBtn1.setOnClickListener(this);
        binding.llBtn2.setOnClickListener(this);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("params", ArrayUtils.createList(UploadStatus.UPLOAD_SUCCEED.getStatus()));
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SysRecording recording = ((SysRecording) adapter.getItem(position));
        long callTime = recording.getCallTime();
        // The item's checked flag drives its check icon, so the row is redrawn right after the
        // flag is flipped.
        recording.setChecked(!recording.isChecked());
        adapter.notifyItemChanged(position);

        if (checkList.contains(callTime)) {
            // callTime is a long, so it is boxed and remove(Object) runs, removing the matching
            // value rather than treating the number as an index.
            checkList.remove(callTime);
        } else {
            checkList.add(callTime);
        }
    }

    @Override
    public void onClick(View v) {
        // Pressing while the flag is false relabels the button as cancel-select-all and checks
        // every loaded item; pressing again unchecks them all, and the flag flips only after the
        // items are updated.
        if (v.getId() == binding.llBtn1.getId()) {
            // 全选
            binding.tvBtn1.setText(isAllChecked ? "全选" : "取消全选");
            List<SysRecording> recordingList = adapter.getData();
            if (ArrayUtils.isNotEmpty(recordingList)) {
                for (SysRecording recording : recordingList) {
                    recording.setChecked(!isAllChecked);
                }
            }
            isAllChecked = !isAllChecked;
            adapter.notifyDataSetChanged();
        } else if (v.getId() == binding.title.findViewById(R.id.ll_right).getId()) {
            // Entering manage mode only reveals the check icons and bottom bar; nothing is
            // selected yet.
            adapter.showCheckIcon(true);
            binding.llBottomBtn.setVisibility(View.VISIBLE);
        } else if (v.getId() == binding.llBtn2.getId()) {
            // 删除
            if (isAllChecked) {
                // With select-all on, checked items are gathered from the adapter data itself, so
                // any rows unchecked by tapping afterwards are left out.
                List<Long> checkedTimes = new ArrayList<>();
                for (SysRecording recording : adapter.getData()) {
                    if (recording.isChecked()) {
                        checkedTimes.add(recording.getCallTime());
                    }
                }
                // If every row is still checked, the whole succeeded status is deleted in one call
                // and the bottom bar is hidden; otherwise only the gathered call times are
                // deleted.
                if (checkedTimes.size() == adapter.getData().size()) {
                    vm.deleteByStatus(UploadStatus.UPLOAD_SUCCEED);
                    binding.llBottomBtn.setVisibility(View.GONE);
                } else {
                    vm.deleteRecordingByCallTime(checkedTimes);
                }
            } else {
                // Without select-all, deletion uses the call times collected from individual row
                // taps.
                vm.deleteRecordingByCallTime(checkList);
                // list comes from the base class; the bar is hidden only if that list is already
                // empty at this point.
                if (ArrayUtils.isEmpty(list)) {
                    binding.llBottomBtn.setVisibility(View.GONE);
                }
            }
        }
    }
}
