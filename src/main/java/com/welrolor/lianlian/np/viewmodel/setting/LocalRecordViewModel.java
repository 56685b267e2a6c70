/*
 * Supplies the tab definitions for a local records screen: a dial history tab (拨打历史) and an upload
 * records tab (上传记录), in that order. Each NavigatorBean carries a newly created fragment, a title,
 * and two mipmap icons, one for the unselected state and one for the selected state.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.setting.LocalDialRecordFragment;
import com.welrolor.lianlian.np.view.fragment.setting.UploadRecordFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.LinkedList;
import java.util.List;

public class LocalRecordViewModel extends BaseTabViewModel {

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // A new list and new fragments are built on every call, so no instances are shared between
        // calls.
        List<NavigatorBean> tabList = new LinkedList<>();

        NavigatorBean recording = new NavigatorBean();
        recording.setFragment(new LocalDialRecordFragment());
        recording.setNormalImgId(R.mipmap.ic_call_record_normal);
        recording.setSelectedImgId(R.mipmap.ic_call_record_selected);
        recording.setTitle("拨打历史");
        tabList.add(recording);

        NavigatorBean uploaded = new NavigatorBean();
        uploaded.setFragment(new UploadRecordFragment());
        uploaded.setNormalImgId(R.mipmap.ic_upload_record_normal);
        uploaded.setSelectedImgId(R.mipmap.ic_upload_record_selected);
        uploaded.setTitle("上传记录");
        tabList.add(uploaded);

        return tabList;
    }
}
