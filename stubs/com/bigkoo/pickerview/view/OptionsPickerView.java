// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of linked options: the second wheel lists the entries that belong to the first wheel's
 * row. Each change is reported to the change listener; {@link #returnData()} reports the chosen
 * rows to the select listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        ViewGroup container = initPanel("optionspicker");
        wheel1 = wheel(container, "options1");
        wheel2 = wheel(container, "options2");
        hideIfPresent("options3");
        wheel1.setLabel(options.label1);
        wheel2.setLabel(options.label2);
        wheel1.setCyclic(options.cyclic1);
        wheel2.setCyclic(options.cyclic2);
        wheel1.setOnItemSelectedListener(index -> {
            fillSecond(options.isRestoreItem ? 0 : wheel2.getCurrentItem());
            changed();
        });
        wheel2.setOnItemSelectedListener(index -> changed());
    }

    /** One wheel, or two linked wheels: items2.get(i) are the entries under items1.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items == null ? new ArrayList<>() : options1Items;
        items2 = options2Items;
        wheel1.setItems(texts(items1));
        wheel1.setCurrentItem(mPickerOptions.option1);
        wheel2.setVisibility(items2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        fillSecond(mPickerOptions.option2);
    }

    private void fillSecond(int select) {
        if (items2 == null) return;
        int i = wheel1.getCurrentItem();
        List<T> list = i < items2.size() && items2.get(i) != null ? items2.get(i) : new ArrayList<>();
        wheel2.setItems(texts(list));
        wheel2.setCurrentItem(Math.min(select, Math.max(0, list.size() - 1)));
    }

    private void changed() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheel1.getCurrentItem(), items2 == null ? 0 : wheel2.getCurrentItem(), 0);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getCurrentItem(), items2 == null ? 0 : wheel2.getCurrentItem(), 0, contentContainer);
        }
    }

    private static <T> List<String> texts(List<T> items) {
        List<String> out = new ArrayList<>(items.size());
        for (T t : items) out.add(String.valueOf(t));
        return out;
    }
}
