/*
 * Specialises the customer/clue menu for customer searches by adding a stage filter view and a
 * typed callback interface. The stage title follows the same rule as the connect title. The stage
 * list from the config goes straight into stageView. Customers have no validity filter, so that
 * reset does nothing.
 */
package com.welrolor.lianlian.np.adapter.base;

import android.content.Context;
import android.widget.TextView;

import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.SearchDate;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.constant.Sorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseCustomerMenuAdapter extends BaseCustomerClueMenuAdapter<CustomerSearch> {
    protected OnMenuItemClickListener onMenuItemClickListener;

    protected MenuSingleSelectView stageView;
    protected TextView tvStage;
    protected MyFontTextView ftvStageArrow;

    public BaseCustomerMenuAdapter(Context context, List<MenuType> menuTypes) {
        super(context, menuTypes);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // Any listener that does not implement OnMenuItemClickListener fails here with a
        // ClassCastException.
        this.onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    @Override
    public void resetStageTitleView() {
        Integer themeColor = mThemeColor;
        String stage = baseSearch.getStage();
        // Example: stage "全部" or empty shows "阶段" in the normal color, while stage "A" shows "A"
        // in the theme color.
        if (StringUtils.isEmpty(stage) || StringUtils.equals("全部", stage)) {
            themeColor = mNormalTextColor;
            stage = "阶段";
        }

        tvStage.setText(stage);
        tvStage.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, themeColor);
    }

    @Override
    public void resetValidityTitleView() {
    }

    @Override
    protected void refreshMenuStageList(List<String> stageList) {
        stageView.setList(stageList);
    }

    /**
     * There is one callback per filter category, each passing the selected value and its position
     * in the option list.
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onDateListener(SearchDate date, int position);

        void onSortListener(Sorting sorting, int position);

        void onConnectListener(String connect, int position);

        void onStageListener(String stage, int position);
    }
}
