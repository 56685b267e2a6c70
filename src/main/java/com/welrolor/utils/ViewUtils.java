package com.welrolor.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View tree helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Every descendant of view (not view itself), depth first, each parent before its children.
     */
    public static List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(child);
            collect(child, out);
        }
    }
}
