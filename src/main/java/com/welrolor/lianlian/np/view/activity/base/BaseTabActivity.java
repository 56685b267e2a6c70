/*
 * Builds a tabbed screen from the view model's navigator list, turning each NavigatorBean into a
 * page in the view pager and a tab in a MagicIndicator. initData must fill showViewList before
 * initUI runs. initUI finds the pager and indicator in the view tree, builds the page adapter and
 * then the tab navigator, and finally links the two through ViewPagerHelper. Tab taps move the
 * pager, and page selections come back through onPageSelectedListener.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elvishew.xlog.XLog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.view.IPageAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;
import com.welrolor.lianlian.np.helper.ViewPagerHelper;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ViewUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class BaseTabActivity<VB extends ViewDataBinding,
        VM extends BaseTabViewModel> extends
        BaseObserverActivity<VB, VM>
        implements
        BaseNavigatorAdapter.OnTabClickListener,
        ViewPagerHelper.OnPageSelectedListener {

    private static final String TAG = "BaseTabActivity";

    protected List<NavigatorBean> showViewList;
    protected MagicIndicator magicIndicator;
    protected BaseNavigatorAdapter navigatorAdapter;
    protected IViewPager mViewPager;
    protected IPageAdapter iPageAdapter;

    /**
     * When true, the last tab does not switch pages in onTabClick.
     */
    protected boolean hasMoreTab = false;
    protected boolean currentShowMoreFragment;

    @Override
    protected void initData() {
        super.initData();
        showViewList = vm.getNavigatorList();
    }

    @Override
    protected void initUI() {
        super.initUI();
        //自动找tabBar
        List<View> childViews = ViewUtils.getAllChildViews(rootView);
        // Walks every descendant of rootView in order, keeping the first IViewPager and the first
        // MagicIndicator found. An indicator inside a CommonTitleBar is looked up by id only if
        // none was found yet. The check at the top of each pass stops the walk once both are set.
        for (View view : childViews) {
            try {
                if (mViewPager != null && magicIndicator != null) {
                    break;
                } else {
                    if (view instanceof IViewPager) {
                        mViewPager = (IViewPager) view;
                    } else if (view instanceof MagicIndicator) {
                        magicIndicator = (MagicIndicator) view;
                    } else if (view instanceof CommonTitleBar) {
                        CommonTitleBar titleBar = (CommonTitleBar) view;
                        if (magicIndicator == null) {
                            magicIndicator = titleBar.findViewById(R.id.magic_indicator);
                        }
                    }
                }
            } catch (Exception e) {
                XLog.e(TAG + "->initUI->" + ExceptionUtils.getErrorInfo(e));
            }
        }
        // The pager and navigator are built before ViewPagerHelper.bind joins them, with this
        // activity as the page listener.
        initViewPager();
        initNavigator();
        ViewPagerHelper.bind(magicIndicator, mViewPager, this);
    }

    public List<NavigatorBean> getShowViewList() {
        return showViewList;
    }

    private void initViewPager() {
        // Failures here and in initNavigator are printed and swallowed, so initUI always reaches
        // the bind step.
        try {
            //fragment加载
            iPageAdapter = new IPageAdapter(getSupportFragmentManager());
            iPageAdapter.addTitlesAndFragments(showViewList);
            //缓存当前项左右各8个fragment
            mViewPager.setOffscreenPageLimit(8);
            mViewPager.setAdapter(iPageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定导航栏
     */
    private void initNavigator() {
        try {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(isAdjustMode());
            // The tab adapter gets the same showViewList as the page adapter, so tab i matches
            // page i.
            navigatorAdapter = getNavigatorAdapter();
            navigatorAdapter.setData(showViewList);
            navigatorAdapter.setOnTabClickListener(this);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            if (showDividers()) {
                //绘制分割线
                LinearLayout titleContainer = commonNavigator.getTitleContainer();
                // SHOW_DIVIDER_MIDDLE draws the splitter only between tabs, not before the first
                // or after the last.
                titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                titleContainer.setDividerPadding(0);
                titleContainer.setDividerDrawable(ResourceUtils.getDrawable(R.drawable.simple_splitter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabClick(int position) {
        if (hasMoreTab) {  //有更多功能的tab
            // With 4 tabs and hasMoreTab set, tapping index 3 leaves the current page unchanged,
            // while indexes 0 to 2 switch pages.
            if (position != showViewList.size() - 1) {
                //切换到其他tab
                mViewPager.setCurrentItem(position, false);
            }
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onPageSelectedListener(int position) {
        // ignore
    }

    /**
     * Supplies the tab view adapter; initNavigator calls it once during initUI.
     */
    protected abstract BaseNavigatorAdapter getNavigatorAdapter();

    /**
     * Defaults to true; subclasses override it to change CommonNavigator's adjust mode.
     */
    protected boolean isAdjustMode() {
        return true;
    }

    /**
     * 绘制分割线
     */
    protected boolean showDividers() {
        return false;
    }

}
