/*
 * Plays the URL from the intent extra "url" in full screen. getContentView builds the VideoView
 * and, on Android P and later, lets the window extend into the display cutout. initView then
 * attaches a StandardVideoController built from completion, error, prepare, title, on-demand
 * control and gesture components, and starts playback. Back, from either the title bar or the
 * system key, closes the activity unless the controller is locked.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.welrolor.lianlian.np.R;

public class PlayerActivity extends BasePlayerActivity<VideoView> {
    private static final String TAG = "PlayerActivity";

    private StandardVideoController mController;

    @Override
    protected View getContentView() {
        // mVideoView is assigned here, and initView later configures this same instance.
        mVideoView = new VideoView<>(this);
        adaptCutoutAboveAndroidP();
        return mVideoView;
    }

    @Override
    protected void initView() {
        super.initView();
        String url = getIntent().getStringExtra("url");
        // Full screen is entered before the URL and controller are set, and start() comes last,
        // once the controller is attached.
        mVideoView.startFullScreen();
        mVideoView.setUrl(url);
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        TitleView titleView = new TitleView(this);
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);
        //将底部全屏按钮隐藏
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        //调整底部进度条右边间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                vodControlView.findViewById(R.id.total_time).getLayoutParams();
        // The total-time label gets a 16 dp right margin, converted to pixels for the screen
        // density, so the progress row does not end flush against the hidden full-screen button.
        layoutParams.rightMargin = PlayerUtils.dp2px(this, 16f);
        mController.addControlComponent(vodControlView);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController);
        mVideoView.start();
    }

    /**
     * 让全面屏幕支持刘海屏
     */
    private void adaptCutoutAboveAndroidP() {
        // The cutout mode field exists only from API 28 (P), so older versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, the back key does nothing and playback stays open.
        if (mController.isLocked()) return;
        finish();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
