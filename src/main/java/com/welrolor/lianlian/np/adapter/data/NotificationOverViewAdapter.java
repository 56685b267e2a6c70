/*
 * Binds one row per MessageOverViewData in the notification overview list. For type 32 the message
 * line is a fixed report sentence chosen by msgType in the JSON content; other types show the
 * content as it is. The time is formatted when possible, and the raw string is shown when
 * formatting fails. The icon and category title come from the type, using the unread icon set when
 * hasUnReadMsg is true.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.MessageOverView;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationOverViewAdapter extends BaseQuickAdapter<MessageOverView.Rows.MessageOverViewData, BaseViewHolder> {

    private static final String TAG = "NotificationOverViewAdapter";

    public NotificationOverViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageOverView.Rows.MessageOverViewData item) {
        String content = item.getContent();
        // For type 32, content must be JSON with an integer msgType. Values 1 to 3 set a sentence;
        // any other value, or a JSONException, leaves the message text unchanged.
        if (item.getType() == 32) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int msgType = (int) jsonObject.get("msgType");
                if (msgType == 1) {
                    helper.setText(R.id.tv_msg, "您有一个新的员工快报，待查看");
                } else if (msgType == 2) {
                    helper.setText(R.id.tv_msg, "您有一个新的管理员快报，待查看");
                } else if (msgType == 3) {
                    helper.setText(R.id.tv_msg, "您有一个新的数据经营报表，待查看");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            helper.setText(R.id.tv_msg, content);
        }

        String ctime = item.getCtime();
        // If formatting throws, the catch shows the unformatted ctime, so the time field still has
        // a value. An empty ctime sets nothing.
        try {
            if (StringUtils.isNotEmpty(ctime)) {
                helper.setText(R.id.tv_time, DateTimeUtils.formatDateTime2(ctime));
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, ctime);
        }
        // Types 13, 14, 15 and 17 map to "任务通知", types 10 to 12 to "会员通知", type 20 to "审批通知", and
        // every other type to "消息通知". This branch uses the unread icons.
        if (item.isHasUnReadMsg()){
            if (item.getType() == 13 || item.getType() == 14 || item.getType() == 15 || item.getType() == 17) {
                helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_task))
                        .setText(R.id.tv_title, "任务通知");
            } else {
                if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_customer))
                            .setText(R.id.tv_title, "会员通知");
                } else if (item.getType() == 20) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_approve))
                            .setText(R.id.tv_title, "审批通知");
                } else {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_message))
                            .setText(R.id.tv_title, "消息通知");
                }
            }
        }else {
            if (item.getType() == 13 || item.getType() == 14 || item.getType() == 15 || item.getType() == 17) {
                helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_task))
                        .setText(R.id.tv_title, "任务通知");
            } else {
                if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_customer))
                            .setText(R.id.tv_title, "会员通知");
                } else if (item.getType() == 20) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_approve))
                            .setText(R.id.tv_title, "审批通知");
                } else {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_message))
                            .setText(R.id.tv_title, "消息通知");
                }
            }
        }
    }
}
