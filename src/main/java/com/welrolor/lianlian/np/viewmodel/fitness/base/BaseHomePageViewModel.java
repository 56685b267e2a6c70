/*
 * Shared home-page logic for role-specific subclasses. It holds LiveData for the greeting, the
 * sales totals, the icon statistics, targets, the unread-approval count and store selection. Most
 * queries are parameterless FitnessService calls that post only when httpStatus equals "1". The
 * time array is the one piece of mutable state: formatTime rewrites it from a period label, and
 * getCommonTurnover reads it straight after. The user and store queries also keep AccountRepo in
 * step, so cached values show before the network answers.
 */
package com.welrolor.lianlian.np.viewmodel.fitness.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.HomePageStatistics;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.bean.TargetTask;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseHomePageViewModel extends BaseTabViewModel {
    private static final String TAG = "BaseHomePageViewModel";

    public MutableLiveData<TargetTask> targetTaskLiveData = new MutableLiveData<>();

    /**
     * Starts as the greeting fallback, so the header has text before queryUserInfo posts a name.
     */
    public MutableLiveData<String> userNameLiveData = new MutableLiveData<>("Hi~");

    public MutableLiveData<Turnover> commonTurnoverLiveData = new MutableLiveData<>();//总数据

    public MutableLiveData<HomePageStatistics> statisticsLiveData = new MutableLiveData<>();//ICON

    /**
     * formatTime matches labels against these strings by index: today, this week, this month, last
     * 7 days and last 30 days. Reordering them changes which date range each label selects.
     */
    public static final String[] TimeArray = {"今日", "本周", "本月", "近7天", "近30天"};
    /**
     * Index 0 is the start date and index 1 is the end date, both plain dates without a time part.
     */
    public String[] time = new String[2];

    public MutableLiveData<Map<String, Object>> unReadApproveCountLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Store>> storeListLiveData = new MutableLiveData<>();
    public MutableLiveData<Store> storeLiveData = new MutableLiveData<>();

    /**
     * Both bounds start as today, so a label that matches nothing in formatTime queries a single
     * day.
     */
    public BaseHomePageViewModel() {
        super();
        time[0] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
        time[1] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
    }

    /**
     * Posts a greeting from the cached user at once, then posts again from the server response.
     * The second post replaces the first.
     */
    public void queryUserInfo() {
        UserInfo userInfo = AccountRepo.getUserInfo();
        if (userInfo != null) {
            // The fallback applies only when both fields are empty. Otherwise the text is
            // department, a space, the center_dot string, a space and the nickname; for department
            // A and nickname B that is "A", center dot, "B".
            if (StringUtils.isEmpty(userInfo.getDeptName()) && StringUtils.isEmpty(userInfo.getNickName())){
                userNameLiveData.postValue("Hi~");
            }else {
                userNameLiveData.postValue(userInfo.getDeptName() + " " + ResourceUtils.getString(R.string.center_dot) + " " + userInfo.getNickName());
            }
        }

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("userId", AppContext.getUid());
        UserService.Companion.queryUserInfo(requestMap, new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                if (StringUtils.isEmpty(info.getDeptName()) && StringUtils.isEmpty(info.getNickName())){
                    userNameLiveData.postValue("Hi~");
                }else {
                    userNameLiveData.postValue(info.getDeptName() + " " + ResourceUtils.getString(R.string.center_dot) + " " + info.getNickName());
                }

                // Caching the fetched info means the next call's immediate post already shows the
                // refreshed name.
                AccountRepo.setUserInfo(info);
            }
        });
    }

    /**
     * 获取当前用户所在门店
     *
     */
    public void getCurrentStore() {
        // Without a cached store nothing is posted, and storeLiveData keeps its last value.
        Store currentStore = AccountRepo.getCurrentStore();
        if (null != currentStore) {
            storeLiveData.postValue(currentStore);
        }
    }

    /**
     * 销售数据总和
     *
     * @param label 今日/本周/本月/近7天/近30天
     */
    public void getCommonTurnover(String label) {
        // This must come first: the request reads the time array that formatTime just rewrote.
        formatTime(label);
        RequestMap requestMap = RequestMap.getRequestMap();
        // Padding the dates to 00:00:00 and 23:59:59 makes both boundary days count in full. For
        // the today label, start and end are the same date, so the range spans one whole day.
        requestMap.put("startTime", time[0] + " 00:00:00");
        requestMap.put("endTime", time[1] + " 23:59:59");
        showLoading();
        FitnessService.Companion.getCommonTurnover(requestMap, new HttpObserver<Turnover>() {
            @Override
            public void onNext(Turnover turnover) {
                ToastUtils.dismiss();
                // A status other than "1" leaves the previous totals on screen.
                if (StringUtils.equals("1", turnover.getHttpStatus())) {
                    Log.d("HttpObserver", "onNext: _------->" + GsonUtils.toJson(turnover));
                    commonTurnoverLiveData.postValue(turnover);
                }
            }
        });
    }

    /**
     * Sends an empty RequestMap, so the server decides the scope, presumably from the session.
     */
    public void getUserHomePageStatistics() {
        RequestMap requestMap = RequestMap.getRequestMap();
        FitnessService.Companion.getUserHomePageStatistics(requestMap, new HttpObserver<HomePageStatistics>() {
            @Override
            public void onNext(HomePageStatistics statistics) {
                ToastUtils.dismiss();
                if (StringUtils.equals("1", statistics.getHttpStatus())) {
                    statisticsLiveData.postValue(statistics);
                }
            }
        });
    }


    /**
     * An empty or unknown label leaves both bounds unchanged, so the previous range is reused.
     */
    private void formatTime(String label) {
        if (StringUtils.isNotEmpty(label)) {
            if (StringUtils.equals(TimeArray[0], label)) {
                time[0] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
                time[1] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
            } else if (StringUtils.equals(TimeArray[1], label)) {
                // Week and month bounds come from DateTimeUtils helpers, so their first day
                // follows that utility's rules.
                time[0] = DateTimeUtils.getBeginDayOfWeekStr();
                time[1] = DateTimeUtils.getEndDayOfWeekStr();
            } else if (StringUtils.equals(TimeArray[2], label)) {
                time[0] = DateTimeUtils.getBeginDayOfMonthStr();
                time[1] = DateTimeUtils.getEndDayOfMonthStr();
            } else if (StringUtils.equals(TimeArray[3], label)) {
               // Rolling ranges end today; their start is formatted with the literal pattern,
               // while the end uses DateTimePattern.
               time[0] = DateTimeUtils.getBeginOfLast7Day( "yyyy-MM-dd");
               time[1] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
            } else if (StringUtils.equals(TimeArray[4], label)) {
               time[0] = DateTimeUtils.getBeginOfLast30Day( "yyyy-MM-dd");
               time[1] = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
            }
        }

    }

    /**
     * 获取该用户目标数据
     */
    public void getUserTargetTask() {
        RequestMap requestMap = RequestMap.getRequestMap();
        FitnessService.Companion.getUserTargetTask(requestMap, new HttpObserver<TargetTask>() {
            @Override
            public void onNext(TargetTask targetTask) {
                super.onNext(targetTask);
                Log.d("HttpObserver", "onNext: ============>" + GsonUtils.toJson(targetTask));
                if (StringUtils.equals("1", targetTask.getHttpStatus())) {
                    // The task is posted only on status "1"; otherwise the old targets stay.
                    targetTaskLiveData.postValue(targetTask);
                }
            }
        });
    }

    /**
     * 查询未阅读审批记录数量
     */
    public void getUnReadApproveCount() {
        RequestMap requestMap = RequestMap.getRequestMap();
        FitnessService.Companion.getUnReadApproveCount(requestMap, new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(IResponse<Object> objectIResponse) {
                super.onNext(objectIResponse);
                if (StringUtils.equals("1", objectIResponse.getHttpStatus())) {
                    // Observers receive a Map built from the raw data object by
                    // ObjectUtils.getObjValue.
                    unReadApproveCountLiveData.postValue(ObjectUtils.getObjValue(objectIResponse.getData()));
                }
            }
        });
    }
    public void getStoreList() {
        RequestMap requestMap = RequestMap.getRequestMap();
        FitnessService.Companion.getStoreList(requestMap, new HttpObserver<ListResponse<Store>>() {
            @Override
            public void onNext(ListResponse<Store> response) {
                // Rows are posted as returned, so a null list can reach observers.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    storeListLiveData.postValue(response.getRows());
                }
            }
        });
    }

    /**
     * The caller builds the request. The Store argument is what gets cached and posted on success,
     * so it must match the request.
     */
    public void changeStore(RequestMap requestMap, Store store) {
        showLoading();
        FitnessService.Companion.changeStore(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                super.onNext(result);
                dismiss();
                // On failure the cached store and storeLiveData stay as they were. The loading was
                // already dismissed above, so the screen is not left blocked.
                if (!StringUtils.equals("1", result.getHttpStatus())) {
                    return;
                }

                showMessage("切换成功");
                // The new store is cached before the refresh helpers fire and before it is posted
                // to observers.
                AccountRepo.setCurrentStore(store);
                LiveDataHelper.changeStoreRefreshData();
                LiveDataHelper.refreshCustomerList();
                storeLiveData.postValue(store);
            }
        });
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        return null;
    }
}
