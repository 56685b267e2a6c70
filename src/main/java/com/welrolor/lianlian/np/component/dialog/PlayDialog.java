/*
 * A full-width, 200dp-tall playback panel pinned to the bottom of the screen, with a seek bar,
 * elapsed and total time labels, a play/pause toggle and a close button. Player state arrives as
 * EventBus messages handled on the main thread, which update the labels and seek bar or close the
 * panel, and the toggle posts messages back the other way. Seek bar drags reach
 * OnSeekBarChangedListener in two steps: type 1 while dragging, then type 2 with the final
 * position on release. All widget fields are bound in onCreateView, so setCurrentDuration and the
 * event handler need the view to exist first.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.MediaBean;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.xw.repo.BubbleSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayDialog extends DialogFragment {

    private static final String TAG = "PlayDialog";
    private LinearLayout llClose;
    /**
     * Last position the user dragged to, on the seek bar's scale; it becomes the seek target on
     * release and keeps its old value if a release comes with no drag before it.
     */
    float value = 0;

    public PlayDialog setOnSeekBarChangedListener(OnSeekBarChangedListener onSeekBarChangedListener) {
        this.onSeekBarChangedListener = onSeekBarChangedListener;
        return this;
    }

    public interface OnSeekBarChangedListener {
        /**
         * @param type     1-onProgressChanged 2-getProgressOnActionUp
         * @param progress type 为 1 时为 0，type 为 2 时为拖动结束时的进度
         */
        void onSekBarChanged(int type, int progress);
    }

    private BubbleSeekBar seekBar;
    private TextView tvCurrentDuration, tvDuration;

    public interface OnCloseListener {
        void onClosed();
    }

    private OnCloseListener listener;

    public static PlayDialog newInstance() {
        Bundle bundle = new Bundle();
        PlayDialog dialog = new PlayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDismissListener(OnCloseListener listener) {
        this.listener = listener;
    }

    private MyFontTextView mtvController;

    /**
     * Both arguments go through integer division by 1000 before use: duration 125500 and current
     * 30999 give a total label and max of 125 and a progress of 30. The max is set before the
     * progress on every call.
     */
    public void setCurrentDuration(int duration, int currentDuration) {
        tvCurrentDuration.setText(DateTimeUtils.secToTime(currentDuration / 1000));
        tvDuration.setText(DateTimeUtils.secToTime(duration / 1000));
        int subDuration = currentDuration / 1000;
        seekBar.getConfigBuilder().max(duration / 1000).build();
        seekBar.setProgress(subDuration);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is applied in onStart, once the dialog's window exists. With no dialog or
        // no window it does nothing.
        Dialog dialog = getDialog();
        Log.d(TAG, "onStart: ");
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = SizeUtils.dp2px(200);
                window.setAttributes(params);
            }
        }
    }

    private OnSeekBarChangedListener onSeekBarChangedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view is inflated only when a dialog exists. Otherwise null is returned and no widget
        // or listener is set up.
        View view = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            //去除标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated after the no-title request, since window features must be requested before
            // content is added.
            view = inflater.inflate(R.layout.layout_play_voice, container);
            llClose = view.findViewById(R.id.ll_close);
            seekBar = view.findViewById(R.id.seek_bar);
            tvCurrentDuration = view.findViewById(R.id.tv_current_duration);
            tvDuration = view.findViewById(R.id.tv_total_duration);
            mtvController = view.findViewById(R.id.mtv_play_contro);
            addSeekBarListener();
            initView();
        }
        return view;
    }

    private void addSeekBarListener() {
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only user drags are handled. The setProgress calls made by playback updates
                // arrive with fromUser false, so they neither fire type-1 callbacks nor overwrite
                // value.
                if (fromUser) {
                    value = progress;
                    tvCurrentDuration.setText(DateTimeUtils.secToTime(progress));
                    if (onSeekBarChangedListener != null)
                        onSeekBarChangedListener.onSekBarChanged(1, 0);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // On release the bar is pinned to the last dragged value, and that value, not the
                // release progress argument, is reported as type 2.
                seekBar.setProgress((int) value);
                if (onSeekBarChangedListener != null)
                    onSeekBarChangedListener.onSekBarChanged(2, (int) value);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventMessage<MediaBean> eventMessage) {
        // Dispatches on the message type string. Types not listed here are ignored.
        switch (eventMessage.getType()) {
            case "1002"://停止或暂停
                tvCurrentDuration.setText("00:00");
                seekBar.setProgress(0);
                dismiss();
                break;
            case "1003"://更新进度
                // Both numbers are turned into strings, parsed back and divided by 1000: current
                // 30000 and duration 125000 show as 30 and 125 and move the bar to 30. The total
                // label and the max change only when a duration is present.
                MediaBean mediaBean = eventMessage.getValue();
                if (null != mediaBean) {
                    String duration = "" + mediaBean.getDuration();
                    String currentDuration = "" + eventMessage.getValue().getCurrentDuration();
                    tvCurrentDuration.setText(DateTimeUtils.secToTime(Integer.parseInt(currentDuration) / 1000));
                    if (null != mediaBean.getDuration())
                        tvDuration.setText(DateTimeUtils.secToTime(Integer.parseInt(duration) / 1000));
                    int subDuration = Integer.parseInt(currentDuration) / 1000;
                    if (null != mediaBean.getDuration())
                        seekBar.getConfigBuilder().max(mediaBean.getDuration().intValue() / 1000).build();
                    seekBar.setProgress(subDuration);
                }
                break;
            case "1011"://准备,用于设置最大值
                // Sets only the max and the total label; the current progress is left unchanged.
                MediaBean mBean = eventMessage.getValue();
                if (null != mBean && null != mBean.getDuration()) {
                    seekBar.getConfigBuilder().max(mBean.getDuration().intValue() / 1000).build();
                    tvDuration.setText(DateTimeUtils.secToTime(mBean.getDuration().intValue() / 1000));
                }
                break;
            case "1001"://加载失败
                ToastUtils.showMessage("录音加载失败，请稍后重试");
                break;
        }
    }

    private void initView() {
        //播放/暂停切换
        mtvController.setOnClickListener(v -> {
            // The toggle decides by the glyph now shown. If the pause glyph is displayed it
            // switches to play and posts 1006; otherwise it switches to pause and posts 1004.
            if (StringUtils.getString(R.string.font_pause).equals(mtvController.getText().toString())) {
                FontUtils.INSTANCE.setTextFont(mtvController, "MyIconFont", StringUtils.getString(R.string.font_play));
                EventBus.getDefault().post(new EventMessage<>("1006", ""));
            } else {
                FontUtils.INSTANCE.setTextFont(mtvController, "MyIconFont", StringUtils.getString(R.string.font_pause));
                EventBus.getDefault().post(new EventMessage<>("1004", ""));
            }
        });
        llClose.setOnClickListener(v -> {
            // The dialog is dismissed before the close listener runs.
            dismiss();
            if (listener != null) {
                listener.onClosed();
            }
        });
    }
}
