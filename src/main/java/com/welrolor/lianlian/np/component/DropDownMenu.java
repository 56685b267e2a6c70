package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter bar with drop-down panels. The adapter gives the bar (its menu view, shown here) and
 * one panel per column; {@link #toggle(int)} opens the column's panel below the bar over a dimmed
 * screen (closing the one open before), or closes it when it is the open one. A tap on the dimmed
 * part closes the panel. The adapter hears onMenuOpen / onMenuClose with the column.
 */
public class DropDownMenu extends LinearLayout {

    private static final int MASK_COLOR = 0x88000000;

    /** The four calls the menu makes on its adapter (two adapter base classes have them). */
    private interface MenuSource {
        View getMenuView(ViewGroup parent);

        List<View> getContentView(ViewGroup parent);

        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private MenuSource source;
    private final List<View> contentViews = new ArrayList<>();
    private FrameLayout panel;
    private LinearLayout panelContent;
    private PopupWindow popupWindow;
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        super(context);
        init();
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        panel = new FrameLayout(getContext());
        panel.setBackgroundColor(MASK_COLOR);
        panel.setOnClickListener(v -> close());
        panelContent = new LinearLayout(getContext());
        panelContent.setOrientation(VERTICAL);
        panelContent.setBackgroundColor(Color.WHITE);
        // taps on the panel itself must not reach the mask
        panelContent.setClickable(true);
        panel.addView(panelContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(com.welrolor.lianlian.np.adapter.view.base.BaseMenuAdapter adapter) {
        setSource(adapter == null ? null : new MenuSource() {
            @Override
            public View getMenuView(ViewGroup parent) {
                return adapter.getMenuView(parent);
            }

            @Override
            public List<View> getContentView(ViewGroup parent) {
                return adapter.getContentView(parent);
            }

            @Override
            public void onMenuOpen(int position) {
                adapter.onMenuOpen(position);
            }

            @Override
            public void onMenuClose(int position) {
                adapter.onMenuClose(position);
            }
        });
    }

    public void setAdapter(com.welrolor.lianlian.np.adapter.base.BaseMenuAdapter adapter) {
        setSource(adapter == null ? null : new MenuSource() {
            @Override
            public View getMenuView(ViewGroup parent) {
                return adapter.getMenuView(parent);
            }

            @Override
            public List<View> getContentView(ViewGroup parent) {
                return adapter.getContentView(parent);
            }

            @Override
            public void onMenuOpen(int position) {
                adapter.onMenuOpen(position);
            }

            @Override
            public void onMenuClose(int position) {
                adapter.onMenuClose(position);
            }
        });
    }

    private void setSource(MenuSource menuSource) {
        close();
        removeAllViews();
        panelContent.removeAllViews();
        contentViews.clear();
        source = menuSource;
        if (source == null) {
            return;
        }
        View menuView = source.getMenuView(this);
        if (menuView != null) {
            addView(menuView);
        }
        List<View> views = source.getContentView(panelContent);
        if (views != null) {
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setVisibility(GONE);
                panelContent.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                contentViews.add(view);
            }
        }
    }

    /**
     * Opens the panel of the column, or closes it when it is the one open. A column without a
     * panel only closes the open one.
     */
    public void toggle(int position) {
        if (source == null) {
            return;
        }
        if (position == openPosition) {
            close();
            return;
        }
        int previous = openPosition;
        if (previous >= 0) {
            hideContent(previous);
            source.onMenuClose(previous);
            openPosition = -1;
        }
        if (position < 0 || position >= contentViews.size()) {
            dismissPopup();
            return;
        }
        contentViews.get(position).setVisibility(VISIBLE);
        openPosition = position;
        source.onMenuOpen(position);
        showPopup();
    }

    /** Whether a panel is open. */
    public boolean isShowing() {
        return openPosition >= 0;
    }

    /** Closes the open panel, if any. */
    public void close() {
        int previous = openPosition;
        openPosition = -1;
        if (previous >= 0) {
            hideContent(previous);
            dismissPopup();
            if (source != null) {
                source.onMenuClose(previous);
            }
        } else {
            dismissPopup();
        }
    }

    private void hideContent(int position) {
        if (position >= 0 && position < contentViews.size()) {
            contentViews.get(position).setVisibility(GONE);
        }
    }

    private void showPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setOnDismissListener(() -> {
                // dismissed by the system (e.g. the window went away)
                if (openPosition >= 0) {
                    int previous = openPosition;
                    openPosition = -1;
                    hideContent(previous);
                    if (source != null) {
                        source.onMenuClose(previous);
                    }
                }
            });
        }
        if (popupWindow.isShowing() || getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int height = screenHeight - location[1] - getHeight();
        popupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(this);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissPopup();
        super.onDetachedFromWindow();
    }
}
