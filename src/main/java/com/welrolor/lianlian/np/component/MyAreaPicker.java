/*
 * Shows a two-level province and city wheel picker from the pickerview library and reports picks
 * through OnAreaSelectedListener. Callers chain getInstance, setOnAreaSelectedListener,
 * setDeftValue and setShowInView on an existing instance, then call showAreaPicker with a province
 * list and a parallel list of city lists. showAreaPicker turns the stored default names into wheel
 * indexes and builds the picker with a custom layout. It keeps the built view in a field so the
 * layout's buttons can dismiss it. The listener hears every wheel change, the confirmed pair, and
 * an empty pair on cancel.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.welrolor.lianlian.np.R;

import java.util.List;

public class MyAreaPicker {
    private static final String TAG = "MyAreaPicker";

    private Context mContext;

    private String province;
    private String city;

    private LinearLayout llRoot;

    private OnAreaSelectedListener listener;
    private OptionsPickerView<String> pickerView;
    /**
     * Returns this same object, not a new one. The stored context is needed by showAreaPicker, so
     * this must run before it.
     */
    public MyAreaPicker getInstance(Context context) {
        this.mContext = context;
        return this;
    }

    public MyAreaPicker setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * These names only take effect when they exactly match entries of the lists later given to
     * showAreaPicker.
     */
    public MyAreaPicker setDeftValue(String province, String city) {
        this.province = province;
        this.city = city;
        return this;
    }

    public MyAreaPicker setShowInView(LinearLayout llRoot) {
        this.llRoot = llRoot;
        return this;
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(String province, String city);
    }

    /**
     * Precondition: cities.get(i) holds the cities of provinces.get(i), so both lists must have
     * the same length.
     */
    public void showAreaPicker(final List<String> provinces, final List<List<String>> cities) {
        int option1 = 0, option2 = 0;
        // Example: with provinces [A, B], cities [[a1], [b1, b2]] and defaults B and b2, option1
        // becomes 1 and option2 becomes 1. An unknown province leaves both at 0. An unknown city
        // selects the first city of the found province.
        if (provinces.contains(province)) {
            option1 = provinces.indexOf(province);
            List<String> citiesInProvince = cities.get(option1);
            if(citiesInProvince.contains(city)) {
                option2 = citiesInProvince.indexOf(city);
            }
        }

        // The confirm callback reports the confirmed pair. The listener is also told about each
        // change of the wheels, so it sees every intermediate pair.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext,
                (options1, options2, option3, v) -> {
                    if (listener != null) {
                        listener.onAreaSelected(provinces.get(options1), cities.get(options1).get(options2));
                    }
                })
                .setOptionsSelectChangeListener((opt1, opt2, opt3) -> {
                    String newProvince = provinces.get(opt1);
                    String newCity = cities.get(opt1).get(opt2);
                    if (listener != null) {
                        listener.onAreaSelected(newProvince, newCity);
                    }
                })
                .setLayoutRes(R.layout.layout_custom_area_picker, view -> {
                    TextView tvSubmit = view.findViewById(R.id.tv_confirm);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("选择城市");

                    // The cancel and confirm buttons get handlers only when a listener was set
                    // before showAreaPicker.
                    if(listener != null) {
                        tvCancel.setOnClickListener(v -> {
                            pickerView.dismiss();
                            listener.onAreaSelected("", "");
                        });
                        tvSubmit.setOnClickListener(v -> {
                            pickerView.dismiss();
                            // returnData passes the current wheel indexes to the confirm callback
                            // given to the builder.
                            pickerView.returnData();
                        });
                    }
                })
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2f)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, option2)//默认选中项
                .setOutSideCancelable(true)
                .isDialog(false)
                .setDividerColor(ColorUtils.getColor(R.color.line_color1))
                .isRestoreItem(true);//切换时是否还原，设置默认选中第一项。


        // With a root view the picker is attached inside it; otherwise the library's default
        // parent is used.
        if(llRoot != null) {
            builder.setDecorView(llRoot);
        }

        // The field is assigned here, before show, so the button handlers that read it on click
        // find a built view.
        pickerView = builder.build();

        // Passing two lists makes a two-wheel picker whose second wheel follows the first.
        pickerView.setPicker(provinces, cities);//二级选择器
        pickerView.show();
    }
}
