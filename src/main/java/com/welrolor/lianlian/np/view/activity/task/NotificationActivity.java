/*
 * Shows a paged list of messages filtered by an int type taken from the launching intent, and
 * routes each tapped message to a detail screen. initData reads the type before initRequestMap
 * sends it as the "type" query parameter, and the base list class then hands loaded data to
 * observeListData. For types 1 and 3, messages with status 0 in each delivered list are sent to
 * the view model's updateMessageStatus after a short delay. For other types, the status call
 * happens only when a tapped message opens the task or approval screen. The target screen is
 * chosen from the message type and, for types 32 and 20, from JSON stored in the message.
 */
package com.welrolor.lianlian.np.view.activity.task;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.NotificationAdapter;
import com.welrolor.lianlian.np.bean.Message;
import com.welrolor.lianlian.np.databinding.ActivityMessageNotificationBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.OperatingStatementActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserExpressActivity;
import com.welrolor.lianlian.np.viewmodel.MessageNotificationViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 消息列表
 */
public class NotificationActivity extends BaseListActivity<Message, ActivityMessageNotificationBinding
        , MessageNotificationViewModel> {
    private static final String TAG = "MessageNotificationActivity";

    /**
     * Extra key for the int message type; callers that omit it get type 0.
     */
    public static final String MESSAGE_TYPE = "message_type";

    /**
     * Read both as the request's "type" value and to decide whether loaded messages are updated
     * automatically; it stays 0 when there is no intent.
     */
    private int messageType;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            messageType = intent.getIntExtra(MESSAGE_TYPE, 0);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    public void observeListData(List<Message> list, int totalPage) {
        super.observeListData(list, totalPage);
        // Only types 1 and 3 update status on load, and only when the delivered list has entries.
        if ((messageType == 1 || messageType == 3) && ArrayUtils.isNotEmpty(list)) {
            List<Long> idList = new ArrayList<>();
            for (Message message : list) {
                // Null messages, null or zero ids and null statuses are skipped, so only status
                // exactly 0 is collected; for ids 5, 6, 7 with statuses 0, 1, 0 the array becomes
                // {5, 7}.
                if (message != null && message.getId() != null && message.getId() != 0
                        && message.getStatus() != null && message.getStatus() == 0) {
                    idList.add(message.getId());
                }
            }
            // The array is built before the lambda so the delayed call uses this snapshot; if
            // nothing matched, an empty array is still passed.
            Long[] ids = idList.toArray(new Long[0]);
            // The 300 ms delay posts the update after the super call has handled the list.
            ThreadUtils.runOnUiThreadDelayed(() -> vm.updateMessageStatus(ids), 300);
        }
    }

    @Override
    protected BaseQuickAdapter<Message, BaseViewHolder> getAdapter() {
        return new NotificationAdapter(R.layout.item_message);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("ctimeStart", "");
        requestMap.put("ctimeEnd", "");
        requestMap.put("type", messageType);
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Message message = (Message) adapter.getItem(position);
        Log.d(TAG, "onItemClick: ----------->" + GsonUtils.toJson(message));
        // Types 13, 14, 15 and 17 open task details; taskType is 1 only for type 15 and 0 for the
        // others, and this one message's status is then updated.
        if (message.getType() == 13 || message.getType() == 14 || message.getType() == 15 || message.getType() == 17) {
            Intent intent = new Intent(this, TaskDetailsActivity.class);
            intent.putExtra("taskId", message.getDetailId());
            intent.putExtra("taskType", message.getType() == 15 ? 1 : 0);
            startActivity(intent);
            vm.updateMessageStatus(message.getId());
        } else if (message.getType() == 32) {
            // The content must be JSON with msgId and msgType; if parsing fails, the stack trace
            // is printed and both values stay 0.
            String content = message.getContent();
            long msgId = 0;
            int msgType = 0;
            try {
                JSONObject jsonObject = new JSONObject(content);
                msgId = jsonObject.getLong("msgId");
                msgType = jsonObject.getInt("msgType");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent;
            // msgType 1 or 2 opens UserExpressActivity; any other value, including 0 after a
            // failed parse, opens OperatingStatementActivity, and this branch makes no status
            // call.
            if (msgType == 1 || msgType == 2) {
                intent = new Intent(this, UserExpressActivity.class);
            } else {
                intent = new Intent(this, OperatingStatementActivity.class);
            }
            intent.putExtra("msgType", msgType);
            intent.putExtra("msgId", msgId);
            startActivity(intent);
        } else if (message.getType() == 20) {//审批结果
            String detail = message.getDetail();
            // productType stays 0 when the detail is empty, is not JSON or lacks the key, and 0 is
            // passed on.
            int productType = 0;
            if (StringUtils.isNotEmpty(detail)) {
                try {
                    JSONObject object = new JSONObject(detail);
                    productType = object.getInt("productType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent(this, ApproveInfoActivity.class);
            intent.putExtra("approveId", message.getDetailId());
            intent.putExtra("productType", productType);
            startActivity(intent);
            vm.updateMessageStatus(message.getId());
        }
    }
}
