/*
 * Shows outbound call statistics for a chosen period, with 0 for today, 1 for this week and 2 for
 * this month. The period label and its index are kept in two public fields. The observer on
 * vm.callInfo renders the total, connected, duration, failed and connect-rate values. The switch
 * button opens a single-select dialog that updates both fields and reloads the statistics. The
 * refresh button and the "refresh_b_home_page_call" bus event reload using the current index.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.view.View;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.BHomePageBinding;
import com.welrolor.lianlian.np.iface.OnCustomerTitleBarAction;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BHomePageFragment extends BaseObserverFragment<BHomePageBinding, BHomePageViewModel> implements OnCustomerTitleBarAction, View.OnClickListener {

    private static final String TAG = "BHomePageFragment";
    /**
     * The label shown as the dialog's default selection; it must stay in step with
     * getWorkCallInfo.
     */
    public String workCallInfoData = "今日";
    /**
     * The period index sent to vm.getWorkCallInfo; it starts at 0, matching the "今日" label.
     */
    public int getWorkCallInfo = 0; // 今日-0，本周-1，本月-2

    protected void initUI() {
        binding.ivChangeCallType.setOnClickListener(this);
        binding.ivRefreshOutCallStatistics.setOnClickListener(this);
    }

    protected void initRequest() {
        // The first load uses the current index, which is today unless it was already changed.
        vm.getWorkCallInfo(getWorkCallInfo);
        vm.queryUserInfo();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.callInfo.observe(getViewLifecycleOwner(), callInfo -> {
            int outCount = callInfo.getOutCount();
            int outConnected = callInfo.getOutConnected();
            int outDuratio = callInfo.getOutDuration();
            binding.tvOutCount.setText(String.valueOf(outCount));
            binding.tvOutConnected.setText(String.valueOf(outConnected));
            binding.tvOutDuration.setText(String.valueOf(outDuratio) + "s");
            // Failed calls are total minus connected; for example, 10 calls with 7 connected shows
            // 3.
            binding.tvOutCallFail.setText(String.valueOf(outCount - outConnected));
            // Integer division truncates the rate: 7 connected out of 9 gives 700/9, shown as
            // "77%". Zero connected shows "0%" without dividing, so a total of 0 in that case
            // causes no division by zero.
            binding.tvOutCountRate.setText(outConnected == 0 ? "0%" : (outConnected * 100 / outCount) + "%");
        });

        //--刷新列表
        LiveDataBus.get().with("refresh_b_home_page_call").observe(getViewLifecycleOwner(), o -> vm.getWorkCallInfo(getWorkCallInfo));
    }

    @Override
    public void onCreateCustomer() {
        //创建客户
    }


    @Override
    public void onSearchCustomer(String input) {
        //搜索客户
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivChangeCallType.getId()) {
            //--切换通话情况
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            List<String> names;
            if (seatInfo != null) {
                // The three period options are offered only when seat info is stored. Without it
                // the list is empty and the toast below is shown.
                names = ArrayUtils.createList("今日,本周,本月".split(","));
            } else {
                names = new ArrayList<>();
            }
            // The dialog is shown only when there is more than one option to choose between.
            if (ArrayUtils.isNotEmpty(names) && names.size() > 1) {
                SingleMultiSelectDialog.getInstance().setData(names)
                        .setDefault(Collections.singletonList(workCallInfoData))
                        .setSingleSelect(true)
                        .setOnItemClickListener((type, selected) -> {
                            // Cancel, or confirm with nothing selected, leaves the label, the
                            // index and the data unchanged.
                            if (type == DialogBtnType.CONFIRM && selected != null && selected.size() > 0) {
                                workCallInfoData = selected.get(0);
                                binding.ivChangeCallStatus.setText(workCallInfoData);
                                // The chosen label is mapped back to its index (今日 to 0, 本周 to 1,
                                // 本月 to 2) before the statistics are reloaded.
                                if (selected.get(0).equals("今日")) {
                                    getWorkCallInfo = 0;
                                    vm.getWorkCallInfo(getWorkCallInfo);
                                } else if (selected.get(0).equals("本周")) {
                                    getWorkCallInfo = 1;
                                    vm.getWorkCallInfo(getWorkCallInfo);
                                } else if (selected.get(0).equals("本月")) {
                                    getWorkCallInfo = 2;
                                    vm.getWorkCallInfo(getWorkCallInfo);
                                }
                            }
                        })
                        .show(getChildFragmentManager(), "");
            } else {
                // Shown when seat info is missing, because no options are available.
                ToastUtils.showMessage("暂无其他选项");
            }
        } else if (v.getId() == binding.ivRefreshOutCallStatistics.getId()) {
            //刷新主叫统计
            vm.getWorkCallInfo(getWorkCallInfo);
        }
    }
}
