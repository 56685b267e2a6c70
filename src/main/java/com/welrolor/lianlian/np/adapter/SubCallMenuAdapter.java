/*
 * Drives a two-part drop-down filter for calls: a header with connect-status and duration titles,
 * and one single-select panel per menu type. getMenuView must run before onMenuOpen and
 * onMenuClose, because it fills the header view fields they update; getContentView builds the
 * panels. A choice made in a panel is kept in status or duration and sent to the
 * OnMenuItemClickListener. Reopening a panel restores that choice as its default.
 */
package com.welrolor.lianlian.np.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.base.MyMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.constant.CallConnectStatus;
import com.welrolor.lianlian.np.constant.Duration;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubCallMenuAdapter extends MyMenuAdapter {

    private static final String TAG = "DropMenuAdapter";
    private TextView tvConnect;
    private TextView tvDuration;
    private MyFontTextView ftvConnectArrow;
    private MyFontTextView ftvDurationArrow;

    private OnMenuItemClickListener onMenuItemClickListener;

    private MenuSingleSelectView statusView;
    private MenuSingleSelectView durationView;
    /**
     * The last choice made in each panel; null until the user picks one.
     */
    private String duration;
    private String status;
    private LinearLayout llPlaying;

    public SubCallMenuAdapter(Context mContext, List<MenuType> titleList) {
        super(mContext, titleList);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // The listener must implement OnMenuItemClickListener, or this cast throws
        // ClassCastException. Panel choices call it without a null check, so it must be set before
        // the user picks anything.
        this.onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_sub_call_drop_down_menu, parent, false);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvDuration = view.findViewById(R.id.tv_duration);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvDurationArrow = view.findViewById(R.id.ftv_duration_arrow);
        llPlaying = view.findViewById(R.id.ll_playing);
        // Tapping the playing bar hides it, and INVISIBLE keeps its space in the layout.
        llPlaying.setOnClickListener(v -> llPlaying.setVisibility(View.INVISIBLE));
        // Header clicks are wired only if the inherited listener is set before this view is built.
        if (listener != null) {
            //接续状态
            view.findViewById(R.id.ll_connect).setOnClickListener(v ->
                    listener.onMenuClickListener(MenuType.VIEW_CONNECT_STATUS));
            //时长
            view.findViewById(R.id.ll_duration).setOnClickListener(v ->
                    listener.onMenuClickListener(MenuType.VIEW_DURATION));
        }
        return view;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        List<View> viewList = new LinkedList<>();
        // Panels are added in titleList order. The indexes in onMenuOpen and onMenuClose assume
        // connect status comes first and duration second.
        for (MenuType t : titleList) {
            if (t == MenuType.VIEW_CONNECT_STATUS) {
                statusView = new MenuSingleSelectView(mContext, parent);
                //单选
                statusView.setOnSingleItemClickListener(status -> {
                    this.status = status;
                    // The display key is converted to its value before being passed on. Status
                    // uses position 0 and duration uses position 1.
                    onMenuItemClickListener.onConnectStatus(CallConnectStatus.getValueByKey(status), 0);
                });
                statusView.setList(CallConnectStatus.getAllKeys());
                viewList.add(statusView.getView());
            } else if (t == MenuType.VIEW_DURATION) {
                durationView = new MenuSingleSelectView(mContext, parent);
                //单选
                durationView.setOnSingleItemClickListener(duration -> {
                    this.duration = duration;
                    onMenuItemClickListener.onDuration(Duration.getValueByKey(duration), 1);
                });
                durationView.setList(Duration.getAllKeys());
                viewList.add(durationView.getView());
            }
        }
        return viewList;
    }

    @Override
    public void onMenuOpen(int index) {
        //第一个菜单打开
        if (index == 0) {
            // Opening one menu highlights its title with an up arrow, restores its last choice,
            // and resets the other menu's header title.
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont",
                    arrowUp, mThemeColor);
            statusView.setDefaultVal(status);
            resetDurationTitleView();
        } else if (index == 1) {
            tvDuration.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvDurationArrow, "MyIconFont",
                    arrowUp, mThemeColor);
            durationView.setDefaultVal(duration);
            resetConnectTitleView();
        }
    }

    @Override
    public void onMenuClose(int index) {
        // Closing a menu rebuilds its header title from the stored choice.
        if (index == 0) {
            resetConnectTitleView();
        } else if (index == 1) {
            resetDurationTitleView();
        }
    }

    private void resetConnectTitleView() {
        // isEmpty treats null and "" alike, so no choice and "全部" both show the placeholder "接通状态"
        // in the normal color. Any other choice is shown in the theme color.
        if (StringUtils.isEmpty(status) || StringUtils.equals(status, "全部")) {
            tvConnect.setText("接通状态");
            tvConnect.setTextColor(mNormalTextColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont",
                    arrowDown, mNormalTextColor);
        } else {
            tvConnect.setText(status);
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont",
                    arrowDown, mThemeColor);
        }
    }

    private void resetDurationTitleView() {
        // Follows the same rule as the connect title, with "时长" as the placeholder.
        if (StringUtils.isEmpty(duration) || StringUtils.equals(duration, "全部")) {
            tvDuration.setText("时长");
            tvDuration.setTextColor(mNormalTextColor);
            FontUtils.INSTANCE.setTextFont(ftvDurationArrow, "MyIconFont",
                    arrowDown, mNormalTextColor);
        } else {
            tvDuration.setText(duration);
            tvDuration.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvDurationArrow, "MyIconFont",
                    arrowDown, mThemeColor);
        }
    }

    /**
     * Implementations receive converted values: a status string and a duration int.
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        //接通状态
        void onConnectStatus(String string, int position);

        //时长
        void onDuration(int duration, int position);
    }
}
