/*
 * Lists notice items through the base list fragment, using the local-notice row layout. It builds
 * on the base request parameters by adding title and name keys. It also reads the stored
 * notification messages into a field when its data is set up.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.LocalMessage;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.LocalNoticeAdapter;
import com.welrolor.lianlian.np.bean.NoticeList;
import com.welrolor.lianlian.np.databinding.FragmentLocalNoticeBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.LocalNoticeFragmentViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;

import java.util.List;

public class LocalNoticeFragment extends BaseListFragment<NoticeList.NoticeItem,
        FragmentLocalNoticeBinding,
        LocalNoticeFragmentViewModel> {
    private static final String TAG = "LocalNotification";

    private List<LocalMessage> list;

    @Override
    protected void initData() {
        super.initData();

        // Reads the notification messages kept in local storage through CommonDataRepo.
        list = CommonDataRepo.getNotificationMessage();
    }

    @Override
    protected RequestMap initRequestMap() {
        // Starting from the base map keeps whatever parameters the base fragment puts in, then
        // adds to them.
        RequestMap requestMap = super.initRequestMap();
        // The title and name keys are always sent, each with an empty string.
        requestMap.put("title", "");
        requestMap.put("name", "");
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<NoticeList.NoticeItem, BaseViewHolder> getAdapter() {
        return new LocalNoticeAdapter(R.layout.item_local_notice_recording);
    }

}
