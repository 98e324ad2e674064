/*
 * onCreate parses the product from the intent's JSON, fills the detail views and starts a request
 * for related products. Those results are appended to the list that the horizontal adapter reads.
 * addToCart saves one unit through the repository and invalidates the options menu, so
 * onCreateOptionsMenu rebuilds the cart label from the local count, and onResume does the same
 * after the cart screen. Each subscription is collected in disposables, which is cleared on
 * destroy.
 */
package org.melvinor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.model.product.Product;
import org.melvinor.android.ui.adapter.ProductsAdapter;

/**
 * One product from the "product" JSON extra: details, related products and "add to cart"; the
 * toolbar's cart item shows the number of cart lines and opens the cart.
 */
public class ProductActivity extends BaseActivity {

    @BindView(R.id.product_image)
    ImageView mImageView;
    @BindView(R.id.product_title)
    TextView mTitleView;
    @BindView(R.id.product_price)
    TextView mPriceView;
    @BindView(R.id.product_description)
    TextView mDescriptionView;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @Inject
    AppRepository repository;
    @Inject
    AppDatabase appDatabase;

    Product product;
    /**
     * The adapter reads this list, and related results are appended to it in place.
     */
    List<Product> related = new ArrayList<>();
    /**
     * Holds the related-products subscription so that onDestroy can dispose of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_product);
        // Binding has to follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        // Every later step reads product, so it is parsed before the toolbar and the views are
        // set.
        product = new Gson().fromJson(getIntent().getStringExtra("product"), Product.class);
        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(product.getTitle());
        }

        mTitleView.setText(product.getTitle());
        // For example, a price of "2500" is shown as N2500.
        mPriceView.setText(String.format("N%s", product.getPrice()));
        mDescriptionView.setText(product.getDescription());
        // When there are no thumbnails, the image view keeps the look its layout gives it.
        if (product.getThumbnails() != null) {
            Glide.with(this).load(product.getThumbnails()).into(mImageView);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new ProductsAdapter(this, related, 1));
        // The request runs on the computation scheduler, and the result is delivered on the main
        // thread, where the list and adapter can be touched; failures go to error.
        disposables.add(repository.getRelatedProducts(product.getId(), 10, 1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both the wrapper and its inner data are checked, and nothing is added when
                    // either one is null.
                    if (result.getData() != null && result.getData().getData() != null) {
                        related.addAll(result.getData().getData());
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, this::error));
    }

    @OnClick(R.id.add_to_cart)
    public void addToCart() {
        // Saves a line with a quantity of one and the price parsed to a double, so "2500" becomes
        // 2500.0.
        repository.saveCartItem(new OrderItem(product.getId(), 1, product.getTitle(),
                product.getThumbnails(), Double.parseDouble(product.getPrice())));
        Toast.makeText(this, "Added to cart", Toast.LENGTH_SHORT).show();
        // Invalidating makes onCreateOptionsMenu run again, so the cart count includes the new
        // line.
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart may have changed on the cart screen.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id that onOptionsItemSelected matches, and the title is rebuilt on
        // each invalidation, for example "Cart (3)" for three lines.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, String.format("Cart (%s)", AppLocalDataStore.countCart()))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            startActivity(new Intent(this, CartsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes of a pending related request, so its callback cannot touch the views
        // of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
