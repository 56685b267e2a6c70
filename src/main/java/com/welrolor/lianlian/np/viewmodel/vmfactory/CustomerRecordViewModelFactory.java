/*
 * Creates a ViewModel whose public constructor takes a single Long, passing the customer id stored
 * at construction. Reflection failures print a stack trace and create returns null.
 */
package com.welrolor.lianlian.np.viewmodel.vmfactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class CustomerRecordViewModelFactory implements ViewModelProvider.Factory {

    private static final String TAG = "CustomerRecordViewModel";

    private final Long customerId;

    public CustomerRecordViewModelFactory(Long customerId){
        this.customerId = customerId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // The lookup needs a constructor declared with the boxed Long type; one declared with
            // primitive long does not match. A null customerId is passed through as is.
            Constructor<T> constructor = modelClass.getConstructor(Long.class);
            return constructor.newInstance(customerId);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
