/*
 * Builds the launch Intent for a user-picker screen and parses the users it returns. The
 * constructors fix the host activity, the selector type, any preselected users and the
 * confirm-dialog settings. createIntent packs these into extras for whichever activity class is
 * passed at launch. The picked users come back as a JSON list under "data".
 */
package com.welrolor.lianlian.np.resultcontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectUserContract extends ActivityResultContract<Class<?>, List<User>> {

    private static final String TAG = "SelectUserContract";
    /**
     * Used as the Intent's context instead of the Context that createIntent receives.
     */
    private final Activity mActivity;

    private final SelectorType selectorType;

    /**
     * Stays null unless a constructor that takes it is used; createIntent passes it through
     * ArrayUtils.null2Empty before serializing.
     */
    private List<User> selectedUser;
    /**
     * Defaults to false, with confirmTitle left null, when a constructor without the dialog
     * arguments is used.
     */
    private boolean showConfirmDialog = false;
    private String confirmTitle;

    public SelectUserContract(Activity mActivity, SelectorType selectorType) {
        this.mActivity = mActivity;
        this.selectorType = selectorType;
    }

    public SelectUserContract(AppCompatActivity mActivity, SelectorType selectorType, List<User> selectedUser) {
        this.mActivity = mActivity;
        this.selectorType = selectorType;
        this.selectedUser = selectedUser;
    }

    public SelectUserContract(AppCompatActivity mActivity, SelectorType selectorType, List<User> selectedUser,
                              boolean shouldConfirmDialog, String confirmTitle) {
        this.mActivity = mActivity;
        this.selectorType = selectorType;
        this.selectedUser = selectedUser;
        this.showConfirmDialog = shouldConfirmDialog;
        this.confirmTitle = confirmTitle;
    }

    public SelectUserContract(AppCompatActivity mActivity, SelectorType selectorType,
                              boolean shouldConfirmDialog, String confirmTitle) {
        this.mActivity = mActivity;
        this.selectorType = selectorType;
        this.showConfirmDialog = shouldConfirmDialog;
        this.confirmTitle = confirmTitle;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Class<?> aClass) {
        Intent intent = new Intent(mActivity, aClass);
        intent.putExtra("selectType", selectorType);
        intent.putExtra("shouldConfirmDialog", showConfirmDialog);
        intent.putExtra("confirmDialogTitle", confirmTitle);
        // The picker receives preselected users as a JSON string under "selectedList" and must
        // send picked users back in the same User shape, because parseResult reads "data" as a
        // list of User.
        intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.null2Empty(selectedUser)));
        return intent;
    }

    @Nullable
    @Override
    public List<User> parseResult(int resultCode, @Nullable Intent intent) {
        if (intent != null && resultCode == Activity.RESULT_OK) {
            String users = intent.getStringExtra("data");
            // A cancelled result, a missing intent or an empty "data" string all return null,
            // never an empty list.
            if (StringUtils.isNotEmpty(users)) {
                return GsonUtils.fromJson(users, GsonUtils.getListType(User.class));
            }
            return null;
        }
        return null;
    }

}
