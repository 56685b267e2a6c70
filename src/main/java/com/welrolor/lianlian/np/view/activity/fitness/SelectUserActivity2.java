/*
 * Picks one or several employees from a paged list that has letter section headers, a side letter
 * bar, search history chips and a live search overlay. Every search path (typing, the keyboard
 * search action, the search button or a history chip) stores its text in searchContent, which
 * initRequestMap sends as "nameOrPhone" on each page-1 reload. observeListData then rebuilds the
 * overlay from the returned list. The flag field decides whether that reload is shown in the
 * overlay (after typing) or only in the main list (after an explicit search). selectList is shared
 * by the adapter, the count label, the select-all toggle and the selected-users dialog. The result
 * goes back as a JSON list under "data" with RESULT_OK.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectUserAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.LinearTopSmoothScroller;
import com.welrolor.lianlian.np.component.recyclerview.SectionDecoration;
import com.welrolor.lianlian.np.component.titlebar.StatusBarUtils;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivitySelectUserBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.view.dialog.SelectUserDialog;
import com.welrolor.lianlian.np.viewmodel.SelectUserViewModel2;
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

public class SelectUserActivity2 extends BaseListActivity<User, ActivitySelectUserBinding, SelectUserViewModel2>
        implements View.OnClickListener, IEditText.OnTextChangedListener, LetterBar.OnLetterChangeListener,
        TextView.OnEditorActionListener, SelectUserDialog.OnDialogCloseListener {

    private static final String TAG = "SelectMemberActivity";
    /**
     * Keys of the intent extras that initData reads.
     */
    public static final String _TITLE = "_title";
    public static final String SELECT_TYPE = "selectType";
    public static final String SELECTED_LIST = "selectedList";
    public static final String SHOULD_CONFIRM_DIALOG = "shouldConfirmDialog";
    public static final String CONFIRM_DIALOG_TITLE = "confirmDialogTitle";
    private String searchContent;
    /**
     * True when the next loaded page should be rendered into the search overlay. Typing and the
     * keyboard search action set it to true. The search button and history chips set it to false,
     * so their results only refresh the main list.
     */
    private boolean flag = true;
    /**
     * The launch intent is kept so that setResult can put the "data" extra on it.
     */
    private Intent intent;
    private SelectorType selectType = SelectorType.SINGLE;
    /**
     * Stays null until the SELECTED_LIST extra or the first selection fills it.
     * ArrayUtils.null2Empty is applied before it is mutated on the selection paths.
     */
    private List<User> selectList;
    /**
     * Mirrors the select-all icon. Clicking select-all flips it, and per-row toggles recompute it.
     */
    private boolean choseAll = false;
    private boolean shouldConfirmDialog = false;
    private String confirmDialogTitle = "";
    /**
     * Maps user id to User for rows shown in the search overlay. Those rows carry only the id as
     * their tag, so onClick looks the user up here.
     */
    private Map<String, User> userIdMap;
    /**
     * Letter-to-adapter-position map from the view model. onLetterChanged uses it to find the
     * scroll target.
     */
    private Map<String, Integer> letterPositionMap;
    /**
     * initData overwrites this with the title extra, which may be null. initUI falls back to the
     * default text when the title is empty.
     */
    public String title = "选择员工";

    @Override
    protected void initData() {
        super.initData();

        // Created before any overlay rendering, because updateSearchList writes into it.
        userIdMap = new HashMap<>();

        intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(_TITLE);
            // A missing or non-SelectorType extra would leave this null, so it falls back to
            // single selection.
            selectType = (SelectorType) intent.getSerializableExtra(SELECT_TYPE);
            if (selectType == null) {
                selectType = SelectorType.SINGLE;
            }
            shouldConfirmDialog = intent.getBooleanExtra(SHOULD_CONFIRM_DIALOG, false);
            // Null when the extra is absent. It is passed unchanged to the confirm dialog's
            // message.
            confirmDialogTitle = intent.getStringExtra(CONFIRM_DIALOG_TITLE);
            String extData = intent.getStringExtra(SELECTED_LIST);
            // A missing or empty extra leaves selectList null. Otherwise the JSON is parsed into a
            // list of User so that pre-selected rows show as checked.
            if (StringUtils.isNotEmpty(extData)) {
                selectList = GsonUtils.fromJson(extData, GsonUtils.getListType(User.class));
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

        binding.titleBar.getCenterTextView().setText(StringUtils.isEmpty(title) ? "选择员工" : title);
        binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : ("" + selectList.size()));

        LinearLayout llSearchView = binding.llSearchView;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llSearchView.getLayoutParams();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 筛选布局的顶部要加上statusBar的高度和titleBar的高度
        layoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(116);

        LinearLayout.LayoutParams flListParams = (LinearLayout.LayoutParams) (binding.flList.getLayoutParams());
        // Single mode hides the bottom multi-select bar. Multi mode reserves 62dp at the bottom of
        // both the overlay and the list so the bar does not cover them.
        if (selectType == SelectorType.SINGLE) {
            binding.llMultiContent.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
            flListParams.setMargins(0, SizeUtils.dp2px(12), 0, 0);
        } else {
            binding.llMultiContent.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = SizeUtils.dp2px(62);
            flListParams.setMargins(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(62));
        }
        binding.flList.setLayoutParams(flListParams);
        llSearchView.setLayoutParams(layoutParams);

        binding.tvSearch.setOnClickListener(this);
        binding.tvEmpty.setOnClickListener(this);
        binding.llClearSearchContent.setOnClickListener(this);

        binding.etSearch.setOnEditorActionListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llChoseAll.setOnClickListener(this);
        binding.llOpenDialog.setOnClickListener(this);

        // Section headers are 24dp tall. The label is the first character of the row's pyName when
        // it is A–Z; any other first character gets the letter bar's special letter. For example,
        // "ZHANG" gives "Z" and "3abc" gives the special letter. Positions outside the list get an
        // empty label.
        SectionDecoration decoration = new SectionDecoration(SizeUtils.dp2px(24f), position -> {
            if (position < 0 || position > list.size() - 1) {
                return "";
            }

            char c = list.get(position).getPyName().charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }

            return binding.letterBar.getSpecialLetter();
        });

        binding.recyclerView.addItemDecoration(decoration);
        binding.etSearch.setOnTextChangedListener(this);
        binding.letterBar.setOnLetterChangeListener(this);

        // The history chips are built once here and rebuilt after each search that records
        // history.
        querySearchHistory();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The letter bar is built from the map keys whose first character is upper case, in the
        // map's iteration order, with "#" appended at the end.
        vm.letterPositionLiveData.observe(this, letterPositionMap -> {
            this.letterPositionMap = letterPositionMap;
            if (MapUtils.isNotEmpty(letterPositionMap)) {
                List<String> letters = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : letterPositionMap.entrySet()) {
                    if (Character.isUpperCase(entry.getKey().charAt(0))) {
                        letters.add(entry.getKey());
                    }
                }
                letters.add("#");
                binding.letterBar.setLetters(letters);
            }
        });
        // A bus event on "refresh_select_member_list" forces a page-1 refresh using the current
        // searchContent.
        LiveDataBus.get().with("refresh_select_member_list").observe(this, data -> {
            requestType = RequestType.REFRESH;
            requestListData(1);
        });
    }

    @Override
    protected SelectUserAdapter getAdapter() {
        SelectUserAdapter adapter = new SelectUserAdapter(R.layout.item_select_user);
        // The pre-selected users are handed to the adapter so their rows render as checked.
        adapter.setSelectedList(selectList);
        return adapter;
    }

    @Override
    public void observeListData(List<User> list, int totalPage) {
        super.observeListData(list, totalPage);
        // Runs after the base class has stored the new page in list, so the overlay reflects the
        // same data.
        updateSearchList();
    }

    private void updateSearchList() {
        // The overlay is shown only when there is search text and the reload came from typing or
        // the keyboard action. Otherwise it is hidden.
        if (StringUtils.isNotEmpty(searchContent) && flag) {
            binding.llSearchView.setVisibility(View.VISIBLE);

            // Old rows are removed so each reload replaces the overlay contents instead of
            // appending to them.
            binding.llSearchViewResult.removeAllViews();

            // 设置title
            binding.tvSearchTitle.setText("搜索“" + searchContent + "”相关员工");
            if (ArrayUtils.isNotEmpty(list)) {
                binding.llPlaceholder.setVisibility(View.GONE);
                binding.svSearch.setVisibility(View.VISIBLE);

                for (User user : list) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_select_simple_user, null);
                    TextView tvName = itemView.findViewById(R.id.tv_name);
                    TextView tvAvatar = itemView.findViewById(R.id.tv_avatar);
                    ImageView ivStatus = itemView.findViewById(R.id.iv_status);

                    String nameText = user.getName();
                    // 名称的尾部作为头像
                    tvAvatar.setText(nameText.substring(nameText.length() - 1));

                    // The highlight starts at the first occurrence of the search text. When the
                    // name does not contain it (for example, a match by phone number), indexOf
                    // returns -1, setSpan throws, the catch swallows the error and the name is
                    // shown without a highlight.
                    int start = nameText.indexOf(searchContent);

                    SpannableString spannableString = new SpannableString(nameText);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.themeColor));
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

                    try {
                        spannableString.setSpan(foregroundColorSpan, start, start + searchContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(styleSpan, start, start + searchContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tvName.setText(spannableString);

                    // Registers the user so that a tap on this row, which carries only the id, can
                    // be resolved in onClick.
                    userIdMap.put(user.getId(), user);

                    // The id tag is what onClick's final branch reads to identify the tapped
                    // overlay row.
                    itemView.setTag(user.getId());
                    // The check state depends on User equality, the same test setResult uses when
                    // toggling.
                    if (ArrayUtils.isNotEmpty(selectList) && selectList.contains(user)) {
                        ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
                    } else {
                        ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
                    }
                    // Overlay rows use the activity as their listener and reach onClick's final
                    // branch, because their ids match none of the named views.
                    itemView.setOnClickListener(this);

                    binding.llSearchViewResult.addView(itemView);
                }
            } else {
                binding.llPlaceholder.setVisibility(View.VISIBLE);
                binding.svSearch.setVisibility(View.GONE);
            }

        } else {
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // searchContent can be null or empty on the first load, and the key is sent either way.
        requestMap.put("nameOrPhone", searchContent);
        return requestMap;
    }

    private void querySearchHistory() {
        List<String> historyList = AccountRepo.getUserSearchList();
        // Existing chips are removed first, so rebuilding after a search does not duplicate them.
        binding.llSearchHistoryContent.removeAllViews();
        if (ArrayUtils.isNotEmpty(historyList)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One LayoutParams instance is shared by every chip, so all chips get the same width
            // and 12dp end margin.
            layoutParams.setMarginEnd(SizeUtils.dp2px(12));
            for (String history : historyList) {
                RoundTextView tv = new RoundTextView(this);
                tv.setText(history);
                tv.setTag(history);
                tv.setRadius(SizeUtils.dp2px(180));
                tv.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(7), SizeUtils.dp2px(16), SizeUtils.dp2px(7));
                tv.setBackgroundColor(ResourceUtils.getColor(R.color.bgColorF6F7F9));
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(layoutParams);
                // Tapping a chip runs that text as an explicit search: it records the text in
                // history, reloads page 1 and rebuilds the chips. flag is then cleared and the
                // overlay hidden, so the results show only in the main list.
                tv.setOnClickListener(it -> {
                    KeyBoardUtils.hideSoftInput(this);
                    if (StringUtils.isNotEmpty(history)) {
                        binding.etSearch.setText(history);
                        searchContent = history;
                        AccountRepo.addUserSearch(history);
                        requestListData(1);
                        querySearchHistory();
                    }
                    flag = false;
                    binding.llSearchView.setVisibility(View.GONE);
                });

                binding.llSearchHistoryContent.addView(tv);
            }
        } else {
            // With no history, the whole history section is hidden.
            binding.llSearchHistoryRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        KeyBoardUtils.hideSoftInput(this);
        // The clicked row goes through the same selection logic as taps on overlay rows.
        User selectedMember = (User) adapter.getItem(position);
        setResult(selectedMember);
    }

    private void setResult(User selectedMember) {
        // Single mode replaces the selection with just this user. Without a confirm dialog it
        // returns at once.
        if (selectType == null || selectType == SelectorType.SINGLE) {
            selectList = ArrayUtils.null2Empty(selectList);
            selectList.clear();
            selectList.add(selectedMember);

            if (!shouldConfirmDialog) {
                // 存储当前搜索
                AccountRepo.addUserSearch(selectedMember.getName());
                intent.putExtra("data", GsonUtils.toJson(selectList));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // With confirmation, the activity returns only on confirm. Cancel sets
                // RESULT_CANCELED but does not finish, so the user stays on the screen. selectList
                // has already been replaced by this point.
                IDialog.getInstance().setOnConfirmClickListener(() -> {
                    // 存储当前搜索
                    AccountRepo.addUserSearch(selectedMember.getName());
                    intent.putExtra("data", GsonUtils.toJson(selectList));
                    setResult(RESULT_OK, intent);
                    finish();
                }).setOnCancelClickListener(() -> setResult(RESULT_CANCELED, intent)).setMsg(confirmDialogTitle).show();

            }
        } else {
            // Multi mode toggles membership, tested with User equality.
            selectList = ArrayUtils.null2Empty(selectList);
            if (selectList.contains(selectedMember)) {
                selectList.remove(selectedMember);
            } else {
                selectList.add(selectedMember);
            }
            ((SelectUserAdapter) mAdapter).setSelectedList(selectList);
            binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : ("" + selectList.size()));

            // The select-all icon is checked only when the selection and the loaded data contain
            // each other. For example, if three users are loaded and all three are selected, it is
            // checked. If one user from outside the loaded list is also selected, it is unchecked.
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
        if (v.getId() == binding.tvSearch.getId()) {
            KeyBoardUtils.hideSoftInput(this);

            Editable text = binding.etSearch.getText();
            // The button records the text in history and reloads page 1. Because flag is set to
            // false, the results appear in the main list rather than the overlay.
            if (text != null) {
                searchContent = text.toString();
                // 存储当前搜索
                AccountRepo.addUserSearch(searchContent);
                requestListData(1);

                querySearchHistory();
            }
            flag = false;

            binding.llSearchView.setVisibility(View.GONE);
        } else if (v.getId() == binding.tvEmpty.getId()) {
            // 清空历史数据
            AccountRepo.clearUserSearchHistory();
            querySearchHistory();
        } else if (v.getId() == binding.llClearSearchContent.getId()) {
            // Clearing the text also hides the clear button.
            binding.etSearch.setText("");
            binding.llClearSearchContent.setVisibility(View.GONE);

        } else if (v.getId() == binding.llOpenDialog.getId()) {
            Bundle bundle = new Bundle();
            // The dialog receives the current selection as JSON under "userList". Its edits come
            // back through onCloseListener.
            bundle.putString("userList", GsonUtils.toJson(selectList));

            SelectUserDialog selectUserDialog = new SelectUserDialog();
            selectUserDialog.setOnCloseListener(this);
            selectUserDialog.setArguments(bundle);

            selectUserDialog.show();
        } else if (v.getId() == binding.llChoseAll.getId()) {// 全选和全不选
            if (choseAll) {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice2));
                // Deselect-all empties the shared list in place.
                selectList.clear();
            } else {
                binding.ivChose.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
                // Select-all copies the loaded rows through a JSON round trip, so later toggles on
                // selectList do not change the adapter's own data list.
                selectList = GsonUtils.fromJson(GsonUtils.toJson(mAdapter.getData()), GsonUtils.getListType(User.class));
            }
            ((SelectUserAdapter) mAdapter).setSelectedList(selectList);
            binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : ("" + selectList.size()));

            // choseAll is flipped after the icon and list have been updated to the new state.
            choseAll = !choseAll;
        } else if (v.getId() == binding.tvConfirm.getId()) {
            Intent intent = getIntent();
            // The multi-select result uses the same "data" JSON format as single selection.
            intent.putExtra("data", GsonUtils.toJson(selectList));
            setResult(RESULT_OK, intent);
            finish();
        } else {// 点击搜索结果中的某个人
            // Tapping an overlay row toggles or sets that user. The overlay is then rebuilt so its
            // check icons match the new selection.
            String userId = (String) v.getTag();
            if (userIdMap.containsKey(userId)) {
                setResult(userIdMap.get(userId));
                updateSearchList();
            }
        }
    }

    @Override
    public void onLetterChoose(String s) {

    }

    @Override
    public void onLetterChanged(String s) {
        // Scrolls so the first row of the chosen letter lands at the top. A letter missing from
        // the map, such as "#" when no section uses it, does nothing.
        if (letterPositionMap != null && letterPositionMap.containsKey(s)) {
            LinearSmoothScroller linearSmoothScroller = new LinearTopSmoothScroller(this);
            linearSmoothScroller.setTargetPosition(Utils.parseInteger(letterPositionMap.get(s)));
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back only closes the search overlay. The next Back gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
        // The keyboard search action behaves like typing: it sets flag, requests a refresh and
        // reloads page 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
        // Returning false leaves the IME's default handling of the action in place.
        return false;
    }

    @Override
    public void onTextChanged(EditText editText, String contentText) {
        if (editText.getId() == binding.etSearch.getId()) {
            // Every text change reloads page 1 with flag set, so the overlay shows live results.
            // When the text becomes empty, the overlay and clear button are hidden.
            searchContent = contentText;
            if (StringUtils.isNotEmpty(searchContent)) {
                binding.llSearchView.setVisibility(View.VISIBLE);
                binding.llClearSearchContent.setVisibility(View.VISIBLE);
            } else {
                binding.llSearchView.setVisibility(View.GONE);
                binding.llClearSearchContent.setVisibility(View.GONE);
            }
            flag = true;
            requestType = RequestType.REFRESH;
            requestListData(1);
        }
    }

    @Override
    public void onCloseListener(List<User> userList) {
        // The dialog's list replaces the selection outright. The adapter and count are updated,
        // but choseAll and its icon are left as they were.
        selectList = userList;

        ((SelectUserAdapter) mAdapter).setSelectedList(selectList);

        binding.tvCount.setText(ArrayUtils.isEmpty(selectList) ? "0" : ("" + selectList.size()));
    }
}
