/*
 * Shows a floating window for a clue call, filled from a ClueCallBean. The bean arrives as JSON in
 * the "window_clue_call" intent extra or on the LiveDataBus channel of the same name. Both routes
 * lead to showPopWindow, which checks the call-out popup setting, stores the bean, updates the
 * adapter and shows the view. showClueDetails dismisses and drops the view, then opens the clue
 * detail page for the stored bean's id. The next showPopWindow builds a new view around the same
 * adapter.
 */
package com.welrolor.phone.service;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.adapter.ClueCallFloatingViewAdapter;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.ClueCallFloatingView;
import com.welrolor.phone.iface.ClueCallFloatingViewClickListener;
import com.welrolor.phone.service.base.BaseFloatingService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class ClueCallFloatingService extends BaseFloatingService implements ClueCallFloatingViewClickListener {
    private final static String TAG = "ClueCallFloatingService";

    private ClueCallFloatingView mFloatingView;
    private ClueCallFloatingViewAdapter mAdapter;

    /**
     * Holds the last non-null bean passed to showPopWindow; showClueDetails reads its id.
     */
    private ClueCallBean bean;

    @Override
    protected void onICreate() {
        mFloatingView = new ClueCallFloatingView(this);
        mFloatingView.setOnClickListener(this);
        // The adapter is created only here and kept when the view is rebuilt.
        mAdapter = new ClueCallFloatingViewAdapter();
        mFloatingView.setAdapter(mAdapter);
    }

    @Override
    protected void bindLiveData() {
        LiveDataBus.get().with("window_clue_call", ClueCallBean.class).observe(this, bean -> showPopWindow(bean));
    }

    @Override
    protected void onIStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and an empty extra gives an error toast.
        if (intent != null) {
            String param = intent.getStringExtra("window_clue_call");
            if (StringUtils.isNotEmpty(param)) {
                showPopWindow(GsonUtils.fromJson(param, ClueCallBean.class));
            } else {
                ToastUtils.showMessage("参数错误:1");
                XLog.e("ClueCallFloatingService，参数错误:1");
            }
        }
    }

    private void showPopWindow(ClueCallBean bean) {
        boolean isShowCallOutPop = CommonDataRepo.getShowCallOutPop();
        // With the popup turned off the cache is cleared and nothing is shown, even for a null
        // bean.
        if (!isShowCallOutPop) {
            XLog.d("ClueCallFloatingService", "------->不展示弹屏");
            WindowCacheApp.clearWindowCache();
            return;
        }
        if (bean != null) {
            this.bean = bean;
            if (bean.isShow()) {
                // The view is built in onICreate and rebuilt here after showClueDetails nulls it.
                if (mAdapter != null && mFloatingView == null) {
                    mFloatingView = new ClueCallFloatingView(this);
                    mFloatingView.setOnClickListener(this);
                    mFloatingView.setAdapter(mAdapter);
                }
                if (mAdapter != null && mFloatingView != null) {
                    XLog.d("CustomerHungUpFloatingService，展示挂机弹屏，name=" + bean.getName() + "，phone=" + bean.getCPhone());
                    mAdapter.updateData(bean);
                    mFloatingView.show();
                }
            } else if (mFloatingView != null) {
                XLog.d("CustomerHungUpFloatingService，隐藏挂机弹屏");
                mFloatingView.dismiss();
            }
        } else {
            // A null bean leaves the stored bean unchanged.
            XLog.e("CustomerHungUpFloatingService，数据错误:1");
            ToastUtils.showMessage("数据错误:1");
        }
    }

    @Override
    protected void onIDestroy() {
        // Only the view is dismissed; the window cache is not cleared here.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
            mFloatingView = null;
        }
    }

    @Override
    public void showClueDetails() {
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        // Nulled even if it was already null; the next showPopWindow call builds it again.
        mFloatingView = null;
        // The id comes from the bean stored by the last showPopWindow call.
        ARouter
                .getInstance()
                .build("/app/clue/ClueDetailActivity")
                .withLong("clueId", bean.getId())
                .navigation();
    }

    @Override
    public void closeWindow() {

    }
}
