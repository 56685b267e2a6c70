// Stand-in for Android-PickerView 4.x wheelview (com.contrarywind), written for this project.
package com.contrarywind.listener;

/**
 * Hears the row a wheel settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
