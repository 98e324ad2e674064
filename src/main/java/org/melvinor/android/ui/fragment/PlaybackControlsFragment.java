/*
 * Shows a compact player bar. Its play/pause button toggles the AudioStreamingManager: it pauses
 * when something is playing, and otherwise plays currentSong, which the host sets through
 * setCurrentSong. Tapping anywhere else on the bar opens FullScreenPlayerActivity. onCreateView
 * also subscribes the host activity to the manager's callbacks after casting it to
 * BasePlaybackActivity, so the host must be that type or the cast throws.
 */
package org.melvinor.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.MediaMetaData;

import org.melvinor.android.R;
import org.melvinor.android.ui.BasePlaybackActivity;
import org.melvinor.android.ui.FullScreenPlayerActivity;
import org.melvinor.android.utils.LogHelper;

/**
 * Compact playback controls that toggle play/pause and open the full screen player.
 */
public class PlaybackControlsFragment extends BaseFragment {
    private static final String TAG = LogHelper.makeLogTag(PlaybackControlsFragment.class);
    /**
     * Holds null until setCurrentSong is called; the play branch passes whatever value is here to
     * onPlay.
     */
    MediaMetaData currentSong;
    private String mArtUrl;
    @BindView(R.id.album_art)
    ImageView mAlbumArt;
    @BindView(R.id.play_pause)
    ImageButton mPlayPause;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.artist)
    TextView mSubtitle;
    private AudioStreamingManager streamingManager;
    private final View.OnClickListener mButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // streamingManager is assigned in onCreateView before this listener is attached, so it
            // is set whenever a click arrives.
            if (streamingManager.isPlaying()) {
                streamingManager.onPause();
            } else {
                streamingManager.onPlay(currentSong);
            }
        }
    };

    public PlaybackControlsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);
        ButterKnife.bind(this, rootView);
        mPlayPause.setEnabled(true);

        mPlayPause.setOnClickListener(mButtonListener);

        // This listener is on the root view, while the play/pause button has its own listener and
        // handles its own clicks.
        rootView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FullScreenPlayerActivity.class);
            // SINGLE_TOP reuses the player activity if it is already on top instead of stacking a
            // second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        streamingManager = AudioStreamingManager.getInstance(getContext());
        // The cast throws ClassCastException when the host activity does not extend
        // BasePlaybackActivity.
        streamingManager.subscribesCallBack((BasePlaybackActivity) getActivity());
        return rootView;
    }

    private void playPauseEvent(View view) {
    }


    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "fragment.onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.d(TAG, "fragment.onStop");
    }

    public void setCurrentSong(MediaMetaData song) {
        this.currentSong = song;
    }

}
