/*
 * Base for call-record list fragments. playVoice hands a record's audio URL to a player service
 * and opens a floating audio window labelled with the customer name or a masked number. A long
 * press copies the called number to the clipboard before deferring to the parent handler.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.lianlian.np.manager.PlayerIntentManager;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.utils.StringUtils;

public abstract class BaseCallFragment<VB extends ViewDataBinding, VM extends BaseListViewModel<CallRecord>> extends BaseRecordFragment<CallRecord, VB, VM> {
    private static final String TAG = "BaseCallFragment";

    public enum CallType {
        CUSTOMER_CALL,//客户通话
        RECORD_CALL,//通话记录
        CLUE_CALL,//线索通话
    }


    protected void playVoice(CallRecord item) {
        // Returns early when the fragment is detached, because both services below are started
        // with the activity as their context.
        if (getActivity() == null) return;
        String recordFileUrl = item.getRecordFileUrl();
        Log.d(TAG, "playVoice: ------------->" + recordFileUrl);
        // An empty URL stops here with a toast, so neither service is started.
        if (StringUtils.isEmpty(recordFileUrl)) {
            ToastUtils.showMessage("播放异常，录音不存在");
            return;
        }
        // This masking rule is only used when the record carries no customer name.
        NumberShow numberShow = CustomerHelper.getNumberShow(0, 0L);
        Integer dataSource = item.getDataSource();
        // The label is the stored customer name when present. Otherwise, dataSource 1 or 3 masks
        // the called number and any other value masks the caller; for example, dataSource 2 with
        // an empty name shows the masked caller.
        String customerName = StringUtils.isEmpty(item.getCustomerName()) ? (dataSource == 1 || dataSource == 3) ? CustomerHelper.hideNumber(item.getCalled(), numberShow) : CustomerHelper.hideNumber(item.getCaller(), numberShow) : item.getCustomerName();
        PlayerIntentManager.startPlayerService(getActivity(), new IPlayBean(recordFileUrl));
        ServiceIntentManager.startAudioFloatingService(getActivity(), customerName);
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the called number, not the caller, and returns the parent's result so the parent
        // still decides whether the press is consumed.
        CallRecord item = mAdapter.getItem(position);
        String called = item.getCalled();
        ClipboardUtils.setClipboardContent(getContext(), called);
        ToastUtils.showMessage("号码已复制");
        return super.onItemLongClick(adapter, view, position);
    }
}
