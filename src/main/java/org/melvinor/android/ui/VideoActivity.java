/*
 * Sets the layout, binds the VideoView and shows a back arrow. It then reads the toolbar title
 * from the message extra, attaches a MediaController and starts playing the url extra.
 */
package org.melvinor.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.melvinor.android.R;
import org.melvinor.android.model.content.Message;

/**
 * Plays the "url" extra of a video message with media controls, titled from the "message" JSON
 * extra.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must come after setContentView, because it looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Gson returns null for a null extra, and getTitle() is then called on that result.
        Message message = new Gson().fromJson(getIntent().getStringExtra("message"), Message.class);
        getSupportActionBar().setTitle(message.getTitle());

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the playback controls over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // start() may come before the video is prepared; VideoView starts playing once preparation
        // ends.
        videoView.start();
    }
}
