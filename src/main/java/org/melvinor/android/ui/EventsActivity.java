/*
 * Events screen: onCreate injects the repository, binds the views, attaches the view model and
 * sets up a linear list over the events list. It then shows the loader and requests page 1.
 * showEvents replaces the list contents and refreshes the adapter, and error hides the loader
 * before BaseActivity handles the throwable. Only the first page is ever requested.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.Event;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.ui.adapter.EventsAdapter;
import org.melvinor.android.ui.viewmodel.EventsView;
import org.melvinor.android.ui.viewmodel.EventsViewModel;

/**
 * Lists the church's events from the server.
 */
public class EventsActivity extends BaseActivity<EventsViewModel> implements EventsView {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @Inject
    AppRepository repository;

    /**
     * The adapter holds this same list, so updates mutate it with clear and addAll rather than
     * reassigning it.
     */
    List<Event> events = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_events);
        ButterKnife.bind(this);

        viewModel = new EventsViewModel(repository);
        viewModel.attach(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Upcoming Events");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new EventsAdapter(this, events));

        indicatorView.show();
        // The view model's first argument reaches the API as per_page and the second as page.
        viewModel.getEvents(Constants.PER_PAGE, 1);
    }

    @Override
    public void showEvents(DataResult<Event> mEvents) {
        indicatorView.hide();
        // An empty but non-null page still passes, so it clears the list.
        if (mEvents != null && mEvents.getData() != null && mEvents.getData().getData() != null) {
            // Clearing first makes each result replace the shown events instead of appending to
            // them.
            events.clear();
            events.addAll(mEvents.getData().getData());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void error(Throwable e) {
        indicatorView.hide();
        super.error(e);
    }
}
