/*
 * Shows a rejected personal-lesson purchase approval as an editable buy form and turns the edits
 * into resubmission parameters. setData hands the Approve to the base view and then to
 * initChildView. That method inflates the buy layout, prefills member, coach, salesman, payment,
 * prices, count, memo and proof image, and builds a Lesson from the approval. initLesson then uses
 * that Lesson to lay the form out for sales type 1 or 2. Afterwards the view listens to its own
 * sale-date picker and count selector, and both callbacks recompute the expiry date from the
 * shared saleDate, lessonCount and the Lesson's validity. getReSubmitParams validates the fields
 * in a fixed order and returns null after the first failed check.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.databinding.LayoutBuyPersonalLessonBinding;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.phone.iface.OnDateTimePickerValueChangedListener;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

/**
 * The view is the listener for its own sale-date picker and count selector, so the expiry date and
 * actual price follow the user's edits.
 */
public class PersonalLessonApproveRejectView extends BaseApproveInfoView implements OnDateTimePickerValueChangedListener, NumberSelectorView.OnValueChangedListener {
    private static final String TAG = "PersonalLessonApprov";
    /**
     * Set by initChildView; the setMember, setCoach and setSalesMan overrides write into it, so
     * they need setData to have run first.
     */
    private LayoutBuyPersonalLessonBinding binding;
    /**
     * Built from the approval in initChildView and null until setData runs; getReSubmitParams and
     * the date callback both check for null.
     */
    private Lesson lesson;
    //默认数量
    private int lessonCount = 1;
    //默认售课日期
    private String saleDate;

    public PersonalLessonApproveRejectView(Context context) {
        super(context);
    }

    public PersonalLessonApproveRejectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(Approve approve) {
        super.setData(approve);
        initChildView(approve);
    }

    @Override
    public void setMember(Customer member) {
        super.setMember(member);
        this.member = member;
        // Expects a non-null customer, since its name is read straight into the member field.
        binding.savMember.setValue(member.getName());
    }

    @Override
    public void setCoach(User coach) {
        super.setCoach(coach);
        this.coach = coach;
        binding.savCoach.setValue(coach.getName());
    }

    @Override
    public void setSalesMan(User salesMan) {
        super.setSalesMan(salesMan);
        this.salesMan = salesMan;
        binding.savSalesman.setValue(salesMan.getName());
    }


    /**
     * 设置业务子类型布局
     */
    private void initChildView(Approve approve) {
        // Inflated without a parent and added to llContent, followed by the base class's
        // reject-reason view, so the reason appears under the form.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_buy_personal_lesson, null);
        binding = LayoutBuyPersonalLessonBinding.bind(childView);
        Log.d(TAG, "initChildView: --------->" + GsonUtils.toJson(approve));
        // The free-text validity field stays hidden; the expiry is shown and edited in
        // dtpvValidity instead.
        binding.etValidity.setVisibility(View.GONE);
        llContent.addView(childView);
        llContent.addView(getRejectDescView());
        //选择会员
        binding.savMember.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(1));
        binding.savCoach.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(2));
        binding.savSalesman.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(3));
        //课程有效期方式
        BuyLessonCardEffectiveWayView.EffectiveType type = null;
        // Effective way 2 carries the approval's auto-effect term as text; any other value falls
        // back to type 1 with an empty term.
        if (approve.getEffectiveWay() == 2) {
            type = new BuyLessonCardEffectiveWayView.EffectiveType(2, "" + approve.getAutoEffectTerm());
        } else {
            type = new BuyLessonCardEffectiveWayView.EffectiveType(1, "");

        }
        binding.effectiveWayView.setEffectiveType(type);
        //支付方式
        binding.sdvPayment.setDataList(Payment.getPayments());

        // Registered before the stored sale date is set. On the first setData call lesson is still
        // null, so a callback from that call only records saleDate.
        binding.dtpvSaleDate.setOnDateTimePickerValueChangedListener(this);

        binding.dtpvSaleDate.setValue(approve.getSoldTime());

        //会员
        member = new Customer();
        // Member, salesman and coach are rebuilt from the approval's ids and names, so a
        // resubmission without new picks sends the approved values; numeric ids become strings
        // through the "" prefix.
        member.setCustomerId(approve.getCustomerId());
        member.setName(approve.getCustomerName());
        binding.savMember.setValue(member.getName());

        //销售人
        salesMan = new User();
        salesMan.setId("" + approve.getSalesUserId());
        salesMan.setName(approve.getSalesUserName());
        binding.savSalesman.setValue(salesMan.getName());

        //教练
        coach = new User();
        coach.setId("" + approve.getCoachId());
        coach.setName(approve.getCoachName());
        binding.savCoach.setValue(coach.getName());

        String payWayStr = approve.getPayWayStr();
        // The approval's display text is mapped back to its payment value to form the preselected
        // entry.
        binding.sdvPayment.setValue(new SelectBean(Payment.getValueByType(payWayStr), payWayStr));

        //价格
        binding.etPrice.setValue(String.valueOf(approve.getSectionAmount()));

        //上课次数
        binding.nsvCount.setValue("" + Utils.parseInteger(approve.getSectionCount()));
        // Registered after the stored count is set, so only the user's changes recompute price and expiry.
        binding.nsvCount.setOnValueChangedListener(this);


        //备注
        binding.vMemo.setValue(approve.getRemarks());

        //凭证图片
        Glide.with(this).asBitmap().load(getApproveProofUrl(approve)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.payProofView.setBitmap(resource);
            }
        });

        // The Lesson is built only from approval fields; it feeds initLesson and the later expiry
        // recalculations.
        lesson = new Lesson();
        lesson.setSalesType(approve.getSalesType());
        //初始设置课程数据
        lesson.setCourseName(approve.getProductName());
        lesson.setGroupMax(approve.getCourseGroupMax());
        lesson.setGroupType(approve.getCourseGroupType());
        // A pay amount that does not parse leaves the price at 0, and initLesson then shows that 0
        // as the actual price.
        double price = 0;
        try {
            price = Double.parseDouble(approve.getPayAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        lesson.setPrice(price);

        // For a sale on the 1st and an effect end on the 30th of the same month, differentDays
        // gives 29 and the validity is 30. A parse failure is only logged, which leaves validity
        // and effective days unset.
        try {
            // Validity is the number of days from the sold time to the effect end, both counted, as
            // the buy form counts the sale day (the expiry is the sale date plus validity - 1).
            // Sales type 2 reads the same days as its effective days. For sales type 1 they are the
            // days of the approved count: the expiry scales them by count / approved count.
            lesson.setTimeValidity(DateTimeUtils.differentDays(DateTimeUtils.string2Date(approve.getSoldTime(), DateTimePattern.getDateFormat()), DateTimeUtils.string2Date(approve.getEffectEnd(), DateTimePattern.getDateFormat())) + 1);
            lesson.setEffectiveDays(String.valueOf(lesson.getTimeValidity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored end date is shown unchanged in the validity picker by initLesson; it is
        // recalculated only when the date or the count changes.
        lesson.setEndTime(approve.getEffectEnd());

        // The approval's max restriction becomes the sign-in limit offered for sales type 2.
        lesson.setNumber(approve.getMaxRestrict());


        initLesson(lesson);

    }

    private void initLesson(Lesson lesson) {
        if (lesson == null) {
            return;
        }
        // The type label is "1V" followed by the group maximum, e.g. 1V3 for a group of up to
        // three.
        binding.svvType.setValue("1V" + lesson.getGroupMax());
        //实收金额 已经预填
        binding.etActualPrice.setValue(String.valueOf(lesson.getPrice()));
        // saleDate starts as the date the picker shows, so a count change before any date edit
        // still has a base date.
        saleDate = binding.dtpvSaleDate.getValue1();
        Integer salesType = lesson.getSalesType();
        Log.d(TAG, "initLesson: .-----------=-=-=-=" + GsonUtils.toJson(lesson));
        // A null sales type leaves the count, price and limit views as the layout defines them.
        if (salesType != null) {
            // Sales type 2 hides the count and unit price, empties the price and shows the limit
            // toggle instead.
            if (salesType == 2) {
                binding.nsvCount.setVisibility(View.GONE);
                binding.etPrice.setVisibility(View.GONE);
                binding.etPrice.setValue("");

                //有效期
                binding.dtpvValidity.setValue(lesson.getEndTime());

                binding.llLimit.setVisibility(View.VISIBLE);
                binding.etLimit.setVisibility(View.VISIBLE);
                // Choosing the limit refills the approved number, not a previously typed one;
                // choosing unlimited clears the field, so getReSubmitParams sends 0.
                binding.tvLimit.setOnClickListener(v -> {
                    binding.tvLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                    binding.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                    binding.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    binding.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                    binding.etLimit.setVisibility(View.VISIBLE);
                    binding.etLimit.setValue("" + lesson.getNumber());
                });
                binding.tvUnLimit.setOnClickListener(v -> {
                    binding.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                    binding.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                    binding.tvLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    binding.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                    binding.etLimit.setVisibility(View.GONE);
                    binding.etLimit.setValue("");
                });
                // The initial toggle follows the approved number: a positive number starts in
                // limited mode, while zero or null starts in unlimited mode.
                if (lesson.getNumber() != null && lesson.getNumber() > 0) {
                    binding.tvLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                    binding.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                    binding.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    binding.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                    binding.etLimit.setVisibility(View.VISIBLE);
                    binding.etLimit.setValue("" + lesson.getNumber());
                } else {
                    binding.tvUnLimit.setTextColor(ResourceUtils.getColor(R.color.white));
                    binding.tvUnLimit.setBackgroundColor(ResourceUtils.getColor(R.color.themeColor));
                    binding.tvLimit.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    binding.tvLimit.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
                    binding.etLimit.setVisibility(View.GONE);
                    binding.etLimit.setValue("");
                }
            } else {
                binding.nsvCount.setVisibility(View.VISIBLE);
                binding.etPrice.setVisibility(View.VISIBLE);
                // lessonCount follows the shown count, which starts at the approved one.
                lessonCount = Utils.parseInteger(approve.getSectionCount());
                //价格
                binding.etPrice.setValue(String.valueOf(approve.getSectionAmount()));
                //有效期

                binding.dtpvValidity.setValue(lesson.getEndTime());

                // Sales type 1 has no sign-in limit on screen, but the hidden limit field's value
                // still decides maxSignCount at resubmission.
                binding.llLimit.setVisibility(View.GONE);
                binding.etLimit.setVisibility(View.GONE);

            }
        }


    }


    @Override
    public RequestMap getReSubmitParams() {
        // Checks run in this order and stop at the first failure with a toast and a null result,
        // so a caller has to treat null as a failed validation.
        if (lesson == null) {
            ToastUtils.showMessage("请选择课程");
            return null;
        }

        if (member == null) {
            ToastUtils.showMessage("请选择会员");
            return null;
        }

        // Count and unit price are required only for sales type 1; other types send the count as
        // shown and no sectionAmount.
        String count = binding.nsvCount.getValue();
        String price = binding.etPrice.getValue();
        if (Integer.valueOf(1).equals(lesson.getSalesType())) {
            if (StringUtils.isEmpty(count)) {
                ToastUtils.showMessage("请输入购买数量");
                return null;
            }

            if (StringUtils.isEmpty(price)) {
                ToastUtils.showMessage("请输入单节课时费");
                return null;
            }

        }

        String actualPrice = binding.etActualPrice.getValue();
        if (StringUtils.isEmpty(actualPrice)) {
            ToastUtils.showMessage("请输入实收金额");
            return null;
        }

        SelectBean payBean = binding.sdvPayment.getValue1();
        if (payBean == null) {
            ToastUtils.showMessage("请选择支付方式");
            return null;
        }

        String soldTime = binding.dtpvSaleDate.getValue1();
        if (StringUtils.isEmpty(soldTime)) {
            ToastUtils.showMessage("请选择售课日期");
            return null;
        }

        String expiredTo = binding.dtpvValidity.getValue1();
        if (StringUtils.isEmpty(expiredTo)) {
            ToastUtils.showMessage("请选择有效期");
            return null;
        }
        if (salesMan == null) {
            ToastUtils.showMessage("请选择销售人");
            return null;
        }

        //备注信息
        String memo = binding.vMemo.getValue();

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("auditId", approve.getAuditId());
        requestMap.put("productId", approve.getProductId());
        requestMap.put("productName", approve.getProductName());
        requestMap.put("productType", approve.getProductType());
        requestMap.put("sectionCount", count);
        requestMap.put("customerId", member.getCustomerId());
        requestMap.put("customerName", member.getName());
        if (Integer.valueOf(1).equals(lesson.getSalesType())) {
            requestMap.put("sectionAmount", price);
        }
        requestMap.put("payAmount", actualPrice);
        // The selected entry's value is passed through Payment.getValueByType before it is sent.
        requestMap.put("payWay", Payment.getValueByType(payBean.getValue()));
        requestMap.put("soldTime", soldTime);
        requestMap.put("effectEnd", expiredTo);
        requestMap.put("groupType", lesson.getGroupType());
        requestMap.put("salesUserId", salesMan.getId());
        requestMap.put("salesUserName", salesMan.getName());
        // Without a coach, coachId and coachName go out as empty strings.
        if (coach != null) {
            requestMap.put("coachId", coach.getId());
            requestMap.put("coachName", coach.getName());
        } else {
            requestMap.put("coachId", "");
            requestMap.put("coachName", "");
        }
        requestMap.put("remarks", memo);
        String sectionCount = binding.etLimit.getValue();
        // An empty limit field, as in unlimited mode, is sent as 0.
        requestMap.put("maxSignCount", StringUtils.isEmpty(sectionCount) ? "0" : binding.etLimit.getValue());
        return requestMap;
    }

    @Override
    public void onDataTimePickerValueChanged(String date) {
        // saleDate is stored even while lesson is null, so later count changes use the newest
        // date.
        saleDate = date;
        if (lesson != null) {
            try {
                // For sales type 1 the days scale with the count: with validity 90, approved count
                // 10 and count 5, 5 * 90 / 10 - 1 = 44 days are added to the sale date. Integer
                // division truncates, so count 3 with validity 100 gives 300 / 10 - 1 = 29. Sales
                // type 2 multiplies the effective days by the count, e.g. 1 * 30 - 1 = 29.
                if (lesson.getSalesType() == 1) {
                    //到期日期
                    binding.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, lessonCount * Utils.parseInteger(lesson.getTimeValidity()) / Utils.parseInteger(approve.getSectionCount()) - 1));
                } else if (lesson.getSalesType() == 2) {
                    //到期日期
                    binding.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, lessonCount * Utils.parseInteger(lesson.getEffectiveDays()) - 1));
                }

            } catch (Exception e) {
                // A parse or date failure is only logged and leaves the shown expiry as it was.
                e.printStackTrace();
            }

        }

    }

    //次数改变
    @Override
    public void onValueChanged(int value) {
        // Price and expiry are recomputed only when a unit price is present. An empty price resets
        // the actual price to 0 and leaves lessonCount and the expiry untouched.
        String price = binding.etPrice.getValue();
        if (StringUtils.isNotEmpty(price)) {
            try {
                double num = Double.parseDouble(price);
                // lessonCount changes only after the price parses, so the date callback keeps the
                // last count that got this far.
                lessonCount = value;
                if (lesson.getSalesType() == 1) {
                    binding.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, lessonCount * Utils.parseInteger(lesson.getTimeValidity()) / Utils.parseInteger(approve.getSectionCount()) - 1));
                } else if (lesson.getSalesType() == 2) {
                    //到期日期
                    binding.dtpvValidity.setValue(DateTimeUtils.getAddDate(saleDate, lessonCount * Utils.parseInteger(lesson.getEffectiveDays()) - 1));
                }

                // Actual price is unit price times count, e.g. 200 * 5 gives 1000.0 in Java's
                // double formatting.
                double actualPrice = num * lessonCount;
                binding.etActualPrice.setValue(actualPrice + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.etActualPrice.setValue("0");

        }
    }
}
