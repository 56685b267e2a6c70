/*
 * Builds view models by reflection through a public constructor that takes an Intent and a
 * BCustomerEditExtendInfoAdapter, passing in the two values this factory was given. With a null
 * intent, create returns null without trying. When the lookup or the call fails, it prints the
 * stack trace and returns null.
 */
package com.welrolor.lianlian.np.b.viewmodel.vmfactory;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welrolor.lianlian.np.b.view.BCustomerEditExtendInfoAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class BCreateCustomerViewModelFactory implements ViewModelProvider.Factory {
    private static final String TAG = "CreateCustomerViewModel";
    private final Intent intent;
    private final BCustomerEditExtendInfoAdapter extendInfoAdapter;

    public BCreateCustomerViewModelFactory(Intent intent, BCustomerEditExtendInfoAdapter extendInfoAdapter) {
        this.intent = intent;
        this.extendInfoAdapter = extendInfoAdapter;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (null != intent) {
            try {
                // getConstructor finds only public constructors whose parameters are exactly
                // Intent then BCustomerEditExtendInfoAdapter, and a class without one throws
                // NoSuchMethodException.
                Constructor<T> constructor = modelClass.getConstructor(Intent.class, BCustomerEditExtendInfoAdapter.class);
                return constructor.newInstance(intent, extendInfoAdapter);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
