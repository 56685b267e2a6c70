package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of a screen that plays a video: the subclass makes the player view (and keeps it in
 * {@link #mVideoView}) and sets it up in {@link #initView()}. The player pauses, resumes and is
 * released with the screen, and Back leaves full screen before it closes the screen.
 */
public abstract class BasePlayerActivity<T extends VideoView> extends AppCompatActivity {

    protected T mVideoView;

    /** The screen's content; typically creates {@link #mVideoView}. */
    protected abstract View getContentView();

    /** The title's string resource, 0 for none (no action bar title change). */
    protected int getTitleResId() {
        return 0;
    }

    /** Sets the player up; runs after the content is set. */
    protected void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        int titleResId = getTitleResId();
        ActionBar actionBar = getSupportActionBar();
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        if (actionBar != null && titleResId != 0) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
