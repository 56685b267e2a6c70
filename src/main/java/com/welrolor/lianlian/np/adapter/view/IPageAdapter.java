package com.welrolor.lianlian.np.adapter.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrolor.lianlian.np.bean.NavigatorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab screen: one fragment per navigator bean, titled by the bean.
 */
public class IPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The pages learn that they are shown through setUserVisibleHint (see BaseFragment).
     */
    @SuppressWarnings("deprecation")
    public IPageAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addTitlesAndFragments(List<NavigatorBean> navigatorList) {
        if (navigatorList == null) {
            return;
        }
        for (NavigatorBean bean : navigatorList) {
            fragments.add(bean.getFragment());
            titles.add(bean.getTitle());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
