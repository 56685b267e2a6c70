/*
 * Tab view model for the screen that acquires leads. Its call-type update does nothing, and its
 * navigator list is null.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.List;

/**
 * 类描述：B端 - 获取线索
 */

public class BAcquireCustomerViewModel extends BaseTabViewModel {

    public void updateCallType(String callType) {

    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        return null;
    }

}
