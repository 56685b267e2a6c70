package com.welrolor.lianlian.np.viewmodel.vmfactory.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Makes an activity's view model: with its (Intent) constructor and the activity's intent when it
 * has one, else with its no-argument constructor.
 */
public class BaseActivityViewModelFactory implements ViewModelProvider.Factory {

    private final Intent intent;

    public BaseActivityViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            Constructor<T> byIntent = findConstructor(modelClass, Intent.class);
            if (byIntent != null) {
                return byIntent.newInstance(intent != null ? intent : new Intent());
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }

    static <T> Constructor<T> findConstructor(Class<T> modelClass, Class<?> parameterType) {
        try {
            return modelClass.getConstructor(parameterType);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
