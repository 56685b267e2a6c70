/*
 * Shows a choice between two modes, picking one outgoing number (rbDesignate) or one pool
 * (rbSkillet), with a radio list for each mode. initUI builds the lists from CommonDataRepo seat
 * info and checks the buttons that match the stored pool id and number. It also picks the starting
 * mode from which lists are empty and which stored value is empty. On confirm, onClick reads the
 * checked button of the active mode, stores that value and stores "" for the other mode, then
 * notifies the listener. Cancel only dismisses and notifies.
 */
package com.welrolor.lianlian.np.view.dialog;

import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogSelectShowPhoneNumberBinding;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择外显号码
 */
public class SelectShowPhoneNumberDialog extends BaseDialogFragment<DialogSelectShowPhoneNumberBinding, BaseViewModel>
        implements OnItemClickListener {
    private static final String TAG = "SelectShowPhoneNumber";

    /**
     * Returns a dialog with no arguments; the listeners are attached through the chained setters
     * before it is shown.
     */
    public static SelectShowPhoneNumberDialog getInstance() {
        return new SelectShowPhoneNumberDialog();
    }

    /**
     * May stay null; both click paths check it before calling it.
     */
    private OnConfirmClickListener confirmClickListener;

    public SelectShowPhoneNumberDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    private OnCancelClickListener cancelClickListener;

    public SelectShowPhoneNumberDialog setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /**
     * Cached from the binding in initUI, so onClick depends on initUI having run.
     */
    private RadioGroup rgXPhoneList;
    private RadioGroup rgPoolList;

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        this.rgXPhoneList = binding.rgXPhoneList;
        this.rgPoolList = binding.rgPoolList;

        List<String> phoneNumbers = getPhoneNumbers();
        List<SeatInfo.Pool> pools = CommonDataRepo.getSeatInfo().getPools();

        // An empty string means nothing is stored for that mode, since onClick writes "" for the
        // mode that was not confirmed.
        String xPhoneNumber = CommonDataRepo.getXPhoneNumber();
        String poolId = CommonDataRepo.getPoolId();

        // With no numbers, pool mode is forced, and the designate option is disabled and greyed so
        // it cannot be chosen.
        if (phoneNumbers.isEmpty()) {
            binding.rbSkillet.setChecked(true);
            binding.rbDesignate.setEnabled(false);
            binding.rbDesignate.setButtonTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.icon_color3))
            );
            binding.rbDesignate.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.empty_text_color))
            );
            binding.llXPhones.setVisibility(View.GONE);
            binding.llPools.setVisibility(View.VISIBLE);
        } else if (pools.isEmpty()) {
            binding.rbDesignate.setChecked(true);
            binding.rbSkillet.setEnabled(false);
            binding.rbSkillet.setButtonTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.icon_color3))
            );
            binding.rbSkillet.setTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.empty_text_color))
            );
            binding.llXPhones.setVisibility(View.VISIBLE);
            binding.llPools.setVisibility(View.GONE);
        } else {
            binding.rbDesignate.setChecked(true);
            binding.llXPhones.setVisibility(View.VISIBLE);
            binding.llPools.setVisibility(View.GONE);

            if (StringUtils.equals(poolId, "")) {
                binding.rbDesignate.setChecked(true);
                binding.llXPhones.setVisibility(View.VISIBLE);
                binding.llPools.setVisibility(View.GONE);
            } else if (StringUtils.equals(xPhoneNumber, "")) {
                binding.rbSkillet.setChecked(true);
                binding.llXPhones.setVisibility(View.GONE);
                binding.llPools.setVisibility(View.VISIBLE);
            }
        }

        // One radio button per number string. Each button gets a generated id because RadioGroup
        // tracks its single checked child by view id.
        for (int i = 0; i < phoneNumbers.size(); i++) {
            RadioButton btn = new RadioButton(requireContext());
            btn.setText(phoneNumbers.get(i));
            btn.setId(ViewCompat.generateViewId());
            btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.themeColor)));
            // Button text is "number area" (see getPhoneNumbers), so the text before the first
            // space is taken as the number.
            if (StringUtils.equals(numberOf(phoneNumbers.get(i)), xPhoneNumber)) {
                btn.setChecked(true);
            }
            ViewGroup.MarginLayoutParams 	layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp, so the spacing changes with screen density.
            layoutParams.setMargins(0, 10, 0, 10);
            btn.setLayoutParams(layoutParams);
            rgXPhoneList.addView(btn);
        }

        for (int i = 0; i < pools.size(); i++) {
            RadioButton btn = new RadioButton(requireContext());
            btn.setText(pools.get(i).getName());
            // The tag carries the pool id, which onClick reads back; the text shows only the name.
            btn.setTag(pools.get(i).getId());
            btn.setId(ViewCompat.generateViewId());
            btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.themeColor)));
            if (StringUtils.equals(pools.get(i).getId(), poolId)) {
                btn.setChecked(true);
            }
            ViewGroup.MarginLayoutParams 	layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 10);
            btn.setLayoutParams(layoutParams);
            rgPoolList.addView(btn);
        }

        // Must run after the buttons are added, because enableDeselect attaches listeners only to
        // the children present at call time.
        enableDeselect(binding.rgXPhoneList);
        enableDeselect(binding.rgPoolList);

        // Switching to pool mode hides the number list and tints its buttons white40. Switching
        // back restores the theme tint and re-checks the button whose number equals the value
        // loaded at setup.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbSkillet.getId()) {
                binding.llXPhones.setVisibility(View.GONE);
                binding.llPools.setVisibility(View.VISIBLE);
                if (rgXPhoneList.getChildCount() > 0) {
                    for (int i = 0; i < rgXPhoneList.getChildCount(); i++) {
                        View childAt = rgXPhoneList.getChildAt(i);
                        if (childAt instanceof RadioButton) {
                            RadioButton btn = (RadioButton) childAt;
                            btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white40)));
                        }
                    }
                }
            } else if (checkedId == binding.rbDesignate.getId()) {
                binding.llXPhones.setVisibility(View.VISIBLE);
                binding.llPools.setVisibility(View.GONE);
                if (rgXPhoneList.getChildCount() > 0) {
                    // Stays -1 when no button matches the stored number, which leaves the group
                    // with nothing checked after clearCheck.
                    int selectedIndex = -1;
                    for (int i = 0; i < rgXPhoneList.getChildCount(); i++) {
                        View childAt = rgXPhoneList.getChildAt(i);
                        if (childAt instanceof RadioButton) {
                            RadioButton btn = (RadioButton) childAt;
                            btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.themeColor)));
                            // button text is "number area", compare only the number part
                            if (StringUtils.equals(numberOf(btn.getText().toString()), xPhoneNumber)) {
                                selectedIndex = i;
                            }
                        }
                    }
                    // Clearing first drops any number picked earlier in this session, so only the
                    // stored number ends up checked. check() then updates the group's checked id
                    // as well.
                    rgXPhoneList.clearCheck();
                    if (selectedIndex != -1) {
                        View childAt = rgXPhoneList.getChildAt(selectedIndex);
                        if (childAt instanceof RadioButton) {
                            ((RadioButton) childAt).setChecked(true);
                            rgXPhoneList.check(childAt.getId());
                        }
                    }
                }
            }
        });

        // Caps both lists at 300dp so that long lists scroll inside the dialog.
        setScrollViewMaxHeight(binding.svXPhone);
        setScrollViewMaxHeight(binding.svPool);
    }

    /**
     * Each entry is the number and the area joined by one space. numberOf and the comparisons
     * against the stored number depend on this format.
     */
    private List<String> getPhoneNumbers() {
        List<String> numbers = new ArrayList<>();
        List<SeatInfo.XPhone> xPhones = CommonDataRepo.getSeatInfo().getXphones();
        for (int i = 0; i < xPhones.size(); i++) {
            numbers.add(xPhones.get(i).getXphone() + " " + xPhones.get(i).getPhoneArea());
        }
        return numbers;
    }

    /**
     * Returns the number part of a "number area" button text.
     */
    private static String numberOf(String text) {
        // Text with no space is returned whole. For example, "123 X" gives "123" and "123" gives
        // "123".
        int end = text.indexOf(' ');
        return end < 0 ? text : text.substring(0, end);
    }

    @Override
    public void onClick(View view) {
        // Cancel writes nothing to CommonDataRepo.
        if (view.getId() == binding.tvCancel.getId()) {
            dismissAllowingStateLoss();
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
        } else if (view.getId() == binding.tvConfirm.getId()) {
            dismissAllowingStateLoss();
            String poolId = "";
            String xphone = "";
            // Only the active mode's group is read. If deselection left nothing checked, the value
            // stays "".
            if (binding.rbSkillet.isChecked()) {
                for (int i = 0; i < rgPoolList.getChildCount(); i++) {
                    View childAt = rgPoolList.getChildAt(i);
                    if (childAt instanceof RadioButton) {
                        RadioButton btn = (RadioButton) childAt;
                        if (btn.isChecked()) {
                            poolId = btn.getTag().toString();
                        }
                    }
                }
            } else if (binding.rbDesignate.isChecked()) {
                for (int i = 0; i < rgXPhoneList.getChildCount(); i++) {
                    View childAt = rgXPhoneList.getChildAt(i);
                    if (childAt instanceof RadioButton) {
                        RadioButton btn = (RadioButton) childAt;
                        if (btn.isChecked()) {
                            // Only the leading number is stored; the area part is
                            // dropped.
                            xphone = numberOf(btn.getText().toString());
                        }
                    }
                }
            }
            // Both values are always written, so the unconfirmed mode is reset to "". On the next
            // open, initUI uses this to choose the mode.
            CommonDataRepo.setPoolId(poolId);
            CommonDataRepo.setXPhoneNumber(xphone);
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    /**
     * Waits for a layout pass so the content has been measured, and removes the listener so it
     * runs once. The 300dp cap is rounded to pixels: at density 2.0 it is (int)(600 + 0.5) = 600.
     * Taller content gets that fixed height; shorter content wraps.
     */
    private void setScrollViewMaxHeight(ScrollView scrollView) {
        View contentView = scrollView.getChildAt(0);
        if (contentView != null) {
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int maxHeight = (int)(300 * getResources().getDisplayMetrics().density + 0.5f);
                    int contentHeight = contentView.getMeasuredHeight();
                    ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                    if (contentHeight > maxHeight) {
                        params.height = maxHeight;
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    scrollView.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Lets a second tap on the checked button uncheck it. The one-element array gives the lambdas
     * a mutable slot for the button that was last selected.
     */
    public static void enableDeselect(RadioGroup radioGroup) {
        View[] selectedRadioButtonHolder = new View[1];
        selectedRadioButtonHolder[0] = null;

        // 初始化选中项
        new Handler(Looper.getMainLooper()).post(() -> {
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId != -1) {
                selectedRadioButtonHolder[0] = radioGroup.findViewById(checkedId);
            }
        });

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton rb = (RadioButton) child;
                rb.setOnClickListener(v -> {
                    // A RadioButton click checks the button before this listener runs, so a
                    // checked button that equals the remembered one was already selected before
                    // the tap.
                    if (rb.isChecked()) {
                        if (selectedRadioButtonHolder[0] == rb) {
                            // 取消选择
                            new Handler(Looper.getMainLooper()).post(radioGroup::clearCheck);
                            selectedRadioButtonHolder[0] = null;
                        } else {
                            // 选择新按钮
                            rb.setChecked(true);
                            selectedRadioButtonHolder[0] = rb;
                        }
                    } else {
                        // 未选中时自动选中
                        rb.setChecked(true);
                        selectedRadioButtonHolder[0] = rb;
                    }
                });
            }
        }
    }

    private void setEnable(Boolean enable) {
        for (int i = 0; i < rgXPhoneList.getChildCount(); i++) {
            View childAt = rgXPhoneList.getChildAt(i);
            if (childAt instanceof RadioButton) {
                RadioButton btn = (RadioButton) childAt;
                btn.setEnabled(enable);
                if (enable) {
                    btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.themeColor)));
                } else {
                    btn.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white40)));
                }
            }
        }
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
