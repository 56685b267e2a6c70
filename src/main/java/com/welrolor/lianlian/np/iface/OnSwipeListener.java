/*
 * Swipe callbacks for RecyclerView rows; Customer here is a type parameter, not a fixed class.
 */
package com.welrolor.lianlian.np.iface;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<Customer> {
    void onSwiped(RecyclerView.ViewHolder viewHolder, Customer f, int direction);

    /**
     * 拖拽结束
     */
    void onSwipedClear();

    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, int direction);
}
