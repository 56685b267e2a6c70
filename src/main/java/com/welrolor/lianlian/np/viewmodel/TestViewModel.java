/*
 * Supplies the tab base view model with two tabs, a CallTaskFragment built with 1 titled "待执行" and
 * one built with 2 titled "已完成", in that order.
 */
package com.welrolor.lianlian.np.viewmodel;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.LinkedList;
import java.util.List;

public class TestViewModel extends BaseTabViewModel {
    private static final String TAG = "TestViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Each call builds new fragment instances and a new list rather than reusing earlier ones.
        List<NavigatorBean> list = new LinkedList<>();
        NavigatorBean item = new NavigatorBean();
        item.setFragment(new CallTaskFragment(1));
        item.setTitle("待执行");
        list.add(item);

        NavigatorBean item1 = new NavigatorBean();
        item1.setFragment(new CallTaskFragment(2));
        item1.setTitle("已完成");
        list.add(item1);
        return list;
    }
}
