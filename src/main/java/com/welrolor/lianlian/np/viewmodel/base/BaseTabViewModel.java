/*
 * Common base for tab-based view models: it forwards each constructor form (none, Intent, Bundle)
 * to BaseViewModel and makes subclasses supply their navigator tab list.
 */
package com.welrolor.lianlian.np.viewmodel.base;

import android.content.Intent;
import android.os.Bundle;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.NavigatorBean;

import java.util.List;

public abstract class BaseTabViewModel extends BaseViewModel {
    private static final String TAG = "BaseTabViewModel";

    public BaseTabViewModel() {
        super();
    }

    public BaseTabViewModel(Intent intent) {
        super(intent);
    }

    public BaseTabViewModel(Bundle bundle) {
        super(bundle);
    }

    public abstract List<NavigatorBean> getNavigatorList();


}
