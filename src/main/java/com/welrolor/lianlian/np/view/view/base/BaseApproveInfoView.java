/*
 * A reusable approval-card view: subclasses inflate a shared header showing the title, audit
 * status and purchase type, then append their own rows into llContent. Callers pass an Approve to
 * setData, which fills the header and derives approvePicUrl. Subclass code can then build the
 * proof image and rejection-reason rows, which read that stored state. Tapping the proof image
 * opens a full-size dialog on the same URL. Member, coach, salesperson and the activity-start
 * listener are held here for subclasses to use.
 */
package com.welrolor.lianlian.np.view.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.view.roundview.RoundImageView;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.view.dialog.BigImageDialog;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public abstract class BaseApproveInfoView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "BaseApproveInfoView";
    /**
     * Row height for subclass rows, converted from 48dp once when the class loads.
     */
    protected static final int ITEM_HEIGHT = SizeUtils.dp2px(48);
    protected Context mContext;
    protected OnActivityStartClickListener listener;
    protected Customer member;
    protected User coach;
    protected User salesMan;
    private TextView tvTitle;
    private TextView tvStatus;
    private TextView tvBuyType;
    private ImageView ivStatus;
    protected RoundLinearLayout llContent;
    protected Approve approve;
    protected RoundImageView ivApproveProof;
    protected String approvePicUrl;

    public void setMember(Customer member) {
        this.member = member;
    }

    public void setCoach(User coach) {
        this.coach = coach;
    }

    public void setSalesMan(User salesMan) {
        this.salesMan = salesMan;
    }

    public void setOnActivityStartClickListener(OnActivityStartClickListener listener) {
        this.listener = listener;
    }

    public BaseApproveInfoView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public BaseApproveInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates the shared layout with this view as its parent, so the children found here live
     * inside this card. It runs from both constructors, so an override executes before the
     * subclass's own field initializers.
     */
    protected void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_approve_info,this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStatus = view.findViewById(R.id.tv_status);
        tvBuyType = view.findViewById(R.id.tv_buy_type);
        ivStatus = view.findViewById(R.id.iv_status);
        llContent = view.findViewById(R.id.rll_content);
    }

    @NonNull
    protected ImageView getIvApproveProof() {
        ivApproveProof = new RoundImageView(mContext);
        ivApproveProof.setRadius(3);
        ivApproveProof.setBackgroundColor(ResourceUtils.getColor(R.color.bgColorF3F4F6));
        ivApproveProof.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_placehoder));
        ivApproveProof.setScaleType(ImageView.ScaleType.CENTER);
        ivApproveProof.setOnClickListener(this);
        LayoutParams params = new LayoutParams(SizeUtils.dp2px(223),
                SizeUtils.dp2px(137));
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.setMargins(0,0,0, SizeUtils.dp2px(16));
        ivApproveProof.setLayoutParams(params);
        Glide.with(mContext)
                .load(approvePicUrl)
                .placeholder(R.mipmap.ic_placehoder)
                .error(R.mipmap.ic_placehoder)
                .into(new SimpleTarget<Drawable>(SizeUtils.dp2px(223), SizeUtils.dp2px(137)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivApproveProof.setImageDrawable(resource);
                    }
                });
        return ivApproveProof;
    }

    /**
     * Does nothing until getIvApproveProof has created the image view.
     */
    public void setPayProofBitmap(Bitmap bitmap){
        if(ivApproveProof != null){
            ivApproveProof.setImageBitmap(bitmap);
        }
    }

    /**
     * Keeps the approve even when it is null, but in that case leaves every header view unchanged.
     */
    public void setData(Approve approve){
        this.approve = approve;
        if(approve == null){
            return;
        }
        this.approvePicUrl = getApproveProofUrl(approve);
        tvTitle.setText(approve.getProductName());
        Integer auditStatus = approve.getAuditStatus();
        // Status 0 shows pending, 1 approved, and 2 or 3 rejected, each with its own icon, text
        // and colour; a null or any other value leaves the status views as the layout set them.
        if(auditStatus != null){
            if(auditStatus == 0 ){
                ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_orange));
                tvStatus.setText(ResourceUtils.getString(R.string.wait_approve));
                tvStatus.setTextColor(Color.parseColor("#FA6400"));
            }else if(auditStatus == 1){
                ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_finish));
                tvStatus.setText(ResourceUtils.getString(R.string.approved));
                tvStatus.setTextColor(Color.parseColor("#11C52C"));
            }else if(auditStatus == 2 || auditStatus == 3) {
                ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_reject_approve));
                tvStatus.setText(ResourceUtils.getString(R.string.rejected));
                tvStatus.setTextColor(Color.parseColor("#F41717"));
            }
        }
        Integer productType = approve.getProductType();
        // Types 1 and 2 show the new-signing label and 3 and 4 the renewal label; for any other or
        // null type the label's visibility and text are not touched here.
        if(productType != null){
            if(productType == 1 || productType == 2){
                tvBuyType.setVisibility(VISIBLE);
                tvBuyType.setText("新签");
            }else if(productType == 3 || productType == 4){
                tvBuyType.setVisibility(VISIBLE);
                tvBuyType.setText("续费");
            }
        }
    }

    @NonNull
    protected TextView getRejectDescView() {
        TextView tvDesc = new TextView(mContext);
        tvDesc.setTextColor(ResourceUtils.getColor(R.color.textColorError));
        tvDesc.setText("* 驳回原因：" + approve.getAuditDesc());
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(16);
        params.bottomMargin = SizeUtils.dp2px(16);
        tvDesc.setLayoutParams(params);
        return tvDesc;
    }

    /**
     * Joins the receipt code with whatever token AppContext holds at the time of the call, so a
     * URL built in setData keeps that token.
     */
    protected String getApproveProofUrl(Approve approve) {
        return "https://saas.example/upload/downloadFile?code=" + approve.getReceiptUrl1() + "&token=" + AppContext.getToken();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == v.getId()){
            BigImageDialog.getInstance().setImageUrl(approvePicUrl).show();
        }
    }

    /**
     * The base version returns null; a subclass can override it to supply its resubmission
     * request.
     */
    public RequestMap getReSubmitParams() {
        return null;
    }

    /**
     * Callback that hands a product type to the host.
     */
    public interface OnActivityStartClickListener{
        void onActivityStartListener(int productType);
    }

}
