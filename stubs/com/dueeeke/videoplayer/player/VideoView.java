// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Plays a video from a URL through Android's MediaPlayer onto a TextureView, with an optional
 * controller on top. {@link #start()} prepares and plays; the controller hears every state change.
 *
 * @param <P> the media engine type (this view plays through {@link AndroidMediaPlayer})
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final FrameLayout playerContainer;
    private final TextureView textureView;
    private Surface surface;
    private P player;
    private String url;
    private BaseVideoController controller;
    private int state = STATE_IDLE;
    private boolean fullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int videoWidth, videoHeight;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                if (player != null) player.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
        playerContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Puts the controller over the video (replacing an earlier one). */
    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) playerContainer.removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            playerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayState(state);
            controller.onFullScreenChanged(fullScreen);
        }
    }

    /** Prepares the URL and plays it; resumes when paused. */
    @SuppressWarnings("unchecked")
    public void start() {
        if (state == STATE_PAUSED || state == STATE_PREPARED) {
            player.start();
            setState(STATE_PLAYING);
            return;
        }
        if (state == STATE_PLAYING || state == STATE_PREPARING) return;
        if (url == null || url.trim().isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        releasePlayer();
        player = (P) new AndroidMediaPlayer();
        player.setPlayerEventListener(this);
        try {
            player.setDataSource(getContext(), url);
            if (surface != null) player.setSurface(surface);
            setState(STATE_PREPARING);
            player.prepareAsync();
            setKeepScreenOn(true);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    /** Plays from the start again (after completion or an error). */
    public void replay() {
        releasePlayer();
        setState(STATE_IDLE);
        start();
    }

    /** Stops playing and frees the player. */
    public void release() {
        releasePlayer();
        setKeepScreenOn(false);
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.setPlayerEventListener(null);
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && state == STATE_PLAYING;
    }

    public long getDuration() {
        return player != null && state >= STATE_PREPARED ? Math.max(0, player.getDuration()) : 0;
    }

    public long getCurrentPosition() {
        return player != null && state >= STATE_PREPARED ? Math.max(0, player.getCurrentPosition()) : 0;
    }

    public void seekTo(long position) {
        if (player != null && state >= STATE_PREPARED) player.seekTo(position);
    }

    /** Play when paused, pause when playing. */
    public void togglePlay() {
        if (isPlaying()) pause();
        else start();
    }

    /** True when the back press was used (to leave full screen). */
    public boolean onBackPressed() {
        if (controller != null && controller.isLocked()) return true;
        if (fullScreen && normalParent != null) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    /** Fills the activity's window with the video and hides the system bars. */
    public void startFullScreen() {
        Activity activity = activity();
        if (activity == null || fullScreen) return;
        fullScreen = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() != content && getParent() instanceof ViewGroup && content != null) {
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (controller != null) controller.onFullScreenChanged(true);
    }

    /** Back from full screen to where the view was. */
    public void stopFullScreen() {
        Activity activity = activity();
        if (activity == null || !fullScreen) return;
        fullScreen = false;
        if (normalParent != null) {
            ((ViewGroup) getParent()).removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (controller != null) controller.onFullScreenChanged(false);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) controller.setPlayState(newState);
    }

    @Override
    public void onPrepared() {
        setState(STATE_PREPARED);
        player.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        setState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the picture's aspect ratio inside the view
        if (videoWidth > 0 && videoHeight > 0) {
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            int tw = w, th = (int) ((long) w * videoHeight / videoWidth);
            if (th > h) {
                th = h;
                tw = (int) ((long) h * videoWidth / videoHeight);
            }
            ViewGroup.LayoutParams lp = textureView.getLayoutParams();
            if (lp.width != tw || lp.height != th) {
                lp.width = tw;
                lp.height = th;
                textureView.setLayoutParams(lp);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
