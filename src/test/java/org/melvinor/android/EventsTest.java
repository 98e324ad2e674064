package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.EventsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** EventsActivity lists the server's events with their details and a relative date (Event.getEventDate). */
    @Test
    public void listsEventsWithDates() {
        Activity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView list = SignedIn.rows(events, R.id.list_view, 3);
        assertEquals("Christmas Carol Service", SignedIn.text(list, 0, R.id.event_title));
        assertEquals("Main Auditorium", SignedIn.text(list, 0, R.id.event_location));
        assertEquals("An evening of carols and praise.", SignedIn.text(list, 0, R.id.event_about));
        assertEquals("Youth Retreat", SignedIn.text(list, 2, R.id.event_title));
        for (int i = 0; i < 3; i++) {
            String date = SignedIn.text(list, i, R.id.event_date);
            // The relative text changes with the current time, so only its ending is checked; the
            // date is passed as the message so a failure shows it.
            assertTrue(date, date.endsWith(" from now") || date.endsWith(" ago"));
        }
    }
}
