package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.MemberSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Drop-down bar of the member list with the columns stage (0), source (1), sort (2) and filter
 * (3). The first three open a single-choice panel; filter has none (the screen opens its search
 * dialog).
 */
public class MemberMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String ALL = "全部";
    private static final String[] TITLES = {"阶段", "来源", "排序", "筛选"};

    private final TextView[] titleViews = new TextView[4];
    private final FontTextView[] arrowViews = new FontTextView[4];

    private MenuSingleSelectView stageView;
    private MenuSingleSelectView sourceView;
    private MenuSingleSelectView sortView;

    private String stage;
    private String source;
    private MemberSorting sorting;

    private OnMenuItemClickListener onMenuItemClickListener;

    public MemberMenuAdapter(Context context) {
        super(context);
    }

    /**
     * The listener must implement {@link OnMenuItemClickListener}; set it before an item can be
     * picked.
     */
    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T l) {
        this.onMenuItemClickListener = (OnMenuItemClickListener) l;
    }

    /** Colour of the filter column (theme colour while a filter is set). */
    public void setFilterViewColor(int color) {
        if (titleViews[3] != null) {
            titleViews[3].setTextColor(color);
            arrowViews[3].setText(arrowDown, color);
        }
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(44)));
        for (int i = 0; i < TITLES.length; i++) {
            LinearLayout column = new LinearLayout(mContext);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(Gravity.CENTER);
            TextView title = new TextView(mContext);
            title.setText(TITLES[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(mNormalTextColor);
            title.setSingleLine(true);
            FontTextView arrow = new FontTextView(mContext);
            arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            arrow.setPadding(SizeUtils.dp2px(3), 0, 0, 0);
            arrow.setText(arrowDown, mNormalTextColor);
            column.addView(title);
            column.addView(arrow);
            final int position = i;
            column.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuClickListener(position);
                }
            });
            root.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            titleViews[i] = title;
            arrowViews[i] = arrow;
        }
        return root;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        List<View> views = new LinkedList<>();

        stageView = new MenuSingleSelectView(mContext);
        stageView.setViewGroup(parent);
        stageView.setOnSingleItemClickListener(this);
        stageView.setList(withAll(CustomerConfigRepo.getStageList()));
        views.add(stageView.getView());

        sourceView = new MenuSingleSelectView(mContext);
        sourceView.setViewGroup(parent);
        sourceView.setOnSingleItemClickListener(this);
        sourceView.setList(withAll(CustomerConfigRepo.getSourceList(CustomerConfigRepo.getCustomerConfig())));
        views.add(sourceView.getView());

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(parent);
        sortView.setOnSingleItemClickListener(this);
        sortView.setList(MemberSorting.getAllPxStr());
        views.add(sortView.getView());
        return views;
    }

    private static List<String> withAll(List<String> list) {
        List<String> result = new ArrayList<>();
        result.add(ALL);
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    @Override
    public void onMenuOpen(int position) {
        super.onMenuOpen(position);
        if (position == 0) {
            stageView.setList(withAll(CustomerConfigRepo.getStageList()));
            stageView.setDefaultVal(StringUtils.isEmpty(stage) ? ALL : stage);
        } else if (position == 1) {
            sourceView.setList(withAll(CustomerConfigRepo.getSourceList(CustomerConfigRepo.getCustomerConfig())));
            sourceView.setDefaultVal(StringUtils.isEmpty(source) ? ALL : source);
        } else if (position == 2) {
            if (sorting == null) {
                sorting = MemberSorting.DISTRIBUTION_TIME_NEW2OLD;
            }
            sortView.setDefaultVal(sorting.getPxStr());
        }
        if (position >= 0 && position < 3) {
            titleViews[position].setTextColor(mThemeColor);
            arrowViews[position].setText(arrowUp, mThemeColor);
        }
    }

    @Override
    public void onMenuClose(int position) {
        resetTitles();
    }

    /**
     * Shows the chosen stage, source and sort in the bar (a null sort counts as newest-assigned
     * first).
     */
    public void setSearchBean(String stage, String source, MemberSorting sorting) {
        this.stage = stage;
        this.source = source;
        this.sorting = sorting;
        resetTitles();
    }

    private void resetTitles() {
        if (titleViews[0] == null) {
            return;
        }
        resetTitle(0, stage);
        resetTitle(1, source);
        boolean sorted = sorting != null && sorting != MemberSorting.DISTRIBUTION_TIME_NEW2OLD;
        titleViews[2].setTextColor(sorted ? mThemeColor : mNormalTextColor);
        arrowViews[2].setText(arrowDown, sorted ? mThemeColor : mNormalTextColor);
    }

    private void resetTitle(int position, String value) {
        boolean set = StringUtils.isNotEmpty(value) && !StringUtils.equals(ALL, value);
        int color = set ? mThemeColor : mNormalTextColor;
        titleViews[position].setText(set ? value : TITLES[position]);
        titleViews[position].setTextColor(color);
        arrowViews[position].setText(arrowDown, color);
    }

    @Override
    public void onClickListener(String value) {
        if (onMenuItemClickListener == null) {
            return;
        }
        if (currentOpenPosition == 0) {
            stage = StringUtils.equals(ALL, value) ? "" : value;
            onMenuItemClickListener.onStageListener(value);
        } else if (currentOpenPosition == 1) {
            source = StringUtils.equals(ALL, value) ? "" : value;
            onMenuItemClickListener.onSourceListener(value);
        } else if (currentOpenPosition == 2) {
            sorting = MemberSorting.getSortByPxStr(value);
            onMenuItemClickListener.onSortListener(sorting);
        }
    }

    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onStageListener(String stage);

        void onSourceListener(String source);

        void onSortListener(MemberSorting sorting);
    }
}
