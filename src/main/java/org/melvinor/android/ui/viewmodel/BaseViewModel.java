package org.melvinor.android.ui.viewmodel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions of the requests made for it.
 */
public class BaseViewModel<V extends IView> {

    protected V view;
    /**
     * Cleared with clear(), never disposed, so it serves every attach.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attach(V view) {
        // One view at a time; attaching replaces the previous one.
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    /**
     * Disposes the running requests; the set stays usable for new ones.
     */
    public void clearSubscriptions() {
        compositeDisposable.clear();
    }
}
