/*
 * Draws customer rows for a batch pick, showing each row's status icon as the chosen or unchosen
 * circle depending on whether the customer's id is in the list handed in through updateSDeleted.
 * Name, next contact time and contact status come from the customer, and taps on the call and
 * receive views are reported as child clicks.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class BBatchCustomerAdapter extends BaseQuickAdapter<BCustomer, BaseViewHolder> {
    private static final String TAG = "CustomerAdapter";
    /**
     * Ids shown as chosen; null or empty marks every row unchosen.
     */
    private List<Long> list;


    public BBatchCustomerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
        addChildClickViewIds(R.id.ll_receive);
    }

    /**
     * Redraws every row, since any row's icon may change with the new list.
     */
    public void updateSDeleted(List<Long> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull BCustomer customer) {
        Log.d(TAG, "convert: ------>" + GsonUtils.toJson(customer));
        if (ArrayUtils.isNotEmpty(list)) {
            // Matched by id equality, so a customer is chosen whenever its id appears anywhere in
            // the list.
            if (list.contains(customer.getId())) {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else {
                holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
        } else {
            holder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }





        String name = customer.getName();
        String nextContactTime = customer.getNextContactTime();

        holder.setText(R.id.tv_name, name);
        // A null next contact time shows "-" and 未联系; any non-null value, even an empty one,
        // counts as 已联系.
        holder.setText(R.id.tv_next_connect_time, nextContactTime == null ? "-" : nextContactTime);
        holder.setText(R.id.tv_connect_status, nextContactTime == null ? "未联系" : "已联系");

    }



}
