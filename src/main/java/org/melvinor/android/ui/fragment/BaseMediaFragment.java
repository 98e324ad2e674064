package org.melvinor.android.ui.fragment;

import org.melvinor.android.ui.viewmodel.BaseViewModel;

/**
 * Base for the main screen's content pages.
 */
public abstract class BaseMediaFragment<T extends BaseViewModel> extends BaseFragment<T> {
}
