/*
 * Shows a row of target-task cells on the home page and, when there are no tasks, can show an
 * entry that opens AdminTargetTaskActivity instead. setDataList takes the server rows, writes a
 * title and a numeric type onto each present task bean, and collects the beans in a fixed order.
 * It then rebuilds the cells through initChildView. Each cell carries its type as its view tag,
 * and onClick turns that tag into the "type" extra for the activity. Both constructors run
 * initView first, because setDataList and initChildView use the views it looks up.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TargetTask;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.AdminTargetTaskActivity;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 指标任务view
 */
public class HomePageTargetTaskView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "HomePageTargetTaskView";

    private static final String YESTERDAY_PERCENTAGE = "昨日已回复聊天占比";
    private static final String TODAY_CALL_DURATION = "今日通话时长";
    private static final String TODAY_CALL = "今日拨打电话";
    private static final String TODAY_TALK = "今日拓客";
    private static final String YESTERDAY_WECHAT = "昨日微信单聊人数";
    private static final String YESTERDAY_WECHAT_SEND = "昨日微信发送消息";

    /**
     * Kept from the constructor to inflate the cells and to start activities on click.
     */
    private Context context;
    private LinearLayout llContent;
    /**
     * Rebuilt on every setDataList call; its order is the on-screen order of the cells.
     */
    private List<TargetTask.RowsBean.TargetTaskBean> list;


    public HomePageTargetTaskView(Context context) {
        super(context);
        initView(context);
    }

    public HomePageTargetTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private LinearLayout llMyTask;
    private LinearLayout llTargetTask;

    /**
     * Beans are changed in place: title and type are written onto the objects that rowsBean
     * returns. With a null rowsBean the list stays empty and initChildView is skipped, so cells
     * from an earlier call stay in llContent while llMyTask is hidden.
     */
    public void setDataList(TargetTask.RowsBean rowsBean) {
        list = new ArrayList<>();
        if (rowsBean != null) {
            TargetTask.RowsBean.TargetTaskBean callPhone = rowsBean.getCallPhone();
            TargetTask.RowsBean.TargetTaskBean chatCnt = rowsBean.getChatCnt();
            TargetTask.RowsBean.TargetTaskBean expand = rowsBean.getExpand();
            TargetTask.RowsBean.TargetTaskBean messageCnt = rowsBean.getMessageCnt();
            TargetTask.RowsBean.TargetTaskBean phoneTime = rowsBean.getPhoneTime();
            TargetTask.RowsBean.TargetTaskBean replyPercentage = rowsBean.getReplyPercentage();
            // 为了保证顺序需要单独添加
            if (expand != null) {
                // The type numbers are what onClick switches on: 3 here, then 1, 2, 4, 5 and 6 in
                // the order added below. For example, with only callPhone and phoneTime present
                // the cells are types 1 then 5.
                expand.setTitle(TODAY_TALK);
                expand.setType(3);
                list.add(expand);
            }
            if (callPhone != null) {
                callPhone.setTitle(TODAY_CALL);
                callPhone.setType(1);
                list.add(callPhone);
            }
            if (chatCnt != null) {
                chatCnt.setTitle(YESTERDAY_WECHAT);
                chatCnt.setType(2);
                list.add(chatCnt);
            }
            if (messageCnt != null) {
                messageCnt.setTitle(YESTERDAY_WECHAT_SEND);
                messageCnt.setType(4);
                list.add(messageCnt);
            }
            if (phoneTime != null) {
                phoneTime.setTitle(TODAY_CALL_DURATION);
                phoneTime.setType(5);
                list.add(phoneTime);
            }
            if (replyPercentage != null) {
                replyPercentage.setTitle(YESTERDAY_PERCENTAGE);
                replyPercentage.setType(6);
                list.add(replyPercentage);
            }

            initChildView();
        }

        // 没有任务时隐藏任务栏，管理员显示设置入口
        if (list.size() == 0) {
            llMyTask.setVisibility(GONE);
            // The fitness role may not be known yet. When it is null the admin check runs once
            // more on the UI thread 2400 ms later, and a non-admin result leaves llTargetTask as
            // it was.
            RoleType roleType = UserManager.getFitnessRoleType();
            if (roleType != null) {
                if (roleType == RoleType.ADMIN) {
                    llTargetTask.setVisibility(VISIBLE);
                }
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (UserManager.getFitnessRoleType() == RoleType.ADMIN) {
                        llTargetTask.setVisibility(VISIBLE);
                    }
                }, 2400);
            }
        } else {
            // With at least one task the admin entry is hidden whatever the role.
            llMyTask.setVisibility(VISIBLE);
            llTargetTask.setVisibility(GONE);
        }

    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout directly, so the lookups below
        // search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hp_target_task, this);
        llContent = view.findViewById(R.id.ll_content);
        llMyTask = view.findViewById(R.id.ll_my_task);
        llTargetTask = view.findViewById(R.id.ll_target_task);

        llTargetTask.setOnClickListener(this);
    }

    private void initChildView() {
        // Clearing first makes repeated setDataList calls replace the cells instead of appending
        // to them.
        llContent.removeAllViews();
        if (ArrayUtils.isNotEmpty(list)) {
            // One LayoutParams object of 98 by 44 dp is shared by every cell.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SizeUtils.dp2px(98), SizeUtils.dp2px(44));
            for (int i = 0; i < list.size(); i++) {
                TargetTask.RowsBean.TargetTaskBean bean = list.get(i);
                View child = LayoutInflater.from(context).inflate(R.layout.item_hp_target_task, null);
                TextView tvActual = child.findViewById(R.id.tv_actual);
                TextView tvTarget = child.findViewById(R.id.tv_target);
                TextView tvTitle = child.findViewById(R.id.tv_title);
                View vLine = child.findViewById(R.id.v_line);

                // Only the reply-percentage cell gets a "%" suffix on its target, chosen by
                // comparing the title set in setDataList; a target of "80" shows as "80%" there
                // and as "80" elsewhere.
                if (StringUtils.equals(bean.getTitle(), YESTERDAY_PERCENTAGE)) {
                    tvTarget.setText(StringUtils.replaceEmpty(bean.getTarget(), "0") + "%");
                } else {
                    tvTarget.setText(StringUtils.replaceEmpty(bean.getTarget(), "0"));
                }
                tvActual.setText(StringUtils.replaceEmpty(bean.getActual(), "0"));
                tvTitle.setText(bean.getTitle());
                child.setLayoutParams(params);
                // onClick casts this tag back to int to choose the extra.
                child.setTag(bean.getType());
                child.setOnClickListener(this);

                // The divider is hidden on the last cell only, so n cells show n-1 dividers.
                if (i == list.size() - 1) {
                    vLine.setVisibility(GONE);
                } else {
                    vLine.setVisibility(VISIBLE);
                }

                llContent.addView(child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The admin entry opens the activity with no extra; the only other views given this
        // listener are the task cells.
        if (v.getId() == llTargetTask.getId()) {
            context.startActivity(new Intent(context, AdminTargetTaskActivity.class));
        } else {
            Intent intent = new Intent(context, AdminTargetTaskActivity.class);
            int type = (int) v.getTag();

            // Cases 1, 2, 4 and 5 fall through to 6 and send type 2, and only 3 sends type 1, so
            // tapping a cell built from expand opens with type 1. A tag outside 1 to 6 starts the
            // activity with no extra.
            switch (type) {
                case 1:
                    // 今日拨打电话
                case 2:
                    // 昨日微信单聊人数
                case 4:
                    // 昨日微信发送消息
                case 5:
                    // 今日通话时长
                case 6:
                    // 昨日已回复聊天占比
                    intent.putExtra("type", 2);
                    break;
                case 3:
                    // 今日拓客
                    intent.putExtra("type", 1);
                    break;
            }
            context.startActivity(intent);
        }

    }
}
