/*
 * Builds a call task from phone numbers read out of a picture. showList hands picPath to
 * OCRUtils.pic2Text, parses the returned JSON into OCRResult and inflates one editable row per
 * recognized line into llContent. The scan button opens OCRCameraActivity, and a successful result
 * appends more rows. Each row shows its text in tv_phone, swaps to et_phone for editing and copies
 * the edit back when focus leaves; iv_checked's visibility marks whether the row is picked. The
 * title bar's right button gathers picked rows, validates and deduplicates them, then on a new
 * thread inserts one CallTask plus one CallTaskDetails per number and finishes.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.CallTask;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.OCRResult;
import com.welrolor.lianlian.np.databinding.ActivityCreateCallTaskBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.CreateCallTaskViewModel;
import com.welrolor.ocr.OCRUtils;
import com.welrolor.ocr.view.OCRCameraActivity;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateCallTaskActivity extends BaseObserverActivity<ActivityCreateCallTaskBinding, CreateCallTaskViewModel> {
    private static final String TAG = CreateCallTaskActivity.class.getSimpleName();
    /**
     * Request code for the OCR camera launch; onActivityResult acts only when the returning
     * request matches it.
     */
    private static final int OCR_RESULT_CODE = 0x400;
    /**
     * Intent extra key used both for the starting picture path and for the path returned by the
     * OCR camera.
     */
    public static final String PIC_PATH = "picPath";
    /**
     * Picture handed to OCRUtils.pic2Text; set from the launching intent, then replaced by each
     * successful OCR camera result.
     */
    private String picPath;

    /**
     * Texts of all recognized lines, appended on every showList call; a row's check toggle adds or
     * removes that row's original text here, though submit reads icon visibility rather than this
     * list.
     */
    private List<String> list;
    /**
     * Every row's EditText, kept so the submit button and row taps can clear focus on all of them
     * at once.
     */
    private List<EditText> etList;

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra yields null when the extra is absent, and the value is passed straight to
        // pic2Text by showList(1).
        picPath = getIntent().getStringExtra(PIC_PATH);
        list = new ArrayList<>();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Type 1 clears llContent before adding rows, so the first recognition starts from an
        // empty list.
        showList(1);

        etList = new ArrayList<>();

        binding.titleBar.getRightTextView().setOnClickListener(v -> {
            // Clearing focus fires each row's focus listener, which copies any in-progress edit
            // from et_phone into tv_phone; without this, the text read below could be stale.
            for (EditText et : etList) {
                et.clearFocus();
            }
            List<String> phones = new ArrayList<>();
            // A row counts as picked only while its iv_checked is visible, whichever icon it
            // shows; the number is taken from tv_phone.
            int count = binding.llContent.getChildCount();
            for (int i = 0; i < count; i++) {
                View v2 = binding.llContent.getChildAt(i);
                ImageView iv = v2.findViewById(R.id.iv_checked);
                if (iv.getVisibility() == View.VISIBLE) {
                    TextView tv = v2.findViewById(R.id.tv_phone);
                    phones.add(tv.getText().toString());
                }
            }
            // Stops with a toast when nothing is picked, so no empty task is stored.
            if (ArrayUtils.isEmpty(phones)) {
                ToastUtils.showMessage("数据列表不能为空");
                return;
            }
            // Every picked number must pass isMobile; the first failure is named in a toast and
            // nothing is saved.
            for (String phone : phones) {
                if (!PhoneNumberUtils.isMobile(phone)) {
                    ToastUtils.showMessage(phone + " 号码格式错误");
                    return;
                }
            }

            List<String> filters = new ArrayList<>();
            boolean isDuplication = false;

            // Keeps the first occurrence of each number in order and toasts once if any repeat;
            // for example, [A, B, A, A] gives filters [A, B] and a single toast.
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

            // Database writes run off the UI thread; finish is posted back to the UI thread only
            // after both inserts return.
            new Thread(() -> {
                String taskName = binding.etName.getText().toString();
                String datetime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                // An empty name falls back to the prefix plus the second space-separated token of
                // the timestamp.
                if (StringUtils.isEmpty(taskName)) {
                    taskName = "任务" + datetime.split(" ")[1];
                }
                // The current time in milliseconds serves as the task id, and total records the
                // deduplicated count.
                long taskId = System.currentTimeMillis();
                CallTask callTask = new CallTask();
                callTask.setId(taskId);
                callTask.setName(taskName);
                callTask.setStatus(1);
                callTask.setTotal(filters.size());
                callTask.setCtime(datetime);
                callTask.setExecuteTime("");
                callTask.setDeleted(0);
                callTask.setExecuted(0);
                AppDBManager.getCallTaskDao().insert(callTask);

                List<CallTaskDetails> filterList = new ArrayList<>();
                // With three numbers and task id T, detail ids come out as T+1, T+2 and T+3, each
                // linked back through setTaskId.
                for (int i = 0; i < filters.size(); i++) {
                    CallTaskDetails callTaskDetails = new CallTaskDetails();
                    // detail ids follow right after the task id
                    callTaskDetails.setId(taskId + (i + 1));
                    callTaskDetails.setTaskId(taskId);
                    callTaskDetails.setCallee(filters.get(i));
                    callTaskDetails.setCtime(datetime);
                    callTaskDetails.setDeleted(0);
                    callTaskDetails.setStatus(0);
                    filterList.add(callTaskDetails);
                }
                // All details go in with one insert call, after the parent task row has been
                // inserted.
                AppDBManager.getCallTaskDetailsDao().insert(filterList);
                ThreadUtils.runOnUiThread(this::finish);
            }).start();
        });
        binding.btnScan.setOnClickListener(v -> {
            // The camera gets an output image path, a general content type and key type 2;
            // onActivityResult reads the resulting path from the PIC_PATH extra.
            Intent intent = new Intent(this, OCRCameraActivity.class);
            String outputPath = FileUtilsKt.getImagePath(getApplicationContext());
            intent.putExtra("outputFilePath", outputPath);
            intent.putExtra("contentType", "general");
            intent.putExtra("keyType", 2);
            startActivityForResult(intent, OCR_RESULT_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no data, another request code or a non-OK code are ignored; a match
        // replaces picPath and appends rows with type 2, keeping the rows already shown.
        if (data != null) {
            if (requestCode == OCR_RESULT_CODE && resultCode == RESULT_OK) {
                picPath = data.getStringExtra(PIC_PATH);
                showList(2);
            }
        }
    }

    /**
     * Recognizes the picture and adds one row per recognized line; type 1 clears existing rows first.
     */
    private void showList(int type) {
        // The loading indicator is dismissed on the UI thread once rows are built, or right away
        // when the result is null or has no words.
        ToastUtils.showLoading();
        OCRUtils.pic2Text(picPath, json -> {
            try {
                XLog.d(TAG + "---showList: result---------->" + json);
                OCRResult result = GsonUtils.fromJson(json, OCRResult.class);
                // Nothing changes when parsing yields null or words_result_num is zero.
                if (result != null && result.getWords_result_num() > 0) {
                    List<OCRResult.WordsResultBean> wordsList = result.getWords_result();
                    if (type == 1) {
                        binding.llContent.removeAllViews();
                    }
                    for (OCRResult.WordsResultBean bean : wordsList) {
                        list.add(bean.getWords());
                    }

                    // Each row's lambdas below capture that row's own text s, views and icon, so
                    // every listener acts only on its row.
                    for (int j = 0; j < wordsList.size(); j++) {
                        String s = wordsList.get(j).getWords();
                        View v = LayoutInflater.from(this).inflate(R.layout.item_create_call_task, null);
                        TextView tv_phone = v.findViewById(R.id.tv_phone);
                        EditText et_phone = v.findViewById(R.id.et_phone);
                        LinearLayout ll_checked = v.findViewById(R.id.ll_checked);
                        LinearLayout ll_item = v.findViewById(R.id.ll_item);
                        ImageView iv_checked = v.findViewById(R.id.iv_checked);
                        tv_phone.setText(s);
                        et_phone.setText(s);
                        // The starting icon is chosen by isMobile or isPhone; the image marks
                        // format only, while its visibility marks selection.
                        if (PhoneNumberUtils.isMobile(s) || PhoneNumberUtils.isPhone(s)) {
                            iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_store_selected));
                        } else {
                            iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_warning));
                        }

                        // Tapping the text swaps to the editor, focuses it and puts the cursor at
                        // the end of its text.
                        tv_phone.setOnClickListener(view -> {
                            tv_phone.setVisibility(View.GONE);
                            et_phone.setVisibility(View.VISIBLE);
                            et_phone.requestFocus();
                            Selection.setSelection(et_phone.getText(), et_phone.getText().length());
                        });

                        // Losing focus copies the edit back into tv_phone and swaps back; submit
                        // reads the number from tv_phone.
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
                                // Re-checks the format after every edit, so the icon follows the
                                // current text.
                                if (PhoneNumberUtils.isMobile(editable.toString()) || PhoneNumberUtils.isPhone(editable.toString())) {
                                    iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_store_selected));
                                } else {
                                    iv_checked.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_warning));
                                }
                            }
                        });

                        // Toggles the picked state: if list holds the row's original text s, one
                        // copy is removed and the icon hidden; otherwise s is added and the icon
                        // shown. Every recognized line was added to list above, so the first tap
                        // unpicks a row, and edits never change s.
                        ll_checked.setOnClickListener(view -> {
                            if (list.contains(s)) {
                                list.remove(s);
                                iv_checked.setVisibility(View.GONE);
                            } else {
                                list.add(s);
                                iv_checked.setVisibility(View.VISIBLE);
                            }
                        });

                        // Tapping elsewhere on the row ends any editing by clearing focus on every
                        // editor.
                        ll_item.setOnClickListener(view -> {
                            for (EditText et : etList) {
                                et.clearFocus();
                            }
                        });

                        etList.add(et_phone);
                        binding.llContent.addView(v);
                    }
                }
                ThreadUtils.runOnUiThread(ToastUtils::dismiss);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.d(TAG + "---showList: Exception---------->" + e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Frees the OCR resources when the screen is destroyed; any exception is only printed.
            OCRUtils.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
