/*
 * Builds the main screen's bottom navigation tabs and publishes them to observers.
 * getNavigatorType fetches the server menu and maps each menu id to a tab property string. When
 * that set of properties differs from the one held by AppRepo, it stores the new tabs and posts
 * the selected ones. getBottomViewDataList reads the stored tabs back, or falls back to four fixed
 * tabs, and splits them into selected and unselected lists. setValueByProperty is where a property
 * string becomes a title, icons and a fresh fragment, and every path calls it before handing a tab
 * out. The static DEFAULT_SIZE, written by the network callback, decides how many leading tabs
 * count as selected.
 */
package com.welrolor.lianlian.np.viewmodel.base;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.fragment.BAcquireCustomer;
import com.welrolor.lianlian.np.b.fragment.BCustomerFragment;
import com.welrolor.lianlian.np.b.fragment.BHomePageFragment;
import com.welrolor.lianlian.np.b.fragment.record.BRecordFragment;
import com.welrolor.lianlian.np.bean.AppMenu;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.iface.NavigatorManager;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.lianlian.np.view.fragment.NotificationOverViewFragment;
import com.welrolor.lianlian.np.view.fragment.TaskFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminHomePageFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminScheduleListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.AdminSubscribeListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.CoachAndMemberShipHomePageFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.CoachHomePageFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.CoachScheduleListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.CoachSubscribeListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberShipHomePageFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberShipScheduleListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberShipSubscribeListFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.member.MemberFragment;
import com.welrolor.lianlian.np.view.fragment.record.RecordFragment;
import com.welrolor.lianlian.np.view.fragment.setting.SettingFragment;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainBottomViewModel extends BaseTabViewModel implements NavigatorManager {
    private static final String TAG = "BaseMainBottomViewModel";

    /**
     * Number of leading tabs marked selected when a list is built. It is static, so every instance
     * shares it, and only getNavigatorType changes it, to the menu count or to 4 when the menu is
     * empty. getDefaultNavigators reads whatever value the last response left, so with a value of
     * 2 it would select customer and record and leave dial and setting unselected.
     */
    private static int DEFAULT_SIZE = 4;

    /**
     * Selected tabs. getNavigatorType posts them only when the tab set changed, and
     * getBottomViewDataListWithLiveData posts them on every call.
     */
    public MutableLiveData<List<NavigatorBean>> selectedDataLiveData = new MutableLiveData<>();
    /**
     * Unselected tabs; only getBottomViewDataListWithLiveData posts this one.
     */
    public MutableLiveData<List<NavigatorBean>> unSelectedDataLiveData = new MutableLiveData<>();

    /**
     * Asks the server for the current account's menu and turns it into tabs. Nothing is stored or
     * posted unless the response status is "1". Tabs are only built when the role type is present,
     * but the menu itself is saved to AccountRepo before that role check.
     */
    public void getNavigatorType() {
        AppService.Companion.getNavigatorType(RequestMap.getRequestMap(), new HttpObserver<AppMenu>() {
            @Override
            public void onNext(AppMenu appMenu) {
                if (StringUtils.equals("1", appMenu.getHttpStatus())){
                    //设置菜单权限
                    AccountRepo.setAppMenu(appMenu);

                    if (null != appMenu.getRoleType()){
                        List<String> propertyList = new ArrayList<>();
                        List<NavigatorBean> navigatorList = appMenu.getMenus();
                        // Set before the property list is built, so it equals the raw menu count.
                        // Since each menu entry adds at most one property, every tab built below
                        // ends up selected. For example, ids 101, 102 and 999 give DEFAULT_SIZE 3
                        // but only customer and record, both selected.
                        DEFAULT_SIZE = navigatorList == null ? 0 : navigatorList.size();

                        appMenu.getUserType();

                        // A null or empty menu shows a toast and falls back to the same four tabs
                        // as getDefaultNavigators. DEFAULT_SIZE is reset from 0 to 4 so all four
                        // are selected.
                        if (ArrayUtils.isEmpty(navigatorList)){
                            ToastUtils.showMessage("未配置APP菜单，请检查后再试");

                            DEFAULT_SIZE = 4;
                            propertyList.add("customer");
                            propertyList.add("record");
                            propertyList.add("dial");
                            propertyList.add("setting");

                        } else {

                            for (NavigatorBean bean : navigatorList) {
                                int id = bean.getId();

                                // Ids 101 to 104 map to the first tab set and 111 to 115 to the
                                // second. Ids 103 and 114 both yield dial, and 104 and 115 both
                                // yield setting. Any other id is skipped without a tab, and the
                                // menu's order is kept.
                                switch (id) {
                                    case 101:
                                        propertyList.add("customer");
                                        break;
                                    case 102:
                                        propertyList.add("record");
                                        break;
                                    case 103:
                                        propertyList.add("dial");
                                        break;
                                    case 104:
                                        propertyList.add("setting");
                                        break;

                                    case 111:
                                        propertyList.add("hone_page");
                                        break;
                                    case 112:
                                        propertyList.add("b_record");
                                        break;
                                    case 113:
                                        propertyList.add("b_customer");
                                        break;
                                    case 114:
                                        propertyList.add("dial");
                                        break;
                                    case 115:
                                        propertyList.add("setting");
                                        break;
                                }
                            }
                        }

                        // This list is empty only when the menu had entries but none of their ids
                        // matched, in which case nothing is stored or posted.
                        if (ArrayUtils.isNotEmpty(propertyList)) {
                            List<NavigatorBean> navigatorBeans = new ArrayList<>();
                            List<NavigatorBean> selectedBeans = new ArrayList<>();

                            // Position i is selected when i is less than DEFAULT_SIZE, so
                            // selection follows menu order.
                            for (int i = 0; i < propertyList.size(); i++) {
                                NavigatorBean navigatorBean = new NavigatorBean();
                                navigatorBean.setProperty(propertyList.get(i));
                                navigatorBean.setSelected(i < DEFAULT_SIZE);

                                // Gives each new bean its title, icons and fragment before it is
                                // stored or posted, so both the saved list and the posted list are
                                // complete.
                                setValueByProperty(navigatorBean);
                                navigatorBeans.add(navigatorBean);

                                if (navigatorBean.isSelected()){
                                    selectedBeans.add(navigatorBean);
                                }
                            }

                            // Reads the tabs saved by an earlier call so the new property set can
                            // be compared against them.
                            List<NavigatorBean> beans = AppRepo.getMainActivityNavigator();


                            List<String> oldPropertyList = new ArrayList<>();
                            if (ArrayUtils.isNotEmpty(beans)){
                                for (NavigatorBean navigatorBean : beans) {
                                    oldPropertyList.add(navigatorBean.getProperty());
                                }
                            }

                            // The comparison is by property sets, ignoring order and duplicates.
                            // Stored [customer, record] against new [record, customer] counts as
                            // unchanged, so neither the new order nor the new selection flags are
                            // saved and nothing is posted. Any missing or extra property, or
                            // having no stored list at all, replaces the stored tabs.
                            if (ArrayUtils.isEmpty(oldPropertyList)
                                    || !oldPropertyList.containsAll(propertyList)
                                    || !propertyList.containsAll(oldPropertyList)){

                                AppRepo.setMainActivityNavigator(navigatorBeans);
                                // Only the selected tabs are posted here; unSelectedDataLiveData
                                // keeps whatever it last held.
                                selectedDataLiveData.postValue(selectedBeans);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Rebuilds the tab lists from what AppRepo stored. It re-runs setValueByProperty on each bean,
     * so every call gets new fragment instances, then splits the beans by their stored selected
     * flag while keeping their order.
     */
    public Pair<List<NavigatorBean>, List<NavigatorBean>> getBottomViewDataList(){
        /*
        获取底部导航开关
         */
        List<NavigatorBean> navigatorList = AppRepo.getMainActivityNavigator();
        List<NavigatorBean> selectedList = new ArrayList<>();
        List<NavigatorBean> unSelectedList = new ArrayList<>();

        if (ArrayUtils.isNotEmpty(navigatorList)) {
            // Any exception while filling or splitting discards the partial lists and falls
            // through to the defaults. One example is the NullPointerException a switch throws on
            // a null property.
            try {
                for (NavigatorBean bean : navigatorList) {
                    setValueByProperty(bean);

                    if (bean.isSelected()) {
                        selectedList.add(bean);
                    } else {
                        unSelectedList.add(bean);
                    }
                }

                // Reached only when the loop finishes. An empty or null stored list, or an
                // exception, returns the defaults below instead.
                return new Pair<>(selectedList, unSelectedList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //默认显示客户、记录、拨号、我的
        return getDefaultNavigators();
    }

    /**
     * Builds customer, record, dial and setting in that order. The first DEFAULT_SIZE of them are
     * selected and the rest go to the unselected list. With the initial value 4, all four are
     * selected and the second list is empty.
     */
    private Pair<List<NavigatorBean>, List<NavigatorBean>> getDefaultNavigators() {
        List<String> propertyList = ArrayUtils.createLinkedList(
                "customer",
                "record",
                "dial",
                "setting");


        List<NavigatorBean> selectedList = new ArrayList<>();
        List<NavigatorBean> unSelectedList = new ArrayList<>();

        for (int i = 0; i < propertyList.size(); i++) {
            NavigatorBean navigatorBean = new NavigatorBean();
            navigatorBean.setProperty(propertyList.get(i));
            navigatorBean.setSelected(i < DEFAULT_SIZE);
            setValueByProperty(navigatorBean);

            if (navigatorBean.isSelected()) {
                selectedList.add(navigatorBean);
            } else {
                unSelectedList.add(navigatorBean);
            }
        }

        return new Pair<>(selectedList, unSelectedList);
    }

    /**
     * Posts both halves of getBottomViewDataList. postValue hands the values to the main thread,
     * so this can be called from any thread and observers receive them afterwards.
     */
    public void getBottomViewDataListWithLiveData(){
        Pair<List<NavigatorBean>, List<NavigatorBean>> listPair = getBottomViewDataList();
        selectedDataLiveData.postValue(listPair.first);
        unSelectedDataLiveData.postValue(listPair.second);
    }




    /**
     * Fills the title, selected and normal icon ids, big image and a newly created fragment from
     * the bean's property string. A property without a case leaves the bean unchanged, and a null
     * property makes the switch throw. Several properties share visuals but differ in fragment:
     * customer and b_customer both use the customer title and icons but open CustomerFragment and
     * BCustomerFragment.
     */
    public void setValueByProperty(NavigatorBean bean){
        switch (bean.getProperty()) {
            case "customer":
                bean.setTitle(ResourceUtils.getString(R.string.customer));
                bean.setSelectedImgId(R.mipmap.tab_customer_selected);
                bean.setNormalImgId(R.mipmap.tab_customer_normal);
                bean.setBigImage(R.mipmap.ic_customer_show);
                // A fragment is created on every call, so two beans filled for the same property
                // never share a fragment instance.
                bean.setFragment(new CustomerFragment());
                break;
            case "dial":
                bean.setTitle(ResourceUtils.getString(R.string.dial));
                bean.setSelectedImgId(R.mipmap.tab_dial_selected);
                bean.setNormalImgId(R.mipmap.tab_dial_normal);
                bean.setBigImage(R.mipmap.ic_dial_show);
                bean.setFragment(new DialFragment());
                break;
            case "message":
                bean.setTitle(ResourceUtils.getString(R.string.message));
                bean.setSelectedImgId(R.drawable.message_selected);
                bean.setNormalImgId(R.drawable.message_normal);
                bean.setBigImage(R.mipmap.ic_message_show);
                bean.setFragment(new NotificationOverViewFragment());
                break;
            case "record":
                bean.setTitle(ResourceUtils.getString(R.string.record));
                bean.setSelectedImgId(R.mipmap.tab_record_selected);
                bean.setNormalImgId(R.mipmap.tab_record_normal);
                bean.setBigImage(R.mipmap.ic_record_show);
                bean.setFragment(new RecordFragment());
                break;
            case "setting":
                bean.setTitle(ResourceUtils.getString(R.string.mine));
                bean.setSelectedImgId(R.mipmap.tab_mine_selected);
                bean.setNormalImgId(R.mipmap.tab_mine_normal);
                bean.setBigImage(R.mipmap.ic_mine_show);
                bean.setFragment(new SettingFragment());
                break;
            case "task":
                bean.setTitle(ResourceUtils.getString(R.string.task));
                bean.setSelectedImgId(R.mipmap.tab_task_selected);
                bean.setNormalImgId(R.mipmap.tab_task_normal);
                bean.setBigImage(R.mipmap.ic_task_show);
                bean.setFragment(new TaskFragment());
                break;
            case "coach_homepage":
                bean.setTitle(ResourceUtils.getString(R.string.home_page));
                bean.setSelectedImgId(R.mipmap.tab_homepage_selected);
                bean.setNormalImgId(R.mipmap.tab_homepage_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new CoachHomePageFragment());
                break;
            case "coach_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.schedule));
                bean.setSelectedImgId(R.mipmap.tab_schedule_selected);
                bean.setNormalImgId(R.mipmap.tab_schedule_normal);
                bean.setBigImage(R.mipmap.ic_schedule_show);
                bean.setFragment(new CoachScheduleListFragment());
                break;
            case "coach_subscribe_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.subscribe_schedule));
                bean.setSelectedImgId(R.mipmap.tab_subscribe_selected);
                bean.setNormalImgId(R.mipmap.tab_subscribe_normal);
                bean.setBigImage(R.mipmap.ic_subscribe_show);
                bean.setFragment(new CoachSubscribeListFragment());
                break;

            case "b_customer":
                bean.setTitle(ResourceUtils.getString(R.string.customer));
                bean.setSelectedImgId(R.mipmap.tab_customer_selected);
                bean.setNormalImgId(R.mipmap.tab_customer_normal);
                bean.setBigImage(R.mipmap.ic_customer_show);
                bean.setFragment(new BCustomerFragment());
                break;
            case "b_record":
                bean.setTitle(ResourceUtils.getString(R.string.record));
                bean.setSelectedImgId(R.mipmap.tab_record_selected);
                bean.setNormalImgId(R.mipmap.tab_record_normal);
                bean.setBigImage(R.mipmap.ic_record_show);
                bean.setFragment(new BRecordFragment());
                break;
            case "hone_page":
                bean.setTitle(ResourceUtils.getString(R.string.home_page));
                bean.setSelectedImgId(R.mipmap.tab_homepage_selected);
                bean.setNormalImgId(R.mipmap.tab_homepage_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new BHomePageFragment());
                break;

            case "admin_homepage":
                bean.setTitle(ResourceUtils.getString(R.string.home_page));
                bean.setSelectedImgId(R.mipmap.tab_homepage_selected);
                bean.setNormalImgId(R.mipmap.tab_homepage_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new AdminHomePageFragment());
                break;
            case "admin_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.schedule));
                bean.setSelectedImgId(R.mipmap.tab_schedule_selected);
                bean.setNormalImgId(R.mipmap.tab_schedule_normal);
                bean.setBigImage(R.mipmap.ic_schedule_show);
                bean.setFragment(new AdminScheduleListFragment());
                break;
            case "admin_subscribe_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.subscribe_schedule));
                bean.setSelectedImgId(R.mipmap.tab_subscribe_selected);
                bean.setNormalImgId(R.mipmap.tab_subscribe_normal);
                bean.setBigImage(R.mipmap.ic_subscribe_show);
                bean.setFragment(new AdminSubscribeListFragment());
                break;
            case "member":
                bean.setTitle(ResourceUtils.getString(R.string.member));
                bean.setSelectedImgId(R.mipmap.tab_member_selected);
                bean.setNormalImgId(R.mipmap.tab_member_normal);
                bean.setBigImage(R.mipmap.ic_customer_show);
                bean.setFragment(new MemberFragment());
                break;
            case "coach_and_membership_homepage":
                bean.setTitle(ResourceUtils.getString(R.string.home_page));
                bean.setSelectedImgId(R.mipmap.tab_homepage_selected);
                bean.setNormalImgId(R.mipmap.tab_homepage_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new CoachAndMemberShipHomePageFragment());
                break;
            case "membership_homepage":
                bean.setTitle(ResourceUtils.getString(R.string.home_page));
                bean.setSelectedImgId(R.mipmap.tab_homepage_selected);
                bean.setNormalImgId(R.mipmap.tab_homepage_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new MemberShipHomePageFragment());
                break;
            case "membership_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.schedule));
                bean.setSelectedImgId(R.mipmap.tab_schedule_selected);
                bean.setNormalImgId(R.mipmap.tab_schedule_normal);
                bean.setBigImage(R.mipmap.ic_schedule_show);
                bean.setFragment(new MemberShipScheduleListFragment());
                break;
            case "membership_subscribe_schedule":
                bean.setTitle(ResourceUtils.getString(R.string.subscribe_schedule));
                bean.setSelectedImgId(R.mipmap.tab_subscribe_selected);
                bean.setNormalImgId(R.mipmap.tab_subscribe_normal);
                bean.setBigImage(R.mipmap.ic_subscribe_show);
                bean.setFragment(new MemberShipSubscribeListFragment());
                break;

            case "customer_acquisition":
                bean.setTitle(ResourceUtils.getString(R.string.customer_acquisition));
                bean.setSelectedImgId(R.mipmap.tab_schedule_selected);
                bean.setNormalImgId(R.mipmap.tab_schedule_normal);
                bean.setBigImage(R.mipmap.ic_homepage_show);
                bean.setFragment(new BAcquireCustomer());
                break;
        }
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        return null;
    }
}
