package com.privodex.giraffe_patient.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.nathan.common.commonutils.LogUtils;

import java.io.IOException;

/**
 * 说明：语音消息播放，同一时间只播放一条
 */
public class AudioPlayerUtils {

    private static MediaPlayer player;
    /**
     * True while a started clip is paused by pause(), so resume() restarts only that clip.
     */
    private static boolean paused;

    /**
     * Plays a local file path or an http(s) address. A clip already playing is stopped first.
     * The listener runs when the clip ends.
     */
    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(listener);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            LogUtils.loge("AudioPlayerUtils play " + path + " " + e);
            release();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
