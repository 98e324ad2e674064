package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.data.AppRepository;

/**
 * View model of the card payment screen: it holds the repository and the attached view.
 */
public class PaymentViewModel extends BaseViewModel<IView> {

    private AppRepository mAppRepository;

    /**
     * The repository comes from the caller; this model adds no requests.
     */
    public PaymentViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }
}
