/*
 * Binds Message items to a single notification row layout. The row text comes from one of three
 * paths. Type 38 parses a title, an optional secondTitle and a content field from JSON held in
 * detail. Type 32 reads msgType from JSON held in content and shows fixed report labels. Any other
 * type shows its title and content directly. The message view's margins are changed in place and
 * set again after the branch. The row then formats the time and picks its icon and the
 * view-details visibility from the read status and the type.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Message;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private static final String TAG = "MessageAdapter";

    public NotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        Log.d(TAG, "convert: -------------->" + item.getType());
        TextView tvMsg = helper.getView(R.id.tv_msg);
        // These are the view's own params, changed in place. Margins set in an earlier bind stay
        // unless a branch sets new ones, and the type 32 path sets none.
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        if (item.getType() == 38) {
            String detail = item.getDetail();
            try {
                // If "title" or "content" is missing, JSONObject.get throws JSONException. The
                // catch below then skips the rest of this branch, so no text is set for this row.
                JSONObject jsonObject = new JSONObject(detail);
                String title = (String) jsonObject.get("title");
                String secondTitle = "";
                // secondTitle is optional. Its own catch keeps it as "" when the key is missing,
                // so the title and content can still be shown.
                try {
                    secondTitle = (String) jsonObject.get("secondTitle");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String content = (String) jsonObject.get("content");
                helper.setText(R.id.tv_title, title);
                // When there is a second title, the bottom margin is 0 and the message reads
                // secondTitle, a newline, then content. For example, "A" and "B" become "A\nB".
                // Without one, the message is just the content with a 12dp margin on all four
                // sides.
                if (StringUtils.isNotEmpty(secondTitle)) {
                    secondTitle = secondTitle + "\n";
                    tvLayoutParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), 0);
                } else {
                    tvLayoutParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12));
                }
                helper.setText(R.id.tv_msg, secondTitle + content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (item.getType() == 32) {
            String content = item.getContent();
            if (StringUtils.isNotEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // msgType must be an integer in the JSON. Values 1 to 3 pick a report label,
                    // and any other value sets no text.
                    int msgType = (int) jsonObject.get("msgType");
                    if (msgType == 1) {
                        helper.setText(R.id.tv_title, "员工快报")
                                .setText(R.id.tv_msg, "点击查看员工快报");
                    } else if (msgType == 2) {
                        helper.setText(R.id.tv_title, "管理员快报")
                                .setText(R.id.tv_msg, "点击查看管理员快报");
                    } else if (msgType == 3) {
                        helper.setText(R.id.tv_title, "数据经营报表")
                                .setText(R.id.tv_msg, "点击查看数据经营报表");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_msg, item.getContent());
            tvLayoutParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12));
        }
        tvMsg.setLayoutParams(tvLayoutParams);
        // Formatting errors are caught and logged. The time view then keeps whatever text it had
        // before.
        try {
            String createTime = item.getCreateTime();
            if (StringUtils.isNotEmpty(createTime)) {
                helper.setText(R.id.tv_time, DateTimeUtils.formatDateTime2(createTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 0 selects the unread icons, and a null or non-zero status selects the read icons.
        // In both cases, types 13, 14, 15 and 17 are tasks, types 10 to 12 are customers, 20 is
        // approval and 32 is message. The details link is hidden only for the customer types and
        // for the fallback message icon.
        if (item.getStatus() != null && item.getStatus() == 0) {
            if (item.getType() == 13 || item.getType() == 14 || item.getType() == 15 || item.getType() == 17) {
                helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_task))
                        .setVisible(R.id.ll_view_details, true);
            } else {
                if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_customer))
                            .setGone(R.id.ll_view_details, true);
                } else if (item.getType() == 20) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_approve))
                            .setVisible(R.id.ll_view_details, true);
                } else if (item.getType() == 32) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_message))
                            .setVisible(R.id.ll_view_details, true);
                } else {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_unread_message))
                            .setGone(R.id.ll_view_details, true);
                }
            }
        } else {
            if (item.getType() == 13 || item.getType() == 14 || item.getType() == 15 || item.getType() == 17) {
                helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_task))
                        .setVisible(R.id.ll_view_details, true);
            } else {
                if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_customer))
                            .setGone(R.id.ll_view_details, true);
                } else if (item.getType() == 20) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_approve))
                            .setVisible(R.id.ll_view_details, true);
                } else if (item.getType() == 32) {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_message))
                            .setVisible(R.id.ll_view_details, true);
                } else {
                    helper.setImageBitmap(R.id.iv_icon, ResourceUtils.getBitmap(R.mipmap.ic_notifi_message))
                            .setGone(R.id.ll_view_details, true);
                }

            }
        }
    }
}
