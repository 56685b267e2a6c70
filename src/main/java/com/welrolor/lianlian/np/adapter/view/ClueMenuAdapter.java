/*
 * Drop-down filter bar for clues with header cells for validity 0, connection 1, sort 2 and filter
 * 3. getContentView builds panels only for indices 0–2, filled from Validity, ConnectStatus and
 * the first six CustomerSorting strings. The filter cell's tap is still forwarded as index 3, and
 * its color is changed only through setFilterViewColor. setSearchBean pushes values held elsewhere
 * into the saved fields and redraws the titles. A panel pick reaches onClickListener, which saves
 * it and notifies the listener. Sorting is kept as a CustomerSorting value, and whenever it is
 * read while null it is replaced with DISTRIBUTION_TIME_NEW2OLD.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.ConnectStatus;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ClueMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String TAG = "ClueMenuAdapter";

    private OnMenuItemClickListener onMenuItemClickListener;

    //筛选视图控件
    private TextView tvValidity;
    private FontTextView ftvValidityArrow;
    private TextView tvConnect;
    private FontTextView ftvConnectArrow;
    private TextView tvSort;
    private FontTextView ftvSortArrow;
    private TextView tvFilter;
    private FontTextView ftvFilterArrow;

    private MenuSingleSelectView validityView;
    private MenuSingleSelectView connectView;
    private MenuSingleSelectView sortView;


    //筛选参数
    private String validity;
    private String connect;
    /**
     * Null until set. onMenuOpen(2) and resetSortTitleView both replace null with
     * DISTRIBUTION_TIME_NEW2OLD.
     */
    private CustomerSorting sorting;

    public ClueMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // Casts to this class's interface. Any other listener type throws ClassCastException.
        onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    /**
     * 根据传参数更新与重置视图为最新的筛选参数
     *
     * @param validity 有效状态
     * @param connect  联系状态
     * @param sorting  排序选项
     */
    public void setSearchBean(String validity, String connect, CustomerSorting sorting) {
        // All three fields are assigned before any redraw. Null validity or connect shows the
        // placeholder titles, and a null sorting is turned into the default during the redraw.
        this.validity = validity;
        this.connect = connect;
        this.sorting = sorting;

        resetValidityTitleView();
        resetConnectTitleView();
        resetSortTitleView();
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_clue_drop_down_menu, parent, false);
        //筛选视图
        tvValidity = view.findViewById(R.id.tv_validity);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvSort = view.findViewById(R.id.tv_sort);
        tvFilter = view.findViewById(R.id.tv_filter);

        ftvFilterArrow = view.findViewById(R.id.ftv_filter_arrow);
        ftvValidityArrow = view.findViewById(R.id.ftv_validity_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);

        // Header taps pass indices 0–3. Only 0–2 have matching panels and branches in onMenuOpen
        // and onClickListener.
        if (null != listener) {
            view.findViewById(R.id.ll_validity).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(1));
            view.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(2));
            view.findViewById(R.id.ll_filter).setOnClickListener(v -> listener.onMenuClickListener(3));
        }
        return view;
    }


    @Override
    public List<View> getContentView(ViewGroup contentView) {

        List<View> views = new ArrayList<>();
        //有效状态
        validityView = new MenuSingleSelectView(mContext);
        validityView.setViewGroup(contentView);
        validityView.setOnSingleItemClickListener(this);
        validityView.setList(Validity.getAllKeys());
        views.add(validityView.getView());

        //联系状态
        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(contentView);
        connectView.setList(ConnectStatus.getAllKeys());
        connectView.setOnSingleItemClickListener(this);
        views.add(connectView.getView());


        //排序选项
        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(contentView);
        sortView.setOnSingleItemClickListener(this);
        // Only the first six sort strings are offered. subList(0, 6) throws
        // IndexOutOfBoundsException if getAllPxStr returns fewer than six.
        sortView.setList(CustomerSorting.getAllPxStr().subList(0, 6));
        views.add(sortView.getView());
        return views;
    }

    /**
     * 使用时机：打开某项菜单
     *
     * @param index 打开的菜单位置
     */
    @Override
    public void onMenuOpen(int index) {
        super.onMenuOpen(index);
        // Unlike the customer pool menu, the option lists are not reloaded here. Only the saved
        // value is reapplied to the panel.
        if (index == 0) {
            //重置有效状态的默认数据
            validityView.setDefaultVal(validity);
            //变更选择的视图颜色
            tvValidity.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvValidityArrow, "MyIconFont", arrowUp, mThemeColor);

            //恢复没选择的视图
            resetConnectTitleView();
            resetSortTitleView();

        } else if (index == 1) {
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowUp, mThemeColor);

            resetValidityTitleView();
            resetSortTitleView();

        } else if (index == 2) {
            //重置上一个排序数据
            if (sorting == null) {
                sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
            }
            // The panel is preselected by the display string, the same text onClickListener later
            // maps back to the enum.
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowUp, mThemeColor);

            resetValidityTitleView();
            resetConnectTitleView();
        }
    }

    /**
     * 使用时机：关闭某项菜单
     *
     * @param index 关闭的菜单位置
     */
    @Override
    public void onMenuClose(int index) {
        // Index 3, the filter cell, has no branch, so closing it leaves every title unchanged.
        if (index == 0) {
            resetValidityTitleView();
        } else if (index == 1) {
            resetConnectTitleView();
        } else if (index == 2) {
            resetSortTitleView();
        }
    }

    /**
     * Colors the filter header cell, which has no panel of its own. It uses views assigned in
     * getMenuView, so it must be called after that.
     */
    public void setFilterViewColor(int color) {
        ftvFilterArrow.setTextColor(color);
        tvFilter.setTextColor(color);
    }


    /*-------------------------------------方法实现--------------------------------------*/

    public void resetValidityTitleView() {
        Integer color = mThemeColor;
        String validityStr = validity;

        // Here the placeholder is "全部" itself, so an empty value and an explicit "全部" both show
        // "全部" in the normal color.
        if (StringUtils.isEmpty(validity) || StringUtils.equals("全部", validity)) {
            color = mNormalTextColor;
            validityStr = "全部";
        }
        tvValidity.setText(validityStr);
        tvValidity.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvValidityArrow, "MyIconFont", arrowDown, color);
    }

    public void resetConnectTitleView() {
        Integer color = mThemeColor;
        String connectStr = connect;

        if (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            color = mNormalTextColor;
            connectStr = "联系";
        }
        tvConnect.setText(connectStr);
        tvConnect.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Only the sort title's color and arrow change; its text is never set here. It stays in the
     * theme color unless the saved sort's string is empty.
     */
    protected void resetSortTitleView() {
        Integer color = mThemeColor;
        if (sorting == null) {
            sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        }
        if (StringUtils.isEmpty(sorting.getPxStr())) {
            color = mNormalTextColor;
        }
        tvSort.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, color);
    }

    @Override
    public void onClickListener(String s) {
        // currentOpenPosition picks the field. Unlike the customer pool menu, there is no check
        // for a placeholder option.
        if (currentOpenPosition == 0) {
            this.validity = s;
            onMenuItemClickListener.onValidityListener(s, 0);
        } else if (currentOpenPosition == 1) {
            this.connect = s;
            onMenuItemClickListener.onConnectListener(s, 1);
        } else if (currentOpenPosition == 2) {
            // Converts the chosen display string back to a CustomerSorting, and the listener
            // receives that enum rather than the text.
            sorting = CustomerSorting.getSortByPxStr(s);
            this.sorting = sorting;
            onMenuItemClickListener.onSortListener(sorting, 2);
        }
    }


    /*-------------------------------------点击回调接口-------------------------------------*/
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {

        void onValidityListener(String validity, int pos);

        void onConnectListener(String connect, int pos);

        void onSortListener(CustomerSorting customerSorting, int pos);

    }

}
