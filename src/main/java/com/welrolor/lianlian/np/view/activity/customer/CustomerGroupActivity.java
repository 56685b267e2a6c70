/*
 * Shows two pages, each a new CustomerGroupFragment, under a MagicIndicator tab bar driven by a
 * CommonNavigator.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.MagicIndicatorAdapter;
import com.welrolor.lianlian.np.adapter.MyPageAdapter;
import com.welrolor.lianlian.np.databinding.ActivityCustomerGroupBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerGroupFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CustomerGroupActivity extends BaseActivity {
    private ActivityCustomerGroupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_group);
        initSlidingTabLayout();
    }

    /**
     * Keeps the tab bar and pager in step in both directions: a tab click sets the pager's current
     * item, and ViewPagerHelper.bind moves the indicator when the pager is swiped. The same titles
     * list labels both the indicator adapter and the page adapter, so their counts match and page
     * i pairs with title i.
     */
    private void initSlidingTabLayout() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<String> titles = Arrays.asList("标题1", "标题2");
        MagicIndicatorAdapter adapter = new MagicIndicatorAdapter(titles);
        // The indicator line is hidden, and the normal and selected text colours are resolved from
        // resources.
        adapter.isShowIndicator(false)
                .setNormalTextColor(getResources().getColor(R.color.textColor1))
                .setSelectTextColor(getResources().getColor(R.color.themeColor))
                .setOnTabClickListener(index -> binding.viewpage.setCurrentItem(index));
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragments = Arrays.asList(
                new CustomerGroupFragment(),
                new CustomerGroupFragment()
        );
        MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        myPageAdapter.addTitlesAndFragments(fragments, titles);
        binding.viewpage.setAdapter(myPageAdapter);
        ViewPagerHelper.bind(magicIndicator, binding.viewpage);

    }
}
