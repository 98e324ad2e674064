// Stand-in for dm.audiostreamer (AudioStreamer library): one shared MediaPlayer that streams the item's url.
package dm.audiostreamer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;

public class AudioStreamingManager {
    private static final String CHANNEL_ID = "audio_streamer";
    private static final int NOTIFICATION_ID = 7301;
    private static final long PROGRESS_INTERVAL = 1000;
    private static AudioStreamingManager instance;

    public int mLastPlaybackState = PlaybackStateCompat.STATE_NONE;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (callback != null) {
                    callback.currentSeekBarPosition(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };
    private CurrentSessionCallback callback;
    private MediaPlayer player;
    private MediaMetaData currentAudio;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean playMultiple;
    private boolean showNotification;
    private PendingIntent pendingIntent;

    private AudioStreamingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioStreamingManager(context);
        }
        return instance;
    }

    public void subscribesCallBack(CurrentSessionCallback callback) {
        this.callback = callback;
    }

    public void unSubscribeCallBack() {
        this.callback = null;
    }

    /**
     * Stored but never read in this stub. The library uses it to move on to the next item of its
     * media list after one finishes, and this stub keeps no list.
     */
    public void setPlayMultiple(boolean playMultiple) {
        this.playMultiple = playMultiple;
    }

    public void setShowPlayerNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setPendingIntentAct(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public MediaMetaData getCurrentAudio() {
        return currentAudio;
    }

    /** Playing, or buffering with playback to start once prepared. */
    public boolean isPlaying() {
        return mLastPlaybackState == PlaybackStateCompat.STATE_PLAYING
                || mLastPlaybackState == PlaybackStateCompat.STATE_BUFFERING;
    }

    public void onPlay(MediaMetaData media) {
        if (media == null) {
            return;
        }
        if (player != null && currentAudio != null && same(currentAudio.getMediaUrl(), media.getMediaUrl())) {
            currentAudio = media;
            if (callback != null) {
                // The index is always 0 here, while the library passes the item's position in its
                // media list.
                callback.playCurrent(0, media);
            }
            if (prepared) {
                if (!player.isPlaying()) {
                    player.start();
                }
                setState(PlaybackStateCompat.STATE_PLAYING);
            } else {
                playWhenReady = true;
                setState(PlaybackStateCompat.STATE_BUFFERING);
            }
            return;
        }
        release();
        currentAudio = media;
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (playWhenReady) {
                p.start();
                setState(PlaybackStateCompat.STATE_PLAYING);
            }
        });
        mp.setOnCompletionListener(p -> {
            setState(PlaybackStateCompat.STATE_STOPPED);
            if (callback != null) {
                callback.playSongComplete();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            Logger.e("AudioStreamingManager", "playback error " + what + "/" + extra + " for " + media.getMediaUrl());
            release();
            setState(PlaybackStateCompat.STATE_STOPPED);
            return true;
        });
        try {
            mp.setDataSource(media.getMediaUrl());
        } catch (IOException | RuntimeException e) {
            mp.release();
            setState(PlaybackStateCompat.STATE_STOPPED);
            throw new IllegalArgumentException("Cannot play " + media.getMediaUrl(), e);
        }
        player = mp;
        playWhenReady = true;
        mp.prepareAsync();
        setState(PlaybackStateCompat.STATE_BUFFERING);
        if (callback != null) {
            callback.playCurrent(0, media);
        }
    }

    public void onPause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        if (player != null) {
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void setState(int state) {
        mLastPlaybackState = state;
        handler.removeCallbacks(progress);
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            handler.post(progress);
        }
        if (callback != null) {
            callback.updatePlaybackState(state);
        }
        notifyPlayer(state);
    }

    private void notifyPlayer(int state) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (!showNotification || currentAudio == null || state == PlaybackStateCompat.STATE_STOPPED) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Audio player", NotificationManager.IMPORTANCE_LOW));
        }
        boolean playing = state == PlaybackStateCompat.STATE_PLAYING;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(currentAudio.getMediaTitle())
                .setContentText(currentAudio.getMediaArtist())
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
