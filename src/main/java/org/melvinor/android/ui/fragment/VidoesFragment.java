/*
 * Shows video categories in a vertical list with a loading indicator. onCreateView builds the
 * CategoryMessageViewModel, asks it for video categories and shows the indicator while the list is
 * still empty. showVideoCategory hides the indicator and, if the result has items, replaces the
 * list contents and refreshes the adapter. showAudioCategory does nothing in this fragment.
 */
package org.melvinor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class VidoesFragment extends BaseMediaFragment<CategoryMessageViewModel>
        implements CategoryMessageView {
    private static final String TAG = LogHelper.makeLogTag(VidoesFragment.class);
    /**
     * The adapter gets this list, which showVideoCategory refills before notifyDataSetChanged.
     */
    List<Category> categories = new ArrayList<>();
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @Inject
    AppRepository repository;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view model is built before inflation, using the repository that onAttach has already
        // injected.
        viewModel = new CategoryMessageViewModel(repository);
        viewModel.attach(this);

        LogHelper.d(TAG, "fragment.onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        ButterKnife.bind(this, rootView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // "video" is the type string passed to the adapter along with the shared categories list.
        VideosAdapter videoAdapter = new VideosAdapter(getActivity(), categories, "video");
        mRecyclerView.setAdapter(videoAdapter);
        // The request is made with 10 and 1 every time the view is created.
        viewModel.getVideoCategoryMessage(10, 1);
        // The fragment keeps categories when only its view is rebuilt, so coming back with data
        // already loaded skips the indicator.
        if (categories.isEmpty()) {
            indicatorView.show();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        App.getComponent().inject(this);
    }


    @Override
    public void showVideoCategory(DataResult<Category> categoryDataResult) {
        // The indicator is hidden first, so it stops even when the result is null or empty.
        indicatorView.hide();
        if (categoryDataResult != null && categoryDataResult.getData() != null){
            // This local categories shadows the field; this.categories below is the list the
            // adapter reads.
            List<Category> categories = categoryDataResult.getData().getData();
            // A null or empty list leaves the earlier categories on screen.
            if (categories != null && !categories.isEmpty()){
                this.categories.clear();
                this.categories.addAll(categories);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAudioCategory(DataResult<Category> categoryDataResult) {

    }
}
