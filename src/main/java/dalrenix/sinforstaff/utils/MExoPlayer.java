/*
 * Plays one raw sound resource at a time through a single MediaPlayer held by the singleton. Each
 * playAudio first releases the current player, which stops any sound still playing. The completion
 * listener releases it again when playback ends. The methods are synchronized on the instance, so
 * the completion callback and a new play call do not release the player at the same time.
 */
package dalrenix.sinforstaff.utils;

import android.media.MediaPlayer;

import dalrenix.sinforstaff.BaseApplication;

/**
 * Plays the app's notification sounds (res/raw), one at a time: a new sound stops the one playing.
 */
public class MExoPlayer {
    private static MExoPlayer instance;
    private MediaPlayer player;

    public static synchronized MExoPlayer getInstance() {
        if (instance == null) {
            instance = new MExoPlayer();
        }
        return instance;
    }

    public synchronized void playAudio(int rawId) {
        release();
        try {
            player = MediaPlayer.create(BaseApplication.getInstance(), rawId);
            // MediaPlayer.create returns null when the resource cannot be prepared, and nothing is
            // played then.
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // This releases whichever player is current. The check in release makes a
                    // repeat call do nothing.
                    release();
                }
            });
            player.start();
        } catch (Exception e) {
            LogUtils.e("playAudio", e);
            release();
        }
    }

    private synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
