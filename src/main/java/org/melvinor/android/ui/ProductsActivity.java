/*
 * onCreate sets up a two-column grid with an endless-scroll listener that calls load when more
 * items are needed, and it also runs one load at the start. Each load requests the page in the
 * page field and then advances that field, and the results are appended to the list that the
 * adapter reads. The loader shows only while the list is empty and is hidden on success or in
 * error. Pending requests are disposed of on destroy.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.product.Product;
import org.melvinor.android.ui.adapter.ProductsAdapter;
import org.melvinor.android.ui.widget.EndlessRecyclerViewScrollListener;

/**
 * Shop: products loaded page by page from the repository; a product opens ProductActivity.
 */
public class ProductsActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @Inject
    AppRepository repository;

    List<Product> products = new ArrayList<>();
    /**
     * Holds the next page to request, starting at 1; for example, the first load asks for page 1
     * and leaves this at 2.
     */
    int page = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Shop");
        }

        // The same layout manager is also handed to the scroll listener below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new ProductsAdapter(this, products));
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int p, int totalItemsCount, RecyclerView view) {
                load();
            }
        });
        load();
    }

    private void load() {
        // The loader appears only for the first load, so later pages arrive without it.
        if (products.isEmpty()) {
            indicatorView.show();
        }
        disposables.add(repository.getProducts(Constants.PER_PAGE, page++)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The loader is hidden whether or not any data came back.
                    indicatorView.hide();
                    if (result.getData() != null && result.getData().getData() != null) {
                        products.addAll(result.getData().getData());
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, this::error));
    }

    @Override
    public void error(Throwable e) {
        // The loader is hidden before the base handling runs, so a failed request does not leave
        // it spinning.
        indicatorView.hide();
        super.error(e);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes of pending page requests, so their callbacks cannot touch the views of
        // a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
