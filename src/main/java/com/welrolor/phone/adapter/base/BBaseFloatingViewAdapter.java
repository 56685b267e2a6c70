/*
 * Base for floating panel adapters: holds the bound bean, the custom field list and the layout,
 * leaves binding to updateView, and offers two updateData overloads that do nothing unless a
 * subclass overrides the one it uses.
 */
package com.welrolor.phone.adapter.base;

import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.component.base.BBaseFloatingLayout;

import java.util.List;

public abstract class BBaseFloatingViewAdapter<T> {
    protected T data;
    protected List<BPopWindowField.PopWindowFieldItem> customField;
    protected BBaseFloatingLayout view;

    public abstract void updateView(BBaseFloatingLayout view);

    public void updateData(T data) {
    }

    public void updateData(List<BPopWindowField.PopWindowFieldItem> customField,
                           T data) {
    }
}
