/*
 * Creates or edits one customer record. onCreate injects the extras, loads the stored
 * CustomerConfig and fills three ordered field maps in initData. initView then builds the normal
 * and extension rows from those maps, and the detail section is built later, once the view model
 * publishes a "custom_field" list. Selector dialogs write the user's choice either into plain
 * String fields such as source or stage, or into the map entry under the field code. saveCustomer
 * reads both, together with the live text rows kept in viewMap, into one RequestMap for
 * AddCustomerViewModel. The save observer shows a toast, posts EventBus refresh events and closes
 * the screen after a 500 ms delay.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.annotation.AutoWired;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.component.MultiEditText;
import com.welrolor.lianlian.np.component.MyAreaPicker;
import com.welrolor.lianlian.np.component.MyDatePicker;
import com.welrolor.lianlian.np.component.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.component.edittext.AddCustomerEditText;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.ActivityAddCustomerBinding;
import com.welrolor.lianlian.np.http.AreaHttp;
import com.welrolor.lianlian.np.iface.OnPreventMultiClickListener;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.utils.InjectUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyArrayUtils;
import com.welrolor.lianlian.np.utils.MyReflectUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.MyViewUtils;
import com.welrolor.lianlian.np.utils.PhoneNumberUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;
import com.welrolor.lianlian.np.view.fragment.customer.common.CustomerCommon;
import com.welrolor.lianlian.np.viewmodel.AddCustomerViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 创建/编辑客户页面
 */
public class AddCustomerActivity extends BaseActivity implements OnPreventMultiClickListener {

    /**
     * Log tag used for the request dump in saveCustomer and for the custom field list dump in
     * observeCustomerConfig.
     */
    private static final String TAG = "AddCustomerActivity";

    /**
     * Passed as the result code, not as a request code, to setResult when a non-clue save
     * succeeds; the caller reads the "customer" JSON extra from that result.
     */
    private static final int REQUEST_CODE3 = 2003;

    /**
     * Inflated by DataBindingUtil in onCreate; every row container and phone row below is reached
     * through it.
     */
    private ActivityAddCustomerBinding binding;
    /**
     * Scoped to this activity by ViewModelProvider; it serves both the config lists read in
     * observeCustomerConfig and the save result read in observeSaveCustomer.
     */
    private AddCustomerViewModel viewModel;

    /**
     * 常用基础字段的值
     */
    private Map<String, String> normalMap;
    /**
     * 扩展区域的自定义字段的值
     */
    private Map<String, String> extendMap;

    /**
     * Values for the collapsible detail section. Keys are fixed labels such as "证件号码" or "城市", or
     * config field codes. It starts as CustomerCommon.getCustomFieldMap(), is pruned and refilled
     * when the custom_field list arrives, and date and selector rows write their chosen values
     * back into it.
     */
    private Map<String, String> detailsMap;

    /**
     * Maps a field code to the text row built for it, so that saveCustomer can read the typed
     * value. Only config rows of type "1" (single line) and "2" (multi line) are registered, and a
     * rebuilt row replaces the earlier entry under the same key.
     */
    private Map<String, View> viewMap;

    /**
     * Filled by InjectUtils.injectAutoWired from the "customer" key. Null means a new customer;
     * non-null selects the edit or clue path in initData and supplies the owner and clue ids used
     * on save.
     */
    @AutoWired("customer")
    private Customer customer;
    /**
     * Sent as "id" on save. It stays 0 for a new customer and takes customer.getId() when editing.
     */
    private Long customerId;

    /**
     * Starts from the "phone" extra and is replaced by customer.getPhone() when editing.
     * saveCustomer replaces it with the typed text only when that text contains no "*", so a
     * masked display keeps the real number held here.
     */
    @AutoWired("phone")
    private String normalPhone;

    /**
     * Masking mode used to display the phones of a new customer; for an existing customer,
     * initNormalView derives the masking from the customer's owner instead.
     */
    @AutoWired("numberShow")
    private CusConfigManager.NumberShow numberShow;

    /**
     * Follows the same rule as normalPhone: a masked "*" display never overwrites it, and spaces
     * are stripped before validation and sending.
     */
    private String urgentPhone = "";
    /**
     * True when the customer comes from a clue. The title then reads "创建客户", and a successful save
     * posts "refresh_clue" and opens MainActivity instead of returning a result.
     */
    @AutoWired("isClue")
    private boolean isClue;
    /**
     * Label names chosen in the "标签" dialog, sent comma-joined as "label". When editing, they come
     * from customer.getLabel() split on commas. For a new customer the list stays null until a
     * label dialog is confirmed, and each confirmation replaces it with a fresh list.
     */
    private List<String> selectedLabel;
    /**
     * Initial state of the collect switch. initData recomputes it as customer.getCollected() == 1,
     * and on save the switch's current state is sent as 1 or 0 instead.
     */
    @AutoWired("isCollect")
    private boolean collected;
    /**
     * Sent on save only when both this and updateId are non-empty. On success, "callItem"
     * additionally posts "refresh_call_record" and "smsItem" posts "refresh_sms_record".
     */
    @AutoWired("updateType")
    private String updateType;
    @AutoWired("updateId")
    private String updateId;
    /**
     * Display names currently picked for the fixed selectors. saveCustomer turns source, sort,
     * stage, level, industry, tag and gender into ids through the matching CusConfigManager
     * getter; an empty string means nothing is chosen.
     */
    private String source = "";
    private String stage = "";
    private String nextConnect = "";
    private String sort = "";
    private String gender = "";
    /**
     * Plain area names from the area picker. They are sent unchanged as province and city, and
     * they also seed the picker's default selection.
     */
    private String province = "";
    private String city = "";
    private String industry = "";
    private String level = "";

    /**
     * Only used to prefill the name row; saveCustomer reads the row's current text into a local
     * variable of the same name.
     */
    private String name = "";
    private String tag = "";

    /**
     * Locally cached field configuration, which may be null. When it is null, cusFields stays
     * null, no config fields enter the maps, and the CusConfigManager lookups receive null.
     */
    private CustomerConfig customerConfig;
    /**
     * Config items that initData filters by type "3" and display area "2" or "1" to decide which
     * custom fields join normalMap or extendMap.
     */
    private List<CustomerConfig.ConfigItem> cusFields = null;

    // 所有的可选择的字段
    private List<String> stageList;
    /**
     * Each list is filled by appending from the view model's config map in observeCustomerConfig;
     * each holds the option names offered by one selector dialog.
     */
    private List<String> sourceList;
    private List<String> tagList;
    private List<String> sortList;
    private List<String> labelList;
    private List<String> industryList;
    private List<String> levelList;
    /**
     * Field codes allowed in the detail section. A non-empty list shows the expand row and decides
     * which detailsMap keys survive.
     */
    private List<String> customFieldList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens, so the layout keeps its
        // height while the focused input is shifted into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Injection has to come first, because initData and initView read customer, phone,
        // numberShow and the flags it fills.
        InjectUtils.injectAutoWired(this);
        // Default id for a new customer; initData overwrites it when a customer was passed in.
        customerId = 0L;
        // LinkedHashMap keeps insertion order, and that order is the order in which initNormalView
        // and initExtendView add rows; the fixed keys therefore appear first.
        normalMap = new LinkedHashMap<>();
        extendMap = new LinkedHashMap<>();
        viewMap = new HashMap<>();
        customerConfig = LocalStorageUtils.getCustomerConfig();
        if (customerConfig != null) {
            cusFields = customerConfig.getCustomerSelectField();
        }
        // Starting key set for the detail section; observeCustomerConfig prunes it to the
        // custom_field list before the section is built.
        detailsMap = CustomerCommon.getCustomFieldMap();

        // The binding must exist before initData, which sets the title and memo text through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer);
        viewModel = new ViewModelProvider(this).get(AddCustomerViewModel.class);
        binding.setLifecycleOwner(this);
        // Registers this activity as the prevent-multi-click listener for the expand row; onClick
        // below handles the tap.
        MyViewUtils.preventMultiClick(this, binding.llShow);
        // The title bar's right-hand action starts the save.
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> saveCustomer());
        // Creates the option lists and attaches the config observer before the request below, so
        // the first config result has lists to fill.
        observeCustomerConfig();

        // initData must run before initView, because the rows are built by iterating the maps it
        // fills.
        initData();
        initView();
        // Triggers the config load whose result reaches observeCustomerConfig; that result may
        // later rebuild the detail section.
        viewModel.getCustomerConfig();

        // The save observer is attached before any save can be triggered from the title bar.
        observeSaveCustomer();

        // A touch-down or drag on the scroll view hides the keyboard when an editor is active.
        binding.svRoot.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent != null && (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN)) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isAcceptingText()) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls.
            return false;
        });
    }

    /**
     * Seeds the maps from the injected customer, or with empty values for a new one. Fixed keys
     * are inserted first so that they come first in the normal section. Each config item of type
     * "3" with display area "2" or "1" then adds one entry: area "2" goes to normalMap, and area
     * "1" goes to extendMap.
     */
    private void initData() {
        if (customer != null) {
            // A clue being turned into a customer shares this path; only the title differs.
            if (isClue) {
                binding.titleBar.setTitle("创建客户");
            } else {
                binding.titleBar.setTitle("编辑客户");
            }
            name = customer.getName();
            normalPhone = customer.getPhone();
            urgentPhone = customer.getUrgentPhone();
            customerId = customer.getId();
            // A null collected value counts as not collected.
            collected = customer.getCollected() != null && customer.getCollected() == 1;

            selectedLabel = new ArrayList<>();

            gender = customer.getmSex();
            source = customer.getSource();
            stage = customer.getStage();
            level = customer.getLevel();
            sort = customer.getSort();
            tag = customer.getmTag();
            nextConnect = customer.getNextContactTime();
            province = customer.getProvince();
            city = customer.getCity();
            industry = customer.getmIndustry();
            binding.metMemo.setValue(customer.getRemark());
            // The emptiness check avoids adding the single empty string that splitting "" would
            // give.
            if (StringUtils.isNotEmpty(customer.getLabel())) {
                selectedLabel.addAll(Arrays.asList(customer.getLabel().split(",")));
            }

            // For these fixed keys the stored value is the display name itself, not a code.
            normalMap.put("来源", source);
            normalMap.put("分类", sort);
            normalMap.put("阶段", stage);
            normalMap.put("等级", level);
            normalMap.put("标签", customer.getLabel());
            normalMap.put("待联时间", nextConnect);

            if (cusFields != null && cusFields.size() != 0) {
                for (CustomerConfig.ConfigItem configItem : cusFields) {
                    // Only items of type "3" in area "2" or "1" become form fields here; other
                    // items are ignored.
                    if ((StringUtils.equals("2", configItem.getDisplayArea()) || StringUtils.equals("1", configItem.getDisplayArea())) && StringUtils.equals("3", configItem.getType())) {
                        String fieldType = configItem.getFieldType();
                        // The item code doubles as the Customer property name, and MyReflectUtils
                        // reads the value under it.
                        Object value = MyReflectUtils.getValueByFieldName(configItem.getItemCode(), customer);
                        if (StringUtils.isNotEmpty((String) value)) {
                            // Single-select types "6" and "4" store an option code. The option
                            // list is read by reflection from customerConfig under the same item
                            // code, and the matching option's name is stored. For example, value
                            // "2" with options 1:A and 2:B stores "B". When no option matches, no
                            // entry is added for this field.
                            if (StringUtils.equals(fieldType, "6")
                                    || StringUtils.equals(fieldType, "4")) {
                                List<CustomerConfig.ConfigItem> configItemList = (List<CustomerConfig.ConfigItem>) MyReflectUtils.getValueByFieldName(configItem.getItemCode(), customerConfig);
                                if (configItemList != null && configItemList.size() != 0) {
                                    for (CustomerConfig.ConfigItem configItem_ : configItemList) {
                                        if (StringUtils.equals((String) value, configItem_.getItemCode())) {
                                            if (StringUtils.equals("2", configItem.getDisplayArea())) {
                                                normalMap.put(configItem.getItemCode(), MyStringUtils.null2Empty(configItem_.getItemName()));
                                            } else {
                                                extendMap.put(configItem.getItemCode(), MyStringUtils.null2Empty(configItem_.getItemName()));
                                            }
                                            break;
                                        }
                                    }

                                }
                            } else if (StringUtils.equals(fieldType, "5")
                                    || StringUtils.equals(fieldType, "7")) {
                                // Multi-select types "5" and "7" keep the comma-separated code
                                // string unchanged; the init*View methods translate it into names
                                // for display.
                                if (StringUtils.equals("2", configItem.getDisplayArea())) {
                                    normalMap.put(configItem.getItemCode(), MyStringUtils.null2Empty((String) value));

                                } else {
                                    extendMap.put(configItem.getItemCode(), MyStringUtils.null2Empty((String) value));
                                }

                            } else if (StringUtils.equals(fieldType, "1")
                                    || StringUtils.equals(fieldType, "2")
                                    || StringUtils.equals(fieldType, "3")) {
                                // Text and date types "1", "2" and "3" keep the raw value, with
                                // null turned into an empty string.
                                if (StringUtils.equals("2", configItem.getDisplayArea())) {

                                    normalMap.put(configItem.getItemCode(), MyStringUtils.null2Empty((String) value));
                                } else {
                                    extendMap.put(configItem.getItemCode(), MyStringUtils.null2Empty((String) value));
                                }
                            }
                        } else {
                            // An empty value still creates an entry, so the row is shown with the
                            // "请选择" hint or an empty input.
                            if (StringUtils.equals("2", configItem.getDisplayArea())) {
                                normalMap.put(configItem.getItemCode(), "");
                            } else {
                                extendMap.put(configItem.getItemCode(), "");
                            }
                        }

                    }
                }
            }

        } else {
            // A new customer gets the same fixed keys with empty values, so every selector starts
            // unselected.
            normalMap.put("来源", "");
            normalMap.put("分类", "");
            normalMap.put("阶段", "");
            normalMap.put("等级", "");
            normalMap.put("标签", "");
            normalMap.put("待联时间", "");

            if (cusFields != null && cusFields.size() != 0) {
                for (CustomerConfig.ConfigItem configItem : cusFields) {
                    // Same filter as the edit path, but every config field starts with an empty
                    // value.
                    if ((StringUtils.equals("2", configItem.getDisplayArea()) || StringUtils.equals("1", configItem.getDisplayArea())) && StringUtils.equals("3", configItem.getType())) {
                        if (StringUtils.equals("2", configItem.getDisplayArea())) {
                            normalMap.put(configItem.getItemCode(), "");
                        } else {
                            extendMap.put(configItem.getItemCode(), "");
                        }
                    }
                }
            }
        }

    }

    private void saveCustomer() {

        // All work runs inside the network-availability callback. When the network is unavailable,
        // a toast is shown and nothing is validated or sent. Any later validation failure also
        // shows a toast and returns without calling the view model.
        NetworkUtils.isAvailableAsync(isAvailable -> {
            if (!isAvailable) {
                ToastUtils.showMessage("当前网络不可用，\n请检查你的网络设置");
                return;
            }

            // The row text may be the masked display set in initNormalView.
            String oldNormalPhone = binding.itemNormalPhone.getEtVal();
            String oldUrgentPhone = binding.itemUrgentPhone.getEtVal();

            // Text containing "*" is taken to be the masked display, so the real number in
            // normalPhone is kept. Any other text, even an empty one, replaces it.
            if (!oldNormalPhone.contains("*")) {
                normalPhone = oldNormalPhone;
            }

            if (!oldUrgentPhone.contains("*")) {
                urgentPhone = oldUrgentPhone;
            }

            // 检查手机号是否正确
            CusConfigManager.NumberShow numberShow = CusConfigManager.NumberShow.ALL_SHOW;
            // Starts from full display for a new customer; this local shadows the injected
            // numberShow field. An existing customer's mode comes from its owner type and id.
            if (customer != null) {
                numberShow = CusConfigManager.getNumberShow(customer.getOwnerType(), customer.getOwnerId());
            }
            if (numberShow == CusConfigManager.NumberShow.ALL_SHOW) {
                // 允许查看客户手机号码
                normalPhone = normalPhone.replace(" ", "");
                // Spaces are stripped first, so "12 34" is checked as "1234". The common number is
                // required only in full-display mode.
                if (StringUtils.isEmpty(normalPhone)) {
                    ToastUtils.showMessage("常用电话不能为空");
                    return;
                }
                // The number is accepted when either the mobile pattern or the phone pattern
                // matches.
                if (!PhoneNumberUtils.isMobile(normalPhone) && !PhoneNumberUtils.isPhone(normalPhone)) {
                    ToastUtils.showMessage("常用号码格式错误");
                    return;
                }

            }
            // The urgent number is optional and is validated in every display mode, but only when
            // it is non-empty after space removal.
            urgentPhone = urgentPhone.replace(" ", "");
            if (StringUtils.isNotEmpty(urgentPhone)) {
                if (!PhoneNumberUtils.isMobile(urgentPhone) && !PhoneNumberUtils.isPhone(urgentPhone)) {
                    ToastUtils.showMessage("紧急号码格式错误");
                    return;
                }
            }


            // Equal numbers are refused only when both are present; they are compared after space
            // removal.
            if (StringUtils.isNotEmpty(normalPhone) && StringUtils.isNotEmpty(urgentPhone)) {
                if (StringUtils.equals(normalPhone, urgentPhone)) {
                    ToastUtils.showMessage("常用号码和紧急号码重复");
                    return;
                }
            }

            // This local shadows the name field, so the saved name is the row's current text.
            String name = binding.itemName.getEtVal();
            String id = "";
            String age = "";
            String jobNum = "";
            String companyVal = "";
            String titleVal = "";
            String incomeVal = "";
            // An empty memo becomes "", and surrounding whitespace is trimmed before sending.
            String memoVal = StringUtils.isNotEmpty(binding.metMemo.getValue()) ? binding.metMemo.getValue() : "";
            // The switch's current state wins over the collected field that set it initially.
            int collect = binding.switchView.isOpened() ? 1 : 0;
            memoVal = StringUtils.trim(memoVal);

            // Fixed detail rows are matched by their visible title. Only AddCustomerEditText rows
            // are added to this container in initDetailsView, which the cast relies on. Config
            // text rows here carry their configured names and are read later through viewMap.
            int cnt = binding.llDetailsEt1.getChildCount();
            if (cnt > 0) {
                for (int i = 0; i < cnt; i++) {
                    AddCustomerEditText editText = (AddCustomerEditText) binding.llDetailsEt1.getChildAt(i);
                    String title = editText.getTitle();
                    if (StringUtils.equals("证件号码", title)) {
                        id = editText.getEtVal();
                    } else if (StringUtils.equals("年龄", title)) {
                        age = editText.getEtVal();
                    } else if (StringUtils.equals("职业", title)) {
                        jobNum = editText.getEtVal();
                    } else if (StringUtils.equals("公司", title)) {
                        companyVal = editText.getEtVal();
                    } else if (StringUtils.equals("职位", title)) {
                        titleVal = editText.getEtVal();
                    } else if (StringUtils.equals("收入", title)) {
                        incomeVal = editText.getEtVal();
                    }
                }
            }

            // Same title matching for the second container; a match here overrides a value read
            // from the first container.
            int cnt2 = binding.llDetailsEt2.getChildCount();
            if (cnt2 > 0) {
                for (int i = 0; i < cnt2; i++) {
                    AddCustomerEditText editText = (AddCustomerEditText) binding.llDetailsEt2.getChildAt(i);
                    String title = editText.getTitle();
                    if (StringUtils.equals("职业", title)) {
                        jobNum = editText.getEtVal();
                    } else if (StringUtils.equals("公司", title)) {
                        companyVal = editText.getEtVal();
                    } else if (StringUtils.equals("职位", title)) {
                        titleVal = editText.getEtVal();
                    } else if (StringUtils.equals("收入", title)) {
                        incomeVal = editText.getEtVal();
                    }
                }
            }


            // Fixed fields go first. Selector names are turned into ids by CusConfigManager, while
            // phones, remark, area and free text are sent as held.
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("id", customerId.toString());
            // A new customer is saved with owner type "0" and the logged-in user's id as owner. An
            // existing customer keeps its owner id unless that id is null or 0, in which case the
            // user's id is used.
            requestMap.put("ownerType", customer != null ? String.valueOf(customer.getOwnerType()) : "0");
            requestMap.put("ownerId", customer != null && customer.getOwnerId() != null && customer.getOwnerId() != 0 ? customer.getOwnerId() : LocalStorageUtils.getUid());
            requestMap.put("name", name);
            requestMap.put("phone", normalPhone);
            requestMap.put("sex", CusConfigManager.getSexId(gender));  // 性别
            requestMap.put("urgentPhone", urgentPhone);
            requestMap.put("source", CusConfigManager.getSourceId(source));
            requestMap.put("sort", CusConfigManager.getSortId(sort));
            requestMap.put("stage", CusConfigManager.getStageId(stage));
            requestMap.put("customerLevel", CusConfigManager.getLevelId(level));
            // Labels are sent as names joined by commas, for example ["a","b"] becomes "a,b"; an
            // empty or null list sends "".
            requestMap.put("label", !MyArrayUtils.isEmpty(selectedLabel) ? StringUtils.join(selectedLabel, ",") : "");
            requestMap.put("nextContactTime", nextConnect);
            requestMap.put("remark", memoVal);
            requestMap.put("collected", collect);
            requestMap.put("idCard", id);
            requestMap.put("age", age);
            requestMap.put("province", province);
            requestMap.put("city", city);
            requestMap.put("industry", CusConfigManager.getIndustryId(industry));
            requestMap.put("job", jobNum);
            requestMap.put("corporation", companyVal);
            requestMap.put("title", titleVal);
            requestMap.put("salary", incomeVal);
            requestMap.put("tag", CusConfigManager.getTagId(tag));
            // The clue id is sent only when the customer carries a non-null, non-zero one.
            if (customer != null && customer.getClueId() != null && customer.getClueId() != 0) {
                requestMap.put("clueId", customer.getClueId());
            }

            if (StringUtils.isNotEmpty(updateType) && StringUtils.isNotEmpty(updateId)) {
                requestMap.put("updateType", updateType);
                requestMap.put("updateId", updateId);
            }

            // Config fields of the normal section. Only keys accepted by
            // CusConfigManager.isExtendField are sent. Text types read the live row from viewMap,
            // while selector and date types send the value stored in the map by their dialogs.
            if (normalMap != null) {
                for (Map.Entry<String, String> entry : normalMap.entrySet()){
                    if (CusConfigManager.isExtendField(customerConfig, entry.getKey())) {
                        String type = CusConfigManager.getFieldTypeByCode(customerConfig, entry.getKey());
                        if (StringUtils.equals(type, "1")) {
                            try {
                                // The cast sits inside try, so a view of another type under this
                                // key is logged and skipped instead of ending the save.
                                AddCustomerEditText et = (AddCustomerEditText) viewMap.get(entry.getKey());
                                if (et != null) {
                                    String val = et.getEtVal();
                                    requestMap.put(entry.getKey(), val);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (StringUtils.equals(type, "2")) {
                            // Multi-line rows are read the same way; a key without a registered
                            // view sends nothing.
                            MultiEditText multiEt = (MultiEditText) viewMap.get(entry.getKey());
                            if (multiEt != null) {
                                String val = multiEt.getValue();
                                requestMap.put(entry.getKey(), val);
                            }
                        } else if (StringUtils.equals(type, "4") || StringUtils.equals(type, "6") || StringUtils.equals(type, "5") || StringUtils.equals(type, "7") || StringUtils.equals(type, "3")) {
                            // Selector and date dialogs write into normalMap rather than into a
                            // view, so the stored string is what gets sent.
                            requestMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }

            // Same rules for the extension section, whose keys come only from config items with
            // display area "1".
            if (extendMap != null) {
                for (Map.Entry<String, String> entry : extendMap.entrySet()){
                    if (CusConfigManager.isExtendField(customerConfig, entry.getKey())) {
                        // 是扩展字段
                        String type = CusConfigManager.getFieldTypeByCode(customerConfig, entry.getKey());
                        if (StringUtils.equals(type, "1")) {
                            // 输入框
                            try {
                                AddCustomerEditText et = (AddCustomerEditText) viewMap.get(entry.getKey());
                                if (et != null) {
                                    String val = et.getEtVal();
                                    requestMap.put(entry.getKey(), val);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (StringUtils.equals(type, "2")) {
                            // 多行输入框
                            MultiEditText multiEt = (MultiEditText) viewMap.get(entry.getKey());
                            if (multiEt != null) {
                                String val = multiEt.getValue();
                                requestMap.put(entry.getKey(), val);
                            }
                        } else if (StringUtils.equals(type, "4") || StringUtils.equals(type, "6") || StringUtils.equals(type, "5") || StringUtils.equals(type, "7") || StringUtils.equals(type, "3")) {
                            // 下拉选择框
                            requestMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }

            // Detail section keys. Fixed labels were already read from the row titles above; here
            // only keys accepted by isExtendField are sent, using the same per-type rules.
            if (detailsMap != null) {
                for (Map.Entry<String, String> entry : detailsMap.entrySet()){
                    if (CusConfigManager.isExtendField(customerConfig, entry.getKey())) {
                        // 是扩展字段
                        String type = CusConfigManager.getFieldTypeByCode(customerConfig, entry.getKey());
                        if (StringUtils.equals(type, "1")) {
                            // 输入框
                            AddCustomerEditText et = (AddCustomerEditText) viewMap.get(entry.getKey());
                            if (et != null) {
                                String val = et.getEtVal();
                                requestMap.put(entry.getKey(), val);
                            }
                        } else if (StringUtils.equals(type, "2")) {
                            // 多行输入框
                            MultiEditText multiEt = (MultiEditText) viewMap.get(entry.getKey());
                            if (multiEt != null) {
                                String val = multiEt.getValue();
                                requestMap.put(entry.getKey(), val);
                            }
                        } else if (StringUtils.equals(type, "4") || StringUtils.equals(type, "6") || StringUtils.equals(type, "5") || StringUtils.equals(type, "7") || StringUtils.equals(type, "3")) {
                            // 下拉选择框
                            requestMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            // A loading indicator is shown just before the request; observeSaveCustomer dismisses
            // it for every result it receives.
            ToastUtils.showLoading();

            Log.d(TAG, "saveCustomer: " + GsonUtils.toJson(requestMap));

            // The result comes back asynchronously through observeSaveResult.
            viewModel.saveCustomer(requestMap);

        });


    }

    /**
     * Builds the normal section, the extension section and the gender buttons from the state set
     * by initData. The detail section is built later, by observeCustomerConfig.
     */
    private void initView() {

        initNormalView();
        initExtendView();
        initSexView();
    }

    /**
     * 基础字段
     */
    private void initNormalView() {
        // Prefills the name row from the field that initData set from the customer.
        binding.itemName.setEtVal(name);

        // CusConfigManager.hideNumber decides between masked and full display: by the customer's
        // owner type and id when editing, and by the injected numberShow mode for a new customer.
        if (customer != null) {
            binding.itemNormalPhone.setEtVal(CusConfigManager.hideNumber(normalPhone, customer.getOwnerType(), customer.getOwnerId()));
            binding.itemUrgentPhone.setEtVal(CusConfigManager.hideNumber(urgentPhone, customer.getOwnerType(), customer.getOwnerId()));

        } else {
            binding.itemNormalPhone.setEtVal(CusConfigManager.hideNumber(normalPhone, numberShow));
            binding.itemUrgentPhone.setEtVal(CusConfigManager.hideNumber(urgentPhone, numberShow));
        }

        // A masked number cannot be edited, which is what lets saveCustomer treat "*" as
        // unchanged.
        binding.itemNormalPhone.setEditable(!binding.itemNormalPhone.getEtVal().contains("*"));
        binding.itemUrgentPhone.setEditable(!binding.itemUrgentPhone.getEtVal().contains("*"));
        binding.switchView.setOpened(collected);


        // Cleared first, so the section holds only rows from the current normalMap.
        binding.llNormalSelector.removeAllViews();
        // 未找到字段配置时沿用上一个字段的名称和类型
        String fieldName = "";
        String fieldType = "";
        // Each normalMap entry becomes a row. Fixed keys and types "4", "6", "5", "7" and "3" get
        // a tappable selector, type "1" gets a single-line text row, and type "2" gets a
        // multi-line row. Entries that match none of these get no row.
        for (Map.Entry<String, String> entry : normalMap.entrySet()) {
            CustomerConfig.ConfigItem field = CusConfigManager.getCusFieldByCode(customerConfig, entry.getKey());
            if (field != null) {
                fieldName = field.getItemName();
                fieldType = field.getFieldType();
            }

            if (StringUtils.equals("来源", entry.getKey()) ||
                    StringUtils.equals("分类", entry.getKey()) ||
                    StringUtils.equals("阶段", entry.getKey()) ||
                    StringUtils.equals("等级", entry.getKey()) ||
                    StringUtils.equals("标签", entry.getKey()) ||
                    StringUtils.equals("待联时间", entry.getKey()) ||
                    StringUtils.equals(fieldType, "4") ||
                    StringUtils.equals(fieldType, "6") ||
                    StringUtils.equals(fieldType, "5") ||
                    StringUtils.equals(fieldType, "7") ||
                    StringUtils.equals(fieldType, "3")) {
                View selectView = LayoutInflater.from(this).inflate(R.layout.layout_add_customer_selector, null);
                LinearLayout selectLayout = selectView.findViewById(R.id.ll_item);
                TextView tvSelectTitle = selectView.findViewById(R.id.tv_title);
                TextView tvSelectVal = selectView.findViewById(R.id.tv_value);

                // Config selectors show the configured field name as their title, while fixed keys
                // show the key text itself.
                if (StringUtils.equals(fieldType, "4") ||
                        StringUtils.equals(fieldType, "6") ||
                        StringUtils.equals(fieldType, "5") ||
                        StringUtils.equals(fieldType, "7") ||
                        StringUtils.equals(fieldType, "3")) {
                    tvSelectTitle.setText(fieldName);
                } else {
                    tvSelectTitle.setText(entry.getKey());
                }

                String value = entry.getValue();

                // A non-empty value is translated into display text, and the row is styled as
                // filled.
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    // Single-select types look up the option name for the stored code. When no
                    // option matches, the raw value is shown, which covers names already stored by
                    // initData.
                    if (StringUtils.equals("6", fieldType) || StringUtils.equals("4", fieldType)) {
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                value = configItem.getItemName();
                                break;
                            }
                        }
                    } else if (StringUtils.equals("5", fieldType) || StringUtils.equals("7", fieldType)) {
                        StringBuffer strBuf = new StringBuffer();
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        // Multi-select example: value "1,3" with options 1:A, 2:B, 3:C builds
                        // "A,C,", and the trailing comma is cut to show "A,C". Names follow the
                        // option order, not the stored order, and the raw string stays when
                        // nothing matches.
                        List<String> list = Arrays.asList(entry.getValue().split(","));
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (list.contains(configItem.getItemCode())) {
                                strBuf.append(configItem.getItemName());
                                strBuf.append(",");
                            }
                        }
                        if (StringUtils.isNotEmpty(strBuf) && strBuf.toString().endsWith(",")) {
                            value = strBuf.toString().substring(0, strBuf.toString().length() - 1);
                        }
                    }

                    tvSelectVal.setText(value);
                    // Filled rows use textColor2 at 17 dip and empty rows use textColor10 at 15
                    // dip; every dialog callback below repeats this pairing.
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    tvSelectVal.setText("请选择");
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }

                // Copies taken for the lambda, since fieldName and fieldType keep changing across
                // loop iterations.
                String finalFieldName = fieldName;
                String finalFieldType = fieldType;
                // True only for a configured type "3" field; a key without a config item is never
                // treated as a date here.
                boolean isDateField = field != null && StringUtils.equals(fieldType, "3");
                // The tap hides the keyboard, then routes date fields by the constant "3" and
                // every other row by its key. Config selectors fall through to default.
                selectLayout.setOnClickListener(view -> {
                    KeyboardUtils.hideSoftInput(this);
                    // 点击操作
                    switch (isDateField ? "3" : entry.getKey()) {
                        // Single choice over names from the config observer. The chosen name goes
                        // into source and becomes an id only on save. Confirming with nothing
                        // selected clears it; a non-confirm button changes nothing.
                        case "来源":
                            // 选择来源
                            SingleMultiSelectDialog.newInstance()
                                    .setData(sourceList)
                                    .setDefault(Collections.singletonList(source))
                                    .setSingleSelect(true)
                                    .setTitle("选择来源")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                source = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                            } else {
                                                source = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(source) ? "请选择" : source);
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Same pattern as the source selector, storing into sort.
                        case "分类":
                            // 分类
                            SingleMultiSelectDialog.newInstance()
                                    .setData(sortList)
                                    .setDefault(Collections.singletonList(sort))
                                    .setSingleSelect(true)
                                    .setTitle("选择分类")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                sort = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                            } else {
                                                sort = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(sort) ? "请选择" : sort);

                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Same pattern as the source selector, storing into stage.
                        case "阶段":
                            // 阶段
                            SingleMultiSelectDialog.newInstance()
                                    .setData(stageList)
                                    .setDefault(Collections.singletonList(stage))
                                    .setSingleSelect(true)
                                    .setTitle("选择阶段")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                stage = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

                                            } else {
                                                stage = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(stage) ? "请选择" : stage);
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Same pattern as the source selector, storing into level.
                        case "等级":
                            // 等级
                            SingleMultiSelectDialog.newInstance()
                                    .setData(levelList)
                                    .setDefault(Collections.singletonList(level))
                                    .setSingleSelect(true)
                                    .setTitle("选择等级")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                level = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                            } else {
                                                level = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(level) ? "请选择" : level);

                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Multiple choice preselected from selectedLabel. Each confirmation
                        // replaces the whole list, so labels left unchecked are dropped.
                        case "标签":
                            // 标签
                            SingleMultiSelectDialog.newInstance()
                                    .setData(labelList)
                                    .setDefault(selectedLabel)
                                    .setSingleSelect(false)
                                    .setTitle("选择标签")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            selectedLabel = new ArrayList<>();
                                            if (selected.size() > 0) {
                                                // 有值
                                                selectedLabel.addAll(selected);
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                                tvSelectVal.setText(StringUtils.join(selectedLabel, ","));
                                            } else {
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                                tvSelectVal.setText("请选择");
                                            }


                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Shared by configured date fields and the fixed contact-time key. The
                        // picker opens on nextConnect when it is set, otherwise on today, and
                        // values are kept as yyyy-MM-dd text.
                        case "3":
                        case "待联时间":
                            // 选择待联时间
                            new MyDatePicker().getInstance(this)
                                    .setSelectedDate(com.blankj.utilcode.util.StringUtils.isEmpty(nextConnect) ? new Date() : TimeUtils.string2Date(nextConnect, "yyyy-MM-dd"))
                                    .setTitle(isDateField ? field.getItemName() : "待联时间")
                                    .setOnClickListener(date -> {
                                        // A null date clears the stored value and shows the
                                        // please_select string.
                                        if (date != null) {
                                            // A date-type config field stores the date in normalMap,
                                            // so saveCustomer sends it under that code. The fixed
                                            // "待联时间" key stores it in nextConnect instead.
                                            if (isDateField) {
                                                // 扩展时间格式
                                                normalMap.put(entry.getKey(), TimeUtils.date2String(date, "yyyy-MM-dd"));
                                            } else {
                                                // 基础时间格式
                                                nextConnect = TimeUtils.date2String(date, "yyyy-MM-dd");
                                            }
                                            // 有值
                                            tvSelectVal.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                            tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                            tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

                                        } else {
                                            if (isDateField) {
                                                // 扩展时间格式
                                                normalMap.put(entry.getKey(), "");
                                            } else {
                                                // 基础时间格式
                                                nextConnect = "";
                                            }
                                            // 未选择
                                            tvSelectVal.setText(getResources().getString(R.string.please_select));
                                            tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                            tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                        }
                                    })

                                    .showDatePicker();
                            break;
                        // Config selector types "4", "6", "5" and "7". A key with no config item
                        // opens nothing.
                        default:
                            if (field != null) {
                                // 自定义字段
                                List<String> valList = CusConfigManager.getValByFieldCode(customerConfig, entry.getKey());
                                List<String> defSet = new ArrayList<>();
                                boolean singleSelect = true;
                                // Single select: the option whose code equals the stored value is
                                // preselected, and at most one name is added.
                                if (StringUtils.equals(finalFieldType, "6") || StringUtils.equals(finalFieldType, "4")) {
                                    singleSelect = true;
                                    if (StringUtils.isNotEmpty(entry.getValue())) {
                                        List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                        for (CustomerConfig.ConfigItem configItem : list) {
                                            if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                                defSet.add(configItem.getItemName());
                                                break;
                                            }
                                        }

                                    }

                                } else if (StringUtils.equals(finalFieldType, "5") || StringUtils.equals(finalFieldType, "7")) {
                                    // Multi select: every option whose code appears in the stored
                                    // comma list is preselected.
                                    singleSelect = false;
                                    if (StringUtils.isNotEmpty(entry.getValue())) {
                                        List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                        List<String> checkedList = Arrays.asList(entry.getValue().split(","));
                                        for (CustomerConfig.ConfigItem configItem : list) {
                                            if (checkedList.contains(configItem.getItemCode())) {
                                                defSet.add(configItem.getItemName());
                                            }
                                        }
                                    }
                                }

                                SingleMultiSelectDialog.newInstance()
                                        .setData(valList)
                                        .setDefault(defSet)
                                        .setSingleSelect(singleSelect)
                                        .setTitle("选择" + finalFieldName)
                                        .setOnItemClickListener((type, selected) -> {
                                            if (type == DialogBtnType.CONFIRM) {
                                                if (selected.size() > 0) {
                                                    // 有值
                                                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                                    // The dialog returns names, so they are mapped back
                                                    // to codes through the option list before storing.
                                                    // For example, picking B and A from options 1:A, 2:B
                                                    // stores "1,2", ordered by the option list.
                                                    tvSelectVal.setText(StringUtils.join(selected, ","));
                                                    List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                                    List<String> codeList = new ArrayList<>();
                                                    for (CustomerConfig.ConfigItem configItem : list) {
                                                        if (selected.contains(configItem.getItemName())) {
                                                            codeList.add(configItem.getItemCode());
                                                        }
                                                    }
                                                    // normalMap now holds codes for this field, which
                                                    // saveCustomer sends unchanged.
                                                    normalMap.put(entry.getKey(), StringUtils.join(codeList, ","));
                                                } else {
                                                    // 未选择
                                                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                                    tvSelectVal.setText("请选择");
                                                    normalMap.put(entry.getKey(), "");
                                                }

                                            }
                                        })
                                        .show(getSupportFragmentManager(), "");
                            }
                            break;

                    }


                });
                // Rows are appended in map order.
                binding.llNormalSelector.addView(selectView);
            } else if (StringUtils.equals(fieldType, "1")) {
                // 输入框
                if (field != null) {
                    // Registered in viewMap so that saveCustomer reads the typed value; without a
                    // config item no row is built.
                    AddCustomerEditText editText = new AddCustomerEditText(this);
                    editText.setTitle(field.getItemName());
                    editText.setEtVal(entry.getValue());
                    binding.llNormalSelector.addView(editText);
                    viewMap.put(entry.getKey(), editText);
                }
            } else if (StringUtils.equals(fieldType, "2") && field != null) {
                // 多行输入框
                MultiEditText editText = new MultiEditText(this);
                // A multi-line row for type "2", also registered in viewMap for saveCustomer.
                editText.setTitle(field.getItemName());
                editText.setValue(entry.getValue());
                binding.llNormalSelector.addView(editText);
                viewMap.put(entry.getKey(), editText);
            }

        }


    }

    /**
     * 更多信息
     */
    private void initDetailsView() {
        // Rebuilds the detail section from detailsMap, clearing all four containers first because
        // it runs again after every area pick. Fixed labels and type "1" fields become text rows;
        // "城市", "行业", "标记" and selector or date types become selector rows; type "2" becomes a
        // multi-line row. Keys matching none of these, such as "省份" without a config type, get no
        // row of their own.
        binding.llDetailsEt1.removeAllViews();
        binding.llDetailsEt2.removeAllViews();
        binding.llDetailsSelector.removeAllViews();
        binding.llDetailsSelector2.removeAllViews();
        // Field types are looked up through a code-to-type map built from the full config list.
        List<CustomerConfig.ConfigItem> allList = customerConfig != null ? customerConfig.getCustomerSelectField() : null;
        Map<String, String> map = new HashMap<>();
        if (allList != null && allList.size() != 0) {
            for (CustomerConfig.ConfigItem configItem : allList) {
                map.put(configItem.getItemCode(), configItem.getFieldType());
            }
        }
        for (Map.Entry<String, String> entry : detailsMap.entrySet()) {
            String fieldName = "";
            CustomerConfig.ConfigItem field = CusConfigManager.getCusFieldByCode(customerConfig, entry.getKey());
            if (field != null) {
                fieldName = field.getItemName();
            }
            // A key absent from the config gets type "", so only the fixed-label branches can
            // match it.
            String fieldType = map.containsKey(entry.getKey()) ? map.get(entry.getKey()) : "";
            if (StringUtils.equals("证件号码", entry.getKey()) ||
                    StringUtils.equals("年龄", entry.getKey()) ||
                    StringUtils.equals("职业", entry.getKey()) ||
                    StringUtils.equals("公司", entry.getKey()) ||
                    StringUtils.equals("职位", entry.getKey()) ||
                    StringUtils.equals("收入", entry.getKey()) ||
                    StringUtils.equals("1", fieldType)) {
                AddCustomerEditText editText = new AddCustomerEditText(this);
                // Only config text rows go into viewMap; fixed-label rows are read back by their
                // titles in saveCustomer.
                if (StringUtils.equals("1", fieldType)) {
                    editText.setTitle(CusConfigManager.getCusFieldName(customerConfig, entry.getKey()));
                    viewMap.put(entry.getKey(), editText);
                } else {
                    editText.setTitle(entry.getKey());
                }
                editText.setEtVal(entry.getValue());
                binding.llDetailsEt1.addView(editText);
            } else if (StringUtils.equals("城市", entry.getKey()) ||
                    StringUtils.equals("行业", entry.getKey()) ||
                    StringUtils.equals("标记", entry.getKey()) ||
                    StringUtils.equals(fieldType, "4") ||
                    StringUtils.equals(fieldType, "6") ||
                    StringUtils.equals(fieldType, "5") ||
                    StringUtils.equals(fieldType, "7") ||
                    StringUtils.equals(fieldType, "3")) {
                // The selector layout, title and value views are the same as in the normal
                // section.
                View selectView = LayoutInflater.from(this).inflate(R.layout.layout_add_customer_selector, null);
                LinearLayout selectLayout = selectView.findViewById(R.id.ll_item);
                TextView tvSelectTitle = selectView.findViewById(R.id.tv_title);
                TextView tvSelectVal = selectView.findViewById(R.id.tv_value);

                if (StringUtils.equals(fieldType, "4") ||
                        StringUtils.equals(fieldType, "6") ||
                        StringUtils.equals(fieldType, "5") ||
                        StringUtils.equals(fieldType, "7") ||
                        StringUtils.equals(fieldType, "3")) {
                    tvSelectTitle.setText(CusConfigManager.getCusFieldName(customerConfig, entry.getKey()));
                } else {
                    tvSelectTitle.setText(entry.getKey());
                }
                String value = entry.getValue();
                // Values are translated for display by the same single- and multi-select rules as
                // in initNormalView.
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    if (StringUtils.equals("6", fieldType) || StringUtils.equals("4", fieldType)) {
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                value = configItem.getItemName();
                                break;
                            }
                        }
                    } else if (StringUtils.equals("5", fieldType) || StringUtils.equals("7", fieldType)) {
                        StringBuffer strBuf = new StringBuffer();
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        List<String> list = Arrays.asList(entry.getValue().split(","));
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (list.contains(configItem.getItemCode())) {
                                strBuf.append(configItem.getItemName());
                                strBuf.append(",");
                            }
                        }
                        if (StringUtils.isNotEmpty(strBuf) && strBuf.toString().endsWith(",")) {
                            value = strBuf.toString().substring(0, strBuf.toString().length() - 1);
                        }
                    } else {
                        // The city row shows province and city separated by two spaces, so
                        // province P and city C display as "P  C".
                        if (StringUtils.equals("城市", entry.getKey())) {
                            value = detailsMap.get("省份") + "  " + value;
                        }
                    }

                    tvSelectVal.setText(value);
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    tvSelectVal.setText("请选择");
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }

                String finalFieldName = fieldName;
                // Each row is routed by its key; "城市", "行业" and "标记" have dedicated handlers, and
                // all other keys use the config handler.
                selectLayout.setOnClickListener(view -> {
                    // 点击操作
                    switch (entry.getKey()) {
                        // The area list is loaded through AreaHttp.queryAreaList, and the picker
                        // then opens on the current province and city.
                        case "城市":
                            // 选择城市
                            AreaHttp.queryAreaList((areaList, areaCodeList) -> {

                                new MyAreaPicker().getInstance(this).setDeftValue(province, city)
                                        .setOnAreaSelectedListener((province, city) -> {

                                            // The lambda parameters shadow the fields, hence
                                            // this.; the raw names are what save sends.
                                            this.province = province;
                                            this.city = city;

                                            // detailsMap is updated before the rebuild, so the
                                            // regenerated city row shows the new pair.
                                            detailsMap.put("省份", province);
                                            detailsMap.put("城市", city);

                                            initDetailsView();

                                        })
                                        .showAreaPicker(areaList, areaCodeList);

                            });

                            break;
                        // Same pattern as the source selector; industry is converted by
                        // getIndustryId on save.
                        case "行业":
                            // 选择 行业
                            SingleMultiSelectDialog.newInstance()
                                    .setData(industryList)
                                    .setDefault(Collections.singletonList(industry))
                                    .setSingleSelect(true)
                                    .setTitle("选择行业")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                industry = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                            } else {
                                                industry = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(industry) ? "请选择" : industry);
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Same pattern again; tag is converted by getTagId on save.
                        case "标记":
                            // 标记
                            SingleMultiSelectDialog.newInstance()
                                    .setData(tagList)
                                    .setDefault(Collections.singletonList(tag))
                                    .setSingleSelect(true)
                                    .setTitle("选择标记")
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                tag = selected.get(0);
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                            } else {
                                                tag = "";
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                                            }
                                            tvSelectVal.setText(com.blankj.utilcode.util.StringUtils.isEmpty(tag) ? "请选择" : tag);
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        // Config fields. Types "6" and "4" get single select and types "5" and "7"
                        // get multi select. Type "3" opens a date picker that writes yyyy-MM-dd
                        // text into detailsMap.
                        default: {
                            // 自定义字段
                            List<String> valList = CusConfigManager.getValByFieldCode(customerConfig, entry.getKey());
                            List<String> defSet = new ArrayList<>();
                            // The flag starts false and is switched on only for the single-select
                            // types.
                            boolean singleSelect = false;
                            if (StringUtils.equals(fieldType, "6") || StringUtils.equals(fieldType, "4")) {
                                singleSelect = true;
                                if (StringUtils.isNotEmpty(entry.getValue())) {
                                    List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                    for (CustomerConfig.ConfigItem configItem : list) {
                                        if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                            defSet.add(configItem.getItemName());
                                            break;
                                        }
                                    }
                                }
                            } else if (StringUtils.equals(fieldType, "5") || StringUtils.equals(fieldType, "7")) {
                                singleSelect = false;
                                if (StringUtils.isNotEmpty(entry.getValue())) {
                                    List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                    List<String> checkedList = Arrays.asList(entry.getValue().split(","));
                                    for (CustomerConfig.ConfigItem configItem : list) {
                                        if (checkedList.contains(configItem.getItemCode())) {
                                            defSet.add(configItem.getItemName());
                                        }
                                    }
                                }
                            } else {
                                if (StringUtils.equals(fieldType, "3")) {
                                    // 选择时间
                                    new MyDatePicker().getInstance(this)
                                            .setSelectedDate(com.blankj.utilcode.util.StringUtils.isEmpty(nextConnect) ? new Date() : TimeUtils.string2Date(nextConnect, "yyyy-MM-dd"))
                                            .setTitle(field != null ? field.getItemName() : "选择时间")
                                            .setOnClickListener(date -> {
                                                if (date != null) {
                                                    detailsMap.put(entry.getKey(), TimeUtils.date2String(date, "yyyy-MM-dd"));
                                                    // 有值
                                                    tvSelectVal.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

                                                } else {
                                                    detailsMap.put(entry.getKey(), "");
                                                    // 未选择
                                                    tvSelectVal.setText(getResources().getString(R.string.please_select));
                                                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                                                }

                                            })


                                            .showDatePicker();
                                }
                                // This break leaves the switch, so the option dialog below is
                                // shown only for the four selector types.
                                break;
                            }

                            // Same dialog flow as in the normal section, but the chosen values are
                            // written into detailsMap.
                            SingleMultiSelectDialog.newInstance()
                                    .setData(valList)
                                    .setDefault(defSet)
                                    .setSingleSelect(singleSelect)
                                    .setTitle("选择" + finalFieldName)
                                    .setOnItemClickListener((type, selected) -> {
                                        if (type == DialogBtnType.CONFIRM) {
                                            if (selected.size() > 0) {
                                                // 有值
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                                tvSelectVal.setText(StringUtils.join(selected, ","));
                                                List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                                List<String> codeList = new ArrayList<>();
                                                for (CustomerConfig.ConfigItem configItem : list) {
                                                    if (selected.contains(configItem.getItemName())) {
                                                        codeList.add(configItem.getItemCode());
                                                    }
                                                }
                                                // The stored value is the option codes, comma-joined
                                                // in option order.
                                                detailsMap.put(entry.getKey(), StringUtils.join(codeList, ","));
                                            } else {
                                                // 未选择
                                                tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                                tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                                tvSelectVal.setText("请选择");
                                                detailsMap.put(entry.getKey(), "");

                                            }

                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                            break;
                        }
                    }


                });
                // The "标记" selector gets its own container; every other selector shares
                // llDetailsSelector.
                if (StringUtils.equals("标记", entry.getKey())) {
                    binding.llDetailsSelector2.addView(selectView);
                } else {
                    binding.llDetailsSelector.addView(selectView);
                }

            } else if (StringUtils.equals("2", fieldType)) {
                // 多行输入框
                MultiEditText editText = new MultiEditText(this);
                // Multi-line rows are placed among the selectors and registered in viewMap.
                editText.setTitle(fieldName);
                editText.setValue(entry.getValue());
                binding.llDetailsSelector.addView(editText);
                viewMap.put(entry.getKey(), editText);
            }

        }
    }

    /**
     * 扩展字段，默认值在 initData 内赋值到 extendMap
     */
    private void initExtendView() {
        // Rebuilds the extension section from extendMap, whose keys all come from config items
        // with display area "1". Type "1" gives a text row; "4", "6", "5", "7" and "3" give a
        // selector row; "2" gives a multi-line row.
        binding.llExtend.removeAllViews();
        List<CustomerConfig.ConfigItem> allList = customerConfig != null ? customerConfig.getCustomerSelectField() : null;
        Map<String, String> map = new HashMap<>();
        if (allList != null && allList.size() != 0) {
            for (CustomerConfig.ConfigItem configItem : allList) {
                map.put(configItem.getItemCode(), configItem.getFieldType());
            }
        }
        for (Map.Entry<String, String> entry : extendMap.entrySet()) {
            String fieldName = "";
            CustomerConfig.ConfigItem field = CusConfigManager.getCusFieldByCode(customerConfig, entry.getKey());
            if (field != null) {
                fieldName = field.getItemName();
            }
            // A code missing from the config gets type "" and no row.
            String fieldType = map.containsKey(entry.getKey()) ? map.get(entry.getKey()) : "";

            if (StringUtils.equals("1", fieldType)) {
                // 输入框
                AddCustomerEditText editText = new AddCustomerEditText(this);
                editText.setTitle(CusConfigManager.getCusFieldName(customerConfig, entry.getKey()));
                // Registered so that saveCustomer reads the typed value under this code.
                viewMap.put(entry.getKey(), editText);
                editText.setEtVal(entry.getValue());
                binding.llExtend.addView(editText);
            } else if (StringUtils.equals(fieldType, "4") ||
                    StringUtils.equals(fieldType, "6") ||
                    StringUtils.equals(fieldType, "5") ||
                    StringUtils.equals(fieldType, "7") ||
                    StringUtils.equals(fieldType, "3")) {

                View selectView = LayoutInflater.from(this).inflate(R.layout.layout_add_customer_selector, null);
                LinearLayout selectLayout = selectView.findViewById(R.id.ll_item);
                TextView tvSelectTitle = selectView.findViewById(R.id.tv_title);
                TextView tvSelectVal = selectView.findViewById(R.id.tv_value);

                if (StringUtils.equals(fieldType, "4") ||
                        StringUtils.equals(fieldType, "6") ||
                        StringUtils.equals(fieldType, "5") ||
                        StringUtils.equals(fieldType, "7") ||
                        StringUtils.equals(fieldType, "3")) {
                    tvSelectTitle.setText(CusConfigManager.getCusFieldName(customerConfig, entry.getKey()));
                } else {
                    tvSelectTitle.setText(entry.getKey());
                }
                String value = entry.getValue();
                // Display translation follows the same single- and multi-select rules as the other
                // sections.
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    if (StringUtils.equals("6", fieldType) || StringUtils.equals("4", fieldType)) {
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                value = configItem.getItemName();
                                break;
                            }
                        }
                    } else if (StringUtils.equals("5", fieldType) || StringUtils.equals("7", fieldType)) {
                        StringBuffer strBuf = new StringBuffer();
                        List<CustomerConfig.ConfigItem> customerSelectList = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                        List<String> list = Arrays.asList(entry.getValue().split(","));
                        for (CustomerConfig.ConfigItem configItem : customerSelectList) {
                            if (list.contains(configItem.getItemCode())) {
                                strBuf.append(configItem.getItemName());
                                strBuf.append(",");
                            }
                        }
                        if (StringUtils.isNotEmpty(strBuf) && strBuf.toString().endsWith(",")) {
                            value = strBuf.toString().substring(0, strBuf.toString().length() - 1);
                        }
                    }

                    tvSelectVal.setText(value);
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                } else {
                    tvSelectVal.setText("请选择");
                    tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                    tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }

                String finalFieldName = fieldName;
                // The option list and preselection are recomputed on every tap, using the same
                // code and name rules as the config selectors of the normal section.
                selectLayout.setOnClickListener(view -> {
                    // 点击操作
                    List<String> valList = CusConfigManager.getValByFieldCode(customerConfig, entry.getKey());
                    List<String> defSet = new ArrayList<>();
                    boolean singleSelect = false;
                    if (StringUtils.equals(fieldType, "6") || StringUtils.equals(fieldType, "4")) {
                        singleSelect = true;
                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                            for (CustomerConfig.ConfigItem configItem : list) {
                                if (StringUtils.equals(entry.getValue(), configItem.getItemCode())) {
                                    defSet.add(configItem.getItemName());
                                    break;
                                }
                            }
                        }
                    } else if (StringUtils.equals(fieldType, "5") || StringUtils.equals(fieldType, "7")) {
                        singleSelect = false;
                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                            List<String> checkedList = Arrays.asList(entry.getValue().split(","));
                            for (CustomerConfig.ConfigItem configItem : list) {
                                if (checkedList.contains(configItem.getItemCode())) {
                                    defSet.add(configItem.getItemName());
                                }
                            }
                        }
                    } else {
                        // Type "3" opens a date picker that writes yyyy-MM-dd text into extendMap,
                        // or "" when cleared.
                        if (StringUtils.equals(fieldType, "3")) {
                            // 选择时间
                            new MyDatePicker().getInstance(this)
                                    .setSelectedDate(com.blankj.utilcode.util.StringUtils.isEmpty(nextConnect) ? new Date() : TimeUtils.string2Date(nextConnect, "yyyy-MM-dd"))
                                    .setTitle(field != null ? field.getItemName() : "选择时间")
                                    .setOnClickListener(date -> {
                                        if (date != null) {
                                            extendMap.put(entry.getKey(), TimeUtils.date2String(date, "yyyy-MM-dd"));
                                            // 有值
                                            tvSelectVal.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                                            tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                            tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                        } else {
                                            extendMap.put(entry.getKey(), "");
                                            // 未选择
                                            tvSelectVal.setText(getResources().getString(R.string.please_select));
                                            tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                            tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                        }

                                    })
                                    .showDatePicker();
                        }
                        // Returning here skips the option dialog for the date type.
                        return;
                    }

                    SingleMultiSelectDialog.newInstance()
                            .setData(valList)
                            .setDefault(defSet)
                            .setSingleSelect(singleSelect)
                            .setTitle("选择" + finalFieldName)
                            .setOnItemClickListener((type, selected) -> {
                                if (type == DialogBtnType.CONFIRM) {
                                    if (selected.size() > 0) {
                                        // 有值
                                        tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor2));
                                        tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                        tvSelectVal.setText(StringUtils.join(selected, ","));
                                        List<CustomerConfig.ConfigItem> list = CusConfigManager.getFieldListByCode(customerConfig, entry.getKey());
                                        List<String> codeList = new ArrayList<>();
                                        for (CustomerConfig.ConfigItem configItem : list) {
                                            if (selected.contains(configItem.getItemName())) {
                                                codeList.add(configItem.getItemCode());
                                            }
                                        }
                                        // extendMap stores the codes, which saveCustomer sends as
                                        // they are.
                                        extendMap.put(entry.getKey(), StringUtils.join(codeList, ","));
                                    } else {
                                        // 未选择
                                        tvSelectVal.setTextColor(ColorUtils.getColor(R.color.textColor10));
                                        tvSelectVal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                        tvSelectVal.setText("请选择");
                                        extendMap.put(entry.getKey(), "");

                                    }

                                }
                            })
                            .show(getSupportFragmentManager(), "");
                });

                // Rows are added in extendMap order, which follows the config item order.
                binding.llExtend.addView(selectView);


            } else if (StringUtils.equals(fieldType, "2")) {
                // 多行输入框
                MultiEditText editText = new MultiEditText(this);
                editText.setTitle(fieldName);
                editText.setValue(entry.getValue());
                binding.llExtend.addView(editText);
                viewMap.put(entry.getKey(), editText);
            }

        }

    }

    /**
     * Reacts to each save result. Status "1" is success, "2" is handed to AppUtils.sessionExpired,
     * "3" shows a generic error, and any other status shows the result's message.
     */
    private void observeSaveCustomer() {
        viewModel.observeSaveResult().observe(this, result -> {
            String status = result.getStatus();
            if ("1".equals(status)) {
                ToastUtils.showMessage("保存成功");
                // A saved clue posts "refresh_clue", then opens MainActivity and finishes after
                // 500 ms.
                if (isClue) {
                    EventBus.getDefault().post(new EventMessage<>("refresh_clue", ""));
                    new Handler().postDelayed(() -> {
                        startActivity(new Intent(AddCustomerActivity.this, MainActivity.class));
                        finish();
                    }, 500);
                } else {
                    // Events are posted at once; only closing the screen is delayed by 500 ms.
                    if (StringUtils.equals("callItem", updateType)) {
                        EventBus.getDefault().post(new EventMessage<>("refresh_call_record", ""));
                    } else if (StringUtils.equals("smsItem", updateType)) {
                        EventBus.getDefault().post(new EventMessage<>("refresh_sms_record", ""));
                    }
                    EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent();
                        // 返回编辑前传入的客户信息
                        if (customer != null) {
                            intent.putExtra("customer", GsonUtils.toJson(customer));
                        }
                        // The result code is REQUEST_CODE3. The extra is absent for a new
                        // customer, because customer is null.
                        setResult(REQUEST_CODE3, intent);
                        finish();
                    }, 500);
                }
            } else if ("2".equals(status)) {
                AppUtils.sessionExpired(this);
            } else if ("3".equals(status)){
                ToastUtils.showMessage("保存客户出错");
            } else {
                ToastUtils.showMessage(result.getMsg());
            }
            // Runs for every status, so the loading indicator from saveCustomer never stays up.
            ToastUtils.dismiss();
        });
    }

    /**
     * Creates the option lists and subscribes to the config map from the view model. Each
     * recognised key appends its names to the matching list; each emission adds to the existing
     * lists rather than replacing them.
     */
    private void observeCustomerConfig() {
        stageList = new ArrayList<>();    // 客户阶段列表
        sourceList = new ArrayList<>();   // 客户来源列表
        tagList = new ArrayList<>();      // 标记列表
        sortList = new ArrayList<>();     // 客户分类列表
        labelList = new ArrayList<>();
        industryList = new ArrayList<>();    // 行业选择列表
        levelList = new ArrayList<>();     // 客户级别选择列表
        customFieldList = new ArrayList<>();    // 自定义字段
        // A null map is ignored, and keys that match no list are skipped.
        viewModel.observeConfig().observe(this, map -> {
            if (map != null) {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if ("stage".equals(entry.getKey())) {
                        stageList.addAll(entry.getValue());
                    } else if ("source".equals(entry.getKey())) {
                        sourceList.addAll(entry.getValue());
                    } else if ("label".equals(entry.getKey())) {
                        labelList.addAll(entry.getValue());
                    } else if ("tag".equals(entry.getKey())) {
                        tagList.addAll(entry.getValue());
                    } else if ("sort".equals(entry.getKey())) {
                        sortList.addAll(entry.getValue());
                    } else if ("industry".equals(entry.getKey())) {
                        industryList.addAll(entry.getValue());
                    } else if ("level".equals(entry.getKey())) {
                        levelList.addAll(entry.getValue());
                    } else if ("custom_field".equals(entry.getKey())) {
                        // custom_field names the detail keys to show. A non-empty list shows the
                        // expand row, prunes and refills detailsMap and rebuilds the detail
                        // section; an empty list hides the expand row.
                        customFieldList.addAll(entry.getValue());
                        if (customFieldList != null && customFieldList.size() != 0) {
                            binding.llShow.setVisibility(View.VISIBLE);
                            // Removal goes through the iterator, because removing from the map
                            // inside a for-each loop would throw ConcurrentModificationException.
                            Iterator<Map.Entry<String, String>> iterator = detailsMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> entry1 = iterator.next();
                                if (!customFieldList.contains(entry1.getKey())) {
                                    iterator.remove();
                                }
                            }
                            Log.d(TAG, "observeCustomerConfig: " + GsonUtils.toJson(customFieldList));
                            for (String fieldCode : customFieldList) {
                                // Every listed key except "标记" is reset to empty. For a new
                                // customer, "标记" therefore keeps the value CustomerCommon
                                // supplied, and it has no entry if that map lacked it.
                                if (!StringUtils.equals("标记", fieldCode)) {
                                    // 获取的值为空时的初始值
                                    detailsMap.put(fieldCode, "");
                                }
                                // customer 不为空时的编辑值
                                if (customer != null) {
                                    // When editing, fixed labels read their Customer getter and
                                    // any other code is read by reflection with the code as the
                                    // property name; every listed key is overwritten here.
                                    switch (fieldCode) {
                                        case "证件号码":
                                            detailsMap.put(fieldCode, customer.getIdCard());
                                            break;
                                        case "年龄":
                                            detailsMap.put(fieldCode, customer.getAge());
                                            break;
                                        case "标记":
                                            detailsMap.put(fieldCode, customer.getmTag());
                                            break;
                                        case "省份":
                                            detailsMap.put(fieldCode, customer.getProvince());
                                            break;
                                        case "城市":
                                            detailsMap.put(fieldCode, customer.getCity());
                                            break;
                                        case "职业":
                                            detailsMap.put(fieldCode, customer.getJob());
                                            break;
                                        case "公司":
                                            detailsMap.put(fieldCode, customer.getCorporation());
                                            break;
                                        case "职位":
                                            detailsMap.put(fieldCode, customer.getTitle());
                                            break;
                                        case "行业":
                                            detailsMap.put(fieldCode, customer.getmIndustry());
                                            break;
                                        case "收入":
                                            detailsMap.put(fieldCode, customer.getSalary());
                                            break;

                                        default:
                                            detailsMap.put(fieldCode, (String) MyReflectUtils.getValueByFieldName(fieldCode, customer));
                                    }
                                }
                            }
                            if (detailsMap.containsKey("省份") && detailsMap.containsKey("城市")) {
                                detailsMap.put("省份", detailsMap.get("省份"));
                                detailsMap.put("城市", detailsMap.get("城市"));
                            }

                            // The detail section is rebuilt here because its keys changed;
                            // initView does not build it.
                            initDetailsView();
                        } else {
                            // With no custom fields the expand row is hidden, so the detail
                            // section cannot be opened.
                            binding.llShow.setVisibility(View.GONE);
                        }

                    }
                }

            }
        });
    }

    /**
     * Preselects the gender button from the stored name and keeps gender in step with taps; save
     * converts the name with CusConfigManager.getSexId.
     */
    private void initSexView() {
        // Any other stored value, including null or empty, leaves both sides unselected.
        if(com.blankj.utilcode.util.StringUtils.equals("男", gender)){
            binding.genderButton.setLeftSelected();
        }else if(com.blankj.utilcode.util.StringUtils.equals("女", gender)){
            binding.genderButton.setRightSelected();
        }

        binding.genderButton.setonClickListener(position->{
            // Position 1 maps to "男", 2 to "女", and anything else to "不详", which also clears the
            // selection.
            gender = position ==1?"男":(position ==2?"女":"不详");
            if(position ==1){
                binding.genderButton.setLeftSelected();
            }else if(position ==2){
                binding.genderButton.setRightSelected();
            }else{
                binding.genderButton.clearSelected();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the expand row is routed here. Its label decides the state: "收起" means the section
        // is open, so a tap hides it, relabels it and switches the arrow glyph down; otherwise the
        // section opens with the arrow up.
        if (view.getId() == R.id.ll_show) {
            if (com.blankj.utilcode.util.StringUtils.equals(binding.tvShow.getText(), "收起")) {
                binding.llDetails.setVisibility(View.GONE);
                binding.tvShow.setText("展开");
                FontUtils.INSTANCE.setTextFont(binding.mtvShow, "MyIconFont",
                        com.blankj.utilcode.util.StringUtils.getString(R.string.font_arrow_down));
            } else {
                binding.llDetails.setVisibility(View.VISIBLE);
                binding.tvShow.setText("收起");
                FontUtils.INSTANCE.setTextFont(binding.mtvShow, "MyIconFont",
                        com.blankj.utilcode.util.StringUtils.getString(R.string.font_arrow_up));
            }
        }
    }

}
