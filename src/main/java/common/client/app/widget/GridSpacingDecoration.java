/*
 * Sets every cell's insets, then, unless includeEdge, clears the ones on the grid's outer sides,
 * working out row and column from the adapter position and span count.
 */
package common.client.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives each cell of a grid the same insets. Without includeEdge the cells at the grid's outer
 * edges get none on that side.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount, left, top, right, bottom;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int left, int top, int right, int bottom, boolean includeEdge) {
        this.spanCount = spanCount;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        if (includeEdge) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes exactly one cell; e.g. with 3 columns position 5 is column 2 and
        // loses its right inset.
        int column = position % spanCount;
        // Index of the first item in the last row: 7 items in 3 columns gives (6 / 3) * 3 = 6, so
        // only item 6 loses its bottom inset.
        int lastRowStart = (state.getItemCount() - 1) / spanCount * spanCount;
        if (column == 0) outRect.left = 0;
        if (column == spanCount - 1) outRect.right = 0;
        if (position < spanCount) outRect.top = 0;
        if (position >= lastRowStart) outRect.bottom = 0;
    }
}
