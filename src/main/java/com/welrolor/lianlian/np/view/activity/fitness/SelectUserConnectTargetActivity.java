/*
 * An Android screen where the user picks any of five string codes, "1" to "5", arranged in two
 * groups: "1"–"2" and "3"–"5". Each code has its own toggle row, and each group has a select-all
 * toggle. initData reads the starting selection from the launching intent, and initUI draws it and
 * registers this activity as the click listener. Every click in onClick changes the shared list
 * and then redraws through updateView. Save puts the list back on the intent, sets result code
 * 1024 and finishes.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivitySelectUserConnectTargetBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;

public class SelectUserConnectTargetActivity extends BaseObserverActivity<ActivitySelectUserConnectTargetBinding, BaseViewModel> implements View.OnClickListener {

    private static final String TAG = SelectUserConnectTargetActivity.class.getSimpleName();

    /**
     * The same key reads the starting selection in initData and carries the edited list back in
     * the result on save.
     */
    public static final String _DATA = "data";

    /**
     * Holds the selected codes. initData guarantees it is non-null, so the other methods call
     * contains, add and remove on it without null checks.
     */
    private ArrayList<String> list;
    /**
     * True only when "1" and "2" are both selected. updateView sets it from the list, and onClick
     * reads it to decide whether select-all adds or removes.
     */
    private boolean selectAll1;
    /**
     * Same as selectAll1, but for "3", "4" and "5" all being selected.
     */
    private boolean selectAll2;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            list = intent.getStringArrayListExtra(_DATA);
        }
        // Covers two cases: no intent, or no extra under the key. Both give an empty list, so
        // nothing starts selected.
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Draws the starting selection and sets both flags before any click can read them.
        updateView();
        binding.llChose1.setOnClickListener(this);
        binding.llChose2.setOnClickListener(this);
        binding.llChose3.setOnClickListener(this);
        binding.llChose4.setOnClickListener(this);
        binding.llChose5.setOnClickListener(this);
        binding.tvSelectAll1.setOnClickListener(this);
        binding.tvSelectAll2.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    /**
     * Rebuilds every label, colour, icon and flag from the list alone. For example, with
     * ["1","3","4"], group one is incomplete, so its label is all_check in themeColor and
     * selectAll1 is false. Group two lacks "5", so selectAll2 is false. Only icons 1, 3 and 4 show
     * ic_circle_check.
     */
    private void updateView() {
        if (list.contains("1") && list.contains("2")) {
            binding.tvSelectAll1.setText(ResourceUtils.getString(R.string.cancel_all_check));
            binding.tvSelectAll1.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
            selectAll1 = true;
        } else {
            binding.tvSelectAll1.setText(ResourceUtils.getString(R.string.all_check));
            binding.tvSelectAll1.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            selectAll1 = false;
        }
        if (list.contains("3") && list.contains("4") && list.contains("5")) {
            binding.tvSelectAll2.setText(ResourceUtils.getString(R.string.cancel_all_check));
            binding.tvSelectAll2.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
            selectAll2 = true;
        } else {
            binding.tvSelectAll2.setText(ResourceUtils.getString(R.string.all_check));
            binding.tvSelectAll2.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            selectAll2 = false;
        }
        if (list.contains("1")) {
            binding.ivChose1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
        } else {
            binding.ivChose1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle));
        }
        if (list.contains("2")) {
            binding.ivChose2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
        } else {
            binding.ivChose2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle));
        }
        if (list.contains("3")) {
            binding.ivChose3.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
        } else {
            binding.ivChose3.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle));
        }
        if (list.contains("4")) {
            binding.ivChose4.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
        } else {
            binding.ivChose4.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle));
        }
        if (list.contains("5")) {
            binding.ivChose5.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
        } else {
            binding.ivChose5.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvSave.getId()) {
            // Reuses the launching intent, so any other extras it carried are returned with the
            // result.
            Intent intent = getIntent();
            intent.putStringArrayListExtra(_DATA, list);
            setResult(1024, intent);
            finish();
        } else if (v.getId() == binding.tvSelectAll1.getId()) {
            // When the group is fully selected, both codes are removed. Otherwise only the missing
            // ones are added, which completes the group.
            if (selectAll1) {
                list.remove("1");
                list.remove("2");
            } else {
                // Items already checked individually must not be added twice
                if (!list.contains("1")) {
                    list.add("1");
                }
                if (!list.contains("2")) {
                    list.add("2");
                }
            }

            // The flag flips, but the updateView call below resets it and the label from the list
            // contents, so the list decides the final state.
            selectAll1 = !selectAll1;
            if (selectAll1) {
                binding.tvSelectAll1.setText(ResourceUtils.getString(R.string.cancel_all_check));
                binding.tvSelectAll1.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
            } else {
                binding.tvSelectAll1.setText(ResourceUtils.getString(R.string.all_check));
                binding.tvSelectAll1.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            }
            updateView();
        } else if (v.getId() == binding.tvSelectAll2.getId()) {
            // Works like the first group, but over three codes. For example, with ["3"] selected,
            // selectAll2 is false, so "4" and "5" are appended, giving ["3","4","5"], and the
            // label switches to cancel_all_check.
            if (selectAll2) {
                list.remove("3");
                list.remove("4");
                list.remove("5");
            } else {
                if (!list.contains("3")) {
                    list.add("3");
                }
                if (!list.contains("4")) {
                    list.add("4");
                }
                if (!list.contains("5")) {
                    list.add("5");
                }
            }
            selectAll2 = !selectAll2;
            if (selectAll2) {
                binding.tvSelectAll2.setText(ResourceUtils.getString(R.string.cancel_all_check));
                binding.tvSelectAll2.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
            } else {
                binding.tvSelectAll2.setText(ResourceUtils.getString(R.string.all_check));
                binding.tvSelectAll2.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            }
            updateView();
        } else {
            // Each row flips membership of its one code. The contains check comes before add, so a
            // tap on an unselected row adds the code once.
            if (v.getId() == binding.llChose1.getId()) {
                if (list.contains("1")) {
                    list.remove("1");
                } else {
                    list.add("1");
                }
            } else if (v.getId() == binding.llChose2.getId()) {
                if (list.contains("2")) {
                    list.remove("2");
                } else {
                    list.add("2");
                }
            } else if (v.getId() == binding.llChose3.getId()) {
                if (list.contains("3")) {
                    list.remove("3");
                } else {
                    list.add("3");
                }
            } else if (v.getId() == binding.llChose4.getId()) {
                if (list.contains("4")) {
                    list.remove("4");
                } else {
                    list.add("4");
                }
            } else if (v.getId() == binding.llChose5.getId()) {
                if (list.contains("5")) {
                    list.remove("5");
                } else {
                    list.add("5");
                }
            }
            // Redraws after any row toggle, because adding or removing one code can complete or
            // break its group's select-all state.
            updateView();
        }
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
