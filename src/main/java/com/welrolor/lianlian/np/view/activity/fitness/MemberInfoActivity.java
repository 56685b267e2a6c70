/*
 * Shows a member's detail page with tabbed pages and a bottom menu for adding a follow-up,
 * calling, opening the Work WeChat app, and more actions, plus a title-bar button that toggles
 * collection. The member id from the intent is queried at start and again on the
 * "refresh_member_detail" bus event. Each result is stored in member and redraws the source tag,
 * the avatar, and the first tab's fragment. Handlers that need the member do nothing until it has
 * loaded. The shared-user list is pushed in through setSharedUserList and passed to the
 * more-actions dialog as JSON.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.ArcNavigationAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.databinding.ActivityMemberInfoBinding;
import com.welrolor.lianlian.np.manager.WorkWeChatAPIManager;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.dialog.MemberInfoBottomDialog;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberInfoFragment;
import com.welrolor.lianlian.np.view.view.MemberInfoBottomMenuView;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.welrolor.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 描    述：会员详情页
 * ================================================
 */
public class MemberInfoActivity extends BaseTabActivity<ActivityMemberInfoBinding, MemberInfoViewModel> implements MemberInfoBottomMenuView.OnBottomBtnClickListener, View.OnClickListener {

    private static final String TAG = "MemberInfoActivity";


    /**
     * Defaults to 0 when the extra is missing, and that 0 is still sent to queryMemberById.
     */
    private Long memberId;
    /**
     * Latest loaded member. It is null until the first result, which is why the button handlers
     * check it.
     */
    private Customer member;
    /**
     * Null until something calls setSharedUserList.
     */
    private List<User> sharedList;

    @Override
    protected void initData() {
        super.initData();
        memberId = getIntent().getLongExtra("memberId", 0L);
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.bottomMenu.setOnBottomBtnClickListener(this);
        binding.titleBar.getRightImageButton().setOnClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        //注册企业微信SDK
        WorkWeChatAPIManager.registerWorkWeiXin();
        vm.queryMemberById(memberId);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Re-queries with the same id, and the result arrives through memberLiveData below.
        LiveDataBus.get().with("refresh_member_detail").observe(this, value -> vm.queryMemberById(memberId));
        vm.memberLiveData.observe(this, member -> {
            this.member = member;
            updateSourceView(member);
            updateAvatarView(member);
            try {
                // Assumes page 0 is a MemberInfoFragment. A bad cast or a missing page is logged
                // instead of breaking the observer, after the source tag and avatar have already
                // been updated.
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) iPageAdapter.getItem(0);
                memberInfoFragment.updateFragmentView(member);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->bindLiveData->" + ExceptionUtils.getErrorInfo(e));
            }
        });
        // Stores the result as 1 or 0, the same encoding onClick reads back to decide the next
        // toggle.
        vm.collectLiveData.observe(this, aBoolean -> member.setCollected(aBoolean ? 1 : 0));
    }

    /**
     * A non-empty picture URL is loaded with Glide, using the unknown avatar both while loading
     * and on failure. Otherwise a sex of 1 picks the man icon, 0 the woman icon, and null or any
     * other value the unknown icon.
     */
    private void updateAvatarView(Customer member) {
        String picUrl = member.getPicUrl();
        if (StringUtils.isNotEmpty(picUrl)) {
            Glide.with(this)
                    .load(picUrl)
                    .placeholder(R.mipmap.ic_unknown_avatar)
                    .error(R.mipmap.ic_unknown_avatar)
                    .into(binding.ivAvatar);
        } else {
            Integer sex = member.getSex();
            // The null check comes before unboxing, so a member without a sex falls through to the
            // unknown icon instead of throwing.
            if (sex != null && sex == 1) {
                binding.ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
            } else if (sex != null && sex == 0) {
                binding.ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
            } else {
                binding.ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
    }

    private void updateSourceView(Customer member) {
        String source = member.getSource();
        // Clearing first keeps reloads from stacking duplicate tags. An empty source leaves the
        // layout empty.
        binding.flowlayout.removeAllViews();
        if (StringUtils.isNotEmpty(source)) {
            RoundTextView roundTextView = new RoundTextView(this);
            roundTextView.setRadius(SizeUtils.dp2px(1.5f));
            // An ARGB color with alpha 0x1A, about 10% opacity, of the same blue used for the
            // text.
            roundTextView.setBackgroundColor(Color.parseColor("#1A287DE2"));
            roundTextView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
            roundTextView.setText(source);
            roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            roundTextView.setTextColor(Color.parseColor("#257EE2"));
            binding.flowlayout.addView(roundTextView);
        }
    }

    //更新共享人列表数据
    public void setSharedUserList(List<User> sharedList) {
        this.sharedList = sharedList;
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new ArcNavigationAdapter();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isAdjustMode() {
        return false;
    }


    @Override
    public void onCreateFollowupListener() {
        // Sends the customer id with empty content and id 0 to the follow-up screen.
        if (member != null) {
            Intent intent = new Intent(this, AddFollowupActivity.class);
            intent.putExtra("customerId", member.getCustomerId());//跟进
            intent.putExtra("content", "");
            intent.putExtra("id", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onBtn1ClickListener() {
        if (member != null) {
            Map<String, String> mapNumber = CustomerHelper.getPhoneMap(member);
            // With exactly one number, it dials member.getPhone() directly rather than the map's
            // value. Zero or two numbers go to the dialog. For example, a map holding both
            // "normal" and "urgent" has size 2 and opens the selector, and a missing key passes a
            // null string.
            if (mapNumber.size() == 1) {
                //有且只有一个号码，直接拨号
                vm.queryVirtualNumber(member, member.getPhone());
            } else {
                //打开对话框，选择性拨号
                Bundle bundle = new Bundle();
                bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(member.getOwnerType(), member.getOwnerId()));
                bundle.putString("normalPhone", mapNumber.get("normal"));
                bundle.putString("urgentPhone", mapNumber.get("urgent"));
                SelectNumberDialog selectNumberDialog = SelectNumberDialog.getInstance()
                        .setOnPhoneClickListener(selectPhone -> //选择号码拨打
                                vm.queryVirtualNumber(member, selectPhone));
                selectNumberDialog.setArguments(bundle);
                selectNumberDialog.show();
            }
        }
    }

    @Override
    public void onBtn2ClickListener() {

        // Waits 400 ms on the UI thread before checking for and opening the app. If the app is not
        // installed, a toast is shown instead.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (WorkWeChatAPIManager.isWWAppInstalled()) {
                WorkWeChatAPIManager.openWWApp();
            } else {
                ToastUtils.showMessage("未安装企业微信或打开企业微信失败");
            }
        }, 400);
    }

    @Override
    public void onMoreClickListener() {
        if (member != null) {
            MemberInfoBottomDialog memberInfoBottomDialog = MemberInfoBottomDialog.getInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);
            // The dialog receives the whole member plus its parsed owner type, owner id and
            // collect flag, and the shared list serialized to JSON.
            bundle.putInt("ownerType", Utils.parseInteger(member.getOwnerType()));
            bundle.putLong("ownerId", Utils.parseLong(member.getOwnerId()));
            bundle.putInt("collect", Utils.parseInteger(member.getCollected()));
            bundle.putString("shared", GsonUtils.toJson(sharedList));
            memberInfoBottomDialog.setArguments(bundle);
            memberInfoBottomDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.getRightImageButton().getId() && member != null) {
            // Passes whether the member is currently collected (collected equals 1). The response
            // comes back through collectLiveData, which updates the flag for the next click.
            vm.collectCustomer(Utils.parseInteger(member.getCollected()) == 1, member.getCustomerId());
        }
    }

}
