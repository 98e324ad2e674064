/*
 * Replaces the scroller behind smoothScrollToPosition with one set to a fixed time per inch. A
 * scroll of the same physical length then takes the same time on any screen density.
 */
package org.melvinor.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smooth scrolls run slower, so the carousel glides between slides.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 200f;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At densityDpi 480 that is 200 / 480 ≈ 0.42 ms,
                // so a 1080-pixel scroll takes about 450 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
