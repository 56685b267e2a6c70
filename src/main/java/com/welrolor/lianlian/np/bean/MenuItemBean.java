package com.welrolor.lianlian.np.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.welrolor.lianlian.np.constant.MenuItemType;

import java.io.Serializable;

/**
 * An entry of a customer / member bottom menu: what it does, its text and its icon (a drawable or a bitmap).
 */
public class MenuItemBean implements Serializable {
    private MenuItemType itemType;
    private String title;
    private transient Drawable icon;
    private transient Bitmap bitmap;

    public MenuItemBean(MenuItemType itemType, String title, Drawable icon) {
        this.itemType = itemType;
        this.title = title;
        this.icon = icon;
    }

    public MenuItemBean(MenuItemType itemType, String title, Bitmap bitmap) {
        this.itemType = itemType;
        this.title = title;
        this.bitmap = bitmap;
    }

    public MenuItemType getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
