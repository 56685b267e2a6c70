/*
 * Delivers either the resulting ClueEntity or the Throwable from a failed request.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.ClueEntity;

public interface OnClueResponseListener {

    void onResponse(ClueEntity entity);

    void onFailure(Throwable t);
}
