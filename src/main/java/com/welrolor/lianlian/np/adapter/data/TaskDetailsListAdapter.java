/*
 * Binds the customer rows of one task: name, a phone line masked by each customer's hide type, a
 * completion checkbox, and a contact action whose icon and size follow the task's contact mode.
 * The task is not part of the row data. It arrives through setContactMode, and until then only the
 * name and checkbox are bound. Taps on the checkbox and the action area go to the adapter's child
 * click listener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.component.task.TaskFinishView;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class TaskDetailsListAdapter extends BaseQuickAdapter<TaskCustomer, BaseViewHolder> {

    private static final String TAG = "TodoDetailsListAdapter";

    /**
     * 用于联系方式类型控制
     */
    private TaskBean taskBean;

    public TaskDetailsListAdapter(int layoutResId) {
        super(layoutResId);
        // Registering these ids makes BaseQuickAdapter forward taps on them to the child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.finish_view, R.id.ll_action);
    }

    /**
     * Stores the task and rebinds every row with notifyDataSetChanged, since each row's checkbox,
     * margin and action icon depend on it.
     */
    public void setContactMode(TaskBean taskBean) {
        this.taskBean = taskBean;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCustomer item) {
        String hideType = item.getHideType();
        // Hide type "1" masks the whole number and "2" masks part of it. Any other value, null
        // included, shows the number in full, and the same mode is applied to both phones.
        NumberShow show = NumberShow.ALL_SHOW;

        if (StringUtils.equals("1", hideType)) {//全部隐藏
            show = NumberShow.ALL_HIDE;
        } else if (StringUtils.equals("2", hideType)) {//部分隐藏
            show = NumberShow.PART_SHOW;
        }
        String phone1 = item.getCustomerPhone1();
        phone1 = CustomerHelper.hideNumber(phone1, show);
        helper.setText(R.id.tv_name, item.getCustomerName());

        TaskFinishView finishView = helper.getView(R.id.finish_view);
        // A null or zero task status shows unchecked; any other status checks the box.
        finishView.setChecked(item.getTaskStatus() != null && item.getTaskStatus() != 0);

        if (taskBean != null) {

            // Both ids are turned into strings before comparing, so the checkbox disappears only
            // when the current user created the task and is not its executor; such rows get a 20dp
            // start margin instead.
            LinearLayout llContent = helper.getView(R.id.ll_content);

            LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) llContent.getLayoutParams();

            //隐藏选框时内容左侧留出边距
            if (StringUtils.equals(AppContext.getUid(), taskBean.getCreaterId() + "") &&
                    !StringUtils.equals(AppContext.getUid(), taskBean.getExecutorId() + "")) {//只是创建人（不是执行人）
                finishView.setVisibility(View.GONE);//只是创建者则隐藏掉选框
                contentLp.setMarginStart(SizeUtils.dp2px(20));
            } else {
                finishView.setVisibility(View.VISIBLE);
                contentLp.setMarginStart(SizeUtils.dp2px(0));
            }
            llContent.setLayoutParams(contentLp);

            Integer contactModel = taskBean.getContactMode();//联系方式：1-电话，2-短信，6-微信
            if (contactModel != null) {
                AppCompatImageView ivAction = helper.getView(R.id.iv_action);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivAction.getLayoutParams();

                if (contactModel == 1) {//通话
                    lp.width = SizeUtils.dp2px(26);
                    lp.height = SizeUtils.dp2px(26);
                    ivAction.setImageResource(R.drawable.ic_todo_call_type_normal);
                    String phone2 = item.getCustomerPhone2();
                    phone2 = CustomerHelper.hideNumber(phone2, show);

                    // A non-empty second number is appended after a full-width semicolon, giving
                    // "A；B"; otherwise phone1 is shown alone.
                    String phone = phone1;
                    if (StringUtils.isNotEmpty(phone2)) {
                        phone = phone1 + "；" + phone2;
                    }
                    helper.setVisible(R.id.tv_phone, true)
                            .setText(R.id.tv_phone, phone)
                            .setGone(R.id.tv_add_wechat, true);
                } else if (contactModel == 2) {//短信
                    lp.width = SizeUtils.dp2px(26);
                    lp.height = SizeUtils.dp2px(26);
                    ivAction.setImageResource(R.mipmap.ic_receive_sms);
                    helper.setVisible(R.id.tv_phone, true)
                            .setText(R.id.tv_phone, phone1)
                            .setGone(R.id.tv_add_wechat, true);
                } else if (contactModel == 6) {//微信
                    // WeChat mode uses a larger 30dp icon and hides the phone line; what appears
                    // next depends on the task's weChatType.
                    lp.width = SizeUtils.dp2px(30);
                    lp.height = SizeUtils.dp2px(30);
                    helper.setGone(R.id.tv_phone, true);

                    Integer weChatType = taskBean.getWeChatType();
                    if (weChatType != null) {
                        // For weChatType 0, each customer's isAddWechat decides the look. "1"
                        // hides the action area and shows a green label with its background
                        // cleared. Any other value shows the add icon and a "未加微信" label on the
                        // bg_todo_add_wechat background.
                        if (weChatType == 0) {
                            String isAddWechat = item.getIsAddWechat();
                            if (StringUtils.equals("1", isAddWechat)) {
                                helper.setGone(R.id.ll_action, true)
                                        .setVisible(R.id.tv_add_wechat, true)
                                        .setText(R.id.tv_add_wechat, "@微信")
                                        .setTextColor(R.id.tv_add_wechat, Color.parseColor("#00C850"))
                                        .setBackgroundResource(R.id.tv_add_wechat, 0);
                            } else {
                                ivAction.setImageResource(R.drawable.ic_add_wechat);
                                helper.setVisible(R.id.ll_action, true)
                                        .setVisible(R.id.tv_add_wechat, true)
                                        .setText(R.id.tv_add_wechat, "未加微信")
                                        .setTextColor(R.id.tv_add_wechat, ResourceUtils.getColor(R.color.textColor6))
                                        .setBackgroundResource(R.id.tv_add_wechat, R.drawable.bg_todo_add_wechat);
                            }
                        } else if (weChatType == 1) {
                            // weChatType 1 only swaps the icon; other values change neither the
                            // icon nor the labels.
                            ivAction.setImageResource(R.drawable.ic_todo_wechat_type_normal);
                        }
                    }
                }

                // Applies the 26dp or 30dp size chosen above; a contact mode outside 1, 2 and 6
                // reapplies the params unchanged.
                ivAction.setLayoutParams(lp);
            }

        }

    }

}
