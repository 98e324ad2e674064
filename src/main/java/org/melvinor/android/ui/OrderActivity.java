/*
 * Shows a pull-to-refresh list of orders, fetched 20 at a time through OrderViewModel, which
 * answers through the OrderView callbacks showOrders or error. onCreate injects the repository,
 * binds the views, attaches the view model and makes the first load. refreshData and
 * onRetryClicked set page back to 1 before loading again. The isLoading and isRefreshing flags,
 * the page counter and the orders list the adapter shows are shared by these methods: load sets
 * isLoading, and each callback clears it and stops any refresh spinner.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.Order;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.ui.adapter.OrderAdapter;
import org.melvinor.android.ui.viewmodel.OrderView;
import org.melvinor.android.ui.viewmodel.OrderViewModel;
import org.melvinor.android.utils.LogHelper;

public class OrderActivity extends BaseActivity<OrderViewModel> implements OrderView {

    private static final String TAG = LogHelper.makeLogTag(OrderActivity.class);


    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.retry)
    MaterialFancyButton retryBtn;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    AppRepository repository;

    /**
     * Set only from a swipe that started a load until the callback that answers it; while it or
     * isLoading is set, refreshData refuses further swipes.
     */
    private boolean isRefreshing = false;
    private boolean isLoading = false;

    List<Order> orders = new ArrayList<>();
    /**
     * Number of the next page to request; load sends the current value and then advances it.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is built below, since repository stays null
        // until this call.
        App.getComponent().inject(this);

        setContentView(R.layout.activity_video_all);

        ButterKnife.bind(this);

        viewModel = new OrderViewModel(repository);
        viewModel.attach(this);

        // Setup Toolbar
        initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter holds the orders list itself, so later changes to orders only need a
        // notifyDataSetChanged.
        mRecyclerView.setAdapter(new OrderAdapter(this, orders));

        // A swipe goes through refreshData rather than straight to load, so that requests cannot
        // overlap.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        load();
    }

    private void refreshData() {
        // If a load is already running, the swipe is dropped and its spinner stopped at once;
        // otherwise the list restarts from page 1.
        if (!isRefreshing && !isLoading) {
            page = 1;
            isRefreshing = true;
            load();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void error(Throwable t) {
        indicatorView.hide();
        isLoading = false;

        // The retry button appears only when nothing has been shown yet; with orders on screen, a
        // failed load leaves them visible.
        if (orders.isEmpty()) {
            retryBtn.setVisibility(View.VISIBLE);
        }

        t.printStackTrace();
        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }

    @OnClick(R.id.retry)
    public void onRetryClicked() {
        retryBtn.setVisibility(View.GONE);

        // Retry restarts from page 1 because the failed load had already advanced page.
        page = 1;
        load();
    }

    /**
     * isLoading stays set until the orders or an error arrive.
     */
    private void load() {
        isLoading = true;

        // Post-increment: with page at 1 this asks for 20 orders of page 1 and leaves page at 2.
        viewModel.getOrders( 20,page++);

        // The full-screen indicator appears only while the list is empty; otherwise the swipe
        // spinner, if any, marks progress.
        if (orders.isEmpty()) {
            indicatorView.show();
        }
    }


    @Override
    public void showOrders(DataResult<Order> dataResult) {
        indicatorView.hide();
        isLoading = false;

        // A null or empty result leaves the list as it is. A non-empty one replaces the list whole
        // rather than appending, so a later page replaces the rows already shown.
        if (dataResult != null && dataResult.getData() != null
                && dataResult.getData().getData() != null
                && !dataResult.getData().getData().isEmpty()) {
            orders.clear();
            orders.addAll(dataResult.getData().getData());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

        if (isRefreshing) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }

    @Override
    public void showOrder(CreateDataResult<Order> order) {

    }

    @Override
    public void showOrderItems(List<OrderItem> items) {

    }
}
