/*
 * Shows two linked wheels through OptionsPickerBuilder under a caller-supplied title and reports
 * each pair to an OnSecondSelectedListener. Setup is a chain on one object: getInstance supplies
 * the context, setTitle the header text, setDeftValue the preselected pair and setShowInView an
 * optional parent. After that, showSecondLevelPicker is called with value1List and the matching
 * value2List. Both the change listener and the confirm path report value1List.get(i) with
 * value2List.get(i).get(j), and cancel reports two empty strings.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welrolor.phone.R;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class MySecondLevelPicker {

    private static final String TAG = "MySecondLevelPicker";
    private LinearLayout llRoot;
    private OnSecondSelectedListener listener;
    private String value1;
    private String value2;
    private String title;
    private Context mContext;
    private OptionsPickerView<String> pickerView;

    public MySecondLevelPicker() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is read only when the layout is inflated in showSecondLevelPicker, so it must be
     * set before that call.
     */
    public MySecondLevelPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the context used by OptionsPickerBuilder and returns this same object rather than a new
     * one; showSecondLevelPicker needs it set first.
     */
    public MySecondLevelPicker getInstance(Context mContext){
        this.mContext=mContext;
        return this;
    }

    public MySecondLevelPicker setOnSeocndSelectedListener(OnSecondSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public MySecondLevelPicker setDeftValue(String value1, String value2) {
        this.value1 = value1;
        this.value2 = value2;
        return this;
    }

    public MySecondLevelPicker setShowInView(LinearLayout llRoot) {
        this.llRoot = llRoot;
        return this;
    }

    public void showSecondLevelPicker(List<String> value1List, List<List<String>> value2List) {
        int option1 = 0;
        int option2 = 0;
        // The default pair becomes wheel indexes: value1List [P, Q, R] with value1 R gives option1
        // 2, and value2 is then searched only in value2List.get(2). An absent value1 leaves both
        // at 0; an absent value2 resets only option2.
        if (value1List.contains(value1)) {
            option1 = value1List.indexOf(value1);
            List<String> cityList = value2List.get(option1);
            if (cityList.contains(value2)) {
                option2 = cityList.indexOf(value2);
            }
        }

        // This callback reports the pair the wheels show, value1List.get(options1) and
        // value2List.get(options1).get(options2).
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onSecondSelected(value1List.get(options1), value2List.get(options1).get(options2));
            }
        }).setOptionsSelectChangeListener((options1, options2, options3) -> {
            String value1 = value1List.get(options1);
            String value2 = value2List.get(options1).get(options2);
            if (listener != null) {
                listener.onSecondSelected(value1, value2);
            }
        });

        builder.setLayoutRes(R.layout.floating_window_layout_custom_second_level_picker, (v) -> {
            TextView tvSubmit = v.findViewById(R.id.tv_confirm);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(title);//设置标题文本
            // Without a listener, the confirm and cancel views get no click handlers. Confirm
            // dismisses first and then calls returnData, which feeds the current indexes to the
            // builder's selection callback.
            if (listener != null) {
                tvCancel.setOnClickListener((view) -> {
                    pickerView.dismiss();
                    listener.onSecondSelected("", "");
                });
                tvSubmit.setOnClickListener((view) -> {
                    pickerView.dismiss();
                    pickerView.returnData();
                });
            }
        }).setSubCalSize(18) //确定和取消文字大小
                .setTitleSize(20) //标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setContentTextSize(17)//滚轮文字大小
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(option1, option2)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .setDividerColor(ResourceUtils.getColor(R.color.line_color1))
                .isRestoreItem(true);//切换时是否还原，设置默认选中第一项。
        // A null parent leaves the builder's default decor view in place.
        if (llRoot!=null){
            builder.setDecorView(llRoot);
        }
        // Assigning pickerView before show matters because the button handlers use it when tapped;
        // setPicker takes value2List.get(i) as the second wheel for item i.
        pickerView = builder.build();
        pickerView.setPicker(value1List, value2List);
        pickerView.show();

    }


    public interface OnSecondSelectedListener {
        void onSecondSelected(String value1, String value2);
    }

}
