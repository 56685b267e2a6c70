/*
 * Collects the details of one personal-training lesson sale for a member and submits it with a
 * payment-proof image. The lesson and member arrive as serializable extras in initData.
 * createIntent registers three single-pick launchers that fill the member, coach and salesperson.
 * initUI wires listeners that keep the count, actual price, unit price, day count and end date in
 * step. buyPersonalLesson checks the fields in order and hands a request map and the proof file to
 * the view model. The listeners share lessonCount, saleDate and payOrderPath, and the proof path
 * is set only in onActivityResult.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.iface.OnMyValueClickListener;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;
import com.welrolor.lianlian.np.component.titlebar.StatusBarUtils;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityBuyPersonalLessonBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;
import com.welrolor.lianlian.np.viewmodel.fitness.BuyPersonalLessonViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 功能描述 : 购买私教课程
 */
public class BuyPersonalLessonActivity
        extends BaseObserverActivity<ActivityBuyPersonalLessonBinding, BuyPersonalLessonViewModel>
        implements SelectActivityView.OnSelectActivityClickListener, View.OnClickListener, NumberSelectorView.OnValueChangedListener, OnMyValueClickListener<Integer> {
    /**
     * Used only as the tag of the debug log in onMyValueCallBack.
     */
    private static final String TAG = "BuyPersonalLessonActivi";

    /**
     * Intent extra keys: LESSON carries a serializable Lesson and MEMBER a serializable Customer,
     * both read in initData.
     */
    public static final String LESSON = "lesson";
    public static final String MEMBER = "member";

    /**
     * Its sales type picks the branch everywhere: 2 hides count and unit price and uses
     * effectiveDays, any other value uses timeValidity.
     */
    private Lesson lesson;
    private Customer member;
    /**
     * Optional on submit; when null, empty coach id and name are sent.
     */
    private User coach;
    private User salesMan;
    /**
     * Path of the chosen proof image; it starts empty, so submit shows a prompt until
     * onActivityResult stores a path.
     */
    private String payOrderPath = "";
    /**
     * Base date for every end-date calculation; set from the sale date picker in initLesson and in
     * the picker's listener.
     */
    private String saleDate;
    /**
     * Last count from the number selector, starting at 1; it divides the actual price into the
     * unit price and multiplies the validity days.
     */
    private int lessonCount = 1;
    private ActivityResultLauncher<Intent> selectMemberLauncher;
    private ActivityResultLauncher<Intent> selectCoachLauncher;
    private ActivityResultLauncher<Intent> selectSalesManLauncher;

    @Override
    protected void initData() {
        // A failed read is only logged, leaving lesson or member null, and buyPersonalLesson then
        // prompts for the missing one.
        super.initData();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                lesson = (Lesson) intent.getSerializableExtra(LESSON);
                member = (Customer) intent.getSerializableExtra(MEMBER);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("BuyPersonalLessonActivi->initData->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .titleBar(binding.titleBar, false)
                .transparentBar()
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(statusBarDarkFont())
                .fullScreen(false)
                .init();
    }

    //创建Intent
    @Override
    protected void createIntent() {
        super.createIntent();

        // Each launcher keeps only the first item of a non-empty result; an empty or null result
        // leaves the previous choice and label as they were.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), list -> {
            if (ArrayUtils.isNotEmpty(list)) {
                member = list.get(0);
                binding.layout.savMember.setValue(member.getName());
            }
        });
        selectCoachLauncher = registerForActivityResult(new SelectUserContract2(), list -> {
            if (ArrayUtils.isNotEmpty(list)) {
                coach = list.get(0);
                binding.layout.savCoach.setValue(coach.getName());
            }
        });

        selectSalesManLauncher = registerForActivityResult(new SelectUserContract2(), list -> {
            if (ArrayUtils.isNotEmpty(list)) {
                salesMan = list.get(0);
                binding.layout.savSalesman.setValue(salesMan.getName());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSubmit.setOnClickListener(this);
        binding.layout.savMember.setOnSelectActivityClickListener(this);
        binding.layout.savCoach.setOnSelectActivityClickListener(this);
        binding.layout.savSalesman.setOnSelectActivityClickListener(this);
        // On a new sale date the end date becomes sale date plus days minus one, so the sale day
        // counts as day one; for example 30 days from the 1st of a month ends on the 30th.
        binding.layout.dtpvSaleDate.setOnDateTimePickerValueChangedListener(s -> {
            saleDate = s;
            if (lesson != null) {
                try {
                    String validity = binding.layout.etValidity.getValue();
                    if (StringUtils.isNotEmpty(validity)) {
                        int days = Integer.parseInt(validity);
                        if (lesson.getSalesType() == 1) {
                            binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, (days - 1)));
                        } else if (lesson.getSalesType() == 2) {
                            binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, (days - 1)));
                        }
                    } else {
                        // With no day count there is nothing to add to the new sale date, so the
                        // end date is cleared.
                        binding.layout.dtpvValidity.setValue("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layout.dtpvValidity.setOnDateTimePickerValueChangedListener(s -> {
            // Both dates are parsed with the same pattern, so differentDays compares like with
            // like.
            Date date1 = DateTimeUtils.string2Date(binding.layout.dtpvSaleDate.getValue1(), "yyyy-MM-dd");
            Date date2 = DateTimeUtils.string2Date(s, "yyyy-MM-dd");
            int sub = DateTimeUtils.differentDays(date1, date2);
            // Writes the day difference between the sale date and the chosen end date, plus one for
            // the sale day, into the day count. That text change fires the day-count listener, which
            // sets the end date again from the count.
            binding.layout.etValidity.getEditText().setText("" + (sub + 1));
        });

        // The count starts at 1, matching the initial lessonCount.
        binding.layout.nsvCount.setOnValueChangedListener(this);
        binding.layout.nsvCount.setValue("1");
        // Unit price is the actual price divided by lessonCount; for example 600 with a count of 3
        // gives 200.0. Text that does not parse throws, the error is only printed, and the unit
        // price keeps its old value.
        binding.layout.etActualPrice.getEditText().setOnTextChangedListener((editText, text) -> {
            try {
                double price = Double.parseDouble(text);
                price = price / lessonCount;
                binding.layout.etPrice.setValue(String.valueOf(price));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // End date is saleDate plus the typed days minus one, so 1 day ends on the sale date
        // itself; empty or non-numeric text fails to parse and leaves the end date unchanged.
        binding.layout.etValidity.getEditText().setOnTextChangedListener((editText, text) -> {
            try {
                int day = Integer.parseInt(text);
                binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, (day - 1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The sign-in limit controls appear only for sales type 2. A positive lesson number
        // preselects the limited option and fills the limit with it; otherwise unlimited is
        // highlighted and the limit field is hidden and emptied.
        if (lesson != null && lesson.getSalesType() != null && lesson.getSalesType() == 2) {
            binding.layout.llLimit.setVisibility(View.VISIBLE);
            binding.layout.etLimit.setVisibility(View.VISIBLE);
            if (lesson.getNumber() != null && lesson.getNumber() > 0) {
                binding.layout.tvLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.layout.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                binding.layout.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                binding.layout.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                binding.layout.etLimit.setVisibility(View.VISIBLE);
                binding.layout.etLimit.setValue("" + lesson.getNumber());
            } else {
                binding.layout.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                binding.layout.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                binding.layout.tvLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                binding.layout.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                binding.layout.etLimit.setVisibility(View.GONE);
                binding.layout.etLimit.setValue("");
            }
        } else {
            binding.layout.llLimit.setVisibility(View.GONE);
            binding.layout.etLimit.setVisibility(View.GONE);
        }

        // The effective-way view is set to type 2 with effective type 1 and an empty value, and
        // its callback is onMyValueCallBack.
        binding.layout.tvLimit.setOnClickListener(this);
        binding.layout.tvUnLimit.setOnClickListener(this);
        binding.layout.effectiveWayView.setOnTypeClickListener(this);
        binding.layout.effectiveWayView.setType(2);
        binding.layout.effectiveWayView.setEffectiveType(new BuyLessonCardEffectiveWayView.EffectiveType(1, ""));

        // The sale date cannot be later than today and defaults to today.
        binding.layout.dtpvSaleDate.setEndTime(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()));
        try {
            binding.layout.dtpvSaleDate.setValue(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()));
            if (member != null) {
                binding.layout.savMember.setValue(member.getName());
            }
            // initLesson runs after the sale date picker has a value because it copies that value
            // into saleDate. Any exception in this block is printed and the remaining defaults are
            // skipped.
            initLesson(lesson);
            //用户默认自己的名字
            Login login = AccountRepo.getLoginInfo();
            // Salesperson defaults to the logged-in user's id and name.
            salesMan = new User();
            salesMan.setId(login.getUserId());
            salesMan.setName(login.getName());
            binding.layout.savSalesman.setValue(salesMan.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title bar fades in as the page scrolls.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        binding.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scale is scrollY over dp2px(220 - statusBarHeight), clamped to 0..1; if that divisor
            // is 500 px, a scroll of 250 gives 0.5, a colour halfway from white to the text
            // colour.
            float scale = (float) scrollY / (SizeUtils.dp2px(220 - statusBarHeight));
            if (scale < 0) {
                scale = 0f;
            }
            if (scale > 1) {
                scale = 1f;
            }
            int evaluate = ArgbEvaluatorCompat.getInstance().evaluate(scale, ResourceUtils.getColor(R.color.white), ResourceUtils.getColor(R.color.textColor));

            binding.titleBar.setBackColor(evaluate);
            binding.titleBar.setTitleColor(evaluate);

            // Dark status-bar icons apply once scale passes 0.5, and the status-bar alpha follows
            // scale.
            ImmersionBar.with(this).addViewSupportTransformColor(binding.titleBar, R.color.bgColorF3F4F6)
                    .statusBarDarkFont(scale > 0.5, scale)
                    .statusBarAlpha(scale)
                    .navigationBarColor(R.color.white)
                    .init();
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Loads the payment choices; the header image is shown only when the lesson has a
        // background URL and is hidden otherwise.
        binding.layout.sdvPayment.setDataList(Payment.getPayments());
        if (lesson != null && StringUtils.isNotEmpty(lesson.getBackground())) {
            Glide.with(this).load(lesson.getBackground()).placeholder(R.mipmap.ic_placehoder)
                        .error(R.mipmap.ic_placehoder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivHeader);
        } else {
            binding.ivHeader.setVisibility(View.GONE);
        }
    }


    /**
     * Fills name, group size and actual price from the lesson. The end date is saleDate plus count
     * times the lesson's days minus one; for example 30 days with count 1 gives a day count of 30
     * and an end date 29 days after the sale date. A null sales type leaves the count, unit price
     * and validity fields untouched.
     */
    private void initLesson(Lesson lesson) {
        if (lesson != null) {
            binding.tvLessonName.setText(lesson.getCourseName());
            // Shown as "1V" followed by the lesson's group maximum.
            binding.layout.svvType.setValue("1V" + lesson.getGroupMax());
            binding.layout.etActualPrice.setValue(String.valueOf(lesson.getPrice()));
            saleDate = binding.layout.dtpvSaleDate.getValue1();
            Integer salesType = lesson.getSalesType();
            if (salesType != null) {
                if (salesType == 2) {
                    binding.layout.nsvCount.setVisibility(View.GONE);
                    binding.layout.etPrice.setVisibility(View.GONE);
                    //单价
                    binding.layout.etPrice.setValue("");
                    //有效期
                    binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate,
                            lessonCount * Utils.parseInteger(lesson.getEffectiveDays()) - 1));
                    binding.layout.etValidity.setValue("" + (lessonCount * Utils.parseInteger(lesson.getEffectiveDays())));
                } else {
                    binding.layout.nsvCount.setVisibility(View.VISIBLE);
                    binding.layout.etPrice.setVisibility(View.VISIBLE);
                    //单价
                    binding.layout.etPrice.setValue(String.valueOf(lesson.getPrice()));
                    //有效期
                    binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate,
                            lessonCount * Utils.parseInteger(lesson.getTimeValidity()) - 1));
                    binding.layout.etValidity.setValue("" + (lessonCount * Utils.parseInteger(lesson.getTimeValidity())));
                }
            }
        }
    }

    /**
     * Each picker opens in single mode with the current choice passed as a JSON list. Coach and
     * salesperson share one picker activity, told apart by type 1 or 2 and their own title.
     */
    @Override
    public void onSelectActivityClick(View v) {
        if (v.getId() == binding.layout.savMember.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(member)));
            selectMemberLauncher.launch(intent);
        } else if (v.getId() == binding.layout.savCoach.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(coach)));
            intent.putExtra("_title", "选择教练");
            intent.putExtra("type", 1);
            selectCoachLauncher.launch(intent);
        } else if (v.getId() == binding.layout.savSalesman.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(salesMan)));
            intent.putExtra("_title", "选择销售人");
            intent.putExtra("type", 2);
            selectSalesManLauncher.launch(intent);
        }
    }

    /**
     * 购买私教课程
     */
    private void buyPersonalLesson() {
        if (lesson == null) {
            ToastUtils.showMessage("请选择课程");
            return;
        }

        if (member == null) {
            ToastUtils.showMessage("请选择会员");
            return;
        }

        String count = binding.layout.nsvCount.getValue();
        String unitPrice = binding.layout.etPrice.getValue();
        if (lesson.getSalesType() == 1) {
            if (StringUtils.isEmpty(count)) {
                ToastUtils.showMessage("请输入购买数量");
                return;
            }


            if (StringUtils.isEmpty(unitPrice)) {
                ToastUtils.showMessage("请输入单节课时费");
                return;
            }
        }
        String price = binding.layout.etActualPrice.getValue();
        if (StringUtils.isEmpty(price)) {
            ToastUtils.showMessage("请输入实收金额");
            return;
        }

        BuyLessonCardEffectiveWayView.EffectiveType effectiveType = binding.layout.effectiveWayView.getEffectiveType();
        if (effectiveType == null) {
            ToastUtils.showMessage("请选择生效方式");
            return;
        }

        SelectBean payType = binding.layout.sdvPayment.getValue1();
        if (payType == null) {
            ToastUtils.showMessage("请选择支付方式");
            return;
        }

        if (StringUtils.isEmpty(payOrderPath)) {
            ToastUtils.showMessage("请选择支付凭证");
            return;
        }

        // This local value reads the picker directly and hides the saleDate field.
        String saleDate = binding.layout.dtpvSaleDate.getValue1();
        if (StringUtils.isEmpty(saleDate)) {
            ToastUtils.showMessage("请选择售课日期");
            return;
        }
        String day = binding.layout.etValidity.getValue();
        if (StringUtils.isEmpty(day)) {
            ToastUtils.showMessage("请选择有效期");
            return;
        }
        String validity = binding.layout.dtpvValidity.getValue1();
        if (StringUtils.isEmpty(validity)) {
            ToastUtils.showMessage("请选择有效期至");
            return;
        }

        //业务员
        if (salesMan == null) {
            ToastUtils.showMessage("请选择销售人");
            return;
        }

        String memo = binding.layout.vMemo.getValue();

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("courseId", lesson.getId());
        requestMap.put("customerId", member.getCustomerId());
        requestMap.put("customerName", member.getName());

        // Count and per-lesson fee are sent only for sales type 1, matching the check above.
        if (lesson.getSalesType() == 1) {
            requestMap.put("count", count);//课程数量
            requestMap.put("sectionAmount", unitPrice);//节课时费
        }
        requestMap.put("payAmount", price);//实收金额
        // Sends the type and value of the effective type read from the effective-way view.
        requestMap.put("effectiveWay", effectiveType.getType());
        requestMap.put("autoEffectTerm", effectiveType.getValue());

        // The selected payment value is mapped through Payment before it is sent.
        requestMap.put("payWay", Payment.getValueByType(payType.getValue()));//支付方式
        requestMap.put("soldTime", saleDate);//售课时间
        requestMap.put("expireAt", validity);//有效期
        requestMap.put("groupType", lesson.getGroupType());
        requestMap.put("salesUserId", salesMan.getId());
        requestMap.put("salesUserName", salesMan.getName());
        // With no coach chosen, both coach keys are still sent as empty strings.
        if (coach != null) {
            requestMap.put("coachId", coach.getId());
            requestMap.put("coachName", coach.getName());
        } else {
            requestMap.put("coachId", "");
            requestMap.put("coachName", "");
        }
        requestMap.put("remarks", memo);//备注
        requestMap.put("effectiveDays", day);//有效天数

        //maxSignCount：最大上课次数，值为0不限次
        requestMap.put("maxSignCount", StringUtils.isEmpty(binding.layout.etLimit.getValue()) ? "0" : binding.layout.etLimit.getValue());

        // The view model gets the request map and the proof file; the result of the request is not
        // handled in this method.
        vm.buyPersonalLesson(requestMap, new File(payOrderPath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the picture chooser's request with RESULT_OK is handled, and only the first path in
        // "selectItems" is used.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectPayProofView.CHOSE_PICTURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("selectItems");
                if (ArrayUtils.isNotEmpty(paths)) {
                    payOrderPath = paths.get(0);
                    if (StringUtils.isNotEmpty(payOrderPath)) {
                        // The image is decoded from the path to show a preview; a null bitmap
                        // shows an error prompt instead of a preview.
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
    }

    @Override
    public void onClick(View v) {
        // The limit toggles repeat the highlighting used in initUI. Limited shows the field
        // without filling it, while unlimited hides and empties it so "0" is sent.
        if (v.getId() == binding.tvSubmit.getId()) {
            buyPersonalLesson();
        } else if (v.getId() == binding.layout.tvUnLimit.getId()) {
            //不限
            binding.layout.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.white));
            binding.layout.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
            binding.layout.tvLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
            binding.layout.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
            binding.layout.etLimit.setVisibility(View.GONE);
            binding.layout.etLimit.setValue("");
        } else if (v.getId() == binding.layout.tvLimit.getId()) {
            //限
            binding.layout.tvLimit.setTextColor(ResourceUtils.getColor(R.color.white));
            binding.layout.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
            binding.layout.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
            binding.layout.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
            binding.layout.etLimit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onValueChanged(int value) {
        String unitPrice = binding.layout.etPrice.getValue();
        if (StringUtils.isNotEmpty(unitPrice)) {
            try {
                double price = Double.parseDouble(unitPrice);
                lessonCount = value;
                if (lesson.getSalesType() == 1) {
                    //有效期
                    binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate,
                            lessonCount * Utils.parseInteger(lesson.getTimeValidity()) - 1));
                    binding.layout.etValidity.setValue("" + (lessonCount * Utils.parseInteger(lesson.getTimeValidity())));
                } else if (lesson.getSalesType() == 2) {
                    binding.layout.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate,
                            lessonCount * Utils.parseInteger(lesson.getEffectiveDays()) - 1));
                    binding.layout.etValidity.setValue("" + (lessonCount * Utils.parseInteger(lesson.getEffectiveDays())));
                }
                // BigDecimal avoids binary rounding in the product; for example 3 times 200.0
                // gives "600.0".
                String totalPrice = new BigDecimal("" + value).multiply(new BigDecimal("" + price)).toPlainString();
                binding.layout.etActualPrice.setValue(totalPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty unit price sets the actual price to "0" and leaves lessonCount unchanged.
            binding.layout.etActualPrice.setValue("0");
        }
    }

    @Override
    public void onMyValueCallBack(Integer value) {
        Log.d(TAG, "onMyValueCallBack: " + value);
        if (value == 1) {
            binding.layout.dtpvValidity.setVisibility(View.VISIBLE);
        } else {
            binding.layout.dtpvValidity.setVisibility(View.GONE);
        }
    }
}
