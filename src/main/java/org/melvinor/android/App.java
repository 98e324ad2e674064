/*
 * Sets up process-wide state at launch: onCreate records the running instance, clears the
 * first-run flag, builds the dependency graph and starts push notifications. getComponent and
 * appInstance expose the graph and the instance statically, so both are populated only after
 * onCreate has run.
 */
package org.melvinor.android;

import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.onesignal.OneSignal;

import org.melvinor.android.di.component.AppComponent;
import org.melvinor.android.di.component.DaggerAppComponent;
import org.melvinor.android.di.module.AppModule;
import org.melvinor.android.di.module.ChurchModule;
import org.melvinor.android.di.module.NetworkModule;
import org.melvinor.android.utils.PrefManager;

public class App extends MultiDexApplication {
    private static AppComponent component;
    private static App singleton;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before createDaggerComponent, which hands this instance to AppModule.
        singleton = this;

        PrefManager manager = new PrefManager(getApplicationContext());
        if (manager.isFirstRun()) {
            manager.setIsFirstRun(false);
        }
        component = createDaggerComponent();

        // Enable notifications while app in focus.
        OneSignal.OSInFocusDisplayOption inFocusDisplaying = OneSignal.OSInFocusDisplayOption.Notification;

        // unsubscribeWhenNotificationsAreDisabled(true) drops this device's push subscription once
        // the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(inFocusDisplaying)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    private static AppComponent createDaggerComponent() {
        return DaggerAppComponent.builder()
                .churchModule(new ChurchModule())
                .appModule(new AppModule(singleton))
                .networkModule(new NetworkModule())
                .build();
    }

    /**
     * Falls back to building a graph when onCreate has not stored one yet.
     */
    public static AppComponent getComponent() {
        return component==null?createDaggerComponent():component;
    }

    @NonNull
    public static App appInstance() {
        return singleton;
    }

}
