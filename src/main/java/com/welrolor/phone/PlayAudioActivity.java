package com.welrolor.phone;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welrolor.context.LiveDataBus;
import com.welrolor.phone.databinding.FloatingWindowLayoutPlayVoiceBinding;
import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

/**
 * Full-screen player of a call recording, used instead of the mini floating player when the
 * "display over other apps" permission is refused. The audio itself is played by the player
 * service; this screen shows the title (extra "audio_title"), the position and the length, lets
 * the user seek, and stops the playback when closed. It closes by itself when the playback ends.
 */
public class PlayAudioActivity extends AppCompatActivity {

    public static final String AUDIO_TITLE = "audio_title";

    private FloatingWindowLayoutPlayVoiceBinding binding;
    private int duration;
    private boolean seeking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FloatingWindowLayoutPlayVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra(AUDIO_TITLE);
        binding.tvTitle.setText(title == null ? "" : title);
        binding.tvDuration.setText(format(0) + "/" + format(0));

        // Taps on the panel stay there; taps on the dimmed area around it close the screen
        // (the playback goes on in the service).
        binding.llNoAction.setOnClickListener(v -> {
        });
        binding.llGoback.setOnClickListener(v -> finish());
        binding.llClose.setOnClickListener(this::onClose);

        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (fromUser && !seeking) {
                    seeking = true;
                    LiveDataBus.get().with("audio_pause", Boolean.class).postValue(true);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // the bar runs in milliseconds, as the service expects
                seeking = false;
                LiveDataBus.get().with("audio_resume", Integer.class).postValue(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        LiveDataBus.get().with("audio_duration", Integer.class).observe(this, value -> {
            if (value != null && value > 0 && value != duration) {
                duration = value;
                binding.seekBar.getConfigBuilder().max(duration).build();
            }
        });
        LiveDataBus.get().with("audio_progress", Integer.class).observe(this, value -> {
            if (value == null || seeking) {
                return;
            }
            binding.seekBar.setProgress(value);
            binding.tvDuration.setText(format(value) + "/" + format(duration));
        });
        LiveDataBus.get().with("audio_play_finish", Boolean.class).observe(this, finished -> {
            if (finished != null && finished) {
                finish();
            }
        });
    }

    private void onClose(View view) {
        LiveDataBus.get().with("audio_play_stop", Boolean.class).postValue(true);
        finish();
    }

    /** mm:ss of a time in milliseconds */
    private static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
