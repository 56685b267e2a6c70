/*
 * Binds rows for picking members: a chosen or unchosen circle, the name, a masked phone and an
 * avatar. The masking level is computed once in the constructor from the current user id, and the
 * selection is supplied from outside through setSelectedList.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<Customer,BaseViewHolder> {
    private static final String TAG = "SelectMemberAdapter";
    private List<Customer> selectedList;
    /**
     * Defaults to ALL_SHOW and keeps that value when the uid is empty or the lookup throws.
     */
    private NumberShow numberShow;

    public SelectMemberAdapter(int layoutResId) {
        super(layoutResId);
        this.numberShow = NumberShow.ALL_SHOW;
        // The try covers a non-numeric uid failing parseLong and any exception from getNumberShow,
        // and falls back to full display in either case.
        try{
            if (StringUtils.isNotEmpty(AppContext.getUid())){
                numberShow = CustomerHelper.getNumberShow(0,Long.parseLong(AppContext.getUid()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the held list reference and rebinds all rows so every circle reflects the new
     * selection.
     */
    public void setSelectedList(List<Customer> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Customer item) {
        // Membership uses Customer equality; a null or empty list marks every row unchosen.
        if (ArrayUtils.isNotEmpty(selectedList)){
            if (selectedList.contains(item)){
                baseViewHolder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            }else {
                baseViewHolder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
        }else {
            baseViewHolder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }
        baseViewHolder.setText(R.id.tv_name,item.getName()).setText(R.id.tv_phone,CustomerHelper.hideNumber(item.getPhone(), numberShow));
        // With a picture URL, Glide loads it with the unknown avatar as placeholder and error
        // image; otherwise the recycled view's pending load is cleared before a figure is set, so
        // a late image can't replace it.
        if (StringUtils.isNotEmpty(item.getPicUrl())){
            Glide.with(getContext()).load(item.getPicUrl()).error(R.mipmap.ic_unknown_avatar).placeholder(R.mipmap.ic_unknown_avatar).into(((ImageView) baseViewHolder.getView(R.id.iv_avatar)));
        }else{
            // Here sex is an Integer. 1 and 0 pick a figure, and any other value, null included,
            // picks the unknown avatar.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.iv_avatar));
            Integer sex = item.getSex();
            if (sex!=null){
                if (sex==1){
                    baseViewHolder.setImageBitmap(R.id.iv_avatar,ResourceUtils.getBitmap(R.mipmap.ic_man));
                }else if (sex==0){
                    baseViewHolder.setImageBitmap(R.id.iv_avatar,ResourceUtils.getBitmap(R.mipmap.ic_woman));
                }else {
                    baseViewHolder.setImageBitmap(R.id.iv_avatar,ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                }
            }else {
                baseViewHolder.setImageBitmap(R.id.iv_avatar,ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
    }
}
