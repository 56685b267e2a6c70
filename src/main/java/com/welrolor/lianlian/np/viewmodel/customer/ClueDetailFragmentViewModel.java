/*
 * Holds the clue shown on the detail tab and builds its one-line summary from province, city and
 * source. postClue must be called before startEditClueActivity can do anything, because the edit
 * screen opens only once a clue has been set.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.view.activity.clue.EditClueActivity;
import com.welrolor.utils.StringUtils;

/**
 * @Description 线索详情 Fragment
 */
public class ClueDetailFragmentViewModel extends BaseViewModel {

    private static final String TAG = "ClueDetailViewModel";
    public MutableLiveData<Clue> clueLiveData = new MutableLiveData<>();
    public MutableLiveData<String> infoLiveData = new MutableLiveData<>();

    public ClueDetailFragmentViewModel() {
    }

    /**
     * The clue is posted with postValue, so a getValue call made right after this one may still
     * return the previous clue.
     */
    public void postClue(Clue clue) {
        clueLiveData.postValue(clue);
        String provinceCity = "";
        if (StringUtils.isNotEmpty(clue.getProvince())) {
            // When province and city are equal, the name is shown once instead of twice.
            if (StringUtils.equals(clue.getProvince(), clue.getCity())) {
                provinceCity = clue.getProvince();
            } else {
                provinceCity = clue.getProvince() + " " + clue.getCity();
            }
        }

        // For example, province 广东, city 深圳 and source 展会 give "广东 深圳  来源：展会". With no province,
        // the result is just "来源：展会".
        if (StringUtils.isNotEmpty(clue.getSource())) {
            if (StringUtils.isNotEmpty(provinceCity)) {
                provinceCity += "  ";
            }
            provinceCity += "来源：" + clue.getSource();
        }
        infoLiveData.postValue(provinceCity);
    }

    public void startEditClueActivity(View view) {
        Clue clue = clueLiveData.getValue();
        // If no clue has been posted yet, nothing happens.
        if (clue != null) {
            Intent intent = new Intent(view.getContext(), EditClueActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("clue", clue);
            intent.putExtras(bundle);
            navigate(intent);
        }
    }

}
