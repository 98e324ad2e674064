/*
 * Plays one audio message from a list handed over in the launching intent, or shows whatever the
 * shared AudioStreamingManager is already playing, and mirrors the manager's callbacks (playback
 * state, seek position, current audio) in the views. onCreate builds a MediaMetaData from the
 * chosen message and registers this activity as the manager's callback. It then either starts that
 * audio or reads back the manager's current one. The skip buttons do not talk to the manager: they
 * relaunch this activity at the neighbouring position and finish the current instance, whose
 * onCreate then plays the new item.
 */
package org.melvinor.android.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.Logger;
import dm.audiostreamer.MediaMetaData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.parceler.Parcels;
import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.utils.LogHelper;
import org.melvinor.android.utils.PrefManager;

/**
 * Full screen audio player for a list of messages.
 */
public class FullScreenPlayerActivity extends ActionBarCastActivity implements CurrentSessionCallback {

    private static final String TAG = LogHelper.makeLogTag(FullScreenPlayerActivity.class);

    @BindView(R.id.prev)
    ImageView mSkipPrev;

    @BindView(R.id.next)
    ImageView mSkipNext;

    @BindView(R.id.play_pause)
    ImageView mPlayPause;

    @BindView(R.id.startText)
    TextView mStart;

    @BindView(R.id.endText)
    TextView mEnd;

    @BindView(R.id.seekBar1)
    SeekBar mSeekbar;

    @BindView(R.id.line1)
    TextView mLine1;

    @BindView(R.id.line2)
    TextView mLine2;

    @BindView(R.id.controllers)
    View mControllers;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.music_image)
    ImageView mBackgroundImage;

    private Drawable mPauseDrawable;
    private Drawable mPlayDrawable;

    private final Handler mHandler = new Handler();
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private ScheduledFuture<?> mScheduleFuture;
    private DisplayImageOptions options;
    private AudioStreamingManager streamingManager;
    private List<Message> messages;
    /**
     * Index into messages of the item shown, taken from the "position" extra and defaulting to 0.
     */
    private int current = 0;
    /**
     * Audio the screen shows. It is replaced by showMediaInfo and setPGTime with what the manager
     * reports, and play/pause uses it to resume.
     */
    private MediaMetaData currentSong;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);

        ButterKnife.bind(this);

        initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // The list and start index come from the launching intent; without a "messages" extra (the
        // mini player, the notification) the screen shows the audio the manager already has.
        messages = Parcels.unwrap(getIntent().getParcelableExtra("messages"));
        current = getIntent().getIntExtra("position", 0);
        System.out.println("...........................................................pos = " + current);
        // A given position must be a valid index into the list, since List.get throws for anything
        // outside 0..size-1.
        Message message = messages == null ? null : messages.get(current);
        // A message plays when it is free or the stored user is subscribed; any other message
        // closes the screen and ends the setup here.
        if (message != null && (!message.isPaid() || new PrefManager(getApplicationContext()).getUser().isSubscribed())) {
            currentSong = new MediaMetaData();
            currentSong.setMediaId(message.getId());
            currentSong.setMediaUrl(message.getUrl());
            currentSong.setMediaTitle(message.getTitle());
            currentSong.setMediaArtist(message.getAuthor());
            currentSong.setMediaAlbum("Lord's Chosen");
            currentSong.setMediaArt(message.getThumbnails());
            currentSong.setMediaDuration(String.valueOf(message.getDuration()));
        } else if (message == null) {
            if (messages != null) {
                finish();
                return;
            }
        } else {
            // finish() only marks the activity to close and does not end this method, so the
            // subscribe dialog is still requested before the return skips the rest of setup.
            finish();

            showSubscribeDialog();
            return;
        }


        // With three messages, position 0 disables previous and position 2 disables next. Without
        // a list, next is disabled, and previous is too when no position extra was given.
        if (current == 0) {
            mSkipPrev.setEnabled(false);
        }
        if (messages == null || current == messages.size() - 1) {
            mSkipNext.setEnabled(false);
        }
        // Must run before playSong or checkAlreadyPlaying below, which both use streamingManager.
        // The early returns above leave it null, which is why the lifecycle methods check for
        // null.
        configAudioStreamer();
        mBackgroundImage.setColorFilter(new LightingColorFilter(0xFF828282, 0x000000));

        mPlayDrawable = ContextCompat.getDrawable(this, R.drawable.ic_play_36dp);
        mPauseDrawable = ContextCompat.getDrawable(this, R.drawable.ic_pause);

        // Next relaunches this screen on the same list at current + 1 and closes this instance,
        // and the new instance's onCreate starts the following item. The button is disabled on the
        // last item and when there is no list.
        mSkipNext.setOnClickListener(view -> {
            if (current < messages.size()) {
                Intent intent = new Intent(FullScreenPlayerActivity.this, FullScreenPlayerActivity.class);
                intent.putExtra("messages", Parcels.wrap(messages));
                intent.putExtra("position", current + 1);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(FullScreenPlayerActivity.this, "Last...", Toast.LENGTH_SHORT).show();
            }
        });
        // Mirrors next with current - 1; on the first item a tap does nothing.
        mSkipPrev.setOnClickListener(view -> {
            if (current != 0) {
                Intent intent = new Intent(FullScreenPlayerActivity.this, FullScreenPlayerActivity.class);
                intent.putExtra("messages", Parcels.wrap(messages));
                intent.putExtra("position", current - 1);
                startActivity(intent);
                finish();
            }
        });
        mPlayPause.setOnClickListener(this::playPauseEvent);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_default_album_art)
                .showImageForEmptyUri(R.drawable.bg_default_album_art)
                .showImageOnFail(R.drawable.bg_default_album_art)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // No list means the screen was opened to view audio already under way, for example from
        // the notification, so nothing new is started.
        if (messages == null) {
            checkAlreadyPlaying();
        } else {
            playSong(currentSong);
        }
    }

    private void configAudioStreamer() {
        // subscribesCallBack makes this activity receive updatePlaybackState,
        // currentSeekBarPosition and the play callbacks below.
        streamingManager = AudioStreamingManager.getInstance(this);
        streamingManager.subscribesCallBack(this);
        streamingManager.setPlayMultiple(true);
        streamingManager.setShowPlayerNotification(true);
        streamingManager.setPendingIntentAct(getNotificationPendingIntent());
    }

    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a run already in progress finish instead of interrupting it.
            mScheduleFuture.cancel(false);
        }
    }

    /**
     * Shows the pause icon while playing, so the button always offers the opposite action.
     */
    private void setButtonPlay(boolean isPlaying) {
        mPlayPause.setImageDrawable(isPlaying ? mPauseDrawable : mPlayDrawable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both resources removes the exit animation for this close.
        overridePendingTransition(0, 0);
        finish();

    }

    @Override
    public void onStart() {
        // Re-registers after onStop removed the callback. streamingManager is null when onCreate
        // closed the screen before configAudioStreamer ran.
        super.onStart();

        try {
            if (streamingManager != null) {
                streamingManager.subscribesCallBack(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Removes the callback registered in onCreate or onStart while the activity is hidden;
        // failures are only logged.
        try {
            if (streamingManager != null) {
                streamingManager.unSubscribeCallBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {

            if (streamingManager != null) {
                streamingManager.unSubscribeCallBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        stopSeekbarUpdate();
        // Lets the scheduler's single thread end once any queued work finishes.
        mExecutorService.shutdown();
    }

    @Override
    public void updatePlaybackState(int state) {
        Logger.e("updatePlaybackState: ", "" + state);
        // Buffering shows the spinner in place of the art, and playing swaps them back. STOPPED
        // and BUFFERING both record STATE_NONE on currentSong, so only PAUSED and PLAYING are kept
        // under their own state.
        switch (state) {
            case PlaybackStateCompat.STATE_NONE:
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                }
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                setButtonPlay(false);
                mSeekbar.setProgress(0);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                setButtonPlay(false);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_PAUSED);
                }
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                mProgress.setVisibility(View.GONE);
                mBackgroundImage.setVisibility(View.VISIBLE);
                setButtonPlay(true);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_PLAYING);
                }
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                mProgress.setVisibility(View.VISIBLE);
                mBackgroundImage.setVisibility(View.GONE);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void playSongComplete() {
        // Resets both time labels and the seek bar when the manager reports the audio finished.
        mStart.setText("00.00");
        mEnd.setText("00.00");
        mSeekbar.setProgress(0);
    }

    @Override
    public void currentSeekBarPosition(int progress) {
        // progress is in milliseconds, the same unit as the seek bar maximum set from the duration
        // in showMediaInfo. For example, 65000 moves the bar and shows 01:05.
        mSeekbar.setProgress(progress);
        setPGTime(progress);
    }

    @Override
    public void playCurrent(int indexP, MediaMetaData currentAudio) {
        // The current, next and previous callbacks all redraw the screen for the audio the manager
        // reports.
        showMediaInfo(currentAudio);
    }

    @Override
    public void playNext(int indexP, MediaMetaData currentAudio) {
        showMediaInfo(currentAudio);
    }

    @Override
    public void playPrevious(int indexP, MediaMetaData currentAudio) {
        showMediaInfo(currentAudio);
    }

    /**
     * Resuming calls onPlay with currentSong, the audio this screen shows.
     */
    private void playPauseEvent(View view) {
        // The branch follows the manager's playing flag rather than the icon, so the two agree
        // again after each tap.
        if (streamingManager.isPlaying()) {
            streamingManager.onPause();
            setButtonPlay(false);
        } else {
            streamingManager.onPlay(currentSong);
            setButtonPlay(true);
        }
    }

    private void playSong(MediaMetaData mediaMetaData) {
        if (streamingManager != null) {
            try {
                // Any exception from starting playback or drawing its info, such as an unparsable
                // duration, ends in a toast instead of propagating.
                streamingManager.onPlay(mediaMetaData);
                showMediaInfo(mediaMetaData);
            } catch (Exception e) {
                Toast.makeText(this, "Invalid file path", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showMediaInfo(MediaMetaData currentAudio) {
        // Replaces currentSong, so later play/pause taps resume this audio.
        currentSong = currentAudio;
        mSeekbar.setProgress(0);
        // The duration string must be a whole number of milliseconds that fits in an int. Anything
        // else throws NumberFormatException, which only playSong catches.
        mSeekbar.setMax(Integer.parseInt(currentAudio.getMediaDuration()));
        setPGTime(0);
        setMaxTime();
        loadSongDetails(currentAudio);

    }

    private void checkAlreadyPlaying() {
        // mLastPlaybackState is copied onto the audio so its stored state matches the manager's.
        // With no current audio, the views keep their layout defaults.
        currentSong = streamingManager.getCurrentAudio();
        if (currentSong != null) {
            currentSong.setPlayState(streamingManager.mLastPlaybackState);
            showMediaInfo(currentSong);
            setButtonPlay(streamingManager.isPlaying());
        }
    }


    private void loadSongDetails(MediaMetaData currentSong) {
        mLine1.setText(currentSong.getMediaTitle());
        mLine2.setText(currentSong.getMediaArtist());
        RequestOptions requestOptions = new RequestOptions();
        // The default art covers both the wait and a failed load.
        requestOptions.placeholder(R.drawable.bg_default_album_art);
        requestOptions.error(R.drawable.bg_default_album_art);
        Glide.with(App.appInstance())
                .load(currentSong.getMediaArt())
                .apply(requestOptions)
                .into(mBackgroundImage);
    }

    /**
     * Finds a view with id progress in the given image's parent, hiding it when event is true and
     * showing it when false. Any failure, such as a view that is not an ImageView, is only logged.
     */
    private static void progressEvent(View view, boolean event) {
        try {
            ProgressBar progressBar =
                    ((View) ((ImageView) view).getParent()).findViewById(R.id.progress);

            if (progressBar != null) {
                progressBar.setVisibility(event ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so all listener instances share one record, and each URI fades
         * in only the first time it loads in the process.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            progressEvent(view, false);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            progressEvent(view, true);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstTime = !displayedImages.contains(imageUri);
                if (firstTime) {
                    FadeInBitmapDisplayer.animate(imageView, 1000);
                    displayedImages.add(imageUri);
                }
            }

            progressEvent(view, true);
        }
    }

    private void setPGTime(int progress) {
        try {
            String current = "00.00";
            // Also refreshes currentSong from the manager before formatting.
            currentSong = streamingManager.getCurrentAudio();

            if (currentSong != null) {
                // A position equal to the full duration shows 00.00 instead of the end time.
                // Otherwise integer division drops the milliseconds: 125999 becomes 125 seconds,
                // shown as 02:05.
                if (progress != Long.parseLong(currentSong.getMediaDuration())) {
                    current = DateUtils.formatElapsedTime(progress / 1000);
                }
            }
            mStart.setText(current);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void setMaxTime() {
        try {
            // formatElapsedTime takes seconds, so the stored duration in ms is divided by 1000.
            String max = DateUtils.formatElapsedTime(Long.parseLong(currentSong.getMediaDuration()) / 1000);
            mEnd.setText(max);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private PendingIntent getNotificationPendingIntent() {
        Intent intent = new Intent(FullScreenPlayerActivity.this, FullScreenPlayerActivity.class);
        intent.setAction("openplayer");
        // No extras are added, so the opened screen takes the no-list path and shows the manager's
        // current audio.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(FullScreenPlayerActivity.this, 0, intent, 0);
    }

}
