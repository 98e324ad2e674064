/*
 * Parses Event objects from JSON holding only event_date and compares getEventDate with
 * PrettyTime's rendering of the same moment. It covers a morning time three days back, a time in
 * the 12 o'clock hour today, and free text that does not match the date pattern.
 */
package org.melvinor.android.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Calendar;

import org.junit.Test;
import org.ocpsoft.prettytime.PrettyTime;

public class EventTest {

    /**
     * Builds an Event whose only field set is event_date.
     */
    private static Event event(String date) {
        return new Gson().fromJson("{event_date:'" + date + "'}", Event.class);
    }

    /** Rule: "yyyy-MM-dd HH:mm:ss" text (24-hour, noon included) becomes relative time; other text is returned unchanged. */
    @Test
    public void eventDateIsRelativeOrUnchanged() {
        // A time three days back at 10:30:00 with milliseconds cleared, so the parsed text and
        // this Calendar name the same instant.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, -3);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 30);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        // %tF writes the date part as yyyy-MM-dd, matching the format the rule expects.
        String text = String.format("%tF 10:30:00", when);
        assertEquals(new PrettyTime().format(when.getTime()), event(text).getEventDate());
        when = Calendar.getInstance();
        // 12:30 today checks that hour 12 is read as noon in 24-hour form.
        when.set(Calendar.HOUR_OF_DAY, 12);
        when.set(Calendar.MINUTE, 30);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        assertEquals(new PrettyTime().format(when.getTime()), event(String.format("%tF 12:30:00", when)).getEventDate());
        // Text outside the pattern comes back exactly as given.
        assertEquals("Next Sunday at 8", event("Next Sunday at 8").getEventDate());
    }
}
