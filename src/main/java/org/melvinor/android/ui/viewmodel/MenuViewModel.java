/*
 * Loads one menu entry by id from AppRepository on the computation scheduler and delivers it to
 * processSingleMenu on the Android main thread, or the error to view.error.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.melvinor.android.data.AppRepository;

public class MenuViewModel extends BaseViewModel<MenuView> {
    private AppRepository mAppRepository;

    public MenuViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getSingleMenu(String id) {
        // id is forwarded unchanged; any error the returned stream emits, such as one for an
        // unknown id, goes to view.error.
        compositeDisposable.add(mAppRepository.getSingleMenu(id)
                .subscribeOn(Schedulers.computation())
                .map((response) -> response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((singleMenu) -> {
                    view.processSingleMenu(singleMenu);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }
}
