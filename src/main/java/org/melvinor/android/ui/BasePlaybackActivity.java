package org.melvinor.android.ui;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.MediaMetaData;

import org.melvinor.android.R;
import org.melvinor.android.ui.fragment.PlaybackControlsFragment;
import org.melvinor.android.ui.viewmodel.BaseViewModel;

/**
 * Screen with the mini player (a PlaybackControlsFragment with id fragment_playback_controls):
 * it is shown once something plays and follows the streaming manager's song and state.
 */
public abstract class BasePlaybackActivity<T extends BaseViewModel> extends ActionBarCastActivity<T>
        implements CurrentSessionCallback {
    private PlaybackControlsFragment mControlsFragment;

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up on every start; a layout without this fragment leaves it null, and every mini
        // player update then does nothing.
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        // The full screen player takes the manager's single callback while it is open, so this
        // screen takes it back and catches up on what played meanwhile.
        AudioStreamingManager streamingManager = AudioStreamingManager.getInstance(this);
        streamingManager.subscribesCallBack(this);
        showSong(streamingManager.getCurrentAudio());
        // The manager reports only playing or not, so anything else is drawn as paused.
        updatePlaybackState(streamingManager.isPlaying()
                ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
    }

    /**
     * The closing player drops the callback only after this screen has started again, so a touch
     * here (e.g. on the mini player's play button) takes it back first.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        AudioStreamingManager.getInstance(this).subscribesCallBack(this);
    }

    private View controlsView() {
        return mControlsFragment == null ? null : mControlsFragment.getView();
    }

    private void showSong(MediaMetaData song) {
        View view = controlsView();
        if (view == null) return;
        // Nothing current hides the mini player instead of leaving stale text.
        view.setVisibility(song == null ? View.GONE : View.VISIBLE);
        if (song == null) return;
        mControlsFragment.setCurrentSong(song);
        ((TextView) view.findViewById(R.id.title)).setText(song.getMediaTitle());
        ((TextView) view.findViewById(R.id.artist)).setText(song.getMediaArtist());
        Glide.with(this).load(song.getMediaArt()).into((ImageView) view.findViewById(R.id.album_art));
    }

    @Override
    public void updatePlaybackState(int state) {
        View view = controlsView();
        if (view == null) return;
        ((ImageButton) view.findViewById(R.id.play_pause)).setImageResource(
                state == PlaybackStateCompat.STATE_PLAYING ? R.drawable.ic_pause : R.drawable.ic_play_36dp);
    }

    @Override
    public void playSongComplete() {
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }

    @Override
    public void currentSeekBarPosition(int progress) {
    }

    @Override
    public void playCurrent(int indexP, MediaMetaData currentAudio) {
        // Current, next and previous all just redraw the song; the queue index is not used.
        showSong(currentAudio);
    }

    @Override
    public void playNext(int indexP, MediaMetaData currentAudio) {
        showSong(currentAudio);
    }

    @Override
    public void playPrevious(int indexP, MediaMetaData currentAudio) {
        showSong(currentAudio);
    }
}
