/*
 * Builds the drop-down filter menu for clue search. The header has validity, connect, sort and
 * filter tabs, and a content panel is built for each matching menu type in titleList. Header taps
 * go to the inherited listener. Panel picks go to onMenuItemClickListener with fixed positions: 0
 * for validity, 1 for connect, 2 for sort. onMenuOpen highlights the opened tab's title and arrow
 * in the theme color and resets the other two from baseSearch; onMenuClose resets only the closing
 * tab. getMenuView and getContentView must run before these callbacks, because the views they use
 * are created there.
 */
package com.welrolor.lianlian.np.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.base.BaseCustomerClueMenuAdapter;
import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.constant.Sorting;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ClueMenuAdapter extends BaseCustomerClueMenuAdapter<ClueSearch> {
    private static final String TAG = "DropMenuAdapter";

    private TextView tvValidity, tvFilter;
    private MyFontTextView ftvFilterArrow, ftvValidityArrow;

    private OnMenuItemClickListener onMenuItemClickListener;

    public ClueMenuAdapter(Context context, List<MenuType> titleList) {
        super(context, titleList);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T onMenuItemClickListener) {
        this.onMenuItemClickListener = (OnMenuItemClickListener) onMenuItemClickListener;
    }

    @Override
    public View getMenuView(ViewGroup parentView) {
        View view = mInflater.inflate(R.layout.layout_clue_drop_down_menu, parentView, false);
        tvValidity = view.findViewById(R.id.tv_validity);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvSort = view.findViewById(R.id.tv_sort);
        tvFilter = view.findViewById(R.id.tv_filter);

        ftvFilterArrow = view.findViewById(R.id.ftv_filter_arrow);
        ftvValidityArrow = view.findViewById(R.id.ftv_validity_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);
        // Header taps are wired only if the listener was set before this view was built.
        if (listener != null) {
            view.findViewById(R.id.ll_validity).setOnClickListener(view1 -> listener.onMenuClickListener(MenuType.VIEW_VALIDITY));
            view.findViewById(R.id.ll_connect).setOnClickListener(view12 -> listener.onMenuClickListener(MenuType.VIEW_CONNECT));
            view.findViewById(R.id.ll_sort).setOnClickListener(view13 -> listener.onMenuClickListener(MenuType.VIEW_SORT));
            view.findViewById(R.id.ll_filter).setOnClickListener(view14 -> listener.onMenuClickListener(MenuType.VIEW_SELECT_DIALOG));
        }
        return view;
    }

    private MenuSingleSelectView validityView;

    @Override
    public List<View> getContentView(ViewGroup parentView) {
        List<View> viewList = new ArrayList<>();

        // Panels are added in titleList order, and only for the validity, connect and sort types.
        // The connect panel receives no list here.
        for (MenuType key : titleList) {
            if (key == MenuType.VIEW_VALIDITY) {
                validityView = new MenuSingleSelectView(mContext, parentView);
                // The listener is read when a panel item is tapped, so it must be set before then.
                validityView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onValidityListener(s, 0));
                validityView.setList(Validity.getAllKeys());
                viewList.add(validityView.getView());
            } else if (key == MenuType.VIEW_CONNECT) {
                connectView = new MenuSingleSelectView(mContext, parentView);
                connectView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onConnectListener(s, 1));
                viewList.add(connectView.getView());
            } else if (key == MenuType.VIEW_SORT) {
                sortView = new MenuSingleSelectView(mContext, parentView);
                // The picked display string is mapped back to its Sorting before being passed on.
                sortView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onSortListener(Sorting.getSortByPxStr(s), 2));
                List<String> sortPxStrList = Sorting.getAllPxStr();
                // Shows only the first six sort strings; subList throws IndexOutOfBoundsException
                // if Sorting returns fewer than six.
                sortView.setList(sortPxStrList.subList(0, 6));
                viewList.add(sortView.getView());
            }
        }
        return viewList;
    }

    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onValidityListener(String validity, int position);

        void onConnectListener(String connect, int position);

        void onSortListener(Sorting sorting, int position);
    }

    @Override
    public void onMenuOpen(int position) {
        if (position == 0) {
            // Preselects the current search value in the opened panel before highlighting its tab.
            validityView.setDefaultVal(baseSearch.getValidity());
            tvValidity.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvValidityArrow, "MyIconFont", arrowUp, mThemeColor);
            resetConnectTitleView();
            resetSortTitleView();
        } else if (position == 1) {
            connectView.setDefaultVal(baseSearch.getConnect());
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowUp, mThemeColor);
            resetValidityTitleView();
            resetSortTitleView();
        } else if (position == 2) {
            sortView.setDefaultVal(baseSearch.getSorting().getPxStr());
            tvSort.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowUp, mThemeColor);
            resetValidityTitleView();
            resetConnectTitleView();
        }
    }

    @Override
    public void onMenuClose(int position) {
        if (position == 0) {
            resetValidityTitleView();
        } else if (position == 1) {
            resetConnectTitleView();
        } else if (position == 2) {
            resetSortTitleView();
        }
    }

    @Override
    public void setFilterViewColor(int color) {
        ftvFilterArrow.setTextColor(color);
        tvFilter.setTextColor(color);
    }

    @Override
    public void resetStageTitleView() {//重写父类方法
    }

    @Override
    public void resetValidityTitleView() {
        Integer color = mThemeColor;
        String validity = baseSearch.getValidity();
        // An empty value or "全部" means no filter, so the title shows "全部" in the normal color. A
        // chosen value is shown as the title in the theme color.
        if (StringUtils.isEmpty(validity) || StringUtils.equals("全部", validity)) {
            color = mNormalTextColor;
            validity = "全部";
        }
        tvValidity.setText(validity);
        tvValidity.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvValidityArrow, "MyIconFont", arrowDown, color);
    }

    @Override
    protected void refreshMenuStageList(List<String> stageList) {

    }

}
