/*
 * One tappable row of customer search history. setCustomerSearch stores the saved criteria and
 * calls updateView, which joins every non-empty criterion into a semicolon-separated summary,
 * shows it with a fixed prefix and keeps it in searchText. Tapping the text or the close control
 * reports ITEM or CLOSE to the registered listener, together with the stored CustomerSearch and
 * the index the owner assigned. setHistoryText is a separate path that shows raw text without the
 * prefix.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户搜索历史item
 */

public class SearchHistoryItem extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "SearchHistoryItem";

    /**
     * The summary last shown: either the text given to setHistoryText or the string built by
     * updateView, without its display prefix.
     */
    private String searchText;
    private CustomerSearch customerSearch;
    private TextView mTextView;
    /**
     * The position reported back to the listener; the row itself never changes it.
     */
    private int index;
    private OnHistoryClickListener listener;

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public SearchHistoryItem(Context context) {
        super(context);
        initView(context);
    }

    public SearchHistoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_history_search_item, this);
        mTextView = view.findViewById(R.id.tv_history);
        TextView close = view.findViewById(R.id.tv_close);

        // Both controls share one click handler, which tells them apart by view id.
        mTextView.setOnClickListener(this);
        close.setOnClickListener(this);

    }

    public void setHistoryText(String text) {
        searchText = text;
        mTextView.setText(text);
    }

    public void setCustomerSearch(CustomerSearch customerSearch) {
        this.customerSearch = customerSearch;
        //更新显示
        updateView();
    }

    public String getSearchText() {
        return searchText;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMarginTop(int marginTop) {
        // Replaces any existing layout params with MATCH_PARENT in both directions plus the top
        // margin, converted from dp to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, SizeUtils.dp2px(marginTop), 0, 0);
        setLayoutParams(params);
    }


    /**
     * Does nothing until a CustomerSearch has been set. Fixed fields come first in a set order,
     * then extend1 to extend25. Empty values are skipped, and each kept value is followed by a
     * semicolon, so a stage "A" and a connect value "B" give "A;B;".
     */
    public void updateView() {
        if (customerSearch != null) {
            StringBuilder builder = new StringBuilder("");

            //阶段
            if (StringUtils.isNotEmpty(customerSearch.getStage())) {
                builder.append(customerSearch.getStage()).append(";");
            }

            //连接状态
            if (StringUtils.isNotEmpty(customerSearch.getConnect())) {
                builder.append(customerSearch.getConnect()).append(";");
            }

            //分类
            if (StringUtils.isNotEmpty(customerSearch.getSort())) {
                builder.append(customerSearch.getSort()).append(";");
            }

            //分配人
            if (StringUtils.isNotEmpty(customerSearch.getDistribution())) {
                builder.append(customerSearch.getDistribution()).append(";");
            }

            //共享人
            if (StringUtils.isNotEmpty(customerSearch.getShare())) {
                builder.append(customerSearch.getShare()).append(";");
            }

            //客户来源
            if (StringUtils.isNotEmpty(customerSearch.getSource())) {
                builder.append(customerSearch.getSource()).append(";");
            }

            //标签
            if (StringUtils.isNotEmpty(customerSearch.getLabel())) {
                builder.append(customerSearch.getLabel()).append(";");
            }

            //收藏
            if (StringUtils.isNotEmpty(customerSearch.getCollected())) {
                builder.append(customerSearch.getCollected()).append(";");
            }

            //公海池
            if (StringUtils.isNotEmpty(customerSearch.getPool())) {
                builder.append(customerSearch.getPool()).append(";");
            }

            // Maps item code to config for select fields whose field type is "3" or "8"; only
            // these extend fields are decoded as time ranges below. A missing config leaves the
            // map empty, so every extend value is then shown as plain text.
            Map<String, CustomerConfig.ConfigItem> itemMap = new HashMap<>();
            CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
            if (customerConfig != null) {
                List<CustomerConfig.ConfigItem> searchItems = customerConfig.getCustomerSelectField();
                if (ArrayUtils.isNotEmpty(searchItems)) {
                    for (CustomerConfig.ConfigItem configItem : searchItems) {
                        if (StringUtils.equals(configItem.getFieldType(), "3")
                                || StringUtils.equals(configItem.getFieldType(), "8")) {
                            itemMap.put(configItem.getItemCode(), configItem);
                        }
                    }
                }
            }

            // n runs from 1 to 25 inclusive, so the last field read is extend25.
            for (int n = 1; n < 26; n++) {
                String fieldName = "extend" + n;
                // Reads the field by name through reflection; the cast requires each extendN value
                // to be a String.
                String fieldValue = (String) ReflectUtils.getValueByFieldName(fieldName, customerSearch);
                if (StringUtils.isNotEmpty(fieldValue)) {
                    //如果是日期--做特殊处理
                    if (itemMap.containsKey(fieldName)) {
                        CustomerConfig.ConfigItem configItem = itemMap.get(fieldName);
                        if (configItem != null) {
                            String startTime = "";
                            String endTime = "";
                            // A mapped field holds a JSON time span, and when either bound is
                            // empty the field adds nothing. Example: item name "Due" with start
                            // "S" and end "E" appends "DueS---E;".
                            TimeSpace timeSpace = GsonUtils.fromJson(fieldValue, TimeSpace.class);
                            if (timeSpace != null) {
                                startTime = timeSpace.getStartTime();
                                endTime = timeSpace.getEndTime();
                            }
                            if (StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)) {
                                builder.append(configItem.getItemName())
                                        .append(startTime)
                                        .append("---")
                                        .append(endTime).append(";");
                            }
                        }
                    } else {
                        // Fields without a date config are appended as stored.
                        builder.append(fieldValue).append(";");
                    }
                }
            }

            // searchText keeps the summary without the prefix shown in the view.
            searchText = builder.toString();
            mTextView.setText("历史:" + searchText);

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, taps on either control are ignored.
        if (id == R.id.tv_close) {//删除按钮
            if (listener != null) {
                listener.onHistoryClick(HistoryClickType.CLOSE, customerSearch, index);
            }
        } else if (id == R.id.tv_history) {//搜索条件按钮
            if (listener != null) {
                listener.onHistoryClick(HistoryClickType.ITEM, customerSearch, index);
            }
        }
    }

    /**
     * ITEM is a tap on the summary text, and CLOSE is a tap on the delete control.
     */
    public enum HistoryClickType {
        ITEM, CLOSE

    }

    public interface OnHistoryClickListener {
        /**
         * position is the index passed to setIndex.
         */
        void onHistoryClick(HistoryClickType type, CustomerSearch customerSearch, int position);
    }
}
