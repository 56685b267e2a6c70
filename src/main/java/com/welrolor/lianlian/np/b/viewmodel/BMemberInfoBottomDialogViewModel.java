/*
 * Builds the action menu for a member's bottom dialog and sends that member's coach-change and
 * share-to-staff requests. Both requests use the loading and message helpers this class inherits.
 * Each shows a loading indicator, and on a "1" status it reports success and asks the customer
 * list to refresh. A coach change then navigates to MainActivity, while sharing posts on the
 * "refresh_customer_shared" bus channel.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.bean.MenuItemBean;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.MenuItemType;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BMemberInfoBottomDialogViewModel extends BBaseCustomerInfoBottomDialogViewModel {
    private static final String TAG = "CustomerInfoBottomDialo";


    /**
     * customerType is not read, so every customer type gets the same three entries in the same
     * order: share to staff, move to the customer pool, then delete.
     */
    public List<MenuItemBean> getMenuItemList(int customerType) {
        List<MenuItemBean> items = new ArrayList<>();
        items.add(new MenuItemBean(MenuItemType.ShareMembership, "共享至员工", ResourceUtils.getBitmap(R.mipmap.gongxiang_wogongxianggeitaren_o)));
        items.add(new MenuItemBean(MenuItemType.TransferPool, "转至客户池", ResourceUtils.getBitmap(R.mipmap.kehuchi)));
        items.add(new MenuItemBean(MenuItemType.DeleteMember, "删除客户", ResourceUtils.getBitmap(R.mipmap.ic_no_permission)));
        return items;
    }

    public void updateCoach(Long coachId, User supervisor) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // coachId is sent as the record id, and the supervisor's id and name go as value and memo,
        // so supervisor must not be null.
        requestMap.put("id", coachId);
        requestMap.put("value", supervisor.getId());
        requestMap.put("memo", supervisor.getName());
        showLoading();
        FitnessService.Companion.updateCoach(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" counts as success here; any other status skips the message, the
                // refresh and the navigation.
                if ("1".equals(httpResponse.getHttpStatus())) {
                    showMessage("操作成功");
                    LiveDataHelper.refreshCustomerList();
                    navigate(MainActivity.class);
                }
            }
        });
    }

    @Override
    public void shareCustomer(Long customerId, List<BBatchDepList.Users> shareUser) {
        // Joins user ids with a trailing comma, so users 5 and 9 give "5,9,"; a null or empty list
        // leaves the buffer empty.
        StringBuffer uid = new StringBuffer();
        if (ArrayUtils.isNotEmpty(shareUser)) {
            for (BBatchDepList.Users user : shareUser) {
                uid.append(user.getId()).append(",");
            }
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        // An empty buffer is sent as an empty string rather than as the buffer object.
        requestMap.put("uid", StringUtils.isEmpty(uid) ? "" : uid);
        showLoading();
        CustomerService.Companion.customerBShare(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if ("1".equals(httpResponse.getHttpStatus())) {
                    showMessage("共享成功");
                    LiveDataHelper.refreshCustomerList();
                    // The null value carries no data and only signals listeners on this channel to
                    // reload.
                    LiveDataBus.get().with("refresh_customer_shared").postValue(null);
                }
            }
        });
    }
}
