/*
 * A small centred, clickable text chip whose look follows its selected state. setISelected sets
 * the View selected flag and swaps both the text colour and the background drawable between a
 * normal pair and a selected pair. It also keeps an ItemSize and a SelectedStyle handed in through
 * SelectViewManager, starting from defaultItemSize and defaultSelectedStyle.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.phone.R;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public class SelectItemTextView extends AppCompatTextView implements SelectViewManager {

    private static final String TAG = "SelectItemTextView";
    private ItemSize itemSize=defaultItemSize;

    public SelectItemTextView(Context context) {
        super(context);
        initView();
    }

    public SelectItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setItemSize(ItemSize itemSize) {
        this.itemSize=itemSize;
    }


    SelectedStyle selectedStyle =defaultSelectedStyle;

    @Override
    public void setSelectedStyle(SelectedStyle selectedStyle) {
        this.selectedStyle=selectedStyle;
    }

    /**
     * Starts in the unselected look, matching setISelected(false); the 31dp height is converted to
     * pixels before setHeight.
     */
    private void initView(){
        setFocusable(true);
        setClickable(true);
        setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_normal_item2));
        setGravity(Gravity.CENTER);

        setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
        setHeight(SizeUtils.dp2px(31));
    }

    public void setISelected(boolean select) {
        setSelected(select);
        // Selected gives white text on the selected background; the else branch restores the exact
        // colour and drawable set in initView.
        if(select){
            setTextColor(ResourceUtils.getColor(R.color.white));
            setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_selected_item2));
        }else {
            setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
            setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_normal_item2));
        }
    }
}
