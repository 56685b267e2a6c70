/*
 * Fills in shared behaviour for fragments that list customers or clues. It combines a drop-down
 * filter menu, a search dialog and a config request with the list machinery of the base list
 * fragment. onCreateView registers with EventBus, caches colours, the parent CustomerFragment and
 * an inflater, and makes the fragment its own config listener, but returns null, leaving the view
 * to subclasses. onPageLoad builds the menu, and requestCusConfig relies on that because its
 * success path writes into menuAdapter. transformConfig turns customerConfig into option lists,
 * which showSearchDialog hands to the dialog together with the current baseSearch.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.base.BaseCustomerClueMenuAdapter;
import com.welrolor.lianlian.np.adapter.base.MyMenuAdapter;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.base.BaseSearch;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.component.dialog.base.BaseSearchDialog;
import com.welrolor.lianlian.np.iface.OnConfigResultListener;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFragment;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"ALL"})
public abstract class BaseCustomerClueFragment<C, S extends BaseSearch>
        extends BaseListFragment<C>
        implements MyMenuAdapter.OnMenuClickListener, BaseSearchDialog.OnSearchDialogGetResultListener<S>, OnConfigResultListener {

    private static final String TAG = "BaseCustomerClueFrag";

    // Set only by a successful requestCusConfig; transformConfig and showSearchDialog read it.
    protected CustomerConfig customerConfig;
    protected RxPermissions rxPermissions;
    protected CustomerFragment pFragment;
    protected BaseSearchDialog<S> searchDialog;

    protected BaseCustomerClueMenuAdapter<S> menuAdapter;
    protected LayoutInflater mInflater;
    protected DropDownMenu mDropDownMenu;
    protected Integer mThemeColor;
    protected Integer mNormalTextColor;
    protected LinearLayout datePickerParent;
    // Set to this fragment in onCreateView, so after a successful config request the subclass's
    // own onConfigResult runs.
    protected OnConfigResultListener listener;
    // Current search criteria; passed to the dialog each time it is shown.
    protected S baseSearch;
    protected List<String> stageList;
    protected List<String> connectList;
    protected List<String> labelList;
    protected List<String> sortList;
    protected List<String> sourceList; // 数据来源
    protected List<String> poolList;
    protected List<String> cluePoolList;
    // Inserted as the first entry of every non-empty option list built by transformConfig.
    protected static final String ALL = "全部";

    protected abstract BaseCustomerClueMenuAdapter<S> getMenuAdapter();

    protected abstract DropDownMenu getDropDownMenu();

    @Override
    protected void setVisibleToUser(boolean isVisibleToUser) {}

    protected abstract String getChildClassName();

    protected abstract BaseSearchDialog<S> getSearchDialog();

    public abstract void queryCustomerOrClueByInput(String input);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again on the same instance while registration lasts until
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mThemeColor = getResources().getColor(R.color.themeColor);
        mNormalTextColor = getResources().getColor(R.color.textColor4);
        // Throws ClassCastException if the parent is some other fragment type, and gives null if
        // there is no parent fragment.
        pFragment = (CustomerFragment) getParentFragment();
        mInflater = LayoutInflater.from(getContext());
        setOnConfigResultListener(this);
        rxPermissions = new RxPermissions(this);
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventMessage<String> eventMessage) {
        String type = eventMessage.getType();
        // Both refresh events trigger an auto-refresh; the null check covers events that arrive
        // before the refresh layout exists.
        if ((StringUtils.equals("refresh_customer", type) || StringUtils.equals("refresh_clue", type)) && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    protected void showSearchDialog() {
        // The dialog is created once and reused, so its result listener and datePickerParent are
        // set only on first use.
        if (searchDialog == null) {
            searchDialog = getSearchDialog();
            searchDialog.setOnSearchDialogGetResultListener(this);
            datePickerParent = searchDialog.getDatePickerParent();
        }
        // The option lists are pushed again on every show so the dialog reflects the latest
        // transformConfig output; before transformConfig has run they are still null.
        searchDialog.setCustomerConfig(
                customerConfig, stageList, connectList,
                sortList, sourceList, labelList,
                poolList, cluePoolList
        );
        searchDialog.setCusClueSearch(baseSearch);
        searchDialog.show(getChildFragmentManager(), "");
    }

    @Override
    protected void onPageLoad() {
        super.onPageLoad();
        initDropDownMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than when the view is destroyed is what makes the
        // registration guard in onCreateView necessary.
        EventBus.getDefault().unregister(this);
    }

    protected void initDropDownMenu() {
        mDropDownMenu = getDropDownMenu();
        menuAdapter = getMenuAdapter();
        menuAdapter.setOnMenuClickListener(this);
        mDropDownMenu.setAdapter(menuAdapter);
    }

    protected void setOnConfigResultListener(OnConfigResultListener listener) {
        this.listener = listener;
    }

    protected void requestCusConfig() {
        // Status "1" means success, "2" means the session expired, and anything else shows a
        // generic error toast.
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new MyHttpObserve<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                String status = customerConfig.getStatus();
                if (StringUtils.equals("1", status)) {
                    BaseCustomerClueFragment.this.customerConfig = customerConfig;
                    // Needs initDropDownMenu to have run first, since menuAdapter is only assigned
                    // there.
                    menuAdapter.setConfigList2Menu(BaseCustomerClueFragment.this.customerConfig);
                    // 存到本地
                    LocalStorageUtils.setCustomerConfig(BaseCustomerClueFragment.this.customerConfig);

                    if (listener != null)
                        listener.onConfigResult(customerConfig);

                } else if (StringUtils.equals("2", status)) {
                    ToastUtils.dismiss();
                    if (getActivity() != null)
                        AppUtils.sessionExpired(getActivity());
                } else {
                    ToastUtils.dismiss();
                    ToastUtils.showMessage("操作出错");
                }
            }
        });
    }

    // Each list from CusConfigManager gets the ALL entry at index 0 only when non-empty, so stages
    // [A, B] become [ALL, A, B] while an empty list stays empty; the returned lists must therefore
    // be modifiable.
    protected void transformConfig() {
        stageList = CusConfigManager.getStageList(customerConfig);
        if (stageList.size() != 0)
            stageList.add(0, ALL);

        connectList = CusConfigManager.getConnectList(customerConfig);
        if (connectList.size() != 0)
            connectList.add(0, ALL);

        sortList = CusConfigManager.getSortList(customerConfig);
        if (sortList.size() != 0)
            sortList.add(0, ALL);

        sourceList = CusConfigManager.getSourceList(customerConfig);
        if (sourceList.size() != 0)
            sourceList.add(0, ALL);

        labelList = CusConfigManager.getLabelList(customerConfig);
        if (labelList.size() != 0)
            labelList.add(0, ALL);

        poolList = CusConfigManager.getCustomerPoolList(customerConfig);
        if (poolList.size() != 0)
            poolList.add(0, ALL);

        cluePoolList = CusConfigManager.getCluePoolList(customerConfig);
        if (cluePoolList.size() != 0)
            cluePoolList.add(0, ALL);
    }
}
