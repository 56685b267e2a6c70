/*
 * Shared base for list fragments of BCallRecord rows. Subclasses call playVoice to play a row's
 * recording: it starts the player service with the recording URL, then opens a floating audio
 * window captioned with the customer name, or with a masked phone number when no name is set. With
 * no URL it only shows a toast. A long press on any row copies its called number.
 */
package com.welrolor.lianlian.np.b.fragment.base;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.b.bean.BCallRecord;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.lianlian.np.manager.PlayerIntentManager;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.fragment.base.BaseRecordFragment;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.utils.StringUtils;

public abstract class BBaseCallFragment<VB extends ViewDataBinding, VM extends BaseListViewModel<BCallRecord>>
        extends BaseRecordFragment<BCallRecord, VB, VM> {

    private static final String TAG = "BaseCallFragment";

    public enum CallType {
        CUSTOMER_CALL,
        RECORD_CALL,
        CLUE_CALL
    }

    protected void playVoice(BCallRecord record) {
        // Both services below are started with the host activity, so when the fragment is detached
        // there is nothing to launch and the method returns without doing anything.
        if (getActivity() == null) {
            return;
        }
        String voiceUrl = record.getRecordFileUrl();
        Log.d(TAG, "playVoice: ------------->" + voiceUrl);
        if (StringUtils.isNotEmpty(voiceUrl)) {
            // This NumberShow controls how the caption number is masked, and the same instance is
            // used whichever of the two numbers is chosen below.
            NumberShow numberShow = CustomerHelper.getNumberShow(0, 0L);// 默认NumberShow
            //处理隐藏
            String phoneStr;
            Integer dataSource = record.getDataSource();
            // A non-empty customer name always becomes the caption. A phone number is masked and
            // shown only when the name is empty.
            if (StringUtils.isEmpty(record.getCustomerName())) {
                if (dataSource == 1 || dataSource == 3) {
                    //数据来源为1、3时显示被叫号码
                    phoneStr = CustomerHelper.hideNumber(record.getCalled(), numberShow);
                } else {
                    //其他来源显示主叫号码
                    phoneStr = CustomerHelper.hideNumber(record.getCaller(), numberShow);
                }
            } else {
                phoneStr = record.getCustomerName();
            }
            PlayerIntentManager.startPlayerService(getActivity(), new IPlayBean(voiceUrl));
            ServiceIntentManager.startAudioFloatingService(getActivity(), phoneStr);
        } else {
            ToastUtils.showMessage("播放异常，录音不存在");
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long press always copies the called number, even for rows where playVoice would
        // caption with the caller. The superclass handler's result is returned, so its rule on
        // whether the press is consumed still applies.
        BCallRecord item = mAdapter.getItem(position);
        String called = item.getCalled();
        ClipboardUtils.setClipboardContent(getContext(), called);
        ToastUtils.showMessage("号码已复制");
        return super.onItemLongClick(adapter, view, position);
    }
}
