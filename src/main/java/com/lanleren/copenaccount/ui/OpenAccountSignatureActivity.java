package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.UploadImageModel;
import com.lanleren.copenaccount.response.UploadImageServiceResponse;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.COpenAccountSdk;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.lanleren.copenaccount.view.sign.SignView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import org.json.JSONObject;

/**
 * The customer reads the agreements (the business receipt, the network access agreement) and
 * signs; the signature is uploaded as a picture and its upload code goes with the order to the
 * confirm screen.
 */
public class OpenAccountSignatureActivity extends UOpenBaseActivity {

    private static final int REQ_UPLOAD_SIGN = 100013;
    /** Upload code of the signature picture (the card photos are 0006, 0007 and 0013). */
    private static final String SIGN_PICTURE_CODE = "0008";
    /** Upload path of pictures at the account-opening server. */
    private static final String UPLOAD_PATH = "notice/imgUpload";
    /** Page of the network access agreement at the account-opening server. */
    private static final String PROTOCOL_PATH = "out_line/netProtocol";

    @BindView(R.id.bus_sign_view)
    SignView signView;
    @BindView(R.id.bus_btn_next)
    TextView btnNext;
    @BindView(R.id.rv_agreement)
    RecyclerView rv_agreement_list;

    private OpenAccountAction mAction;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_open_account_signature;
    }

    @Override
    public String getPageTitle() {
        return "客户签名";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Serializable data = getIntent().getSerializableExtra("action_data");
        if (data instanceof OpenAccountAction) {
            mAction = (OpenAccountAction) data;
        }
        if (mAction == null || mAction.openAccountModel == null) {
            showToast(getStringRes(R.string.common_err_data));
            finish();
            return;
        }
        rv_agreement_list.setLayoutManager(new LinearLayoutManager(this));
        rv_agreement_list.setNestedScrollingEnabled(false);
        rv_agreement_list.setAdapter(new AgreementAdapter());
    }

    @OnClick(R.id.bus_btn_resign)
    void toResign() {
        signView.clear();
    }

    @OnClick(R.id.bus_btn_next)
    void toCommit() {
        if (!signView.isSigned()) {
            showToast("请客户在签名区签名");
            return;
        }
        String url = COpenAccountSdk.serverUrl(UPLOAD_PATH);
        if (url == null) {
            showToast("未配置开户服务地址");
            return;
        }
        File file = saveSignature(signView.getSignBitmap());
        if (file == null) {
            showToast("签名保存失败, 请重试");
            return;
        }
        UploadImageModel model = new UploadImageModel();
        model.setUrl(url);
        model.setFile(file);
        model.setLoginNum(AccountUtils.getUserName(getContext()));
        model.setCode(SIGN_PICTURE_CODE);
        model.setChannel(mAction.isOnline ? "4" : mAction.isNotPreRecordCard ? "5" : "1");
        model.setPhone_num(mAction.openAccountModel.getPhone_num());
        model.setOpen_id(mAction.openAccountModel.getOpen_id());
        btnNext.setEnabled(false);
        showLoading();
        UYouHttpClient.getInstance().uploadImage(model, REQ_UPLOAD_SIGN, this);
    }

    /** The signature as a JPEG in the cache, or null when it could not be written. */
    private File saveSignature(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(getCacheDir(), "cachePic");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    public void onHttpFinished(int threadId) {
        super.onHttpFinished(threadId);
        if (threadId == REQ_UPLOAD_SIGN && btnNext != null) {
            btnNext.setEnabled(true);
        }
    }

    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response, String imageUrl) {
        if (requestCode != REQ_UPLOAD_SIGN) {
            return;
        }
        UploadImageServiceResponse bean = new Gson().fromJson(response, UploadImageServiceResponse.class);
        String uploadCode = bean.getData() == null ? null : bean.getData().getUpload_code();
        if (uploadCode == null || uploadCode.isEmpty()) {
            showToast(getStringRes(R.string.common_err_data));
            return;
        }
        Intent intent = new Intent(this, ConfirmAccountOpeningActivity.class);
        intent.putExtra("action_data", mAction);
        intent.putExtra("action_signature_upload_code", uploadCode);
        startActivity(intent);
    }

    /** Opens agreement number position. */
    private void openAgreement(int position) {
        if (position == 0) {
            Intent intent = new Intent(this, ReceiptActivity.class);
            intent.putExtra("action_data", mAction);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NetProtocolActivity.class);
            intent.putExtra("action_data", COpenAccountSdk.serverUrl(PROTOCOL_PATH));
            intent.putExtra("title", AGREEMENTS[1]);
            startActivity(intent);
        }
    }

    private static final String[] AGREEMENTS = {"业务受理单", "入网服务协议"};

    /** The agreements, each opened by a tap. */
    private final class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_adapter_agreement_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(AGREEMENTS[position]);
            holder.itemView.setOnClickListener(v -> openAgreement(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return AGREEMENTS.length;
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.copen_item_title);
            }
        }
    }
}
