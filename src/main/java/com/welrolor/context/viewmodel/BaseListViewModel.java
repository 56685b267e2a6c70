package com.welrolor.context.viewmodel;

import android.content.Intent;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.http.RequestMap;

import java.util.List;

/**
 * View model of a paged list screen. The screen asks for a page with {@link #queryListData};
 * the subclass answers on {@link #listDataLiveData} with the page's rows and the total row count.
 * {@link #refreshListData()} asks the screen to load its list again from the first page.
 *
 * @param <T> row type
 */
public abstract class BaseListViewModel<T> extends BaseViewModel {

    /** A loaded page: its rows and the total number of rows. */
    public MutableLiveData<Pair<List<T>, Integer>> listDataLiveData = new MutableLiveData<>();

    /** Reload the list from the first page. */
    public MutableLiveData<Boolean> refreshListLiveData = new MutableLiveData<>();

    /**
     * Parameters of the last page request (null before the first), for the subclass's other
     * requests on the same filters.
     */
    protected RequestMap requestMap;

    public BaseListViewModel() {
        super();
    }

    public BaseListViewModel(Intent intent) {
        super(intent);
    }

    /**
     * Requests one page; the parameters hold page, pageSize and rows besides the screen's filters.
     */
    public abstract void queryListData(RequestMap requestMap);

    /**
     * Kept by the screen before each page request.
     */
    public void setRequestMap(RequestMap requestMap) {
        this.requestMap = requestMap;
    }

    /**
     * Asks the screen to reload its list from the first page.
     */
    public void refreshListData() {
        emit(refreshListLiveData, true);
    }
}
