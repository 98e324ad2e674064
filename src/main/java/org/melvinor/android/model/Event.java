/*
 * Holds one event as read from JSON through Gson field names, plus a local image id. getEventDate
 * parses the stored timestamp and turns it into a phrase relative to now using PrettyTime; if the
 * text does not match the expected pattern, it returns the raw string instead.
 */
package org.melvinor.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class Event {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("event_date")
    private String eventDate;
    private int imageId;

    public Event() {
    }

    public Event(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    public Event(String title, String about) {
        this.title = title;
        this.about = about;
    }

    public String getTitle() {
        return title;
    }


    public String getAbout() {
        return about;
    }

    public String getThumbnail() {
        return thumbnail;
    }
    public String getLocation(){return location;}

    public String getEventDate(){
        // Expects a 24-hour timestamp laid out as year-month-day hour:minute:second. A formatter
        // is built on each call, so no SimpleDateFormat is shared.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date date;
        try {
            date = fmt.parse(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // For a malformed timestamp, the caller gets the stored text unchanged instead of a
            // relative phrase.
            return eventDate;
        }
        // PrettyTime measures against the current time, so the same event reads differently from
        // one call to the next.
        PrettyTime prettyTime = new PrettyTime();
        return prettyTime.format(date);}

    public int getImageId() {
        return imageId;
    }

    public int describeContents() {
        return 0;
    }
}
