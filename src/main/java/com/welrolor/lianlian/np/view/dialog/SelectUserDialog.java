/*
 * Shows a list of users passed as JSON under USER_LIST, along with a count, and each row has a
 * remove action. A removal deletes the user from the list and rebuilds the whole view through
 * initUI. Closing dismisses the dialog and hands the remaining list, which may be null, to the
 * close listener.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.databinding.DialogSelectUser2Binding;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 选人弹窗
 */
public class SelectUserDialog extends BaseObserverDialogFragment<DialogSelectUser2Binding, BaseViewModel> {

    private static final String TAG = "SelectUserDialog";
    /**
     * Argument key; its value is a JSON array of User, parsed in initData.
     */
    public static final String USER_LIST = "userList";
    private List<User> userList;
    private OnDialogCloseListener listener;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String users = bundle.getString(USER_LIST);
            if (StringUtils.isNotEmpty(users)) {
                // userList stays null when there are no arguments or the string is empty; initUI
                // then shows a count of "0" and no rows.
                userList = GsonUtils.fromJson(users, GsonUtils.getListType(User.class));
            }
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvCount.setText(ArrayUtils.isEmpty(userList) ? "0" : userList.size() + "");
        // initUI runs again after each removal, so old rows are cleared first to avoid duplicating
        // them.
        binding.llContent.removeAllViews();
        binding.llClose.setOnClickListener(this);
        if (ArrayUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                User user = userList.get(i);
                // Inflating with a null parent means the item's root layout_* attributes are not
                // applied.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_user, null);
                View iv_status = view.findViewById(R.id.iv_status);
                iv_status.setVisibility(View.GONE);
                LinearLayout llRemove = view.findViewById(R.id.ll_remove);
                llRemove.setVisibility(View.VISIBLE);

                TextView tv_avatar = view.findViewById(R.id.tv_avatar);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_dept = view.findViewById(R.id.tv_dept);

                String name = user.getName();
                if (StringUtils.isNotEmpty(name)) {
                    // The avatar is the last character of the name, for example "abc" gives "c".
                    // Rows with an empty name leave the avatar, name and department unset.
                    String avatar = name.substring(name.length() - 1);
                    tv_avatar.setText(avatar);
                    tv_name.setText(name);
                    tv_dept.setText(user.getDeptName());
                }
                llRemove.setOnClickListener(v -> {
                    // List.remove(Object) removes the first element equal to this user. initUI
                    // then rebuilds the rows and the count from the shortened list.
                    userList.remove(user);
                    initUI();
                });
                binding.llContent.addView(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == binding.llClose.getId()) {
            dismissAllowingStateLoss();
            if (listener != null) {
                // The listener receives the same list the removals modified, not a copy.
                listener.onCloseListener(userList);

            }
        }
    }

    public void setOnCloseListener(OnDialogCloseListener listener) {
        this.listener = listener;
    }

    public interface OnDialogCloseListener {
        void onCloseListener(List<User> selectedUsers);
    }
}
