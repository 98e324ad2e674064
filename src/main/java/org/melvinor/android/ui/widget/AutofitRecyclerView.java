package org.melvinor.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that starts with a grid layout manager and fits as many columns as
 * android:columnWidth (160dp if unset) allows.
 */
public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    private int columnWidth;

    public AutofitRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Default of 160dp in pixels: at density 2.0 that is 320px.
        columnWidth = (int) (160 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // A set android:columnWidth overrides the default; the TypedArray is recycled once
            // read.
            columnWidth = array.getDimensionPixelSize(0, columnWidth);
            array.recycle();
        }
        // Starts with one column; onMeasure sets the count once the width is known.
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Only the grid set here is resized; a layout manager set by the screen is left alone.
        if (getLayoutManager() == manager && columnWidth > 0) {
            // Whole columns, at least one: 1000px / 320px gives 3.
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
