package org.melvinor.android.api;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.melvinor.android.App;
import org.melvinor.android.utils.NetworkHelper;
import org.melvinor.android.utils.PrefManager;

/**
 * Adds the bearer token of the logged-in user to outgoing requests
 */
public class RetrofitInterceptor implements Interceptor{
    /**
     * Read again on every request, so after logout or a new login the current user's token is
     * sent.
     */
    private String token = null;

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Reads login state on every request through the App singleton, so this requires
        // App.onCreate to have run.
        PrefManager manager = new PrefManager(App.appInstance());
        // When offline no header is added, and the request still proceeds.
        if(NetworkHelper.isOnline(App.appInstance())){
            if (manager.isLogin()){

                token = "Bearer " + manager.getAuthenticationToken();
                request = request.newBuilder()
                        .addHeader("Authorization", token)
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
