/*
 * Abstract MagicIndicator CommonNavigatorAdapter that holds the tab list, text and indicator
 * styling, and per-tab badge data for subclasses that build the tab title views. getCount reads
 * the list given to setData, and getIndicator builds a LinePagerIndicator only when showing is
 * switched on. The badge methods change the maps and then call notifyDataSetChanged so the
 * navigator rebuilds. The styling setters and setData only assign fields, so their values take
 * effect on the next rebuild.
 */
package com.welrolor.lianlian.np.adapter.navigator.base;

import android.content.Context;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class BaseNavigatorAdapter extends CommonNavigatorAdapter {

    private static final String TAG = "BaseNavigatorAdapter";

    /**
     * Null until setData is called, and getCount reports zero tabs while it is null. setData
     * stores the caller's list reference rather than a copy.
     */
    public List<NavigatorBean> mFragmentList;
    /**
     * Normal and selected colors start from the same resource color. The setters below replace
     * them without redrawing.
     */
    protected int mNormalTextColor = ResourceUtils.getColor(R.color.black60);
    protected int mSelectTextColor = ResourceUtils.getColor(R.color.black60);

    //指示器是否显示
    protected boolean isShowIndicator;
    //指示器颜色
    protected int indicatorColor = ResourceUtils.getColor(R.color.themeColor);
    //指示器偏移
    protected int indicatorYOffset = 0;
    //指示器长度
    protected float indicatorWidth = 0f;

    //字体大小
    protected float textSize;

    //显示角标
    protected Map<Integer, String> msgIndexTagMap = new HashMap<>();
    /**
     * Badge counts keyed by tab position. showMsg and hideMsg edit it, and each edit triggers a
     * rebuild.
     */
    protected Map<Integer, Integer> msgCountMap = new HashMap<>();

    protected OnTabClickListener listener;


    public void isShowIndicator(boolean show) {
        isShowIndicator = show;
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setIndicatorYOffset(int yOffset) {
        indicatorYOffset = yOffset;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<NavigatorBean> fragmentList) {
        mFragmentList = fragmentList;
    }

    public void showMsg(int index, int msgCount) {
        // Putting an index that is already present replaces its old count.
        msgCountMap.put(index, msgCount);
        notifyDataSetChanged();
    }

    public void showMsg(Map<Integer, Integer> msgMap) {
        // Replaces every badge at once. A null or empty map leaves no badges. Entries are copied,
        // so later edits to msgMap have no effect here.
        msgCountMap.clear();
        if (MapUtils.isNotEmpty(msgMap)) {
            msgCountMap.putAll(msgMap);
        }
        notifyDataSetChanged();
    }

    public void hideMsg(int index) {
        // Removing an index that has no badge changes nothing, but the navigator is still rebuilt.
        msgCountMap.remove(index);
        notifyDataSetChanged();
    }

    public void setMsgIndexTagMap(Map<Integer, String> msgIndexTagMap) {
        // Keeps the caller's map itself, so later edits to it show up on the next rebuild.
        this.msgIndexTagMap = msgIndexTagMap;
        notifyDataSetChanged();
    }

    public void setNormalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    @Override
    public int getCount() {
        return null == mFragmentList ? 0 : mFragmentList.size();
    }

    public List<NavigatorBean> getData() {
        return mFragmentList;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        // When showing is off, null is returned and no indicator is created.
        if (isShowIndicator) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(indicatorColor);
            //默认自适应宽度，设置了宽度时使用固定宽度
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            // Example: width 40f switches to MODE_EXACTLY with a 40 px line, while 0f keeps
            // MODE_WRAP_CONTENT from the line above.
            if (indicatorWidth != 0f) {
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(indicatorWidth);
            }
            // Line height and corner radius are fixed and have no setters.
            indicator.setLineHeight(8f);
            indicator.setYOffset(indicatorYOffset);
            indicator.setRoundRadius(5f);
            return indicator;
        }
        return null;
    }


    /**
     * Callback carrying the position of the tapped tab.
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }

}
