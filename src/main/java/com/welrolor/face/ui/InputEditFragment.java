package com.welrolor.face.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.face_realname_auth.R;

/**
 * Typed entry of the name and number of an identity document. The document type (title) is
 * picked from a list when the type row is enabled; the base class checks the entries and runs
 * the face recognition.
 */
public class InputEditFragment extends BaiduBaseFragment {

    /** Titles of the document types, by CARD_TYPE_* value. */
    static final String[] CARD_TITLES = {"中国大陆居民身份证", "香港居民身份证", "外国人永久居留身份证", "中国护照"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_edit, container, false);
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        showTitle();
        view.findViewById(R.id.rl_select_type).setOnClickListener(v ->
                new AlertDialog.Builder(requireContext())
                        .setItems(CARD_TITLES, (dialog, which) -> updateTile(which))
                        .show());
    }

    /** Sets the document type; the title follows once the view exists. */
    public void updateTile(int type) {
        if (type < 0 || type >= CARD_TITLES.length) {
            return;
        }
        cardType = type;
        currentType = type;
        showTitle();
    }

    private void showTitle() {
        if (tvTitle != null) {
            tvTitle.setText(CARD_TITLES[currentType]);
        }
    }
}
