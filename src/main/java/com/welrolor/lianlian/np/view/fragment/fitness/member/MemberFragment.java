/*
 * Shows a paged, filterable list of fitness members and turns every UI choice into fields of one
 * shared MemberSearch, which initRequestMap converts into request parameters through the view
 * model. Title-bar switch, selector chips, drop-down menus, the advanced-search dialog, the search
 * box and LiveDataBus events all mutate that MemberSearch and then ask for page 1 again. The
 * memberType field decides which owner scope the filters and count queries use, while switchType
 * and inputType decide how a shared switch view and the search box are read. Home-page events and
 * the delayed default request coordinate through isHomePageSearch so that only one initial list
 * request is made.
 */
package com.welrolor.lianlian.np.view.fragment.fitness.member;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.MemberAdapter;
import com.welrolor.lianlian.np.adapter.view.MemberMenuAdapter;
import com.welrolor.lianlian.np.bean.MemberSearch;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.constant.MemberBuyStatus;
import com.welrolor.lianlian.np.constant.MemberSorting;
import com.welrolor.lianlian.np.constant.MemberType;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.FragmentMemberListBinding;
import com.welrolor.lianlian.np.iface.MemberFragmentManager;
import com.welrolor.lianlian.np.iface.OnSelectorViewClickListener;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.fitness.MemberInfoActivity;
import com.welrolor.lianlian.np.view.activity.task.NotificationOverViewActivity;
import com.welrolor.lianlian.np.view.dialog.MemberSearchDialog;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseCustomerFragment;
import com.welrolor.lianlian.np.view.view.MemberFragmentSwitchView;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberViewModel;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

public class MemberFragment extends BaseCustomerFragment<Customer, FragmentMemberListBinding, MemberViewModel> implements
        MemberSearchDialog.OnMemberSearchDialogConfirmClickListener,
        View.OnClickListener,
        MemberMenuAdapter.OnMenuItemClickListener,
        MemberFragmentSwitchView.OnMemberSwitchTypeClickListener,
        IEditText.OnTextChangedListener, OnSelectorViewClickListener, TextView.OnEditorActionListener, MemberFragmentManager {
    /**
     * Prefix used in XLog messages from this fragment.
     */
    private static final String TAG = "MemberFragment";
    private MemberMenuAdapter menuAdapter;
    private MemberSearch memberSearch;
    /**
     * Owner scope of the list: 1 is set for mine, 2 for subordinates, 3 for the pool and 4 for
     * unassigned members; it is passed to queryMemberCount and decides how a selector click is
     * applied.
     */
    private int memberType = 1;
    /**
     * Type of the last clicked selector chip; stays -1 until a chip is clicked and is handed to
     * the advanced-search dialog as its member type.
     */
    private int searchType = -1;
    /**
     * Set by a fresh home-page or staff-owner search event so the delayed default request in
     * initRequest is skipped once; that check always clears it again.
     */
    private boolean isHomePageSearch = false;

    private LinearLayout llSwitch;
    private TextView leftTitleView;
    /**
     * Records what the shared switchView was opened for: 1 for the owner scope in the title bar, 2
     * for the search-input type, read back in onMemberTypeClickListener.
     */
    private int switchType = 1;

    private LinearLayout llCreateMember, llNotification;
    private RoundLinearLayout llMessageCount;
    private RoundTextView tvMessageCount;
    /**
     * 1 sends the search text as name-or-phone, 2 as the staff owner number; the other field is
     * always blanked so only one text filter is sent.
     */
    private int inputType = 1;
    /**
     * Last selector list delivered by memberCountLiveData, kept so a pool scope can take its first
     * entry.
     */
    private List<SelectorBean> selectorBeanList;

    @Override
    protected void initData() {
        // memberSearch is created here because every listener and initRequestMap write to or read
        // from it.
        super.initData();
        memberSearch = new MemberSearch();
        binding.selectorView.setDataSourceList(vm.defaultSelectorList);
    }

    @Override
    protected void initUI() {
        super.initUI();

        // Title-bar views come from custom left and right layouts, so they are looked up by id
        // rather than through the binding.
        llSwitch = binding.titleBar.getLeftCustomView().findViewById(R.id.ll_switch);
        leftTitleView = binding.titleBar.getLeftCustomView().findViewById(R.id.tv_title);
        llCreateMember = binding.titleBar.getRightCustomView().findViewById(R.id.ll_create);
        llNotification = binding.titleBar.getRightCustomView().findViewById(R.id.ll_notification);
        llMessageCount = binding.titleBar.getRightCustomView().findViewById(R.id.ll_count);
        tvMessageCount = binding.titleBar.getRightCustomView().findViewById(R.id.tv_count);

        llSwitch.setOnClickListener(this);
        llCreateMember.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        binding.llClearSearchContent.setOnClickListener(this);
        binding.etSearch.setOnTextChangedListener(this);
        binding.switchView.setOnTypeClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.selectorView.setOnSelectorViewClickListener(this);
        binding.llSwitchSearchType.setOnClickListener(this);

        // Only admins see the search-type switch; others get a 16dp left margin because the switch
        // is gone, admins get 100dp on both sides to leave room around the centred box.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.etSearch.getLayoutParams();
        if (UserManager.getFitnessRoleType() != RoleType.ADMIN) {
            binding.llSwitchSearchType.setVisibility(View.GONE);
            layoutParams.setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(38f), 0);
        } else {
            binding.llSwitchSearchType.setVisibility(View.VISIBLE);
            layoutParams.setMargins(SizeUtils.dp2px(100f), 0, SizeUtils.dp2px(100f), 0);
        }
        binding.etSearch.setLayoutParams(layoutParams);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(false)
                .statusBarDarkFont(statusBarDarkFont())
                .fullScreen(false)
                .navigationBarColor(whiteNavigationBar() ? R.color.white : R.color.navigationBarColor)
                .init();
    }

    @Override
    protected void initRequest() {
        // Config and count queries run right away; the list request waits 40 ms so a home-page
        // event delivered in that window can replace it with its own filters.
        vm.queryCustomerConfig();
        vm.queryMemberCount(memberType);
        vm.queryUnDistributeCount();
        // 首页搜索已自行发起请求时，跳过默认请求
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // The flag is cleared either way, so a later initRequest runs the default request
            // normally.
            if (isHomePageSearch == false) {
                super.initRequest();
            }
            isHomePageSearch = false;
        }, 40);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        //刷新列表数据
        LiveDataBus.get().with("refresh_customer_list").observe(getViewLifecycleOwner(), o -> {
            vm.queryMemberCount(memberType);
            onAutoRefresh();
        });

        //按员工归属搜索会员
        LiveDataBus.get().with("search_member", Map.class).observe(getViewLifecycleOwner(), map -> {
            // The casts throw if the map lacks a key or holds another type; the catch drops such
            // events without changing anything after the failing line.
            try {
                boolean isMine = (boolean) map.get("isMine");
                int type = (int) map.get("type");
                String userName = (String) map.get("userName");
                long timestamp = (long) map.get("timestamp");

                // Staff-owner mode is forced here so the user name written into the box below is
                // read as an owner number.
                binding.tvInputType.setText(ResourceUtils.getString(R.string.user_owner));
                binding.etSearch.setHint("搜索员工归属");
                inputType = 2;

                // A new MemberSearch discards every earlier filter, including stage, source and
                // sort from the menus.
                memberSearch = new MemberSearch();
                
                if (isMine) {
                    memberType = 1;
                    leftTitleView.setText("我负责的");

                    memberSearch.setSearchOwner(0);

                } else {
                    memberType = 2;
                    leftTitleView.setText("下级负责的");

                    memberSearch.setSearchOwner(1);
                }

                //设置默认值为全部
                memberSearch.setPool("");
                memberSearch.setMemberType("");
                binding.selectorView.setDefaultValue(vm.defaultSelectorList.get(0));
                binding.selectorView.setDataSourceList(vm.defaultSelectorList);

                // Events older than 2000 ms only reset the state above and issue no query. The
                // filters and owner set before this check stay in effect.
                if (System.currentTimeMillis() - timestamp > 2000) return;
                isHomePageSearch = true;

                // In this event type 0 means 7 days and type 1 means 30 days, while the home-page
                // event below uses 1 and 2 for the same ranges.
                if (type == 0) {//7天未签约
                    memberSearch.setNoSignTimeStart(DateTimeUtils.getBeginOfLast7Day("yyyy-MM-dd"));
                    memberSearch.setNoSignTimeEnd(DateTimeUtils.getDayEndStr("yyyy-MM-dd"));
                } else if (type == 1) {//30天未签约
                    memberSearch.setNoSignTimeStart(DateTimeUtils.getBeginOfLast30Day("yyyy-MM-dd"));
                    memberSearch.setNoSignTimeEnd(DateTimeUtils.getDayEndStr("yyyy-MM-dd"));
                }

                memberSearch.setUserNo(userName);
                binding.etSearch.setText(userName);
                vm.queryCustomerConfig();
                vm.queryMemberCount(memberType);
                // super.initRequest is called directly so the list loads immediately, and the flag
                // set above makes the pending delayed request skip itself.
                super.initRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //首页搜索会员事件,1:7天未签约，2：30天未签约，3：今日待跟进
        LiveDataBus.get().with("home_page_search_member", Pair.class).observe(getViewLifecycleOwner(), pairs -> {
            // Always resets to the mine scope with all filters cleared, but leaves inputType and
            // the search text as they were.
            memberSearch = new MemberSearch();
            memberType = 1;
            leftTitleView.setText("我负责的");

            //设置默认值为全部
            memberSearch.setPool("");
            memberSearch.setSearchOwner(0);
            memberSearch.setMemberType("");
            binding.selectorView.setDefaultValue(vm.defaultSelectorList.get(0));
            binding.selectorView.setDataSourceList(vm.defaultSelectorList);

            int type = (int) pairs.first;
            long timestamp = (long) pairs.second;
            // Same 2000 ms staleness rule as the staff-owner event: an old event only resets
            // state.
            if (System.currentTimeMillis() - timestamp > 2000) return;
            isHomePageSearch = true;

            if (type == 1) {//7天未签约
                memberSearch.setNoSignTimeStart(DateTimeUtils.getBeginOfLast7Day("yyyy-MM-dd"));
                memberSearch.setNoSignTimeEnd(DateTimeUtils.getDayEndStr("yyyy-MM-dd"));
            } else if (type == 2) {//30天未签约
                memberSearch.setNoSignTimeStart(DateTimeUtils.getBeginOfLast30Day("yyyy-MM-dd"));
                memberSearch.setNoSignTimeEnd(DateTimeUtils.getDayEndStr("yyyy-MM-dd"));
            } else if (type == 3) {
                // Type 3 filters on the next contact date falling within today; any other type
                // adds no date filter.
                memberSearch.setNextContactBeginDate(DateTimeUtils.getDayBeginStr("yyyy-MM-dd"));
                memberSearch.setNextContactEndDate(DateTimeUtils.getDayEndStr("yyyy-MM-dd"));
            }

            vm.queryCustomerConfig();
            vm.queryMemberCount(memberType);
            super.initRequest();
        });

        vm.memberCountLiveData.observe(getViewLifecycleOwner(), selectorBeans -> {
           // The chips are replaced on every count result; only in the pool scope does this also
           // choose a filter and reload the list.
           try {
               selectorBeanList = selectorBeans;
               binding.selectorView.setDataSourceList(selectorBeanList);
               if (memberType == 3 && ArrayUtils.isNotEmpty(selectorBeanList)) {
                   // In the pool scope the first chip becomes the pool filter, which is how the
                   // pool list is loaded after the scope switch, since that switch issues no list
                   // request itself.
                   memberSearch.setPool(selectorBeanList.get(0).getTitle());
                   requestListData(1);
               }
           }catch (Exception e){
               e.printStackTrace();
               XLog.e(TAG+"->memberCountLiveData->"+ GsonUtils.toJson(e));
           }
        });

        //收到消息通知
        LiveDataBus.get().with("update_message_notification", Integer.class).observe(getViewLifecycleOwner(), count -> {
            // A zero or negative count hides the badge; a positive count shows it as plain text.
            if (count <= 0) {
                llMessageCount.setVisibility(View.GONE);
            } else {
                llMessageCount.setVisibility(View.VISIBLE);
                tvMessageCount.setText(count + "");
            }
        });

        //未分配的会员数量
        vm.unDistributeCountLiveData.observe(getViewLifecycleOwner(), count -> binding.switchView.setUnDistributeCount(count));

    }

    @Override
    protected BaseQuickAdapter<Customer, BaseViewHolder> getAdapter() {
        // Each row uses item_member; its ll_call child is handled in onItemChildClick.
        return new MemberAdapter(R.layout.item_member);
    }

    @Override
    protected RequestMap initRequestMap() {
        // Rebuilt for every request, so the params always reflect the current MemberSearch and the
        // loaded customerConfig.
        return vm.getSearchParams(memberSearch, customerConfig);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the list through the base class and also refreshes the counts
        // for the current scope.
        super.onRefresh(refreshLayout);
        vm.queryMemberCount(memberType);
    }

    @Override
    protected void initDropDownMenu() {
        menuAdapter = new MemberMenuAdapter(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);
        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onMenuClickListener(int position) {
        // Positions 0 to 2 only open their menus; the stage, source and sort callbacks toggle
        // those same positions again to close them.
        binding.dropDownMenu.toggle(position);
        if (position == 3) {
            // Position 3 opens the dialog on the live memberSearch plus the last chip type, so the
            // dialog edits the same filter object.
            MemberSearchDialog dialog = MemberSearchDialog.getInstance();
            dialog.setCustomerSearch(memberSearch);
            dialog.setMemberType(searchType);
            dialog.setOnConfirmClick(this);
            dialog.show();
        }
    }

    /**
     * 会员阶段
     */
    @Override
    public void onStageListener(String stage) {
        binding.dropDownMenu.toggle(0);
        //选择了全部
        if (StringUtils.equals("全部", stage)) {
            stage = "";
        }
        memberSearch.setStage(stage);
        requestListData(1);
    }

    /**
     * 会员来源
     */
    @Override
    public void onSourceListener(String source) {
        binding.dropDownMenu.toggle(1);
        //选择了全部
        if (StringUtils.equals("全部", source)) {
            source = "";
        }
        memberSearch.setSource(source);
        requestListData(1);
    }

    /**
     * 排序
     */
    @Override
    public void onSortListener(MemberSorting sorting) {
        binding.dropDownMenu.toggle(2);
        // Sorting has no "all" choice, so the value is stored as given.
        memberSearch.setMemberSorting(sorting);
        requestListData(1);
    }

    /**
     * 更多筛选
     */
    @Override
    public void onSearchConfirmClick(MemberSearch searchBean) {
        // Syncs the three menu headers with the dialog result, then colours the more-filters
        // header with mThemeColor when ObjectUtils.checkObjFieldIsNotEmpty reports true for the
        // bean, otherwise mNormalTextColor.
        menuAdapter.setSearchBean(searchBean.getStage(), searchBean.getSource(), searchBean.getMemberSorting());
        menuAdapter.setFilterViewColor(ObjectUtils.checkObjFieldIsNotEmpty(searchBean) ? mThemeColor : mNormalTextColor);
        requestListData(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_call) {
            Customer customer = (Customer) adapter.getItem(position);
            Map<String, String> phoneMap = CustomerHelper.getPhoneMap(customer);
            // With exactly one entry the normal number is dialled at once; any other size,
            // including empty, opens SelectNumberDialog with both numbers so the user picks one.
            if (phoneMap.size() == 1) {
                String phone = phoneMap.get("normal");
                callOut(customer, phone, position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
                bundle.putString("normalPhone", phoneMap.get("normal"));
                bundle.putString("urgentPhone", phoneMap.get("urgent"));
                // The row position is passed through so callOut can relate the call to the row.
                SelectNumberDialog dialog = SelectNumberDialog.getInstance().setOnPhoneClickListener(phone -> callOut(customer, phone, position));
                dialog.setArguments(bundle);
                dialog.show();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Customer customer = (Customer) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), MemberInfoActivity.class);
        // The detail screen receives only the customer id and is left to load the member itself.
        intent.putExtra("memberId", customer.getCustomerId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The switch view is shared: switchType 1 marks it as the owner-scope chooser, preset to
        // the current title text.
        if (v.getId() == llSwitch.getId()) {
            switchType = 1;
            binding.switchView.setDefaultValue(leftTitleView.getText().toString());
            binding.switchView.setViewType(switchType);
            binding.switchView.toggle();
        } else if (v.getId() == llCreateMember.getId()) {
            Intent intent = new Intent(getActivity(), CreateCustomerActivity.class);
            // The new member is pre-owned by the signed-in user, with ownerType 0 and the current
            // uid as ownerId.
            Customer customer = new Customer();
            customer.setOwnerType(0);
            customer.setOwnerId(Long.parseLong(AppContext.getUid()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", customer);
            intent.putExtras(bundle);
            intent.putExtra("isCreate", true);
            intent.putExtra("isMemberType", true);//创建会员
            intent.putExtra("title", "创建会员");
            startActivity(intent);
        } else if (v.getId() == llNotification.getId()) {
            startActivity(new Intent(getActivity(), NotificationOverViewActivity.class));
        } else if (v.getId() == binding.llClearSearchContent.getId()) {
            binding.etSearch.setText("");
        } else if (v.getId() == binding.llSwitchSearchType.getId()) {
            // Switching search type first empties the box so text typed under the old type does
            // not stay applied under the new one.
            binding.etSearch.setText("");
            KeyBoardUtils.hideSoftInput(binding.etSearch);

            switchType = 2;
            binding.switchView.setDefaultValue(binding.tvInputType.getText().toString());
            binding.switchView.setViewType(switchType);
            binding.switchView.toggle();
        }
    }

    /**
     * 根据切换标记， 切换相应的请求
     */
    @Override
    public void onMemberTypeClickListener(int type, String title) {
        try {
            // The same callback serves both switch modes, so switchType set in onClick decides
            // whether the title names a scope or an input type.
            if (switchType == 1) {
                leftTitleView.setText(title);
                if (StringUtils.equals(title, MINE)) {
                    memberType = 1;
                    //设置默认值为全部
                    memberSearch.setPool("");
                    memberSearch.setSearchOwner(0);
                    memberSearch.setMemberType("");
                    // Mine and subordinates reset the chip selection to the first default entry so
                    // the UI matches the cleared filters.
                    binding.selectorView.setDefaultValue(vm.defaultSelectorList.get(0));

                    vm.queryMemberCount(memberType);
                    requestListData(1);

                } else if (StringUtils.equals(title, JUNIOR)) {
                    memberType = 2;
                    //设置默认值为全部
                    memberSearch.setPool("");
                    memberSearch.setSearchOwner(1);
                    memberSearch.setMemberType("");
                    binding.selectorView.setDefaultValue(vm.defaultSelectorList.get(0));
                    vm.queryMemberCount(memberType);
                    requestListData(1);
                } else if (StringUtils.equals(title, UN_DISTRIBUTE)) {
                    // Unlike mine and subordinates, the selector default is left as it was.
                    memberType = 4;
                    memberSearch.setPool("");
                    // 设置-99, 表示未分配会员
                    memberSearch.setSearchOwner(-99);
                    memberSearch.setMemberType("");
                    vm.queryMemberCount(memberType);
                    requestListData(1);
                } else if (StringUtils.equals(title, POOL)) {
                    // The pool branch requests no list and keeps the previous pool value; the list
                    // reloads from the memberCountLiveData observer, which applies the first chip.
                    memberType = 3;
                    vm.queryPoolMemberCount();
                    memberSearch.setSearchOwner(-1);
                    memberSearch.setMemberType("客户池");
                }

            } else if (switchType == 2) {
                binding.tvInputType.setText(title);
                if (StringUtils.equals(MEMBER_NAME, title)) {
                    // Changing input type only changes how future text is stored; no request is
                    // made here.
                    inputType = 1;
                    binding.etSearch.setHint("搜索会员");
                } else if (StringUtils.equals(USER_OWNER, title)) {
                    inputType = 2;
                    binding.etSearch.setHint("搜索员工归属");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectorViewClick(SelectorBean bean) {
        searchType = bean.getType();
        // In the owner scopes a chip filters by member type, and "收藏" switches to the collected
        // flag instead; in the pool scope the chip title sets the pool.
        if (memberType == 1 || memberType == 2 || memberType == 4) {
            if (StringUtils.equals(bean.getTitle(), "收藏")) {
                memberSearch.setMemberType("");
                memberSearch.setCollected(MemberType.COLLECTED_MEMBER.getKey());
            } else {
                memberSearch.setMemberType(bean.getTitle());
                memberSearch.setCollected("");
            }
        } else {
            memberSearch.setPool(bean.getTitle());
        }

        // Example: with searchType 1 and buyStatus equal to UN_BUY_CARD's key, it becomes
        // BUY_CARD's key; any other buyStatus, including empty, stays as it was.
        if (searchType == 0) {
            memberSearch.setBuyStatus("");//清除原有数据
        } else if (searchType == 1) {//购卡
            String buyStatus = memberSearch.getBuyStatus();
            if (StringUtils.equals(MemberBuyStatus.UN_BUY_CARD.getKey(), buyStatus)
                    || StringUtils.equals(MemberBuyStatus.BUY_CARD.getKey(), buyStatus)) {
                memberSearch.setBuyStatus(MemberBuyStatus.BUY_CARD.getKey());
            }
        } else if (searchType == 2) {//私教
            String buyStatus = memberSearch.getBuyStatus();
            if (StringUtils.equals(MemberBuyStatus.UN_BUY_PERSONAL_TRAINER.getKey(), buyStatus)
                    || StringUtils.equals(MemberBuyStatus.BUY_PERSONAL_TRAINER.getKey(), buyStatus)) {
                memberSearch.setBuyStatus(MemberBuyStatus.BUY_PERSONAL_TRAINER.getKey());
            }
        }
        requestListData(1);
    }

    @Override
    public void onTextChanged(EditText widget, String text) {
        // Every text change reloads page 1 as a refresh, which is how the list follows typing
        // without a search key.
        if (binding.etSearch.getId() == widget.getId()) {
            if (StringUtils.isNotEmpty(text)) {
                binding.ivClear.setVisibility(View.VISIBLE);
            } else {
                binding.ivClear.setVisibility(View.GONE);
            }

            if (inputType == 1) {//会员姓名/手机号
                memberSearch.setNameOrPhone(text);
                memberSearch.setUserNo("");
            } else if (inputType == 2) {//员工归属
                memberSearch.setUserNo(text);
                memberSearch.setNameOrPhone("");
            }
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the search action is consumed; other actions return false so the editor's
            // default handling still runs.
            case EditorInfo.IME_ACTION_SEARCH:
                KeyBoardUtils.hideSoftInput(binding.etSearch);
                if (inputType == 1) {//会员姓名/手机号
                    memberSearch.setNameOrPhone(v.getText().toString());
                    memberSearch.setUserNo("");
                } else {//员工归属
                    memberSearch.setUserNo(v.getText().toString());
                    memberSearch.setNameOrPhone("");
                }
                requestType = RequestType.REFRESH;
                requestListData(1);
                return true;
        }
        return false;
    }
}
