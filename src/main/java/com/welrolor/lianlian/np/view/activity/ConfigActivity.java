/*
 * Screen that fetches the user's configuration and renders one of two layouts depending on whether
 * the user has a seat. queryUserType shows a loading indicator, and its callback dismisses it,
 * fills either the seat section or the plain user section, and hides the other. Both sections have
 * an edit button that opens EditUserPhoneActivity with the current numbers. When the result
 * callback runs, queryUserType is called again, so the whole screen re-renders after editing.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.databinding.ActivityConfigBinding;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.EasyActivityResult;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @path com.welrolor.lianlian.np.view.activity.ConfigActivity
 */
public class ConfigActivity extends BaseActivity {

    private static final String TAG = "ConfigActivity";

    private ActivityConfigBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_config);
        binding.setLifecycleOwner(this);
        queryUserType();
    }

    /**
     * Called from onCreate and again after each edit. Each call resets visibility and content, so
     * the rendering methods must tolerate running repeatedly.
     */
    private void queryUserType() {
        ToastUtils.showLoading();
        UserService.Companion.queryUserType(RequestMap.getRequestMap(), new MyHttpObserve<UserType>() {
            @Override
            public void onNext(UserType userType) {
                ToastUtils.dismiss();
                if (userType.isHasSeat()) {
                    binding.llUserRoot.setVisibility(View.GONE);
                    binding.llSeatRoot.setVisibility(View.VISIBLE);
                    initSeatView(userType);
                } else {
                    binding.llUserRoot.setVisibility(View.VISIBLE);
                    binding.llSeatRoot.setVisibility(View.GONE);
                    initUserView(userType);
                }
            }
        });
    }

    private void initUserView(UserType userType) {
        String phone = userType.getTelephone();
        String mobile = userType.getUrgentTel();
        binding.tvPhone1.setText(phone);
        if (StringUtils.isNotEmpty(mobile)) {
            binding.llUrgentPhone1.setVisibility(View.VISIBLE);
            binding.tvUrgentPhone1.setText(mobile);
        } else {
            binding.llUrgentPhone1.setVisibility(View.GONE);
        }

        // xphoneStr holds numbers separated by "/". "A/B" puts A in tvXphone1 and shows the second
        // row with B, while "A" hides the second row. Entries after the second are not shown.
        String xphoneStr = userType.getXphoneStr();
        // When xphoneStr is null or empty, neither row is touched, so on a re-render both keep
        // whatever the layout or an earlier call left there.
        if (StringUtils.isNotEmpty(xphoneStr)) {
            String[] xphoneArray = xphoneStr.split("/");
            // String.split drops trailing empty strings, so "/" yields an empty array and reading
            // index 0 would throw.
            if (xphoneArray.length != 0) {
                binding.tvXphone1.setText(xphoneArray[0]);
            }
            if (xphoneArray.length > 1) {
                binding.llXphone2.setVisibility(View.VISIBLE);
                binding.tvXphone2.setText(xphoneArray[1]);
            } else {
                binding.llXphone2.setVisibility(View.GONE);
            }
        }

        // Replaces any earlier listener. phone and mobile are captured from this response, so the
        // editor opens prefilled with the values last shown.
        binding.mtvEdit1.setOnClickListener(v -> {
            Intent intent = new Intent(ConfigActivity.this,EditUserPhoneActivity.class);
            intent.putExtra("phone",phone);
            intent.putExtra("urgentPhone",mobile);
            // resultCode and data are ignored; the screen reloads whenever the callback runs.
            EasyActivityResult.startActivity(ConfigActivity.this, intent, (resultCode, data) -> {
                queryUserType();
                return null;
            });
        });
    }

    private void initSeatView(UserType userType) {
        binding.tvSeatNo.setText(userType.getSeatNo());

        List<String> seatXphones = userType.getSeatXphones();
        // Clearing first stops repeated renders from stacking duplicate rows; the pool and skill
        // containers below do the same. A null or empty list leaves the container empty.
        binding.llXphoneRoot.removeAllViews();
        if (seatXphones != null && seatXphones.size() != 0) {
            for (String seatXphone : seatXphones) {
                TextView textView = new TextView(this);
                textView.setText(seatXphone);
                binding.llXphoneRoot.addView(textView);
            }
        }

        String seatCallDate = userType.getSeatCallDate();
        binding.tvSeatCallDate.setText(seatCallDate);

        String phone = userType.getTelephone();
        String mobile = userType.getUrgentTel();
        binding.tvPhone.setText(phone);
        if (StringUtils.isNotEmpty(mobile)) {
            binding.llUrgentPhone.setVisibility(View.VISIBLE);
            binding.tvUrgentPhone.setText(mobile);
        } else {
            binding.llUrgentPhone.setVisibility(View.GONE);
        }

        List<UserType.XphonePoolsBean> xphonePools = userType.getXphonePools();
        binding.llPoolRoot.removeAllViews();
        if (xphonePools != null && xphonePools.size() != 0) {
            for (UserType.XphonePoolsBean pool : xphonePools) {
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params without attaching it. addView attaches it afterwards.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_number_pool, binding.llPoolRoot, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvVal = view.findViewById(R.id.tv_val);
                tvTitle.setText(pool.getTitle());
                tvVal.setText(pool.getCallDate());
                binding.llPoolRoot.addView(view);
            }
        }

        List<UserType.SkillGroupsBean> skillGroups = userType.getSkillGroups();
        binding.llSkillRoot.removeAllViews();
        if (skillGroups != null && skillGroups.size() != 0) {
            for (UserType.SkillGroupsBean skill : skillGroups) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_number_pool, binding.llSkillRoot, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvVal = view.findViewById(R.id.tv_val);
                tvTitle.setText(skill.getTitle());
                // Unlike pool rows, skill rows hide the value view when callDate is null or empty,
                // leaving only the title.
                if (StringUtils.isNotEmpty(skill.getCallDate())) {
                    tvVal.setVisibility(View.VISIBLE);
                    tvVal.setText(skill.getCallDate());
                } else {
                    tvVal.setVisibility(View.GONE);
                }
                binding.llSkillRoot.addView(view);
            }
        }

        binding.mtvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(ConfigActivity.this,EditUserPhoneActivity.class);
            intent.putExtra("phone",phone);
            intent.putExtra("urgentPhone",mobile);
            EasyActivityResult.startActivity(ConfigActivity.this, intent, (resultCode, data) -> {
                queryUserType();
                return null;
            });
        });
    }
}
