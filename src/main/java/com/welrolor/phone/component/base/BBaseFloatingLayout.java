package com.welrolor.phone.component.base;

import android.content.Context;

import com.welrolor.phone.adapter.base.BBaseFloatingViewAdapter;

/**
 * Floating window of the B side (enterprise customers). Same window handling as
 * {@link BaseFloatingLayout}; the data comes through a {@link BBaseFloatingViewAdapter}.
 */
public abstract class BBaseFloatingLayout extends BaseFloatingLayout {

    private BBaseFloatingViewAdapter<?> bAdapter;

    public BBaseFloatingLayout(Context context) {
        super(context);
    }

    public void setAdapter(BBaseFloatingViewAdapter<?> adapter) {
        this.bAdapter = adapter;
        if (adapter != null) {
            adapter.updateView(this);
        }
    }

    public BBaseFloatingViewAdapter<?> getBAdapter() {
        return bAdapter;
    }
}
