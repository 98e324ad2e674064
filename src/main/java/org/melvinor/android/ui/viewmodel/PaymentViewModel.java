package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.data.AppRepository;

/**
 * View model of the card payment screen; it makes no request of its own yet.
 */
public class PaymentViewModel extends BaseViewModel<IView> {

    private AppRepository mAppRepository;

    public PaymentViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }
}
