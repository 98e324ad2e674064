package org.melvinor.android.ui;

import org.melvinor.android.model.content.Message;

/**
 * Callback for opening the player for a given message.
 */
public interface AudioListener {

    /**
     * Called with the message whose playback should start.
     */
    void openPlayer(Message message);


}
