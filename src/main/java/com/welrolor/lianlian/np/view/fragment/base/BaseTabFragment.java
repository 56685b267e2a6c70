/*
 * Base fragment for tabbed screens. It finds a ViewPager and a MagicIndicator in its binding,
 * looking inside a title bar for the indicator if needed. It fills the pager with the view model's
 * navigator list and builds a CommonNavigator from the same list, then links the two with
 * ViewPagerHelper. Subclasses supply the tab adapter and may turn on adjust mode, and tapping a
 * tab jumps to its page without animation.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.view.IPageAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.helper.ViewPagerHelper;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ViewUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 基类视图层
 * 内置liveData观察者
 */
public abstract class BaseTabFragment<VB extends ViewDataBinding, VM extends BaseTabViewModel>
        extends BaseObserverFragment<VB, VM>
        implements BaseNavigatorAdapter.OnTabClickListener, ViewPagerHelper.OnPageSelectedListener{

    private static final String TAG = "BaseTabFragment";

    protected ViewPager mViewPager;
    protected MagicIndicator magicIndicator;
    /**
     * Read once in initUI; it drives both the pages and the tab labels, so their order matches.
     */
    private List<NavigatorBean> showViewList;
    protected BaseNavigatorAdapter navigatorAdapter;
    protected IPageAdapter iPageAdapter;

    @Override
    protected void initUI() {
        super.initUI();
        // initUI reads vm and binding directly, so both must be set before it runs.
        showViewList = vm.getNavigatorList();
        List<View> list = ViewUtils.getAllChildViews(binding.getRoot());
        for (View view : list) {
            try {
                // Scanning stops as soon as both views are set.
                if (mViewPager == null || magicIndicator == null) {
                    if (view instanceof ViewPager) {
                        mViewPager = (ViewPager) view;
                    } else if (view instanceof MagicIndicator) {
                        magicIndicator = (MagicIndicator) view;
                    } else if (view instanceof CommonTitleBar) {
                        // The title bar is searched by the magic_indicator id only while no
                        // indicator has been found.
                        CommonTitleBar titleBar = (CommonTitleBar) view;
                        if (magicIndicator==null){
                            magicIndicator = titleBar.findViewById(R.id.magic_indicator);
                        }
                    }
                } else {
                    break;
                }
            } catch (Exception e) {
                XLog.e(TAG+"->initUI->" + ExceptionUtils.getErrorInfo(e));
            }
        }

        initViewPager();
        initNavigator();

        // Linking happens only when both views were found.
        if (magicIndicator!=null&&mViewPager!=null){
            ViewPagerHelper.bind(magicIndicator, mViewPager, this);
        }
    }

    private void initViewPager(){
        // With no tabs, neither pager adapter nor navigator is built; with tabs, mViewPager must
        // have been found.
        if (ArrayUtils.isNotEmpty(showViewList)) {
            // The child fragment manager is used because the pages are fragments nested in this
            // one.
            iPageAdapter = new IPageAdapter(getChildFragmentManager());
            iPageAdapter.addTitlesAndFragments(showViewList);
            // The offscreen limit equals the tab count, so with 4 tabs all 4 page fragments stay
            // alive while switching.
            mViewPager.setOffscreenPageLimit(showViewList.size());
            mViewPager.setAdapter(iPageAdapter);
        }
    }

    private void initNavigator(){
        if (ArrayUtils.isNotEmpty(showViewList)) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(isAdjustMode());
            // A new adapter is asked from the subclass each time and given the same list and this
            // fragment as click listener.
            navigatorAdapter = getNavigatorAdapter();
            navigatorAdapter.setData(showViewList);
            navigatorAdapter.setOnTabClickListener(this);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    /**
     * Default false; CommonNavigator's adjust mode spreads the tabs across the full width instead
     * of letting them scroll.
     */
    protected boolean isAdjustMode(){
        return false;
    }

    @Override
    public void onTabClick(int position) {
        // false jumps straight to the page without a smooth scroll.
        mViewPager.setCurrentItem(position,false);
    }

    @Override
    public void onPageSelectedListener(int newPosition) {

    }

    /**
     * @return 获取标签布局适配器
     */
    abstract protected BaseNavigatorAdapter getNavigatorAdapter();
}
