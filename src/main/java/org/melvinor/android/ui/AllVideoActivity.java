/*
 * Shows a paged, pull-to-refresh list of messages for the category and type taken from the
 * launching intent. Pages are fetched through AllMessageViewModel and arrive on the showAll and
 * error callbacks. The page counter and the isLoading and isRefreshing flags are the shared state.
 * Scrolling to the end, retrying and refreshing all go through load, which sends the current page
 * and then increments it; both callbacks clear isLoading. Results go into the same messages list
 * the adapter holds, so the screen updates in place after notifyDataSetChanged.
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
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.content.AllMessageData;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.adapter.NewMessagesAdapter;
import org.melvinor.android.ui.viewmodel.AllMessageView;
import org.melvinor.android.ui.viewmodel.AllMessageViewModel;
import org.melvinor.android.ui.widget.AutofitRecyclerView;
import org.melvinor.android.ui.widget.EndlessRecyclerViewScrollListener;
import org.melvinor.android.utils.LogHelper;

public class AllVideoActivity extends BaseActivity<AllMessageViewModel> implements AllMessageView {


    private static final String TAG = LogHelper.makeLogTag(AllVideoActivity.class);
    String type;
    String category;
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
     * isRefreshing is true while a swipe refresh waits for its answer. isLoading is true from load
     * until showAll or error runs, and refreshData checks both flags so a refresh does not overlap
     * another request.
     */
    private boolean isRefreshing = false;
    private boolean isLoading = false;
    List<Message> messages = new ArrayList<>();

    /**
     * Next page to request. load sends this value and post-increments it, so once a request is
     * out, page is one ahead of the page in flight.
     */
    int page = 1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_video_all);
        ButterKnife.bind(this);

        // viewModel is the field inherited from BaseActivity. Attaching before the first load lets
        // results reach this view, and BaseActivity.onDestroy detaches it.
        viewModel = new AllMessageViewModel(repository);
        viewModel.attach(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        category = getIntent().getStringExtra("category");
        type = getIntent().getStringExtra("type");
        // finish() only schedules closing, so onCreate stops here without a category.
        if (category == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        mRecyclerView.setHasFixedSize(true);
        // The adapter shares the messages list itself, so later clear and addAll calls plus
        // notifyDataSetChanged are enough to redraw.
        mRecyclerView.setAdapter(new NewMessagesAdapter(this, messages));


        // The listener's own page argument is not used. The activity's counter decides which page
        // each scroll-to-end requests.
        EndlessRecyclerViewScrollListener scroll = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                load();
            }
        };
        mRecyclerView.addOnScrollListener(scroll);

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        load();
    }

    /**
     * If a request is already running, the spinner is stopped and the pull is ignored. Otherwise
     * page is reset to 1, so load requests page 1 and leaves page at 2.
     */
    private void refreshData() {
        if (isRefreshing || isLoading){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        page =1;
        isRefreshing = true;
        load();
    }

    @Override
    public void showAll(CreateDataResult<AllMessageData> result) {
        indicatorView.hide();
        isLoading = false;
        // A null or empty result leaves the list unchanged, but the refresh flag below is still
        // reset.
        if (result != null && result.getData() != null
                && result.getData().getData() != null &&
                !result.getData().getData().getData().isEmpty()) {
            // After a request for page 1 the counter already reads 2, so first-page results
            // replace the list. For example, a refresh sends page 1, page becomes 2, and the old
            // messages are cleared before the new ones are added. Answers for page 2 and later
            // arrive with page at 3 or more, so they append.
            if (page == 2) {
                messages.clear();
            }
            messages.addAll(result.getData().getData().getData());
            mRecyclerView.getAdapter().
                    notifyDataSetChanged();
        }

        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }


    @Override
    public void error(Throwable e) {
        indicatorView.hide();
        isLoading = false;
        // The retry button appears only when nothing has been loaded yet. A failed later page
        // keeps the existing list on screen.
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
        // Restarting at page 1 makes showAll treat the answer as a first page and replace the
        // list.
        page = 1;
        load();
    }

    private void load() {
        isLoading = true;
        viewModel.getAll(category, Constants.PER_PAGE, page++, type);
        // The full-screen indicator is shown only for an empty list, so paging and refreshing over
        // visible items do not cover them.
        if (messages.isEmpty()) {
            indicatorView.show();
        }
    }
}
