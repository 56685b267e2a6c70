/*
 * A bottom action bar for batch work on a customer list. It inflates b_batch_customer_bottom_menu
 * into itself, registers itself as the click handler of four areas (select-all, more, recover and
 * distribute) and forwards each click to one OnBottomBtnClickListener method. The host supplies
 * the listener and sets the select-all label and icon through setTvAllSelect or setIvStatus. The
 * view keeps no selection state of its own.
 */
package com.welrolor.lianlian.np.b.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;

public class BBatchCustomerBottomMenuView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CustomerInfoBottomMenuV";
    private ImageView ivStatus;
    private TextView tvAllSelect;
    private LinearLayout llAllCheck;
    private LinearLayout llMore;
    private Button btnRecover;
    private Button btnDistribution;

    public BBatchCustomerBottomMenuView(Context context) {
        super(context);
        // Both constructors run initView, so the child views exist before any setter or click can
        // use them.
        initView(context);
    }

    public BBatchCustomerBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface OnBottomBtnClickListener {
        void onAllCheck();

        void onMoreClickListener();

        void onBatchRecover();

        void onBatchDistribution();
    }

    private OnBottomBtnClickListener listener;

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.b_batch_customer_bottom_menu, this);
        llMore = view.findViewById(R.id.ll_more);
        llAllCheck = view.findViewById(R.id.ll_all_check);
        ivStatus = view.findViewById(R.id.iv_status);
        tvAllSelect = view.findViewById(R.id.tv_all_select);
        btnRecover = view.findViewById(R.id.btn_recovery);
        btnDistribution = view.findViewById(R.id.btn_distribution);

        llMore.setOnClickListener(this);
        llAllCheck.setOnClickListener(this);
        btnRecover.setOnClickListener(this);
        btnDistribution.setOnClickListener(this);
    }

    /**
     * Only switches the icon between the chosen and unchosen image; the label text is left
     * unchanged.
     */
    public void setIvStatus(boolean isCheck) {
        if (isCheck) {
            ivStatus.setImageResource(R.mipmap.ic_circle_choice);
        } else {
            ivStatus.setImageResource(R.mipmap.ic_circle_un_choice2);
        }
    }

    /**
     * selectSize -1 means everything is selected: the label becomes "取消全选" and the icon is
     * checked. 0 shows "全选". Any other count shows "已选（n）" with an unchecked icon; for example, 3
     * gives "已选（3）".
     */
    public void setTvAllSelect(int selectSize) {
        if (selectSize == -1) {
            tvAllSelect.setText("取消全选");
            ivStatus.setImageResource(R.mipmap.ic_circle_choice);
        } else if (selectSize == 0) {
            tvAllSelect.setText("全选");
            ivStatus.setImageResource(R.mipmap.ic_circle_un_choice2);
        } else {
            tvAllSelect.setText("已选（" + selectSize + "）");
            ivStatus.setImageResource(R.mipmap.ic_circle_un_choice2);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped. Each click is matched by
        // comparing the clicked view's id with each child's id.
        if (listener != null) {
            if (v.getId() == llAllCheck.getId()) {
                listener.onAllCheck();
            } else if (v.getId() == llMore.getId()) {
                listener.onMoreClickListener();
            } else if (v.getId() == btnRecover.getId()) {
                listener.onBatchRecover();
            } else if (v.getId() == btnDistribution.getId()) {
                listener.onBatchDistribution();
            }
        }
    }


}
