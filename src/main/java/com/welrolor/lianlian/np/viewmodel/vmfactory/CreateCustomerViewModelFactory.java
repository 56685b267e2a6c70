/*
 * Builds a ViewModel through reflection so it can receive the screen's Intent and three customer
 * edit adapters, which the default no-argument creation cannot pass. create looks up a public
 * constructor taking (Intent, CustomerEditNormalInfoAdapter, CustomerEditDetailsInfoAdapter,
 * CustomerEditExtendInfoAdapter) in exactly that order and invokes it with the stored values. When
 * the intent is null, the constructor is missing, or the call throws, the stack trace is printed
 * and create returns null.
 */
package com.welrolor.lianlian.np.viewmodel.vmfactory;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welrolor.lianlian.np.adapter.view.CustomerEditDetailsInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditExtendInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditNormalInfoAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class CreateCustomerViewModelFactory implements ViewModelProvider.Factory {

    private static final String TAG = "CreateCustomerViewModel";

    /**
     * Checked in create; a null intent skips construction entirely, whatever the adapters hold.
     */
    private final Intent intent;

    private final CustomerEditNormalInfoAdapter normalInfoAdapter;

    private final CustomerEditDetailsInfoAdapter detailsInfoAdapter;

    private final CustomerEditExtendInfoAdapter extendInfoAdapter;

    public CreateCustomerViewModelFactory(Intent intent, CustomerEditNormalInfoAdapter normalInfoAdapter,
                                          CustomerEditDetailsInfoAdapter detailsInfoAdapter,CustomerEditExtendInfoAdapter extendInfoAdapter){
        this.intent = intent;
        this.normalInfoAdapter = normalInfoAdapter;
        this.detailsInfoAdapter = detailsInfoAdapter;
        this.extendInfoAdapter = extendInfoAdapter;
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (intent != null) {
            try {
                // getConstructor matches only public constructors whose declared parameter types
                // are exactly these four classes in this order; a constructor declared with
                // supertypes or in another order is not found and ends in NoSuchMethodException.
                Constructor<T> constructor = modelClass.getConstructor(Intent.class,
                        CustomerEditNormalInfoAdapter.class,
                        CustomerEditDetailsInfoAdapter.class,
                        CustomerEditExtendInfoAdapter.class);
                // The same adapter instances are handed to every ViewModel this factory creates,
                // so they are shared rather than rebuilt per call.
                return constructor.newInstance(intent,normalInfoAdapter,detailsInfoAdapter,extendInfoAdapter);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
