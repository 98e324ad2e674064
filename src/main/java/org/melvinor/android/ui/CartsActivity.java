/*
 * Shows the cart's order items and their total, and lets the user place an order or clear the
 * cart, each after a confirmation dialog. onCreate connects OrderViewModel to this activity, and
 * load asks it for the items. Results come back through the OrderView callbacks showOrderItems and
 * showOrder, which update the items list shared with CartAdapter. The button bound to R.id.retry
 * works as the place-order button: its text carries the total, and it is made INVISIBLE once the
 * cart is found empty, ordered or cleared.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.Order;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.ui.adapter.CartAdapter;
import org.melvinor.android.ui.viewmodel.OrderView;
import org.melvinor.android.ui.viewmodel.OrderViewModel;
import org.melvinor.android.utils.LogHelper;
import org.melvinor.android.utils.ToolbarColorizeHelper;

public class CartsActivity extends BaseActivity<OrderViewModel> implements OrderView{
    private static final String TAG = LogHelper.makeLogTag(CartsActivity.class);
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.retry)
    MaterialFancyButton retryBtn;
    @Inject
    AppRepository repository;

    @BindView(R.id.empty_text)
    TextView mTextView;

    @BindView(R.id.done)
    ImageView mImageView;

    /**
     * The same list is handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    List<OrderItem> items = new ArrayList<>();
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        viewModel = new OrderViewModel(repository);
        // Attaching before load lets the item callbacks reach this view.
        viewModel.attach(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(new CartAdapter(this, items));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        load();
    }

    @Override
    public void showOrderItems(List<OrderItem> list) {
        indicatorView.hide();
        // Items are appended, not replaced; load runs only from onCreate. An empty result shows
        // the empty-text view and hides the order button instead of a total.
        if(!list.isEmpty()){
            items.addAll(list);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            setTotal();
        }else{
            mTextView.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.retry)
    public void placeOrderClicked(){
        // The dialog puts "No" in the positive slot and "Yes" in the negative slot, so the order
        // is sent only from the negative button's handler.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle("Check out")
                .setMessage(String.format("Are you sure you to place order for %s item(s)", items.size()))
                .setPositiveButton("No", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    try{
                        // Every item's getItemJson value is put into one JSONArray. If building
                        // the array throws, the trace is printed and createOrder is never called,
                        // although the dialog is already dismissed.
                        JSONArray array = new JSONArray();
                        for(OrderItem item :items){
                            array.put(item.getItemJson());
                        }
                        viewModel.createOrder(array);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }).create().show();
    }

    @Override
    public void showOrder(CreateDataResult<Order> createDataResult) {
        // Only a status equal to SUCCESS_KEYWORD changes the screen. Any other status leaves the
        // cart and button as they were.
        if(createDataResult.getStatus().equals(Constants.SUCCESS_KEYWORD)){
            items.clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
            // Both the on-screen list and the locally stored cart are emptied, so the ordered
            // items do not come back on the next load.
            AppLocalDataStore.emptyCart();
            mTextView.setText("You'll be contacted soon to confirm order");
            mTextView.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.INVISIBLE);
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOrders(DataResult<Order> dataResult) {

    }


    @Override
    public void error(Throwable e) {
        // A failure only hides the indicator and prints the trace. No retry or empty state is
        // shown, and the list stays as it was.
        indicatorView.hide();
        e.printStackTrace();
    }

    private void load() {
        viewModel.getOrderItems();
        // The loading indicator is shown only when the list has nothing to display yet.
        if (items.isEmpty()) {
            indicatorView.show();
        }
    }

    public void setTotal(){
        // Sums price times quantity over the cart entries, e.g. 2 x 500 and 1 x 250 show "N1250.0".
        double total = 0;
        for(OrderItem item :items){
            total += item.getProductPrice() * item.getQty();
        }
        retryBtn.setText(String.format("Place This Order: N%s", total));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cart, menu);
        // The toolbar is colorized again after the cart menu is inflated, because
        // initializeToolbar colored it before these menu items existed.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, getResources().getColor(R.color.colorAccent), this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear:
                // Clearing asks for confirmation only when the cart has items; an empty cart just
                // shows a toast. A confirmed clear empties the local store and the list and hides
                // the order button, but does not show the empty-text view.
                if(!items.isEmpty()){
                    new AlertDialog.Builder(this, R.style.DialogTheme)
                            .setTitle("Clear cart?")
                            .setMessage("Are you sure you remove every item in cart?")
                            .setPositiveButton("No", (dialog, which) -> dialog.dismiss())
                            .setNegativeButton("Yes", (dialog, which) -> {
                                AppLocalDataStore.emptyCart();
                                items.clear();
                                retryBtn.setVisibility(View.INVISIBLE);
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                    }).create().show();
                }else{
                    Toast.makeText(this, "Cart is empty", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
