/*
 * Shows a rejected lesson-card renewal approval as an editable form and builds a resubmission
 * request from it, in the same way as the purchase form. Card type and expiry are hidden. The
 * count field appears only when the card category is 2, and the submitter name and renewal date
 * come from the Approve. getReSubmitParams checks days, amount, payment type and salesman,
 * toasting and returning null at the first gap. Fields that a renewal does not use are sent as
 * empty strings, and count is 0 unless the category is 2. setData must run first, because it
 * creates binding.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.databinding.LayoutRenewLessonCardBinding;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.StringUtils;

public class CardApproveRenewRejectView extends BaseApproveInfoView {

    /**
     * Assigned only in initChildView; earlier calls to setMember, setSalesMan or getReSubmitParams
     * hit a null binding.
     */
    private LayoutRenewLessonCardBinding binding;
    private User salesman;

    public CardApproveRenewRejectView(Context context) {
        super(context);
    }

    public CardApproveRenewRejectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setData(Approve approve) {
        super.setData(approve);
        // Each call appends another inflated form, and binding keeps only the last one.
        initChildView(approve);
    }


    @Override
    public void setMember(Customer member) {
        super.setMember(member);
        // The member field here has no click listener, so the member changes only through this
        // method.
        binding.svMember.setValue(member.getName());
    }

    @Override
    public void setSalesMan(User salesMan) {
        super.setSalesMan(salesMan);
        binding.savSalesman.setValue(salesMan.getName());
    }

    private static final String TAG = "CardApproveRenewRejectView";

    private void initChildView(Approve approve) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_renew_lesson_card, null);
        binding = LayoutRenewLessonCardBinding.bind(view);
        llContent.addView(view);
        llContent.addView(getRejectDescView());
        // One try covers all field filling, so an exception logs the error and leaves the
        // remaining fields unset.
        try {
            member = new Customer();
            member.setCustomerId(approve.getCustomerId());
            member.setName(approve.getCustomerName());
            binding.svMember.setValue(member.getName());


            binding.sdvCardType.setVisibility(GONE);
            binding.svExpiredTo.setVisibility(GONE);
            // Only category 2 shows and fills the count; any other category hides it, and
            // getReSubmitParams then sends 0.
            if (2 == approve.getCardCategory()) {
                binding.etTime.setVisibility(VISIBLE);
                binding.etTime.setValue((approve.getCount() + ""));

            } else {
                binding.etTime.setVisibility(GONE);
            }

            binding.etDay.setValue(approve.getValidDays() + "");


            binding.etCardMoney.setValue(approve.getAmount());
            binding.svSubmit.setVisibility(VISIBLE);
            binding.svSubmit.setValue(approve.getSubmitName());

            binding.svRenewDate.setVisibility(VISIBLE);
            // null2Empty keeps the split from failing on a missing submit time; an empty string
            // splits to one empty element, so the date shows blank.
            binding.svRenewDate.setValue(StringUtils.null2Empty(approve.getSubmitTime()).split(" ")[0]);

            binding.sdvPaymentType.setDataList(Payment.getPayments());
            String payWayStr = approve.getPayWayStr();
            binding.sdvPaymentType.setValue(new SelectBean(Payment.getValueByType(payWayStr), payWayStr));

            salesman = new User();
            salesman.setId(approve.getSalesUserId() + "");
            salesman.setName(approve.getSalesUserName());
            binding.savSalesman.setValue(salesman.getName());
            // Tapping the salesman field asks the listener to start an activity with code 3.
            binding.savSalesman.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(3));
            binding.memoView.setValue(approve.getRemarks());
            Glide.with(this)
                    .asBitmap()
                    .load(getApproveProofUrl(approve))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            binding.payProofView.setBitmap(resource);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("CardApproveRenewRejectView->initChildView->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public RequestMap getReSubmitParams() {
        // The order of checks decides which message the user sees first: member, days, count
        // parse, amount, payment type, salesman.
        if (member == null){
            ToastUtils.showMessage("会员信息错误");
            return null;
        }
        String etDay = binding.etDay.getValue();
        if (StringUtils.isEmpty(etDay)) {
            ToastUtils.showMessage("请输入购买天数");
            return null;
        }
        // Stays 0 for other categories; for category 2, empty or non-numeric text such as "abc"
        // makes parseInt throw, the error is only printed, and 0 is sent with no toast.
        int etTime = 0;
        try {
            if (2 == approve.getCardCategory()) {
                etTime = Integer.parseInt(binding.etTime.getValue());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        String etCardMoney = binding.etCardMoney.getValue();
        if (StringUtils.isEmpty(etCardMoney)) {
            ToastUtils.showMessage("请输入实收金额");
            return null;
        }
        SelectBean sdvPaymentType = binding.sdvPaymentType.getValue1();
        if (sdvPaymentType == null) {
            ToastUtils.showMessage("请选择支付方式");
            return null;
        }
        if (salesman == null){
            ToastUtils.showMessage("请选择销售人");
            return null;
        }
        RequestMap params = RequestMap.getRequestMap();
        params.put("auditId", approve.getAuditId());
        params.put("productId", approve.getProductId());
        params.put("productName", approve.getProductName());
        params.put("productType", approve.getProductType());
        params.put("cardId", approve.getProductId());
        params.put("cardName", approve.getProductName());
        params.put("payAmount", etCardMoney);
        // Keys for purchase-only details are still sent, as empty strings, so the request has the
        // same keys as the purchase resubmission.
        params.put("soldTime", "");
        params.put("customerId", member.getCustomerId());
        params.put("customerName", member.getName());
        params.put("validDays", etDay);
        // Sent as an int here, while the purchase form sends the count as text.
        params.put("count", etTime);
        params.put("handleCardDays", "");
        params.put("effectiveWay", "");
        params.put("autoEffectTerm", "");
        params.put("payWay", Payment.getValueByType(sdvPaymentType.getValue()));
        params.put("salesUserId", salesman.getId());
        params.put("salesUserName", salesman.getName());
        params.put("remarks", binding.memoView.getValue());
        return params;
    }

}
