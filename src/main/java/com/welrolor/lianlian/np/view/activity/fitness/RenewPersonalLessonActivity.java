/*
 * Lets staff renew a member's already bought personal lesson and send the renewal with a payment
 * proof image. initData takes the member from the intent and makes the logged-in user the default
 * salesperson. Two result launchers then fill in the lesson and the salesperson, and the chosen
 * lesson sets the price, the expiry and which fields show. Text listeners keep the unit price, the
 * count and the actual price in step. buyPersonalLesson checks the form and passes a request map
 * plus the proof file to the view model's renewCourse; the proof path is set in onActivityResult.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityRenewPersonalLessonBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;
import com.welrolor.lianlian.np.viewmodel.fitness.RenewPersonalLessonViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RenewPersonalLessonActivity extends BaseObserverActivity<ActivityRenewPersonalLessonBinding, RenewPersonalLessonViewModel> implements SelectActivityView.OnSelectActivityClickListener, View.OnClickListener, IEditText.OnTextChangedListener {
    private static final String TAG = "RenewPersonalLessonActivity";
    public static final String MEMBER = "member";

    /**
     * Read from the intent; while it is null, opening the lesson picker and submitting both stop
     * with a toast.
     */
    private Customer member;
    /**
     * Starts as the logged-in user (id and name only) and is replaced by the first user returned
     * from the salesperson picker.
     */
    private User salesMan;
    private ActivityResultLauncher<Intent> selectSalesManLauncher, selectLessonLauncher;
    //支付凭证图片的存储路径
    private String payOrderPath = "";
    /**
     * Null until a lesson is picked, and submit refuses to run while it is null.
     */
    private CardLesson lesson;
    /**
     * Last count parsed from the count field, used as the divisor in onTextChanged; it starts at 1
     * so a division can run before any count is typed.
     */
    private int lessonCount = 1;

    @Override
    protected void initData() {
        super.initData();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A failed cast is caught and logged, which leaves member null.
                member = (Customer) intent.getSerializableExtra(MEMBER);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initData->" + ExceptionUtils.getErrorInfo(e));
        }
        Login login = AccountRepo.getLoginInfo();
        salesMan = new User();
        salesMan.setId(login.getUserId());
        salesMan.setName(login.getName());
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Only the first returned user is used; an empty result keeps the current salesperson.
        selectSalesManLauncher = registerForActivityResult(new SelectUserContract2(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                salesMan = result.get(0);
                binding.layout.savSalesman.setValue(salesMan.getName());
            }
        });
        selectLessonLauncher = registerForActivityResult(new SelectLessonContract(), lesson -> {
            if (lesson != null) {
                this.lesson = lesson;
                binding.layout.savLesson.setValue(lesson.getCourseName());

                // sectionAmount is parsed as a whole number and divided by 100, rounded half-up to
                // two places, e.g. "12345" becomes "123.45".
                binding.layout.etPrice.setValue(new BigDecimal(Utils.parseInteger(Integer.parseInt(lesson.getSectionAmount()))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString());

                binding.layout.svExpiredTo.setVisibility(View.VISIBLE);
                // Status 0 shows "/" as the old expiry, and submit then skips the date comparison;
                // otherwise only the text before the first space of effectEnd is shown, so the
                // value parses with the plain date format at submit.
                if (lesson.getStatus() == 0) {
                    binding.layout.svExpiredTo.setValue("/");
                } else {
                    String effectEnd = lesson.getEffectEnd();
                    if (StringUtils.isNotEmpty(effectEnd)) {
                        binding.layout.svExpiredTo.setValue(effectEnd.split(" ")[0]);
                    }
                }

                // For sales type 2 the price and count fields are hidden; submit checks them only
                // for sales type 1.
                if (2 == lesson.getSalesType()) {
                    binding.layout.etPrice.setVisibility(View.GONE);
                    binding.layout.etCount.setVisibility(View.GONE);
                } else {
                    binding.layout.etPrice.setVisibility(View.VISIBLE);
                    binding.layout.etCount.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSubmit.setOnClickListener(this);
        binding.layout.savSalesman.setOnSelectActivityClickListener(this);
        binding.layout.savLesson.setOnSelectActivityClickListener(this);
        binding.layout.sdvPayment.setDataList(Payment.getPayments());
        // The price cannot be typed; it comes only from the lesson or is worked back from the
        // actual price.
        binding.layout.etPrice.getEditText().setEnabled(false);
        binding.layout.etActualPrice.getEditText().setOnTextChangedListener(this);
        // Editing the count sets actual price = count × price, e.g. count "3" with price "123.45"
        // gives "370.35". lessonCount is updated first because setting the actual price fires
        // onTextChanged, which divides by lessonCount. A count that does not parse leaves both
        // lessonCount and the actual price as they were; an empty price sets the actual price to
        // "0".
        binding.layout.etCount.getEditText().setOnTextChangedListener((text, s) -> {
            String price = binding.layout.etPrice.getValue();
            if (StringUtils.isNotEmpty(price)) {
                try {
                    double p = Double.parseDouble(price);
                    lessonCount = Integer.parseInt(s);
                    BigDecimal originPrice = new BigDecimal(s).multiply(new BigDecimal(p + ""));
                    String amount = originPrice.toPlainString();
                    binding.layout.etActualPrice.setValue(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.layout.etActualPrice.setValue("0");
            }
        });
        try {
            if (member != null) {
                binding.layout.svMember.setValue(member.getName());
            }
            binding.layout.savSalesman.setValue(salesMan.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectActivityClick(View view) {
        // The lesson picker needs the member's customer id, sent as "memberId".
        if (view.getId() == binding.layout.savLesson.getId()) {
            if (member == null) {
                ToastUtils.showMessage("会员信息有误");
                return;
            }
            Intent intent = new Intent(this, BuyedPersonalLessonForRenewActivity.class);
            intent.putExtra("memberId", member.getCustomerId());
            selectLessonLauncher.launch(intent);
        } else if (view.getId() == binding.layout.savSalesman.getId()) {
            // Single-choice user picker with the current salesperson preselected as a JSON list.
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(salesMan)));//已选列表
            intent.putExtra("_title", "选择销售人");
            intent.putExtra("type", 2);
            selectSalesManLauncher.launch(intent);
        }
    }

    /**
     * 续费
     */
    private void buyPersonalLesson() {
        // Checks run in order: member, lesson, price and count, actual price, validity,
        // salesperson, payment, proof. The first one that fails shows a toast and ends the submit.
        if (member == null) {
            ToastUtils.showMessage("会员信息有误");
            return;
        }
        if (lesson == null) {
            ToastUtils.showMessage("请选择续费订单");
            return;
        }
        String price = binding.layout.etPrice.getValue();
        String count = binding.layout.etCount.getValue();
        if (1 == lesson.getSalesType()) {
            if (StringUtils.isEmpty(price)) {
                ToastUtils.showMessage("请输入购课单价");
                return;
            } else {
                // Only an exact zero is turned away here.
                if (new BigDecimal(price).compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.showMessage("购课单价应大于0");
                    return;
                }
            }
            if (StringUtils.isEmpty(count)) {
                ToastUtils.showMessage("请输入购课数量");
                return;
            } else {
                try {
                    // A count that does not parse is only logged, and the checks go on.
                    int amount = Utils.parseInteger(Integer.parseInt(count));
                    if (amount <= 0) {
                        ToastUtils.showMessage("购课数量应大于0");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String actualPrice = binding.layout.etActualPrice.getValue();
        if (StringUtils.isEmpty(actualPrice)) {
            ToastUtils.showMessage("请输入售卖金额");
            return;
        } else {
            try {
                if (new BigDecimal(actualPrice).compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.showMessage("售卖金额应大于0");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        String validity = binding.layout.dtpvValidity.getValue1();
        if (StringUtils.isEmpty(validity)) {
            ToastUtils.showMessage("请选择有效期");
            return;
        } else {
            try {
                // When the lesson has an expiry, the new validity must be at least one day after
                // the date shown in svExpiredTo; if parsing fails, the check is skipped.
                if (lesson.getStatus() != 0) {
                    int differentDays = DateTimeUtils.differentDays(DateTimeUtils.string2Date(binding.layout.svExpiredTo.getValue(), DateTimePattern.getDateFormat()),
                            DateTimeUtils.string2Date(validity, DateTimePattern.getDateFormat()));
                    if (differentDays <= 0) {
                        ToastUtils.showMessage("新有效期应大于原有效期");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (salesMan == null) {
            ToastUtils.showMessage("请选择销售人");
            return;
        }
        SelectBean payment = binding.layout.sdvPayment.getValue1();
        if (payment == null) {
            ToastUtils.showMessage("请选择支付方式");
            return;
        }
        if (StringUtils.isEmpty(payOrderPath)) {
            ToastUtils.showMessage("请选择支付凭证");
            return;
        }
        String memo = binding.layout.vMemo.getValue();
        // Price and count are sent as the field text, also for sales type 2 where those fields are
        // hidden.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("effectEnd", validity);
        requestMap.put("id", lesson.getCourseSoldId());
        requestMap.put("payAmount", actualPrice);
        requestMap.put("payWay", Payment.getValueByType(payment.getValue()));
        requestMap.put("remarks", memo);
        requestMap.put("salesUserId", salesMan.getId());
        requestMap.put("salesUserName", salesMan.getName());
        requestMap.put("sectionAmount", price);
        requestMap.put("sectionCount", count);//购课数量
        // The proof image goes with the map as a file at payOrderPath.
        vm.renewCourse(requestMap, new File(payOrderPath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected image is used. Its path is kept even if decoding it fails, so a
        // submit can still go ahead after the error toast.
        if (requestCode == SelectPayProofView.CHOSE_PICTURE && resultCode == RESULT_OK && data != null) {
            List<String> imgs = data.getStringArrayListExtra("selectItems");
            if (ArrayUtils.isNotEmpty(imgs)) {
                payOrderPath = imgs.get(0);
                if (StringUtils.isNotEmpty(payOrderPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(payOrderPath);
                    if (bitmap != null) {
                        binding.layout.payProofView.setBitmap(bitmap);
                    } else {
                        ToastUtils.showMessage("选择支付凭证出错");
                    }
                } else {
                    ToastUtils.showMessage("选择支付凭证出错");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvSubmit.getId()) {
            buyPersonalLesson();
        }
    }

    @Override
    public void onTextChanged(EditText editText, String s) {
        // Reacts only to the actual price field and sets price = actual / lessonCount as a double
        // string, e.g. "100" with count 3 gives "33.333333333333336".
        if (editText.getId() == binding.layout.etActualPrice.getEditText().getId()) {
            if (lessonCount > 0) {
                String actualPriceText = binding.layout.etActualPrice.getValue();
                if (StringUtils.isNotEmpty(actualPriceText)) {
                    try {
                        double actualPrice = Double.parseDouble(actualPriceText);
                        double price = actualPrice / lessonCount;
                        binding.layout.etPrice.setValue(String.valueOf(price));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Passes the launch intent through unchanged and reads the "data" extra as a CardLesson only
     * for RESULT_OK; otherwise it returns null, which the callback ignores.
     */
    public static class SelectLessonContract extends ActivityResultContract<Intent, CardLesson> {
        private static final String TAG = "SelectLessonContract";

        @Override
        public CardLesson parseResult(int resultCode, @Nullable Intent intent) {
            return intent != null && resultCode == RESULT_OK ? (CardLesson) intent.getSerializableExtra("data") : null;
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent input) {
            return input;
        }
    }
}
