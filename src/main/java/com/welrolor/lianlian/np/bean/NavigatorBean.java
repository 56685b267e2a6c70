package com.welrolor.lianlian.np.bean;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * A tab or menu entry: title, icons, the fragment it shows. The main screen's bottom tabs are built from the
 * menu ids the server gives (AppMenu.menus: id, name) and mapped to a property key ("customer", "dial", ...);
 * the chosen tabs are kept as JSON, so the fragment is not serialized (it is made again from the property).
 */
public class NavigatorBean implements Serializable {
    private int id;
    private String property;
    private String title;
    private int normalImgId;
    private int selectedImgId;
    private int bigImage;
    private boolean selected;
    private transient Fragment fragment;

    public NavigatorBean() {
    }

    public NavigatorBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public NavigatorBean(String title, int bigImage) {
        this.title = title;
        this.bigImage = bigImage;
    }

    public int getId() {
        return id;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNormalImgId() {
        return normalImgId;
    }

    public void setNormalImgId(int normalImgId) {
        this.normalImgId = normalImgId;
    }

    public int getSelectedImgId() {
        return selectedImgId;
    }

    public void setSelectedImgId(int selectedImgId) {
        this.selectedImgId = selectedImgId;
    }

    public int getBigImage() {
        return bigImage;
    }

    public void setBigImage(int bigImage) {
        this.bigImage = bigImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
