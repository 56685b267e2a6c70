/*
 * Returns a new list of two NavigatorBean entries, each pairing a newly created fragment with its
 * tab title: notifications (通知) first, then announcements (公告).
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.setting.LocalNoticeFragment;
import com.welrolor.lianlian.np.view.fragment.setting.LocalNotificationFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.LinkedList;
import java.util.List;

public class LocalNoticeTabViewModel extends BaseTabViewModel {

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Each call creates a new list and new fragment instances, so no instances are shared
        // between calls.
        List<NavigatorBean> tabList = new LinkedList<>();

        // Insertion order decides the order of the returned entries, so the notification entry
        // comes first.
        NavigatorBean notification = new NavigatorBean();
        notification.setFragment(new LocalNotificationFragment());
        notification.setTitle("通知");
        tabList.add(notification);

        NavigatorBean notice = new NavigatorBean();
        notice.setFragment(new LocalNoticeFragment());
        notice.setTitle("公告");
        tabList.add(notice);

        return tabList;
    }
}
