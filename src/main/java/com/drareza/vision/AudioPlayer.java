/*
 * Plays a sound given a raw resource id, preferring an .m4a asset with the same entry name under
 * onboarding_resources and falling back to the raw resource itself. playResource and
 * playResourceWithListener share one path that stores the newest player in a static field and
 * returns it, or returns null when playback could not start. playResourceDelayed plays the raw
 * resource from a timer thread after 500 ms, unmuted and without using that field.
 */
package com.drareza.vision;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {
    /**
     * Overwritten by every call, so it refers only to the most recently started player.
     */
    private static MediaPlayer player;

    public static MediaPlayer playResource(int resourceToLoad, Context context, AssetManager assets, Resources resources, boolean mute) {
        return playResourceWithListener(resourceToLoad, context, assets, resources, null, mute);
    }

    public static MediaPlayer playResourceWithListener(int resourceToLoad, Context context, AssetManager assets, Resources resources, MediaPlayer.OnCompletionListener listener, boolean mute) {
        AssetFileDescriptor mp3Descriptor = null;
        try {
            String resourceName = resources.getResourceEntryName(resourceToLoad);
            // A failure here, including a missing asset, leaves the descriptor null and selects
            // the raw-resource path below.
            mp3Descriptor = assets.openFd(String.format("onboarding_resources/%s.m4a", resourceName));
        } catch (Exception e) {
            mp3Descriptor = null;
        }
        try {
            if (mp3Descriptor != null) {
                player = new MediaPlayer();
                // Offset and length matter because the descriptor can point inside a larger file;
                // it may be closed once setDataSource returns, and prepare must finish before
                // start.
                player.setDataSource(mp3Descriptor.getFileDescriptor(), mp3Descriptor.getStartOffset(), mp3Descriptor.getLength());
                mp3Descriptor.close();
                player.prepare();
            } else {
                player = MediaPlayer.create(context, resourceToLoad);
            }
            MediaPlayer.OnCompletionListener completionListener = listener;
            if (listener == null) {
                // Without a caller listener the player releases itself at completion, so the
                // returned reference is unusable after playback ends.
                completionListener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                };
            }
            player.setOnCompletionListener(completionListener);
            if (mute) {
                player.setVolume(0, 0);
            } else {
                player.setVolume(1, 1);
            }

            player.start();
            Log.d("PLAYER", "SUENA");
        } catch (Exception e) {
            Log.d("PLAYER_JNV", "NO SUENA" + e.getMessage());
            if (player != null) {
                player.release();
                player = null;
            }
        }
        return player;
    }

    public static void playResourceDelayed(int resourceToLoad, Context context) {
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                t.cancel();
                MediaPlayer delayedPlayer = MediaPlayer.create(context, resourceToLoad);
                delayedPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                delayedPlayer.start();
            }
        }, 500);
    }
}
