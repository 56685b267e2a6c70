/*
 * Lists the members passed in as JSON under MEMBER_LIST. Each row shows a name, a masked phone
 * number, an avatar and a remove button. Removing a row mutates memberList and rebuilds all rows
 * through initUI. Closing returns the resulting list to the OnDialogCloseListener. The masking
 * mode is looked up once in initData from the current user id.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogSelectUser2Binding;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectMemberDialog extends BaseObserverDialogFragment<DialogSelectUser2Binding, BaseViewModel> {
    private static final String TAG = "SelectMemberDialog";

    public static final String MEMBER_LIST = "memberList";
    private List<Customer> memberList;

    /**
     * Stays ALL_SHOW unless a mode is resolved from the user id in initData.
     */
    private NumberShow numberShow = NumberShow.ALL_SHOW;

    public interface OnDialogCloseListener {
        void onCloseListener(List<Customer> dataSource);
    }

    private OnDialogCloseListener listener;


    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setOnCloseListener(OnDialogCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString(MEMBER_LIST);
            if (StringUtils.isNotEmpty(data)) {
                memberList = GsonUtils.fromJson(data, GsonUtils.getListType(Customer.class));
            }
        }

        // A uid that is not a valid long throws NumberFormatException. It is caught here, leaving
        // numberShow at ALL_SHOW.
        try {
            if (StringUtils.isNotEmpty(AppContext.getUid())) {
                numberShow = CustomerHelper.getNumberShow(0,
                        Long.parseLong(AppContext.getUid()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        // The count always reflects the current list. For example, 3 members show "3", and after
        // one removal the rebuilt view shows "2".
        binding.tvCount.setText(ArrayUtils.isEmpty(memberList) ? "0" : "" + memberList.size());
        // initUI runs again after every removal, so existing rows are cleared first to avoid
        // duplicates.
        binding.llContent.removeAllViews();
        binding.llClose.setOnClickListener(this);

        if (ArrayUtils.isNotEmpty(memberList)) {
            for (int i = 0; i < memberList.size(); i++) {
                Customer customer = memberList.get(i);
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_member, null);

                contentView.findViewById(R.id.iv_status).setVisibility(View.GONE);
                LinearLayout llRemove = contentView.findViewById(R.id.ll_remove);
                ImageView ivAvatar = contentView.findViewById(R.id.iv_avatar);
                llRemove.setVisibility(View.VISIBLE);

                TextView tvName = contentView.findViewById(R.id.tv_name);
                TextView tvPhone = contentView.findViewById(R.id.tv_phone);

                tvName.setText(customer.getName());
                tvPhone.setText(CustomerHelper.hideNumber(customer.getPhone(), numberShow));

                try {
                    if (StringUtils.isNotEmpty(customer.getPicUrl())) {
                        // The remote image loads only while the fragment is attached. The
                        // unknown-avatar image covers both loading and failure.
                        if (getContext() != null)
                            Glide.with(getContext()).load(customer.getPicUrl())
                                    .error(R.mipmap.ic_unknown_avatar)
                                    .placeholder(R.mipmap.ic_unknown_avatar)
                                    .into(ivAvatar);
                    } else {
                        Integer sex = customer.getSex();
                        // A null sex leaves the layout's default image. Otherwise 1 maps to the
                        // man icon, 0 to the woman icon, and anything else to the unknown avatar.
                        if (sex != null) {
                            if (sex == 1) {
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
                            } else if (sex == 0) {
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
                            } else {
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Removal relies on Customer equality to find the entry. The rebuild also repeats
                // super.initUI and the close-button setup.
                llRemove.setOnClickListener(view -> {
                    memberList.remove(customer);
                    initUI();
                });

                binding.llContent.addView(contentView);
            }


        }

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);


        if (view.getId() == binding.llClose.getId()) {
            // The listener receives the same list object after any removals. It is null if no
            // MEMBER_LIST argument was given.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCloseListener(memberList);
            }
        }
    }
}
