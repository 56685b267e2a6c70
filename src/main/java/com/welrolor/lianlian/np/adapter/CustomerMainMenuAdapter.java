/*
 * Drives the main customer list's filter bar. It has drop-down panels for stage, contact and sort
 * at positions 0, 1 and 2, plus a filter title that asks for a separate dialog through the
 * VIEW_SELECT_DIALOG menu click. getMenuView must run before setFilterViewColor or the open/close
 * handlers, because it assigns the title views they recolour. Panel choices go out through
 * onMenuItemClickListener with the same position numbers, and each panel preselects its current
 * value from baseSearch when opened.
 */
package com.welrolor.lianlian.np.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.base.BaseCustomerMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.constant.Sorting;

import java.util.LinkedList;
import java.util.List;

public class CustomerMainMenuAdapter extends BaseCustomerMenuAdapter{
    private static final String TAG = "DropMenuAdapter";

    /**
     * Filter title and arrow, coloured from outside through setFilterViewColor, since the filter
     * opens a dialog and has no drop-down state here.
     */
    private TextView tvFilter;
    private MyFontTextView ftvFilterArrow;


    public CustomerMainMenuAdapter(Context context, List<MenuType> list) {
        super(context, list);
    }

    @Override
    public void setFilterViewColor(int color) {
        // Both views are assigned in getMenuView, so calling this earlier dereferences null.
        ftvFilterArrow.setTextColor(color);
        tvFilter.setTextColor(color);
    }

    @Override
    public View getMenuView(ViewGroup rootView) {
        View view = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu, rootView, false);
        tvStage = view.findViewById(R.id.tv_stage);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvSort = view.findViewById(R.id.tv_sort);
        tvFilter = view.findViewById(R.id.tv_filter);
        ftvStageArrow = view.findViewById(R.id.ftv_stage_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvFilterArrow = view.findViewById(R.id.ftv_filter_arrow);
        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);

        // Without a listener set beforehand, none of the four titles react to taps.
        if (listener != null) {
            view.findViewById(R.id.ll_stage).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_STAGE));
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_CONNECT));
            view.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_SORT));
            view.findViewById(R.id.ll_filter).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_SELECT_DIALOG));
        }
        return view;
    }

    //生成筛选菜单内容视图
    @Override
    public List<View> getContentView(ViewGroup rootView) {
        List<View> items = new LinkedList<>();

        // Builds panels only for stage, contact and sort; a VIEW_SELECT_DIALOG entry in titleList
        // adds no panel, so panel positions stay 0 to 2.
        for (MenuType type : titleList) {
            if (type == MenuType.VIEW_STAGE) {
                stageView = new MenuSingleSelectView(mContext, rootView);
                stageView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onStageListener(s, 0));
                items.add(stageView.getView());
            } else if (type == MenuType.VIEW_CONNECT) {
                connectView = new MenuSingleSelectView(mContext, rootView);
                connectView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onConnectListener(s, 1));
                items.add(connectView.getView());
            } else if (type == MenuType.VIEW_SORT) {
                sortView = new MenuSingleSelectView(mContext, rootView);
                // Sort is reported with position 2 here, matching the sort branch of onMenuOpen,
                // because this bar has no date panel.
                sortView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onSortListener(Sorting.getSortByPxStr(s), 2));
                sortView.setList(Sorting.getAllPxStr());
                items.add(sortView.getView());
            }
        }
        return items;
    }


    @Override
    public void onMenuOpen(int position) {
        // Highlights the opened title with the theme colour and an up arrow, then restores the
        // other two titles; the filter title is left untouched.
        if (position == 0) {
            stageView.setDefaultVal(baseSearch.getStage());
            tvStage.setTextColor(mThemeColor);
            ftvStageArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetSortTitleView();
        } else if (position == 1) {
            connectView.setDefaultVal(baseSearch.getConnect());
            tvConnect.setTextColor(mThemeColor);
            ftvConnectArrow.setText(arrowUp, mThemeColor);
            resetStageTitleView();
            resetSortTitleView();
        } else if (position == 2) {
            sortView.setDefaultVal(baseSearch.getSorting().getPxStr());
            tvSort.setTextColor(mThemeColor);
            ftvSortArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetStageTitleView();
        }
    }

    @Override
    public void onMenuClose(int position) {
        // Restores the closed panel's title through the shared reset methods.
        if (position == 0) {
            resetStageTitleView();
        } else if (position == 1) {
            resetConnectTitleView();
        } else if (position == 2) {
            resetSortTitleView();
        }
    }
}
