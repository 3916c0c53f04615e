/*
 * Computes per-item offsets so that a grid with spanCount columns gets even gaps. The left and
 * right insets are split according to the item's column index. The top and bottom insets depend on
 * whether the item is in the first row.
 */
package app.decor.w1;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentPosition = parent.getChildAdapterPosition(view);
        // spanCount must be non-zero, or both the modulo here and the divisions below throw
        // ArithmeticException.
        int column = currentPosition % spanCount;
        if (includeEdge) {
            // The divisions are integer divisions. With spacing 30 and spanCount 3, columns 0, 1
            // and 2 get left/right insets of 30/10, 20/20 and 10/30. Each gap between columns
            // therefore adds up to 30, and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (currentPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (currentPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
