// Stand-in for dm.audiostreamer (AudioStreamer library): its log helper.
package dm.audiostreamer;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
