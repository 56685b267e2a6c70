/*
 * Screen that only inflates its layout and starts no playback of its own.
 */
package com.welrolor.iplayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 想要使用PlayAudioService,还是调用PlayerIntentManager,传送播放bean进入
 */
public class IPlayerMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iplayer_main);
    }
}
