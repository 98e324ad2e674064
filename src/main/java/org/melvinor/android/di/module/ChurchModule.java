/*
 * Builds the objects the rest of the app receives by injection: the REST service from a Retrofit
 * instance, the database from the application instance, the preference store, the user read from
 * that store, and local and remote data stores. Every provider is @Singleton, so each object is
 * built once per component and then shared.
 */
package org.melvinor.android.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.melvinor.android.App;
import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.utils.PrefManager;

import retrofit2.Retrofit;

@Module
public class ChurchModule {

    //I provide an instance of my retrofit service
    @Provides
    @Singleton
    ChurchAPIService provideRetrofit(Retrofit retrofit) {
        return retrofit.create(ChurchAPIService.class);
    }

    @Provides
    @Singleton
    AppDatabase providesAppDatabase() {
        return AppDatabase.getAppDatabase(App.appInstance());
    }

    @Provides
    @Singleton
    User userAccount(PrefManager prefManager){
        // This must not return null, because the user factory rejects null; if no user is stored,
        // injecting User fails instead of yielding null.
        return prefManager.getUser();
    }

    @Provides
    @Singleton
    PrefManager providePrefManager(){
        return new PrefManager(App.appInstance());
    }

    @Provides
    @Singleton
    AppLocalDataStore providesAppLocalDataStore(AppDatabase database){
        return new AppLocalDataStore(database);
    }

    @Provides
    @Singleton
    AppRemoteDataStore providesRepository(){
        return new AppRemoteDataStore();
    }
}
