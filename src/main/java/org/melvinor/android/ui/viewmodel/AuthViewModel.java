/*
 * Runs login, registration and password-reset requests directly against ChurchAPIService, not
 * through AppRepository, and reports every outcome through one AuthView. Each call subscribes on
 * the computation scheduler and observes on the main thread. All three success paths share
 * process, which carries no marker of which request produced the result. Subscriptions collect in
 * compositeDisposable.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.api.ChurchAPIService;

public class AuthViewModel extends BaseViewModel<AuthView> {

    private ChurchAPIService azahApi;

    public AuthViewModel(ChurchAPIService azahApi) {
        this.azahApi = azahApi;
    }

    public void login(String email, String password) {
        // Email and password are passed on unchecked; any error the stream emits goes to
        // view.error.
        compositeDisposable.add(azahApi.login(email, password)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.process(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void register(String email, String name, String password, String phone, String userType) {
        // All five values, userType included, are forwarded as plain strings with no validation
        // here.
        compositeDisposable.add(azahApi.register(email, name, password, phone, userType)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.process(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void forgotPassword(String email) {
        // Calling this while a login is still pending leaves both active, and each result arrives
        // at process whenever it completes.
        compositeDisposable.add(azahApi.forgotPassword(email)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.process(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
