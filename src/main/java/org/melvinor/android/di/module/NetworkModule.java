package org.melvinor.android.di.module;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.api.RetrofitInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP client and Retrofit. The API base is Constants.APIBaseUrl unless the system property
 * api.base.url names another (e.g. a local stand-in server).
 */
@Module
public class NetworkModule {

    /**
     * The cache directory can be cleared by the system when storage runs low. The size is 10 *
     * 1024 * 1024 = 10,485,760 bytes. App.appInstance() must already be set when this is first
     * injected.
     */
    @Provides
    @Singleton
    Cache provideHttpCache() {
        // 10 MB in the app's cache directory.
        return new Cache(new File(App.appInstance().getCacheDir(), "http"), 10 * 1024 * 1024);
    }

    /**
     * Every request passes through RetrofitInterceptor. As a singleton, all calls share one client
     * and its connection pool.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new RetrofitInterceptor())
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The property is read once, when the singleton is first built, so setting it later has no
        // effect. Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", Constants.APIBaseUrl))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
