/*
 * Base for full-screen, bottom-anchored search filter dialogs. A subclass supplies the layout and
 * initView, and handles the clear and confirm buttons. onCreateView inflates the layout, finds the
 * shared containers, then calls initView and initDateTypeView in that order. The current choices
 * live in protected fields (connect, source, label, beginDate, endDate, dateType), which the chip,
 * date and date-type click handlers rewrite, and which the subclass reads when confirm is pressed.
 * setCustomerConfig must run before the view is built, because the select sections read the option
 * lists it fills.
 */
package com.welrolor.lianlian.np.component.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.base.BaseSearch;
import com.welrolor.lianlian.np.component.BottomSearchButton;
import com.welrolor.lianlian.np.component.SelectTitleText;
import com.welrolor.lianlian.np.component.search.DateSelectGroup;
import com.welrolor.lianlian.np.constant.DateType;
import com.welrolor.lianlian.np.iface.OnCheckBoxClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.Date;
import java.util.List;

public abstract class BaseSearchDialog<T extends BaseSearch> extends DialogFragment
        implements DialogInterface.OnDismissListener, View.OnClickListener {
    private static final String TAG = BaseSearchDialog.class.getSimpleName();


    /**
     * Each single-choice value holds the chosen option, or "" once the user deselects it in its
     * section.
     */
    protected String connect;
    protected List<String> connectList;
    protected String source;
    protected List<String> sourceList;
    protected String label;
    protected List<String> labelList;
    /**
     * Written by the DateSelectGroup callback in initDateView whenever a range is picked.
     */
    protected Date beginDate;
    protected Date endDate;
    protected DateTimePicker mDatePicker;
    protected List<String> poolList;
    protected List<String> cluePoolList;

    protected View dialogView;
    protected CustomerConfig customerConfig;
    protected T baseSearch;
    protected OnSearchDialogGetResultListener<T> onSearchDialogGetResultListener;

    protected LinearLayout datePickerParent, llRoot;
    protected LayoutInflater mInflater;

    protected Integer mThemeColor;
    protected Integer mNormalTextColor;

    protected DateType dateType;
    protected LinearLayout llDateType;
    protected List<String> dateTypeList;

    /**
     * Prepended by transformConfig to every non-empty option list, so it shows as the first chip.
     */
    protected final static String ALL = "全部";

    public void setOnSearchDialogGetResultListener(OnSearchDialogGetResultListener<T> onSearchDialogGetResultListener) {
        this.onSearchDialogGetResultListener = onSearchDialogGetResultListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also dismisses the fragment, whatever closed the dialog; not while the view is torn down
        // after the state was saved (a rotation), where the fragment is restored with its dialog.
        if (!isStateSaved()) this.dismiss();
    }

    /**
     * Renders the string resource as an icon glyph by drawing it with the "MyIconFont" typeface.
     */
    protected void setTextFont(FontTextView fontTextView, int resource) {
        FontUtils.INSTANCE.setTextFont(fontTextView, "MyIconFont", ResourceUtils.getString(resource));
    }

    /**
     * Each call rebuilds all five option lists from the given config through transformConfig.
     */
    public void setCustomerConfig(CustomerConfig customerConfig) {
        this.customerConfig = customerConfig;
        transformConfig();
    }

    public void setCusClueSearch(T search) {
        this.baseSearch = search;
    }

    abstract protected int getLayout();

    /**
     * Sizing is done here, where the dialog's window exists: it fills the screen and is anchored
     * to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so that later section builders can inflate items without needing a parameter.
        mInflater = inflater;
        dialogView = inflater.inflate(getLayout(), container);
        datePickerParent = dialogView.findViewById(R.id.ll_date_picker_parent);
        llRoot = dialogView.findViewById(R.id.ll_root);
        // Stored for subclasses; the chip styling below reads the colour resources directly.
        mThemeColor = getResources().getColor(R.color.themeColor);
        mNormalTextColor = getResources().getColor(R.color.textColor4);

        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        LinearLayout llHide = dialogView.findViewById(R.id.ll_hide);
        llHide.setOnClickListener(v -> dismiss());

        // Created before initView so that subclass setup can already use the picker.
        mDatePicker = new DateTimePicker().getInstance(getContext());
        // initView runs first, so a subclass may set dateTypeList and dateType there before
        // initDateTypeView reads them.
        initView();
        initDateTypeView();

        return dialogView;
    }

    abstract protected void initView();

    protected void initSourceView() {
        // The current value is wrapped in a list that initSelectView mutates in place as the user
        // taps chips.
        List<String> source = ArrayUtils.createList(new String[]{this.source});

        // Single-choice mode: an emptied list, after tapping the selected chip again, stores ""
        // instead of an option.
        initSelectView(sourceList, "来源", source, 1, data -> {
            if (data != null && data.size() != 0) {
                this.source = data.get(0);
            } else {
                this.source = "";
            }
        });
    }

    /**
     * Same pattern as the source section, writing the label field.
     */
    protected void initLabelView() {
        List<String> label = ArrayUtils.createList(new String[]{this.label});

        initSelectView(labelList, "标签", label, 1, data -> {
            if (data != null && data.size() != 0) {
                this.label = data.get(0);
            } else {
                this.label = "";
            }
        });
    }

    /**
     * Takes its option list as a parameter rather than reading the connectList field, though its
     * result still goes into the connect field.
     */
    protected void initConnectView(List<String> connectList) {
        List<String> mConnect = ArrayUtils.createList(new String[]{connect});

        initSelectView(connectList, "联系", mConnect, 1, data -> {
            if (data != null && data.size() != 0) {
                connect = data.get(0);
            } else {
                connect = "";
            }
        });
    }

    /**
     * 初始化选择
     *
     * @param selection       可供选择的内容
     * @param title           标题
     * @param selectedContent 选中的内容
     * @param type            选择的类型   0:多选   1:单选
     * @param listener        选择结果的回调
     */
    protected void initSelectView(List<String> selection, String title, List<String> selectedContent, int type, OnCheckBoxClickListener listener) {
        this.initSelectView(selection, title, selectedContent, llRoot, type, listener);
    }

    /**
     * Builds a titled section of tappable chips, appends it to parent and reports every change
     * through listener. In single mode (type 1), a tap clears all highlights first. So with [A]
     * selected, tapping B gives [B], and tapping B again gives [].
     */
    protected void initSelectView(List<String> selection, String title, final List<String> selectedContent, LinearLayout parent, final int type, OnCheckBoxClickListener listener) {
        // Inflated without a parent; the section is attached to parent only after all chips are
        // added.
        View v = mInflater.inflate(R.layout.dialog_wll_radio_checkbox_select, null);
        FlowLinearLayout wllRoot = v.findViewById(R.id.wll_root);
        SelectTitleText sttTitle = v.findViewById(R.id.stt_title);
        FontTextView mtvArrow = v.findViewById(R.id.mtv_arrow);

        // With no options the method returns before parent.addView, so no section appears at all.
        if (null == selection || selection.size() == 0) {
            sttTitle.setVisibility(View.GONE);
            return;
        } else {
            sttTitle.setVisibility(View.VISIBLE);
        }
        sttTitle.setText(title);
        wllRoot.removeAllViews();
        // The collapse arrow is offered only when there are 9 or more options.
        mtvArrow.setVisibility(selection.size() >= 9 ? View.VISIBLE : View.GONE);
        for (String data : selection) {
            View item = mInflater.inflate(R.layout.item_customer_selector, wllRoot, false);
            TextView tvItem = item.findViewById(R.id.tv_item);
            tvItem.setText(data);
            // Chips already in selectedContent start highlighted, which reflects the earlier state
            // when the dialog opens.
            if (selectedContent.contains(data)) {
                tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_selected_item));
                tvItem.setTextColor(getResources().getColor(R.color.themeColor));
            }
            tvItem.setOnClickListener(v1 -> {
                // Radio behaviour: every chip is restyled as normal before the tapped one is
                // toggled below.
                if (1 == type && wllRoot.getChildCount() != 0) {
                    for (int i = 0; i < wllRoot.getChildCount(); i++) {
                        View childAt = wllRoot.getChildAt(i);
                        TextView childItem = childAt.findViewById(R.id.tv_item);
                        childItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_normal_item));
                        childItem.setTextColor(getResources().getColor(R.color.textColor2));
                    }
                }
                // The tap toggles: a selected option is removed, and an unselected one is added;
                // in single mode the list is emptied before the add.
                if (selectedContent.contains(data)) {
                    tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_normal_item));
                    tvItem.setTextColor(getResources().getColor(R.color.textColor2));
                    selectedContent.remove(data);
                } else {
                    tvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_selected_item));
                    tvItem.setTextColor(getResources().getColor(R.color.themeColor));
                    if (1 == type) selectedContent.clear();
                    selectedContent.add(data);
                }
                // The listener gets the same mutable list object each time, not a copy.
                listener.onCheckClickListener(selectedContent);
            });
            // Assigned once per chip; every assignment is the same, so the last one stands. It
            // toggles the chip container, with the up icon while collapsed.
            mtvArrow.setOnClickListener(v12 -> {
                if (wllRoot.getVisibility() == View.VISIBLE) {
                    setTextFont(mtvArrow, R.string.font_arrow_up);
                    wllRoot.setVisibility(View.GONE);
                } else {
                    setTextFont(mtvArrow, R.string.font_arrow_down);
                    wllRoot.setVisibility(View.VISIBLE);
                }
            });
            wllRoot.addView(item);
        }
        parent.addView(v);
    }

    /**
     * Delegates the date UI to DateSelectGroup, seeded with the current range; picked dates flow
     * back into beginDate and endDate.
     */
    protected void initDateView() {
        LinearLayout llDateRoot = dialogView.findViewById(R.id.ll_date_root);

        DateSelectGroup dateSelectGroup = DateSelectGroup.getInstance();
        dateSelectGroup.initView(getContext(), llDateRoot, datePickerParent, beginDate, endDate, (pickedBegin, pickedEnd) -> {
            beginDate = pickedBegin;
            endDate = pickedEnd;
        });
    }

    /**
     * The subclass must call this once its layout contains the bsb view; both buttons forward to
     * the abstract hooks.
     */
    protected void initBottomBtn() {
        BottomSearchButton bsb = dialogView.findViewById(R.id.bsb);
        TextView tvClear = bsb.findViewById(R.id.tv_clear);
        TextView tvConfirm = bsb.findViewById(R.id.tv_confirm);

        tvClear.setOnClickListener(v -> onClearClickListener());
        tvConfirm.setOnClickListener(v -> onConfirmClickListener());
    }

    protected abstract void onClearClickListener();

    protected abstract void onConfirmClickListener();

    /**
     * Builds the equal-width row of date-type tabs and highlights the one whose text matches
     * dateType's key. The row is left empty when no list is set.
     */
    private void initDateTypeView() {
        llDateType = dialogView.findViewById(R.id.ll_datetype_root);
        llDateType.removeAllViews();
        if (dateTypeList == null || dateTypeList.size() == 0) {
            return;
        }

        // A zero width with weight 1 splits the row evenly; the same params object is shared by
        // every tab.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        for (String dateTypeStr : dateTypeList) {
            View dateTypeView = mInflater.inflate(R.layout.item_date_search, null);

            TextView textView = dateTypeView.findViewById(R.id.textview);
            textView.setText(dateTypeStr);
            if (StringUtils.equals(dateTypeStr, dateType.getKey())) {
                setSelected(textView);
            } else {
                setUnSelected(textView);
            }

            // The tag carries the tab's text so that onClick can match tabs without reading their
            // displayed text.
            textView.setTag(dateTypeStr);
            // The dialog itself is the listener, so onClick below serves only these tabs.
            textView.setOnClickListener(this);

            llDateType.addView(dateTypeView, layoutParams);
        }
    }

    /**
     * Selected and unselected tabs differ in size (15 vs 13 dip), weight and colour.
     */
    private void setSelected(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ResourceUtils.getColor(R.color.textColor2));
    }

    private void setUnSelected(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(ResourceUtils.getColor(R.color.textColor6));
    }

    /**
     * Restyles every tab by comparing tags, then maps the tapped tab's text back to a DateType.
     */
    @Override
    public void onClick(View v) {
        TextView textView = ((TextView) v);
        String text = (String) textView.getTag();

        int childCount = llDateType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = llDateType.getChildAt(i);
            TextView textView1 = childAt.findViewById(R.id.textview);

            String tag = (String) textView1.getTag();
            if (StringUtils.equals(text, tag)) {
                setSelected(textView1);
            } else {
                setUnSelected(textView1);
            }
        }

        dateType = DateType.getDateTypeByKey(text);
    }

    /**
     * Implemented by the caller to receive the filled search object when the subclass confirms.
     */
    public interface OnSearchDialogGetResultListener<T> {
        void onSearchDialogConfirm(T baseSearch);
    }

    /**
     * Reloads each list from the config and puts ALL at index 0 when the list has entries. For
     * example, sources [A, B] become [ALL, A, B]. An empty list stays empty, so initSelectView
     * shows no section for it.
     */
    private void transformConfig() {
        connectList = CustomerConfigRepo.getConnectList(customerConfig);
        if (connectList.size() != 0) {
            connectList.add(0, ALL);
        }
        sourceList = CustomerConfigRepo.getSourceList(customerConfig);
        if (sourceList.size() != 0) {
            sourceList.add(0, ALL);
        }
        labelList = CustomerConfigRepo.getLabelList(customerConfig);
        if (labelList.size() != 0) {
            labelList.add(0, ALL);
        }
        poolList = CustomerConfigRepo.getCustomerPoolList(customerConfig);
        if (poolList.size() != 0) {
            poolList.add(0, ALL);
        }
        cluePoolList = CustomerConfigRepo.getCluePoolList(customerConfig);
        if (cluePoolList.size() != 0) {
            cluePoolList.add(0, ALL);
        }
    }
}
