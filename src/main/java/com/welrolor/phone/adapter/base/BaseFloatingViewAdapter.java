/*
 * Holds the state shared by floating-view adapters: the bound view, the bean of type T and the
 * configured field list. Subclasses must implement updateView, while both updateData overloads do
 * nothing here.
 */
package com.welrolor.phone.adapter.base;

import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.component.base.BaseFloatingLayout;

import java.util.List;

public abstract class BaseFloatingViewAdapter<T> {

    protected BaseFloatingLayout view;

    protected T data;

    protected List<PopWindowField.PopWindowFieldItem> customField;

    public BaseFloatingViewAdapter() {

    }

    public abstract void updateView(BaseFloatingLayout v);

    public void updateData(T data) {
    }

    public void updateData(List<PopWindowField.PopWindowFieldItem> customField, T data) {

    }
}
