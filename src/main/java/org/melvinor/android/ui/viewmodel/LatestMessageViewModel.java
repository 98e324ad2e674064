/*
 * Fetches the newest audio or video messages page by page from AppRepository and sends each to its
 * LatestMessageView callback. Unlike the other view models, both calls observe on the main thread
 * with delayError set, so values already queued are delivered before an error. Subscriptions are
 * kept in compositeDisposable.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.data.AppRepository;

public class LatestMessageViewModel extends BaseViewModel<LatestMessageView> {

    private static final String TAG = "LatestMessageViewModel";
    private AppRepository mAppRepository;

    public LatestMessageViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    /**
     * The result goes to showLatestAudio on the main thread. Errors are delayed, so a network
     * failure reaches the view after the cached page instead of dropping it.
     */
    public void getLatestAudio(int limit, int page) {
        compositeDisposable.add(mAppRepository.getLatestAudio(limit, page)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe((data) -> {
                    view.showLatestAudio(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void getLatestVideo(int limit, int page) {
        compositeDisposable.add(mAppRepository.getLatestVideo(limit, page)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe((data) -> {
                    view.showLatestVideo(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
