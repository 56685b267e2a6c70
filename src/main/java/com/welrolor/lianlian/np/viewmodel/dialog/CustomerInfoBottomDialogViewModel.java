/*
 * Builds the ordered menu for a customer's bottom dialog. Each item pairs a MenuItemType with a
 * label and a drawable. The caller passes the customer type, the owner id and the collected flag,
 * and the list is built fresh on every call with no state kept between calls.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.MenuItemBean;
import com.welrolor.lianlian.np.constant.MenuItemType;
import com.welrolor.lianlian.np.viewmodel.dialog.base.BaseCustomerInfoBottomDialogViewModel;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoBottomDialogViewModel extends BaseCustomerInfoBottomDialogViewModel {

    private static final String TAG = "CustomerInfoBottomDialo";

    /**
     * The order is fixed: collect or claim first, then transfer to user, then share when allowed,
     * then transfer to pool and delete. For example, customerType 0 with collect 1 and an ownerId
     * equal to the current uid gives five items, and the first of them uses the collected icon.
     */
    public List<MenuItemBean> getMenuItemList(int customerType, Long ownerId, int collect) {
        List<MenuItemBean> menuItemList = new ArrayList<>();
        // Type 0 gets a Collect item whose icon reflects collect == 1. Any other type gets a Get
        // item in its place.
        if (customerType == 0) {
            menuItemList.add(collect == 1 ?
                    new MenuItemBean(MenuItemType.Collect, "收藏",
                            ResourceUtils.getDrawable(R.drawable.ic_customer_info_collected)) :
                    new MenuItemBean(MenuItemType.Collect, "收藏",
                            ResourceUtils.getDrawable(R.drawable.ic_customer_info_collect)));
        } else {
            menuItemList.add(new MenuItemBean(MenuItemType.Get, "领取客户",
                    ResourceUtils.getDrawable(R.drawable.ic_get_customer)));
        }

        menuItemList.add(new MenuItemBean(MenuItemType.Transfer2User, "更换负责员工",
                ResourceUtils.getDrawable(R.drawable.ic_transfer_user)));

        String uid = AppContext.getUid();
        // Share is added only for type 0 when the logged-in uid is non-empty and equals the owner
        // id as text. A null ownerId fails the check before toString() is reached.
        if (customerType == 0 && StringUtils.isNotEmpty(uid) && ownerId != null && StringUtils.equals(uid, ownerId.toString())) {
            menuItemList.add(new MenuItemBean(MenuItemType.Share2User, "共享至员工",
                    ResourceUtils.getDrawable(R.drawable.ic_share_to_user)));
        }
        menuItemList.add(new MenuItemBean(MenuItemType.Transfer2Pool, "转至客户池",
                ResourceUtils.getDrawable(R.drawable.ic_transfer_pool)));
        menuItemList.add(new MenuItemBean(MenuItemType.DelCustomer, "删除客户",
                ResourceUtils.getDrawable(R.drawable.ic_del_customer)));
        return menuItemList;
    }
}
