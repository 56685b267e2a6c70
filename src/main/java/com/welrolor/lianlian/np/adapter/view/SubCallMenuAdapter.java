/*
 * Drives a two-tab drop-down filter bar: tab 0 picks a connect status and tab 1 picks a duration,
 * each from a MenuSingleSelectView list filled with the keys of CallConnectStatus or Duration.
 * getMenuView must run before the open and close callbacks, since it binds the title and arrow
 * views they restyle, and getContentView must run before opening, since it creates the lists. A
 * tapped key is stored in status or times, chosen by the currentOpenPosition that onMenuOpen set,
 * and its mapped value goes to the item listener.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.CallConnectStatus;
import com.welrolor.lianlian.np.constant.Duration;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class SubCallMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String TAG = "DropMenuAdapter";
    private OnMenuItemClickListener onMenuItemClickListener;
    private TextView tvConnect, tvTime;
    private FontTextView ftvConnectArrow, ftvTimeArrow;
    private String status;
    private String times;
    private MenuSingleSelectView connectView, timeView;

    public SubCallMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Callers must pass an OnMenuItemClickListener, because the generic argument is cast to it and
     * any other type throws ClassCastException.
     */
    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T l) {
        this.onMenuItemClickListener = (OnMenuItemClickListener) l;
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_sub_call_drop_down_menu, parent, false);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvTime = view.findViewById(R.id.tv_duration);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvTimeArrow = view.findViewById(R.id.ftv_duration_arrow);

        // Header taps are wired only if setOnMenuClickListener was called before this method;
        // setting the listener later leaves both headers without handlers.
        if (listener != null) {
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_duration).setOnClickListener(v -> listener.onMenuClickListener(1));
        }
        return view;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        List<View> views = new LinkedList<>();

        // Adding order matters: connectView becomes index 0 and timeView index 1, matching the
        // positions checked in onMenuOpen, onMenuClose and onClickListener.
        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(parent);
        connectView.setOnSingleItemClickListener(this);
        connectView.setList(CallConnectStatus.getAllKeys());
        views.add(connectView.getView());

        timeView = new MenuSingleSelectView(mContext);
        timeView.setViewGroup(parent);
        timeView.setOnSingleItemClickListener(this);
        timeView.setList(Duration.getAllKeys());
        views.add(timeView.getView());

        return views;
    }

    @Override
    public void onMenuOpen(int position) {
        // super runs first so currentOpenPosition is updated before any list tap reaches
        // onClickListener.
        super.onMenuOpen(position);
        if (position == 0) {
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowUp, mThemeColor);
            // Restores the list's highlight from the stored key, then resets the duration header
            // so that only the opened tab shows the up arrow.
            connectView.setDefaultVal(status);
            resetDurationTitleView();
        } else if (position == 1) {
            tvTime.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvTimeArrow, "MyIconFont", arrowUp, mThemeColor);
            timeView.setDefaultVal(times);
            resetConnectTitleView();
        }
    }

    @Override
    public void onMenuClose(int position) {
        if (position == 0) {
            resetConnectTitleView();
        } else if (position == 1) {
            resetDurationTitleView();
        }
    }

    private void resetConnectTitleView() {
        // An empty key or "全部" counts as no filter, so the header shows its default label in the
        // normal colour; any other key is shown as the title in the theme colour. The arrow points
        // down in both cases.
        if (StringUtils.isEmpty(status) || StringUtils.equals(status, "全部")) {
            tvConnect.setText("接通状态");
            tvConnect.setTextColor(mNormalTextColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, mNormalTextColor);
        } else {
            tvConnect.setText(status);
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, mThemeColor);
        }
    }

    private void resetDurationTitleView() {
        if (StringUtils.isEmpty(times) || StringUtils.equals(times, "全部")) {
            tvTime.setText("时长");
            tvTime.setTextColor(mNormalTextColor);
            FontUtils.INSTANCE.setTextFont(ftvTimeArrow, "MyIconFont", arrowDown, mNormalTextColor);
        } else {
            tvTime.setText(times);
            tvTime.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvTimeArrow, "MyIconFont", arrowDown, mThemeColor);
        }
    }

    @Override
    public void onClickListener(String key) {
        // The raw key is kept for the header titles, while the listener gets the mapped value, a
        // String for status or an int for duration, plus the tab position.
        if (currentOpenPosition == 0) {
            status = key;
            onMenuItemClickListener.onConnectStatus(CallConnectStatus.getValueByKey(key), 0);
        } else if (currentOpenPosition == 1) {
            times = key;
            onMenuItemClickListener.onDuration(Duration.getValueByKey(key), 1);
        }
    }

    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onConnectStatus(String status, int position);
        void onDuration(int duration, int position);
    }
}
