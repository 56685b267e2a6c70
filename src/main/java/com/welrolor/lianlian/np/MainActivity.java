package com.welrolor.lianlian.np;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.constant.NetWorkType;
import com.welrolor.ipush.IPushModule;
import com.welrolor.lianlian.np.adapter.navigator.BottomNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.constant.IntentConstant;
import com.welrolor.lianlian.np.databinding.ActivityMainBinding;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.dialog.SeatExpiredDialog;
import com.welrolor.lianlian.np.view.fragment.record.RecordFragment;
import com.welrolor.lianlian.np.viewmodel.MainActivityViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：底部导航（服务端菜单决定）+ 各页面，用户信息、坐席过期、公告与网络提示
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseTabActivity<ActivityMainBinding, MainActivityViewModel> {
    private static final String TAG = "MainActivity";

    private static MainActivity instance;

    private SeatExpiredDialog seatExpiredDialog;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * 不恢复上次的页面与弹窗：底部导航按缓存重建（recreate 后各页按新菜单），弹窗按新数据重新弹出
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initData() {
        super.initData();
        instance = this;
        MyApplication.mMainActivity = this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        Map<Integer, String> tagMap = new HashMap<>();
        for (int i = 0; i < showViewList.size(); i++) {
            tagMap.put(i, showViewList.get(i).getProperty());
        }
        navigatorAdapter.setMsgIndexTagMap(tagMap);
        showUnReadCounts();
        binding.ivClose.setOnClickListener(v -> binding.llNetInfo.setVisibility(View.GONE));
        showSmsPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showSmsPage(intent);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.userInfo.observe(this, this::checkSeatExpired);
        // 菜单变化后缓存已更新，按新的底部导航重建页面
        vm.selectedDataLiveData.observe(this, beans -> refreshNavigatorIfChanged());
        LiveDataBus.get().with("update_bottom_navigator", String.class).observe(this, json -> refreshNavigatorIfChanged());
        LiveDataBus.get().with("switch_viewpager", Integer.class).observe(this, index -> {
            binding.flContent.setVisibility(View.GONE);
            if (!refreshNavigatorIfChanged() && index != null && index < showViewList.size()) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        LiveDataBus.get().with("refresh_my_info").observe(this, o -> vm.queryUserInfo());
        LiveDataBus.get().with("network_changed", NetWorkType.class).observe(this, type ->
                binding.llNetInfo.setVisibility(type == NetWorkType.NETWORK_NO ? View.VISIBLE : View.GONE));
        // 未读数量按页面（底部导航的 property）保存，变化后各页角标随之显示
        LiveDataBus.get().with("update_un_read_count").observe(this, o -> showUnReadCounts());
        LiveDataBus.get().with("refresh_subscribe_un_sign_point", Boolean.class).observe(this, isHide -> {
            for (int i = 0; i < showViewList.size(); i++) {
                String property = showViewList.get(i).getProperty();
                if (property != null && property.endsWith("subscribe_schedule")) {
                    if (Boolean.TRUE.equals(isHide)) {
                        navigatorAdapter.hideMsg(i);
                    } else {
                        navigatorAdapter.showMsg(i, 1);
                    }
                }
            }
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getNavigatorType();
        vm.queryUserInfo();
        vm.updateAppInfo();
        vm.checkToken();
        IPushModule.updateRegId();
    }

    /**
     * 打开的页面未读数量清零（记录页的未读短信由其短信页清零）
     */
    @Override
    public void onTabClick(int position) {
        super.onTabClick(position);
        String property = showViewList.get(position).getProperty();
        if (!"record".equals(property) && AccountRepo.getOldCount(property) > 0) LiveDataHelper.updateUnReadMessageCount(property, 0);
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new BottomNavigatorAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
            MyApplication.mMainActivity = null;
        }
    }

    /**
     * 缓存的底部导航与当前显示的不同时重建页面
     *
     * @return 是否重建
     */
    private boolean refreshNavigatorIfChanged() {
        List<String> shown = new ArrayList<>();
        for (NavigatorBean bean : showViewList) {
            shown.add(bean.getProperty());
        }
        List<String> saved = new ArrayList<>();
        for (NavigatorBean bean : vm.getNavigatorList()) {
            saved.add(bean.getProperty());
        }
        if (shown.equals(saved)) {
            return false;
        }
        recreate();
        return true;
    }

    /**
     * 各页保存的未读数量显示为角标，为 0 时隐藏
     */
    private void showUnReadCounts() {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int i = 0; i < showViewList.size(); i++) {
            int count = AccountRepo.getOldCount(showViewList.get(i).getProperty());
            if (count > 0) {
                counts.put(i, count);
            }
        }
        navigatorAdapter.showMsg(counts);
    }

    /**
     * 坐席到期日（含当天）已过，弹出坐席过期提示，直到刷新到未过期或退出登录
     */
    private void checkSeatExpired(UserInfo userInfo) {
        if (userInfo == null || StringUtils.isEmpty(userInfo.getEffectiveEnd())) {
            return;
        }
        String effectiveEnd = userInfo.getEffectiveEnd();
        if (effectiveEnd.length() > 10) effectiveEnd = effectiveEnd.substring(0, 10);
        Date endTime = DateTimeUtils.string2Date(effectiveEnd + " 23:59:59",
                DateTimePattern.getDateTimeWithSecondFormat());
        if (endTime == null || DateTimeUtils.dateDiff(new Date(), endTime) >= 0) {
            return;
        }
        if (seatExpiredDialog == null || !seatExpiredDialog.isAdded()) {
            XLog.d(TAG + "->坐席过期：" + effectiveEnd);
            seatExpiredDialog = SeatExpiredDialog.getInstance().setExpiredDate(effectiveEnd);
            seatExpiredDialog.show();
        }
    }

    /**
     * 收到短信通知点击进入时，切换到记录页的短信列表
     */
    private void showSmsPage(Intent intent) {
        if (intent == null || !StringUtils.equals(IntentConstant.SMS_PAGE, intent.getStringExtra("flag"))) {
            return;
        }
        for (int i = 0; i < showViewList.size(); i++) {
            Fragment fragment = showViewList.get(i).getFragment();
            if (fragment instanceof RecordFragment) {
                mViewPager.setCurrentItem(i, false);
                if (fragment.getView() != null) {
                    ((RecordFragment) fragment).switchFragment(1);
                }
                return;
            }
        }
    }
}
