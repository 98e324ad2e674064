/*
 * Loads a page of events from AppRepository off the main thread and passes it to showEvents on the
 * Android main thread, or the failure to view.error. The subscription joins compositeDisposable.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.data.AppRepository;

public class EventsViewModel extends BaseViewModel<EventsView> {

    private static final String TAG = "EventsViewModel";
    private AppRepository mAppRepository;

    public EventsViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getEvents(int limit, int page) {
        // Each call starts a new request. A second call before the first returns leaves both
        // active, and each delivers its own page when it arrives.
        compositeDisposable.add(mAppRepository.getEvents(limit, page)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.showEvents(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
