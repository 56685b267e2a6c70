/*
 * A drop-down list of text rows that calls back with the text of the tapped row. setMenuItemList
 * rebuilds the rows inside the inflated ll_root container, tagging each row with its own string.
 * onClick hands that tag to OnMenuItemClickListener. toggle shows or hides the whole view with a
 * 200ms slide animation.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import java.util.List;

/**
 * @description: 待办明细菜单
 */
public class SimplePopupMenu extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "TodoDetailsMenuView";

    private LinearLayout linearLayout;

    private List<String> menuItemList;

    private OnMenuItemClickListener listener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public SimplePopupMenu(Context context) {
        super(context);
        initView();
    }

    public SimplePopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each call replaces all rows, and a null or empty list leaves the menu empty.
     */
    public void setMenuItemList(List<String> menuItemList) {
        this.menuItemList = menuItemList;
        initChildView();
    }

    /**
     * Rows are 55dp tall, centered, with 15sp text. A divider goes only between neighbouring rows,
     * so 3 items give 5 children: item, line, item, line, item.
     */
    private void initChildView() {
        linearLayout.removeAllViews();
        if (ArrayUtils.isNotEmpty(menuItemList)) {
            for (int i = 0; i < menuItemList.size(); i++) {
                String text = menuItemList.get(i);
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setHeight(SizeUtils.dp2px(55));
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
                // The tag is the item text, so two equal entries report the same value on click.
                textView.setTag(text);
                textView.setTextColor(ResourceUtils.getColor(R.color.textColor1));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setOnClickListener(this);
                linearLayout.addView(textView);
                if (i < menuItemList.size() - 1) {
                    linearLayout.addView(getSimpleLine());
                }
            }
        }
    }

    /**
     * The divider is 0.5dp high, inset 10dp at both ends, and fills the width between them.
     */
    private View getSimpleLine() {
        View view = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f));
        layoutParams.setMarginStart(SizeUtils.dp2px(10));
        layoutParams.setMarginEnd(SizeUtils.dp2px(10));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
        return view;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_up_menu, this);
        // initChildView adds rows to this container, so setMenuItemList needs it set first, which
        // both constructors do through initView.
        linearLayout = view.findViewById(R.id.ll_root);
    }

    /**
     * Only GONE counts as hidden. Any other state, including INVISIBLE, takes the slide-out
     * branch.
     */
    public void toggle() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            YoYo.with(Techniques.SlideInDown)
                    .duration(200)
                    .repeat(0)
                    .playOn(this);
        } else {
            // Visibility becomes GONE only when the animation ends, so the view stays VISIBLE
            // while it slides out.
            YoYo.with(Techniques.SlideOutUp)
                    .duration(200)
                    .repeat(0)
                    .onEnd(animator -> setVisibility(GONE))
                    .playOn(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on every view using this listener being a row that initChildView
            // gave a String tag.
            listener.onMenuItemClick((String) view.getTag());
        }
    }

    /**
     * Receives the text of the tapped row.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(String text);
    }

}
