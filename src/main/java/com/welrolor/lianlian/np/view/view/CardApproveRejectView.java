/*
 * Shows a rejected lesson-card purchase approval as an editable form and builds a resubmission
 * request from it. setData lets the base class take the Approve, then inflates the card layout,
 * appends it and the rejection description to llContent, and fills every field from the Approve.
 * setMember and setSalesMan pass the new choice to the base class and show its name.
 * getReSubmitParams checks the form in a fixed order and returns null at the first gap; otherwise
 * it returns a RequestMap that mixes edited values with ids kept from the Approve. setData must
 * run before any other method, because binding is created there.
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
import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.databinding.LayoutBuyLessonCardBinding;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class CardApproveRejectView extends BaseApproveInfoView {

    /**
     * Stays null until initChildView runs, so setMember, setSalesMan or getReSubmitParams called
     * before setData throw a NullPointerException.
     */
    private LayoutBuyLessonCardBinding binding;
    /**
     * Built from the Approve's sales user fields in initChildView; getReSubmitParams reads its id
     * and name for the request.
     */
    private User salesman;

    public CardApproveRejectView(Context context) {
        super(context);
    }

    public CardApproveRejectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setData(Approve approve) {
        super.setData(approve);
        // Each call inflates and appends a new form, so a second setData adds a second copy and
        // binding then refers only to the newest one.
        initChildView(approve);
    }


    @Override
    public void setMember(Customer member) {
        super.setMember(member);
        // member must be non-null here, since its name is read without a check.
        binding.savMember.setValue(member.getName());
    }

    @Override
    public void setSalesMan(User salesMan) {
        super.setSalesMan(salesMan);
        binding.savSalesman.setValue(salesMan.getName());
    }

    private static final String TAG = "CardApproveInfoView";

    private void initChildView(Approve approve) {
        Log.d(TAG, "initChildView: --------->" + GsonUtils.toJson(approve));
        // The layout is inflated without a parent and added by hand, so the card form comes first
        // and the rejection description follows it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_buy_lesson_card, null);
        binding = LayoutBuyLessonCardBinding.bind(view);
        llContent.addView(view);
        llContent.addView(getRejectDescView());
        // All field filling shares this try, so an exception part way through logs the error and
        // leaves the later fields blank.
        try {
            member = new Customer();
            member.setCustomerId(approve.getCustomerId());
            member.setName(approve.getCustomerName());
            binding.savMember.setValue(member.getName());
            // Tapping the member field asks the listener to start an activity with code 1; the
            // salesman field below uses code 3.
            binding.savMember.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(1));
            // Card type is shown read-only, and getReSubmitParams takes productId and productName
            // from the Approve, not from this field.
            binding.sdvCardType.setEnable(false);
            binding.sdvCardType.setValue(new SelectBean(approve.getProductId() + "", approve.getProductName()));
            binding.etCardTime.setValue(approve.getCount() + "");
            // This nested try lets a failure on the validity field alone be printed without
            // skipping the fields after it.
            try {
                binding.svValidity.setValue(approve.getValidDays() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.datePicker.setValue(approve.getHandleCardDays());
            // Effective way and auto-effect term are copied into a fresh EffectiveType, with the
            // term turned into text by string concatenation.
            BuyLessonCardEffectiveWayView.EffectiveType effectiveType = new BuyLessonCardEffectiveWayView.EffectiveType();
            effectiveType.setType(approve.getEffectiveWay());
            effectiveType.setValue(approve.getAutoEffectTerm() + "");
            binding.effectiveWayView.setEffectiveType(effectiveType);
            binding.etCardMoney.setValue(approve.getAmount());
            salesman = new User();
            salesman.setId(approve.getSalesUserId() + "");
            salesman.setName(approve.getSalesUserName());
            binding.savSalesman.setValue(salesman.getName());
            binding.savSalesman.setOnSelectActivityClickListener(v -> listener.onActivityStartListener(3));
            binding.svSubmitTime.setVisibility(VISIBLE);
            String submitTime = approve.getSubmitTime();
            // An empty or null submit time leaves the field blank.
            if (StringUtils.isNotEmpty(submitTime)) {
                try {
                    // Keeps only the text before the first space, so a value of the form "D T"
                    // shows just "D"; its own try keeps a failure here from stopping the rest.
                    binding.svSubmitTime.setValue(submitTime.split(" ")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.sdvPaymentType.setDataList(Payment.getPayments());
            String payWayStr = approve.getPayWayStr();
            // The selection pairs the value that Payment.getValueByType gives for the stored
            // pay-way text with that same text for display.
            binding.sdvPaymentType.setValue(new SelectBean(Payment.getValueByType(payWayStr), payWayStr));
            binding.memoView.setValue(approve.getRemarks());
            // The proof image loads asynchronously and is handed to payProofView only when the
            // bitmap is ready; the form is already filled by then.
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
            XLog.e("CardApproveInfoView->initChildView->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public RequestMap getReSubmitParams() {
        if (member == null) {
            ToastUtils.showMessage("请选择会员");
            return null;
        }
        final SelectBean selectBean = binding.sdvCardType.getValue1();
        if (selectBean == null) {
            ToastUtils.showMessage("请选择课程卡");
            return null;
        }
        String etCardTime = binding.etCardTime.getValue();
        if (StringUtils.isEmpty(etCardTime)) {
            ToastUtils.showMessage("请输入卡内次数");
            return null;
        }
        String validityStr = binding.svValidity.getValue();
        if (StringUtils.isEmpty(validityStr)) {
            ToastUtils.showMessage("请输入有效期");
            return null;
        }
        String handleCardDays = binding.datePicker.getValue1();
        if (StringUtils.isEmpty(handleCardDays)) {
            ToastUtils.showMessage("请选择办卡日期");
            return null;
        }
        String etCardMoney = binding.etCardMoney.getValue();
        if (StringUtils.isEmpty(etCardMoney)) {
            ToastUtils.showMessage("请输入办卡金额");
            return null;
        }
        SelectBean sdvPaymentType = binding.sdvPaymentType.getValue1();
        if (sdvPaymentType == null) {
            ToastUtils.showMessage("请选择支付方式");
            return null;
        }
        BuyLessonCardEffectiveWayView.EffectiveType effectiveType = binding.effectiveWayView.getEffectiveType();
        if (effectiveType == null) {
            return null;
        }
        if (salesman == null){
            ToastUtils.showMessage("请选择销售人");
            return null;
        }
        // Card id and name repeat the product id and name, and the chosen card date is sent as
        // both soldTime and handleCardDays.
        RequestMap params = RequestMap.getRequestMap();
        params.put("auditId", approve.getAuditId());
        params.put("productId", approve.getProductId());
        params.put("productName", approve.getProductName());
        params.put("productType", approve.getProductType());
        params.put("cardId", approve.getProductId());
        params.put("cardName", approve.getProductName());
        params.put("payAmount", etCardMoney);
        params.put("soldTime", handleCardDays);
        params.put("customerId", member.getCustomerId());
        params.put("customerName", member.getName());
        params.put("count", etCardTime);
        params.put("validDays", validityStr);
        params.put("handleCardDays", handleCardDays);
        params.put("effectiveWay", effectiveType.getType());
        params.put("autoEffectTerm", effectiveType.getValue());
        // The pay-way code sent is Payment.getValueByType applied to the selected payment entry's
        // value.
        params.put("payWay", Payment.getValueByType(sdvPaymentType.getValue()));
        params.put("salesUserId", salesman.getId());
        params.put("salesUserName", salesman.getName());
        params.put("remarks", binding.memoView.getValue());
        return params;
    }


}
