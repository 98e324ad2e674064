/*
 * getItemOffsets reserves a strip below every item. onDrawOver then draws in that strip a centred
 * row of lines, one per adapter item, above the list. The highlighted line is worked out from the
 * layout manager on every draw, so it follows scrolling with no stored state.
 */
package org.melvinor.android.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.melvinor.android.R;

/**
 * Draws one short line per page under a horizontal carousel; the current page's line is in the
 * accent colour.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from the system display metrics when the class loads, not from the RecyclerView's
     * context.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (DP * 16);
    private final float itemLength = DP * 16;
    private final float itemPadding = DP * 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DP * 2);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With no adapter or no items, nothing is drawn.
        if (itemCount == 0) return;
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            active = manager.findFirstCompletelyVisibleItemPosition();
            // During a scroll no item may be fully visible, so the first partly visible one is
            // used. With any other layout manager, active stays NO_POSITION and no line is
            // highlighted.
            if (active == RecyclerView.NO_POSITION) active = manager.findFirstVisibleItemPosition();
        }
        int activeColor = ContextCompat.getColor(parent.getContext(), R.color.colorAccent);
        float totalLength = itemLength * itemCount + itemPadding * (itemCount - 1);
        // For 5 items at density 2: lines are 32 px and gaps 8 px, so totalLength = 160 + 32 =
        // 192. On a 1080 px wide list, x starts at 444.
        float x = (parent.getWidth() - totalLength) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? activeColor : 0x66888888);
            c.drawLine(x, y, x + itemLength, y, paint);
            x += itemLength + itemPadding;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, which forms the strip the lines are drawn in.
        outRect.bottom = indicatorHeight;
    }
}
