/*
 * Builds log tags of limited length and writes debug messages made by concatenating values.
 */
package org.melvinor.android.utils;

import android.util.Log;

/**
 * Log tags and debug logging of several values joined into one message.
 */
public class LogHelper {

    private static final String LOG_PREFIX = "church_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // church_SingleMenuActivity has 25 characters, so it is cut to church_SingleMenuActivi.
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    public static void d(String tag, Object... messages) {
        StringBuilder sb = new StringBuilder();
        for (Object m : messages) {
            // A null value is written as the text null, and no values give an empty message.
            sb.append(m);
        }
        Log.d(tag, sb.toString());
    }
}
