/*
 * Gets sliders for a SliderView. getSliders runs the repository request on the computation
 * scheduler and hands its result or error to the view on the main thread. getLocalSliders returns
 * the repository's list straight to the caller.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.Slider;

/**
 * Loads the sliders: the cached ones at once, the server's through processSlider.
 */
public class SliderViewModel extends BaseViewModel<SliderView> {

    private AppRepository mAppRepository;

    public SliderViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getSliders() {
        compositeDisposable.add(mAppRepository.getSliders()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((sliders) -> {
                    // view is read only when the result arrives, so the SliderView must still be
                    // attached then.
                    view.processSlider(sliders);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    /**
     * Read on the calling thread.
     */
    public List<Slider> getLocalSliders() {
        return mAppRepository.getLocalSliders();
    }
}
