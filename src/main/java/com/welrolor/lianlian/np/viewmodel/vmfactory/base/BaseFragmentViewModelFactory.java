package com.welrolor.lianlian.np.viewmodel.vmfactory.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Makes a fragment's view model: with its (Bundle) constructor and the fragment's arguments when
 * it has one (an empty Bundle when the fragment has none), else with its no-argument constructor.
 */
public class BaseFragmentViewModelFactory implements ViewModelProvider.Factory {

    private final Bundle arguments;

    public BaseFragmentViewModelFactory(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            Constructor<T> byBundle = BaseActivityViewModelFactory.findConstructor(modelClass, Bundle.class);
            if (byBundle != null) {
                return byBundle.newInstance(arguments != null ? arguments : new Bundle());
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }
}
