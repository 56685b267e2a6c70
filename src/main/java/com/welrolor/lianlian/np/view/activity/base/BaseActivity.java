/*
 * An abstract activity base that, on creation, finds its binding and view-model classes among the
 * generic type arguments of its own class chain. It inflates the binding through reflection, gets
 * the view model from a ViewModelProvider and passes it into the binding's setVm method. It then
 * runs a fixed sequence of hooks: initData, createIntent, initImmersionBar, initUI, vm.initUI,
 * optional hardware acceleration, bindLiveData and initRequest. onResume and onPause report to
 * MobclickAgent and use the isForeground and isInit flags to decide when
 * applicationBroughtToBackground fires.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.vmfactory.base.BaseActivityViewModelFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/********************************************************************************
 * 类说明：自定义的基础Activity
 ********************************************************************************
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * 应用是否在前台
     */
    private boolean isForeground = false;

    /**
     * True from the end of onCreate until the first onResume, so the resume hook fires on the
     * first show even without a pause.
     */
    private boolean isInit = false;
    /**
     * viewBinding
     */
    public VB binding;

    /**
     * First ViewDataBinding subclass found among the generic arguments. If none is found, the
     * NullPointerException from the inflate lookup is not in the catch list and propagates out of
     * onCreate.
     */
    private Class<?> vbClazz;

    /**
     * view(可能通过DataBinding获取的View)对象
     */
    protected View rootView;
    /**
     * viewModel对象
     */
    protected VM vm;

    /**
     * First BaseViewModel subclass found among the generic arguments. If it stays null, vm stays
     * null and the later vm.initUI() call throws.
     */
    private Class<VM> vmClazz = null;

    /************************************************
     * 描述：重写onCreate生命周期完成初始化操作.
     *
     * @param savedInstanceState 实例状态
     ************************************************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reflection failures are only printed, so the lifecycle hooks below still run even when
        // binding or vm could not be set up.
        try {
            //沿继承链查找泛型参数中的Binding类和ViewModel类
            Class<?> clazz = getClass();
            // Walks from the concrete class upward, one superclass per step, and stops once both
            // classes are known. Because getGenericType keeps the first match, the nearest
            // declaration wins.
            while (clazz != null && clazz != Object.class) {
                if (vbClazz != null && vmClazz != null) {
                    break;
                }
                getGenericType(clazz);
                clazz = clazz.getSuperclass();
            }
            // Binding classes expose a static inflate(LayoutInflater), so it is invoked with a
            // null receiver.
            Method inflate = vbClazz.getMethod("inflate", LayoutInflater.class);
            binding = (VB) inflate.invoke(null, getLayoutInflater());
            if (binding != null) {
                rootView = binding.getRoot();
                setContentView(rootView);
                if (vmClazz != null) {
                    ViewModelProvider.Factory factory = createViewModelFactory();
                    if (factory != null) {
                        // The provider is scoped to this activity, so the same view model is
                        // returned across configuration changes.
                        vm = new ViewModelProvider(this, factory).get(vmClazz); // 通过VM类生成VM对象
                    } else {
                        // Fallback used when an override of createViewModelFactory returns null.
                        vm = new ViewModelProvider(this, new BaseActivityViewModelFactory(getIntent())).get(vmClazz);
                    }
                    // The setVm method must be declared on the binding class itself and take
                    // exactly vmClazz; otherwise NoSuchMethodException is caught and vm is never
                    // set on the binding.
                    Method method = vbClazz.getDeclaredMethod("setVm", vmClazz);
                    method.setAccessible(true);
                    method.invoke(binding, vm);
                    // Lifecycle owner is only set when a view model exists, so LiveData used in
                    // layout expressions updates.
                    binding.setLifecycleOwner(this);
                }
            }

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Set before the hooks so the first onResume sees it.
        isInit = true;
        // Order matters: data and intent extras are read before initUI builds views, and LiveData
        // is bound after views exist so observers can touch adapters; requests start last.
        initData();
        createIntent();
        initImmersionBar();
        initUI();
        vm.initUI();
        //开启GPU硬件加速
        if (startHardwareAccelerated()) {
            // Passing the flag as both value and mask turns on only that bit.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        bindLiveData();
        initRequest();
    }

    /**
     * 获取泛型工具类
     */
    private void getGenericType(Class<?> clazz) {
        try {
            // For a non-generic superclass this is a plain Class, and the cast throws
            // ClassCastException; the outer catch swallows it and that level is skipped.
            ParameterizedType parameterizedType = (ParameterizedType) clazz.getGenericSuperclass();
            if (parameterizedType == null) {
                return;
            }
            Type[] types = parameterizedType.getActualTypeArguments();
            if (types.length == 0) {
                return;
            }
            try {
                for (Type type : types) {
                    // A Class prints as "class a.b.C", giving two tokens; type variables such as
                    // VB, and parameterized types, print as one token and are skipped.
                    if (type.toString().split(" ").length < 2) {
                        continue;
                    }
                    Class<?> tClass = Class.forName(type.toString().split(" ")[1]);
                    if (BaseViewModel.class.isAssignableFrom(tClass)) {//判断类是否是某个类的父类
                        if (vmClazz == null) {
                            // Safe to treat as a Class because its text had the keyword prefix; a
                            // class already found at a nearer level is not overwritten.
                            vmClazz = (Class<VM>) type;
                        }
                    } else if (ViewDataBinding.class.isAssignableFrom(tClass)) {//判断类是否是某个类的父类
                        if (vbClazz == null) {
                            vbClazz = (Class<VB>) type;
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Subclasses override this to supply their own factory; returning null makes onCreate use the
     * default factory.
     */
    protected ViewModelProvider.Factory createViewModelFactory() {
        return new BaseActivityViewModelFactory(getIntent());
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 创建Intent时调用
     */
    protected void createIntent() {

    }

    /**
     * 初始化UI
     */
    protected abstract void initUI();

    /**
     * 绑定LiveData
     */
    protected void bindLiveData() {

    }

    /**
     * 初始化请求数据，Viewmodel初始化完成之后
     */
    protected void initRequest() {
    }

    /**
     * 是否初始化沉浸式状态栏，默认初始化
     */
    protected boolean shouldInitImmersionBar() {
        return true;
    }

    /************************************************
     * 描述：硬件加速，设置为false，GPU硬件加速不起作用
     *
     ************************************************ */
    protected boolean startHardwareAccelerated() {
        return false;
    }

    /**
     * 首次显示或回到前台时调用，子类可重写
     */
    protected synchronized void applicationBroughtToBackground() {
    }

    /**
     * Subclasses must call super so analytics and the resume hook keep working.
     */
    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Example: first resume after onCreate has isInit true, so the hook runs and isInit is
        // cleared. A later resume runs it only if the preceding onPause set isForeground.
        if (isForeground || isInit) {
            isInit = false;
            applicationBroughtToBackground();
        }
        // Cleared on every resume, so each further hook call needs a new pause that sets it again.
        isForeground = false;
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (isApplicationBroughtToBackground()) {
            isForeground = true;
        }
    }

    /************************************************
     * 描述：初始化沉浸式状态栏
     *
     ************************************************
     */
    protected void initImmersionBar() {
        // Below API 23 nothing is applied. Status bar font follows statusBarDarkFont, and the
        // navigation bar uses white when whiteNavigationBar returns true.
        if (shouldInitImmersionBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置共同沉浸式样式
            ImmersionBar
                    .with(this)
                    .keyboardEnable(false)
                    .fullScreen(false)
                    .statusBarDarkFont(statusBarDarkFont())
                    .autoDarkModeEnable(true)
                    .autoStatusBarDarkModeEnable(true)
                    .navigationBarColor(whiteNavigationBar() ? R.color.white : R.color.navigationBarColor)
                    .init();
        }
    }

    /**
     * 黑色状态栏字体，默认是false
     */
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 白色导航栏，默认是true
     */
    protected boolean whiteNavigationBar() {
        return true;
    }

    /************************************************
     * 描述：判断栈顶Activity是否属于本应用
     *
     * @return 布尔值
     ************************************************
     */
    private boolean isApplicationBroughtToBackground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // Returns false when no task or no top activity is reported.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null) {
                return topActivity.getPackageName().equals(getPackageName());
            }
        }
        return false;
    }

}
