package com.welrolor.face.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.face.utils.ToastUtils;
import com.welrolor.face_realname_auth.R;

/**
 * Entry of an identity document by scanning it. Scanning needs the OCR camera of the OCR SDK,
 * which this build does not have: tapping the card image says so and switches to typed entry.
 * The name and number fields work as in typed entry.
 */
public class InputOCRFragment extends BaiduBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_ocr, container, false);
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        view.findViewById(R.id.iv_card_type).setOnClickListener(v -> {
            ToastUtils.showCustomToast(getActivity(), "证件识别不可用，请手动输入");
            if (getActivity() instanceof BaiduInputActivity) {
                ((BaiduInputActivity) getActivity()).showEditFrag(currentType);
            }
        });
    }
}
