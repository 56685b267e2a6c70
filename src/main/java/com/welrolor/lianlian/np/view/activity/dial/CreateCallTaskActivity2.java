/*
 * Lets the user review phone numbers passed in as a JSON string list and turn the picked ones into
 * a call task. initData parses the LIST_DATA extra into list, and showList inflates one editable
 * row per entry into llContent, with the scan button hidden. Each row's tv_phone swaps to et_phone
 * for editing, the icon image follows the number's format and its visibility marks selection.
 * Submit collects rows with a visible icon, checks and deduplicates them, then passes the name and
 * numbers to vm.createCallTask on a pool thread and finishes.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityCreateCallTaskBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.CreateCallTaskViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateCallTaskActivity2 extends BaseObserverActivity<ActivityCreateCallTaskBinding, CreateCallTaskViewModel> {
    private static final String TAG = CreateCallTaskActivity.class.getSimpleName();
    /**
     * Intent extra key holding a JSON array of strings that seeds the rows.
     */
    public static final String LIST_DATA = "listData";

    /**
     * Seeds the rows, then tracks picks: a row's check toggle removes or re-adds its original
     * text.
     */
    private List<String> list;
    private List<EditText> etList;

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, or with an empty one, list stays empty and no rows are shown;
        // otherwise Gson parses it as List<String>.
        String listData = getIntent().getStringExtra(LIST_DATA);
        list = new ArrayList<>();
        if (StringUtils.isNotEmpty(listData)) {
            list = GsonUtils.fromJson(listData, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.btnScan.setVisibility(View.GONE);

        // Created before showList so each inflated row can register its editor.
        etList = new ArrayList<>();
        showList();

        binding.titleBar.getRightTextView().setOnClickListener(v -> {
            // Clearing focus commits any open edit from et_phone into tv_phone before the numbers
            // are read.
            for (EditText et : etList) {
                et.clearFocus();
            }
            List<String> phones = new ArrayList<>();
            int count = binding.llContent.getChildCount();
            for (int i = 0; i < count; i++) {
                View v2 = binding.llContent.getChildAt(i);
                // Picks come from icon visibility, not from list; the number is whatever tv_phone
                // currently shows.
                ImageView iv = v2.findViewById(R.id.iv_checked);
                if (iv.getVisibility() == View.VISIBLE) {
                    TextView tv = v2.findViewById(R.id.tv_phone);
                    phones.add(tv.getText().toString());
                }
            }
            // Stops with a toast when nothing is picked.
            if (ArrayUtils.isEmpty(phones)) {
                ToastUtils.showMessage("数据列表不能为空");
                return;
            }
            // A number passes if either isMobile or isPhone accepts it, the same test that picks
            // the row icon; the first failure is toasted and nothing is saved.
            for (String phone : phones) {
                if (!PhoneNumberUtils.isMobile(phone)
                        && !PhoneNumberUtils.isPhone(phone)) {
                    ToastUtils.showMessage(phone + " 号码格式错误");
                    return;
                }
            }

            List<String> filters = new ArrayList<>();
            boolean isDuplication = false;

            // First occurrences are kept in order, and a single toast is shown if any repeats were
            // dropped.
            for (String phone : phones) {
                if (!filters.contains(phone)) {
                    filters.add(phone);
                    continue;
                }
                if (!isDuplication) {
                    ToastUtils.showMessage("号码已去重");
                }
                isDuplication = true;
            }

            // Task creation is delegated to the view model on a pooled thread, and finish is
            // posted to the UI thread after createCallTask returns.
            ThreadPoolManager.newInstance().addExecuteTask(() -> {
                String taskName = binding.etName.getText().toString();
                String datetime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                // An empty name falls back to the prefix plus the second space-separated token of
                // the timestamp.
                if (StringUtils.isEmpty(taskName)) {
                    taskName = "任务" + datetime.split(" ")[1];
                }
                vm.createCallTask(taskName, filters);
                ThreadUtils.runOnUiThread(this::finish);
            });
        });
    }

    private void showList() {
        // Clears existing rows first, so each call rebuilds the view from list.
        binding.llContent.removeAllViews();
        for (int j = 0; j < list.size(); j++) {
            String s = list.get(j);
            View v = LayoutInflater.from(this).inflate(R.layout.item_create_call_task, null);
            TextView tv_phone = v.findViewById(R.id.tv_phone);
            EditText et_phone = v.findViewById(R.id.et_phone);
            LinearLayout ll_checked = v.findViewById(R.id.ll_checked);
            LinearLayout ll_item = v.findViewById(R.id.ll_item);
            ImageView iv_checked = v.findViewById(R.id.iv_checked);
            tv_phone.setText(s);
            et_phone.setText(s);
            // The image marks format only; selection is carried by the icon's visibility.
            if (PhoneNumberUtils.isMobile(s) || PhoneNumberUtils.isPhone(s)) {
                iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_store_selected));
            } else {
                iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_warning));
            }

            // Tapping the text swaps to the editor, focuses it and puts the cursor at the end.
            tv_phone.setOnClickListener(view -> {
                tv_phone.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
                et_phone.requestFocus();
                Selection.setSelection(et_phone.getText(), et_phone.getText().length());
            });

            // Losing focus copies the edit back into tv_phone, where submit reads it, and swaps
            // back.
            et_phone.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    tv_phone.setText(et_phone.getText());
                    tv_phone.setVisibility(View.VISIBLE);
                    et_phone.setVisibility(View.GONE);
                }
            });

            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Re-checks the format after every edit so the icon follows the current text.
                    if (PhoneNumberUtils.isMobile(editable.toString())
                            || PhoneNumberUtils.isPhone(editable.toString())) {
                        iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_store_selected));
                    } else {
                        iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_warning));
                    }
                }
            });

            ll_checked.setOnClickListener(view -> {
                // Every entry starts in list, so the first tap removes one copy of s and hides the
                // icon, and the next tap restores both; s stays the original text even after
                // edits.
                if (list.contains(s)) {
                    list.remove(s);
                    iv_checked.setVisibility(View.GONE);
                } else {
                    list.add(s);
                    iv_checked.setVisibility(View.VISIBLE);
                }
            });

            // Tapping elsewhere on the row ends editing by clearing focus on every editor.
            ll_item.setOnClickListener(view -> {
                for (EditText et : etList) {
                    et.clearFocus();
                }
            });

            etList.add(et_phone);
            binding.llContent.addView(v);
        }
    }
}
