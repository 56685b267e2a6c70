/*
 * Contract for showing, dismissing and toggling, where toggle returns an int.
 */
package com.welrolor.context.manager;

public interface ViewManager {
    void  show();
    void  dismiss();
    int  toggle();
}
