/*
 * Checks EndlessRecyclerViewScrollListener on a plain vertical RecyclerView, using fixed 100 px
 * rows in a 1000 px viewport. The scroll offsets map straight to the last visible position. The
 * adapter reads its size from the items field, so raising that field and notifying the insert
 * stands in for a page arriving. Each onLoadMore call is recorded as "page/total" and compared
 * after every scroll.
 */
package org.melvinor.android.ui.widget;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollTest {
    /**
     * Mutable so the adapter's getItemCount can grow mid-test. Only the inserted-range
     * notification tells the layout manager about the change.
     */
    private int items = 30;

    /** Rule: onLoadMore fires within five items of the end, not before, and once per growth of the list. */
    @Test
    public void loadsMoreNearTheEndOncePerPage() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Every row is exactly 100 px tall, so a 1000 px viewport shows ten rows. The last
                // visible position is then (offset + 1000) / 100 - 1 while the viewport is full.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        List<String> loads = new ArrayList<>();
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loads.add(page + "/" + totalItemsCount);
            }
        });
        // Without this measure and layout the list has no size, and scrollBy would lay out
        // nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 1000);

        // At offset 1600 rows 16 to 25 show. 25 + 5 = 30 is not above the 30 items, so nothing
        // loads yet.
        list.scrollBy(0, 1600);
        assertEquals(25, manager.findLastVisibleItemPosition());
        assertEquals(asList(), loads);
        // At offset 1700 the last row is 26. 26 + 5 = 31 exceeds 30, so page 1 is asked for with
        // 30 items.
        list.scrollBy(0, 100);
        assertEquals(asList("1/30"), loads);
        // The offset stops at 2000, the end for 30 rows. Reaching the last row does not ask again
        // while the count is still 30.
        list.scrollBy(0, 300);
        assertEquals(29, manager.findLastVisibleItemPosition());
        assertEquals(asList("1/30"), loads);

        items = 40;
        list.getAdapter().notifyItemRangeInserted(30, 10);
        // At offset 2100 the last row is 30. 30 + 5 = 35 does not exceed the new 40 items.
        list.scrollBy(0, 100);
        assertEquals(asList("1/30"), loads);
        // At offset 2700 the last row is 36. 36 + 5 = 41 exceeds 40, so page 2 is asked for once.
        list.scrollBy(0, 600);
        assertEquals(asList("1/30", "2/40"), loads);
    }
}
