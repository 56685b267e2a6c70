/*
 * Builds a bottom sheet of action buttons for one customer. initView decides which button types
 * apply from ownerType, permission lookups and the stored user id, then lays them out three per
 * row across two rows. Each button forwards its click to one listener method. Unused slots are
 * padded with blank items, so each visible row holds three children.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.constant.BottomBtnType;
import com.welrolor.lianlian.np.iface.OnBottomBtnClickListener;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Bottom action sheet whose buttons depend on ownerType permissions. Set ownerType, ownerId,
 * status and the listener before showing, because every button click calls the listener directly.
 * A sheet re-created by the system closes itself.
 */
public class BottomMoreDialog extends BaseDialogFragment {
    private static final String TAG = "BottomMoreDialog";
    /**
     * Chooses the collect icon. When it is null, the collect button shows its text with no icon
     * set.
     */
    private CollectStatus status;
    /**
     * A value of 0 selects the collect button and enables the share check. Any other value enables
     * the get-customer check instead. Every value is passed to the permission lookups.
     */
    private int ownerType;
    /**
     * Compared as decimal text with the stored user id to decide sharing. A null value hides the
     * share button.
     */
    private Long ownerId;

    public void setCollectStatus(CollectStatus status) {
        this.status = status;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId=ownerId;
    }

    public BottomMoreDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields above are set only through the setters; a sheet the system re-creates has
        // none of them, so it closes instead of showing buttons with no listener.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        return new Pair<>(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_more;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    private OnBottomBtnClickListener listener;

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        LinearLayout llFirst=view.findViewById(R.id.ll_1);
        LinearLayout llSecond=view.findViewById(R.id.ll_2);
        // List order is display order: collect or get, transfer to user, share, transfer to pool,
        // delete. The first row is filled before the second.
        List<Enum> btnList=new ArrayList<>();
        if (ownerType==0) {
            btnList.add(BottomBtnType.COLLECT);
        }else {
            if (CusConfigManager.getCusPerm(ownerType)== CusConfigManager.PermissionType.HAS) {
                btnList.add(BottomBtnType.GET);
            }
        }
       // One transfer permission adds both TRANSFER_2_USER and TRANSFER_2_POOL, so those two
       // buttons appear together or not at all.
       Enum transferPerm= CusConfigManager.transferPerm(ownerType);
        if (transferPerm== CusConfigManager.PermissionType.HAS) {
            btnList.add(BottomBtnType.TRANSFER_2_USER);
        }
        Enum sharePerm=CusConfigManager.sharePerm(ownerType);
        String uid = LocalStorageUtils.getUid();
        // Share requires all of these: ownerType 0, the share permission, a non-empty stored uid,
        // and an ownerId whose decimal text equals it. For example, uid "42" with ownerId 42L
        // passes.
        if (ownerType==0&&sharePerm== CusConfigManager.PermissionType.HAS &&StringUtils.isNotEmpty(uid)&&ownerId!=null&&StringUtils.equals(uid,ownerId.toString())) {
            btnList.add(BottomBtnType.SHARE_2_USER);
        }
        if (transferPerm== CusConfigManager.PermissionType.HAS) {
            btnList.add(BottomBtnType.TRANSFER_2_POOL);
        }
        if (CusConfigManager.delPerm(ownerType)== CusConfigManager.PermissionType.HAS) {
            btnList.add(BottomBtnType.DEL_CUSTOMER);
        }
        // Clears both rows so the buttons are not appended after children the rows already hold.
        llFirst.removeAllViews();
        llSecond.removeAllViews();
        for (Enum btnType : btnList) {
            // The first three buttons go to llFirst and the rest to llSecond. The same count check
            // is repeated when adding, so the parent used for inflation matches the row the item
            // ends up in.
            LinearLayout parent;
            if (llFirst.getChildCount()>=3){
                parent=llSecond;
            }else {
                parent=llFirst;
            }
            // This local view hides the inherited root view field, so the lookups below search the
            // item just inflated.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more, parent, false);
            LinearLayout ll = view.findViewById(R.id.ll);
            AppCompatImageView iv = view.findViewById(R.id.iv);
            TextView tv = view.findViewById(R.id.tv);
            if (btnType == BottomBtnType.COLLECT) {
                //collect or not
                if (status == CollectStatus.NOT_COLLECT) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_customer_info_collect, null);
                    iv.setImageDrawable(drawable);

                } else if (status == CollectStatus.COLLECTED) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_customer_info_collected, null);
                    iv.setImageDrawable(drawable);
                }
                tv.setText("收藏");
                ll.setOnClickListener(v -> listener.onCollect());
            }else if (btnType==BottomBtnType.GET) {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_get_customer, null);
                iv.setImageDrawable(drawable);
                tv.setText("领取客户");
                ll.setOnClickListener(v -> listener.getCustomer());
            }else if (btnType==BottomBtnType.TRANSFER_2_USER){
                //转坐席
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_transfer_user, null);
                iv.setImageDrawable(drawable);
                tv.setText("更换负责员工");
                ll.setOnClickListener(v -> listener.onTransfer2User());
            }else if (btnType==BottomBtnType.SHARE_2_USER){
                //共享坐席
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_share_to_user, null);
                iv.setImageDrawable(drawable);
                tv.setText("共享至员工");
                ll.setOnClickListener(v -> listener.onShare2User());
            }else if (btnType==BottomBtnType.TRANSFER_2_POOL){
                //转客户池
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_transfer_pool, null);
                iv.setImageDrawable(drawable);
                tv.setText("转至客户池");
                ll.setOnClickListener(v -> listener.onTransfer2Pool());
            }else if (btnType==BottomBtnType.DEL_CUSTOMER){
                //删除客户
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_del_customer, null);
                iv.setImageDrawable(drawable);
                tv.setText("删除客户");
                ll.setOnClickListener(v -> listener.onDelCustomer());
            }
            if (llFirst.getChildCount()<3){
                llFirst.addView(view);
            }else {
                llSecond.addView(view);
            }
        }
        //第一行不足3个 添加占位view
        int count = llFirst.getChildCount();
        // Pads the first row to three children with blank items that have no text or click
        // listener. For example, two buttons give less = 1. With more than three buttons, llFirst
        // already holds three and less is 0.
        int less = 3 - count;
        for (int i = 0; i < less; i++) {
            View occupyView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more, llFirst, false);
            llFirst.addView(occupyView);
        }
        //第二行不足3个 添加占位view
        if (llSecond.getChildCount() == 0) {
            // A row with no buttons is hidden rather than padded. For example, three buttons leave
            // llSecond empty.
            llSecond.setVisibility(View.GONE);
        } else {
            int count2 = llSecond.getChildCount();
            // Five buttons, the most the checks above can produce, leave two here, so one blank
            // item is added.
            int less2 = 3 - count2;
            for (int i = 0; i < less2; i++) {
                View occupyView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_bottom_more, llSecond, false);
                llSecond.addView(occupyView);
            }
        }
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return true;
    }

    public enum CollectStatus {
        NOT_COLLECT, COLLECTED
    }
}
