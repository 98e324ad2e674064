/*
 * Requests one page of messages for a category from AppRepository and delivers it to an
 * AllMessageView on the Android main thread, or the error to view.error. The subscription is kept
 * in compositeDisposable.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.data.AppRepository;

public class AllMessageViewModel extends BaseViewModel<AllMessageView> {

    private static final String TAG = "AllMessageViewModel";
    private AppRepository mAppRepository;

    public AllMessageViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    /**
     * Arguments go to the repository as given. Nothing here checks them, so a zero limit or a
     * negative page reaches the repository unchanged.
     */
    public void getAll(String category, int limit, int page, String type) {
        compositeDisposable.add(mAppRepository.getAllMessagesInCategory(category, limit, page, type)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.showAll(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
