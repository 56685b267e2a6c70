/*
 * Supplies the two tabs of the call-task screen to BaseTabViewModel, each a CallTaskFragment keyed
 * by a status number.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.LinkedList;
import java.util.List;

public class CallTaskActivityViewModel extends BaseTabViewModel {

    private static final String TAG = "CallTaskActivityViewModel";

    public CallTaskActivityViewModel(Intent intent) {
        super(intent);
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        List<NavigatorBean> navigatorList = new LinkedList<>();

        NavigatorBean navigatorBean1 = new NavigatorBean();
        navigatorBean1.setFragment(new CallTaskFragment(1));
        navigatorBean1.setTitle("进行中");
        navigatorList.add(navigatorBean1);

        NavigatorBean navigatorBean2 = new NavigatorBean();
        navigatorBean2.setFragment(new CallTaskFragment(2));
        navigatorBean2.setTitle("已完成");
        navigatorList.add(navigatorBean2);
        return navigatorList;
    }
}
