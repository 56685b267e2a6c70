/*
 * Binds one summary card per person, or a totals card when the name is empty. For each metric that
 * is not null, it adds a row with a title and day, week and month values, followed by a 1px
 * divider, then removes the trailing divider. All rows are built in code on every bind.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserExpress;
import com.welrolor.lianlian.np.utils.MoneyUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class UserExpressAdapter extends BaseQuickAdapter<UserExpress.SubData, BaseViewHolder> {

    private static final String TAG = "UserExpressAdapter";

    public UserExpressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserExpress.SubData item) {

        LinearLayout ll_content = holder.getView(R.id.ll_content);

        String userName = item.getUserName();

        if (StringUtils.isNotEmpty(userName)) {
            // The name is known to be non-empty here, so length - 1 is a valid index and the
            // avatar shows the name's last character, for example "n" for "Lin".
            holder.setText(R.id.tv_avatar, userName.substring(userName.length() - 1))
                    .setText(R.id.tv_name, userName);
        }else {
            holder.setText(R.id.tv_avatar, "合")
                    .setText(R.id.tv_name, "合计");
        }

        holder.setText(R.id.tv_time, item.getEndTime());

        // Holders are recycled, so the previous card's rows must be removed before rebuilding.
        ll_content.removeAllViews();

        UserExpress.Item actualAmount = item.getActualAmount();
        if (actualAmount != null) {
            // The third argument is a format code: 0 formats the value as money through
            // MoneyUtils, while 1, 2 and 3 all show the plain integer.
            ll_content.addView(getItemView("实收金额(元)", actualAmount, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item returnAmount = item.getReturnAmount();
        if (returnAmount != null) {
            ll_content.addView(getItemView("退款金额(元)", returnAmount, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item revenue = item.getRevenue();
        if (revenue != null) {
            ll_content.addView(getItemView("业绩金额(元)", revenue, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item newPurchase = item.getNewPurchase();
        if (newPurchase != null) {
            ll_content.addView(getItemView("新签金额(元)", newPurchase, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item renew = item.getRenew();
        if (renew != null) {
            ll_content.addView(getItemView("续费金额(元)", renew, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item cardRevenue = item.getCardRevenue();
        if (cardRevenue != null) {
            ll_content.addView(getItemView("课程卡金额(元)", cardRevenue, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item courseRevenue = item.getCourseRevenue();
        if (courseRevenue != null) {
            ll_content.addView(getItemView("私教课金额(元)", courseRevenue, 0));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item signCourseCount = item.getSignCourseCount();
        if (signCourseCount != null) {
            ll_content.addView(getItemView("课耗次数(次)", signCourseCount, 1));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item signDuration = item.getSignDuration();
        if (signDuration != null) {
            ll_content.addView(getItemView("课耗时长(分)", signDuration, 2));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item addCustomer = item.getAddCustomer();
        if (addCustomer != null) {
            ll_content.addView(getItemView("新增会员(人)", addCustomer, 3));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item addCardedCustomer = item.getAddCardedCustomer();
        if (addCardedCustomer != null) {
            ll_content.addView(getItemView("新增课程卡会员(人)", addCardedCustomer, 3));
            ll_content.addView(getHorizontalLine());
        }

        UserExpress.Item addPriCourseCustomer = item.getAddPriCourseCustomer();
        if (addPriCourseCustomer != null) {
            ll_content.addView(getItemView("新增私教会员(人)", addPriCourseCustomer, 3));
            ll_content.addView(getHorizontalLine());
        }

        // Every metric adds exactly two children, a row and a divider, so the last child is always
        // a divider. Removing it leaves no line under the final row. An empty card has zero
        // children and is left alone.
        if (ll_content.getChildCount() >= 2) {
            ll_content.removeViewAt(ll_content.getChildCount() - 1);
        }

    }

    /**
     * Weights of 1.6 for the title and 1 for each of the three value columns give the title 1.6 /
     * 4.6 of the row width.
     */
    private LinearLayout getItemView(String title, UserExpress.Item item, int type) {
        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SizeUtils.dp2px(40F));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.6f;
        titleView.setText(title);
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setLayoutParams(layoutParams);
        titleView.setPadding(SizeUtils.dp2px(12F), 0, 0, 0);
        itemLayout.addView(titleView);

        // intValue drops any fractional part before display. A day value of 12.9 would show as 12.
        itemLayout.addView(getItemView(item.getDay().intValue(), type));
        itemLayout.addView(getItemView(item.getWeek().intValue(), type));
        itemLayout.addView(getItemView(item.getMonth().intValue(), type));

        return itemLayout;
    }

    /**
     * The int parameter overload, which builds a single value cell.
     */
    private TextView getItemView(int value, int type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SizeUtils.dp2px(40F));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;

        String text = value + "";

        if (type == 0) {//金额
            // Money values are formatted through MoneyUtils; every other code shows the plain
            // integer text from above.
            text = MoneyUtils.format(value);
        }

        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setPadding(SizeUtils.dp2px(12F), 0, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    private View getHorizontalLine() {
        View view = new View(getContext());
        // The height is 1 raw pixel, not a dp value, so the divider stays one pixel thick at any
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundColor(Color.parseColor("#FFE8E8E8"));
        view.setLayoutParams(layoutParams);
        return view;
    }

}
