/*
 * Launches a caller-supplied Intent unchanged and turns the result into a list of Customer
 * objects. The picking screen must return the list as JSON text in the "data" string extra, which
 * Gson parses into a List of Customer.
 */
package com.welrolor.lianlian.np.resultcontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.context.bean.Customer;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectMemberContract extends ActivityResultContract<Intent, List<Customer>> {

    private static final String TAG = "SelectMemberContract";

    @Nullable
    @Override
    public List<Customer> parseResult(int resultCode, @Nullable Intent intent) {
        if (intent != null && resultCode == Activity.RESULT_OK) {
            String customers = intent.getStringExtra("data");
            // An empty or absent JSON string gives null rather than an empty list, just as a
            // cancelled result does.
            if (StringUtils.isNotEmpty(customers)) {
                return GsonUtils
                        .fromJson(customers, GsonUtils.getListType(Customer.class));
            }
            return null;
        }
        return null;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent intent) {
        return intent;
    }
}
