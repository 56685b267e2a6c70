/*
 * Fills a caller-supplied map with the "app" route group, binding each string path to the activity
 * class it opens. Each of the nine entries is built the same way, as an ACTIVITY route with no
 * parameter map, priority -1 and an Integer.MIN_VALUE extra, so only the key, class and stored
 * path differ.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.dial.CreateCallTaskActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, whose loadInto lets the router ask for this group's entries only when a
 * path in the "app" group is needed.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path stored inside RouteMeta is the lowercased
    // form, for example "/app/loginactivity".
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SelectCompanyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCompanyLoginActivity.class, "/app/selectcompanyloginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/clue/ClueDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClueDetailActivity.class, "/app/clue/cluedetailactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key names AddCustomerActivity, but the route opens CreateCustomerActivity, so callers
    // must use this key, not the class name.
    atlas.put("/app/customer/AddCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCustomerActivity.class, "/app/customer/addcustomeractivity", "app", null, -1, Integer.MIN_VALUE));
    // Likewise, CustomerDetailActivity resolves to BCustomerInfoActivity.
    atlas.put("/app/customer/CustomerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BCustomerInfoActivity.class, "/app/customer/customerdetailactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/customer/SendSmsActivity", RouteMeta.build(RouteType.ACTIVITY, SendSmsActivity.class, "/app/customer/sendsmsactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/dial/CreateCallTaskActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCallTaskActivity.class, "/app/dial/createcalltaskactivity", "app", null, -1, Integer.MIN_VALUE));
    // All keys are distinct, so no put here replaces another.
    atlas.put("/app/setting/FeatureSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureSettingActivity.class, "/app/setting/featuresettingactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
