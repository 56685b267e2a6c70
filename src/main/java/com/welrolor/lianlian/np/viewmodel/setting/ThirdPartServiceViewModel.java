package com.welrolor.lianlian.np.viewmodel.setting;

import com.welrolor.context.viewmodel.BaseViewModel;

/******
 *
 * @description 第三方信息收集
 */
public class ThirdPartServiceViewModel extends BaseViewModel {
}
