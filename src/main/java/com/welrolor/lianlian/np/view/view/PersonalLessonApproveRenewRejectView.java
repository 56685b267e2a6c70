/*
 * Shows a rejected personal-lesson renewal approval as an editable form and builds the
 * resubmission parameters from it. setData passes the Approve to the base view and to
 * initChildView, which prefills member, submitter, count, prices, expiry, salesman, payment, memo
 * and proof image. Count and actual price are linked through lessonCount. A count edit sets the
 * actual price to count times unit price, and an actual-price edit divides by lessonCount to
 * refill the disabled unit price. getReSubmitParams checks the fields in order and returns null
 * after the first failure.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.databinding.LayoutRenewPersonalLessonBinding;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.math.BigDecimal;

public class PersonalLessonApproveRenewRejectView extends BaseApproveInfoView implements IEditText.OnTextChangedListener {
    private LayoutRenewPersonalLessonBinding binding;
    private static final String TAG = "PersonalLessonApproveRenewRejectView";
    /**
     * Divisor for deriving the unit price from the actual price; it is 0 for sales type 2, which
     * turns that derivation off.
     */
    private int lessonCount = 1;

    public PersonalLessonApproveRenewRejectView(Context context) {
        super(context);
    }

    public PersonalLessonApproveRenewRejectView(Context context, AttributeSet attrs) {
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
        binding.svMember.setValue(member.getName());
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
        View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_renew_personal_lesson, null);
        binding = LayoutRenewPersonalLessonBinding.bind(childView);
        llContent.addView(childView);
        llContent.addView(getRejectDescView());
        // The unit price cannot be typed; it changes only through onTextChanged when the actual
        // price is edited.
        binding.etPrice.getEditText().setEnabled(false);
        binding.etActualPrice.getEditText().setOnTextChangedListener(this);
        // A count edit sets the actual price to count times unit price. The unit price passes
        // through num + "" into BigDecimal, so 3 and 66.5 give 199.5 with no binary-fraction
        // digits. A count that is not an integer throws before lessonCount changes.
        binding.etCount.getEditText().setOnTextChangedListener((editText, text) -> {
            String price = binding.etPrice.getValue();
            if (StringUtils.isNotEmpty(price)) {
                try {

                    double num = Double.parseDouble(price);
                    lessonCount = Integer.parseInt(text);
                    String actualPrice = new BigDecimal(text).multiply(new BigDecimal(num + "")).toPlainString();
                    binding.etActualPrice.setValue(actualPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.etActualPrice.setValue("0");
            }

        });
        //会员
        member = new Customer();
        member.setCustomerId(approve.getCustomerId());
        member.setName(approve.getCustomerName());

        binding.svMember.setValue(member.getName());

        binding.svExpiredTo.setVisibility(View.GONE);
        binding.svSubmit.setVisibility(View.VISIBLE);
        binding.svSubmit.setValue(approve.getOperatorName());
        binding.svSubmitDate.setVisibility(View.VISIBLE);
        // Keeps only the text before the first space, which is the date part of a date-time submit
        // time.
        binding.svSubmitDate.setValue(approve.getSubmitTime().split(" ")[0]);
        binding.savLesson.setVisibility(View.GONE);
        Integer salesType = approve.getSalesType();
        if (salesType != null) {
            // Sales type 2 hides count and price, sets the count to 0 and empties the price, so
            // the resubmission sends sectionCount 0 and an empty sectionAmount.
            if (salesType == 2) {
                binding.etCount.setVisibility(View.GONE);
                binding.etPrice.setVisibility(View.GONE);
                lessonCount = 0;
                binding.etCount.setValue("0");
                binding.etPrice.setValue("");
            } else {

                binding.etCount.setVisibility(View.VISIBLE);
                binding.etPrice.setVisibility(View.VISIBLE);
                // Sales type 1 starts lessonCount at the approved count, so a first actual-price
                // edit divides by it.
                lessonCount = Utils.parseInteger(approve.getSectionCount());
                binding.etCount.setValue("" + lessonCount);
                binding.etPrice.setValue(String.valueOf(approve.getSectionAmount()));
            }
        }
        binding.etActualPrice.setValue(String.valueOf(approve.getPayAmount()));
        String effectEnd = approve.getEffectEnd();
        if (StringUtils.isNotEmpty(effectEnd)) {
            // Only the date part of the effect end is shown; an empty effect end leaves the picker
            // unset, which getReSubmitParams then rejects.
            binding.dtpvValidity.setValue(effectEnd.split(" ")[0]);
        }




        salesMan = new User();
        salesMan.setId("" + approve.getSalesUserId());
        salesMan.setName(approve.getSalesUserName());
        binding.savSalesman.setValue(salesMan.getName());
        // Code 3 tells the listener the salesman picker was tapped.
        binding.savSalesman.setOnSelectActivityClickListener(v -> {
            listener.onActivityStartListener(3);
        });

        String payWayStr = approve.getPayWayStr();
        binding.sdvPayment.setDataList(Payment.getPayments());
        binding.sdvPayment.setValue(new SelectBean(Payment.getValueByType(payWayStr), payWayStr));

        //凭证图片
        Glide.with(this).asBitmap().load(getApproveProofUrl(approve)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.payProofView.setBitmap(resource);
            }
        });

        //备注
        binding.vMemo.setValue(approve.getRemarks());


    }

    @Override
    public RequestMap getReSubmitParams() {
        // Unit price and count are checked only for sales type 1; with a null sales type these
        // checks are skipped, as they are for type 2.
        String count = binding.etCount.getValue();
        String price = binding.etPrice.getValue();
        Integer salesType = approve.getSalesType();
        if (salesType != null && salesType == 1) {
            if (StringUtils.isEmpty(price)) {
                ToastUtils.showMessage("请输入购课单价");
                return null;
            }
            BigDecimal priceDecimal = new BigDecimal(price);
            // compareTo ignores scale, so "0.0" also counts as zero
            if (priceDecimal.compareTo(BigDecimal.ZERO) == 0) {
                ToastUtils.showMessage("购课单价应大于0");
                return null;
            }
            if (StringUtils.isEmpty(count)) {
                ToastUtils.showMessage("请输入购课数量");
                return null;
            }
            try {
                // A count that does not parse is only logged, and the remaining checks carry on.
                int num = Utils.parseInteger(Integer.parseInt(count));
                if (num <= 0) {
                    ToastUtils.showMessage("购课数量应大于0");
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String actualPrice = binding.etActualPrice.getValue();
        if (StringUtils.isEmpty(actualPrice)) {
            ToastUtils.showMessage("请输入售卖金额");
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

        SelectBean payBean = binding.sdvPayment.getValue1();
        if (payBean == null) {
            ToastUtils.showMessage("请选择支付方式");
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
        // member is created in initChildView and replaced only through setMember, so it is not
        // checked here.
        requestMap.put("customerId", member.getCustomerId());
        requestMap.put("customerName", member.getName());
        requestMap.put("sectionAmount", price);
        requestMap.put("payAmount", actualPrice);
        requestMap.put("payWay", Payment.getValueByType(payBean.getValue()));
        // Renewals always send an empty sold time, group type 0, coach id 0 and an empty coach
        // name, whatever the form shows.
        requestMap.put("soldTime", "");
        requestMap.put("effectEnd", expiredTo);
        requestMap.put("groupType", 0);
        requestMap.put("salesUserId", salesMan.getId());
        requestMap.put("salesUserName", salesMan.getName());
        requestMap.put("coachId", 0L);
        requestMap.put("coachName", "");
        requestMap.put("remarks", memo);
        return requestMap;
    }

    @Override
    public void onTextChanged(EditText editText, String value) {

        // Only edits of the actual-price field are handled here; the count field has its own
        // listener.
        if (editText.getId() == binding.etActualPrice.getEditText().getId()) {
            // Unit price is the actual price over lessonCount, e.g. 1000 over 8 gives 125.0. With
            // lessonCount 0 nothing is derived, and a non-numeric amount is only logged.
            if (lessonCount > 0) {
                try {
                    double price = Double.parseDouble(binding.etActualPrice.getValue()) / lessonCount;
                    binding.etPrice.setValue(String.valueOf(price));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
