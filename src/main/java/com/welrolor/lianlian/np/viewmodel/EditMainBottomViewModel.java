/*
 * Edits which navigator entries appear in the main screen's bottom bar by moving items between the
 * selected and unselected lists held in the base class LiveData. Each move takes the item at a
 * position from one list, flips its selected flag, and puts it into the other list: at the front
 * of unselected or the end of selected. Both lists are then reposted. Saving stores the selected
 * items followed by the unselected ones as one list.
 */
package com.welrolor.lianlian.np.viewmodel;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.viewmodel.base.BaseMainBottomViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class EditMainBottomViewModel extends BaseMainBottomViewModel {
    private static final String TAG = "EditMainBottomViewModel";

    public void updateSelectedList(int position) {
        List<NavigatorBean> selectedList = selectedDataLiveData.getValue();
        NavigatorBean navigatorBean = null;
        if (ArrayUtils.isNotEmpty(selectedList)) {
            // position must index the current selected list; the list from getValue is changed in
            // place and then reposted.
            navigatorBean = selectedList.get(position);
            // The flag is toggled rather than set, so it ends up false only if items in this list
            // were marked selected.
            navigatorBean.setSelected(!navigatorBean.isSelected());
            selectedList.remove(position);
        }
        if (navigatorBean != null) {
            List<NavigatorBean> unSelectList = ArrayUtils.null2Empty(unSelectedDataLiveData.getValue());
            // Removed items go to the head of the unselected list, so the most recently removed
            // one shows first.
            unSelectList.add(0, navigatorBean);
            unSelectedDataLiveData.postValue(unSelectList);
        }
        selectedDataLiveData.postValue(selectedList);
    }

    public void updateUnSelectedList(int position) {
        List<NavigatorBean> unSelectList = unSelectedDataLiveData.getValue();
        NavigatorBean navigatorBean = null;
        if (ArrayUtils.isNotEmpty(unSelectList)) {
            navigatorBean = unSelectList.get(position);
            navigatorBean.setSelected(!navigatorBean.isSelected());
            unSelectList.remove(position);
        }
        if (navigatorBean != null) {
            List<NavigatorBean> selectedList = ArrayUtils.null2Empty(selectedDataLiveData.getValue());
            // Added items are appended to the end of the selected list.
            selectedList.add(navigatorBean);
            selectedDataLiveData.postValue(selectedList);
        }
        unSelectedDataLiveData.postValue(unSelectList);
    }

    public void updateListAfterDrag(List<NavigatorBean> selectedList) {
        // The dragged order from the view replaces the selected list as it is.
        selectedDataLiveData.postValue(selectedList);
    }

    public void saveMainActivityBottomViewList() {
        List<NavigatorBean> selectedList = selectedDataLiveData.getValue();
        List<NavigatorBean> unSelectedList = unSelectedDataLiveData.getValue();
        // The saved order is all selected items, then all unselected ones, so [A,B] and [C] are
        // stored as [A,B,C]; each item's selected flag tells the two groups apart.
        List<NavigatorBean> navigatorBeanList = new ArrayList<>(ArrayUtils.null2Empty(selectedList));
        navigatorBeanList.addAll(ArrayUtils.null2Empty(unSelectedList));
        AppRepo.setMainActivityNavigator(navigatorBeanList);
    }
}
