/*
 * Shows a searchable, letter-indexed customer list and returns the chosen customers as a JSON list
 * under the "data" result extra. Intent extras choose single or multiple selection, the
 * preselected customers, the title and an optional confirmation dialog. Each search edit stores
 * its text in searchContent, which initRequestMap sends as customerNo when requestListData reloads
 * from page 1. observeListData then rebuilds a floating result overlay, but only while flag is
 * true. selectList holds the selection that the adapter, the counter, the select-all toggle, the
 * overlay rows and SelectMemberDialog all read or replace. In single mode a pick returns at once
 * or after a confirm dialog, while in multi mode the confirm button returns.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectMemberAdapter;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.LinearTopSmoothScroller;
import com.welrolor.lianlian.np.component.recyclerview.SectionDecoration;
import com.welrolor.lianlian.np.component.titlebar.StatusBarUtils;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivitySelectMemberBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.dialog.SelectMemberDialog;
import com.welrolor.lianlian.np.viewmodel.SelectMemberViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMemberActivity extends BaseListActivity<Customer, ActivitySelectMemberBinding, SelectMemberViewModel>
        implements View.OnClickListener, IEditText.OnTextChangedListener, SelectMemberDialog.OnDialogCloseListener, LetterBar.OnLetterChangeListener, TextView.OnEditorActionListener {
    private static final String TAG = "SelectMemberActivity";

    public static final String SELECT_TYPE = "selectType";
    public static final String SELECTED_LIST = "selectedList";
    public static final String _TITLE = "_title";
    public static final String SHOULD_CONFIRM_DIALOG = "shouldConfirmDialog";
    public static final String CONFIRM_DIALOG_TITLE = "confirmDialogTitle";

    /**
     * Decides whether observeListData shows the search overlay. Live typing and the keyboard
     * search action set it to true, so results appear in the overlay. The search button and
     * history chips set it to false, so results show only in the main list.
     */
    private boolean flag = true;
    private String searchContent;
    private Intent intent;
    private Map<String, Integer> letterPositionMap;
    /**
     * Maps customer id to customer for each row built in the overlay, so onClick can turn a row's
     * Long tag back into its Customer. Entries are added on every rebuild and never removed here.
     */
    private Map<Long, Customer> customerIdMap;
    private SelectorType selectType = SelectorType.SINGLE;
    private boolean choseAll = false;
    private boolean shouldConfirmDialog = false;
    private String confirmDialogTitle = "";
    private String title = "会员";
    /**
     * Stays null when no preselection extra is given. Code that writes to it first calls
     * ArrayUtils.null2Empty.
     */
    private List<Customer> selectList;

    @Override
    protected void initData() {
        super.initData();

        customerIdMap = new HashMap<>();
        intent = getIntent();
        if (intent != null) {
            title = StringUtils.replaceEmpty(intent.getStringExtra(_TITLE),"会员");
            // A missing or wrong-typed extra falls back to SINGLE, so selectType is never null
            // after this block.
            selectType = (SelectorType) intent.getSerializableExtra(SELECT_TYPE);
            if (selectType == null) {
                selectType = SelectorType.SINGLE;
            }
            shouldConfirmDialog = intent.getBooleanExtra(SHOULD_CONFIRM_DIALOG, false);
            confirmDialogTitle = intent.getStringExtra(CONFIRM_DIALOG_TITLE);
            String json = intent.getStringExtra(SELECTED_LIST);
            if (StringUtils.isNotEmpty(json)) {
                // The preselection arrives as JSON and is parsed back into a Customer list.
                // Matching it against loaded rows later relies on Customer's equals, via contains.
                selectList = GsonUtils.fromJson(json, GsonUtils.getListType(Customer.class));
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.titleBar.getCenterTextView().setText("选择" + title);
        binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : "" + selectList.size());
        binding.tvSearch.setOnClickListener(this);
        binding.tvEmpty.setOnClickListener(this);
        binding.llClearSearchContent.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.titleBar.getRightImageButton().setOnClickListener(this);

        binding.etSearch.setOnTextChangedListener(this);
        binding.letterBar.setOnLetterChangeListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llChoseAll.setOnClickListener(this);
        binding.llOpenDialog.setOnClickListener(this);

        // Section headers are 24dp tall. The header text is the first character of pinyinName when
        // it is A–Z, otherwise the letter bar's special letter. For example, "Zhang" gives "Z" and
        // "3abc" gives the special letter. An out-of-range position gives "", and an empty pyName
        // would throw at charAt(0).
        SectionDecoration decoration = new SectionDecoration(SizeUtils.dp2px(24), position -> {
            if (position < 0 || position > list.size() - 1) {
                return "";
            } else {
                char c = list.get(position).getPyName().charAt(0);
                if (c >= 'A' && c <= 'Z') {
                    return String.valueOf(c);
                } else {
                    return binding.letterBar.getSpecialLetter();
                }
            }
        });

        binding.recyclerView.addItemDecoration(decoration);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llSearchView.getLayoutParams();
        int bottom = 0;
        int height = StatusBarUtils.getStatusBarHeight(this);
        // The overlay sits 116dp plus the status bar height below the top, so it starts under the
        // title bar and search field on any device.
        params.topMargin = SizeUtils.dp2px(116) + height;
        binding.llSearchView.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.flList.getLayoutParams();


        // In single mode the bottom multi-select bar is hidden and nothing is reserved below. In
        // multi mode both the overlay and the list keep a 62dp bottom margin so the bar does not
        // cover their last rows.
        if (selectType == SelectorType.SINGLE) {
            binding.llMultiContent.setVisibility(View.GONE);
            params.bottomMargin = bottom;
            params1.setMargins(0, SizeUtils.dp2px(12), 0, 0);
        } else {
            binding.llMultiContent.setVisibility(View.VISIBLE);
            bottom = SizeUtils.dp2px(62);
            params.bottomMargin = bottom;
            params1.setMargins(0, SizeUtils.dp2px(12), 0, bottom);
        }
        querySearchHistory();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Only keys that start with an uppercase letter go to the letter bar, in the map's
        // iteration order, and "#" is always added last. An empty map still replaces
        // letterPositionMap but leaves the bar's letters as they were.
        vm.letterPositionLiveData.observe(this, map -> {
            letterPositionMap = map;
            if (MapUtils.isNotEmpty(map)) {
                List<String> letters = new ArrayList<>();

                for (Map.Entry<String, Integer> item : map.entrySet()) {
                    if (Character.isUpperCase(item.getKey().charAt(0))) {
                        letters.add(item.getKey());
                    }
                }
                letters.add("#");
                binding.letterBar.setLetters(letters);
            }
        });
        // Any post on this bus channel reloads the list from page 1 as a refresh, which picks up
        // customers created elsewhere.
        LiveDataBus.get().with("refresh_select_member_list").observe(this, event -> {
            requestType = RequestType.REFRESH;
            requestListData(1);
        });
    }

    @Override
    protected SelectMemberAdapter getAdapter() {
        SelectMemberAdapter adapter = new SelectMemberAdapter(R.layout.item_select_member);
        // The adapter gets the preselection so rows can show as checked on first bind. It may be
        // null here.
        adapter.setSelectedList(selectList);
        return adapter;
    }

    @Override
    public void observeListData(List<Customer> list, int total) {
        super.observeListData(list, total);

        // The base class has already stored the new page in list, so the overlay is rebuilt from
        // the same data as the main list.
        updateSearchList();
    }

    private void updateSearchList() {
        //填充 搜索结果
        if (StringUtils.isNotEmpty(searchContent) && flag) {
            binding.llSearchView.setVisibility(View.VISIBLE);
            // Old rows are removed first, so each reload fully replaces the overlay's rows.
            binding.llSearchViewResult.removeAllViews();
            binding.tvSearchTitle.setText("搜索“" + searchContent + "”相关" + title);
            if (ArrayUtils.isNotEmpty(list)) {
                for (Customer customer : list) {
                    View convertView = LayoutInflater.from(SelectMemberActivity.this).inflate(R.layout.item_select_simple_customer, null);

                    ImageView ivAvatar = convertView.findViewById(R.id.iv_avatar);
                    TextView tvName = convertView.findViewById(R.id.tv_name);
                    ImageView ivStatus = convertView.findViewById(R.id.iv_status);

                    String content = customer.getName();

                    // indexOf gives -1 when the name does not contain the query as typed. setSpan
                    // then throws, the catch logs it, and the name shows without highlighting. For
                    // "张三丰" with query "三", start is 1 and the span covers [1,2).
                    int start = content.indexOf(searchContent);


                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.themeColor));
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    try {
                        spannableString.setSpan(colorSpan, start, start + searchContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(styleSpan, start, start + searchContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    tvName.setText(spannableString);


                    if (StringUtils.isNotEmpty(customer.getPicUrl())) {
                        Glide.with(this)
                                .load(customer.getPicUrl())
                                .error(R.mipmap.ic_unknown_avatar)
                                .placeholder(R.mipmap.ic_unknown_avatar)
                                .into(ivAvatar);
                    } else {
                        // With no picture URL the avatar depends on sex: 1 gets the man icon, 2
                        // the woman icon, and any other value the unknown icon. A null sex leaves
                        // the image the layout inflated with.
                        Integer sex = customer.getSex();
                        if (sex != null) {
                            if (sex == 1) {
                                //男
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_man));
                            } else if (sex == 2) {
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_woman));
                            } else {
                                ivAvatar.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                            }
                        }
                    }

                    customerIdMap.put(customer.getCustomerId(), customer);
                    // The Long tag sends clicks on this row to the final else branch of onClick,
                    // which looks the customer up in customerIdMap.
                    convertView.setTag(customer.getCustomerId());

                    // The check icon reflects whether the current selection contains this
                    // customer, so rebuilding after a toggle refreshes it.
                    if (ArrayUtils.isNotEmpty(selectList)&&selectList.contains(customer)){
                        ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
                    }else {
                        ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
                    }
                    convertView.setOnClickListener(this);
                    binding.llSearchViewResult.addView(convertView);
                }
            }
        } else {
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // searchContent may be null before any search or empty after clearing, and it is sent as
        // it stands.
        requestMap.put("customerNo", searchContent);
        return requestMap;
    }

    private void querySearchHistory() {
        List<String> memberSearchHistory = AccountRepo.getMemberSearchList();
        // The chips are cleared before being rebuilt, so calling this again after adding history
        // does not duplicate them.
        binding.llSearchHistoryContent.removeAllViews();
        if (ArrayUtils.isNotEmpty(memberSearchHistory)) {
            binding.llSearchHistoryRoot.setVisibility(View.VISIBLE);
            // A single LayoutParams object, full width and wrap content with a 12dp end margin, is
            // shared by every chip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMarginEnd(SizeUtils.dp2px(12));
            for (String item : memberSearchHistory) {
                RoundTextView textView = new RoundTextView(this);
                textView.setText(item);
                textView.setTag(item);
                textView.setRadius(SizeUtils.dp2px(180));
                textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(7), SizeUtils.dp2px(16), SizeUtils.dp2px(7));
                textView.setBackgroundColor(ResourceUtils.getColor(R.color.bgColorF6F7F9));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                // A chip runs the same search as the search button: it records the term, which
                // moves or adds it in history through AccountRepo, reloads page 1 and rebuilds the
                // chips. With flag false, results show only in the main list.
                textView.setOnClickListener(v -> {
                    KeyBoardUtils.hideSoftInput(this);
                    if (StringUtils.isNotEmpty(item)) {
                        binding.etSearch.setText(item);
                        searchContent = item;
                        AccountRepo.addMemberSearch(searchContent);
                        requestListData(1);
                        querySearchHistory();
                    }
                    flag = false;
                    binding.llSearchView.setVisibility(View.GONE);
                });
                binding.llSearchHistoryContent.addView(textView);
            }
        } else {
            binding.llSearchHistoryRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        KeyBoardUtils.hideSoftInput(this);
        // The clicked row's Customer comes from the adapter at that position and goes to the
        // shared selection logic.
        Customer item = (Customer) adapter.getItem(position);
        setResult(item);
    }

    private void setResult(Customer item) {
        // In single mode the selection is emptied before adding, so it always holds exactly one
        // customer. The picked customer's name is saved as a search term only when the pick is
        // actually returned.
        if (selectType == null || selectType == SelectorType.SINGLE) {
            selectList = ArrayUtils.null2Empty(selectList);
            selectList.clear();
            selectList.add(item);
            if (!shouldConfirmDialog){
                AccountRepo.addMemberSearch(item.getName());
                intent.putExtra("data", GsonUtils.toJson(selectList));
                setResult(RESULT_OK, intent);
                finish();
            }else {
                IDialog.getInstance().setOnConfirmClickListener(() -> {
                    AccountRepo.addMemberSearch(item.getName());
                    intent.putExtra("data", GsonUtils.toJson(selectList));
                    setResult(RESULT_OK, intent);
                    finish();
                }).setOnCancelClickListener(() -> {
                    // Cancelling only sets RESULT_CANCELED without finishing, so the user stays on
                    // the list and can pick again. selectList still holds the cancelled pick.
                    setResult(RESULT_CANCELED, intent);
                }).setMsg(confirmDialogTitle).show();
            }
        } else {
            selectList = ArrayUtils.null2Empty(selectList);
            // In multi mode a click toggles the customer, found through Customer's equals.
            if (selectList.contains(item)) {
                selectList.remove(item);
            } else {
                selectList.add(item);
            }
            ((SelectMemberAdapter) mAdapter).setSelectedList(selectList);
            binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : "" + selectList.size());


            // The select-all icon is checked only when the selection and the loaded data contain
            // each other. For example, with loaded [A,B] and selection [A], clicking B gives
            // [A,B], which checks it. Clicking A again gives [B], which unchecks it.
            if (selectList.containsAll(mAdapter.getData()) && mAdapter.getData().containsAll(selectList)) {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
                choseAll = true;
            } else {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
                choseAll = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. Any view that matches none of these ids is treated as
        // an overlay row with a Long tag.
        if (v.getId() == binding.tvSearch.getId()) {
            KeyBoardUtils.hideSoftInput(this);
            Editable text = binding.etSearch.getText();
            // The search button records the term even when it is empty, and it sets flag false so
            // the overlay stays hidden.
            if (text != null) {
                searchContent = text.toString();
                //增加搜索记录
                AccountRepo.addMemberSearch(searchContent);
                requestListData(1);
                querySearchHistory();
            }

            flag = false;
            binding.llSearchView.setVisibility(View.GONE);
        } else if (v.getId() == binding.tvEmpty.getId()) {
            AccountRepo.clearMemberSearchHistory();
            querySearchHistory();
        } else if (v.getId() == binding.titleBar.getRightImageButton().getId()) {
            Intent intent1 = new Intent(this, CreateCustomerActivity.class);
            Customer customer = new Customer();
            // The new customer is prefilled as owned by the signed-in user, whose uid is parsed as
            // a long. The created customer reaches this list through a later refresh, such as the
            // bus event above.
            customer.setOwnerType(0);
            customer.setOwnerId(Long.parseLong(AppContext.getUid()));//用户自己的id
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", customer);
            intent1.putExtras(bundle);
            intent1.putExtra("isCreate", true);
            intent1.putExtra("isMemberType", true);
            intent1.putExtra("title", "创建"+title);
            startActivity(intent1);
        } else if (v.getId() == binding.llClearSearchContent.getId()) {
            // Only the text and the clear button are reset here. Whether this also refreshes the
            // list depends on IEditText reporting the change to onTextChanged.
            binding.etSearch.setText("");
            binding.llClearSearchContent.setVisibility(View.GONE);
        } else if (v.getId() == binding.llOpenDialog.getId()) {
            Bundle bundle = new Bundle();
            // The dialog gets a JSON copy of the selection, and its edited list comes back through
            // onCloseListener.
            bundle.putString("memberList", GsonUtils.toJson(selectList));

            SelectMemberDialog dialog = new SelectMemberDialog();
            dialog.setOnCloseListener(this);
            dialog.setArguments(bundle);
            dialog.show();
        } else if (v.getId() == binding.llChoseAll.getId()) {
            if (choseAll) {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
                // choseAll can only be true after selectList was set, so clear() works on a
                // non-null list here.
                selectList.clear();
            } else {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
                // Serializing to JSON and parsing back makes a separate list of new Customer
                // objects. Later toggles in setResult then change only the selection, not the
                // adapter's data.
                String json = GsonUtils.toJson(mAdapter.getData());
                selectList = GsonUtils.fromJson(json, GsonUtils.getListType(Customer.class));
            }
            ((SelectMemberAdapter) mAdapter).setSelectedList(selectList);
            binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : "" + selectList.size());
            choseAll = !choseAll;
        } else if (v.getId() == binding.tvConfirm.getId()) {
            // The result is returned on this activity's own start intent, so its original extras
            // go back with "data".
            Intent intent1 = getIntent();
            intent1.putExtra("data", GsonUtils.toJson(selectList));
            setResult(RESULT_OK, intent1);
            finish();
        } else {
            // Overlay rows whose customer is not in customerIdMap are ignored.
            Long customerId = (Long) v.getTag();
            if (customerIdMap.containsKey(customerId)) {
                setResult(customerIdMap.get(customerId));
                // The overlay is rebuilt after the toggle so its check icons match the new
                // selection. In single mode without a dialog the activity is already finishing.
                updateSearchList();
            }
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        if (letterPositionMap != null && letterPositionMap.containsKey(letter)) {
            // The scroller brings the letter's first item to the top of the visible list instead
            // of scrolling it only into view. Letters missing from the map do nothing.
            LinearSmoothScroller scroller = new LinearTopSmoothScroller(this);
            //设置该 position 对应的 Item （列表中位置）滚动到 RecyclerView 的可见第一个，置顶
            scroller.setTargetPosition(Utils.parseInteger(letterPositionMap.get(letter)));
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(scroller);
            }
        }
    }

    @Override
    public void onLetterChoose(String letter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes an open search overlay and consumes the key. Only a second press
            // reaches the default handling.
            if (binding.llSearchView.getVisibility() == View.VISIBLE) {
                binding.llSearchView.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the search button, this action does not record history, and it sets flag true so
        // results show in the overlay.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            KeyBoardUtils.hideSoftInput(binding.etSearch);
            searchContent = v.getText().toString();
            if (StringUtils.isNotEmpty(searchContent)) {
                binding.llSearchView.setVisibility(View.VISIBLE);
                binding.llClearSearchContent.setVisibility(View.VISIBLE);
            } else {
                binding.llSearchView.setVisibility(View.GONE);
                binding.llClearSearchContent.setVisibility(View.GONE);
            }
            flag = true;
            //发起搜索
            requestType = RequestType.REFRESH;
            requestListData(1);

        }
        // Returning false lets the system also run its default handling of the action.
        return false;
    }

    @Override
    public void onTextChanged(EditText view, String content) {
        if (view.getId() == binding.etSearch.getId()) {
            searchContent = content;
            if (StringUtils.isNotEmpty(searchContent)) {
                binding.llSearchView.setVisibility(View.VISIBLE);
                binding.llClearSearchContent.setVisibility(View.VISIBLE);
            } else {
                binding.llSearchView.setVisibility(View.GONE);
                binding.llClearSearchContent.setVisibility(View.GONE);
            }
            // Every text change re-arms the overlay and reloads page 1, so results follow each
            // keystroke.
            flag = true;

            //发起搜索
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    public void onCloseListener(List<Customer> list) {
        // The dialog's list replaces the selection, and the adapter and counter are updated to
        // match. choseAll and its icon are not recomputed here.
        selectList = list;
        ((SelectMemberAdapter) mAdapter).setSelectedList(selectList);
        binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : "" + selectList.size());
    }
}
