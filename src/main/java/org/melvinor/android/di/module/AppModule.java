package org.melvinor.android.di.module;

import dagger.Module;

import org.melvinor.android.App;

/**
 * Holds the application; the component only checks that it was given.
 */
@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }
}
