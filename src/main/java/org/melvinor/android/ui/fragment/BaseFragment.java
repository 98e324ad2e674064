/*
 * Base for fragments that own a view model. A subclass stores its view model in viewModel, and
 * onDestroy clears its subscriptions and detaches it. onCreate marks the fragment as retained, so
 * the instance and its fields survive re-creation of the activity.
 */
package org.melvinor.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import org.melvinor.android.ui.viewmodel.BaseViewModel;
import org.melvinor.android.ui.viewmodel.IView;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment implements IView {
    protected T viewModel;
    private Unbinder unbinder;
    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A subclass that never sets viewModel is skipped here; subscriptions are cleared before
        // the view model is detached.
        if (viewModel != null) {
            viewModel.clearSubscriptions();
            viewModel.detach();
        }
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void error(Throwable throwable) {

    }

    @Override
    public void error() {

    }
}
