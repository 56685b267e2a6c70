/*
 * Renders departments with unsigned lessons as a nested tree, with a two-column grid of users
 * under each department. The first load and pull-to-refresh both request the department list. Each
 * response is grouped into a parent-id map, and each department is indexed by id. initView then
 * walks from parent id 0, recursively inflating each department inside its parent's content area.
 * The counted depth picks each department's icon and style. Tapping a user posts a search request
 * on LiveDataBus and finishes the hosting activity.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.DeptUnSignData;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.databinding.FragmentUnSignListBinding;
import com.welrolor.lianlian.np.iface.NavigatorManager;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.UnSignLessonListViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnSignLessonListFragment extends BaseObserverFragment<FragmentUnSignListBinding, UnSignLessonListViewModel>
        implements NavigatorManager, OnRefreshListener {

    private final static String TAG = "UnSignLessonListFragment";

    /**
     * Maps a parent id to its child departments in response order. It is rebuilt on every
     * non-empty response and read by initView.
     */
    private Map<Long, List<DeptUnSignData>> map;

    /**
     * Maps a department id to its department, used to walk parent links upward. It is created in
     * initData and is not cleared between responses, so later responses overwrite entries with the
     * same id.
     */
    private Map<Long, DeptUnSignData> idDeptMap;

    /**
     * Read from the "type" argument, defaulting to 0 without arguments. It is only used in the
     * search payload sent when a user is tapped.
     */
    private int type;

    /**
     * Counter shared by the recursive getDeptDeep calls. It must be zeroed before each top-level
     * call.
     */
    private int deptDeep = 0;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        deptDeep = 0;
        idDeptMap = new HashMap<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the arguments bundle is null, type keeps its field default of 0.
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getDeptUnSignLessonData();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.deptDataLiveData.observe(getViewLifecycleOwner(), new Observer<List<DeptUnSignData>>() {
            @Override
            public void onChanged(List<DeptUnSignData> deptUnSignData) {

                binding.refreshLayout.finishRefresh();

                // Clearing first lets a refresh replace the whole tree instead of adding a second
                // copy.
                binding.llContent.removeAllViews();

                if (ArrayUtils.isNotEmpty(deptUnSignData)) {

                    // Group departments by parent id
                    map = new HashMap<>();
                    for (DeptUnSignData deptUnSignData1 : deptUnSignData) {
                        // Each department is indexed by id as it is grouped.
                        idDeptMap.put(deptUnSignData1.getDeptId(), deptUnSignData1);

                        List<DeptUnSignData> list = new ArrayList<>();
                        if (map.containsKey(deptUnSignData1.getPid())) {
                            list = map.get(deptUnSignData1.getPid());
                        }

                        // Covers a key that maps to null or an empty list, so add never runs on
                        // null. For example, A and B with pid 0 and C with pid A give {0:[A,B],
                        // A:[C]}.
                        if (ArrayUtils.isEmpty(list)) list = new ArrayList<>();

                        list.add(deptUnSignData1);

                        map.put(deptUnSignData1.getPid(), list);
                    }

                    // The root level is parent id 0. A department whose parent chain never reaches
                    // 0 through rendered departments is not shown.
                    initView(0L, binding.llContent);

                } else {

                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_page2, null);
                    binding.llContent.addView(view);
                    // The cast requires llContent1 to sit in a FrameLayout. Gravity is set to
                    // CENTER so the empty page is centred.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llContent1.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    binding.llContent1.setLayoutParams(layoutParams);

                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Only the request is repeated. The observer ends the refresh animation when data arrives.
        vm.getDeptUnSignLessonData();
    }

    /**
     * Renders the children of deptId into llContent. Each child is added with its own user grid
     * and then recursed into, using the child's inner content area as the new container.
     * Grandchildren therefore nest inside their parent, and the recursion goes as deep as the
     * tree. The parent links must not form a cycle, or the recursion never ends.
     */
    private void initView(Long deptId, LinearLayout llContent) {

        List<DeptUnSignData> deptUnSignDataList = map.get(deptId);

        if (ArrayUtils.isNotEmpty(deptUnSignDataList)) {

            for (DeptUnSignData deptUnSignData : deptUnSignDataList) {
                View deptView = LayoutInflater.from(getContext()).inflate(R.layout.layout_unsign_dept, null);
                RoundLinearLayout llDept = deptView.findViewById(R.id.ll_dept);
                View vSpace = deptView.findViewById(R.id.v_space);
                TextView tvDept = deptView.findViewById(R.id.tv_dept);
                ImageView ivDept = deptView.findViewById(R.id.iv_dept);

                LinearLayout llShowDetails = deptView.findViewById(R.id.ll_show_details);
                ImageView ivArrow = deptView.findViewById(R.id.iv_arrow);
                LinearLayout llContent1 = deptView.findViewById(R.id.ll_content);

                // getDeptDeep accumulates into the field, so it is reset for each department.
                // Without the reset, depths would add up across siblings.
                deptDeep = 0;
                // A department whose pid is not in idDeptMap gets depth 1. Its child gets 2 and a
                // grandchild gets 3.
                int deep = getDeptDeep(deptUnSignData);
                // Depths 1 and 2 are drawn as expanded header rows with a tinted background, a
                // 44dp height, rounded top corners and the arrow hidden.
                if (deep == 1 || deep == 2) {

                    if (deep == 1) {
                        ivDept.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_dept_1));
                    } else {
                        ivDept.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_dept_2));
                    }

                    vSpace.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.GONE);
                    llContent1.setVisibility(View.VISIBLE);

                    llDept.setBackgroundColor(Color.parseColor("#FFE2E7F3"));
                    llDept.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44)));
                    llDept.setRadiusTop(3.0f);

                } else {

                    // Depth 4 and anything deeper share the same icon.
                    if (deep == 3) {
                        ivDept.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_dept_4));
                    } else if (deep == 4) {
                        ivDept.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_dept_5));
                    } else {
                        ivDept.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_dept_5));
                    }
                }
                // The label is the department name followed by its count and suffix in full-width
                // parentheses.
                tvDept.setText(deptUnSignData.getDeptName() + "（" + deptUnSignData.getCount() + "人未签）");

                // Users are added before the recursive call, so a department's user grid appears
                // above its child departments.
                getUserView(deptUnSignData.getUsers(), llContent1);

                // Depths 1 and 2 hid the arrow above, so only deeper rows can get the collapse
                // toggle, and only if the layout shows the arrow.
                if(ivArrow.getVisibility() == View.VISIBLE) {
                    llShowDetails.setOnClickListener(v -> {

                        // Collapsing hides both the user grid and all nested child departments,
                        // because they share llContent1.
                        if (llContent1.getVisibility() == View.VISIBLE) {
                            llContent1.setVisibility(View.GONE);
                            ivArrow.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_arrow_down_un_sign_lesson));
                        } else {
                            llContent1.setVisibility(View.VISIBLE);
                            ivArrow.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_arrow_up_un_sign_lesson));
                        }
                    });
                }

                llContent.addView(deptView);

                // The recursion runs after this department is attached, so children are inflated
                // into a view that is already in the hierarchy.
                initView(deptUnSignData.getDeptId(), llContent1);
            }
        }
    }

    /**
     * Lays out the users two per row. Nothing is added for a null or empty list.
     */
    private void getUserView(List<DeptUnSignData.DeptUser> users, LinearLayout llContent1) {
        if (ArrayUtils.isNotEmpty(users)) {

            FlowLinearLayout flowLinearLayout = new FlowLinearLayout(getContext());
            flowLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            flowLinearLayout.setHorizontal_Space(0.0f);
            flowLinearLayout.setVertical_Space(0.0f);

            flowLinearLayout.setIsFull(false);

            // Each cell is half of the screen width minus 33dp. For example, a 1080px screen at
            // density 3 gives (1080 − 99) / 2 = 490px. All cells share this one LayoutParams
            // instance.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(33)) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < users.size(); i++) {

                DeptUnSignData.DeptUser deptUser = users.get(i);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_unsign_by_user, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvCount = view.findViewById(R.id.tv_count);
                View vLine = view.findViewById(R.id.v_line);
                LinearLayout llItem = view.findViewById(R.id.ll_item);

                tvName.setText(deptUser.getUserName());
                tvCount.setText(deptUser.getCount() + "人未签");
                view.setLayoutParams(layoutParams);

                flowLinearLayout.addView(view);

                // Even indices are the left cell of each row. Only those show the divider line, so
                // it falls between the two columns.
                if (i % 2 == 0) {
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    vLine.setVisibility(View.GONE);
                }

                llItem.setOnClickListener(v -> onClick(deptUser));
            }

            llContent1.addView(flowLinearLayout);
        }
    }

    // Counts the levels from this department up to the root
    private int getDeptDeep(DeptUnSignData deptUnSignData) {
        // The result is 1 plus the number of ancestors found in idDeptMap. The count lives in the
        // field, so callers must zero it first.
        deptDeep++;

        deptUnSignData = idDeptMap.get(deptUnSignData.getPid());
        if (deptUnSignData != null) {
            // The recursive call's return value is ignored because the field already holds the
            // running count.
            getDeptDeep(deptUnSignData);
        }
        return deptDeep;
    }

    private void jumpToMemberListPage() {

        List<NavigatorBean> list = MyApplication.mMainActivity.getShowViewList();
        for (int i = 0; i < list.size(); i++) {
            NavigatorBean navigatorBean = list.get(i);
            if (StringUtils.equals("member", navigatorBean.getProperty())) {
                break;
            }
        }
    }


    private void onClick(DeptUnSignData.DeptUser deptUser) {

        String uid = AppContext.getUid();

        Map map = new HashMap();
        // The user id is turned into a string to compare with the logged-in uid. The result flags
        // whether the tapped user is the current user.
        map.put("isMine", StringUtils.equals(String.valueOf(deptUser.getUserId()), uid));
        map.put("type", type);
        map.put("userName", deptUser.getUserName());
        // The map is raw, so observers of "search_member" must read the values by key and cast
        // them.
        map.put("timestamp", System.currentTimeMillis());

        // postValue delivers to observers on the main thread afterwards. The activity is finished
        // in the same call, before delivery.
        LiveDataBus.get().with("search_member", Map.class).postValue(map);

        jumpToMemberListPage();

        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
