package com.welrolor.lianlian.np.view.fragment.customer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.utils.SizeUtils;

import java.io.Serializable;

/**
 * One customer as a card (a page of the customer group pager): the customer's name on a white
 * rounded card.
 */
public class CustomerCardFragment extends Fragment {

    private static final String ARG_CUSTOMER = "customer";

    private Customer customer;

    public CustomerCardFragment() {
    }

    public CustomerCardFragment(Customer customer) {
        this.customer = customer;
        if (customer instanceof Serializable) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_CUSTOMER, (Serializable) customer);
            setArguments(args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (customer == null && getArguments() != null
                && getArguments().getSerializable(ARG_CUSTOMER) instanceof Customer) {
            customer = (Customer) getArguments().getSerializable(ARG_CUSTOMER);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        int margin = SizeUtils.dp2px(16);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout card = new LinearLayout(inflater.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SizeUtils.dp2px(12));
        card.setBackground(background);
        root.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView name = new TextView(inflater.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(Color.parseColor("#333333"));
        name.setText(customer == null || customer.getName() == null ? "" : customer.getName());
        card.addView(name);
        return root;
    }
}
