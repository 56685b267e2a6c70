/*
 * Base for filter-menu adapters that work on either a clue search or a customer search, sharing
 * the connect and sort title logic and the loading of option lists from a customer config.
 * setCusClueSearch stores the search and then redraws the stage and connect titles. This means the
 * title views must already be assigned when it is called. Subclasses render the stage and validity
 * titles and fill the stage list.
 */
package com.welrolor.lianlian.np.adapter.base;

import android.content.Context;
import android.widget.TextView;

import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.base.BaseSearch;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.ConnectStatus;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseCustomerClueMenuAdapter<S extends BaseSearch> extends MyMenuAdapter {
    private static final String TAG = "BaseCustomerMenuAdapter";

    /**
     * Null until setCusClueSearch runs; the type checks below then fall through to their defaults.
     */
    protected S baseSearch;

    protected MenuSingleSelectView sortView, connectView;
    protected TextView tvSort, tvConnect;
    protected MyFontTextView ftvSortArrow, ftvConnectArrow;

    public BaseCustomerClueMenuAdapter(Context context, List<MenuType> menuTypes) {
        super(context, menuTypes);
    }

    public void setCusClueSearch(S baseSearch) {
        this.baseSearch = baseSearch;
        resetStageTitleView();
        resetConnectTitleView();
    }

    public abstract void resetStageTitleView();

    public abstract void resetValidityTitleView();

    public abstract void setFilterViewColor(int currentItem);

    public void resetConnectTitleView() {
        // The title stays in the theme color only when a specific connect filter is chosen.
        Integer themeColor = mThemeColor;
        String connect = "";
        // A search of any other type, or null, leaves connect empty and so shows the default
        // label.
        if (baseSearch instanceof ClueSearch) {
            connect = ((ClueSearch) baseSearch).getConnect();
        } else if (baseSearch instanceof CustomerSearch) {
            connect = ((CustomerSearch) baseSearch).getConnect();
        }

        // Example: connect "全部" or empty shows "联系" in the normal color, while any other value is
        // shown as-is in the theme color.
        if (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            themeColor = mNormalTextColor;
            connect = "联系";
        }

        tvConnect.setText(connect);
        tvConnect.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * Only the color changes here; the sort label text is left as it is.
     */
    protected void resetSortTitleView() {
        Integer themeColor = mThemeColor;

        if (baseSearch instanceof ClueSearch) {
            if (StringUtils.isEmpty(((ClueSearch) baseSearch).getSorting().getPxStr())) {
                themeColor = mNormalTextColor;
            }
        } else if (baseSearch instanceof CustomerSearch) {
            if (StringUtils.isEmpty(((CustomerSearch) baseSearch).getSorting().getPxStr())) {
                themeColor = mNormalTextColor;
            }
        }

        tvSort.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * Clue searches always list every ConnectStatus key and ignore the config, while customer
     * searches take their connect options from the config.
     */
    public void setConfigList2Menu(CustomerConfig customerConfig) {
        if (baseSearch instanceof ClueSearch) {
            connectView.setList(ConnectStatus.getAllKeys());
        } else if (baseSearch instanceof CustomerSearch) {
            connectView.setList(CusConfigManager.getConnectList(customerConfig));
        }
        // The stage list is refreshed for every search type, even when the connect list was not
        // touched.
        refreshMenuStageList(CusConfigManager.getStageList(customerConfig));
    }

    protected abstract void refreshMenuStageList(List<String> stageList);
}
