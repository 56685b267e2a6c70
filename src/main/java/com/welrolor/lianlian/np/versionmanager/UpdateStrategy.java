/*
 * Contract for a single version-upgrade step; each implementation does its work in update().
 */
package com.welrolor.lianlian.np.versionmanager;

public interface UpdateStrategy {

    void update();

}
