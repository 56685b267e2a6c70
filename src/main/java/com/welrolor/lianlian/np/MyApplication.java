package com.welrolor.lianlian.np;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrolor.context.LianLianApp;
import com.welrolor.context.registers.ModuleRegister;
import com.welrolor.ipush.IPushModule;
import com.welrolor.lianlian.np.ifaceimpl.OnPhoneStateChangedListenerImpl2;
import com.welrolor.lianlian.np.ifaceimpl.OnSipStatusChangedListenerImpl;
import com.welrolor.lianlian.np.push.IPushListener;
import com.welrolor.lianlian.np.receiver.NetworkStateChangedReceiver;
import com.welrolor.lianlian.np.receiver.ScreenStatusReceiver;
import com.welrolor.lianlian.np.utils.LogCleanupScheduler;
import com.welrolor.map.LocationManager;
import com.welrolor.sim.SimModuleApp;
import com.welrolor.sip.manager.SipManager;

import dagger.hilt.android.HiltAndroidApp;

/**
 * 应用 Application：在 LianLianApp（MMKV、AppContext、页面栈）之上，初始化日志、路由、各模块 App、
 * 推送、网络与屏幕广播以及通话状态监听。
 */
@HiltAndroidApp
public class MyApplication extends LianLianApp {
    private static final String TAG = "MyApplication";

    private static MyApplication instance;

    /**
     * 首页，由 MainActivity 创建时设置
     */
    public static MainActivity mMainActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XLog.init(new LogConfiguration.Builder()
                .logLevel(BuildConfig.LOG_DEBUG ? LogLevel.ALL : LogLevel.INFO)
                .tag("lianlian")
                .build());
        // ARouter 自己的服务路由（拦截器服务）同样靠扫描 dex 找到，init 之前直接注册
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            XLog.e("ARouter", e);
        }
        ARouter.init(this);
        // 路由表已生成在 ARouter$$Group$$app 中，直接注册，不依赖扫描 dex
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        // 下拉刷新、上拉加载的默认头尾（布局中均未声明）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        initModuleApps();
        IPushModule.init(this, new IPushListener(this));
        SipManager.setOnSipStatusChangedListener(new OnSipStatusChangedListenerImpl());
        SimModuleApp.addOnPhoneStateChangedListener(new OnPhoneStateChangedListenerImpl2());
        registerReceiver(NetworkStateChangedReceiver.getInstance(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(ScreenStatusReceiver.getInstance(), screenFilter);
        LocationManager.start();
        LogCleanupScheduler.scheduleLogCleanup();
    }

    /**
     * 按 ModuleRegister 中的类名逐个创建模块 App 并初始化
     */
    private void initModuleApps() {
        for (String name : ModuleRegister.modules) {
            try {
                Object module = Class.forName(name).getDeclaredConstructor().newInstance();
                module.getClass().getMethod("initModuleApp", Application.class).invoke(module, this);
            } catch (ReflectiveOperationException e) {
                XLog.e(TAG + "->initModuleApps->" + name + "->" + e);
            }
        }
    }
}
