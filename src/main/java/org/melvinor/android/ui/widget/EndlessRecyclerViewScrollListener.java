package org.melvinor.android.ui.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the last visible item comes within a few items of the end, and not again
 * until the list has grown.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Items left past the last visible one before loading more.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first growth from zero items counts as the initial load, not a page.
     */
    private boolean loading = true;
    private final RecyclerView.LayoutManager mLayoutManager;

    /**
     * Works with LinearLayoutManager and GridLayoutManager (a grid's threshold counts whole rows).
     */
    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            // The span count is read once here: 3 spans give 15 items, five rows.
            visibleThreshold *= ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // With other layout managers this stays 0, so loads fire only while fewer items than the
        // threshold are present.
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // A shrunken list (e.g. a refresh) starts the count again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An empty list waits for its first items before asking for more.
            if (totalItemCount == 0) loading = true;
        }
        // Growth means the requested page arrived, so the next request is allowed.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items and a threshold of 5, this fires once the last visible position reaches
        // 16.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Blocks further calls until the item count grows.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
