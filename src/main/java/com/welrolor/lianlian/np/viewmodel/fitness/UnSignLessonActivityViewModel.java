/*
 * Builds the two tabs of the unsigned-lesson screen. Each tab is a new UnSignLessonListFragment
 * whose argument Bundle carries UnSignLessonListViewModel._TYPE: 0 for the tab titled un_sign_7d
 * and 1 for the tab titled un_sign_30d.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.os.Bundle;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.UnSignLessonListFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class UnSignLessonActivityViewModel extends BaseTabViewModel {
    private static final String TAG = "UnSignLessonActivityViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        ArrayList<NavigatorBean> navigatorBeans = new ArrayList<>();

        Bundle bundle = new Bundle();
        // The list view model reads this value back and sends it as timeType, so it must stay
        // paired with the tab title beside it.
        bundle.putInt(UnSignLessonListViewModel._TYPE, 0);
        UnSignLessonListFragment fragment = new UnSignLessonListFragment();
        fragment.setArguments(bundle);
        navigatorBeans.add(new NavigatorBean(fragment, ResourceUtils.getString(R.string.un_sign_7d)));

        Bundle b2 = new Bundle();
        b2.putInt(UnSignLessonListViewModel._TYPE, 1);
        UnSignLessonListFragment fragment2 = new UnSignLessonListFragment();
        fragment2.setArguments(b2);
        navigatorBeans.add(new NavigatorBean(fragment2, ResourceUtils.getString(R.string.un_sign_30d)));

        return navigatorBeans;
    }
}
