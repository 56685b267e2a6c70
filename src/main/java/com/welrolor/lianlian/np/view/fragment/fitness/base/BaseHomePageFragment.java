/*
 * Base fragment for home-page screens: it fills a title bar with the user name, an unread-message
 * badge and the current store, and lets the user switch store from a popup list. initUI caches the
 * title-bar views from the binding that subclasses return from getLayoutTitleBarBinding.
 * initRequest asks the view model for user info, unread approval count, target task, store list
 * and current store, and bindLiveData routes those results and app-wide LiveDataBus events back
 * into the cached views. storeList and storeMap are rebuilt on each store-list update and are
 * later read by the popup and its adapter, while storeName marks which popup row is the active
 * store. Pull-to-refresh and a "change_store" event both rerun initRequest.
 */
package com.welrolor.lianlian.np.view.fragment.fitness.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding;
import com.welrolor.lianlian.np.view.activity.task.NotificationOverViewActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment;
import com.welrolor.lianlian.np.view.view.HomePageButtonView;
import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseHomePageViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类为基类，是所有首页显示UI的基类父类
 */
public abstract class BaseHomePageFragment<VB extends ViewDataBinding, VM extends BaseHomePageViewModel> extends BaseTabFragment<VB, VM> implements OnRefreshListener, View.OnClickListener {

    private static final String TAG = "BaseHomePageFragment";

    /**
     * Not assigned in this class; both unread-approval observers push counts into it, and the bus
     * observer skips the update while it is null.
     */
    protected HomePageButtonView buttonView;// 首页公共的按钮View

    //-----------------------------------------title-----------------------------------------
    private LayoutHpTitlebarBinding hpBinding;  // titleBar的binding

    //-----------------------------------------title-----------------------------------------
    private RoundTextView tvMessageCount;

    /**
     * Badge container, shown only while the unread-message count is above zero.
     */
    private RoundLinearLayout llMessageCount;

    private RoundTextView leftTitle;

    //-----------------------------------------store-----------------------------------------

    private RoundTextView leftStore;

    /**
     * Clickable store area; it is hidden when the current store has an empty name, and a click may
     * open the store popup.
     */
    private RoundLinearLayout llChangeStore;
    // 切换门店的图标
    private ImageView ivChangeStore;
    // 门店名称列表
    private List<String> storeList;
    // 门店Map代表门店集合--根据门店的名称获取到门店实例
    private Map<String, Store> storeMap;

    /**
     * Name of the current store, taken from storeLiveData; the popup adapter compares each row
     * against it to mark the active store.
     */
    private String storeName;

    @Override
    protected void initUI() {
        super.initUI();

        // Every title-bar view below is read from this subclass-supplied binding, and the
        // observers and onClick use these fields, so they stay null until this runs.
        hpBinding = getLayoutTitleBarBinding();
        tvMessageCount = hpBinding.titleBar.getRightCustomView().findViewById(R.id.tv_count);
        llMessageCount = hpBinding.titleBar.getRightCustomView().findViewById(R.id.ll_count);
        // A click on fl_right goes through onClick, which opens the notification overview.
        hpBinding.titleBar.getRightCustomView().findViewById(R.id.fl_right).setOnClickListener(this);
        leftTitle = hpBinding.titleBar.getLeftCustomView().findViewById(R.id.tv_title);
        leftStore = hpBinding.tvStore;
        ivChangeStore = hpBinding.ivChangeStore;
        llChangeStore = hpBinding.llChangeStore;
        llChangeStore.setOnClickListener(this);
    }

    /**
     * 请求服务器数据
     */
    @Override
    protected void initRequest() {
        super.initRequest();
        // The five requests are independent and their results arrive through the LiveData bound in
        // bindLiveData; the same set reruns on pull-to-refresh and after a store change.
        vm.queryUserInfo();
        vm.getUnReadApproveCount();
        vm.getUserTargetTask();
        vm.getStoreList();
        vm.getCurrentStore();
    }

    /**
     * 绑定LiveData
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Example: a count of 0 or less hides the badge, while 5 shows the badge with the text
        // "5".
        LiveDataBus.get().with("update_message_notification", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            if (integer <= 0) {
                llMessageCount.setVisibility(View.GONE);
            } else {
                llMessageCount.setVisibility(View.VISIBLE);
                tvMessageCount.setText("" + String.valueOf(integer));
            }
        });

        // Observed with the fragment as owner rather than the view lifecycle; the null check and
        // catch keep a missing button view from breaking the update.
        LiveDataBus.get().with("update_unread_approve_count", Map.class).observe(this, map -> {
            try {
                if (null != buttonView) {
                    buttonView.setUnReadApproveCount(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        vm.unReadApproveCountLiveData.observe(getViewLifecycleOwner(), map -> buttonView.setUnReadApproveCount(map));

        vm.userNameLiveData.observe(getViewLifecycleOwner(), s -> {
            leftTitle.setText(s);
        });
        // Both collections are replaced on each update. With three stores the switch icon is shown
        // and all three names go into the list and map; with one store, none or a null list the
        // icon is hidden and both stay empty, so onClick never opens the popup.
        vm.storeListLiveData.observe(getViewLifecycleOwner(), list -> {
            storeList = new ArrayList<>();
            storeMap = new HashMap<>();
            if (ArrayUtils.isNotEmpty(list)) {
                if (list.size() > 1) {
                    ivChangeStore.setVisibility(View.VISIBLE);
                    for (Store store : list) {
                        storeList.add(store.getName());
                        storeMap.put(store.getName(), store);
                    }
                } else {
                    ivChangeStore.setVisibility(View.GONE);
                }
            } else {
                ivChangeStore.setVisibility(View.GONE);
            }
        });
        // A null store leaves the previous name and visibility unchanged, and an empty name hides
        // the whole store area.
        vm.storeLiveData.observe(getViewLifecycleOwner(), store -> {
            if (null != store) {
                storeName = store.getName();
                if (StringUtils.isNotEmpty(storeName)) {
                    llChangeStore.setVisibility(View.VISIBLE);
                    leftStore.setText(storeName);
                } else {
                    llChangeStore.setVisibility(View.GONE);
                }
            }
        });

        // Observed with the fragment as owner; after a 1200 ms delay on the UI thread it reruns
        // every request, so the user info, counts and store data are reloaded.
        LiveDataBus.get().with("change_store").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ThreadUtils.runOnUiThreadDelayed(() -> initRequest(), 1200);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRequest();
    }

    /**
     * Subclasses return the binding of the title bar inside their own layout; initUI takes every
     * title-bar view from it.
     */
    protected abstract LayoutHpTitlebarBinding getLayoutTitleBarBinding();

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        // This base supplies no tab navigator adapter.
        return null;
    }

    /**
     * Anchored under the store name with an 8 dp offset over a dimmed background, and toggle
     * closes it if it is already open. The chosen name is mapped back to a Store through storeMap,
     * and its id is sent with type 1 to vm.changeStore; an empty map or an unknown name shows an
     * error toast instead.
     */
    private void showPopupView() {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .atView(leftStore)
                .isViewMode(true)
                .shadowBgColor(ResourceUtils.getColor(R.color.black50))
                .offsetY(SizeUtils.dp2px(8))
                .asAttachList(ArrayUtils.stringList2Array(storeList), null,
                        (position, text) -> {
                            Log.d(TAG, "showPopupView: ------>" + text);
                            RequestMap requestMap = RequestMap.getRequestMap();
                            if (MapUtils.isNotEmpty(storeMap)) {
                                Store store = storeMap.get(text);
                                if (null != store) {
                                    requestMap.put("storeId", store.getId());
                                    requestMap.put("type", 1);
                                    vm.changeStore(requestMap, store);
                                } else {
                                    ToastUtils.showMessage("未知错误1");
                                }
                            } else {
                                ToastUtils.showMessage("未知错误2");
                            }
                        }, R.layout.layout_attach_popup_list_for_change_store, R.layout.item_attach_popup_list_for_change_store, Gravity.CENTER, getXPopAdapter())
                .toggle();
    }

    /**
     * Each row shows a store name, and only the row equal to storeName shows the status marker in
     * bold text.
     */
    private EasyAdapter<String> getXPopAdapter() {
        return new EasyAdapter<String>(storeList, R.layout.item_attach_popup_list_for_change_store) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, String item, int position) {
                TextView view = viewHolder.getView(R.id.tv_text);
                view.setText(item);
                LinearLayout statusLayout = viewHolder.getView(R.id.ll_status);
                if (StringUtils.equals(storeName, item)) {
                    statusLayout.setVisibility(View.VISIBLE);
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    statusLayout.setVisibility(View.GONE);
                    view.setTypeface(Typeface.DEFAULT);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: -------------------->" + v.getId());
        // The id comparison sends a click on the right-hand notification area to
        // NotificationOverViewActivity.
        if (v.getId() == hpBinding.titleBar.getRightCustomView().findViewById(R.id.fl_right).getId()) {
            startActivity(new Intent(getActivity(), NotificationOverViewActivity.class));
        } else if (v.getId() == llChangeStore.getId()) {
            Log.d(TAG, "onClick: -------------->");
            // The popup opens only when there are at least two stores, since a single store leaves
            // storeList empty.
            if (ArrayUtils.isNotEmpty(storeList)) {
                if (storeList.size() > 1) {
                    showPopupView();
                }
            }
        }
    }
}
