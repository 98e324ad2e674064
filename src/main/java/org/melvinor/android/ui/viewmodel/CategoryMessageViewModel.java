/*
 * Fetches paged audio or video category lists from AppRepository and routes each to its own
 * CategoryMessageView callback on the Android main thread. The two methods are independent: both
 * can run at once, each with its own subscription in compositeDisposable, and a failure in either
 * goes to the same view.error.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.data.AppRepository;

public class CategoryMessageViewModel extends BaseViewModel<CategoryMessageView> {

    private static final String TAG = "CategoryMessageViewModel";
    private AppRepository mAppRepository;

    public CategoryMessageViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getAudioCategoryMessage(int limit, int page) {
        // limit and page go straight to getCategoryAudios; limit 10 with page 2 is sent exactly as
        // 10 and 2, with no adjustment here.
        compositeDisposable.add(mAppRepository.getCategoryAudios(limit, page)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.showAudioCategory(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void getVideoCategoryMessage(int limit, int page) {
        // Mirrors the audio request but calls getCategoryVideos and delivers the result to
        // showVideoCategory.
        compositeDisposable.add(mAppRepository.getCategoryVideos(limit, page)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.showVideoCategory(data);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

}
