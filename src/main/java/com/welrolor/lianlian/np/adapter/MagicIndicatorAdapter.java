/*
 * Supplies tab titles and an optional selection indicator to a MagicIndicator CommonNavigator.
 * Callers build it from a title list, chain the setters for click listener, indicator visibility
 * and text colors, and call setRecordCount to add counts to tabs. The navigator then calls
 * getCount, getTitleView for each index, and getIndicator. Counts live in five fields that start
 * at -1, meaning no count. They are read only when a title view is built, so a new count appears
 * only after the navigator rebuilds its titles.
 */
package com.welrolor.lianlian.np.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;

import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicIndicatorAdapter extends CommonNavigatorAdapter {

    // 各个Tab名称
    private final List<String> mTitles;
    // 设置点击事件监听
    private OnTabClickListener mOnClickListener = null;
    /**
     * Off by default, so getIndicator returns null unless this is set to true and a matching type
     * is also set.
     */
    private boolean isShowIndicator;
    /**
     * Stays null until setIndicatorType is called; with null or NULL no indicator is drawn, even
     * when isShowIndicator is true.
     */
    private IndicatorLineType indicatorType; // 标题指示器样式
    // 设置选中和非选中状态文字颜色
    private int mNormalTextColor, mSelectTextColor;
    /**
     * -1 means no count is shown for the tab; any other value, including 0, is appended to the
     * title.
     */
    private int cusCallCount = -1;
    private int cusSmsCount = -1;
    private int weChatCount = -1;
    private int callCount = -1;
    private int smsCount = -1;
    public MagicIndicatorAdapter(List<String> titles) {
        mTitles = titles;
        // Both colors start from the same resource, so selected and unselected tabs look alike
        // until the setters change them.
        mNormalTextColor = MyApplication.getInstance().getResources().getColor(R.color.black60);
        mSelectTextColor = MyApplication.getInstance().getResources().getColor(R.color.black60);
    }

    public MagicIndicatorAdapter setOnTabClickListener(OnTabClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public MagicIndicatorAdapter isShowIndicator(boolean isShowIndicator) {
        this.isShowIndicator = isShowIndicator;
        return this;
    }

    public void setIndicatorType(IndicatorLineType indicatorType) {
        this.indicatorType = indicatorType;
    }

    public MagicIndicatorAdapter setNormalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    public MagicIndicatorAdapter setSelectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
        return this;
    }

    /**
     * Keys 1 to 5 pick the count field to set, and any other key is ignored. Keys 1 and 4 both
     * feed tab 0, and keys 2 and 5 both feed tab 1.
     */
    public void setRecordCount(int key, int countCount) {
        if (key == 1)
            cusCallCount = countCount;
        else if (key == 2)
            cusSmsCount = countCount;
        else if (key == 3)
            weChatCount = countCount;
        else if (key == 4)
            callCount = countCount;
        else if (key == 5)
            smsCount = countCount;
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        // Index must lie within the title list, whose size getCount reports.
        String title = mTitles.get(index);
        // Only one count is appended per tab. Tab 0 uses cusCallCount, and uses callCount only
        // while cusCallCount is -1. Tab 1 prefers cusSmsCount over smsCount in the same way, and
        // tab 2 uses weChatCount. For example, title "Calls" with cusCallCount 12 becomes
        // "Calls<font><small>(12)</small></font>".
        if (index == 0 && cusCallCount != -1){
            title += "<font><small>(" + cusCallCount + ")</small></font>";
        }else if (index == 1 && cusSmsCount != -1){
            title += "<font><small>(" + cusSmsCount + ")</small></font>";
        }else if (index == 2 && weChatCount != -1){
            title += "<font><small>(" + weChatCount + ")</small></font>";
        }else if (index == 0 && callCount != -1){
            title += "<font><small>(" + callCount + ")</small></font>";
        }else if (index == 1 && smsCount != -1){
            title += "<font><small>(" + smsCount + ")</small></font>";
        }
        // Parsing the title as HTML renders the appended count in smaller text.
        titleView.setText(Html.fromHtml(title));
        titleView.setNormalColor(mNormalTextColor);
        titleView.setSelectedColor(mSelectTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The listener is read at click time, so it must be set before a tab is tapped.
        titleView.setOnClickListener(v -> mOnClickListener.onClickListener(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        if (isShowIndicator){
            if (indicatorType == IndicatorLineType.Line) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.themeColor));
                // MODE_EXACTLY makes the line use the fixed width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(85);
                indicator.setLineHeight(8);
                indicator.setRoundRadius(5);
                return indicator;
            } else if (indicatorType == IndicatorLineType.Bezier) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.themeColor));
                return indicator;
            }
        }
        // Returning null leaves the navigator without an indicator.
        return null;
    }

    public enum IndicatorLineType {
        Line,  // 正常线条型
        Bezier,  // 二阶贝塞尔型
        NULL  // 不显示
    }

    // 设置点击事件监听
    public interface OnTabClickListener {
        void onClickListener(int index);
    }
}
