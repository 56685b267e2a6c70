/*
 * Shows recordings in three pager tabs: waiting, uploaded and failed, wired up by BaseTabActivity
 * through getViewPager, getFragments and getSegmentTabLayout. The binding and the three fragments
 * are created before super.onCreate runs, so these hooks already have them if the base class calls
 * them during its own onCreate. On each resume it queries the system call log and recordings, then
 * refreshes only the tab currently on screen.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyObserve;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.lianlian.np.component.TitleLeftButton;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.manager.SysRecordManager;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.fragment.setting.UploadFailedFragment;
import com.welrolor.lianlian.np.view.fragment.setting.UploadedFragment;
import com.welrolor.lianlian.np.view.fragment.setting.WaitUploadFragment;

import java.util.LinkedHashMap;
import java.util.List;

public class UploadRecordingActivity extends BaseTabActivity {
    private static final String TAG = "UploadVideoActivity";

    private ActivityUploadRecordingBinding binding;

    private WaitUploadFragment waitUploadFragment;
    private UploadedFragment uploadedFragment;
    private UploadFailedFragment uploadFailedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_recording);
        binding.setLifecycleOwner(this);

        binding.titleBar.setLeftView(new TitleLeftButton(this));

        waitUploadFragment = new WaitUploadFragment();
        uploadedFragment = new UploadedFragment();
        uploadFailedFragment = new UploadFailedFragment();

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The returned recordings are not used here; the callback only triggers a reload of the
        // visible tab. Indices 0 to 2 match the insertion order in getFragments.
        SysRecordManager.getInstance().querySysCallLogAndRecording(new MyObserve<List<SysRecording>>() {

            @Override
            public void onNext(List<SysRecording> recordings) {
                int currentItem = binding.viewpage.getCurrentItem();
                if (currentItem == 0) {
                    waitUploadFragment.autoRefresh();
                } else if (currentItem == 1) {
                    uploadedFragment.autoRefresh();
                } else if (currentItem == 2) {
                    uploadFailedFragment.autoRefresh();
                }

            }
        });

    }

    @Override
    protected ViewPager getViewPager() {
        return binding.viewpage;
    }

    @Override
    protected LinkedHashMap<String, Fragment> getFragments() {
        // LinkedHashMap keeps insertion order, which fixes the tab order and the page indices
        // checked in onResume.
        LinkedHashMap<String, Fragment> fragmentLinkedHashMap = new LinkedHashMap<>();
        fragmentLinkedHashMap.put("等待上传", waitUploadFragment);
        fragmentLinkedHashMap.put("上传成功", uploadedFragment);
        fragmentLinkedHashMap.put("上传失败", uploadFailedFragment);

        return fragmentLinkedHashMap;
    }

    @Override
    protected SegmentTabLayout getSegmentTabLayout() {
        // The segment control lives inside the title bar rather than in the page body.
        return binding.titleBar.findViewById(R.id.segment);
    }

}
