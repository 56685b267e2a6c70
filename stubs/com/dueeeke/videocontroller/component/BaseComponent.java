// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Shared part of the components: the controller link and view helpers. Views the app looks up by
 * id get the app's id of that name.
 */
abstract class BaseComponent extends FrameLayout implements IControlComponent {
    protected BaseVideoController controller;

    BaseComponent(Context context) {
        super(context);
    }

    @Override
    public void attach(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    protected VideoView<?> videoView() {
        return controller == null ? null : controller.getVideoView();
    }

    /** Gives the view the app's id with this name, when there is one. */
    protected void useId(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) view.setId(id);
    }

    protected int dp(float value) {
        return PlayerUtils.dp2px(getContext(), value);
    }

    protected TextView text(String value, float sp) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }
}
