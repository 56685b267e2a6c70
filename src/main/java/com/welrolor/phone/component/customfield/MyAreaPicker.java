/*
 * Shows a two-wheel province and city picker through the pickerview library's OptionsPickerBuilder
 * and passes choices to an OnAreaSelectedListener. A caller chains getInstance,
 * setOnAreaSelectedListener, setDeftValue and setShowInView on one object, then calls
 * showAreaPicker with parallel lists in which cityLists.get(i) holds the cities of
 * provinceList.get(i). showAreaPicker maps the stored default names to wheel indexes and wires the
 * custom layout's buttons. It then builds, fills and shows the picker, keeping it in pickerView
 * for those buttons.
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

public class MyAreaPicker {

    private static final String TAG = "MyAreaPicker";
    private LinearLayout llRoot;
    private OnAreaSelectedListener listener;
    private String province;
    private String city;
    private Context mContext;
    private OptionsPickerView<String> pickerView;

    public MyAreaPicker() {
    }

    /**
     * Only stores the context handed later to OptionsPickerBuilder and returns this same object,
     * so it has to run before showAreaPicker.
     */
    public MyAreaPicker getInstance(Context mContext){
        this.mContext=mContext;
        return this;
    }

    public MyAreaPicker setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public MyAreaPicker setDeftValue(String province, String city) {
        this.province = province;
        this.city = city;
        return this;
    }

    public MyAreaPicker setShowInView(LinearLayout llRoot) {
        this.llRoot = llRoot;
        return this;
    }

    public void showAreaPicker(List<String> provinceList, List<List<String>> cityLists) {
        int option1 = 0;
        int option2 = 0;
        // Example: provinceList [A, B] with province B gives option1 1; if cityLists.get(1) is [x,
        // y] and city is y, option2 is 1. An unknown province leaves both at 0, while an unknown
        // city resets only option2.
        if (provinceList.contains(province)) {
            option1 = provinceList.indexOf(province);
            List<String> cityList = cityLists.get(option1);
            if (cityList.contains(city)) {
                option2 = cityList.indexOf(city);
            }
        }

        // The selection callback reports the confirmed choice. The listener is also fed by the
        // change listener below, on every wheel movement.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onAreaSelected(provinceList.get(options1), cityLists.get(options1).get(options2));
            }
        }).setOptionsSelectChangeListener((options1, options2, options3) -> {
            String provinceModel = provinceList.get(options1);
            String cityModel = cityLists.get(options1).get(options2);
            if (listener != null) {
                listener.onAreaSelected(provinceModel, cityModel);
            }
        });

        builder.setLayoutRes(R.layout.floating_window_layout_custom_area_picker, (v) -> {
            TextView tvSubmit = v.findViewById(R.id.tv_confirm);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("选择城市");//设置标题文本
            // The button handlers exist only when a listener is set. Cancel reports two empty
            // strings; confirm dismisses, then returnData hands the current wheel positions to the
            // selection callback above.
            if (listener != null) {
                tvCancel.setOnClickListener((view) -> {
                    pickerView.dismiss();
                    listener.onAreaSelected("", "");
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
        // Without llRoot, setDecorView is skipped and the builder keeps its own default.
        if (llRoot!=null){
            builder.setDecorView(llRoot);
        }
        // pickerView is assigned before show, so the button handlers can reach it once tapped;
        // setPicker pairs each city list with its province by index.
        pickerView = builder.build();
        pickerView.setPicker(provinceList, cityLists);
        pickerView.show();

    }


    public interface OnAreaSelectedListener {
        void onAreaSelected(String province, String city);
    }

}
