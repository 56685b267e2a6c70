// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.interfaces;

/**
 * Hears the choice made in a list popup: the row's position and its text.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
