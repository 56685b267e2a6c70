// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Shared part of the pickers: a panel at the bottom of the screen over a dimmed layer (a tap on
 * the layer closes it when allowed), put in the given decor view or the activity's content, or
 * shown as a dialog. The panel is the caller's layout (set up by its CustomListener) or a bar with
 * cancel, title and confirm; the wheels go into the layout's container or under it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true); // taps on the panel do not reach the layer
    }

    /** Called by confirm: hands the wheels' values to the select listener. */
    public abstract void returnData();

    /**
     * Builds the panel and returns the container the wheels go in.
     *
     * @param containerIdName id name of the wheel container in the caller's layout
     */
    protected ViewGroup initPanel(String containerIdName) {
        Context context = mPickerOptions.context;
        View panel;
        if (mPickerOptions.layoutRes != 0) {
            panel = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(panel);
            if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(panel);
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(topBar(context));
            contentContainer.addView(box);
            panel = box;
        }
        View container = findByName(panel, containerIdName);
        if (container instanceof ViewGroup) return (ViewGroup) container;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        if (panel instanceof ViewGroup) {
            ((ViewGroup) panel).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return wheels;
    }

    /** The wheel with the id name in the panel, or a new one added to the container. */
    protected WheelView wheel(ViewGroup container, String idName) {
        View found = findByName(contentContainer, idName);
        WheelView w;
        if (found instanceof WheelView) {
            w = (WheelView) found;
        } else {
            w = new WheelView(mPickerOptions.context);
            container.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        w.setTextSize(mPickerOptions.textSizeContent);
        w.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        w.setDividerColor(mPickerOptions.dividerColor);
        w.setDividerType(mPickerOptions.dividerType);
        w.isCenterLabel(mPickerOptions.isCenterLabel);
        return w;
    }

    /** Hides a view of the caller's layout that this picker does not use. */
    protected void hideIfPresent(String idName) {
        View v = findByName(contentContainer, idName);
        if (v != null) v.setVisibility(View.GONE);
    }

    protected static View findByName(View root, String idName) {
        if (root == null || idName == null) return null;
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private View topBar(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int pad = (int) (12 * density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lpCancel);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(mPickerOptions.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lpSubmit);
        if (!TextUtils.isEmpty(mPickerOptions.textContentTitle)) {
            TextView title = new TextView(context);
            title.setText(mPickerOptions.textContentTitle);
            title.setTextColor(mPickerOptions.textColorTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
            RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
            bar.addView(title, lpTitle);
        }
        return bar;
    }

    public void show() {
        if (showing) return;
        showing = true;
        if (mPickerOptions.isDialog) {
            if (contentContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            }
            dialog = new Dialog(mPickerOptions.context);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setContentView(contentContainer);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
            return;
        }
        ViewGroup parent = decor();
        if (parent == null) {
            showing = false;
            return;
        }
        if (contentContainer.getParent() == null) {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private ViewGroup decor() {
        if (mPickerOptions.decorView != null) return mPickerOptions.decorView;
        Context c = mPickerOptions.context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }
}
