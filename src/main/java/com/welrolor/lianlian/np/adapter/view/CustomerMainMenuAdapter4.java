/*
 * Drives a five-part drop-down filter bar for customers, with stage, industry, intention, source
 * and contact at positions 0 to 4. getMenuView builds the header row of titles and arrows, and
 * getContentView builds one single-select list per position in the same order. Both must run
 * before the open, close and reset methods, because those use the views they store. Opening a
 * position reloads its options from BCustomerConfigRepo, preselects the last chosen value and
 * highlights its title while the other four titles are restored. A pick is stored in the field for
 * the open position and sent to the matching OnMenuItemClickListener method.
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

public class CustomerMainMenuAdapter4 extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String TAG = "CustomerMainMenuAdapter";

    /**
     * One single-select list per position; getContentView creates them and onMenuOpen reloads
     * them.
     */
    private MenuSingleSelectView stageView, industryView, intentionView, sourceView, contactView;
    /**
     * Header title labels; the reset methods show the stored choice or a fixed label here.
     */
    private TextView tvStage, tvIndustry, tvIntention, tvContact, tvSource;
    private FontTextView ftvStageArrow, ftvIndustryArrow, ftvIntentionArrow, ftvContactArrow, ftvSourceArrow;
    /**
     * Last value picked at each position, written only by onClickListener; null or "全部" counts as
     * no filter in the reset methods.
     */
    private String stage, industry, intention, contact, source;
    private CustomerSorting sorting;

    /**
     * Receives picks; it must be set before the first pick, or onClickListener throws a
     * NullPointerException.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public CustomerMainMenuAdapter4(Context context) {
        super(context);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T onMenuItemClickListener) {
        // The cast needs an OnMenuItemClickListener; any other BaseMenuItemClickListener type
        // throws ClassCastException here.
        this.onMenuItemClickListener = (OnMenuItemClickListener) onMenuItemClickListener;
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu4, parent, false);
        tvStage = view.findViewById(R.id.tv_stage);
        tvIndustry = view.findViewById(R.id.tv_industry);
        tvIntention = view.findViewById(R.id.tv_intention);
        tvSource = view.findViewById(R.id.tv_source);
        tvContact = view.findViewById(R.id.tv_contact);
        ftvStageArrow = view.findViewById(R.id.ftv_stage_arrow);
        ftvIndustryArrow = view.findViewById(R.id.ftv_industry_arrow);
        ftvIntentionArrow = view.findViewById(R.id.ftv_intention_arrow);
        ftvSourceArrow = view.findViewById(R.id.ftv_source_arrow);
        ftvContactArrow = view.findViewById(R.id.ftv_contact_arrow);
        // Header clicks are wired only if listener is already set when the header is built; a
        // listener set later never gets these clicks. Each cell reports its fixed index, matching
        // the order of getContentView.
        if (listener != null) {
            view.findViewById(R.id.ll_stage).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_industry).setOnClickListener(v -> listener.onMenuClickListener(1));
            view.findViewById(R.id.ll_intention).setOnClickListener(v -> listener.onMenuClickListener(2));
            view.findViewById(R.id.ll_source).setOnClickListener(v -> listener.onMenuClickListener(3));
            view.findViewById(R.id.ll_contact).setOnClickListener(v -> listener.onMenuClickListener(4));
        }
        return view;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        // The list order here (stage, industry, intention, source, contact) defines positions 0 to
        // 4 used by onMenuOpen, onMenuClose and onClickListener, so it must match the header
        // indices.
        List<View> views = new LinkedList<>();
        stageView = new MenuSingleSelectView(mContext);
        stageView.setViewGroup(parent);
        stageView.setList(BCustomerConfigRepo.getStageList());
        stageView.setOnSingleItemClickListener(this);
        views.add(stageView.getView());

        industryView = new MenuSingleSelectView(mContext);
        industryView.setViewGroup(parent);
        industryView.setOnSingleItemClickListener(this);
        industryView.setList(BCustomerConfigRepo.getIndustryList());
        views.add(industryView.getView());

        intentionView = new MenuSingleSelectView(mContext);
        intentionView.setViewGroup(parent);
        intentionView.setOnSingleItemClickListener(this);
        intentionView.setList(BCustomerConfigRepo.getIntentionList());
        views.add(intentionView.getView());

        sourceView = new MenuSingleSelectView(mContext);
        sourceView.setViewGroup(parent);
        sourceView.setOnSingleItemClickListener(this);
        sourceView.setList(BCustomerConfigRepo.getSourceList());
        views.add(sourceView.getView());

        contactView = new MenuSingleSelectView(mContext);
        contactView.setViewGroup(parent);
        contactView.setOnSingleItemClickListener(this);
        contactView.setList(BCustomerConfigRepo.getContactList());
        views.add(contactView.getView());

        return views;
    }

    @Override
    public void onMenuOpen(int position) {
        Log.w(TAG, "onMenuOpen: " + position + 0);
        super.onMenuOpen(position);
        // Only positions 0 to 4 are handled; any other value changes nothing after the base call.
        if (position == 0) {
            // Options are fetched again on each open, so config changes made since the last open
            // show up; the stored pick is then reapplied as the default.
            stageView.setList(BCustomerConfigRepo.getStageList());
            stageView.setDefaultVal(stage);
            tvStage.setTextColor(mThemeColor);
            ftvStageArrow.setText(arrowUp, mThemeColor);

            // Only one menu is open at a time visually, so the four other titles go back to their
            // stored-value state and lose any highlight left from an earlier open.
            resetIndustryTitleView();
            resetIntentionTitleView();
            resetSourceTitleView();
            resetContactTitleView();
        } else if (position == 1) {
            industryView.setList(BCustomerConfigRepo.getIndustryList());
            industryView.setDefaultVal(industry);
            tvIndustry.setTextColor(mThemeColor);
            ftvIndustryArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIntentionTitleView();
            resetSourceTitleView();
            resetContactTitleView();
        } else if (position == 2) {
            intentionView.setList(BCustomerConfigRepo.getIntentionList());
            intentionView.setDefaultVal(intention);
            tvIntention.setTextColor(mThemeColor);
            ftvIntentionArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIndustryTitleView();
            resetSourceTitleView();
            resetContactTitleView();
        } else if (position == 3) {
            sourceView.setList(BCustomerConfigRepo.getSourceList());
            sourceView.setDefaultVal(source);
            tvSource.setTextColor(mThemeColor);
            ftvSourceArrow.setText(arrowUp, mThemeColor);

            resetStageTitleView();
            resetIndustryTitleView();
            resetIntentionTitleView();
            resetContactTitleView();
        } else if (position == 4) {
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

    @Override
    public void onMenuClose(int position) {
        // Closing restores just that position's title, which turns the arrow down and shows the
        // new pick if one was made.
        if (position == 0) {
            resetStageTitleView();
        } else if (position == 1) {
            resetIndustryTitleView();
        } else if (position == 2) {
            resetIntentionTitleView();
        } else if (position == 3) {
            resetSourceTitleView();
        } else if (position == 4) {
            resetContactTitleView();
        }
    }

    /**
     * Refreshes all five header titles from the stored picks.
     */
    public void setSearchBean(String contactName, String phone, CustomerSorting sorting) {
        resetStageTitleView();
        resetIndustryTitleView();
        resetIntentionTitleView();
        resetSourceTitleView();
        resetContactTitleView();
    }

    /**
     * Example: stage null, empty or "全部" gives the label "阶段" in mNormalTextColor; stage "X" gives
     * "X" in mThemeColor. In both cases the arrow is drawn as arrowDown with the icon font in that
     * same color.
     */
    public void resetStageTitleView() {
        String resetName = this.stage;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(this.stage) || StringUtils.equals("全部", this.stage)) {
            color = mNormalTextColor;
            resetName = "阶段";
        }
        tvStage.setText(resetName);
        tvStage.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Same rule as resetStageTitleView, using industry and the fixed label "行业".
     */
    public void resetIndustryTitleView() {
        String resetName = this.industry;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(this.industry) || StringUtils.equals("全部", this.industry)) {
            color = mNormalTextColor;
            resetName = "行业";
        }
        tvIndustry.setText(resetName);
        tvIndustry.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvIndustryArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Same rule, using intention and the fixed label "意向".
     */
    public void resetIntentionTitleView() {
        String resetName = this.intention;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(this.intention) || StringUtils.equals("全部", this.intention)) {
            color = mNormalTextColor;
            resetName = "意向";
        }
        tvIntention.setText(resetName);
        tvIntention.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvIntentionArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Same rule, using source and the fixed label "来源".
     */
    public void resetSourceTitleView() {
        String resetName = this.source;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(this.source) || StringUtils.equals("全部", this.source)) {
            color = mNormalTextColor;
            resetName = "来源";
        }
        tvSource.setText(resetName);
        tvSource.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvSourceArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Same rule, using contact and the fixed label "联系".
     */
    public void resetContactTitleView() {
        String resetName = this.contact;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(this.contact) || StringUtils.equals("全部", this.contact)) {
            color = mNormalTextColor;
            resetName = "联系";
        }
        tvContact.setText(resetName);
        tvContact.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvContactArrow, "MyIconFont", arrowDown, color);
    }

    @Override
    public void onClickListener(String value) {
        // This placeholder option shows a toast and returns before anything is stored or sent on,
        // so the previous pick stays in place.
        if (value.equals("暂无选项")) {
            ToastUtils.showMessage("暂无其他选项");
            return;
        }
        // currentOpenPosition decides which field and callback get the value; each callback also
        // receives that position as its second argument.
        if (currentOpenPosition == 0) {
            stage = value;
            onMenuItemClickListener.onStageListener(value, 0);
        } else if (currentOpenPosition == 1) {
            industry = value;
            onMenuItemClickListener.onIndustryListener(value, 1);
        } else if (currentOpenPosition == 2) {
            intention = value;
            onMenuItemClickListener.onIntentionListener(value, 2);
        } else if (currentOpenPosition == 3) {
            source = value;
            onMenuItemClickListener.onSourceListener(value, 3);
        } else if (currentOpenPosition == 4) {
            contact = value;
            onMenuItemClickListener.onContactListener(value, 4);
        }
    }

    /**
     * Listener type required by setOnMenuItemClickListener; it has one method per menu position.
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {

        void onStageListener(String value, int pos);

        void onIndustryListener(String value, int pos);

        void onIntentionListener(String value, int pos);

        void onSourceListener(String value, int pos);

        void onContactListener(String value, int pos);

    }

}
