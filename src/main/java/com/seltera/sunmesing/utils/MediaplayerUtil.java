/*
 * Plays one of two bundled asset sounds through one MediaPlayer owned by a lazily created
 * singleton. play stops any current sound, resets the player, points it at the asset's byte range
 * and prepares it. onPrepared then starts playback, so a sound starts only once the player reports
 * it ready. destory stops playback but keeps the player, so the same instance can play again.
 */
package com.seltera.sunmesing.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

/**
 * 播放声音工具类
 */

public class MediaplayerUtil implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private MediaPlayer player = null;
    /**
     * Positions 0 and 1 are the only valid indexes for play; any other index throws
     * ArrayIndexOutOfBoundsException, which the catch blocks there do not handle.
     */
    private String alarmSet[] = {"message-sent.mp3", "message-received.mp3"};

    private Vibrator vibrator;
    private SharedPreferencesUtils utils;

    private static MediaplayerUtil instance;

    public interface PlayerListener {
        public void play();

        public void stop();
    }

    private PlayerListener listener;

    /**
     * Built on first call without locking; every later call returns the same instance and player.
     */
    public static MediaplayerUtil getInstance() {
        if (instance == null) {
            instance = new MediaplayerUtil();
        }
        return instance;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    private MediaplayerUtil() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        // Reads UiCommon's current activity when the singleton is first built, so one must already
        // be set.
        utils = new SharedPreferencesUtils(UiCommon.INSTANCE.getCurrActivity());
    }

    public void play(Context context, int position) throws IllegalStateException, IOException {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                AssetManager assetManager = context.getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd(alarmSet[position]);
                // reset returns the player to its idle state, which makes setDataSource legal
                // after an earlier sound or a stop.
                player.reset();
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                // MediaPlayer lets the caller close the descriptor as soon as setDataSource
                // returns.
                fileDescriptor.close();
                // Any failure from here up is printed and swallowed, so callers never receive the
                // declared exceptions.
                player.prepare();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }

    /**
     * 当数据源准备好后再播放
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        if (this.player != null) {
            this.player.start();
        }
    }

    /**
     * 停止播放
     */
    public void destory() {
        // Only stops; the player stays allocated and the reset in play makes it usable again.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }
}
