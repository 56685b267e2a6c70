/*
 * Shows the details of one clue as a vertical list of caption/value rows. The rows are rebuilt
 * from a Clue each time a matching update arrives on the LiveDataBus channel
 * "refresh_clue_detail". bindLiveData filters those events by the clue id given to the
 * constructor, hands the clue to the view model, then calls initNormalView. initNormalView clears
 * the container and inflates one row per field. Each map key is both the visible caption and what
 * selects the row layout.
 */
package com.welrolor.lianlian.np.view.fragment.clue;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.FragmentClueDetailBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 线索详情
 */
public class ClueDetailFragment extends BaseObserverFragment<FragmentClueDetailBinding, ClueDetailFragmentViewModel> {
    private static final String TAG = "ClueDetailFragment";
    /**
     * Id of the clue this page shows. The no-argument constructor leaves it null, and then the id
     * check below fails for any event whose id is non-null.
     */
    private Long clueId;

    public ClueDetailFragment() {
    }

    public ClueDetailFragment(Long clueId) {
        this.clueId = clueId;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_clue_detail", Clue.class).observe(getViewLifecycleOwner(), clue -> {
            // Events carrying any other clue id are dropped here, so neither the view model nor
            // the rows change.
            if (clue.getId().equals(clueId)) {
                vm.postClue(clue);
                initNormalView(clue);
            }
        });
    }

    private void initNormalView(Clue clue) {
        if (clue != null) {
            // LinkedHashMap keeps insertion order, so rows appear in the order of the puts below.
            // A repeated key would overwrite the value but keep its first position.
            Map<String, String> map = new LinkedHashMap<>();
            map.put("姓名", clue.getName());
            map.put("性别", clue.getMSex());
            map.put("号码", CustomerHelper.hideNumber(clue.getPhone(), clue.getOwnerType(), clue.getOwnerId()));
            map.put("是否有效", clue.getValidity());
            map.put("归属", clue.getOwnerUserName());
            map.put("来源", clue.getSource());
            map.put("线索池", clue.getCluePoolName());
            map.put("标签", clue.getLabel());
            map.put("省份", clue.getProvince());
            map.put("城市", clue.getCity());
            map.put("备注", clue.getRemark());
            // Clearing first keeps each refresh from stacking a second copy of every row under the
            // old ones.
            binding.llNormalInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                View view;
                // Remark and label keys get their own layouts. Every other key uses the generic
                // info row, which must contain tv_value.
                if ("备注".equals(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else if ("标签".equals(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_label, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                if ("标签".equals(entry.getKey())) {
                    // An empty or missing label string adds no cells, but the row and its caption
                    // are still added below. A value of "a,b" yields two cells, "a" and "b".
                    // Spaces around commas are kept, so "a, b" gives " b".
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        FlowLinearLayout flowLayout = view.findViewById(R.id.wll_label);
                        String[] labels = entry.getValue().split(",");
                        for (String label : labels) {
                            View viewLabel = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                            TextView tvLabel = viewLabel.findViewById(R.id.tv_label);
                            tvLabel.setText(label);
                            flowLayout.addView(viewLabel);
                        }
                    }
                } else {
                    TextView tvValue = view.findViewById(R.id.tv_value);
                    tvValue.setText(entry.getValue());
                    // Only the validity row is recolored, and only when its value equals the key
                    // of Validity.UN_VALIDITY. Every other value keeps the layout's default color.
                    if (StringUtils.equals(entry.getKey(), "是否有效") && StringUtils.equals(entry.getValue(), Validity.UN_VALIDITY.getKey())) {
                        tvValue.setTextColor(Color.parseColor("#EC6969"));
                    }
                }
                // All three layouts must provide tv_key, since the caption is set for every row
                // type.
                TextView tvKey = view.findViewById(R.id.tv_key);
                tvKey.setText(entry.getKey());
                binding.llNormalInfoRoot.addView(view);
            }
        }
    }
}
