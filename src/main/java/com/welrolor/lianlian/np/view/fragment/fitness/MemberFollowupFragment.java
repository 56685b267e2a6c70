/*
 * Lists a customer's follow-up call records and plays their recordings one at a time. Tapping a
 * row's play area binds that row's seek bar, time labels and play icon to fields. It then starts
 * the player service for a new row, or pauses or resumes the current one. After that, bus events
 * from the player drive the bound views. The duration and progress observers assume a row has
 * already been bound, and the finish event resets the row and clears the playing state.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.MemberFollowupAdapter;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.lianlian.np.databinding.FragmentMemberFollowupBinding;
import com.welrolor.lianlian.np.manager.PlayerIntentManager;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberFollowupViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

public class MemberFollowupFragment extends BaseCallFragment<FragmentMemberFollowupBinding, MemberFollowupViewModel> {

    private static final String TAG = "MemberFollowupFrag";
    /**
     * Adapter position of the row whose recording was last started; -1 means none. While it is -1,
     * the next play tap on any row starts a new playback.
     */
    private int lastPlayPosition = -1;
    /**
     * Whether playback is running, which matches the pause icon being shown on the bound row.
     */
    private boolean isPlay = false;
    /**
     * Set after the first duration event for the current track, so later events do not change the
     * seek bar's maximum. It is cleared when a new row starts playing.
     */
    private boolean hasSetMaxDuration;
    /**
     * Sent with the list request and passed to the follow-up editor. The no-argument constructor
     * leaves it at 0.
     */
    private long customerId;

    /**
     * Views of the row that is playing, reassigned on every play tap.
     */
    private BubbleSeekBar mSeekBar;
    private BubbleConfigBuilder configBuilder;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private ImageView ivPlay;
    /**
     * Last reported position in milliseconds. A tap on the same row uses it to resume after a
     * pause.
     */
    private int currentProgress;

    public MemberFollowupFragment(){}

    public MemberFollowupFragment(long customerId){
        this.customerId = customerId;
    }



    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected MemberFollowupAdapter getAdapter() {
        return new MemberFollowupAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        LiveDataBus.get().with("refresh_member_followup_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });

        LiveDataBus.get().with("audio_duration", Integer.class).observe(this, integer -> {
            if (!hasSetMaxDuration){
                // The duration in milliseconds becomes the seek bar's maximum, so progress values
                // map directly onto the bar. For example, 180000 shows 180 seconds as the total
                // time.
                configBuilder.max(integer).build();
                tvTotalTime.setText(DateTimeUtils.formatSeconds(integer / 1000));
                hasSetMaxDuration = true;
            }
        });

        LiveDataBus.get().with("audio_progress", Integer.class).observe(this, integer -> {
            // Stored so a later resume tap starts from here. For example, 65000 shows 65 seconds
            // elapsed.
            currentProgress = integer;
            tvCurrentTime.setText(DateTimeUtils.formatSeconds(integer / 1000));
            mSeekBar.setProgress(integer);
        });

        //播放完毕
        LiveDataBus.get().with("audio_play_finish", Boolean.class).observe(this, aBoolean -> {
            // Setting lastPlayPosition back to -1 makes the next tap on this row start the
            // recording again instead of resuming it.
            if (aBoolean){
                resetLastPlayView();
                isPlay = false;
                lastPlayPosition = -1;
            }
        });
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("customerId", customerId);
        map.put("type", 1);
        return map;
    }

    /**
     * Must run after mSeekBar points to the new row, because the duration observer later changes
     * the configBuilder taken here.
     */
    private void initSeekBar() {
        configBuilder = mSeekBar.getConfigBuilder();
        mSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                //拖动状态下更改图标为播放
                if (fromUser){
                    isPlay = false;
                    ivPlay.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_play));
                    // A drag also posts a pause to the player.
                    LiveDataBus.get().with("audio_pause", Boolean.class).postValue(true);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Releasing the thumb resumes at the dragged position, even if playback was paused
                // before the drag.
                isPlay = true;
                ivPlay.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_pause));
                LiveDataBus.get().with("audio_resume", Integer.class).postValue(progress);

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void resetLastPlayView() {
        // getViewByPosition can return null when the previous row is not bound to a view, so each
        // view is checked before it is reset.
        if (lastPlayPosition != -1){
            BubbleSeekBar seekBar = (BubbleSeekBar) mAdapter.getViewByPosition(lastPlayPosition, R.id.seek_bar);
            TextView tvCurrentTime = (TextView) mAdapter.getViewByPosition(lastPlayPosition, R.id.tv_current_time);
            TextView totalTime = (TextView) mAdapter.getViewByPosition(lastPlayPosition, R.id.tv_total_time);
            ImageView imageView = (ImageView) mAdapter.getViewByPosition(lastPlayPosition, R.id.iv_play);
            if (seekBar != null) {
                seekBar.setProgress(0f);
            }
            if (tvCurrentTime != null){
                tvCurrentTime.setText("00:00");
            }
            if (imageView != null){
                imageView.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_play));
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CallRecord record = (CallRecord) adapter.getItem(position);
        switch (view.getId()){

            case R.id.ll_followup:
                // Opens the follow-up editor with this record's content and id, flagged as a
                // customer follow-up.
                Intent intent = new Intent(getActivity(), AddFollowupActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("content", record.getContent());
                intent.putExtra("id", record.getId());
                intent.putExtra("isCustomer", true);
                startActivity(intent);
                break;
            case R.id.ll_play:

                // The fields are rebound first so the bus observers update this row.
                mSeekBar = (BubbleSeekBar) adapter.getViewByPosition(position, R.id.seek_bar);
                tvCurrentTime = (TextView) adapter.getViewByPosition(position, R.id.tv_current_time);
                tvTotalTime = (TextView) adapter.getViewByPosition(position, R.id.tv_total_time);
                ivPlay = (ImageView) adapter.getViewByPosition(position, R.id.iv_play);

                if (ivPlay != null){
                    // For a different row, the old row is reset and the duration flag is cleared
                    // so the new track's length gets applied. The service is then started with
                    // this record's file URL.
                    if (lastPlayPosition != position){
                        resetLastPlayView();
                        isPlay = true;
                        hasSetMaxDuration = false;
                        ivPlay.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_pause));
                        initSeekBar();
                        PlayerIntentManager.startPlayerService(getActivity(), new IPlayBean(record.getRecordFileUrl()));
                    }else{
                        // For the same row, a tap resumes from currentProgress if playback is
                        // paused and pauses it otherwise.
                        if (!isPlay){
                            isPlay = true;
                            ivPlay.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_pause));
                            LiveDataBus.get().with("audio_resume", Integer.class).postValue(currentProgress);
                        }else{
                            isPlay = false;
                            ivPlay.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_player_play));
                            LiveDataBus.get().with("audio_pause", Boolean.class).postValue(true);
                        }
                    }
                }
                // This position is recorded even when the play icon was not found.
                lastPlayPosition = position;
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
