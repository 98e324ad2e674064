package org.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.melvinor.android.model.auth.User;
import org.melvinor.android.ui.RegisterActivity;
import org.melvinor.android.utils.PrefManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: a new church member signed up through RegisterActivity, and list helpers. */
final class SignedIn {
    private SignedIn() {
    }

    /** Signs a new member up as a user does; each test gets its own server account (orders, profile). */
    static PrefManager member() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.username, "Test Member");
        // nanoTime makes each email unique, so every call registers a new account on the shared
        // server.
        type(a, R.id.email, "member-" + System.nanoTime() + "@church.test");
        type(a, R.id.password, "secret12");
        type(a, R.id.phone, "08011112222");
        a.findViewById(R.id.email_sign_up_button).performClick();
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // Registration finishes the screen only on success, so once it is finishing the session
        // has been stored.
        AppRunner.waitUntil(a::isFinishing);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drops the MainActivity start so the test follows only its own screens
        }
        return prefs;
    }

    /** Marks the stored user as subscribed, as a profile with "subscribed": true would. */
    static void subscribe(PrefManager prefs) {
        // This is a text replace on Gson output. It changes nothing if the user already serialises
        // "subscribed":true.
        String json = new Gson().toJson(prefs.getUser()).replace("\"subscribed\":false", "\"subscribed\":true");
        prefs.setUser(new Gson().fromJson(json, User.class));
    }

    /** Taps a view once the main looper is idle (ButterKnife ignores a second click until its post runs). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static RecyclerView rows(Activity a, int id, int n) {
        return rows((RecyclerView) a.findViewById(id), n);
    }

    /** Waits for the list to hold n rows and lays them out. */
    static RecyclerView rows(RecyclerView list, int n) {
        // Keeps waiting while there is no adapter or the count differs from n.
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Robolectric does not lay views out by itself. Without this,
        // findViewHolderForAdapterPosition returns null; 8000 px is tall enough to hold every row
        // these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Taps row i of a laid-out list. */
    static void tap(RecyclerView list, int i) {
        // Needs a list laid out by rows first; otherwise the holder is null.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Pulls a SwipeRefreshLayout down as a user does and waits for the refresh to end. */
    static void refresh(Activity a) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        // The refresh listener sits only in the private field mListener, so the gesture is
        // reproduced by calling it directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not call the listener. It is set first so that the wait below
        // sees the refresh end, rather than a refresh that never started.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppRunner.waitUntil(() -> !swipe.isRefreshing());
    }

    static String text(RecyclerView list, int i, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }
}
