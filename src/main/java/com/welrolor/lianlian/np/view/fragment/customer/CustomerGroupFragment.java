/*
 * Shows a pager of customer cards: onCreateView inflates the data-bound layout, styles the call
 * view, then fills the ViewPager with thirty CustomerCardFragment pages built in memory. The
 * binding field is assigned first, and both init methods read it, so they must run after
 * inflation.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.MyPageAdapter;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.constant.ViewPageTransformAnim;
import com.welrolor.lianlian.np.databinding.FragmentCustomerGroupBinding;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerGroupFragment extends Fragment {

    private FragmentCustomerGroupBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_group, container, false);
        initView();
        initViewPage();
        return binding.getRoot();
    }

    private void initView() {
        FontUtils.INSTANCE.setTextFont(binding.tvCall, "MaterialIcons", "call");
    }

    /**
     * Builds the fragment list and the title list in step, so index i of each describes the same
     * page; page i gets a customer whose name is the fixed prefix followed by i, e.g. page 7 shows
     * that prefix plus 7 and is titled "7".
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Customer customer = new Customer();
            customer.setName("姓名" + i);
            CustomerCardFragment customerCardFragment = new CustomerCardFragment(customer);
            list.add(customerCardFragment);
            titles.add(i + "");
        }
        ViewPager viewPager = binding.viewpage;
        // Uses the child fragment manager because the card pages are nested inside this fragment
        // rather than added to the activity.
        MyPageAdapter viewPageAdapter = new MyPageAdapter(getChildFragmentManager());
        viewPageAdapter.addTitlesAndFragments(list, titles);
        viewPager.setAdapter(viewPageAdapter);
        // Passing true makes ViewPager draw its pages in reverse order while the zoom-out slide
        // transform is applied.
        viewPager.setPageTransformer(true, ViewPageTransformAnim.ZoomOutSlideTransformer.getAnimator());
    }
}
