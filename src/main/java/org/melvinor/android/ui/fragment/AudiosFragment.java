/*
 * Loads audio categories through CategoryMessageViewModel and lists them with VideosAdapter, one
 * row per category, with a loading indicator shown during the wait. onAttach injects the
 * repository, and onCreateView then uses it to build the view model. The view model requests data
 * and later calls back showAudioCategory or error. Both callbacks hide the indicator, and only a
 * non-empty result changes the list.
 */
package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.adapter.VideosAdapter;
import org.melvinor.android.ui.viewmodel.CategoryMessageView;
import org.melvinor.android.ui.viewmodel.CategoryMessageViewModel;
import org.melvinor.android.utils.LogHelper;
import org.melvinor.android.utils.NetworkHelper;

public class AudiosFragment extends BaseMediaFragment<CategoryMessageViewModel> implements CategoryMessageView {

    private static final String TAG = LogHelper.makeLogTag(AudiosFragment.class);

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @Inject
    AppRepository repository;

    /**
     * This fragment's list is also VideosAdapter's backing list, so showAudioCategory edits it in
     * place and then notifies the adapter; assigning a new list here would cut the adapter off.
     */
    List<Category> categories = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which reads repository to build the view model.
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in viewModel, so the base class clears and detaches it on destroy.
        viewModel = new CategoryMessageViewModel(repository);
        viewModel.attach(this);
        LogHelper.d(TAG, "fragment.onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, rootView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "audio" type travels with each row's see-all button into AllVideoActivity.
        mRecyclerView.setAdapter(new VideosAdapter(getActivity(), categories, "audio"));
        // The view model reports back through showAudioCategory or error, and both hide the
        // indicator shown just below.
        viewModel.getAudioCategoryMessage(10, 1);

        // categories is a field, so if this view is created again on the same instance after data
        // arrived, the indicator is not shown.
        if (categories.isEmpty())
            indicatorView.show();
        return rootView;
    }

    private void checkForUserVisibleErrors(boolean forceError) {
        boolean showError = forceError;
        if (NetworkHelper.isOnline(getActivity())) {
            // if state is ERROR and metadata!=null, use playback state error message:
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(
                    getActivity());
            if (controller != null
                    && controller.getMetadata() != null
                    && controller.getPlaybackState() != null
                    && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR
                    && controller.getPlaybackState().getErrorMessage() != null) {
                showError = true;
            } else if (forceError) {
                // Finally, if the caller requested to show error, do so
                showError = true;
            }
        }

        LogHelper.d(TAG, "checkForUserVisibleErrors. forceError=", forceError,
                " showError=", showError,
                " isOnline=", NetworkHelper.isOnline(getActivity()));
    }

    @Override
    public void showVideoCategory(DataResult<Category> mCategoryDataResult) {

    }

    @Override
    public void showAudioCategory(DataResult<Category> mCategoryDataResult) {
        indicatorView.hide();
        // A null result, a missing inner data object or an empty list keeps the current rows, and
        // the indicator is already hidden.
        if (mCategoryDataResult == null || mCategoryDataResult.getData() == null || mCategoryDataResult.getData().getData() == null || mCategoryDataResult.getData().getData().isEmpty()) {
            return;
        }
        // The new entries replace the existing ones.
        categories.clear();
        categories.addAll(mCategoryDataResult.getData().getData());
        // This is the VideosAdapter set in onCreateView, which reads this same list.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void error(Throwable throwable) {
        // An error only stops the loading indicator, and rows already shown stay as they are.
        indicatorView.hide();
    }
}
