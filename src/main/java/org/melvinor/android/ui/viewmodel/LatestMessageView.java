/*
 * Callbacks for the newest messages, with one entry point for an audio page and one for a video
 * page.
 */
package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.DataResult;

public interface LatestMessageView extends IView {

    void showLatestAudio(DataResult<Message> mAudios);

    void showLatestVideo(DataResult<Message> mVideos);
}
