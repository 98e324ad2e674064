/*
 * Paged message list: onCreate loads the first page, the endless scroll listener calls load for
 * each further page, and a swipe resets page to 1 and reloads. show merges each result into
 * messages, skipping ids already present and clearing on a first-page result. error shows the
 * retry button only when nothing is listed. isLoading and isRefreshing are shared by these paths
 * so a refresh never starts while a load is pending.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.adapter.NewMessagesAdapter;
import org.melvinor.android.ui.viewmodel.LatestMessageView;
import org.melvinor.android.ui.viewmodel.LatestMessageViewModel;
import org.melvinor.android.ui.widget.AutofitRecyclerView;
import org.melvinor.android.ui.widget.EndlessRecyclerViewScrollListener;

/**
 * Paged list of the latest messages of the "type" extra ("video" or "audio"), 20 per page, like
 * AllVideoActivity.
 */
public class AllLatestActivity extends BaseActivity<LatestMessageViewModel> implements LatestMessageView {

    /**
     * Anything other than "video", including a missing extra, loads audio.
     */
    String type;
    @BindView(R.id.list_view)
    AutofitRecyclerView mRecyclerView;

    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.retry)
    MaterialFancyButton retryBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    AppRepository repository;

    /**
     * Set by refreshData and cleared in show or error, together with the swipe spinner.
     */
    private boolean isRefreshing = false;
    /**
     * True from load until show or error runs; refreshData refuses to start while it is set.
     */
    private boolean isLoading = false;
    List<Message> messages = new ArrayList<>();
    /**
     * Ids shown in messages: each load emits the cached rows before the network page, so rows already
     * shown are skipped.
     */
    Set<String> ids = new HashSet<>();

    /**
     * Holds the next page to request, because load() post-increments it.
     */
    int page = 1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_video_all);
        ButterKnife.bind(this);

        viewModel = new LatestMessageViewModel(repository);
        viewModel.attach(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        type = getIntent().getStringExtra("type");
        // A null type gives the "Latest Audios" title.
        getSupportActionBar().setTitle("video".equals(type) ? "Latest Videos" : "Latest Audios");

        mRecyclerView.setHasFixedSize(true);
        // The adapter wraps this same list object, so show must change it in place rather than
        // replace it.
        mRecyclerView.setAdapter(new NewMessagesAdapter(this, messages));

        EndlessRecyclerViewScrollListener scroll = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored; the activity's page counter picks
                // what is requested.
                load();
            }
        };
        mRecyclerView.addOnScrollListener(scroll);

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        load();
    }

    private void refreshData() {
        // A load already in flight wins: the spinner is stopped and no second request starts.
        if (isRefreshing || isLoading){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The next load asks for page 1 and leaves page at 2; for example page 5 → 1 → request 1 →
        // page 2, which makes show clear the old list.
        page =1;
        isRefreshing = true;
        load();
    }

    @Override
    public void showLatestAudio(DataResult<Message> result) {
        show(result);
    }

    @Override
    public void showLatestVideo(DataResult<Message> result) {
        show(result);
    }

    private void show(DataResult<Message> result) {
        indicatorView.hide();
        isLoading = false;
        // An empty page, such as one past the last, leaves the list as it is.
        if (result != null && result.getData() != null && !result.getData().getData().isEmpty()) {
            // A first-page result (cached, then from the network) replaces the list.
            if (page == 2) {
                messages.clear();
                ids.clear();
            }
            for (Message message : result.getData().getData()) {
                // Set.add returns false for an id seen before, so duplicates are dropped.
                if (ids.add(message.getId())) {
                    messages.add(message);
                }
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

        // The spinner stops whether or not the result had rows.
        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }

    @Override
    public void error(Throwable e) {
        indicatorView.hide();
        isLoading = false;
        // A failed later page keeps the rows already shown and hides the button.
        if (messages.isEmpty()) {
            retryBtn.setVisibility(View.VISIBLE);
        }
        e.printStackTrace();
        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }

    @OnClick(R.id.retry)
    public void onRetryClicked() {
        retryBtn.setVisibility(View.GONE);
        // Starts over from the first page, so the next result replaces whatever was listed.
        page = 1;
        load();
    }

    private void load() {
        isLoading = true;
        // The view model's first argument reaches the API as per_page and the second as page.
        if ("video".equals(type)) {
            viewModel.getLatestVideo(Constants.PER_PAGE, page++);
        } else {
            viewModel.getLatestAudio(Constants.PER_PAGE, page++);
        }
        if (messages.isEmpty()) {
            // The loader shows only while the list is empty; later pages load under the visible
            // rows.
            indicatorView.show();
        }
    }
}
