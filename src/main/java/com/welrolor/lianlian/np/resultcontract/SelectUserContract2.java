/*
 * Passes a caller-built Intent through unchanged and reads the picked users back as a List of
 * User. The result screen must put the list as JSON in the "data" string extra; any result other
 * than RESULT_OK with a non-empty string yields null.
 */
package com.welrolor.lianlian.np.resultcontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.bean.User;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectUserContract2 extends ActivityResultContract<Intent, List<User>> {

    private static final String TAG = "SelectMemberContract";

    @Nullable
    @Override
    public List<User> parseResult(int resultCode, @Nullable Intent intent) {
        if (intent != null && resultCode == Activity.RESULT_OK) {
            String users = intent.getStringExtra("data");
            if (StringUtils.isNotEmpty(users)) {
                return GsonUtils
                        .fromJson(users, GsonUtils.getListType(User.class));
            }
            return null;
        }
        return null;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent intent) {
        // The Context argument is ignored, so the Intent supplied at launch alone decides which
        // activity opens and with which extras.
        return intent;
    }
}
