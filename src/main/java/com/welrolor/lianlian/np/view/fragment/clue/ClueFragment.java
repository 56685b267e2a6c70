/*
 * Shows the paged clue list with a drop-down filter menu and a search dialog. Both write into one
 * ClueSearch held in clueSearch. Each filter change updates that object and reloads through
 * requestListData(1), and initRequestMap turns the current ClueSearch into query parameters. Row
 * taps open ClueDetailActivity, and the call button dials through callOut. A "refresh_clue_list"
 * event on LiveDataBus reloads the list.
 */
package com.welrolor.lianlian.np.view.fragment.clue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.constant.Validity;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.ClueAdapter;
import com.welrolor.lianlian.np.adapter.view.ClueMenuAdapter;
import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.component.dialog.ClueSearchDialog;
import com.welrolor.lianlian.np.component.dialog.base.BaseSearchDialog;
import com.welrolor.lianlian.np.constant.ConnectStatus;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.constant.DateType;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentClueBinding;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCustomerFragment;
import com.welrolor.lianlian.np.viewmodel.customer.ClueViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.StringUtils;

public class ClueFragment extends BaseCustomerFragment<Clue, FragmentClueBinding, ClueViewModel>
        implements ClueMenuAdapter.OnMenuItemClickListener, BaseSearchDialog.OnSearchDialogGetResultListener<ClueSearch> {
    private static final String TAG = "ClueFragment";
    private ClueMenuAdapter menuAdapter;
    private ClueSearchDialog searchDialog;
    /**
     * Current filter state. It is created in initData, so the listeners below assume initData has
     * run. It is replaced as a whole when the search dialog is confirmed.
     */
    private ClueSearch clueSearch;

    @Override
    protected void initData() {
        super.initData();
        clueSearch = new ClueSearch();
    }

    @Override
    public void queryCustomerByInput(String nameOrPhone) {
        clueSearch.setNameOrPhone(nameOrPhone);
        // A typed name or phone marks the load as a refresh and asks for page 1, while the other
        // filters already in clueSearch stay in effect.
        requestType = RequestType.REFRESH;
        requestListData(1);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_clue_list").observe(getViewLifecycleOwner(), o -> onAutoRefresh());
    }

    protected void showSearchDialog() {
        // The dialog is created and configured only on first use. Later calls just show the same
        // instance again.
        if (searchDialog == null) {
            searchDialog = ClueSearchDialog.getInstance();
            searchDialog.setOnSearchDialogGetResultListener(this);
            searchDialog.setCustomerConfig(customerConfig);
            searchDialog.setCusClueSearch(clueSearch);
        }
        searchDialog.show(getChildFragmentManager(), "");
    }

    @Override
    protected BaseQuickAdapter<Clue, BaseViewHolder> getAdapter() {
        return new ClueAdapter(R.layout.item_clue);
    }

    @Override
    public void onSearchDialogConfirm(ClueSearch clueSearch) {
        // The menu tabs are synced to the dialog's validity, connect and sorting choices. The
        // filter tab is tinted from the full result before that result becomes the current filter.
        menuAdapter.setSearchBean(clueSearch.getValidity(), clueSearch.getConnect(), clueSearch.getSorting());
        menuAdapter.setFilterViewColor(getFilterViewColor(clueSearch));
        this.clueSearch = clueSearch;
        requestListData(1);
    }

    /**
     * Returns mNormalTextColor when validity, connect, source, label and cluePool are each empty
     * or "全部", and the theme color otherwise. Sorting and dates are not considered. Example:
     * validity "全部" with source "X" gives the theme color, because source is neither empty nor
     * "全部".
     */
    private int getFilterViewColor(ClueSearch cusClueSearch) {
        int resultColor;
        int color = mThemeColor;
        String validity = cusClueSearch.getValidity();
        String connect = cusClueSearch.getConnect();
        String source = cusClueSearch.getSource();
        String cluePool = cusClueSearch.getCluePool();
        String label = cusClueSearch.getLabel();
        if ((StringUtils.isEmpty(validity) || StringUtils.equals("全部", validity))
                && (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect))
                && (StringUtils.isEmpty(source) || StringUtils.equals("全部", source))
                && (StringUtils.isEmpty(label) || StringUtils.equals("全部", label))
                && (StringUtils.isEmpty(cluePool) || StringUtils.equals("全部", cluePool))) {
            resultColor = mNormalTextColor;
        } else {
            resultColor = color;
        }
        return resultColor;
    }

    @Override
    protected RequestMap initRequestMap() {
        String nameOrPhone = clueSearch.getNameOrPhone();
        String validity = clueSearch.getValidity();
        String connect = clueSearch.getConnect();
        String source = clueSearch.getSource();
        DateType dateFlag = clueSearch.getDateFlag();
        // A missing date type falls back to DISTRIBUTION_TIME, so dataflag is always sent.
        if (dateFlag == null) {
            dateFlag = DateType.DISTRIBUTION_TIME;
        }
        String beginDate = clueSearch.getBeginDate();
        String endDate = clueSearch.getEndDate();
        String cluePool = clueSearch.getCluePool();
        String label = clueSearch.getLabel();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerNo", nameOrPhone);
        // userNo, ownerType and batchId are always sent empty.
        requestMap.put("userNo", "");
        requestMap.put("ownerType", "");
        requestMap.put("source", source);
        // Empty or "全部" validity sends an empty status. Any other key is translated to its value
        // through Validity.
        requestMap.put("status", StringUtils.isEmpty(validity) || StringUtils.equals("全部", validity) ? "" : Validity.getValueByKey(validity));
        requestMap.put("dataflag", dateFlag.getValue());
        CustomerSorting sorting = clueSearch.getSorting();
        // Without a chosen sorting, fixed orderBy and orderType strings are sent instead.
        if (sorting != null) {
            requestMap.put("orderBy", sorting.getOrderBy());
            requestMap.put("orderType", sorting.getOrderType());
        } else {
            requestMap.put("orderBy", "desc");
            requestMap.put("orderType", "transfer_time");
        }
        // Connect and clue pool are sent as mapped values: ConnectStatus translates the connect
        // key, and CustomerConfigRepo looks up the pool id from the stored pool value.
        requestMap.put("lianxi", ConnectStatus.getValueByKey(connect));
        requestMap.put("cluePool", CustomerConfigRepo.getCluePoolId(cluePool));
        requestMap.put("batchId", "");
        requestMap.put("ctimeStart", beginDate);
        requestMap.put("ctimeEnd", endDate);
        requestMap.put("label", label);
        return requestMap;
    }

    @Override
    protected void initDropDownMenu() {
        // The same fragment receives both the tab taps and the option choices reported by the menu
        // adapter.
        menuAdapter = new ClueMenuAdapter(getContext());
        menuAdapter.setOnMenuClickListener(this);
        menuAdapter.setOnMenuItemClickListener(this);
        binding.dropDownMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the clue id travels to the detail screen, under the extra "clueId".
        Clue bean = (Clue) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ClueDetailActivity.class);
        intent.putExtra("clueId", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the call button is handled. The row position is passed to callOut along with the
        // clue and its phone.
        if (view.getId() == R.id.ll_call) {
            Clue clue = (Clue) adapter.getItem(position);
            callOut(clue, clue.getPhone(), position);
        }
    }

    @Override
    public void onMenuClickListener(int position) {
        binding.dropDownMenu.toggle(position);
        // Tab 3 is toggled like the others and then also opens the search dialog.
        if (position == 3) {
            showSearchDialog();
        }
    }

    @Override
    public void onConnectListener(String value, int position) {
        // Each option listener stores one field in clueSearch, closes its tab via toggle, and
        // reloads from page 1.
        clueSearch.setConnect(value);
        binding.dropDownMenu.toggle(position);
        requestListData(1);
    }

    @Override
    public void onSortListener(CustomerSorting sorting, int position) {
        clueSearch.setSorting(sorting);
        binding.dropDownMenu.toggle(position);
        requestListData(1);
    }

    @Override
    public void onValidityListener(String value, int position) {
        clueSearch.setValidity(value);
        binding.dropDownMenu.toggle(position);
        requestListData(1);
    }
}
