/*
 * Dialog that edits a customer's nickname and seven base-info fields, then hands an edited copy
 * back through a callback. Callers chain getInstance with the setters to supply the callback,
 * nickname and base info before showing it. initUI wires both buttons and copies the supplied
 * values into the input views. Cancel only closes the dialog. Confirm closes it, builds a fresh
 * BaseInfo and nickname from the views and passes both to the callback.
 */
package com.welrolor.lianlian.np.b.view.dialog;

import android.view.View;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.b.iface.DialogCallback;
import com.welrolor.lianlian.np.databinding.DialogBCustomerBaseInfoBinding;

/**
 * 客户基本信息弹窗
 */
public class BCustomerBaseInfoDialog extends BaseDialogFragment<DialogBCustomerBaseInfoBinding, BaseViewModel> {

    /**
     * Receives the edited values on confirm. It must be set before confirm is tapped, because
     * onClick calls it without a null check.
     */
    public DialogCallback dialogCallback;
    private String nickName;//昵称
    private BCustomer.BaseInfo baseInfoMap;//基础信息

    public static BCustomerBaseInfoDialog getInstance() {
        return new BCustomerBaseInfoDialog();
    }

    public BCustomerBaseInfoDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public BCustomerBaseInfoDialog setNickName(String nickName){
        this.nickName=nickName;
        return this;
    }

    /**
     * Required before the dialog's UI is initialised: initValue reads every field from this object
     * and throws if it is null.
     */
    public BCustomerBaseInfoDialog setBaseInfoMap(BCustomer.BaseInfo baseInfoMap){
        this.baseInfoMap=baseInfoMap;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Runs after both click listeners are attached and fills each view from the fields given
        // to the chained setters.
        initValue();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.tvCancel.getId()) {
            //关闭弹框
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.tvConfirm.getId()) {
            dismissAllowingStateLoss();
            dialogCallback.onDataPassed(getBaseInfoMap(),getNickName());
        }
    }

    /**
     * Builds a new BaseInfo from the current view values instead of writing into the object passed
     * to setBaseInfoMap, so the caller's original stays as it was.
     */
    public BCustomer.BaseInfo getBaseInfoMap(){
        BCustomer.BaseInfo baseInfo=new BCustomer.BaseInfo();
        baseInfo.setCorporation(binding.sibCorporation.getValue());
        baseInfo.setScale(binding.sivScale.getValue());
        baseInfo.setWebsite(binding.sivWebsite.getValue());
        baseInfo.setRegCapital(binding.sivRegCapital.getValue());
        baseInfo.setTurnover(binding.sivTurnover.getValue());
        baseInfo.setLocation(binding.sivLocation.getValue());
        baseInfo.setMainBusiness(binding.sivMainBusiness.getValue());
        return baseInfo;
    }

    public String getNickName(){
        return binding.sivNickName.getValue();
    }

    public void initValue(){
        binding.sivNickName.setValue(nickName);
        binding.sibCorporation.setValue(baseInfoMap.getCorporation());
        binding.sivScale.setValue(baseInfoMap.getScale());
        binding.sivWebsite.setValue(baseInfoMap.getWebsite());
        binding.sivRegCapital.setValue(baseInfoMap.getRegCapital());
        binding.sivTurnover.setValue(baseInfoMap.getTurnover());
        binding.sivLocation.setValue(baseInfoMap.getLocation());
        binding.sivMainBusiness.setValue(baseInfoMap.getMainBusiness());
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

}
