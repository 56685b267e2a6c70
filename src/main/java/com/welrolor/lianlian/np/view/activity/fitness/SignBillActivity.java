/*
 * Shows today's sign-bill records. initRequest asks the view model for them, and the list observer
 * rebuilds llContent with one inflated row per record, or shows the no-data view when the list is
 * empty. A pull-to-refresh runs the request again.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SignBillData;
import com.welrolor.lianlian.np.databinding.ActivitySignBillBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SignBillViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SignBillActivity extends BaseObserverActivity<ActivitySignBillBinding, SignBillViewModel> implements OnRefreshListener {
    private final static String TAG = "SignBillActivity";

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getTodaySignBill();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Each emission ends the refresh animation and removes the old rows before adding new
        // ones.
        vm.listLiveData.observe(this, dataList -> {
            binding.refreshLayout.finishRefresh();
            binding.llContent.removeAllViews();
            if (ArrayUtils.isNotEmpty(dataList)) {
                binding.llNoData.setVisibility(View.GONE);
                // One params object is shared by all rows: full width, wrapped height and a 12dp
                // top gap between rows.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(0, SizeUtils.dp2px(12), 0, 0);
                for (SignBillData.SignBill signBill : dataList) {
                    //添加布局
                    View itemSignBill = LayoutInflater.from(this).inflate(R.layout.item_today_sign_bill, null);
                    ImageView ivAvatar = itemSignBill.findViewById(R.id.iv_avatar);
                    TextView tvName = itemSignBill.findViewById(R.id.tv_name);
                    TextView tvProductType = itemSignBill.findViewById(R.id.tv_product_type);
                    TextView tvSignBillProduct = itemSignBill.findViewById(R.id.tv_sign_bill_product);
                    TextView tvBillMoney = itemSignBill.findViewById(R.id.tv_bill_money);
                    TextView tvBillTime = itemSignBill.findViewById(R.id.tv_bill_time);
                    // With a URL, Glide loads the avatar and shows the unknown-avatar icon while
                    // loading and on error. Without one, the sex code picks the icon: empty or "2"
                    // gives unknown, "0" gives the woman icon and "1" the man icon. Any other code
                    // sets no image.
                    if (StringUtils.isNotEmpty(signBill.getAvatarUrl())) {
                        Glide.with(this)
                                .load(signBill.getAvatarUrl())
                                .error(R.mipmap.ic_unknown_avatar)
                                .placeholder(R.mipmap.ic_unknown_avatar)
                                .into(ivAvatar);
                    } else {
                        if (StringUtils.isEmpty(signBill.getSex()) || StringUtils.equals(signBill.getSex(), "2")) {
                            ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                        } else {
                            if (StringUtils.equals(signBill.getSex(), "0")) {
                                //女
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
                            } else if (StringUtils.equals(signBill.getSex(), "1")) {
                                //男
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
                            }
                        }
                    }
                    tvName.setText(signBill.getCustomerName());
                    tvProductType.setText(signBill.getProductType());
                    tvSignBillProduct.setText(signBill.getProductName());
                    tvBillMoney.setText(signBill.getPayAmount());
                    tvBillTime.setText(signBill.getSignBillTime());
                    // Applies the shared margins before the row is added.
                    itemSignBill.setLayoutParams(params);
                    binding.llContent.addView(itemSignBill);
                }
            } else {
                binding.llNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs the request again. finishRefresh(3000) closes the indicator after 3000 ms at the
        // latest, and the observer closes it sooner when data arrives.
        initRequest();
        binding.refreshLayout.finishRefresh(3000);
    }
}
