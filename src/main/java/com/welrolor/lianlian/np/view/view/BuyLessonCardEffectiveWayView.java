/*
 * Lets the user pick how a bought lesson card takes effect and, for the second option, how many
 * days until it does. The selector dialog and the text field both write into one shared
 * EffectiveType. Picking an option sets its type from the option key and shows or hides the day
 * field, and each text change stores the typed days. getEffectiveType checks that state before
 * handing it out; when it is incomplete, it shows a toast and returns null. setType only swaps the
 * option labels, while setEffectiveType loads an existing value back into the controls.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.iface.OnMyValueClickListener;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BuyLessonCardEffectiveWayView extends LinearLayout implements OnSelectDialogValueChangedListener<SelectBean>, IEditText.OnTextChangedListener {
    private static final String TAG = "BuyLessonCardEffectiveWayView";
    /**
     * Both lists use keys 1 and 2, which are parsed into EffectiveType.type; only the label of the
     * second option differs between them.
     */
    private static final List<SelectBean> EFFECTIVE_TYPE = ArrayUtils.createList(new SelectBean("1", "立即生效"), new SelectBean("2", "首次使用生效"));
    private static final List<SelectBean> EFFECTIVE_TYPE2 = ArrayUtils.createList(new SelectBean("1", "立即生效"), new SelectBean("2", "首次预约生效"));
    private SelectDialogView2 dialogView;
    private IEditText etEffective;
    private LinearLayout llAutoEffective;
    private EffectiveType effectiveType;
    private int type;
    /**
     * Called with 1 or 2 whenever the user picks an option in the dialog.
     */
    private OnMyValueClickListener<Integer> listener;

    public BuyLessonCardEffectiveWayView(Context context) {
        super(context);
        initView(context);
    }

    public BuyLessonCardEffectiveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnTypeClickListener(OnMyValueClickListener<Integer> myValueClickListener) {
        listener = myValueClickListener;
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_effective_way, this);
        dialogView = rootView.findViewById(R.id.sdv_effective_way);
        llAutoEffective = rootView.findViewById(R.id.ll_auto_effective);
        etEffective = rootView.findViewById(R.id.et_auto_effective);

        dialogView.setOnSelectDialogValueChangedListener(this);
        dialogView.setDataList(EFFECTIVE_TYPE);
        // Starts with a null type, so getEffectiveType refuses until an option is picked or
        // setEffectiveType is called.
        effectiveType = new EffectiveType();
        etEffective.setOnTextChangedListener(this);

    }

    public EffectiveType getEffectiveType() {
        // Only types 1 and 2 pass. A null type or any other number, for example 3, shows the toast
        // and returns null.
        if (effectiveType == null || effectiveType.getType() == null || (effectiveType.getType() != 1 && effectiveType.getType() != 2)) {
            ToastUtils.showMessage("请选择生效方式");
            return null;
        }
        // For type 2 the days are checked on the text field itself, not on the stored value. Type
        // 1 passes whatever the value is.
        if (effectiveType.getType() == 2 && StringUtils.isEmpty(etEffective.getText())) {
            ToastUtils.showMessage("请输入自动生效天数");
            return null;
        }

        return effectiveType;
    }

    /**
     * The argument only chooses which label list is shown: 1 gives EFFECTIVE_TYPE, and any other
     * number gives EFFECTIVE_TYPE2.
     */
    public void setType(int type) {
        if (type == 1) {
            dialogView.setDataList(EFFECTIVE_TYPE);
        } else {
            dialogView.setDataList(EFFECTIVE_TYPE2);
        }
    }

    public void setEffectiveType(EffectiveType effectiveType) {
        // The given object replaces the internal one, so later selections and text edits write
        // into the caller's instance. It must not be null, because its type is read right away.
        this.effectiveType = effectiveType;
        Integer type = effectiveType.getType();
        // A null type or type 1 means immediate: the day row is hidden and cleared. Any other type
        // selects the second option and fills the field with the stored days.
        if (type == null || type == 1) {
            llAutoEffective.setVisibility(GONE);
            etEffective.setText("");
            dialogView.setValue(EFFECTIVE_TYPE.get(0));
        } else {
            llAutoEffective.setVisibility(VISIBLE);
            etEffective.setText(effectiveType.getValue());
            dialogView.setValue(EFFECTIVE_TYPE.get(1));
        }
    }

    @Override
    public void onSelectDialogValueChanged(List<SelectBean> selectBeans) {
        if (ArrayUtils.isNotEmpty(selectBeans)) {
            SelectBean selectBean = selectBeans.get(0);
            // The option key must be numeric, because it is parsed into the stored type.
            effectiveType.setType(Integer.parseInt(selectBean.getKey()));

            // Picking the second option reveals the day field. Picking any other option clears
            // both the field and the stored days, so old days do not survive a switch back to
            // immediate.
            if (EFFECTIVE_TYPE.get(1).equals(selectBean)) {
                llAutoEffective.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onMyValueCallBack(2);
                }
            } else {
                llAutoEffective.setVisibility(GONE);
                etEffective.setText("");
                effectiveType.setValue("");
                if (listener != null) {
                    listener.onMyValueCallBack(1);
                }
            }
        }
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Keeps the stored days in step with every edit of the field.
        effectiveType.setValue(text);
    }

    /**
     * Holds the picked type, 1 or 2, and the day count as typed text, which is empty for type 1.
     */
    public static class EffectiveType {
        private Integer type;
        private String value;

        public EffectiveType() {

        }

        public EffectiveType(Integer type, String value) {
            this.type = type;
            this.value = value;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
