/*
 * Shows the user's phone configuration from one UserType fetched by ConfigViewModel. initRequest
 * triggers queryUserType, and initSeatView renders each value emitted on userTypeLiveData into
 * three containers: seat numbers as plain text rows, and number pools and skill groups as
 * title/value rows inflated from layout_number_pool.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.databinding.ActivityConfigBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.ConfigViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class PhoneSettingActivity extends BaseObserverActivity<ActivityConfigBinding, ConfigViewModel> {
    private static final String TAG = "PhoneSettingActivity";

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Registered in bindLiveData so that the result of the query started in initRequest
        // reaches initSeatView.
        vm.userTypeLiveData.observe(this,this::initSeatView);
    }

    @Override
    protected void initRequest() {
        vm.queryUserType();
    }

    /**
     * Expects a non-null UserType. Each of its three lists may be null or empty, and that section
     * is then simply left empty.
     */
    private void initSeatView(UserType userType) {
        List<String> xphones = userType.getSeatXphones();
        // Each section is cleared before it is filled, so a second emission replaces the rows
        // instead of adding to them.
        binding.llXphoneRoot.removeAllViews();
        if (ArrayUtils.isNotEmpty(xphones)) {
            for (String xphone : xphones) {
                TextView tvPhoneNum = new TextView(this);
                tvPhoneNum.setText(xphone);
                tvPhoneNum.setTextColor(ResourceUtils.getColor(R.color.textColor4));
                binding.llXphoneRoot.addView(tvPhoneNum);
            }
        }
        List<UserType.XphonePoolsBean> xphonePools = userType.getXphonePools();
        binding.llPoolRoot.removeAllViews();
        if (ArrayUtils.isNotEmpty(xphonePools)) {
            for (UserType.XphonePoolsBean poolsBean : xphonePools) {
                    // Inflated against the container with attachToRoot false, so the container's
                    // layout params apply while addView below does the actual attaching.
                    View itemView = LayoutInflater.from(this).inflate(R.layout.layout_number_pool, binding.llPoolRoot, false);
                    TextView tv_title = itemView.findViewById(R.id.tv_title);
                    TextView tv_val = itemView.findViewById(R.id.tv_val);
                    tv_title.setText(poolsBean.getTitle());
                    // Pool rows always show their value view, even when the call date is empty.
                    tv_val.setText(poolsBean.getCallDate());
                    binding.llPoolRoot.addView(itemView);
            }
        }
        List<UserType.SkillGroupsBean> skillGroups = userType.getSkillGroups();
        binding.llSkillRoot.removeAllViews();
        if (ArrayUtils.isNotEmpty(skillGroups)) {
            for (UserType.SkillGroupsBean skillGroupsBean : skillGroups) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.layout_number_pool, binding.llSkillRoot, false);
                TextView tv_title = itemView.findViewById(R.id.tv_title);
                TextView tv_val = itemView.findViewById(R.id.tv_val);
                tv_title.setText(skillGroupsBean.getTitle());
                // An empty call date hides the value view, so that skill group row shows only its
                // title.
                if (StringUtils.isNotEmpty(skillGroupsBean.getCallDate())) {
                    tv_val.setVisibility(View.VISIBLE);
                    tv_val.setText(skillGroupsBean.getCallDate());
                }else {
                    tv_val.setVisibility(View.GONE);
                }

                binding.llSkillRoot.addView(itemView);
            }
        }
    }
}
