/*
 * Shows target-versus-actual cards for up to five contact metrics in a flow layout, one card for
 * each metric with a non-empty target string. setData stores the data and rebuilds everything
 * through updateView. Tapping a card sets targetType, rebuilds so that card is highlighted in the
 * theme colour, and passes the card's type code to the listener. setTargetType changes nothing on
 * screen until the next rebuild.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.iface.OnMyValueClickListener;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserConnectTargetView extends LinearLayout {
    private static final String TAG = "UserConnectTargetView";

    private FlowLinearLayout fllContent;

    private UserConnectTarget userConnectTarget;
    private int targetType = 0;//目标任务类型 1-电话接通量 2-电话接通时长 3-个微建联量 4-个微发消息量 6-被接通率
    private OnMyValueClickListener<Integer> listener;

    public UserConnectTargetView(Context context) {
        super(context);
        initView(context);
    }

    public UserConnectTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.layout_user_target_task, this);
        fllContent = parentView.findViewById(R.id.fll_content);
    }

    public void setOnTypeClickListener(OnMyValueClickListener<Integer> listener) {
        this.listener = listener;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setData(UserConnectTarget userConnectTarget) {
        this.userConnectTarget = userConnectTarget;
        updateView();
    }

    private void updateView() {
        // The cards are rebuilt from scratch on every call; null data leaves the area empty.
        fllContent.removeAllViews();
        if (userConnectTarget != null) {
            List<View> datas = new ArrayList<>();
            // Cards are added in a fixed order, and the rate metric uses type code 6.
            if (StringUtils.isNotEmpty(userConnectTarget.getPhoneContactTarget())) {
                datas.add(getView(1, userConnectTarget.getPhoneContactTarget(), userConnectTarget.getPhoneContact()));
            }
            if (StringUtils.isNotEmpty(userConnectTarget.getPhoneDurationTarget())) {
                datas.add(getView(2, userConnectTarget.getPhoneDurationTarget(), userConnectTarget.getPhoneDuration()));
            }
            if (StringUtils.isNotEmpty(userConnectTarget.getWxSingleChatTarget())) {
                datas.add(getView(3, userConnectTarget.getWxSingleChatTarget(), userConnectTarget.getWxSingleChat()));
            }
            if (StringUtils.isNotEmpty(userConnectTarget.getWxSendMessageTarget())) {
                datas.add(getView(4, userConnectTarget.getWxSendMessageTarget(), userConnectTarget.getWxSendMessage()));
            }
            if (StringUtils.isNotEmpty(userConnectTarget.getWxChatPercentageTarget())) {
                datas.add(getView(6, userConnectTarget.getWxChatPercentageTarget(), userConnectTarget.getWxChatPercentage()));
            }

            // Each card's width is the screen width minus 33dp, divided by 2 or 3. One or two
            // cards get half width and three cards get a third, all 87dp tall. Cards of equal size
            // share one LayoutParams object.
            if (datas.size() == 1 || datas.size() == 2 || datas.size() == 3) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(12 + 16 + 5)) / 3, SizeUtils.dp2px(87));
                if (datas.size() == 1 || datas.size() == 2) {
                    layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(12 + 16 + 5)) / 2, SizeUtils.dp2px(87));
                }
                for (int i = 0; i < datas.size(); i++) {
                    View child = datas.get(i);
                    child.setLayoutParams(layoutParams);
                    // With two or three cards, the last card hides its v_line divider; a single
                    // card keeps it.
                    if ((datas.size() == 2 || datas.size() == 3) && i == datas.size() - 1) {
                        child.findViewById(R.id.v_line).setVisibility(GONE);
                    }
                    fllContent.addView(child);
                }
            } else if (datas.size() == 4 || datas.size() == 5) {
                // Four or five cards are 80dp tall. With five, the first two are half width and
                // the remaining three are a third wide, giving two cards then three. With four,
                // all are half width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(12 + 16 + 5)) / 2, SizeUtils.dp2px(80));
                for (int i = 0; i < datas.size(); i++) {
                    View child = datas.get(i);
                    if (datas.size() == 5) {
                        if (i > 1) {
                            layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(12 + 16 + 5)) / 3, SizeUtils.dp2px(80));
                        }
                    }
                    child.setLayoutParams(layoutParams);
                    // The divider is hidden on index 1 and on the last card, which are the ends of
                    // the two-card and final groups.
                    if (i == 1 || i == datas.size() - 1) {
                        child.findViewById(R.id.v_line).setVisibility(GONE);
                    }
                    fllContent.addView(child);
                }
            }
        }
    }

    private View getView(int type, String target, String actual) {
        // The card is inflated without a parent because updateView sets its layout params before
        // adding it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_item_user_connect_target2, null);
        LinearLayout llRoot = inflate.findViewById(R.id.ll_root);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvActual = inflate.findViewById(R.id.tv_actual);
        TextView tvSemicolon = inflate.findViewById(R.id.tv_semicolon);
        TextView tvTarget = inflate.findViewById(R.id.tv_target);
        TextView tvUnit = inflate.findViewById(R.id.tv_unit);

        String title = "";
        if (type == 1) {
            title = ResourceUtils.getString(R.string.phone_connect_count);
            tvUnit.setText("个");
        } else if (type == 2) {
            title = ResourceUtils.getString(R.string.phone_connect_duration);
            tvUnit.setText("分");
        } else if (type == 3) {
            title = ResourceUtils.getString(R.string.wechat_count);
            tvUnit.setText("个");
        } else if (type == 4) {
            title = ResourceUtils.getString(R.string.wechat_send_msg);
            tvUnit.setText("个");
        } else if (type == 6) {
            title = ResourceUtils.getString(R.string.answered_time);
            tvUnit.setText("%");
        }
        tvTitle.setText(title);
        // Everything after the first dot is dropped, so "12.5" shows as 12.
        tvTarget.setText(StringUtils.replaceEmpty(target, "0").split("\\.")[0]);
        tvActual.setText(StringUtils.replaceEmpty(actual, "0").split("\\.")[0]);
        // Only the card whose type equals targetType is drawn in the theme colour.
        if (targetType == type) {
            tvActual.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            tvSemicolon.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            tvTarget.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            tvUnit.setTextColor(ResourceUtils.getColor(R.color.themeColor));
        }
        // A tap rebuilds every card through updateView so the highlight moves to this card, and
        // the listener is called after the rebuild.
        llRoot.setOnClickListener(v -> {
            targetType = type;
            updateView();
            if (listener != null) {
                listener.onMyValueCallBack(type);
            }
        });
        return inflate;
    }
}
