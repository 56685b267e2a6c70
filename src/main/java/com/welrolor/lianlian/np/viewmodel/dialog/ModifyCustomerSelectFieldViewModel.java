/*
 * Manages the selected and unselected customer search fields for a dialog where the user moves
 * fields between two lists. getDataSourceList fills both LiveData lists from the inherited
 * getSearchFieldList pair. Each of the two update methods removes one field by position, toggles
 * its selected flag and moves it to the other list.
 */
package com.welrolor.lianlian.np.viewmodel.dialog;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.viewmodel.dialog.base.BaseCustomerSearchDialogViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

public class ModifyCustomerSelectFieldViewModel extends BaseCustomerSearchDialogViewModel {

    private static final String TAG = "ModifySelectFieldViewMo";

    /**
     * The update methods remove from the held list in place before posting it again.
     */
    public MutableLiveData<List<CustomSelectFieldBean>> selectedListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CustomSelectFieldBean>> unSelectedListLiveData = new MutableLiveData<>();


    /**
     * Moves the selected field at position to index 0 of the unselected list. For example,
     * selected [A,B,C] and unselected [D] with position 1 give [A,C] and [B,D]. When the selected
     * list is empty or null, the method only reposts it.
     */
    public void updateSelectedSourceList(int position) {
        List<CustomSelectFieldBean> list = selectedListLiveData.getValue();
        CustomSelectFieldBean bean = null;
        if (ArrayUtils.isNotEmpty(list)) {
            bean = list.get(position);
            bean.setSelected(!bean.isSelected());
            list.remove(position);
        }
        if (bean != null) {
            List<CustomSelectFieldBean> unSelectedList = ArrayUtils.null2Empty(unSelectedListLiveData.getValue());
            unSelectedList.add(0, bean);
            unSelectedListLiveData.postValue(unSelectedList);
        }
        selectedListLiveData.postValue(list);
    }

    /**
     * Moves the unselected field at position to the end of the selected list. A position out of
     * range throws from List.get.
     */
    public void updateUnSelectedSourceList(int position) {
        List<CustomSelectFieldBean> list = unSelectedListLiveData.getValue();
        CustomSelectFieldBean bean = null;
        if (ArrayUtils.isNotEmpty(list)) {
            bean = list.get(position);
            bean.setSelected(!bean.isSelected());
            list.remove(position);
        }
        if (bean != null) {
            List<CustomSelectFieldBean> selectedList = ArrayUtils.null2Empty(selectedListLiveData.getValue());
            selectedList.add(bean);
            selectedListLiveData.postValue(selectedList);
        }
        unSelectedListLiveData.postValue(list);
    }

    /**
     * Replaces both lists with the base class pair, discarding any moves made so far.
     */
    public void getDataSourceList() {
        Pair<List<CustomSelectFieldBean>, List<CustomSelectFieldBean>> pair = getSearchFieldList();
        selectedListLiveData.postValue(pair.first);
        unSelectedListLiveData.postValue(pair.second);
    }

}
