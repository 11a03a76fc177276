/*
 * Hosts two fragment pages in flPage, switched by the tab clicks, and a looping background track.
 * The track is created in onCreate and started or paused by playOrPauseMusic from the
 * "isOpenMusic" preference, both at creation and on every "ACTION_OPEN_BG_MUSIC" broadcast.
 * onDestroy unregisters the receiver and releases the player.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import flc.ast.fragment.EasyFragment;
import flc.ast.fragment.EmoticonFragment;

import saefwe.dser.dre.R;

import stark.common.basic.utils.SPUtil;

/** Launcher: the two pages behind tabs, and the background music while "isOpenMusic" is true. */
public class MainActivity extends Activity {

    private MediaPlayer mPlayerMusic;

    /**
     * Only rereads the preference, so the sender must store isOpenMusic before broadcasting.
     */
    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            playOrPauseMusic();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tabEmoticon).setOnClickListener(view -> showPage(new EmoticonFragment()));
        findViewById(R.id.tabEasy).setOnClickListener(view -> showPage(new EasyFragment()));
        // Skipped on recreation so the page the fragment manager restores is kept instead of being
        // reset to the emoji page.
        if (savedInstanceState == null) {
            showPage(new EmoticonFragment());
        }
        mPlayerMusic = MediaPlayer.create(this, R.raw.the_hip_shaker);
        mPlayerMusic.setLooping(true);
        playOrPauseMusic();
        IntentFilter filter = new IntentFilter("ACTION_OPEN_BG_MUSIC");
        // RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery to broadcasts from this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(musicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(musicReceiver, filter);
        }
    }

    private void playOrPauseMusic() {
        // The default is true, so music plays on the first start.
        if (SPUtil.getBoolean(this, "isOpenMusic", true)) {
            mPlayerMusic.start();
        } else if (mPlayerMusic.isPlaying()) {
            mPlayerMusic.pause();
        }
    }

    private void showPage(Fragment page) {
        getFragmentManager().beginTransaction().replace(R.id.flPage, page).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver goes first so no broadcast can reach playOrPauseMusic after the player is
        // released.
        unregisterReceiver(musicReceiver);
        mPlayerMusic.release();
    }
}
