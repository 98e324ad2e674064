/*
 * Loads and updates account data through AppRepository and hands the results to an AccountView.
 * Each network call subscribes on the computation scheduler, switches to the Android main thread,
 * and sends the value or the error to the view, keeping the subscription in compositeDisposable.
 * getLocalMenu is the one synchronous call. addDeviceId writes preferences and never calls the
 * view.
 */
package org.melvinor.android.ui.viewmodel;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.utils.PrefManager;

public class AccountViewModel extends BaseViewModel<AccountView> {

    private AppRepository mAppRepository;

    public AccountViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getProfile() {
        // On success the Me result goes to updateUser, the same callback updateUserAccount uses,
        // so the view handles both alike.
        compositeDisposable.add(mAppRepository.getProfile()
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user) -> {
                    view.updateUser(user);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void getMenu(){
        // A successful fetch goes to processMenu; getLocalMenu returns the repository's list
        // directly instead.
        compositeDisposable.add(mAppRepository.getMenu()
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((menu) -> {
                    view.processMenu(menu);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public List<Menu> getLocalMenu() {
        // Runs on the caller's thread with no scheduling, so it blocks for as long as the
        // repository call takes.
        return mAppRepository.getLocalMenu();
    }

    public void addDeviceId(String deviceId) {
        compositeDisposable.add(mAppRepository.addDeviceId(deviceId)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((addDevice) -> {
                    // Only a status equal to Constants.SUCCESS_KEYWORD sets the first-run flag,
                    // and any other status is ignored. A null status throws inside this callback,
                    // and RxJava passes that exception to the error handler below.
                    if (addDevice.getStatus().equals(Constants.SUCCESS_KEYWORD)) {
                        // A new PrefManager is built from the application instance on each
                        // callback.
                        PrefManager prefManager = new PrefManager(App.appInstance());
                        prefManager.setIsFirstRun(true);
                    }
                }, (throwable) -> {
                    // A JSONException also sets the first-run flag, just as a success status does;
                    // every other error is dropped without reaching the view.
                    if (throwable instanceof JSONException) {
                        PrefManager prefManager = new PrefManager(App.appInstance());
                        prefManager.setIsFirstRun(true);
                    }
                }));
    }

    /**
     * An empty or null imagePath sends no photo part; name and phone go as plain text parts.
     */
    public void updateUserAccount(String name, String phone, String imagePath) {
        RequestBody photo = null;
        if (!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            // The file is not read here; OkHttp streams its contents when the request body is
            // written.
            photo = RequestBody.create(MediaType.parse("image/*"), imageFile);
        }
        RequestBody updatedName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody updatedPhone = RequestBody.create(MediaType.parse("text/plain"), phone);
        // The last argument to updateAccount is always null here. On success the returned user
        // goes to updateUser, as in getProfile.
        compositeDisposable.add(mAppRepository.updateAccount(photo, updatedName, updatedPhone, null)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user) -> {
                    view.updateUser(user);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
