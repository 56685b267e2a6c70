/*
 * Screen for choosing how outgoing calls are placed. On start it asks the view model for the local
 * call type. Whenever callTypeLiveData emits the SIP type, it queries seat info and registers SIP.
 * Tapping ll_call_setting splits the cached seat's comma-separated call types. When more than one
 * is available, it opens a single-select dialog preset to the current type, and confirming passes
 * the first selected entry to vm.updateCallType.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.view.View;

import com.welrolor.context.WelroLorSDK;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.ActivityCallSettingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallSettingActivity extends BaseObserverActivity<ActivityCallSettingBinding, CallSettingViewModel> implements View.OnClickListener {

    private static final String TAG = "CallSettingActivity";

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getLocalCallType();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llCallSetting.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The observer follows this activity's lifecycle. Only the SIP type triggers the seat
        // query and registration, so other types leave SIP alone.
        vm.callTypeLiveData.observe(this, s -> {
            //自动刷新Sip账号信息
            if(StringUtils.equals(s, CallTypeConfig.SIP.getType())){
                //获取Sip座席信息
                WelroLorSDK.querySeatInfoAndRegisterSIP();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_call_setting){
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();//从缓存中读取全局变量
            // Starts empty, so a missing seat info falls through to the toast below.
            List<String> list = new ArrayList<>();
            //可用的呼叫方式
            if(seatInfo != null){
                // A call type string "a,b" yields two entries and opens the dialog, while "a"
                // yields one and shows the toast instead.
                list = ArrayUtils.createList(seatInfo.getCallType().split(","));
            }
            //展示单选框选择呼叫方式
            if(ArrayUtils.isNotEmpty(list) && list.size() > 1){
                // The stored type is converted to its display value so the dialog can preselect
                // the matching entry.
                String currCallType = CommonDataRepo.getLocalCallType();
                SingleMultiSelectDialog.getInstance()
                        .setData(CallTypeConfig.getValListByTypeList(list))
                        .setDefault(Collections.singletonList(CallTypeConfig.getValByType(currCallType)))
                        .setSingleSelect(true)
                        .setTitle("选择呼叫方式")
                        .setOnItemClickListener((btnType, list1) -> {
                            // Cancel or an empty selection is ignored, and because the dialog is
                            // single-select only the first element is used.
                            if(btnType == DialogBtnType.CONFIRM && list1!=null && list1.size()>0){
                                String callType = list1.get(0);
                                vm.updateCallType(callType);
                            }
                        }).show(getSupportFragmentManager(),"");
            }else{
                // Reached when there is no seat info or just one call type, so there is nothing to
                // switch to.
                ToastUtils.showMessage("暂无其他选项");
            }
        }
    }
}
