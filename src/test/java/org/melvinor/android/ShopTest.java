/*
 * Drives the shop screens against the test server and reads the Room cart table through cart() to
 * check what each tap stored. shopToOrder follows one product from the list to its details, the
 * cart, a placed order and the order list. cartQuantityAndTotal seeds two cart rows directly and
 * checks the totals and row changes the cart screen makes. Each test first signs up a fresh
 * member, and tearDown resets the database so cart rows from one test never reach the next.
 */
package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.model.product.OrderItemDao;
import org.melvinor.android.ui.CartsActivity;
import org.melvinor.android.ui.OrderActivity;
import org.melvinor.android.ui.ProductActivity;
import org.melvinor.android.ui.ProductsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Starts the server once for the whole class, which is why JUnit requires this method to be
     * static.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /**
     * Runs after each test, so rows inserted by one test cannot change the counts another test
     * asserts.
     */
    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /**
     * Opens the app's Room database from the application context and returns its cart DAO, which
     * the tests read to compare against what the screens wrote.
     */
    private static OrderItemDao cart() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).orderItemDao();
    }

    /**
     * Clicks one button of the most recently shown dialog; the cast needs that dialog to be a
     * support AlertDialog, and button takes a DialogInterface.BUTTON_* constant.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** products -> product (details, related, add to cart) -> cart -> place order -> orders. */
    @Test
    public void shopToOrder() {
        // The order placed later is stored for this member's own server account, so the order list
        // at the end holds only that one order.
        SignedIn.member();
        Activity shop = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        // Waits for the product list to hold five rows, then taps the first, whose details the
        // following assertions expect to be "Daily Devotional 2027".
        SignedIn.tap(SignedIn.rows(shop, R.id.list_view, 5), 0);

        Activity product = AppRunner.next(shop);
        assertTrue(product instanceof ProductActivity);
        // Waits for the product screen's own list to hold two rows before its texts are read, so
        // the two other titles asserted next are already bound.
        SignedIn.rows(product, R.id.list_view, 2);
        List<String> texts = AppRunner.texts(product);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Daily Devotional 2027", "N2500.00",
                "A reading for every day of the year.", "The Holy Life", "Marriage God's Way")));
        // One tap stores exactly one cart row with quantity 1, as the assertions that follow
        // check.
        product.findViewById(R.id.add_to_cart).performClick();
        List<OrderItem> rows = cart().getAll();
        assertEquals(1, rows.size());
        assertEquals("Daily Devotional 2027", rows.get(0).getProductTitle());
        assertEquals(1, rows.get(0).getQty());
        Menu bar = ((Toolbar) product.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu is rebuilt after the insert rather than at once, so the test polls
        // until a single item titled "Cart (1)" is present.
        AppRunner.waitUntil(() -> bar.size() == 1 && "Cart (1)".equals(bar.getItem(0).getTitle().toString()));

        // Clicks the toolbar item whose id is Menu.FIRST, which is the cart entry checked just
        // above.
        shadowOf(product).clickMenuItem(Menu.FIRST);
        Activity carts = AppRunner.next(product);
        assertTrue(carts instanceof CartsActivity);
        RecyclerView lines = SignedIn.rows(carts, R.id.list_view, 1);
        assertEquals("Daily Devotional 2027", SignedIn.text(lines, 0, R.id.item_title));
        TextView place = carts.findViewById(R.id.retry);
        // One copy at 2500 gives a total of 2500, shown as "N2500.0", with one decimal, while the
        // product screen showed the price as "N2500.00".
        assertEquals("Place This Order: N2500.0", place.getText().toString());
        place.performClick();
        // In this confirmation dialog the negative button goes on with the order. After it, the
        // screen shows the confirmation text, the cart table is empty and the list adapter has no
        // rows left.
        answer(DialogInterface.BUTTON_NEGATIVE);
        AppRunner.waitUntil(() -> AppRunner.texts(carts).contains("You'll be contacted soon to confirm order"));
        assertEquals(0, cart().getAll().size());
        assertEquals(0, lines.getAdapter().getItemCount());

        // Builds the order list as a fresh screen; the server reports the new order's price as
        // "2500.00" and its status as "pending".
        Activity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = SignedIn.rows(orders, R.id.list_view, 1);
        assertEquals("2500.00", SignedIn.text(list, 0, R.id.order_price));
        assertEquals("pending", SignedIn.text(list, 0, R.id.order_status));
    }

    /**
     * Cart rules: the total of the lines; + raises qty and the line amount; - stops at 1; remove deletes the row;
     * a cart screen closed before its lines arrive takes none of them.
     */
    @Test
    public void cartQuantityAndTotal() {
        SignedIn.member();
        // Two lines of quantity 1 at 2500 and 1000, so the opening total is 2500 + 1000 = 3500.
        cart().insertAll(new OrderItem("prd-1", 1, "Daily Devotional 2027", null, 2500),
                new OrderItem("prd-4", 1, "Sunday Sermons CD", null, 1000));
        // This screen is created and destroyed at once. Its RecyclerView is kept and checked only
        // after the second screen has loaded its lines.
        RecyclerView closed = Robolectric.buildActivity(CartsActivity.class).create().destroy().get()
                .findViewById(R.id.list_view);
        Activity carts = Robolectric.buildActivity(CartsActivity.class).setup().get();
        RecyclerView lines = SignedIn.rows(carts, R.id.list_view, 2);
        TextView place = carts.findViewById(R.id.retry);
        assertEquals("Place This Order: N3500.0", place.getText().toString());
        assertEquals(0, closed.getAdapter().getItemCount());

        // Pressing + on the first line takes its quantity from 1 to 2 and its amount to 2 × 2500 =
        // 5000. The total becomes 5000 + 1000 = 6000, and the Room row is updated to quantity 2.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_inc).performClick();
        // Lays the list out again so the view holders read next show the rebound values.
        lines = SignedIn.rows(carts, R.id.list_view, 2);
        assertEquals("2", SignedIn.text(lines, 0, R.id.item_qty));
        assertEquals("N5000.0", SignedIn.text(lines, 0, R.id.item_price));
        assertEquals("Place This Order: N6000.0", place.getText().toString());
        assertEquals(2, cart().getAll().get(0).getQty());

        // Starting from quantity 2, the first press of - gives 1 and the second leaves it at 1, so
        // the line never drops below one copy.
        for (int i = 0; i < 2; i++) {
            lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dec).performClick();
            lines = SignedIn.rows(carts, R.id.list_view, 2);
        }
        assertEquals("1", SignedIn.text(lines, 0, R.id.item_qty));
        assertEquals(1, cart().getAll().get(0).getQty());

        // Removing the first line leaves only "Sunday Sermons CD", a single cart row, and a total
        // of 1000.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_close).performClick();
        lines = SignedIn.rows(carts, R.id.list_view, 1);
        assertEquals("Sunday Sermons CD", SignedIn.text(lines, 0, R.id.item_title));
        assertEquals(1, cart().getAll().size());
        assertEquals("Place This Order: N1000.0", place.getText().toString());
    }
}
