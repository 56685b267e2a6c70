/*
 * Builds the permission-filtered menu for a member's bottom dialog and sends the request that
 * assigns a coach to a member. Each menu item is added only when its MemberHelper check returns
 * Permission.HAS, so the list can be empty. updateCoach shows loading and sends the request
 * through FitnessService. On success it refreshes the customer list and navigates to MainActivity.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.MenuItemBean;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.MenuItemType;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.helper.MemberHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.viewmodel.dialog.base.BaseCustomerInfoBottomDialogViewModel;
import com.welrolor.phone.constant.Permission;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoBottomDialogViewModel extends BaseCustomerInfoBottomDialogViewModel {

    private static final String TAG = "CustomerInfoBottomDialo";

    /**
     * Items appear in a fixed order: the three transfer items, then buy lesson, buy card, renew
     * lesson and renew card, with delete last. For example, with transfer and delete allowed but
     * no purchase or renew check passing, the list is Transfer2Membership, Transfer2Coach,
     * Transfer2Pool, DelCustomer.
     */
    public List<MenuItemBean> getMenuItemList(int ownerType) {
        List<MenuItemBean> menuItemList = new ArrayList<>();
        // ownerType affects only the transfer group and delete; the purchase and renew checks do
        // not use it.
        if (MemberHelper.transferPerm(ownerType) == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.Transfer2Membership,
                    "分配跟进会籍 ",
                    ResourceUtils.getBitmap(R.mipmap.ic_change_membership)));

            menuItemList.add(new MenuItemBean(MenuItemType.Transfer2Coach,
                    "分配跟进教练",
                    ResourceUtils.getBitmap(R.mipmap.ic_change_coach)));

            menuItemList.add(new MenuItemBean(MenuItemType.Transfer2Pool,
                    "转至客户池",
                    ResourceUtils.getBitmap(R.mipmap.ic_transfer_to_pool)));
        }
        if (MemberHelper.buyCourse() == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.BuyPersonalLesson,
                    "购买私教课",
                    ResourceUtils.getBitmap(R.mipmap.ic_buy_personal_lesson)));

        }
        if (MemberHelper.buyCardLesson() == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.BuyVipCard,
                    "购买课程卡",
                    ResourceUtils.getBitmap(R.mipmap.ic_buy_lesson_card)));
        }
        if (MemberHelper.continueCourse() == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.RenewPersonalLesson,
                    "续课",
                    ResourceUtils.getBitmap(R.mipmap.ic_renew_course)));
        }
        if (MemberHelper.continueCardLesson() == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.RenewVipCard,
                    "续卡",
                    ResourceUtils.getBitmap(R.mipmap.ic_renew_card)));
        }
        // Delete has its own check, separate from the transfer check, even though both take
        // ownerType.
        if (MemberHelper.delPerm(ownerType) == Permission.HAS) {
            menuItemList.add(new MenuItemBean(MenuItemType.DelCustomer,
                    "删除客户",
                    ResourceUtils.getBitmap(R.mipmap.ic_delete_member)));
        }
        return menuItemList;
    }


    /**
     * Sends ouId as the id, the coach's id as value and the coach's name as memo. coach must not
     * be null, because its getters are called before the request is sent.
     */
    public void updateCoach(Long ouId, User coach) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", ouId);
        requestMap.put("value", coach.getId());
        requestMap.put("memo", coach.getName());
        showLoading();
        FitnessService.Companion.updateCoach(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" leads to the success message, the list refresh and the
                // navigation. Any other status triggers none of these here.
                if ("1".equals(httpResponse.getHttpStatus())) {
                    showMessage("操作成功");
                    LiveDataHelper.refreshCustomerList();
                    navigate(MainActivity.class);
                }
            }
        });
    }
}
