/*
 * Bar that offers either owner filters or search fields as rows of text, depending on viewType.
 * initData picks the menu for the current viewType and updateView rebuilds the rows. This happens
 * on construction and again from setViewType and setUnDistributeCount. Tapping a row hides the bar
 * and reports viewType together with the row's text, which is stored as the row's tag. Tapping the
 * switch view shows or hides the bar, and the row that matches defaultValue is drawn bold in the
 * main text color.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.iface.MemberFragmentManager;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 会员列表上方的类型切换栏
 */
public class MemberFragmentSwitchView extends LinearLayout implements View.OnClickListener, MemberFragmentManager {
    private static final String TAG = "MemberFragmentSwitchView";

    private LinearLayout llContent;
    private LinearLayout llSwitchView;

    private List<String> menuList;
    private OnMemberSwitchTypeClickListener listener;

    //  1：列表   2：搜索中
    private int viewType = 1;

    /**
     * Read only by getOwnerType, where a non-zero count adds the UN_DISTRIBUTE entry for admins.
     */
    private int unDistributeCount;
    private String defaultValue;


    public MemberFragmentSwitchView(Context context) {
        super(context);
        initView(context);
        // The menu is built right away, so the user role and pool config are read when the view is
        // created.
        initData();
    }

    public MemberFragmentSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initData();
    }


    public void setOnTypeClickListener(OnMemberSwitchTypeClickListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_member_list_switch_view, this);
        llContent = view.findViewById(R.id.ll_content);

        View vClose = view.findViewById(R.id.ll_close);
        vClose.setOnClickListener(this);

        llSwitchView = view.findViewById(R.id.ll_switch_member_type_view);
        llSwitchView.setOnClickListener(this);


    }

    private void initData() {
        // Any viewType other than 1 is treated as search mode.
        if (viewType == 1) {
            menuList = getOwnerType();
        } else {
            menuList = getSearchInputType();
        }
        updateView();
    }

    /**
     * 由外部进行改变
     *
     * @param viewType 1：列表  2：搜索中
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        initData();
    }

    /**
     * 更新未分配的会员数
     *
     * @param unDistributeCount 未分配的会员数
     */
    public void setUnDistributeCount(int unDistributeCount) {
        this.unDistributeCount = unDistributeCount;
        initData();
    }

    /**
     * Does not rebuild the rows; the new highlight appears at the next setViewType or
     * setUnDistributeCount call.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * 获取会员归属类型
     *
     * @return 可切换的类型列表
     */
    private List<String> getOwnerType() {
        // Without pool items the list is MINE, or MINE and JUNIOR for an admin. With pool items it
        // is MINE and POOL, or MINE, JUNIOR and POOL for an admin. An admin with a non-zero
        // unDistributeCount also gets UN_DISTRIBUTE after JUNIOR: an admin with pools configured
        // and a count of 3 gets MINE, JUNIOR, UN_DISTRIBUTE, POOL.
        List<String> list = null;
        List<CustomerConfig.ConfigItem> list1 = CustomerConfigRepo.getCustomerPoolItemList();

        RoleType roleType = UserManager.getFitnessRoleType();

        if (ArrayUtils.isEmpty(list1)) {
            list = ArrayUtils.createList(new String[]{MINE});
            if (roleType == RoleType.ADMIN) {
                list = ArrayUtils.createList(new String[]{MINE, JUNIOR});
                if (unDistributeCount != 0) {
                    list.add(UN_DISTRIBUTE);
                }
            }
        } else {
            if (roleType == RoleType.ADMIN) {
                list = ArrayUtils.createList(new String[]{MINE, JUNIOR});
                if (unDistributeCount != 0) {
                    list.add(UN_DISTRIBUTE);
                }
                list.add(POOL);
            } else {
                // 普通用户，不显示下属
                list = ArrayUtils.createList(new String[]{MINE, POOL});
            }
        }
        return list;
    }

    /**
     * 获取查询类型
     */
    private List<String> getSearchInputType() {
        return ArrayUtils.createList(new String[]{MEMBER_NAME, USER_OWNER});
    }

    /**
     * 切换显示状态
     */
    public void toggle() {
        // Visibility flips between VISIBLE and GONE; INVISIBLE also counts as not visible and
        // becomes VISIBLE.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void updateView() {
        llContent.removeAllViews();
        // Each row is 58 dp high with 16 dp side margins, and a 1 px line with the same margins
        // sits between rows, so three entries add five children.
        if (ArrayUtils.isNotEmpty(menuList)) {
            for (int i = 0; i < menuList.size(); i++) {
                TextView textView = new TextView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(58));
                params.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(menuList.get(i));
                textView.setTag(menuList.get(i));

                if (StringUtils.equals(menuList.get(i), defaultValue)) {
                    textView.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
                    textView.setTypeface(Typeface.DEFAULT);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setOnClickListener(this);
                llContent.addView(textView);
                if (i < menuList.size() - 1) {
                    View lineView = new View(getContext());
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lineParam.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
                    lineView.setLayoutParams(lineParam);
                    llContent.addView(lineView);
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
        // Clicks on the close view fall into the second branch, so without a listener they do
        // nothing. With a listener, every click other than the switch view toggles the bar, and
        // only TextView clicks report a tag.
        if (v.getId() == llSwitchView.getId()) {
            toggle();
        } else if (listener != null) {
            toggle();
            if (v instanceof TextView) {
                // The tag is the row's menu text set in updateView, so the listener gets the same
                // string the user saw.
                String type = (String) v.getTag();
                listener.onMemberTypeClickListener(viewType, type);
            }
        }
    }

    public interface OnMemberSwitchTypeClickListener {
        /**
         * 点击事件
         *
         * @param type 类型， 1：列表  2：搜索中
         * @param name 点击的名称
         */
        void onMemberTypeClickListener(int type, String name);
    }
}
