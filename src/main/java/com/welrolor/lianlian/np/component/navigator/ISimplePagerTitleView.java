package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that, besides its colour, changes its text size and typeface when selected.
 */
public class ISimplePagerTitleView extends SimplePagerTitleView {

    private float normalTextSize = 15f;
    private float selectedTextSize = 15f;
    private Typeface normalTypeface = Typeface.DEFAULT;
    private Typeface selectedTypeface = Typeface.DEFAULT;

    public ISimplePagerTitleView(Context context) {
        super(context);
        applyNormal();
    }

    /** Text size (sp) while not selected. */
    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        if (!isSelected()) {
            applyNormal();
        }
    }

    /** Text size (sp) while selected. */
    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setNormalTypeface(Typeface normalTypeface) {
        this.normalTypeface = normalTypeface;
        if (!isSelected()) {
            applyNormal();
        }
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setSelected(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        setTypeface(selectedTypeface);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setSelected(false);
        applyNormal();
    }

    private void applyNormal() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        setTypeface(normalTypeface);
    }
}
