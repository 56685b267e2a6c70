package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.model.NavPayModel;
import com.lanleren.copenaccount.model.NavPhoneRechargeModel;
import com.lanleren.copenaccount.response.QueryIncomeResponse;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.RegexUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First recharge of a newly opened number: the clerk picks an amount and goes on to pay it. The
 * clerk's income from openings (all, today, yesterday) is shown from the server (query_income).
 */
public class PhoneRechargeActivity extends UOpenBaseActivity {

    private static final int REQ_QUERY_INCOME = 100018;
    /** The amounts offered, in yuan. */
    private static final int[] AMOUNTS_YUAN = {50, 100, 200, 300, 500};

    @BindView(R.id.pay_edit_phone)
    EditText editPhone;
    @BindView(R.id.pay_layout_container)
    LinearLayout layoutRechargeItem;
    @BindView(R.id.pay_txt_select_price)
    TextView txtSelectPrice;
    @BindView(R.id.pay_txt_recharge_tip)
    TextView txtRechargeTip;
    @BindView(R.id.pay_recycler_recharge)
    RecyclerView recyclerRecharge;
    @BindView(R.id.pay_layout_income)
    LinearLayout layoutIncome;
    @BindView(R.id.pay_txt_income_all)
    TextView txtIncomeAll;
    @BindView(R.id.pay_txt_income_today)
    TextView txtIncomeToday;
    @BindView(R.id.pay_txt_income_yesterday)
    TextView txtIncomeYesterday;
    @BindView(R.id.pay_btn_recharge)
    Button btnRecharge;

    private NavPhoneRechargeModel mModel;
    private int mSelected = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.pay_activity_phone_recharge;
    }

    @Override
    public String getPageTitle() {
        return "号码充值";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Serializable data = getIntent().getSerializableExtra("action_data");
        if (data instanceof NavPhoneRechargeModel) {
            mModel = (NavPhoneRechargeModel) data;
        }
        if (mModel == null) {
            showToast(getStringRes(R.string.common_toast_param_error));
            finish();
            return;
        }
        editPhone.setText(mModel.getPhoneNum());
        // the recharge belongs to the opening order of this number
        editPhone.setEnabled(TextUtils.isEmpty(mModel.getRequestId()));
        txtRechargeTip.setText("新号码充值后即可使用, 请选择充值金额");
        recyclerRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerRecharge.setNestedScrollingEnabled(false);
        recyclerRecharge.setAdapter(new AmountAdapter());
        layoutIncome.setVisibility(View.GONE);
        showSelection();
        queryIncome();
    }

    @OnTextChanged(R.id.pay_edit_phone)
    void onPhoneChange(CharSequence text) {
        showSelection();
    }

    @OnClick(R.id.pay_btn_recharge)
    void toRecharge() {
        String phone = editPhone.getText() == null ? "" : editPhone.getText().toString().trim();
        if (!RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (mSelected < 0) {
            showToast("请选择充值金额");
            return;
        }
        int yuan = AMOUNTS_YUAN[mSelected];
        NavPayModel pay = new NavPayModel();
        pay.setPhone(phone);
        pay.setPriceCode(String.valueOf(yuan));
        pay.setPriceVal(yuan * 100);
        pay.setICCID(mModel.getICCID());
        pay.setIsPayed(mModel.getIsPay());
        pay.setOpenAccountRequestId(mModel.getRequestId());
        pay.setPayType(mModel.getPayType());
        pay.setNotPreRecordCard(mModel.isNotPreRecordCard());
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("action_data", pay);
        startActivity(intent);
    }

    private void showSelection() {
        if (mSelected >= 0) {
            txtSelectPrice.setText(String.format(Locale.CHINA, "已选：%d元", AMOUNTS_YUAN[mSelected]));
        } else {
            txtSelectPrice.setText("请选择充值金额");
        }
        String phone = editPhone.getText() == null ? "" : editPhone.getText().toString().trim();
        btnRecharge.setEnabled(mSelected >= 0 && RegexUtils.isMobile(phone));
    }

    private void queryIncome() {
        String loginName = AccountUtils.getUserName(this);
        if (TextUtils.isEmpty(loginName)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("loginName", loginName);
            UYouHttpClient.getInstance().requestPost(getContext(), this, REQ_QUERY_INCOME, "out_line/query_income", object, getSDK_VERSION(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response) {
        if (requestCode != REQ_QUERY_INCOME) {
            return;
        }
        QueryIncomeResponse income = new Gson().fromJson(response, QueryIncomeResponse.class);
        if (income.getData() == null) {
            return;
        }
        txtIncomeAll.setText(income.getData().getAllDayMoney());
        txtIncomeToday.setText(income.getData().getTodayMoney());
        txtIncomeYesterday.setText(income.getData().getYesterdayMoney());
        layoutIncome.setVisibility(View.VISIBLE);
    }

    /** The amounts, one of which is chosen. */
    private final class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_adapter_recharge_amount, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.amount.setText(String.format(Locale.CHINA, "%d元", AMOUNTS_YUAN[position]));
            holder.amount.setSelected(position == mSelected);
            holder.itemView.setOnClickListener(v -> {
                int old = mSelected;
                mSelected = holder.getAdapterPosition();
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(mSelected);
                showSelection();
            });
        }

        @Override
        public int getItemCount() {
            return AMOUNTS_YUAN.length;
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView amount;

            Holder(View itemView) {
                super(itemView);
                amount = itemView.findViewById(R.id.copen_recharge_amount);
            }
        }
    }
}
