/*
 * Lists the coaches assigned to one member, identified by the memberId Intent extra, and lets each
 * coach be removed or switched between main and non-main through a popup menu that calls
 * vm.settingCustomerCoach. Paging, loading and item clicks come from BaseListActivity, and this
 * class supplies the adapter, the customerId request parameter and the popup. Each list result is
 * also turned into User objects, so the search row can open SettingMemberCoachActivity with the
 * already assigned coaches as disableList. A refresh_distribute_coach event on LiveDataBus reloads
 * the list through initRequest.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.MemberCoach;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.DistributeCoachAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.databinding.ActivityDistributeCoachBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.DistributeCoachViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DistributeCoachActivity extends BaseListActivity<MemberCoach, ActivityDistributeCoachBinding, DistributeCoachViewModel> implements View.OnClickListener {

    private static final String TAG = "DistributeCoachActivity";
    /**
     * Defaults to 0 when the Intent lacks memberId; it is sent as customerId in both the list
     * request and every coach change.
     */
    private long memberId = 0;

    /**
     * Rebuilt on each list result and null until the first one arrives.
     */
    private List<User> defaultList;

    private static final String REMOVE_COACH = "移除跟进教练";
    private static final String CANCEL_MAIN_COACH = "取消主教练";
    private static final String SETTING_MAIN_COACH = "设置主教练";

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getLongExtra("memberId", 0);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llSearch.setOnClickListener(this);
    }

    @Override
    public void observeListData(List<MemberCoach> memberCoaches, int total) {
        super.observeListData(memberCoaches, total);
        // Each coach becomes a User whose id is the coachId as a string, so the list can be
        // serialized as disableList for SettingMemberCoachActivity.
        defaultList = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(memberCoaches)) {
            for (int i = 0; i < memberCoaches.size(); i++) {
                User user = new User();
                user.setId("" + memberCoaches.get(i).getCoachId());
                user.setName(memberCoaches.get(i).getCoachName());
                defaultList.add(user);
            }
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Reloads the list whenever anything posts to this key while the screen is observing.
        LiveDataBus.get().with("refresh_distribute_coach", Object.class).observe(this, o -> initRequest());
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", memberId);
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<MemberCoach, BaseViewHolder> getAdapter() {
        return new DistributeCoachAdapter(R.layout.item_distribute_coach);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        MemberCoach memberCoach = (MemberCoach) adapter.getItem(position);
        if (view.getId() == R.id.ll_menu) {
            showPopupView(view, memberCoach);
        }
    }

    @Override
    protected boolean startHardwareAccelerated() {
        return true;
    }

    private void showPopupView(View view, MemberCoach memberCoach) {
        String[] texts = null;
        // Type 0 marks the main coach and gets a cancel option; any other type, including null,
        // gets a set option instead. Removal is offered in both cases.
        if (memberCoach.getType() != null && memberCoach.getType() == 0) {
            texts = new String[]{REMOVE_COACH, CANCEL_MAIN_COACH};
        } else {
            texts = new String[]{REMOVE_COACH, SETTING_MAIN_COACH};
        }

        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isClickThrough(true)
                .atView(view)
                .isViewMode(true)
                .offsetX(SizeUtils.dp2px(12))
                .offsetY(-SizeUtils.dp2px(10))
                .asAttachList(texts, null, (position, text) -> {
                    // Every action sends the coach's id and name with the member id, so the same
                    // request shape serves all three menu entries.
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("coachId", memberCoach.getCoachId());
                    requestMap.put("coachName", memberCoach.getCoachName());
                    requestMap.put("customerId", memberId);
                    // The tapped label is matched against the constants: remove sends type 2,
                    // cancel main sends 1 and set main sends 0, while coachType carries the
                    // coach's current type.
                    if (StringUtils.equals(REMOVE_COACH, text)) {
                        requestMap.put("type", 2);
                    } else if (StringUtils.equals(CANCEL_MAIN_COACH, text)) {
                        requestMap.put("type", 1);
                    } else if (StringUtils.equals(SETTING_MAIN_COACH, text)) {
                        requestMap.put("type", 0);
                    }
                    requestMap.put("coachType", memberCoach.getType());
                    vm.settingCustomerCoach(requestMap);
                }, R.layout.layout_attach_popup_list, R.layout.item_attach_popup_list2).toggle();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llSearch.getId()) {
            Intent intent = new Intent(this, SettingMemberCoachActivity.class);
            intent.putExtra("memberId", memberId);
            // defaultList is null before the first result arrives, so it goes through
            // ArrayUtils.null2Empty before being turned into JSON.
            intent.putExtra("disableList", GsonUtils.toJson(ArrayUtils.null2Empty(defaultList)));
            startActivity(intent);
        }
    }
}
