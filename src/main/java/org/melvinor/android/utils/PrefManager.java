/*
 * Wraps one private SharedPreferences file. Each setter writes one key with apply(), and each
 * getter reads it back with its own default. A User is stored as a Gson JSON string, and every
 * instance opens the same named file.
 */
package org.melvinor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.melvinor.android.model.auth.User;

/**
 * The app's settings and session: login flag, token, the user (as JSON) and the first-run flag.
 */
public class PrefManager {

    private static final String PREF_NAME = "church_prefs";
    private static final String IS_FIRST_RUN = "is_first_run";
    private static final String IS_LOGIN = "is_login";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String USER_EMAIL = "user_email";
    private static final String HAS_USER_PROFILE = "has_user_profile";
    private static final String USER = "user";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setIsFirstRun(false) is
        // stored.
        return pref.getBoolean(IS_FIRST_RUN, true);
    }

    public void setIsFirstRun(boolean isFirstRun) {
        // apply() updates the values in memory at once and writes the file in the background.
        pref.edit().putBoolean(IS_FIRST_RUN, isFirstRun).apply();
    }

    public boolean isLogin() {
        // Defaults to false until a login stores it, just as getAuthenticationToken returns null
        // until a token is set.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        pref.edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public String getAuthenticationToken() {
        return pref.getString(AUTH_TOKEN, null);
    }

    public void setAuthenticationToken(String token) {
        pref.edit().putString(AUTH_TOKEN, token).apply();
    }

    public void setUserEmailAddress(String email) {
        pref.edit().putString(USER_EMAIL, email).apply();
    }

    public void setHasUserProfile(boolean hasUserProfile) {
        pref.edit().putBoolean(HAS_USER_PROFILE, hasUserProfile).apply();
    }

    public void setUser(User user) {
        // Gson writes a null user as the text null, and getUser reads that back as null.
        pref.edit().putString(USER, new Gson().toJson(user)).apply();
    }

    /**
     * The stored user, or null when none was stored.
     */
    public User getUser() {
        String json = pref.getString(USER, null);
        // Gson returns a new User each time, so changing it does not change what is stored.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }
}
