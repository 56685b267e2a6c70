/*
 * Dialog fragment that lists users as selectable chips and returns the chosen ones. initData reads
 * the user type, select mode and JSON-encoded preselection from the arguments. initRequest asks
 * the view model for every user of that type. Each list the view model emits replaces dataSource
 * and redraws all chips. Chip taps edit defaultList, and confirm passes that list to the listener.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.lianlian.np.databinding.DialogSelectUserBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.SelectUserDialogViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectUserDialog extends BaseDialogFragment<DialogSelectUserBinding, SelectUserDialogViewModel> {
    private static final String TAG = "SelectUserDialog";

    /**
     * Argument keys: DEFAULT_VALUE holds a JSON array of User, SELECT_MODEL a serialized
     * SelectModel, and USER_TYPE one of the codes below.
     */
    public static final String DEFAULT_VALUE = "defaultValue";

    public static final String SELECT_MODEL = "selectMode";

    public static final String USER_TYPE = "userType";

    /**
     * User type codes; COACH and MEMBER_SHIP are also sent as the "userType" request parameter,
     * and USER uses a separate query.
     */
    public static final int COACH = 101;

    public static final int MEMBER_SHIP = 102;

    public static final int USER = 103;

    /**
     * Doubles as the live selection: chip taps edit this list in place, and the same instance is
     * handed to the listener on confirm.
     */
    private List<User> defaultList; //界面显示时，已经选中的User

    private List<User> dataSource;  //User的数据源

    private SelectModel selectModel;

    private int userType;

    private OnSelectUserClickListener listener;

    public static SelectUserDialog getInstance() {
        return new SelectUserDialog();
    }

    public SelectUserDialog setOnSelectUserClickListener(OnSelectUserClickListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    protected void initData() {
        super.initData();
        // Set before the bundle is read, so a missing bundle or empty default still leaves an
        // empty, non-null list.
        defaultList = new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle != null) {
            this.userType = bundle.getInt(USER_TYPE,0);
            String value = bundle.getString(DEFAULT_VALUE);
            if(StringUtils.isNotEmpty(value)) {
                defaultList = GsonUtils.fromJson(value,GsonUtils.getListType(User.class));
            }
            // Null when the key is absent; onClick then takes the multi-select branch, because
            // only SINGLE replaces the list.
            selectModel = (SelectModel) bundle.getSerializable(SELECT_MODEL);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // Any other type code leaves the title from the layout.
        if(userType == USER) {
            binding.tvTitle.setText("销售人");
        } else if(userType == COACH) {
            binding.tvTitle.setText("上课教练");
        } else if(userType == MEMBER_SHIP) {
            binding.tvTitle.setText("会籍");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        RequestMap map = RequestMap.getRequestMap();
        map.put("page",1);
        // Asking for page 1 with Integer.MAX_VALUE rows fetches the whole list in one request.
        map.put("rows",Integer.MAX_VALUE);
        //根据userType去请求数据
        if(userType == USER) {
            vm.queryUserList(map);
        } else {
            map.put("userType",userType);
            vm.queryCoachOrMembershipList(map);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.listDataLiveData.observe(getViewLifecycleOwner(),list -> {
            dataSource = list;
            notifyDataSetChanged();
        });
    }

    //将User显示在界面上
    private void notifyDataSetChanged() {
        try{
            // Rebuilds every chip from scratch on each call, so the selection highlight always
            // reflects defaultList.
            binding.flowlayout.removeAllViews();
            if(ArrayUtils.isNotEmpty(dataSource)) {
                //遍历dataSource，将数据显示在界面上
                for(User user : dataSource) {
                    RoundTextView textView = new RoundTextView(getContext());
                    textView.setText(user.getName());
                    textView.setRadius(SizeUtils.dp2px(50));
                    textView.setPadding(SizeUtils.dp2px(16),SizeUtils.dp2px(8),SizeUtils.dp2px(16),SizeUtils.dp2px(8));
                    // The tag holds the id, which onClick reads back as a String to rebuild the
                    // User.
                    textView.setTag(user.getId());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    textView.setOnClickListener(this);
                    // Highlighting uses User.equals, so a chip is marked selected only if its User
                    // compares equal to an entry in defaultList.
                    if(defaultList.contains(user)) {
                        textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_positive));
                        textView.setTextColor(ResourceUtils.getColor(R.color.white));
                    } else {
                        textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_negative));
                        textView.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
                    }
                    binding.flowlayout.addView(textView);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->notifyDataSetChanged->" + ExceptionUtils.getErrorInfo(e));
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.llClose.getId()) {
            //退出对话框
            dismissAllowingStateLoss();
        } else if(v.getId() == binding.tvConfirm.getId()){
            //回调已选中的User
            if(listener != null) {
                listener.onSelectUserClick(defaultList);
                dismissAllowingStateLoss();
            }
        } else if(v instanceof RoundTextView) {
            //User条目被点击，切换选中状态
            RoundTextView textView = (RoundTextView) v;
            // The User is rebuilt from only the tag id and the label, so contains and remove
            // depend on equals matching on these fields.
            User user = new User();
            user.setId((String) textView.getTag());
            user.setName(textView.getText().toString());
            // Single mode replaces the selection with the tapped user; in any other mode,
            // including null, the tap toggles that user.
            if(this.selectModel == SelectModel.SINGLE) {
                this.defaultList.clear();
                this.defaultList.add(user);
            } else {
                if(defaultList.contains(user)) {
                    defaultList.remove(user);
                } else {
                    defaultList.add(user);
                }
            }
            notifyDataSetChanged();
        }
    }

    public interface OnSelectUserClickListener {
        /**
         * 选择User的回调
         * @param list   List<User> 所有被选中的User
         */
        void onSelectUserClick(List<User> list);
    }
}
