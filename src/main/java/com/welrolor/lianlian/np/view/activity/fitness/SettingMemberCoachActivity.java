/*
 * Lists users so that one can be picked as coach for a member, with a letter index, live search
 * and stored search history. The base list class loads the data through requestListData, and
 * initRequestMap sends the search text as "nameOrPhone". observeListData fills a search-result
 * overlay only while flag allows it. Picks from the main list and from the overlay both go through
 * setSelectUser, which keeps one user in selectList and enables the two assign buttons. Each
 * confirm dialog then sends that user to the view model, with type 0 or 1. Users in disableList,
 * read as JSON from the intent, cannot be picked.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Typeface;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SettingMemberCoachAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.LinearTopSmoothScroller;
import com.welrolor.lianlian.np.component.recyclerview.SectionDecoration;
import com.welrolor.lianlian.np.component.titlebar.StatusBarUtils;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.ActivitySettingMemberCoachBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SettingMemberCoachViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingMemberCoachActivity extends BaseListActivity<User, ActivitySettingMemberCoachBinding, SettingMemberCoachViewModel>
        implements View.OnClickListener, IEditText.OnTextChangedListener, LetterBar.OnLetterChangeListener, TextView.OnEditorActionListener {
    private static final String TAG = "SettingMemberCoachActivity";
    /**
     * Intent extra key holding a JSON array of users that stay unselectable in this screen.
     */
    public static final String DISABLE_LIST = "disableList";
    /**
     * Read from the "memberId" extra and sent as "customerId" when a coach is assigned; 0 if the
     * extra is missing.
     */
    private long customerId;
    /**
     * Current search text; it is sent with each list request and is also the substring highlighted
     * in overlay results.
     */
    private String searchContent;
    /**
     * When true, the next list result is also drawn into the search overlay. Typing and the
     * keyboard search action set it true; the search button and history chips set it false, so
     * their results show only in the main list.
     */
    private boolean flag = true;
    /**
     * Letter-to-adapter-position map from the view model, used by onLetterChanged to scroll.
     */
    private Map<String, Integer> letterPositionMap;
    /**
     * Stays null when the extra is absent or empty, so every contains check first tests for null.
     */
    private List<User> disableList;
    /**
     * Holds at most one user, because setSelectUser clears it before adding.
     */
    private List<User> selectList;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        selectList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            customerId = intent.getLongExtra("memberId", 0L);
            String disableListString = intent.getStringExtra(DISABLE_LIST);
            if (StringUtils.isNotEmpty(disableListString)) {
                // Parses the JSON into a List<User> using a generic list type, so the elements
                // come back as User instead of raw maps.
                disableList = GsonUtils.fromJson(disableListString, GsonUtils.getListType(User.class));
            }
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.tvSearch.setOnClickListener(this);
        binding.tvEmpty.setOnClickListener(this);
        binding.llClearSearchContent.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.tvDistributeCoach.setOnClickListener(this);
        binding.tvDistributeMainCoach.setOnClickListener(this);
        // Section headers are 24dp tall. The lambda gets an adapter position and returns the
        // header text: the first character of the pinyin name if it is A–Z, otherwise the letter
        // bar's special letter. For example, "Wang" gives "W", and "1abc" gives the special
        // letter. Positions outside the list give "".
        SectionDecoration sectionDecoration = new SectionDecoration(
                SizeUtils.dp2px(24), dataList -> {
            if (dataList >= 0 && dataList <= list.size() - 1) {
                char c = list.get(dataList).getPyName().charAt(0);
                if (c >= 'A' && c <= 'Z') {
                    return String.valueOf(c);
                } else {
                    return binding.letterBar.getSpecialLetter();
                }
            }
            return "";
        });
        binding.recyclerView.addItemDecoration(sectionDecoration);
        binding.etSearch.setOnTextChangedListener(this);
        binding.letterBar.setOnLetterChangeListener(this);
        // Moves the search overlay down by 116dp plus the measured status bar height, so its
        // offset follows each device's status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llSearchView.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        layoutParams.topMargin = SizeUtils.dp2px(116) + statusBarHeight;
        binding.llSearchView.setLayoutParams(layoutParams);
        // Builds the history chips once at start; later calls rebuild them after each change.
        querySearchHistory();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Stores the map for onLetterChanged and builds the letter bar from keys whose first
        // character is uppercase, in the map's iteration order, then adds "#" at the end. An empty
        // or null map leaves the bar as it was, but the stored map is still replaced.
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
        // Any event on this bus key reloads page 1 as a refresh.
        LiveDataBus.get().with("refresh_select_member_list")
                .observe(this, event -> {
                    requestType = RequestType.REFRESH;
                    requestListData(1);
                });
    }

    @Override
    protected SettingMemberCoachAdapter getAdapter() {
        SettingMemberCoachAdapter adapter = new SettingMemberCoachAdapter(R.layout.item_select_user);
        // Passes disableList to the adapter, which may be null at this point.
        adapter.setDisableList(disableList);
        return adapter;
    }

    @Override
    public void observeListData(List<User> list, int currentPageNum) {
        // The base class fills the main list first. The overlay is rebuilt only when there is
        // search text and flag is true; otherwise it is hidden.
        super.observeListData(list, currentPageNum);
        if (StringUtils.isNotEmpty(searchContent) && flag) {
            binding.llSearchView.setVisibility(View.VISIBLE);
            // Removes the previous result rows so that repeated searches do not pile up.
            binding.llSearchViewResult.removeAllViews();
            String searchTitle = "搜索“" + searchContent + "”相关教练";
            binding.tvSearchTitle.setText(searchTitle);
            if (ArrayUtils.isNotEmpty(list)) {
                for (User model : list) {
                    View searchView = LayoutInflater.from(this).inflate(R.layout.item_select_simple_user, null);
                    TextView tvName = searchView.findViewById(R.id.tv_name);
                    TextView tvAvatar = searchView.findViewById(R.id.tv_avatar);
                    ImageView ivStatus = searchView.findViewById(R.id.iv_status);
                    String name = model.getName();
                    // The avatar text is the last character of the name, for example "Ann" gives
                    // "n".
                    tvAvatar.setText(name.substring(name.length() - 1));
                    // Gives -1 when the name does not contain the search text, for example when
                    // the match came from a phone number. setSpan then throws on the negative
                    // start, and the catch leaves the name without highlighting.
                    int start = name.indexOf(searchContent);
                    SpannableString spannableName = new SpannableString(name);
                    ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.themeColor));
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    try {
                        spannableName.setSpan(span, start, start + searchContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableName.setSpan(styleSpan, start, start + searchContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvName.setText(spannableName);
                    // Tags the row with the user id.
                    searchView.setTag(model.getId());
                    // Tapping a disabled user only hides the keyboard. Otherwise the row's icon
                    // switches to checked and the user becomes the selection.
                    searchView.setOnClickListener(v -> {
                        if (disableList != null && disableList.contains(model)) {
                            KeyBoardUtils.hideSoftInput(this);
                            return;
                        }
                        ivStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_circle_check));
                        setSelectUser(model);
                    });
                    binding.llSearchViewResult.addView(searchView);
                }
            }
        } else {
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("nameOrPhone", searchContent);
        return requestMap;
    }

    /**
     * 查询搜索历史
     */
    private void querySearchHistory() {
        // Reloads the stored history and rebuilds every chip from scratch on each call.
        List<String> searchHistory = AccountRepo.getUserSearchList();
        binding.llSearchHistoryContent.removeAllViews();
        if (ArrayUtils.isNotEmpty(searchHistory)) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. One params object with a 12dp end
            // margin is shared by all chips.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMarginEnd(SizeUtils.dp2px(12));
            for (String str : searchHistory) {
                RoundTextView roundTextView = new RoundTextView(this);
                roundTextView.setText(str);
                roundTextView.setTag(str);
                roundTextView.setRadius(SizeUtils.dp2px(180));
                roundTextView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(7), SizeUtils.dp2px(16), SizeUtils.dp2px(7));
                roundTextView.setBackgroundColor(ResourceUtils.getColor(R.color.bgColorF6F7F9));
                roundTextView.setGravity(Gravity.CENTER);
                roundTextView.setLayoutParams(params);
                // A chip tap puts its term into the search box and runs the search on page 1. It
                // also records the term again and redraws the history. flag is cleared and the
                // overlay hidden, so the results appear only in the main list.
                roundTextView.setOnClickListener(v -> {
                    KeyBoardUtils.hideSoftInput(this);
                    if (StringUtils.isNotEmpty(str)) {
                        binding.etSearch.setText(str);
                        searchContent = str;
                        AccountRepo.addUserSearch(str);
                        requestListData(1);
                        querySearchHistory();
                    }
                    flag = false;
                    binding.llSearchView.setVisibility(View.GONE);
                });
                binding.llSearchHistoryContent.addView(roundTextView);
            }
        } else {
            // With no history, the whole history section is hidden.
            binding.llSearchHistoryRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        User model = (User) adapter.getItem(position);
        if (disableList != null && disableList.contains(model)) {
            KeyBoardUtils.hideSoftInput(this);
            return;
        }
        setSelectUser(model);
    }

    /**
     * Hides the keyboard, records the user's name in search history, replaces the selection with
     * this single user, passes it to the adapter for display and enables both assign buttons.
     */
    public void setSelectUser(User model) {
        KeyBoardUtils.hideSoftInput(this);
        //添加到搜索历史
        AccountRepo.addUserSearch(model.getName());
        //构建选择列表(数据源)
        selectList = ArrayUtils.null2Empty(selectList);
        selectList.clear();
        selectList.add(model);
        ((SettingMemberCoachAdapter) mAdapter).setSelectedList(selectList);
        binding.tvDistributeCoach.setEnabled(true);
        binding.tvDistributeMainCoach.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Search button: takes the box text, records it, loads page 1 and redraws the history.
        // Clearing flag sends the result only to the main list, with the overlay hidden.
        if (v.getId() == binding.tvSearch.getId()) {
            KeyBoardUtils.hideSoftInput(this);
            Editable searchEditable = binding.etSearch.getText();
            if (searchEditable != null) {
                searchContent = searchEditable.toString();
                AccountRepo.addUserSearch(searchContent);
                requestListData(1);
                querySearchHistory();
            }
            flag = false;
            binding.llSearchView.setVisibility(View.GONE);
        } else if (v.getId() == binding.tvEmpty.getId()) {
            // Erases stored history, then rebuilds, which hides the section because the list is
            // now empty.
            AccountRepo.clearUserSearchHistory();
            querySearchHistory();
        } else if (v.getId() == binding.llClearSearchContent.getId()) {
            // Empties the search box and hides its clear button.
            binding.etSearch.setText("");
            binding.llClearSearchContent.setVisibility(View.GONE);
        } else if (v.getId() == binding.tvDistributeCoach.getId()) {
            // Shows a confirm dialog. On confirm, the first selected user is sent with type 0;
            // with nothing selected, nothing is sent.
            IDialog.getInstance()
                    .setOnConfirmClickListener(() -> {
                        if (ArrayUtils.isNotEmpty(selectList)) {
                            User model = selectList.get(0);
                            AccountRepo.addUserSearch(model.getName());
                            RequestMap requestMap = RequestMap.getRequestMap();
                            requestMap.put("coachId", model.getId());
                            requestMap.put("coachName", model.getName());
                            requestMap.put("type", 0);
                            requestMap.put("customerId", customerId);
                            vm.settingCustomerCoach(requestMap);
                        }
                    })
                    .setMsg("确定分配为教练吗")
                    .show();
        } else if (v.getId() == binding.tvDistributeMainCoach.getId()) {
            // Same flow as the other assign button, but with type 1.
            IDialog.getInstance()
                    .setOnConfirmClickListener(() -> {
                        if (ArrayUtils.isNotEmpty(selectList)) {
                            User model = selectList.get(0);
                            AccountRepo.addUserSearch(model.getName());
                            RequestMap requestMap = RequestMap.getRequestMap();
                            requestMap.put("coachId", model.getId());
                            requestMap.put("coachName", model.getName());
                            requestMap.put("type", 1);
                            requestMap.put("customerId", customerId);
                            vm.settingCustomerCoach(requestMap);
                        }
                    })
                    .setMsg("确定分配为主教练吗")
                    .show();
        }
    }

    @Override
    public void onTextChanged(EditText editText, String content) {
        if (editText.getId() == binding.etSearch.getId()) {
            searchContent = content;
            if (StringUtils.isNotEmpty(content)) {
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
    public void onLetterChanged(String letter) {
        if (letterPositionMap != null && letterPositionMap.containsKey(letter)) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearTopSmoothScroller(this);
            linearSmoothScroller.setTargetPosition(Utils.parseInteger(letterPositionMap.get(letter)));
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
    }

    @Override
    public void onLetterChoose(String letter) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.llSearchView.getVisibility() == View.VISIBLE) {
                binding.llSearchView.setVisibility(View.GONE);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
        return false;
    }
}
