/*
 * Drop-down filter bar with five columns in a fixed order: stage 0, industry 1, intention 2,
 * source 3 and contact 4. getMenuView inflates the header row and forwards each header tap to the
 * base listener with its column index. getContentView builds one single-select panel per column,
 * in the same order, filled from BCustomerConfigRepo. On open, a column reloads its options,
 * preselects its saved value, highlights its own title and redraws the other titles. A picked
 * option reaches onClickListener, which saves it in the field for currentOpenPosition and forwards
 * it to OnMenuItemClickListener. The reset methods draw each title from its saved field.
 * getMenuView must run before any open, close or reset call, and getContentView before onMenuOpen.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class BCustomerPoolMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String TAG = "CustomerMainMenuAdapter";

    /**
     * Set through setOnMenuItemClickListener. It must be in place before the user picks an option,
     * because onClickListener calls it without a null check.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    /*
     筛选控件
     Filter controls
     */
    //筛选视图控件
    //Filter View Components
    private TextView tvStage;
    /**
     * Each title TextView is paired with an icon-font arrow. The arrow points up while its panel
     * is open and down otherwise.
     */
    private FontTextView ftvStageArrow;
    private TextView tvIndustry;
    private FontTextView ftvIndustryArrow;
    private TextView tvIntention;
    private FontTextView ftvIntentionArrow;
    private TextView tvSource;
    private FontTextView ftvSourceArrow;
    private TextView tvContact;
    private FontTextView ftvContactArrow;

    //下拉视图控件
    //Pull-down view controls
    private MenuSingleSelectView stageView;
    /**
     * Panels are kept in fields so onMenuOpen can refill their lists and preselect the saved
     * value.
     */
    private MenuSingleSelectView industryView;
    private MenuSingleSelectView intentionView;
    private MenuSingleSelectView sourceView;
    private MenuSingleSelectView contactView;


    /*
     筛选保存的参数 Saved filter parameters
     */
    //筛选参数 parameter
    private String stage;
    /**
     * Saved picks, null until the user chooses something. A null value or "全部" makes the matching
     * title show its placeholder in the normal color.
     */
    private String industry;
    private String intention;
    private String source;
    private String contact;
    private CustomerSorting sorting;


    public BCustomerPoolMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // The generic parameter is cast to this class's interface. A listener that does not
        // implement it throws ClassCastException here.
        onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        // Each call inflates a new header and repoints the title and arrow fields at it.
        View view = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu4, parent, false);

        /*
         * 初始化筛选控件，设置点击事件
         * Initialize the filter controls and set the click event
         */
        //筛选条件视图
        //Filter condition view
        tvStage = view.findViewById(R.id.tv_stage);
        tvIndustry = view.findViewById(R.id.tv_industry);
        tvIntention = view.findViewById(R.id.tv_intention);
        tvSource = view.findViewById(R.id.tv_source);
        tvContact = view.findViewById(R.id.tv_contact);

        //筛选视图箭头 Filter view arrows
        ftvStageArrow = view.findViewById(R.id.ftv_stage_arrow);
        ftvIndustryArrow = view.findViewById(R.id.ftv_industry_arrow);
        ftvIntentionArrow = view.findViewById(R.id.ftv_intention_arrow);
        ftvSourceArrow = view.findViewById(R.id.ftv_source_arrow);
        ftvContactArrow = view.findViewById(R.id.ftv_contact_arrow);

        //设置点击事件Set a click event
        if (null != listener) {
            view.findViewById(R.id.ll_stage).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_industry).setOnClickListener(v -> listener.onMenuClickListener(1));
            view.findViewById(R.id.ll_intention).setOnClickListener(v -> listener.onMenuClickListener(2));
            view.findViewById(R.id.ll_source).setOnClickListener(v -> listener.onMenuClickListener(3));
            view.findViewById(R.id.ll_contact).setOnClickListener(v -> listener.onMenuClickListener(4));

        }
        return view;
    }


    @Override
    public List<View> getContentView(ViewGroup contentView) {

        // Position in this list is the panel index that header taps and currentOpenPosition refer
        // to.
        List<View> views = new LinkedList<>();
        /*
         初始化下拉条件控件，并设置设置默认的下拉数据
         Initialize the selection condition widget and set the default drop-down data
         */
        //阶段stage
        stageView = new MenuSingleSelectView(mContext);
        stageView.setViewGroup(contentView);
        // Initial options. onMenuOpen reads them from the repository again on every open.
        stageView.setList(BCustomerConfigRepo.getStageList());
        stageView.setOnSingleItemClickListener(this);
        views.add(stageView.getView());

        //行业industry
        industryView = new MenuSingleSelectView(mContext);
        industryView.setViewGroup(contentView);
        industryView.setOnSingleItemClickListener(this);
        industryView.setList(BCustomerConfigRepo.getIndustryList());
        views.add(industryView.getView());

        //意向Intention
        intentionView = new MenuSingleSelectView(mContext);
        intentionView.setViewGroup(contentView);
        intentionView.setOnSingleItemClickListener(this);
        intentionView.setList(BCustomerConfigRepo.getIntentionList());
        views.add(intentionView.getView());

        //来源source
        sourceView = new MenuSingleSelectView(mContext);
        sourceView.setViewGroup(contentView);
        sourceView.setOnSingleItemClickListener(this);
        sourceView.setList(BCustomerConfigRepo.getSourceList());
        views.add(sourceView.getView());

        //联系contact
        contactView = new MenuSingleSelectView(mContext);
        contactView.setViewGroup(contentView);
        contactView.setOnSingleItemClickListener(this);
        contactView.setList(BCustomerConfigRepo.getContactList());
        views.add(contactView.getView());

        return views;
    }

    /**
     * 菜单显示初始化，用于根据筛选条件重置下拉数据
     * Menu display initialization, applied to reset drop-down data based on filtering criteria
     * @param index 打开的菜单位置menu open location
     */
    @Override
    public void onMenuOpen(int index) {
        Log.w("CustomerMainMenuAdapter", "onMenuOpen: " + index + "0");
        super.onMenuOpen(index);

        if (index == 0) {
            //重置阶段过滤的默认数据
            //Reset stage filter defaults
            stageView.setList(BCustomerConfigRepo.getStageList());
            stageView.setDefaultVal(stage);
            //变更选择的视图颜色
            //Change Select View Color
            tvStage.setTextColor(mThemeColor);
            // Only the opened column turns to the theme color with an up arrow. The four reset
            // calls below return the others to their saved look.
            ftvStageArrow.setText(arrowUp, mThemeColor);

            //恢复没选择的视图颜色
            //restore unselected view color
            resetIndustryTitleView();
            resetIntentionTitleView();
            resetSourceTitleView();
            resetContactTitleView();

        } else if (index == 1) {
            industryView.setList(BCustomerConfigRepo.getIndustryList());
            industryView.setDefaultVal(industry);
            tvIndustry.setTextColor(mThemeColor);
            ftvIndustryArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIntentionTitleView();
            resetSourceTitleView();
            resetContactTitleView();
        } else if (index == 2) {
            intentionView.setList(BCustomerConfigRepo.getIntentionList());
            intentionView.setDefaultVal(intention);
            tvIntention.setTextColor(mThemeColor);
            ftvIntentionArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIndustryTitleView();
            resetSourceTitleView();
            resetContactTitleView();
        } else if (index == 3) {
            sourceView.setList(BCustomerConfigRepo.getSourceList());
            sourceView.setDefaultVal(source);
            tvSource.setTextColor(mThemeColor);
            ftvSourceArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIndustryTitleView();
            resetIntentionTitleView();
            resetContactTitleView();
        } else if (index == 4) {
            contactView.setList(BCustomerConfigRepo.getContactList());
            contactView.setDefaultVal(contact);
            tvContact.setTextColor(mThemeColor);
            ftvContactArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIndustryTitleView();
            resetIntentionTitleView();
            resetSourceTitleView();
        }
    }

    /**
     * 菜单关闭初始化，用于恢复默认的视图颜色
     * The menu closes the initialization and is used to restore the default view color.
     * @param index 关闭的菜单位置
     */
    @Override
    public void onMenuClose(int index) {
        // Only the closed column goes back to its down arrow. Its color depends on whether a value
        // is saved, so a chosen value stays highlighted.
        if (index == 0) {
            //视图颜色恢复默认
            //Restore view color to default
            resetStageTitleView();
        } else if (index == 1) {
            resetIndustryTitleView();
        } else if (index == 2) {
            resetIntentionTitleView();
        } else if (index == 3) {
            resetSourceTitleView();
        } else if (index == 4) {
            resetContactTitleView();
        }
    }

    /*-------------------------------------方法实现--------------------------------------*/

    /**
     * 按当前保存的筛选参数重置所有筛选视图，传入的参数未被使用
     * Resets all filter views from the currently saved filter parameters; the arguments are unused
     */
    public void setSearchBean(String s, String c, CustomerSorting s1) {
        // Redraws all five titles, for example after the saved values have been updated.
        resetStageTitleView();
        resetIndustryTitleView();
        resetIntentionTitleView();
        resetSourceTitleView();
        resetContactTitleView();

    }

    /**
     * 重置阶段的视图
     * reset the view of the stage
     */
    public void resetStageTitleView() {
        // Example: stage null or "全部" shows the placeholder "阶段" in mNormalTextColor, while a
        // saved option shows that option's text in mThemeColor. The arrow always points down here.
        String stageStr = stage;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(stage) || StringUtils.equals("全部", stage)) {
            color = mNormalTextColor;
            stageStr = "阶段";
        }
        tvStage.setText(stageStr);
        tvStage.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * 重置行业的视图
     * View of Resetting Industry
     */
    public void resetIndustryTitleView() {
        // Same rule as the stage title, with the placeholder "行业".
        String industryStr = industry;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(industry) || StringUtils.equals("全部", industry)) {
            color = mNormalTextColor;
            industryStr = "行业";
        }
        tvIndustry.setText(industryStr);
        tvIndustry.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvIndustryArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * 重置意向的视图
     * View of resetting the intent
     */
    public void resetIntentionTitleView() {
        // Same rule as the stage title, with the placeholder "意向".
        String intentionStr = intention;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(intention) || StringUtils.equals("全部", intention)) {
            color = mNormalTextColor;
            intentionStr = "意向";
        }
        tvIntention.setText(intentionStr);
        tvIntention.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvIntentionArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * 重置来源的视图
     * View of resetting the source
     */
    public void resetSourceTitleView() {
        // Same rule as the stage title, with the placeholder "来源".
        String sourceStr = source;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(source) || StringUtils.equals("全部", source)) {
            color = mNormalTextColor;
            sourceStr = "来源";
        }
        tvSource.setText(sourceStr);
        tvSource.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvSourceArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * 重置联系的视图
     * View of the reset contact
     */
    public void resetContactTitleView() {
        // Same rule as the stage title, with the placeholder "联系".
        String contactStr = contact;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(contact) || StringUtils.equals("全部", contact)) {
            color = mNormalTextColor;
            contactStr = "联系";
        }
        tvContact.setText(contactStr);
        tvContact.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvContactArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * 下拉选项 Pull-down option
     * @param s 选项字符串 Option string
     */
    @Override
    public void onClickListener(String s) {
        // The "暂无选项" entry only shows a toast. Nothing is saved and no callback fires.
        if (s.equals("暂无选项")) {
            ToastUtils.showMessage("暂无其他选项");
            return;
        }

        // currentOpenPosition decides which column the choice belongs to. Any value outside 0–4 is
        // ignored.
        if (currentOpenPosition == 0) {
            // The value is saved before the callback runs, so a redraw triggered from the callback
            // already shows the new pick.
            this.stage = s;
            onMenuItemClickListener.onStageListener(s, 0);
        } else if (currentOpenPosition == 1) {
            this.industry = s;
            onMenuItemClickListener.onIndustryListener(s, 1);
        } else if (currentOpenPosition == 2) {
            this.intention = s;
            onMenuItemClickListener.onIntentionListener(s, 2);
        }else if (currentOpenPosition == 3) {
            this.source = s;
            onMenuItemClickListener.onSourceListener(s, 3);
        }else if (currentOpenPosition == 4) {
            this.contact = s;
            onMenuItemClickListener.onContactListener(s, 4);
        }
    }

    /*-------------------------------------点击回调接口--------------------------------------*/
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onStageListener(String stage, int pos);

        void onIndustryListener(String industry, int pos);

        void onIntentionListener(String intention, int pos);

        void onSourceListener(String source, int pos);

        void onContactListener(String contact, int pos);
    }

}
