/*
 * Provides the bottom action bar for a customer screen, with four buttons: follow-up, button 1,
 * button 2 and more. Each click is matched by view id and forwarded to OnBottomBtnClickListener;
 * clicks are dropped while no listener is set. The XML constructor reads menuType. "1" sets phone
 * and SMS and then hides button 2, and "2" sets phone and WeChat with both buttons visible. Views
 * built with the one-argument constructor keep the icons and texts from the layout.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.utils.StringUtils;

public class CustomerInfoBottomMenuView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "CustomerInfoBottomMenuV";

    private LinearLayout llFollowup;
    private LinearLayout ll1; //电话
    private LinearLayout ll2; //短信或微信
    private LinearLayout llMore;
    private ImageView iv1;
    private ImageView iv2;
    private TextView tv1;
    private TextView tv2;


    /**
     * Null until set; onClick then ignores every tap.
     */
    private OnBottomBtnClickListener listener;

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    public CustomerInfoBottomMenuView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * initView must run before the attributes are read, because menuType writes into the icon and
     * text fields that initView assigns.
     */
    public CustomerInfoBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoBottomMenuView);
        // If the menu type is absent or not "1" or "2", the layout keeps its own icons and texts.
        if (typedArray.hasValue(R.styleable.CustomerInfoBottomMenuView_menuType)) {
            String menuType = typedArray.getString(R.styleable.CustomerInfoBottomMenuView_menuType);
            if (StringUtils.equals(menuType, "1")) {
                // The SMS icon and text are set on button 2, but that button is hidden below, so
                // only follow-up, phone and more stay visible.
                NavigatorBean[] navigatorBeans = new NavigatorBean[]{
                        new NavigatorBean("电话", R.mipmap.ic_customer_details_phone),
                        new NavigatorBean("短信", R.mipmap.ic_receive_sms)
                };

                iv1.setImageResource(navigatorBeans[0].getBigImage());
                tv1.setText(navigatorBeans[0].getTitle());

                iv2.setImageResource(navigatorBeans[1].getBigImage());
                tv2.setText(navigatorBeans[1].getTitle());

                ll2.setVisibility(View.GONE);

            } else if (StringUtils.equals(menuType, "2")) {
                NavigatorBean[] navigatorBeans = new NavigatorBean[]{
                        new NavigatorBean("电话", R.mipmap.ic_customer_details_phone),
                        new NavigatorBean("微信", R.mipmap.work_wechat),
                };

                iv1.setImageResource(navigatorBeans[0].getBigImage());
                tv1.setText(navigatorBeans[0].getTitle());

                iv2.setImageResource(navigatorBeans[1].getBigImage());
                tv2.setText(navigatorBeans[1].getTitle());
            }
        }

        // Recycling returns the TypedArray to the system pool, so it must not be read after this
        // line.
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_customer_bottom_menu, this);
        llFollowup = view.findViewById(R.id.ll_followup);
        ll1 = view.findViewById(R.id.ll_1);
        ll2 = view.findViewById(R.id.ll_2);
        llMore = view.findViewById(R.id.ll_more);

        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);

        llFollowup.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        llMore.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the four button rows, so an id that matches none of
        // them does nothing.
        if (listener != null) {
            if (v.getId() == llFollowup.getId()) {
                listener.onCreateFollowupListener();
            } else if (v.getId() == ll1.getId()) {
                listener.onBtn1ClickListener();
            } else if (v.getId() == ll2.getId()) {
                listener.onBtn2ClickListener();
            } else if (v.getId() == llMore.getId()) {
                listener.onMoreClickListener();
            }
        }
    }

    /**
     * Every callback runs from onClick on the UI thread. Which action buttons 1 and 2 stand for
     * depends on menuType.
     */
    public interface OnBottomBtnClickListener {
        void onCreateFollowupListener(); //新建跟进

        void onBtn1ClickListener(); //电话

        void onBtn2ClickListener(); //短信或微信

        void onMoreClickListener(); //更多
    }
}
