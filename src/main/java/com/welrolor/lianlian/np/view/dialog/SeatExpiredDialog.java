/*
 * Shows a blocking notice with the seat's expiry date and offers two ways out: log out, or
 * re-check the account. Re-checking fetches the current user info, saves it, and closes the dialog
 * only if the stored end date has not yet passed. Callers must set the date through setExpiredDate
 * before the dialog is shown, because initUI reads it once.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.view.View;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.databinding.LayoutSeatExpiredBinding;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;

public class SeatExpiredDialog extends BaseDialogFragment<LayoutSeatExpiredBinding, BaseViewModel> {

    private String expiredDate;
    
    public static SeatExpiredDialog getInstance() {
        return new SeatExpiredDialog();
    }


    public SeatExpiredDialog setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
        return this;
    }


    @Override
    public void initUI() {
        super.initUI();
        // expiredDate is shown exactly as the caller supplied it, with no parsing or formatting.
        binding.tvDate.setText(expiredDate);
        binding.tvRefresh.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);
        // Back press and outside taps are ignored, so the dialog only closes through a successful
        // refresh or after logout.
        setCancelable(false);
    }

    public void logOut() {
        XLog.d("坐席过期------>退出登录");
        // The loading indicator appears as soon as the request is subscribed. On a response it is
        // hidden and the local session is cleared. No other callbacks are overridden here.
        LoginService.Companion.logOut(RequestMap.getRequestMap(), new HttpObserver<HttpResponse>(){

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                ToastUtils.showLoading();
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                ToastUtils.dismiss();
                SessionManager.logOut();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == binding.llLogout.getId()) {
            logOut();
        } else if (view.getId() == binding.tvRefresh.getId()) {
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("userId", AppContext.getUid());
            // The fetched user info is saved through AccountRepo before the expiry check runs, so
            // it is saved even if the dialog stays open.
            UserService.Companion.queryUserInfo(requestMap, new HttpObserver<UserInfo>() {

                @Override
                public void onNext(UserInfo userInfo) {
                    AccountRepo.setUserInfo(userInfo);
                    String effectiveEnd = userInfo.getEffectiveEnd();
                    if (StringUtils.isNotEmpty(effectiveEnd)) {
                        Date currentTime = new Date();
                        // The end value is cut to its first ten characters, which is assumed to be
                        // the date part. Appending 23:59:59 then makes the seat count as valid
                        // through the whole of that day.
                        if (effectiveEnd.length() > 10) effectiveEnd = effectiveEnd.substring(0, 10);
                        Date endTime = DateTimeUtils.string2Date(effectiveEnd + " 23:59:59",
                                DateTimePattern.getDateTimeWithSecondFormat());
                        // If the string cannot be parsed with the seconds pattern, the dialog
                        // simply stays open.
                        if (endTime == null)
                            return;
                        long days = DateTimeUtils.dateDiff(currentTime, endTime);
                        // A non-negative day difference between now and the end time closes the
                        // dialog. Otherwise the user is still blocked.
                        if (days >= 0) {
                            dismissAllowingStateLoss();
                        }
                    }
                }
            });
        }
    }
}
