/*
 * Base fragment that builds its data binding and view model by reflection from the generic type
 * arguments in the subclass hierarchy. onCreateView walks up the superclasses to find both
 * classes, calls the binding's static inflate, gets the view model through a ViewModelProvider and
 * passes it to the binding's setVm. onActivityCreated and setUserVisibleHint both feed
 * prepareFetchData. That method runs onPageLoad (initData, initUI, optional hardware acceleration,
 * bindLiveData, initRequest) once the view exists and the page is visible, and again only when
 * forced.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.vmfactory.base.BaseFragmentViewModelFactory;
import com.welrolor.utils.ExceptionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    private static final String TAG = "BaseFragment";
    protected VB binding;
    protected VM vm;
    //视图是否已创建、是否对用户可见、数据是否已加载
    private boolean isViewInitiated, isVisibleToUser, isDataInitiated;
    /**
     * Filled by the first match found while walking up from the concrete class, so the nearest
     * declared type argument wins.
     */
    private Class<VB> vbClazz = null;
    private Class<VM> vmClazz = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Class<?> curClazz = getClass();
            // The walk stops at Object or once both classes are known. A subclass declaring both
            // arguments in its own extends clause resolves in one step.
            while (curClazz != null && curClazz != Object.class && (vbClazz == null || vmClazz == null)) {
                getGenericType(curClazz);
                curClazz = curClazz.getSuperclass();
            }
            // Binding classes expose a static inflate(LayoutInflater), so it is invoked with a
            // null receiver.
            Method inflate = vbClazz.getMethod("inflate", LayoutInflater.class);
            binding = (VB) inflate.invoke(null, inflater);
            if (vmClazz != null) {
                try {
                    ViewModelProvider.Factory factory = createViewModelFactory();
                    // The default factory is never null, so the else branch only runs when a
                    // subclass override returns null.
                    if (factory != null) {
                        vm = new ViewModelProvider(this, factory).get(vmClazz);
                    } else {
                        vm = new ViewModelProvider(this, new BaseFragmentViewModelFactory(getArguments())).get(vmClazz);
                    }
                    // getDeclaredMethod throws when the binding has no setVm for this exact view
                    // model class. The inner catch then leaves the already created view model in
                    // place without binding it.
                    Method bindVMMethod = vbClazz.getDeclaredMethod("setVm", vmClazz);
                    if (bindVMMethod != null) {
                        bindVMMethod.setAccessible(true);
                        bindVMMethod.invoke(binding, vm);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            Log.d(TAG, "onCreateView: --------------->" + ExceptionUtils.getErrorInfo(e));
        }
        if (binding != null) {
            // The view lifecycle owner lets LiveData-backed bindings update only while the view
            // exists. If no binding was created, null is returned and no view is shown.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            Log.d(TAG, "onCreateView: ----------->11");
            return binding.getRoot();
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getGenericType(Class<?> clazz) {
        try {
            // A superclass without type arguments makes this cast throw. The catch swallows it, so
            // that class adds nothing and the walk moves on.
            ParameterizedType pt = (ParameterizedType) clazz.getGenericSuperclass();
            if (pt != null) {
                Type[] types = pt.getActualTypeArguments();
                if (types.length != 0)
                    for (Type type : types) {
                        // A Class prints as "class com.x.MyBinding" or "interface ...". Type
                        // variables such as VB print without a space and are skipped, and the
                        // second token is loaded as the class name.
                        if (type.toString().split(" ").length > 1) {
                            Class<?> mCls = Class.forName(type.toString().split(" ")[1]);
                            if (BaseViewModel.class.isAssignableFrom(mCls)) {
                                if (vmClazz == null) {
                                    vmClazz = (Class<VM>) type;
                                }
                            } else if (ViewDataBinding.class.isAssignableFrom(mCls)) {
                                if (vbClazz == null) {
                                    vbClazz = (Class<VB>) type;
                                }
                            }
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ViewModelProvider.Factory createViewModelFactory() {
        return new BaseFragmentViewModelFactory(getArguments());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready and tries a load, which still waits until the page is visible.
        isViewInitiated = true;
        prepareFetchData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before prepareFetchData, so the check sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData(false);
        isVisibleToUser(isVisibleToUser);
    }


    protected boolean shouldInitImmersionBar() {
        return true;
    }

    protected boolean startHardwareAccelerated() {
        return false;
    }

    protected void onPageLoad() {
        initData();
        initUI();
        if (startHardwareAccelerated()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        bindLiveData();
        initRequest();
    }

    protected void isVisibleToUser(boolean isVisibleToUser) {
        try {

            // The immersion bar is set up only when the page becomes visible and the subclass has
            // not opted out.
            if (isVisibleToUser && shouldInitImmersionBar()) {
                initImmersionBar();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //加载数据
    public void prepareFetchData(boolean forceUpdate) {
        // onPageLoad runs before the flag is set, so if it throws the page loads again on the next
        // trigger. forceUpdate reloads even after a first load.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            onPageLoad();
            isDataInitiated = true;
        }
    }

    protected void initImmersionBar() {
        int sdkInt = Build.VERSION.SDK_INT;
        // The bar is configured only on API 23 and above; earlier versions keep the default system
        // bars.
        if (sdkInt >= Build.VERSION_CODES.M) {
            ImmersionBar.with(this)
                    .autoDarkModeEnable(true)
                    .autoStatusBarDarkModeEnable(true)
                    .keyboardEnable(true)
                    .statusBarDarkFont(statusBarDarkFont())
                    .fullScreen(false)
                    .navigationBarColor(whiteNavigationBar() ? R.color.white : R.color.navigationBarColor)
                    .init();
        }
    }

    protected boolean statusBarDarkFont() {
        return false;
    }

    protected boolean whiteNavigationBar() {
        return true;
    }


    /**
     * 页面数据初始化方法
     */
    protected abstract void initData();


    /**
     * 页面事件监听的方法一般用于ViewModel层转发View层的事件的监听
     */
    protected abstract void bindLiveData();

    /**
     * 页面UI初始化方法
     */
    protected abstract void initUI();

    /**
     * 页面数据请求
     */
    protected abstract void initRequest();
}
