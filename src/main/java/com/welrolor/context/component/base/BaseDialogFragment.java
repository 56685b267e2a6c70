package com.welrolor.context.component.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's dialogs: a DialogFragment whose content is the data-binding class VB and whose
 * logic may live in the ViewModel VM, both found from the subclass's type arguments (as the base
 * activities do). The dialog window has a transparent background; it fills the screen, so the
 * layout's root places the card (centre, bottom, ...), unless the root is itself the panel and gives
 * a layout_gravity: then the window takes the root's size and stands there (a sheet at the bottom, a
 * confirm centred). A tap on the root outside its children cancels the dialog when it is cancelable.
 * <p>
 * Order: onCreate → {@link #createIntent()} (register activity results here); view created →
 * {@link #initData()}, {@link #initUI()}, {@link #bindLiveData()}.
 * {@link #show()} opens the dialog over the Activity in front and may be called from any thread,
 * as may {@link #dismissAllowingStateLoss()}.
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "BaseDialogFragment";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected VB binding;
    protected VM vm;
    /** The Activity the dialog is attached to (set in onAttach, cleared in onDetach). */
    protected FragmentActivity mActivity;

    private Class<VB> vbClazz;
    /** The view {@link #setUpView()} last ran for. */
    private View setUpFor;
    private Class<VM> vmClazz;
    /** The root's size and layout_gravity as its layout gives them. */
    private FrameLayout.LayoutParams rootParams;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        resolveGenericTypes();
        vm = createViewModel();
        createIntent();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (vbClazz == null) {
            Log.e(TAG, getClass().getName() + ": no binding class among the type arguments");
            return null;
        }
        try {
            Method inflate = vbClazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + vbClazz.getName(), e);
        }
        if (vm != null) {
            // a layout that declares a variable "vm" of this type gets the ViewModel
            try {
                Method setVm = vbClazz.getMethod("setVm", vmClazz);
                setVm.invoke(binding, vm);
            } catch (NoSuchMethodException ignored) {
                // the layout has no vm variable
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "setVm: " + e);
            }
        }
        View root = binding.getRoot();
        rootParams = (FrameLayout.LayoutParams) root.getLayoutParams();
        root.setOnTouchListener(this::onRootTouch);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    /** Sets the view up here too: a dialog whose onViewCreated does not call super still gets it. */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        setUpView();
    }

    /** initData, initUI and bindLiveData, once for each view created. */
    private void setUpView() {
        if (binding == null || setUpFor == getView()) {
            return;
        }
        setUpFor = getView();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initUI();
        bindLiveData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (rootParams == null || rootParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(rootParams.width, rootParams.height);
            window.setGravity(rootParams.gravity);
        }
        if (hideNavigationBar()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /** Reads arguments and prepares data; runs before {@link #initUI()}. */
    protected void initData() {
    }

    /** Fills the views of {@link #binding}. */
    protected void initUI() {
    }

    /** Observes the ViewModel's LiveData (use getViewLifecycleOwner()). */
    protected void bindLiveData() {
    }

    /** Registers activity-result launchers; runs in onCreate, before the dialog starts. */
    protected void createIntent() {
    }

    /** true: the navigation bar is hidden while the dialog is shown. */
    protected boolean hideNavigationBar() {
        return false;
    }

    /** Click listener of the dialog's views; subclasses set it on their views and call super. */
    @Override
    public void onClick(View v) {
    }

    /** Shows the dialog over the Activity in front (AppContext.getActivityContext()). */
    public void show() {
        runOnMain(() -> {
            Object top = AppContext.getActivityContext();
            if (top instanceof FragmentActivity) {
                show((FragmentActivity) top);
            } else {
                Log.e(TAG, "show: no FragmentActivity in front for " + getClass().getSimpleName());
            }
        });
    }

    /** Shows the dialog over activity; does nothing when it is finishing or the dialog is shown. */
    public void show(FragmentActivity activity) {
        runOnMain(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAdded()) {
                return;
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            String tag = getClass().getName();
            if (manager.isStateSaved()) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            } else {
                show(manager, tag);
            }
        });
    }

    /** Closes the dialog; may be called from any thread and when it is not shown. */
    @Override
    public void dismissAllowingStateLoss() {
        runOnMain(() -> {
            if (isAdded()) {
                super.dismissAllowingStateLoss();
            }
        });
    }

    static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    /** A tap on the root itself (outside every child) cancels a cancelable dialog. */
    private boolean onRootTouch(View root, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || !isCancelable()
                || !(root instanceof ViewGroup)) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && isCancelable();
        }
        ViewGroup group = (ViewGroup) root;
        Rect bounds = new Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(bounds);
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            dismissAllowingStateLoss();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void resolveGenericTypes() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != Object.class && (vbClazz == null || vmClazz == null)) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type type : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (!(type instanceof Class)) {
                        continue;
                    }
                    Class<?> c = (Class<?>) type;
                    if (vmClazz == null && BaseViewModel.class.isAssignableFrom(c)) {
                        vmClazz = (Class<VM>) c;
                    } else if (vbClazz == null && ViewDataBinding.class.isAssignableFrom(c)) {
                        vbClazz = (Class<VB>) c;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * The ViewModel, kept by this fragment: made with its no-argument constructor, or one taking the
     * fragment's arguments (Bundle) or the Activity's Intent. None (logged) when VM is abstract or
     * has none of these constructors.
     */
    private VM createViewModel() {
        if (vmClazz == null || Modifier.isAbstract(vmClazz.getModifiers())) {
            return null;
        }
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                try {
                    Constructor<?> byBundle = null;
                    Constructor<?> byIntent = null;
                    for (Constructor<?> constructor : modelClass.getConstructors()) {
                        Class<?>[] types = constructor.getParameterTypes();
                        if (types.length == 1 && types[0] == Bundle.class) {
                            byBundle = constructor;
                        } else if (types.length == 1 && types[0] == Intent.class) {
                            byIntent = constructor;
                        }
                    }
                    if (byBundle != null) {
                        return modelClass.cast(byBundle.newInstance(getArguments()));
                    }
                    if (byIntent != null) {
                        FragmentActivity activity = getActivity();
                        return modelClass.cast(byIntent.newInstance(
                                activity != null ? activity.getIntent() : new Intent()));
                    }
                    return modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + modelClass.getName(), e);
                }
            }
        };
        try {
            return new ViewModelProvider(this, factory).get(vmClazz);
        } catch (RuntimeException e) {
            Log.e(TAG, "no ViewModel for " + getClass().getSimpleName() + ": " + e);
            return null;
        }
    }
}
