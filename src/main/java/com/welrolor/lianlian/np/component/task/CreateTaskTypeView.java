/*
 * A picker for the kind of task among three options (call, SMS and WeChat, by their view ids),
 * plus a two-way sub-choice that is shown only under WeChat. Clicks and the setDefault methods
 * both go through updateViewByStatus and updateWeChatSelectedView. These store the codes in type
 * and weChatType and restyle the options, and getResultType and getWeChatResultType read those
 * fields back. Main type codes are 1, 2 and 6, and sub-type codes are 0 and 1. The editable flag
 * blocks only clicks.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

/**
 * @description: 选择类型
 */
public class CreateTaskTypeView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CreateTodoTypeView";

    private LinearLayout llCall;

    private LinearLayout llSms;

    private LinearLayout llWeChat;

    private TextView tvCall;

    private TextView tvSms;

    private TextView tvWeChat;

    private AppCompatImageView ivCall;

    private AppCompatImageView ivSms;

    private AppCompatImageView ivWeChat;

    /**
     * Selected main type code. Clicks only ever produce 1, 2 or 6, but setDefaultType stores any
     * value it is given.
     */
    private int type = 1;

    private LinearLayout llWeChatSubType;

    private TextView tvAddContacts;

    private TextView tvGroupSend;

    /**
     * Selected sub-type code. The initial 0 matches the first sub-option, which initView marks as
     * selected.
     */
    private int weChatType = 0;

    private OnTypeSelectedListener listener;

    private OnWeChatTypeSelectedListener weChatTypeListener;

    /**
     * When false, every click only shows a toast, while the setDefault methods can still change
     * the selection.
     */
    private boolean editable = true;

    public CreateTaskTypeView(Context context) {
        super(context);
        initView(context);
    }

    public CreateTaskTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnWeChatTypeSelectedListener(OnWeChatTypeSelectedListener weChatTypeListener) {
        this.weChatTypeListener = weChatTypeListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * This goes through updateViewByStatus, so a registered OnTypeSelectedListener is called even
     * for a programmatic default.
     */
    public void setDefaultType(int type) {
        updateViewByStatus(type);
    }

    /**
     * Unlike a sub-option click, this does not notify the WeChat sub-type listener.
     */
    public void setDefaultWeChatType(int type) {
        updateWeChatSelectedView(type);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_create_todo_type, this);
        llCall = view.findViewById(R.id.ll_call);
        llSms = view.findViewById(R.id.ll_sms);
        llWeChat = view.findViewById(R.id.ll_wechat);
        llWeChatSubType = view.findViewById(R.id.ll_wechat_subtype);
        tvCall = view.findViewById(R.id.tv_call);
        tvSms = view.findViewById(R.id.tv_sms);
        tvWeChat = view.findViewById(R.id.tv_wechat);
        tvAddContacts = view.findViewById(R.id.tv_add_contacts);
        tvGroupSend = view.findViewById(R.id.tv_group_send);
        ivCall = view.findViewById(R.id.iv_call);
        ivSms = view.findViewById(R.id.iv_sms);
        ivWeChat = view.findViewById(R.id.iv_wechat);

        // Styles the first sub-option as selected directly, matching the initial weChatType of 0
        // without calling updateWeChatSelectedView.
        tvAddContacts.setSelected(true);
        tvAddContacts.setTextColor(ResourceUtils.getColor(R.color.themeColor));

        llCall.setOnClickListener(this);
        llSms.setOnClickListener(this);
        llWeChat.setOnClickListener(this);
        tvAddContacts.setOnClickListener(this);
        tvGroupSend.setOnClickListener(this);

        // This runs before any listener can be set, so construction never fires onTypeSelected.
        updateViewByStatus(1);
    }

    public int getResultType() {
        return type;
    }

    public int getWeChatResultType() {
        return weChatType;
    }

    /**
     * Each branch gives the chosen option the second background, white text and its selected icon,
     * and resets the other two options to the normal look. A code outside 1, 2 and 6 is stored and
     * reported to the listener, but leaves every view unchanged.
     */
    private void updateViewByStatus(int type) {
        this.type = type;
        if (type == 1) {
            llWeChatSubType.setVisibility(GONE);
            llCall.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type2));
            tvCall.setTextColor(ResourceUtils.getColor(R.color.white));
            ivCall.setImageResource(R.drawable.ic_todo_call_type_selected);

            llSms.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvSms.setTextColor(ResourceUtils.getColor(R.color.black));
            ivSms.setImageResource(R.drawable.ic_todo_sms_type_normal);

            llWeChat.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvWeChat.setTextColor(ResourceUtils.getColor(R.color.black));
            ivWeChat.setImageResource(R.drawable.ic_todo_wechat_type_normal);

        } else if (type == 2) {
            llWeChatSubType.setVisibility(GONE);

            llSms.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type2));
            tvSms.setTextColor(ResourceUtils.getColor(R.color.white));
            ivSms.setImageResource(R.drawable.ic_todo_sms_type_selected);

            llCall.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvCall.setTextColor(ResourceUtils.getColor(R.color.black));
            ivCall.setImageResource(R.drawable.ic_todo_call_type_normal);


            llWeChat.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvWeChat.setTextColor(ResourceUtils.getColor(R.color.black));
            ivWeChat.setImageResource(R.drawable.ic_todo_wechat_type_normal);

        } else if (type == 6) {
            // Only the WeChat branch shows the sub-type row. Whatever sub-type was chosen before
            // stays as it was.
            llWeChatSubType.setVisibility(VISIBLE);

            llWeChat.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type2));
            tvWeChat.setTextColor(ResourceUtils.getColor(R.color.white));
            ivWeChat.setImageResource(R.drawable.ic_todo_wechat_type_selected);

            llSms.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvSms.setTextColor(ResourceUtils.getColor(R.color.black));
            ivSms.setImageResource(R.drawable.ic_todo_sms_type_normal);

            llCall.setBackground(ResourceUtils.getDrawable(R.drawable.bg_create_todo_type));
            tvCall.setTextColor(ResourceUtils.getColor(R.color.black));
            ivCall.setImageResource(R.drawable.ic_todo_call_type_normal);
        }

        // Fires after restyling on every call, including a repeated selection of the current type.
        if (listener != null) {
            listener.onTypeSelected(type);
        }
    }

    /**
     * Values other than 0 and 1 are stored without changing the look of either sub-option.
     */
    public void updateWeChatSelectedView(int type) {
        weChatType = type;
        if (weChatType == 0) {
            tvAddContacts.setSelected(true);
            tvGroupSend.setSelected(false);
            tvAddContacts.setTextColor(ResourceUtils.getColor(R.color.themeColor));
            tvGroupSend.setTextColor(ResourceUtils.getColor(R.color.textColor4));
        } else if (weChatType == 1) {
            tvAddContacts.setSelected(false);
            tvGroupSend.setSelected(true);
            tvAddContacts.setTextColor(ResourceUtils.getColor(R.color.textColor4));
            tvGroupSend.setTextColor(ResourceUtils.getColor(R.color.themeColor));
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to the same update methods the setters use, so clicks and defaults
        // leave identical state.
        if (editable) {
            if (view.getId() == llCall.getId()) {
                updateViewByStatus(1);
            } else if (view.getId() == llSms.getId()) {
                updateViewByStatus(2);
            } else if (view.getId() == llWeChat.getId()) {
                updateViewByStatus(6);
            } else if (view.getId() == tvAddContacts.getId()) {
                updateWeChatSelectedView(0);
                // The sub-type listener gets the code just stored: 0 here, and 1 in the next
                // branch.
                if (weChatTypeListener != null) {
                    weChatTypeListener.onWeChatTypeSelected(weChatType);
                }
            } else if (view.getId() == tvGroupSend.getId()) {
                updateWeChatSelectedView(1);
                if (weChatTypeListener != null) {
                    weChatTypeListener.onWeChatTypeSelected(weChatType);
                }
            }
        } else {
            // A blocked click changes no state and only shows this message.
            ToastUtils.showMessage("不能编辑待办类型");
        }
    }


    /**
     * Receives the stored main type code after every updateViewByStatus call, once a listener is
     * set.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }


    /**
     * Receives 0 or 1, and only from sub-option clicks.
     */
    public interface OnWeChatTypeSelectedListener {
        void onWeChatTypeSelected(int type);
    }
}
