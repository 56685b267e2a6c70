/*
 * A select row whose options are SelectBean objects, built on BaseSelectDialogView.
 * showDefaultValue turns a list of beans into display text, and showDialog opens a SelectDialog
 * that receives the options and the current value as JSON in its arguments. Only the UI_4_1 style
 * opens the dialog; with any other uiStyle, showDialog only hides the keyboard.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.view.dialog.SelectDialog;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.List;

public class SelectDialogView2 extends BaseSelectDialogView<SelectBean> implements View.OnClickListener {
    private static final String TAG = "SelectDialogView";

    public SelectDialogView2(Context context) {
        super(context);
    }

    public SelectDialogView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected String showDefaultValue(List<SelectBean> dataList){
        // Example: beans with values A, a null bean, then B give "A;B;", and removeEndRegex strips
        // the final ";" to leave "A;B". A null or empty list gives "".
        StringBuilder sb = new StringBuilder("");
        if (ArrayUtils.isNotEmpty(dataList)) {
            for (SelectBean value : dataList) {
                if (value != null) {
                    sb.append(value.getValue());
                    sb.append(";");
                }
            }
        }
        return StringUtils.removeEndRegex(sb.toString(), ";");
    }

    @Override
    public void showDialog() {
        KeyBoardUtils.hideSoftInput(AppContext.getActivityContext());
        // uiStyle, dataSource, value, selectModel and listener are inherited from
        // BaseSelectDialogView.
        if (uiStyle == UIManager.UIStyle.UI_4_1) {
            ThreadUtils.runOnUiThreadDelayed(() -> {
                Bundle args = new Bundle();
                // The options and the current value travel as JSON strings, and the mode goes in
                // through putSerializable.
                args.putString("dataSource",GsonUtils.toJson(dataSource));
                args.putString("defaultValue", GsonUtils.toJson(value));
                args.putSerializable("selectMode",selectModel);
                SelectDialog instance = SelectDialog.getInstance();
                instance.setArguments(args);
                // Whatever list the dialog delivers is stored with setValue before the change
                // listener is notified, with no button-type check here.
                instance.setOnItemClickListener(list -> {
                    setValue(list);
                    if (listener != null) {
                        listener.onSelectDialogValueChanged(list);
                    }
                }).show();
                }
                , 50);
        }
    }

}
